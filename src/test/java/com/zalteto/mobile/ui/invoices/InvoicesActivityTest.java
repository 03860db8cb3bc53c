/*
 * Exercises invoice listing and the invoice detail screen. Billing centres load into a spinner and
 * each centre's invoices into a grid. A clicked invoice starts InvoiceDetailActivity, which saves
 * its PDF in the cache directory and renders it. restartServer swaps in a fresh server that knows
 * no sessions; it is used to check the cached path and the logout on an expired session. detailOf
 * builds a detail intent carrying an INVOICE_ID extra.
 */
package com.zalteto.mobile.ui.invoices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.barteksc.pdfviewer.PDFView;
import com.zalteto.mobile.App;
import com.zalteto.mobile.AppHarness;
import com.zalteto.mobile.R;
import com.zalteto.mobile.api.PreferenceStorage;
import com.zalteto.mobile.ui.invoicedetail.InvoiceDetailActivity;
import com.zalteto.mobile.ui.login.LoginActivity;
import com.zalteto.stubserver.StubServer;

import org.junit.Test;

import java.io.File;

public class InvoicesActivityTest extends AppHarness {

    private void restartServer() {
        // Stopping and restarting on the same port drops every session while keeping the address
        // the app calls.
        server.stop();
        server = StubServer.start(StubServer.PORT);
    }

    private static Intent detailOf(String idDocument) {
        return new Intent(App.getApp(), InvoiceDetailActivity.class).putExtra("INVOICE_ID", idDocument);
    }

    @Test
    public void centreListsItsInvoicesAndAnInvoiceOpensItsPdf() throws Exception {
        logIn(USER, PASSWORD);
        InvoicesActivity invoices = launch(InvoicesActivity.class);
        Spinner centres = invoices.findViewById(R.id.spinner_billing_centers);
        RecyclerView grid = invoices.findViewById(R.id.invoices_grid);
        // The first centre is selected by default, so its three invoices load without any
        // selection.
        idleUntil("the centres", () -> centres.getAdapter().getCount() == 2);
        assertEquals("Sede Milano", centres.getAdapter().getItem(0));
        assertEquals("Filiale Torino", centres.getAdapter().getItem(1));
        idleUntil("Milano's invoices", () -> grid.getAdapter().getItemCount() == 3);

        centres.setSelection(1);
        idleUntil("Torino's invoices", () -> grid.getAdapter().getItemCount() == 2);
        // As with the class grid, a manual layout is what gives the rows holders.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 5000);
        View first = grid.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("T24-0004410", ((TextView) first.findViewById(R.id.invoice_number)).getText().toString());

        first.performClick();
        Intent open = waitForStarted(invoices);
        InvoiceDetailActivity detail = launch(open);
        PDFView pdf = detail.findViewById(R.id.pdfView);
        idleUntil("the PDF", () -> pdf.getPageCount() == 1);
        // The downloaded PDF is kept in the cache directory; the loader is hidden once the page is
        // shown.
        assertTrue(new File(App.getApp().getCacheDir(), "FT24T0004410.pdf").isFile());
        assertEquals(View.GONE, detail.findViewById(R.id.loader_container).getVisibility());

        // A second opening reads the cache: a download with the forgotten session would log out.
        restartServer();
        // The same intent carries the same INVOICE_ID, so the file written above is the one looked
        // up.
        InvoiceDetailActivity again = launch(open);
        PDFView cached = again.findViewById(R.id.pdfView);
        idleUntil("the cached PDF", () -> cached.getPageCount() == 1);
    }

    @Test
    public void errorAnswersAreShownAndAnExpiredSessionLogsOut() throws Exception {
        logIn(USER, PASSWORD);
        InvoiceDetailActivity missing = launch(detailOf("FT00X0000000"));
        // An unknown id brings a message naming it, and the loader is hidden rather than left
        // showing.
        waitForToast("Fattura FT00X0000000 non trovata");
        assertEquals(View.GONE, missing.findViewById(R.id.loader_container).getVisibility());

        restartServer();
        InvoicesActivity invoices = launch(InvoicesActivity.class);
        // With a forgotten session, the list screen opens Login and clears the stored credentials.
        assertEquals(LoginActivity.class.getName(), waitForStarted(invoices).getComponent().getClassName());
        assertNull(PreferenceStorage.getInstance().getCredentials());

        // A new login gives a new session, and the restart expires it again before an id not
        // opened earlier is requested.
        logIn(USER, PASSWORD);
        restartServer();
        InvoiceDetailActivity detail = launch(detailOf("FT24M0012345"));
        assertEquals(LoginActivity.class.getName(), waitForStarted(detail).getComponent().getClassName());
    }
}
