/*
 * Maps data-binding layout resource ids and root-view tags to concrete binding classes. A static
 * table turns each layout id into a small private constant. getDataBinder switches on that
 * constant and then on the root view's tag to pick the variant for the screen configuration.
 * getLayoutId goes the other way, from a tag to the layout id. convertBrIdToString names binding
 * variable ids, and collectDependencies adds the base-adapters mapper of the data-binding library.
 */
package com.zalteto.mobile;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalteto.mobile.databinding.ActivityLoginBinding;
import com.zalteto.mobile.databinding.ClassEnablingBindingImpl;
import com.zalteto.mobile.databinding.ClassEnablingBindingSw600dpLandImpl;
import com.zalteto.mobile.databinding.ClassEnablingBindingSw600dpPortImpl;
import com.zalteto.mobile.databinding.HomeActivityBinding;
import com.zalteto.mobile.databinding.HomeBindingSw600dpImpl;
import com.zalteto.mobile.databinding.InvoiceDetailBindingImpl;
import com.zalteto.mobile.databinding.InvoicesBindingAltImpl;
import com.zalteto.mobile.databinding.InvoicesBindingImpl;
import com.zalteto.mobile.databinding.LoginBindingSw600dpImpl;
import com.zalteto.mobile.databinding.PlanTableGuidedBinding;
import com.zalteto.mobile.databinding.PlanTableSimpleBinding;
import com.zalteto.mobile.databinding.TransferBinding;
import com.zalteto.mobile.databinding.TransferDetailBindingImpl;
import com.zalteto.mobile.databinding.TransferDetailBindingSw600dpImpl;
import com.zalteto.mobile.databinding.TransferSitesBindingAltImpl;
import com.zalteto.mobile.databinding.TransferSitesBindingImpl;
import com.zalteto.mobile.databinding.WebLoaderBindingImpl;
import com.zalteto.mobile.databinding.WebViewBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LayoutBinderMapper extends DataBinderMapper {
  /**
   * These constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout is not handled here.
   */
  private static final int LAYOUT_ACTIVITYASSISTENZAWEBVIEW = 1;

  private static final int LAYOUT_ACTIVITYCLASS = 2;

  private static final int LAYOUT_ACTIVITYCLASSENABLINGDETAIL = 3;

  private static final int LAYOUT_ACTIVITYHOME = 4;

  private static final int LAYOUT_ACTIVITYINVOICEDETAIL = 5;

  private static final int LAYOUT_ACTIVITYINVOICES = 6;

  private static final int LAYOUT_ACTIVITYLOGIN = 7;

  private static final int LAYOUT_ACTIVITYRICARICAWEBVIEW = 8;

  private static final int LAYOUT_ACTIVITYTRANSFER = 9;

  private static final int LAYOUT_ACTIVITYTRANSFERDETAIL = 10;

  /**
   * Filled once in the static block below; the initial capacity of 10 matches the ten layouts
   * registered.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    // A layout missing from this table is treated as unknown by both getDataBinder methods, even
    // if InnerLayoutIdLookup knows its tags.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_assistenza_web_view,
        LAYOUT_ACTIVITYASSISTENZAWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_class, LAYOUT_ACTIVITYCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_class_enabling_detail,
        LAYOUT_ACTIVITYCLASSENABLINGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invoice_detail, LAYOUT_ACTIVITYINVOICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invoices, LAYOUT_ACTIVITYINVOICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ricarica_web_view,
        LAYOUT_ACTIVITYRICARICAWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transfer, LAYOUT_ACTIVITYTRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transfer_detail, LAYOUT_ACTIVITYTRANSFERDETAIL);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // For example, R.layout.activity_home maps to 4, and a root tag of
    // "layout-sw600dp/activity_home_0" then selects HomeBindingSw600dpImpl; an unregistered id
    // gives 0 and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Variants of a layout are told apart only by their tag, so an untagged root view cannot be
      // bound and fails instead of falling back to a default.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with the qualifier folders that exist for that layout and
      // throws if none match.
      switch (localizedLayoutId) {
        case LAYOUT_ACTIVITYASSISTENZAWEBVIEW: {
          if ("layout/activity_assistenza_web_view_0".equals(tag)) {
            return new WebLoaderBindingImpl(bindingComponent, view);
          }
          // A known layout with an unexpected tag is an error, unlike an unknown layout id, which
          // yields null.
          throw new IllegalArgumentException("The tag for activity_assistenza_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLASS: {
          if ("layout/activity_class_0".equals(tag)) {
            return new ClassEnablingBindingImpl(bindingComponent, view);
          }
          // Tags carry the resource qualifier folder, so each folder of the same layout gets its
          // own binding class; the checks are exact string matches, so their order does not change
          // the result.
          if ("layout-sw600dp-land/activity_class_0".equals(tag)) {
            return new ClassEnablingBindingSw600dpLandImpl(bindingComponent, view);
          }
          if ("layout-sw600dp-port/activity_class_0".equals(tag)) {
            return new ClassEnablingBindingSw600dpPortImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_class is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLASSENABLINGDETAIL: {
          if ("layout-sw600dp/activity_class_enabling_detail_0".equals(tag)) {
            return new PlanTableGuidedBinding(bindingComponent, view);
          }
          if ("layout/activity_class_enabling_detail_0".equals(tag)) {
            return new PlanTableSimpleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_class_enabling_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout-sw600dp/activity_home_0".equals(tag)) {
            return new HomeBindingSw600dpImpl(bindingComponent, view);
          }
          if ("layout/activity_home_0".equals(tag)) {
            return new HomeActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVOICEDETAIL: {
          if ("layout/activity_invoice_detail_0".equals(tag)) {
            return new InvoiceDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_invoice_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVOICES: {
          // Only the portrait sw600dp folder has its own activity_invoices variant; any tag other
          // than these two throws.
          if ("layout-sw600dp-port/activity_invoices_0".equals(tag)) {
            return new InvoicesBindingAltImpl(bindingComponent, view);
          }
          if ("layout/activity_invoices_0".equals(tag)) {
            return new InvoicesBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_invoices is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout-sw600dp/activity_login_0".equals(tag)) {
            return new LoginBindingSw600dpImpl(bindingComponent, view);
          }
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRICARICAWEBVIEW: {
          if ("layout/activity_ricarica_web_view_0".equals(tag)) {
            return new WebViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_ricarica_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSFER: {
          if ("layout-sw600dp-port/activity_transfer_0".equals(tag)) {
            return new TransferSitesBindingAltImpl(bindingComponent, view);
          }
          if ("layout-sw600dp-land/activity_transfer_0".equals(tag)) {
            return new TransferSitesBindingImpl(bindingComponent, view);
          }
          if ("layout/activity_transfer_0".equals(tag)) {
            return new TransferBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_transfer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSFERDETAIL: {
          if ("layout-sw600dp/activity_transfer_detail_0".equals(tag)) {
            return new TransferDetailBindingSw600dpImpl(bindingComponent, view);
          }
          if ("layout/activity_transfer_detail_0".equals(tag)) {
            return new TransferDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_transfer_detail is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP, since every registered
    // constant has a case that returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup; otherwise only the first view's tag is
    // read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so even a registered layout ends here with null once its tag is found
      // to be non-null.
      switch (localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value as an unknown tag, so callers cannot tell the two
    // apart.
    if (tag == null) {
      return 0;
    }
    // Several tags share one id: "layout-sw600dp-land/activity_class_0" and
    // "layout/activity_class_0" both give R.layout.activity_class, mirroring the tag checks in
    // getDataBinder, so both tables must be changed together.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids without an entry, so callers get null rather than an
    // exception.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override public List<DataBinderMapper> collectDependencies() {
    // Listing the library mapper lets the data-binding runtime also consult it for layouts and ids
    // this class does not know.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keys are variable ids and values are their names; the keys skip numbers such as 2, 4 and 8,
   * which convertBrIdToString reports as null.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "invoicesViewModel");
      sKeys.put(3, "transferViewModel");
      sKeys.put(5, "classViewModel");
      sKeys.put(6, "invoicesDetailViewModel");
      sKeys.put(7, "homeViewModel");
      sKeys.put(9, "transferDetailViewModel");
      sKeys.put(11, "clickHandlers");
      sKeys.put(13, "loginViewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Holds one entry per tag variant, 19 in all, which is why it has more entries than there are
     * layout constants.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(19);

    static {
      sKeys.put("layout/activity_assistenza_web_view_0", R.layout.activity_assistenza_web_view);
      sKeys.put("layout/activity_class_0", R.layout.activity_class);
      sKeys.put("layout-sw600dp-land/activity_class_0", R.layout.activity_class);
      sKeys.put("layout-sw600dp-port/activity_class_0", R.layout.activity_class);
      sKeys.put("layout-sw600dp/activity_class_enabling_detail_0", R.layout.activity_class_enabling_detail);
      sKeys.put("layout/activity_class_enabling_detail_0", R.layout.activity_class_enabling_detail);
      sKeys.put("layout-sw600dp/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_invoice_detail_0", R.layout.activity_invoice_detail);
      sKeys.put("layout-sw600dp-port/activity_invoices_0", R.layout.activity_invoices);
      sKeys.put("layout/activity_invoices_0", R.layout.activity_invoices);
      sKeys.put("layout-sw600dp/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_ricarica_web_view_0", R.layout.activity_ricarica_web_view);
      sKeys.put("layout-sw600dp-port/activity_transfer_0", R.layout.activity_transfer);
      sKeys.put("layout-sw600dp-land/activity_transfer_0", R.layout.activity_transfer);
      sKeys.put("layout/activity_transfer_0", R.layout.activity_transfer);
      sKeys.put("layout-sw600dp/activity_transfer_detail_0", R.layout.activity_transfer_detail);
      sKeys.put("layout/activity_transfer_detail_0", R.layout.activity_transfer_detail);
    }
  }
}
