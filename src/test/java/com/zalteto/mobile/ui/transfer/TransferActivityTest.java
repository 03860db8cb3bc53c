/*
 * Tests the call-forwarding screens end to end against the harness's StubServer. On
 * TransferActivity this covers the site spinner, the line grid and the confirm dialog that cancels
 * a forwarding. On TransferDetailActivity it covers the checks made before saving. Helpers wrap
 * the waiting: linesOf waits for the grid's item count, row scrolls a position into view and idles
 * so that its holder exists, and idleAdvancingUntil also moves the looper clock. Other tests go
 * below the UI to SiteRepository, UserRepository and CallForwarding, and the last one restarts the
 * server so that the session is lost.
 */
package com.zalteto.mobile.ui.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zalteto.mobile.AppHarness;
import com.zalteto.mobile.R;
import com.zalteto.mobile.api.PreferenceStorage;
import com.zalteto.mobile.data.repository.SiteRepository;
import com.zalteto.mobile.data.repository.UserRepository;
import com.zalteto.mobile.model.CallForwarding;
import com.zalteto.mobile.model.callback.ResourceSiteSummary;
import com.zalteto.mobile.ui.login.LoginActivity;
import com.zalteto.mobile.ui.transferdetail.TransferDetailActivity;
import com.zalteto.stubserver.StubServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

public class TransferActivityTest extends AppHarness {

    /** Like idleUntil, but lets the main looper's clock run too (the screens post delayed steps). */
    private static void idleAdvancingUntil(String what, BooleanSupplier condition) {
        // Each poll moves the looper clock 100 ms before testing, so posted delayed steps keep
        // running while idleUntil retries.
        idleUntil(what, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    private static RecyclerView linesOf(TransferActivity transfer, int count) {
        RecyclerView grid = transfer.findViewById(R.id.transfer_grid);
        // Waits on the adapter's count, not on child views, because a RecyclerView only creates
        // holders for rows it has laid out.
        idleUntil(count + " lines", () -> grid.getAdapter().getItemCount() == count);
        return grid;
    }

    private static View row(RecyclerView grid, int position) {
        // Scrolling only requests a layout; idling the main looper lets it run, so
        // findViewHolderForAdapterPosition finds a holder instead of null.
        grid.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void cancelsAndStoresForwardingsOnTheServer() throws Exception {
        logIn(USER, PASSWORD);
        TransferActivity transfer = launch(TransferActivity.class);
        Spinner sites = transfer.findViewById(R.id.spinner_sites);
        idleUntil("sites", () -> sites.getAdapter().getCount() == 2);
        assertEquals("Sede Milano", sites.getAdapter().getItem(0));
        assertEquals("Filiale Torino", sites.getAdapter().getItem(1));
        // Milano has four lines; rows 0 and 1 show both forms of the type column: a single type,
        // or several joined by a comma.
        RecyclerView grid = linesOf(transfer, 4);
        View first = row(grid, 0);
        assertEquals("0245678901", text(first, R.id.transfer_from));
        assertEquals("3351234501", text(first, R.id.transfer_to));
        assertEquals("SEMPRE", text(first, R.id.transfer_type));
        assertEquals("OCCUPATO, NESSUNA RISPOSTA", text(row(grid, 1), R.id.transfer_type));

        // The switch asks first; "Sì" cancels on the server and the list reloads from it.
        first.findViewById(R.id.switch_transfer).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The reload comes through posted steps, hence the advancing wait; an empty target number
        // means the server no longer has the forwarding.
        idleAdvancingUntil("the reload", () -> text(row(grid, 0), R.id.transfer_to).isEmpty());
        assertFalse(((Switch) row(grid, 0).findViewById(R.id.switch_transfer)).isChecked());

        // Line 0245678904 has no forwarding: "Attiva" opens the detail screen.
        View fourth = row(grid, 3);
        assertEquals("Attiva", text(fourth, R.id.edit_button));
        fourth.findViewById(R.id.edit_button).performClick();
        // waitForStarted gives the intent fired by the list, and launch builds the detail screen
        // from it.
        TransferDetailActivity detail = launch(waitForStarted(transfer));
        View save = detail.findViewById(R.id.btn_action);
        // Saving checks in order, first that a type is chosen and then that a reference number is
        // given; each refusal is its own toast.
        save.performClick();
        waitForToast("Devi selezionare almeno un tipo di trasferimento");
        CheckBox busy = detail.findViewById(R.id.check_occupato), noAnswer = detail.findViewById(R.id.check_no_risposta);
        busy.performClick();
        save.performClick();
        waitForToast("Devi inserire un numero di riferimento");
        ((EditText) detail.findViewById(R.id.edit_text)).setText("0612345678");
        // No-answer is ticked first so that it is also on when "sempre" is chosen; the idle lets
        // posted updates run before the check that both others were cleared.
        noAnswer.performClick();
        ((CheckBox) detail.findViewById(R.id.check_sempre)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(busy.isChecked() || noAnswer.isChecked());
        save.performClick();
        // The detail screen moves back to the list through a delayed step, so the clock must
        // advance until that start appears.
        idleAdvancingUntil("the list", () -> shadowOf(detail).peekNextStartedActivity() != null);

        // The new list reloads from the server, so row 0 stays cancelled and row 3 shows the
        // stored "always" forwarding with its switch on.
        TransferActivity list = launch(shadowOf(detail).getNextStartedActivity());
        RecyclerView stored = linesOf(list, 4);
        assertEquals("", text(row(stored, 0), R.id.transfer_to));
        View line = row(stored, 3);
        assertEquals("0612345678", text(line, R.id.transfer_to));
        assertEquals("SEMPRE", text(line, R.id.transfer_type));
        assertTrue(((Switch) line.findViewById(R.id.switch_transfer)).isChecked());
    }

    @Test
    public void aLineWhoseVerificationFailsIsAnErrorRow() throws Exception {
        logIn(USER, PASSWORD);
        TransferActivity transfer = launch(TransferActivity.class);
        Spinner sites = transfer.findViewById(R.id.spinner_sites);
        idleUntil("sites", () -> sites.getAdapter().getCount() == 2);
        linesOf(transfer, 4);
        // Selecting Torino reloads the grid; the wait keys on row 0's number, which only changes
        // once Torino's lines are bound.
        sites.setSelection(1);
        RecyclerView grid = transfer.findViewById(R.id.transfer_grid);
        idleUntil("Torino's lines", () -> text(row(grid, 0), R.id.transfer_from).equals("0119876501"));
        assertEquals("NESSUNA RISPOSTA", text(row(grid, 2), R.id.transfer_type));
        View broken = row(grid, 3);
        assertEquals("0119876504", text(broken, R.id.transfer_from));
        // A line that failed verification shows the error text, hides the edit button and disables
        // its switch.
        assertEquals(View.VISIBLE, broken.findViewById(R.id.text_error_data).getVisibility());
        assertEquals(View.GONE, broken.findViewById(R.id.edit_button).getVisibility());
        assertFalse(broken.findViewById(R.id.switch_transfer).isEnabled());
        // The same row, recycled for a healthy line, shows its edit button again.
        grid.getAdapter().bindViewHolder(grid.findViewHolderForAdapterPosition(3), 2);
        assertEquals(View.VISIBLE, broken.findViewById(R.id.edit_button).getVisibility());
    }

    @Test
    public void aForwardingWithAMissingNumberReadsTheOthers() {
        // Gson reads the single-quoted JSON leniently; "always" is null and "no answer" is empty,
        // so both methods must skip them and land on the busy number.
        CallForwarding forwarding = new Gson().fromJson("{'fwdNumberAlways':null,'fwdNumberBusy':'0612345678','fwdNumberNoAnswer':''}", CallForwarding.class);
        assertTrue(forwarding.isAnyActive());
        assertEquals("0612345678", forwarding.getActiveNumber());
    }

    @Test
    public void savingWithoutALineShowsTheErrorAgain() throws Exception {
        logIn(USER, PASSWORD);
        // Launched with no line in its intent, the detail screen reports the missing resource at
        // once.
        TransferDetailActivity detail = launch(TransferDetailActivity.class);
        waitForToast("Risorsa non trovata");
        // Forgets the first toast, so the second waitForToast needs a toast raised by the save
        // itself.
        ShadowToast.reset();
        ((CheckBox) detail.findViewById(R.id.check_occupato)).performClick();
        ((EditText) detail.findViewById(R.id.edit_text)).setText("0612345678");
        detail.findViewById(R.id.btn_action).performClick();
        waitForToast("Risorsa non trovata");
    }

    @Test
    public void sitesComeAsAnArrayOrAsASingleObject() throws Exception {
        logIn(USER, PASSWORD);
        assertEquals(Arrays.asList("Sede Milano", "Filiale Torino"), sitesNow().getMatchingSiteNames());
        // Logging in with account 7019876 switches the session to an account whose sites come as
        // one object; the repository must still yield a one-name list.
        LiveData<?> switched = new UserRepository().loginWithDetails("7019876", USER, PASSWORD);
        idleUntil("account 7019876", () -> switched.getValue() != null);
        ResourceSiteSummary single = sitesNow();
        assertTrue(single.isSuccess());
        assertEquals(Arrays.asList("Magazzino Bergamo"), single.getMatchingSiteNames());
    }

    private static ResourceSiteSummary sitesNow() {
        // Builds a new repository for each read and waits until its LiveData holds an answer.
        LiveData<ResourceSiteSummary> sites = new SiteRepository().getSites();
        idleUntil("sites", () -> sites.getValue() != null);
        return sites.getValue();
    }

    @Test
    public void anInvalidSessionLogsOutOfBothScreens() throws Exception {
        logIn(USER, PASSWORD);
        TransferActivity transfer = launch(TransferActivity.class);
        row(linesOf(transfer, 4), 0).findViewById(R.id.edit_button).performClick();
        TransferDetailActivity detail = launch(waitForStarted(transfer));
        // A fresh server on the same port does not know the app's session, so the next call meets
        // an invalid session.
        server.stop();
        server = StubServer.start(StubServer.PORT);

        // Saving from the detail screen hits that session: the app goes to login and drops the
        // stored credentials.
        detail.findViewById(R.id.btn_action).performClick();
        assertEquals(LoginActivity.class.getName(), waitForStarted(detail).getComponent().getClassName());
        assertNull(PreferenceStorage.getInstance().getCredentials());

        // The list screen, opened again, must also send the user to login instead of showing
        // lines.
        TransferActivity again = launch(TransferActivity.class);
        assertEquals(LoginActivity.class.getName(), waitForStarted(again).getComponent().getClassName());
    }
}
