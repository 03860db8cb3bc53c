/*
 * Drives Home against the server's seeded accounts through AppHarness. A test logs in, waits with
 * settle until the loader is gone and the residual credit reads as expected, then moves the
 * account and number spinners and reads dashboard texts by id. text and texts read TextViews by
 * id, texts recursively, and tile finds an action tile by its title. Some tests build adapters,
 * dialogs and responses from Gson JSON without using the server. Tests that stop the server start
 * a new one on StubServer.PORT and store it in the harness field.
 */
package com.zalteto.mobile.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.util.Pair;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zalteto.mobile.App;
import com.zalteto.mobile.AppHarness;
import com.zalteto.mobile.R;
import com.zalteto.mobile.api.PreferenceStorage;
import com.zalteto.mobile.model.Plafond;
import com.zalteto.mobile.model.response.PlafondResponse;
import com.zalteto.mobile.ui.login.LoginActivity;
import com.zalteto.stubserver.StubServer;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

public class HomeActivityTest extends AppHarness {

    /** Waits until Home shows the credit with its loader gone, and stays so once the late answers are in. */
    private void settle(HomeActivity home, String credit) {
        // Both conditions are read afresh on every poll.
        BooleanSupplier shown = () -> home.findViewById(R.id.loader_container).getVisibility() == View.GONE
                && credit.equals(text(home, R.id.residual_credit));
        idleUntil("home to show " + credit, shown);
        // The condition is checked again after quiet, so a late answer that brings the loader back
        // or replaces the credit fails here rather than in a later assertion.
        quiet();
        idleUntil("home to show " + credit, shown);
    }

    private static String text(HomeActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The texts of every view with the id under the parent, in layout order. */
    private static List<String> texts(View parent, int id) {
        List<String> found = new ArrayList<>();
        // The view itself is visited before its children, and every match is cast to TextView, so
        // the id must only mark text views.
        if (parent.getId() == id) found.add(((TextView) parent).getText().toString());
        if (parent instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) parent).getChildCount(); i++) found.addAll(texts(((ViewGroup) parent).getChildAt(i), id));
        return found;
    }

    private static View tile(HomeActivity home, String title) {
        ViewGroup grid = home.findViewById(R.id.actions_grid);
        // Tiles are matched on the text of their R.id.title view; a child without one makes text
        // throw.
        for (int i = 0; i < grid.getChildCount(); i++)
            if (text(grid.getChildAt(i), R.id.title).equals(title)) return grid.getChildAt(i);
        throw new AssertionError("no tile " + title);
    }

    @Test
    public void userWithoutIdentityGetsNoTopUpNorSupport() throws Exception {
        HomeActivity home = logIn(NO_IDENTITY_USER, NO_IDENTITY_PASSWORD);
        settle(home, "18,60€");
        home.findViewById(R.id.btn_credit_recharge).performClick();
        // The first toast is kept so that the support tile's identical message can be told apart
        // from it by identity.
        Toast first = ShadowToast.getLatestToast();
        assertEquals("Servizio non disponibile per questo account", lastToast());
        tile(home, "Assistenza").performClick();
        assertNotSame(first, ShadowToast.getLatestToast());
        assertEquals("Servizio non disponibile per questo account", lastToast());
        // Neither control starts an activity; both only show the message.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void dashboardFollowsTheChosenAccountAndNumber() throws Exception {
        HomeActivity home = logIn(USER, PASSWORD);
        settle(home, "15,30€");
        Spinner accounts = home.findViewById(R.id.spinner_account), numbers = home.findViewById(R.id.spinner_number);
        assertEquals(View.VISIBLE, accounts.getVisibility());
        // Nine entries, with "Tutti" last at position 8.
        assertEquals(9, numbers.getCount());
        assertEquals("Tutti", numbers.getItemAtPosition(8));

        // Choosing position 3 makes Home load that number, whose residual credit reads 22,10€.
        numbers.setSelection(3, false);
        settle(home, "22,10€");
        // Charts are read in layout order from the vertical container: first their group names,
        // then their consumed values.
        assertEquals(Arrays.asList("BASE", "FRIENDS & FAMILY"), texts(home.findViewById(R.id.charts_container_vertical), R.id.chart_group_name));
        assertEquals(Arrays.asList("999", "180", "2048", "120"), texts(home.findViewById(R.id.charts_container_vertical), R.id.text_consumed));
        assertEquals("3,80 €", text(home, R.id.extra1));

        // The extra row already holds its text while GONE; each click on the clickable area
        // toggles its visibility.
        View extra = home.findViewById(R.id.extra1);
        assertEquals(View.GONE, extra.getVisibility());
        home.findViewById(R.id.extra_comsumption_clickable_area).performClick();
        idleUntil("extra rows shown", () -> extra.getVisibility() == View.VISIBLE);
        home.findViewById(R.id.extra_comsumption_clickable_area).performClick();
        idleUntil("extra rows hidden", () -> extra.getVisibility() == View.GONE);

        // Position 8 is "Tutti": the chart container hides and the all-numbers grid shows a first
        // page of five numbers.
        numbers.setSelection(8, false);
        ViewGroup all = home.findViewById(R.id.all_numbers_grid);
        idleUntil("all numbers listed", () -> all.getVisibility() == View.VISIBLE && all.getChildCount() == 5);
        assertEquals(View.GONE, home.findViewById(R.id.charts_container).getVisibility());
        assertEquals(Arrays.asList("3351234501", "3351234502", "3351234503", "3351234504", "3351234505"), texts(all, R.id.class_text_number));
        // The first row's calls chart shows 340 used.
        assertEquals("340", text(all.getChildAt(0).findViewById(R.id.calls_chart), R.id.text_used));

        accounts.setSelection(1, false);
        // A second account reloads the number list: four entries, with a different first number.
        idleUntil("numbers of the second account", () -> numbers.getCount() == 4 && "3479876501".equals(numbers.getItemAtPosition(0)));
    }

    @Test
    public void dettagliEsteroShowsTheFupResidualsOfTheNumber() throws Exception {
        HomeActivity home = logIn(USER, PASSWORD);
        settle(home, "15,30€");
        home.findViewById(R.id.dettagli_estero).performClick();
        View root = dettagliEstero(home);
        assertEquals("175 Min", text(root, R.id.text_chiamate));
        assertEquals("97 SMS", text(root, R.id.text_sms));
        assertEquals("4270 MB", text(root, R.id.text_internet));
    }

    private static View dettagliEstero(FragmentActivity host) {
        // The dialog is found by the tag it was shown with; its fragment exists only after the
        // transaction runs, hence the wait.
        idleUntil("the dialog", () -> host.getSupportFragmentManager().findFragmentByTag("dettagli_estero") != null);
        Dialog dialog = ((PlafondDialog) host.getSupportFragmentManager().findFragmentByTag("dettagli_estero")).getDialog();
        return dialog.getWindow().getDecorView();
    }

    @Test
    public void aRecreatedDettagliEsteroDialogKeepsItsResiduals() {
        Plafond calls = new Gson().fromJson("{'label':'Minuti roaming UE','residual':'175'}", Plafond.class);
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        // The dialog takes only its plafond list, so LoginActivity can host it with no server
        // data.
        PlafondDialog.newInstance(Arrays.asList(calls)).show(controller.get().getSupportFragmentManager(), "dettagli_estero");
        // A residual of 175 is shown as "175 Min".
        assertEquals("175 Min", text(dettagliEstero(controller.get()), R.id.text_chiamate));
        // recreate destroys and rebuilds the activity; the fragment manager restores the dialog
        // under the same tag, and the restored instance must still show 175.
        controller.recreate();
        assertEquals("175 Min", text(dettagliEstero(controller.get()), R.id.text_chiamate));
    }

    @Test
    public void anAccountWithoutNumbersOpensWithNoneSelected() throws Exception {
        // The identity's answer is handled in an Rx observer: what it throws would crash the app.
        List<Throwable> crashes = new ArrayList<>();
        // Errors are collected instead of thrown, so any error from the observer fails the
        // equality below; reset in finally restores the default handler for later tests.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            HomeActivity home = logIn("verdi.studio", "Studio2024");
            Spinner numbers = home.findViewById(R.id.spinner_number);
            // With no numbers the spinner holds only "Tutti".
            assertEquals(1, numbers.getCount());
            assertEquals("Tutti", numbers.getItemAtPosition(0));
            assertEquals(new ArrayList<Throwable>(), crashes);
        } finally {
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void aRecycledNumberRowShowsOnlyItsOwnCharts() {
        // The three rows have a calls plafond, an empty list and a null list, and all of them are
        // bound in turn into one holder.
        Plafond calls = new Gson().fromJson("{'label':'Minuti nazionali','total':'600','used':'210'}", Plafond.class);
        AllNumbersAdapter adapter = new AllNumbersAdapter(App.getApp());
        adapter.dataset = new ArrayList<>(Arrays.asList(new Pair<>("3351234501", Arrays.asList(calls)),
                new Pair<>("3351234502", new ArrayList<Plafond>()), new Pair<>("3351234503", null)));
        RecyclerView.ViewHolder row = adapter.createViewHolder(new FrameLayout(App.getApp()), 0);
        adapter.bindViewHolder(row, 0);
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.calls_chart).getVisibility());
        adapter.bindViewHolder(row, 1);
        // After the empty list is bound, the calls chart left from row 0 must be hidden.
        assertEquals(View.GONE, row.itemView.findViewById(R.id.calls_chart).getVisibility());
        adapter.bindViewHolder(row, 2);
        // A null list must still let the row show its number.
        assertEquals("3351234503", text(row.itemView, R.id.class_text_number));
    }

    /** Logs in and picks "Tutti": Home shows the first page of the account's numbers. */
    private HomeActivity allNumbersFirstPage() throws Exception {
        HomeActivity home = logIn(USER, PASSWORD);
        settle(home, "15,30€");
        ((Spinner) home.findViewById(R.id.spinner_number)).setSelection(8, false);
        RecyclerView all = home.findViewById(R.id.all_numbers_grid);
        idleUntil("the first page", () -> all.getVisibility() == View.VISIBLE && all.getChildCount() == 5);
        return home;
    }

    @Test
    public void allNumbersLoadTheNextFiveWhenTheListEndIsScrolledTo() throws Exception {
        HomeActivity home = allNumbersFirstPage();
        RecyclerView all = home.findViewById(R.id.all_numbers_grid);
        NestedScrollView scroll = home.findViewById(R.id.scrollView);
        // Scrolling to the grid's bottom minus half the viewport height puts the list end in
        // mid-screen; a loading row of view type 1 is appended at position 5, for six items.
        scroll.scrollTo(0, all.getBottom() - scroll.getHeight() / 2);
        assertEquals(6, all.getAdapter().getItemCount());
        assertEquals(1, all.getAdapter().getItemViewType(5));
        // The second page brings three more numbers and removes the loading row: eight children.
        idleUntil("the second page", () -> all.getChildCount() == 8);
        assertEquals("3351234508", text(all.getChildAt(7), R.id.class_text_number));
        // With every number loaded, reaching the end again asks for nothing more.
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        scroll.scrollTo(0, all.getBottom() - scroll.getHeight() / 2);
        // Still eight items: no loading row is appended once every number is loaded.
        assertEquals(8, all.getAdapter().getItemCount());
    }

    @Test
    public void aPageThatFailsTakesItsLoadingRowAway() throws Exception {
        HomeActivity home = allNumbersFirstPage();
        RecyclerView all = home.findViewById(R.id.all_numbers_grid);
        // With the server down, the next page request fails.
        server.stop();
        NestedScrollView scroll = home.findViewById(R.id.scrollView);
        scroll.scrollTo(0, all.getBottom() - scroll.getHeight() / 2);
        assertEquals(6, all.getAdapter().getItemCount());
        // After the failure the count returns to the five numbers; the new server then serves the
        // harness.
        idleUntil("the loading row to go", () -> all.getAdapter().getItemCount() == 5);
        server = StubServer.start(StubServer.PORT);
    }

    @Test
    @Config(qualifiers = "sw600dp-land")
    public void allNumbersLoadTheNextFiveOnTabletsToo() throws Exception {
        // The phone test's body is reused under the tablet qualifier.
        allNumbersLoadTheNextFiveWhenTheListEndIsScrolledTo();
    }

    @Test
    public void plafondsAreGroupedByTypeAndSummedPerKind() {
        PlafondResponse response = new Gson().fromJson("{'listPlafondUsim':{'plafondBean':["
                + "{'label':'Internet 4G','plafondType':'BASE','total':'1000','used':'100','residual':'900'},"
                + "{'label':'Internet 4G bonus','plafondType':'BASE','total':'500','used':'50','residual':'450'},"
                + "{'label':'Opzione messaggi','total':'100','used':'17','residual':'83'},"
                + "{'label':'Minuti roaming UE','plafondType':'FUP','total':'200','used':'25','residual':'175'}]}}", PlafondResponse.class);
        // Entries are grouped by plafondType, with untyped ones under "PLAFOND"; the keys come out
        // as BASE, FUP, PLAFOND and not in input order.
        Map<String, List<Plafond>> groups = response.getUsimPlafonds(true);
        assertEquals(Arrays.asList("BASE", "FUP", "PLAFOND"), new ArrayList<>(groups.keySet()));
        assertEquals(1, groups.get("BASE").size());
        Plafond internet = groups.get("BASE").get(0);
        // Both BASE entries merge into one: 1000+500=1500 total, 100+50=150 used, 900+450=1350
        // residual, and 150 of 1500 gives 10%.
        assertEquals("1500 150 1350 10%", internet.total + " " + internet.used + " " + internet.residual + " " + internet.computeThreshold());
        // The untyped messages entry resolves to MESSAGES.
        assertEquals(Plafond.PlafondType.MESSAGES, groups.get("PLAFOND").get(0).resolveType());
    }

    @Test
    public void classTileFollowsTheAccountsClassService() throws Exception {
        HomeActivity home = logIn(USER, PASSWORD);
        settle(home, "15,30€");
        // The first account has four tiles, and one of them is the class-enabling tile.
        assertEquals(4, ((ViewGroup) home.findViewById(R.id.actions_grid)).getChildCount());
        tile(home, "Abilitazione classi");
        Spinner numbers = home.findViewById(R.id.spinner_number);
        ((Spinner) home.findViewById(R.id.spinner_account)).setSelection(1, false);
        idleUntil("the second account", () -> numbers.getCount() == 4);
        settle(home, "9,90€");
        // A new Home shows three tiles, with call transfer first: the chosen account persists
        // across launches and has no class tile.
        HomeActivity again = launch(HomeActivity.class);
        idleUntil("the tiles", () -> ((ViewGroup) again.findViewById(R.id.actions_grid)).getChildCount() == 3);
        assertEquals("Trasferimento di chiamata", text(((ViewGroup) again.findViewById(R.id.actions_grid)).getChildAt(0), R.id.title));
    }

    @Test
    public void aSessionTheServerForgotLogsOut() throws Exception {
        HomeActivity home = logIn(USER, PASSWORD);
        settle(home, "15,30€");
        server.stop();
        // The restarted server has no session, so the next number request finds the session
        // unknown and Home logs out.
        server = StubServer.start(StubServer.PORT);
        ((Spinner) home.findViewById(R.id.spinner_number)).setSelection(1, false);
        assertEquals(LoginActivity.class.getName(), waitForStarted(home).getComponent().getClassName());
        assertNull(PreferenceStorage.getInstance().getCredentials());
    }
}
