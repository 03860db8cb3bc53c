/*
 * Drives the class-enabling screen against the seeded server. openLoaded launches the screen,
 * waits for eight rows and lays the grid out by hand, so every row gets a view holder. row and
 * checked read one row's radio group by adapter position. The tests change the first five rows and
 * save, reopen the screen to read the changes back, rebind a recycled holder, and restart the
 * server to drop the session.
 */
package com.zalteto.mobile.ui.classenabling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalteto.mobile.AppHarness;
import com.zalteto.mobile.R;
import com.zalteto.mobile.api.PreferenceStorage;
import com.zalteto.mobile.ui.classenablingdetail.ClassEnablingDetailActivity;
import com.zalteto.mobile.ui.login.LoginActivity;
import com.zalteto.stubserver.StubServer;

import org.junit.Test;

import java.time.Duration;

public class ClassActivityTest extends AppHarness {

    // The seed's first five numbers of the account hold Class A, Class B, Basic, Class C, Class D.
    private static final int[] SEEDED = {R.id.class_a_radio, R.id.class_b_radio, R.id.class_base_radio,
            R.id.class_c_radio, R.id.class_d_radio};
    /**
     * CHOSEN differs from SEEDED at every index, so any row that kept its seeded class fails the
     * check after reopening.
     */
    private static final int[] CHOSEN = {R.id.class_base_radio, R.id.class_a_radio, R.id.class_b_radio,
            R.id.class_d_radio, R.id.class_c_radio};

    private static ClassActivity openLoaded() throws Exception {
        ClassActivity activity = launch(ClassActivity.class);
        RecyclerView grid = activity.findViewById(R.id.classenbalings_grid);
        // Eight rows is the count seeded for this account; the adapter is read on every poll.
        idleUntil("the numbers", () -> grid.getAdapter().getItemCount() == 8);
        // Without a manual measure and layout the RecyclerView binds no holders,
        // findViewHolderForAdapterPosition returns null and row throws; 1080 by 5000 pixels gives
        // room for all the rows used below.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 5000);
        return activity;
    }

    private static View row(ClassActivity activity, int position) {
        RecyclerView grid = activity.findViewById(R.id.classenbalings_grid);
        // Only positions bound by the last layout have a holder; any other position gives null
        // here.
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int checked(ClassActivity activity, int position) {
        return ((RadioGroup) row(activity, position).findViewById(R.id.class_type_radio_group)).getCheckedRadioButtonId();
    }

    @Test
    public void listShowsEachClassSaveStoresTheChangesAndDetailsOpenTheTable() throws Exception {
        logIn(USER, PASSWORD);
        ClassActivity activity = openLoaded();
        // Row 0 shows the account's first seeded number.
        assertEquals("3351234501", ((TextView) row(activity, 0).findViewById(R.id.class_text_number)).getText().toString());
        for (int i = 0; i < 5; i++) {
            // Each row is first checked against its seeded class, then a different button in the
            // same group is checked.
            assertEquals("row " + i, SEEDED[i], checked(activity, i));
            ((RadioButton) row(activity, i).findViewById(CHOSEN[i])).setChecked(true);
        }

        activity.findViewById(R.id.btn_action).performClick();
        // The message follows the server's answer by 500 ms of the main looper's clock.
        idleUntil("the saved message", () -> {
            // Each poll moves the clock 100 ms, so the delayed message appears after about five
            // polls once the answer is in.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return "Abilitazione classe aggiornata".equals(lastToast());
        });
        // A fresh screen reloads from the server, so the CHOSEN classes show only if the save
        // stored them.
        ClassActivity reopened = openLoaded();
        for (int i = 0; i < 5; i++) {
            assertEquals("row " + i, CHOSEN[i], checked(reopened, i));
        }

        // The original screen, not the reopened one, starts the detail screen.
        activity.findViewById(R.id.btn_class_details).performClick();
        ClassEnablingDetailActivity detail = launch(waitForStarted(activity));
        assertEquals("Abilitazione classi", ((TextView) detail.findViewById(R.id.text_activity_title)).getText().toString());
    }

    @Test
    public void aRecycledRowLeavesTheClassOfTheNumberItShowedBefore() throws Exception {
        logIn(USER, PASSWORD);
        RecyclerView grid = openLoaded().findViewById(R.id.classenbalings_grid);
        ClassAdapter adapter = (ClassAdapter) grid.getAdapter();
        // Binding position 1 into the holder that showed position 0 acts as recycling; item 0 must
        // keep Class A rather than take the class of row 1, which is Class B.
        adapter.bindViewHolder((ClassAdapter.ClassViewHolder) grid.findViewHolderForAdapterPosition(0), 1);
        assertEquals(R.id.class_a_radio, adapter.dataset.get(0).getRadioId());
    }

    @Test
    public void saveWithAnExpiredSessionLogsOut() throws Exception {
        logIn(USER, PASSWORD);
        ClassActivity activity = openLoaded();
        // A restarted server knows no sessions, so the save goes out with a session it has
        // forgotten.
        server.stop();
        server = StubServer.start(StubServer.PORT);
        activity.findViewById(R.id.btn_action).performClick();
        assertEquals(LoginActivity.class.getName(), waitForStarted(activity).getComponent().getClassName());
        // Besides opening Login, the expired session clears the stored credentials.
        assertNull(PreferenceStorage.getInstance().getCredentials());
    }
}
