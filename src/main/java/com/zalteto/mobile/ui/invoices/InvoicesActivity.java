/*
 * Lists invoices grouped by billing center. The view model loads all invoices when it is created
 * and publishes the billing-center names, which fill a spinner. The invoices of the chosen center
 * are published separately and fill a one-column RecyclerView. Each of the three streams clears
 * the shared loading flag when it delivers. A session-invalid error logs out; other errors become
 * short toasts.
 */
package com.zalteto.mobile.ui.invoices;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.zalteto.mobile.R;
import com.zalteto.mobile.databinding.InvoicesBinding;
import com.zalteto.mobile.ui.BaseActivity;

import java.util.ArrayList;

public class InvoicesActivity extends BaseActivity {

    InvoicesViewModel invoicesViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        InvoicesBinding invoicesBinding = DataBindingUtil.setContentView(this, R.layout.activity_invoices);

        setTitle(R.string.title_invoices);

        invoicesBinding.setLifecycleOwner(this);

        invoicesViewModel = ViewModelProviders.of(this).get(InvoicesViewModel.class);

        invoicesBinding.setInvoicesViewModel(invoicesViewModel);
        // The spinner keeps this one adapter instance, which starts empty. The observer below
        // replaces its contents, so the adapter itself is never swapped.
        ArrayAdapter billingCentersAdapter = new ArrayAdapter(this, R.layout.spinner_item, new ArrayList(0));
        billingCentersAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        invoicesBinding.spinnerBillingCenters.setAdapter(billingCentersAdapter);
        invoicesViewModel.getBillingCenters().observe(this, billingCenters -> {
            // With no billing centers the spinner is hidden and a long toast is shown. The adapter
            // is still cleared and refilled below, so stale entries from an earlier delivery
            // disappear.
            if (billingCenters.size() == 0) {
                invoicesBinding.spinnerBillingCenters.setVisibility(View.GONE);
                Toast.makeText(InvoicesActivity.this, "Nessuna fattura disponibile", Toast.LENGTH_LONG).show();
            } else {
                invoicesBinding.spinnerBillingCenters.setVisibility(View.VISIBLE);
            }
            invoicesViewModel.isLoading.set(false);
            billingCentersAdapter.clear();
            billingCentersAdapter.addAll(billingCenters);
            billingCentersAdapter.notifyDataSetChanged();
        });

        InvoicesAdapter invoicesAdapter = new InvoicesAdapter(this);
        // A grid with a span count of 1 lays the rows out as a single vertical column.
        invoicesBinding.invoicesGrid.setLayoutManager(new GridLayoutManager(this, 1));
        invoicesBinding.invoicesGrid.setAdapter(invoicesAdapter);

        invoicesViewModel.getInvoicesByBillingCenter().observe(this, invoices -> {
            invoicesViewModel.isLoading.set(false);
            // The adapter's list reference is replaced outright rather than edited, so a full
            // data-set notification is needed to rebind every visible row.
            invoicesAdapter.dataset = invoices;
            invoicesAdapter.notifyDataSetChanged(); //notify changes
        });

        invoicesViewModel.getError().observe(this, error -> {
            invoicesViewModel.isLoading.set(false);
            if (error.equalsIgnoreCase("Sessione non valida")) {
                logout();
            } else {
                Toast.makeText(InvoicesActivity.this, error, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
