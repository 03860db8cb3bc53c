/*
 * Holds the invoice list screen's state. On construction it requests all invoices from the
 * repository, keeps a successful response, and publishes that response's billing-center names.
 * Selecting a center by position looks up that name and publishes the response's invoices for it.
 * Loading is set true at each request, and the activity clears it when data or an error arrives.
 */
package com.zalteto.mobile.ui.invoices;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalteto.mobile.model.Invoice;
import com.zalteto.mobile.model.response.InvoiceListResponse;
import com.zalteto.mobile.data.repository.InvoiceRepository;

import java.util.List;

public class InvoicesViewModel extends ViewModel {

    /**
     * Assigned only after a successful fetch. selectBillingCenter filters through this response.
     */
    private InvoiceListResponse invoices;
    private InvoiceRepository invoicesRepository = new InvoiceRepository();

    private MutableLiveData<List<String>> billingCenters = new MutableLiveData<>();
    private MutableLiveData<List<Invoice>> invoicesByBillingCenter = new MutableLiveData<>();
    private MutableLiveData<String> error = new MutableLiveData<>();

    public final ObservableBoolean isLoading = new ObservableBoolean();

    public InvoicesViewModel() {
        loadInvoices();
    }

    private void loadInvoices() {
        isLoading.set(true);
        // A failed response posts its message to error and leaves the stored response and the
        // billing centers untouched.
        invoicesRepository.getInvoices().observeForever(invoices -> {
            if (!invoices.isSuccess()) {
                error.setValue(invoices.getErrorMessage());
                return;
            }
            this.invoices = invoices;
            billingCenters.setValue(invoices.getBillingCenters());
        });
    }

    public LiveData<List<String>> getBillingCenters()  {
        return billingCenters;
    }

    public LiveData<String> getError() {
        return error;
    }

    public LiveData<List<Invoice>> getInvoicesByBillingCenter() {
        return invoicesByBillingCenter;
    }

    public void selectBillingCenter(int billingCenter) {
        isLoading.set(true);
        // The argument is a position in the published billing-center list. For example, position 1
        // of ["A", "B"] publishes the invoices of "B".
        invoicesByBillingCenter.setValue(invoices.getInvoicesByCenter(billingCenters.getValue().get(billingCenter)));
    }
}
