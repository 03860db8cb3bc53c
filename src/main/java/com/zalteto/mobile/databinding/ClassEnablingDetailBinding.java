/*
 * Declares the public, final view references for one layout. A subclass constructor hands in all
 * 102 views, together with the binding component, root view and observable slot count, which go
 * straight to ViewDataBinding. Each field is written once, in the constructor, from the parameter
 * of the same name. Nothing else here reads or changes the fields.
 */
package com.zalteto.mobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract holder for one layout's views. It declares no variables, observable fields or binding
 * methods, so anything bound to these views must come from a subclass.
 */
public abstract class ClassEnablingDetailBinding extends ViewDataBinding {
  /**
   * The three Guideline fields come first; guideline5 follows guideline13 because names sort as
   * text, not as numbers.
   */
  @NonNull
  public final Guideline guideline12;

  /**
   * Public and final, so any holder of the binding can read the view, but the reference cannot be
   * replaced after construction.
   */
  @NonNull
  public final Guideline guideline13;

  @NonNull
  public final Guideline guideline5;

  /**
   * include2 is held as a plain View, so no nested binding can be reached through this field.
   */
  @NonNull
  public final View include2;

  /**
   * Rows 1 to 12 each have five image views, named A, B, Base, C and D, so 12 × 5 = 60 image
   * fields in all.
   */
  @NonNull
  public final ImageView row10A;

  @NonNull
  public final ImageView row10B;

  @NonNull
  public final ImageView row10Base;

  @NonNull
  public final ImageView row10C;

  @NonNull
  public final ImageView row10D;

  @NonNull
  public final ImageView row11A;

  @NonNull
  public final ImageView row11B;

  @NonNull
  public final ImageView row11Base;

  @NonNull
  public final ImageView row11C;

  @NonNull
  public final ImageView row11D;

  @NonNull
  public final ImageView row12A;

  @NonNull
  public final ImageView row12B;

  @NonNull
  public final ImageView row12Base;

  @NonNull
  public final ImageView row12C;

  @NonNull
  public final ImageView row12D;

  /**
   * row1A is the sixteenth image field, after the fifteen for rows 10 to 12.
   */
  @NonNull
  public final ImageView row1A;

  @NonNull
  public final ImageView row1B;

  @NonNull
  public final ImageView row1Base;

  @NonNull
  public final ImageView row1C;

  @NonNull
  public final ImageView row1D;

  @NonNull
  public final ImageView row2A;

  @NonNull
  public final ImageView row2B;

  @NonNull
  public final ImageView row2Base;

  @NonNull
  public final ImageView row2C;

  @NonNull
  public final ImageView row2D;

  @NonNull
  public final ImageView row3A;

  @NonNull
  public final ImageView row3B;

  @NonNull
  public final ImageView row3Base;

  @NonNull
  public final ImageView row3C;

  @NonNull
  public final ImageView row3D;

  @NonNull
  public final ImageView row4A;

  @NonNull
  public final ImageView row4B;

  @NonNull
  public final ImageView row4Base;

  @NonNull
  public final ImageView row4C;

  @NonNull
  public final ImageView row4D;

  @NonNull
  public final ImageView row5A;

  @NonNull
  public final ImageView row5B;

  @NonNull
  public final ImageView row5Base;

  @NonNull
  public final ImageView row5C;

  @NonNull
  public final ImageView row5D;

  @NonNull
  public final ImageView row6A;

  @NonNull
  public final ImageView row6B;

  @NonNull
  public final ImageView row6Base;

  @NonNull
  public final ImageView row6C;

  @NonNull
  public final ImageView row6D;

  @NonNull
  public final ImageView row7A;

  @NonNull
  public final ImageView row7B;

  @NonNull
  public final ImageView row7Base;

  @NonNull
  public final ImageView row7C;

  @NonNull
  public final ImageView row7D;

  @NonNull
  public final ImageView row8A;

  @NonNull
  public final ImageView row8B;

  @NonNull
  public final ImageView row8Base;

  @NonNull
  public final ImageView row8C;

  @NonNull
  public final ImageView row8D;

  @NonNull
  public final ImageView row9A;

  @NonNull
  public final ImageView row9B;

  @NonNull
  public final ImageView row9Base;

  @NonNull
  public final ImageView row9C;

  /**
   * row9D is the last of the 60 image fields.
   */
  @NonNull
  public final ImageView row9D;

  /**
   * There are twelve textRow labels and two letter label sets, A to D plus Base, each with a 2
   * variant. That makes 22 text views, or 24 with the two call labels.
   */
  @NonNull
  public final TextView textA;

  /**
   * Each letter label has its 2 variant declared right after it, so textA2 follows textA.
   */
  @NonNull
  public final TextView textA2;

  @NonNull
  public final TextView textB;

  @NonNull
  public final TextView textB2;

  @NonNull
  public final TextView textBase;

  @NonNull
  public final TextView textBase2;

  @NonNull
  public final TextView textC;

  @NonNull
  public final TextView textC2;

  /**
   * The two call labels sort between textC2 and textD by name.
   */
  @NonNull
  public final TextView textCallsInternational;

  @NonNull
  public final TextView textCallsItaly;

  @NonNull
  public final TextView textD;

  @NonNull
  public final TextView textD2;

  /**
   * textRow1 to textRow12 follow the letter labels in text order, so textRow10 to textRow12 come
   * before textRow2.
   */
  @NonNull
  public final TextView textRow1;

  @NonNull
  public final TextView textRow10;

  @NonNull
  public final TextView textRow11;

  @NonNull
  public final TextView textRow12;

  @NonNull
  public final TextView textRow2;

  @NonNull
  public final TextView textRow3;

  @NonNull
  public final TextView textRow4;

  @NonNull
  public final TextView textRow5;

  @NonNull
  public final TextView textRow6;

  @NonNull
  public final TextView textRow7;

  @NonNull
  public final TextView textRow8;

  @NonNull
  public final TextView textRow9;

  /**
   * Fourteen views are typed only as View, so any cast to a narrower type is left to the caller.
   */
  @NonNull
  public final View view10;

  /**
   * The fourteen view fields cover numbers 2 to 10 and 13 to 17; 1, 11 and 12 have no field.
   */
  @NonNull
  public final View view13;

  @NonNull
  public final View view14;

  @NonNull
  public final View view15;

  @NonNull
  public final View view16;

  @NonNull
  public final View view17;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  @NonNull
  public final View view7;

  @NonNull
  public final View view8;

  /**
   * view9 is the last field and matches the last constructor parameter, since it sorts after
   * view8.
   */
  @NonNull
  public final View view9;

  /**
   * Parameters follow lexicographic name order, not numeric order. So row10A to row12D come before
   * row1A, textRow10 before textRow2, and view10 before view2. Views are passed by position, so
   * swapping two same-typed arguments still compiles but stores the wrong view. After the three
   * leading arguments there are 3 + 1 + 60 + 24 + 14 = 102 views.
   */
  protected ClassEnablingDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline12, Guideline guideline13, Guideline guideline5, View include2,
      ImageView row10A, ImageView row10B, ImageView row10Base, ImageView row10C, ImageView row10D,
      ImageView row11A, ImageView row11B, ImageView row11Base, ImageView row11C, ImageView row11D,
      ImageView row12A, ImageView row12B, ImageView row12Base, ImageView row12C, ImageView row12D,
      ImageView row1A, ImageView row1B, ImageView row1Base, ImageView row1C, ImageView row1D,
      ImageView row2A, ImageView row2B, ImageView row2Base, ImageView row2C, ImageView row2D,
      ImageView row3A, ImageView row3B, ImageView row3Base, ImageView row3C, ImageView row3D,
      ImageView row4A, ImageView row4B, ImageView row4Base, ImageView row4C, ImageView row4D,
      ImageView row5A, ImageView row5B, ImageView row5Base, ImageView row5C, ImageView row5D,
      ImageView row6A, ImageView row6B, ImageView row6Base, ImageView row6C, ImageView row6D,
      ImageView row7A, ImageView row7B, ImageView row7Base, ImageView row7C, ImageView row7D,
      ImageView row8A, ImageView row8B, ImageView row8Base, ImageView row8C, ImageView row8D,
      ImageView row9A, ImageView row9B, ImageView row9Base, ImageView row9C, ImageView row9D,
      TextView textA, TextView textA2, TextView textB, TextView textB2, TextView textBase,
      TextView textBase2, TextView textC, TextView textC2, TextView textCallsInternational,
      TextView textCallsItaly, TextView textD, TextView textD2, TextView textRow1,
      TextView textRow10, TextView textRow11, TextView textRow12, TextView textRow2,
      TextView textRow3, TextView textRow4, TextView textRow5, TextView textRow6,
      TextView textRow7, TextView textRow8, TextView textRow9, View view10, View view13,
      View view14, View view15, View view16, View view17, View view2, View view3, View view4,
      View view5, View view6, View view7, View view8, View view9) {
    // _localFieldCount sizes ViewDataBinding's observable listener slots, so it must exceed every
    // slot index a subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    // Assignments run in parameter order, and only the shared name ties each field to its
    // argument.
    this.guideline12 = guideline12;
    // Together with guideline12 and guideline5, these are the three Guideline writes, each field
    // getting exactly one.
    this.guideline13 = guideline13;
    this.guideline5 = guideline5;
    // include2 is stored as the plain View it arrives as; no binding is created for it here.
    this.include2 = include2;
    // The 60 image assignments start here, grouped by row in the same text order as the fields.
    this.row10A = row10A;
    this.row10B = row10B;
    this.row10Base = row10Base;
    this.row10C = row10C;
    this.row10D = row10D;
    this.row11A = row11A;
    this.row11B = row11B;
    this.row11Base = row11Base;
    this.row11C = row11C;
    this.row11D = row11D;
    this.row12A = row12A;
    this.row12B = row12B;
    this.row12Base = row12Base;
    this.row12C = row12C;
    this.row12D = row12D;
    // Row 1 is assigned after row 12, mirroring the parameter order.
    this.row1A = row1A;
    this.row1B = row1B;
    this.row1Base = row1Base;
    this.row1C = row1C;
    this.row1D = row1D;
    this.row2A = row2A;
    this.row2B = row2B;
    this.row2Base = row2Base;
    this.row2C = row2C;
    this.row2D = row2D;
    this.row3A = row3A;
    this.row3B = row3B;
    this.row3Base = row3Base;
    this.row3C = row3C;
    this.row3D = row3D;
    this.row4A = row4A;
    this.row4B = row4B;
    this.row4Base = row4Base;
    this.row4C = row4C;
    this.row4D = row4D;
    this.row5A = row5A;
    this.row5B = row5B;
    this.row5Base = row5Base;
    this.row5C = row5C;
    this.row5D = row5D;
    this.row6A = row6A;
    this.row6B = row6B;
    this.row6Base = row6Base;
    this.row6C = row6C;
    this.row6D = row6D;
    this.row7A = row7A;
    this.row7B = row7B;
    this.row7Base = row7Base;
    this.row7C = row7C;
    this.row7D = row7D;
    this.row8A = row8A;
    this.row8B = row8B;
    this.row8Base = row8Base;
    this.row8C = row8C;
    this.row8D = row8D;
    this.row9A = row9A;
    this.row9B = row9B;
    this.row9Base = row9Base;
    this.row9C = row9C;
    this.row9D = row9D;
    // The 24 text view assignments begin with the letter labels and their 2 variants.
    this.textA = textA;
    this.textA2 = textA2;
    this.textB = textB;
    this.textB2 = textB2;
    this.textBase = textBase;
    this.textBase2 = textBase2;
    this.textC = textC;
    this.textC2 = textC2;
    // The call labels are stored like the rest; nothing here sets their text.
    this.textCallsInternational = textCallsInternational;
    this.textCallsItaly = textCallsItaly;
    this.textD = textD;
    this.textD2 = textD2;
    // The twelve row labels follow, with textRow10 to textRow12 before textRow2.
    this.textRow1 = textRow1;
    this.textRow10 = textRow10;
    this.textRow11 = textRow11;
    this.textRow12 = textRow12;
    this.textRow2 = textRow2;
    this.textRow3 = textRow3;
    this.textRow4 = textRow4;
    this.textRow5 = textRow5;
    this.textRow6 = textRow6;
    this.textRow7 = textRow7;
    this.textRow8 = textRow8;
    this.textRow9 = textRow9;
    // The 14 plain View assignments close the constructor.
    this.view10 = view10;
    this.view13 = view13;
    this.view14 = view14;
    this.view15 = view15;
    this.view16 = view16;
    this.view17 = view17;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
    this.view8 = view8;
    // Java requires every final field to be assigned before the constructor ends, so dropping any
    // of these 102 assignments is a compile error.
    this.view9 = view9;
  }
}
