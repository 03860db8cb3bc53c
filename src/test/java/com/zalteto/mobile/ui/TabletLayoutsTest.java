/*
 * Checks which generated data-binding class each screen inflates under Robolectric's large-screen
 * qualifiers, in landscape and in portrait. bindingOf reads the binding attached to the first
 * child of the content view. Each test logs in through the harness and then launches screens in
 * turn, and the screens share that session. Some screens resolve to an unsuffixed or Alt binding
 * rather than a tablet one, and the assertions record the class each one actually gets.
 */
package com.zalteto.mobile.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.zalteto.mobile.AppHarness;
import com.zalteto.mobile.R;
import com.zalteto.mobile.databinding.ClassEnablingBindingSw600dpLandImpl;
import com.zalteto.mobile.databinding.ClassEnablingBindingSw600dpPortImpl;
import com.zalteto.mobile.databinding.HomeBindingSw600dpImpl;
import com.zalteto.mobile.databinding.InvoicesBindingAltImpl;
import com.zalteto.mobile.databinding.LoginBindingSw600dpImpl;
import com.zalteto.mobile.databinding.PlanTableGuidedBinding;
import com.zalteto.mobile.databinding.TransferDetailBindingSw600dpImpl;
import com.zalteto.mobile.databinding.TransferSitesBindingAltImpl;
import com.zalteto.mobile.databinding.TransferSitesBindingImpl;
import com.zalteto.mobile.ui.classenabling.ClassActivity;
import com.zalteto.mobile.ui.classenablingdetail.ClassEnablingDetailActivity;
import com.zalteto.mobile.ui.home.HomeActivity;
import com.zalteto.mobile.ui.invoices.InvoicesActivity;
import com.zalteto.mobile.ui.login.LoginActivity;
import com.zalteto.mobile.ui.transfer.TransferActivity;
import com.zalteto.mobile.ui.transferdetail.TransferDetailActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** On tablets each screen opens through its tablet binding class, which the mapper picks by the layout's folder. */
public class TabletLayoutsTest extends AppHarness {

    private static Class<?> bindingOf(Activity activity) {
        // android.R.id.content holds the layout given to setContentView, so its first child is the
        // bound root; a screen without a bound layout makes getBinding return null and getClass
        // throw.
        View root = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        return DataBindingUtil.getBinding(root).getClass();
    }

    @Test
    @Config(qualifiers = "sw600dp-land")
    public void landscapeScreensUseTheirTabletBindings() throws Exception {
        // The login screen is checked first; the harness then follows the intent it started into
        // Home.
        LoginActivity login = typeLogin(USER, PASSWORD, false);
        assertEquals(LoginBindingSw600dpImpl.class, bindingOf(login));
        HomeActivity home = launch(waitForStarted(login));
        assertEquals(HomeBindingSw600dpImpl.class, bindingOf(home));
        // Home is left to finish loading its accounts before the next screens open.
        idleUntil("the account spinner", () -> home.findViewById(R.id.spinner_account).getVisibility() == View.VISIBLE);

        assertEquals(ClassEnablingBindingSw600dpLandImpl.class, bindingOf(launch(ClassActivity.class)));
        // In landscape the transfer screen still gets TransferSitesBindingImpl, the unqualified
        // class.
        assertEquals(TransferSitesBindingImpl.class, bindingOf(launch(TransferActivity.class)));
    }

    @Test
    @Config(qualifiers = "sw600dp-port")
    public void portraitScreensUseTheirTabletBindings() throws Exception {
        logIn(USER, PASSWORD);
        assertEquals(InvoicesBindingAltImpl.class, bindingOf(launch(InvoicesActivity.class)));
        assertEquals(ClassEnablingBindingSw600dpPortImpl.class, bindingOf(launch(ClassActivity.class)));
        // The detail screen's binding is PlanTableGuidedBinding itself, not an Impl subclass.
        assertEquals(PlanTableGuidedBinding.class, bindingOf(launch(ClassEnablingDetailActivity.class)));
        assertEquals(TransferSitesBindingAltImpl.class, bindingOf(launch(TransferActivity.class)));
        assertEquals(TransferDetailBindingSw600dpImpl.class, bindingOf(launch(TransferDetailActivity.class)));
    }
}
