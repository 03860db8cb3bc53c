/*
 * Builds the view binding for a table screen whose root is a ConstraintLayout. A static map gives
 * each view id a slot number, mapBindings fills a 103-slot array from the inflated root, and the
 * private constructor casts those slots to Guideline, ImageView, TextView or View and passes them
 * to ClassEnablingDetailBinding. No expression is bound, so the only mutable state is mDirtyFlags,
 * read and written under the instance monitor. invalidateAll() sets it to 1 and requests a rebind,
 * executeBindings() resets it to 0, and hasPendingBindings() tests it. Setting a variable or
 * changing a field never alters the views.
 */
package com.zalteto.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.zalteto.mobile.R;

/**
 * Holds only the root layout and the dirty flag itself; every other mapped view is handed to
 * ClassEnablingDetailBinding's constructor.
 */
public class PlanTableGuidedBinding extends ClassEnablingDetailBinding {

    /**
     * Null, so mapBindings builds no nested binding for include2; that id is mapped in
     * sViewsWithIds like any other and reaches the parent as a plain View from slot 1.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Static and shared by every instance, filled once in the static block before any constructor
     * can read it; keys are R.id values and values are indexes into the Object[] that mapBindings
     * returns.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Numbering starts at 1 because slot 0 holds the root, which the private constructor reads
        // back as rootLayout; every slot here must stay below the 103 passed to mapBindings.
        sViewsWithIds.put(R.id.include2, 1);
        sViewsWithIds.put(R.id.row_4_base, 2);
        sViewsWithIds.put(R.id.view15, 3);
        sViewsWithIds.put(R.id.row_8_d, 4);
        sViewsWithIds.put(R.id.text_base, 5);
        sViewsWithIds.put(R.id.row_6_a, 6);
        sViewsWithIds.put(R.id.row_7_d, 7);
        sViewsWithIds.put(R.id.row_2_b, 8);
        sViewsWithIds.put(R.id.text_row_2, 9);
        sViewsWithIds.put(R.id.row_6_base, 10);
        sViewsWithIds.put(R.id.row_2_base, 11);
        sViewsWithIds.put(R.id.row_7_b, 12);
        sViewsWithIds.put(R.id.row_5_base, 13);
        sViewsWithIds.put(R.id.row_11_c, 14);
        sViewsWithIds.put(R.id.row_2_d, 15);
        sViewsWithIds.put(R.id.row_3_a, 16);
        sViewsWithIds.put(R.id.row_5_b, 17);
        sViewsWithIds.put(R.id.row_1_base, 18);
        sViewsWithIds.put(R.id.view2, 19);
        sViewsWithIds.put(R.id.row_9_b, 20);
        sViewsWithIds.put(R.id.row_1_b, 21);
        sViewsWithIds.put(R.id.row_10_c, 22);
        sViewsWithIds.put(R.id.view4, 23);
        sViewsWithIds.put(R.id.text_row_9, 24);
        sViewsWithIds.put(R.id.row_8_c, 25);
        sViewsWithIds.put(R.id.text_row_1, 26);
        sViewsWithIds.put(R.id.row_10_b, 27);
        sViewsWithIds.put(R.id.row_3_c, 28);
        sViewsWithIds.put(R.id.text_c2, 29);
        sViewsWithIds.put(R.id.row_4_b, 30);
        sViewsWithIds.put(R.id.row_11_d, 31);
        sViewsWithIds.put(R.id.row_4_d, 32);
        sViewsWithIds.put(R.id.view3, 33);
        sViewsWithIds.put(R.id.row_11_base, 34);
        sViewsWithIds.put(R.id.row_11_a, 35);
        sViewsWithIds.put(R.id.row_3_b, 36);
        sViewsWithIds.put(R.id.row_1_a, 37);
        sViewsWithIds.put(R.id.text_b2, 38);
        sViewsWithIds.put(R.id.row_7_base, 39);
        sViewsWithIds.put(R.id.view10, 40);
        // Slot 41 becomes the first Guideline argument of the super call, so renumbering this
        // entry means changing the bindings[41] cast as well.
        sViewsWithIds.put(R.id.guideline12, 41);
        sViewsWithIds.put(R.id.view13, 42);
        sViewsWithIds.put(R.id.row_12_b, 43);
        sViewsWithIds.put(R.id.text_c, 44);
        sViewsWithIds.put(R.id.row_8_a, 45);
        sViewsWithIds.put(R.id.text_b, 46);
        sViewsWithIds.put(R.id.text_row_5, 47);
        sViewsWithIds.put(R.id.row_7_a, 48);
        sViewsWithIds.put(R.id.row_9_base, 49);
        sViewsWithIds.put(R.id.text_row_6, 50);
        sViewsWithIds.put(R.id.row_3_d, 51);
        sViewsWithIds.put(R.id.row_6_b, 52);
        sViewsWithIds.put(R.id.text_row_3, 53);
        sViewsWithIds.put(R.id.row_12_base, 54);
        sViewsWithIds.put(R.id.row_9_a, 55);
        sViewsWithIds.put(R.id.view16, 56);
        sViewsWithIds.put(R.id.view17, 57);
        sViewsWithIds.put(R.id.view14, 58);
        sViewsWithIds.put(R.id.text_a2, 59);
        sViewsWithIds.put(R.id.text_calls_italy, 60);
        sViewsWithIds.put(R.id.row_10_d, 61);
        sViewsWithIds.put(R.id.text_base2, 62);
        sViewsWithIds.put(R.id.row_10_base, 63);
        sViewsWithIds.put(R.id.row_6_c, 64);
        sViewsWithIds.put(R.id.text_row_10, 65);
        sViewsWithIds.put(R.id.row_5_a, 66);
        sViewsWithIds.put(R.id.row_3_base, 67);
        sViewsWithIds.put(R.id.view5, 68);
        sViewsWithIds.put(R.id.text_row_4, 69);
        sViewsWithIds.put(R.id.row_4_a, 70);
        sViewsWithIds.put(R.id.text_a, 71);
        sViewsWithIds.put(R.id.row_5_d, 72);
        sViewsWithIds.put(R.id.row_8_b, 73);
        sViewsWithIds.put(R.id.row_7_c, 74);
        sViewsWithIds.put(R.id.view7, 75);
        sViewsWithIds.put(R.id.row_9_d, 76);
        sViewsWithIds.put(R.id.row_4_c, 77);
        sViewsWithIds.put(R.id.row_1_c, 78);
        sViewsWithIds.put(R.id.text_row_8, 79);
        sViewsWithIds.put(R.id.text_row_11, 80);
        sViewsWithIds.put(R.id.text_row_7, 81);
        sViewsWithIds.put(R.id.text_row_12, 82);
        sViewsWithIds.put(R.id.row_8_base, 83);
        sViewsWithIds.put(R.id.row_2_a, 84);
        sViewsWithIds.put(R.id.row_2_c, 85);
        sViewsWithIds.put(R.id.row_10_a, 86);
        sViewsWithIds.put(R.id.row_9_c, 87);
        sViewsWithIds.put(R.id.row_1_d, 88);
        sViewsWithIds.put(R.id.row_12_d, 89);
        sViewsWithIds.put(R.id.row_12_a, 90);
        sViewsWithIds.put(R.id.row_6_d, 91);
        sViewsWithIds.put(R.id.view6, 92);
        sViewsWithIds.put(R.id.text_d2, 93);
        sViewsWithIds.put(R.id.row_11_b, 94);
        sViewsWithIds.put(R.id.view9, 95);
        sViewsWithIds.put(R.id.text_calls_international, 96);
        sViewsWithIds.put(R.id.view8, 97);
        sViewsWithIds.put(R.id.text_d, 98);
        sViewsWithIds.put(R.id.row_12_c, 99);
        sViewsWithIds.put(R.id.row_5_c, 100);
        // guideline5 and guideline13 take the two highest slots, 101 and 102; the super call
        // passes bindings[102] as the second Guideline argument and bindings[101] as the third, so
        // guideline13 comes before guideline5 there.
        sViewsWithIds.put(R.id.guideline5, 101);
        sViewsWithIds.put(R.id.guideline13, 102);
    }

    /**
     * Cast from slot 0, so the inflated layout's root must be a ConstraintLayout or the private
     * constructor throws ClassCastException.
     */
    private final ConstraintLayout rootLayout;

    /**
     * -1 sets all bits. The constructor's call to invalidateAll() replaces it with 1 before the
     * binding is used.
     */
    private long mDirtyFlags = -1;

    public PlanTableGuidedBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 103 is the slot count: the root in slot 0 plus slots 1 to 102 from sViewsWithIds.
        // Building the array in this this() call lets the private constructor feed its entries
        // straight into super(), which must come first in a constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 103, sIncludes, sViewsWithIds));
    }
    private PlanTableGuidedBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // After the 0, each cast follows the parent constructor's parameter order and picks the
        // slot sViewsWithIds gave that id; for example row_10_a maps to slot 86, the first
        // ImageView argument. A wrong slot either throws ClassCastException or silently hands the
        // parent a different view of the same type.
        super(bindingComponent, root, 0
            , (Guideline) bindings[41]
            , (Guideline) bindings[102]
            , (Guideline) bindings[101]
            , (View) bindings[1]
            , (ImageView) bindings[86]
            , (ImageView) bindings[27]
            , (ImageView) bindings[63]
            , (ImageView) bindings[22]
            , (ImageView) bindings[61]
            , (ImageView) bindings[35]
            , (ImageView) bindings[94]
            , (ImageView) bindings[34]
            , (ImageView) bindings[14]
            , (ImageView) bindings[31]
            , (ImageView) bindings[90]
            , (ImageView) bindings[43]
            , (ImageView) bindings[54]
            , (ImageView) bindings[99]
            , (ImageView) bindings[89]
            , (ImageView) bindings[37]
            , (ImageView) bindings[21]
            , (ImageView) bindings[18]
            , (ImageView) bindings[78]
            , (ImageView) bindings[88]
            , (ImageView) bindings[84]
            , (ImageView) bindings[8]
            , (ImageView) bindings[11]
            , (ImageView) bindings[85]
            , (ImageView) bindings[15]
            , (ImageView) bindings[16]
            , (ImageView) bindings[36]
            , (ImageView) bindings[67]
            , (ImageView) bindings[28]
            , (ImageView) bindings[51]
            , (ImageView) bindings[70]
            , (ImageView) bindings[30]
            , (ImageView) bindings[2]
            , (ImageView) bindings[77]
            , (ImageView) bindings[32]
            , (ImageView) bindings[66]
            , (ImageView) bindings[17]
            , (ImageView) bindings[13]
            , (ImageView) bindings[100]
            , (ImageView) bindings[72]
            , (ImageView) bindings[6]
            , (ImageView) bindings[52]
            , (ImageView) bindings[10]
            , (ImageView) bindings[64]
            , (ImageView) bindings[91]
            , (ImageView) bindings[48]
            , (ImageView) bindings[12]
            , (ImageView) bindings[39]
            , (ImageView) bindings[74]
            , (ImageView) bindings[7]
            , (ImageView) bindings[45]
            , (ImageView) bindings[73]
            , (ImageView) bindings[83]
            , (ImageView) bindings[25]
            , (ImageView) bindings[4]
            , (ImageView) bindings[55]
            , (ImageView) bindings[20]
            , (ImageView) bindings[49]
            , (ImageView) bindings[87]
            , (ImageView) bindings[76]
            , (TextView) bindings[71]
            , (TextView) bindings[59]
            , (TextView) bindings[46]
            , (TextView) bindings[38]
            , (TextView) bindings[5]
            , (TextView) bindings[62]
            , (TextView) bindings[44]
            , (TextView) bindings[29]
            , (TextView) bindings[96]
            , (TextView) bindings[60]
            , (TextView) bindings[98]
            , (TextView) bindings[93]
            , (TextView) bindings[26]
            , (TextView) bindings[65]
            , (TextView) bindings[80]
            , (TextView) bindings[82]
            , (TextView) bindings[9]
            , (TextView) bindings[53]
            , (TextView) bindings[69]
            , (TextView) bindings[47]
            , (TextView) bindings[50]
            , (TextView) bindings[81]
            , (TextView) bindings[79]
            , (TextView) bindings[24]
            , (View) bindings[40]
            , (View) bindings[42]
            , (View) bindings[58]
            , (View) bindings[3]
            , (View) bindings[56]
            , (View) bindings[57]
            , (View) bindings[19]
            , (View) bindings[33]
            , (View) bindings[23]
            , (View) bindings[68]
            , (View) bindings[92]
            , (View) bindings[75]
            , (View) bindings[97]
            , (View) bindings[95]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's tag is cleared only after mapBindings has already run over root; setRootTag
        // on the next line then attaches this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Must stay last, after every field is assigned. It sets the dirty flag and then calls
        // requestRebind().
        invalidateAll();
    }
    /**
     * No expressions are applied to the views here. Afterwards hasPendingBindings() reports false
     * until invalidateAll() runs again.
     */
    @Override
    protected void executeBindings() {
        // no bound expressions: only the dirty state is cleared
        synchronized(this) {
            // Written under the same monitor as invalidateAll(), so an invalidate racing with this
            // clear either lands first and is cleared, or lands after and leaves the flag at 1.
            mDirtyFlags = 0;
        }
    }
    /**
     * True while any dirty bit is set, which is from construction or the latest invalidateAll()
     * until executeBindings() clears it. The lock keeps this read consistent with writes from
     * other threads.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The test and the return both happen inside the lock, so the answer comes from a
            // single read of the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Sets the single dirty bit, then calls requestRebind() only after the lock is released, so
     * this binding's lock is never held during that call.
     */
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0 is ever used, since this binding has no variables or observed fields that
            // would need a bit of their own.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    /**
     * Stores nothing and returns true for every variableId and value, so no call here can change
     * what the views show.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }
    /**
     * Returns false for every local field, so no observable change marks this binding dirty; only
     * invalidateAll() sets mDirtyFlags.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
