/*
 * Fetches an invoice PDF through the repository and keeps the file in LiveData, so an activity
 * that gets this same view model back reuses the file instead of requesting it again. Failures are
 * posted to a separate error stream instead of the file stream.
 */
package com.zalteto.mobile.ui.invoicedetail;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalteto.mobile.data.repository.InvoiceRepository;

import java.io.File;

public class InvoiceDetailViewModel extends ViewModel {

    MutableLiveData<File> invoicePDF = new MutableLiveData<>();
    public final MutableLiveData<String> error = new MutableLiveData<>();
    public final ObservableBoolean isLoading = new ObservableBoolean();
    InvoiceRepository invoicesRepository = new InvoiceRepository();

    private void loadInvoice(String invoiceId) {
        isLoading.set(true);
        invoicesRepository.getInvoicePdf(invoiceId).observeForever(response -> {
            if (!response.isSuccess()) {
                error.setValue(response.getErrorMessage());
                return;
            }

            // The file is made readable before it is published, so the PDF viewer in the activity
            // can open it.
            response.invoicePdf.setReadable(true);
            invoicePDF.setValue(response.invoicePdf);
        });
    }

    public LiveData<File> getInvoicePdf(String invoiceId) {
        // A load starts only while no file has been published. After a failure the value is still
        // null, so the next call requests it again.
        if (invoicePDF.getValue() == null) {
            loadInvoice(invoiceId);
        }
        return invoicePDF;
    }

    public LiveData<String> getError() {
        return error;
    }
}
