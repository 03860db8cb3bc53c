/*
 * Exposes invoice data as LiveData. The invoice list comes straight from the API client. An
 * invoice PDF is served from the app cache directory when a matching file exists and is downloaded
 * otherwise. Each call creates a new LiveData, subscribes on the IO scheduler, posts results on
 * the main thread and turns failures into a response of the observed type through toErrorResponse.
 */
package com.zalteto.mobile.data.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zalteto.mobile.App;
import com.zalteto.mobile.api.ApiClient;
import com.zalteto.mobile.model.response.InvoiceListResponse;
import com.zalteto.mobile.model.response.InvoicePdfResponse;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.io.FilenameFilter;

public class InvoiceRepository extends BaseRepository {
    /**
     * Every emitted list replaces the LiveData value and completion adds nothing. An error posts a
     * fresh InvoiceListResponse filled by copyFrom from the converted error.
     */
    public LiveData<InvoiceListResponse> getInvoices() {
        final MutableLiveData<InvoiceListResponse> invoicesResponseData = new MutableLiveData<>();
        ApiClient.getInstance().getInvoices().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<InvoiceListResponse>() {
            @Override
            public void onNext(InvoiceListResponse invoiceListResponse) {
                invoicesResponseData.setValue(invoiceListResponse);
            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable error) {
                InvoiceListResponse invoiceListResponse = new InvoiceListResponse();
                invoiceListResponse.copyFrom(InvoiceRepository.this.toErrorResponse(error));
                invoicesResponseData.setValue(invoiceListResponse);
            }
        });
        return invoicesResponseData;
    }

    public LiveData<InvoicePdfResponse> getInvoicePdf(final String id) {
        final MutableLiveData<InvoicePdfResponse> invoicesResponseData = new MutableLiveData<>();
        // A single response object is shared by the cache path, the download callback and the
        // error path. Its code starts at "0", the value the other repositories also set on
        // success.
        final InvoicePdfResponse invoicePDFResponse = new InvoicePdfResponse();
        invoicePDFResponse.setErrorCode("0");
        // The id becomes the file name and matching ignores case, so id 42 finds 42.pdf or 42.PDF.
        final String pdfFileName = id + ".pdf";
        File[] cachedFiles = App.getApp().getCacheDir().listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String filename) {
                return filename.equalsIgnoreCase(pdfFileName);
            }
        });
        // Exactly one match counts as a cache hit and is posted before the method returns. No
        // match, or several matches, goes to the network.
        if (cachedFiles.length == 1) {
            invoicePDFResponse.invoicePdf = cachedFiles[0];
            invoicesResponseData.setValue(invoicePDFResponse);
        } else {
            // The download stores the PDF in the cache directory; it is looked up again once done.
            ApiClient.getInstance().downloadInvoice(id).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
                @Override
                public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                }

                @Override
                public void onNext(Object o) {
                    File[] cachedFiles = App.getApp().getCacheDir().listFiles(new FilenameFilter() {
                        @Override
                        public boolean accept(File dir, String filename) {
                            return filename.equalsIgnoreCase(pdfFileName);
                        }
                    });
                    // The value is posted only when the re-scan finds exactly one file; otherwise
                    // this emission leaves the LiveData unchanged.
                    if (cachedFiles.length == 1) {
                        invoicePDFResponse.invoicePdf = cachedFiles[0];
                        invoicesResponseData.setValue(invoicePDFResponse);
                    }
                }

                @Override
                public void onComplete() {
                }

                @Override
                public void onError(Throwable error) {
                    // The error is copied into the shared response rather than into a new one.
                    invoicePDFResponse.copyFrom(InvoiceRepository.this.toErrorResponse(error));
                    invoicesResponseData.setValue(invoicePDFResponse);
                }
            });
        }
        return invoicesResponseData;
    }
}
