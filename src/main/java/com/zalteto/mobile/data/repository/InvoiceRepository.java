package com.zalteto.mobile.data.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.p;

import com.zalteto.mobile.App;
import com.zalteto.mobile.api.ApiClient;
import com.zalteto.mobile.model.response.InvoiceListResponse;
import com.zalteto.mobile.model.response.InvoicePdfResponse;

import d.b.f_2;
import d.b.i.b.a_2;

import java.io.File;
import java.io.FilenameFilter;

public class InvoiceRepository extends BaseRepository {
    public LiveData<InvoiceListResponse> getInvoices() {
        final p<InvoiceListResponse> invoicesResponseData = new p<>();
        ApiClient.getInstance().getInvoices().b(d.b.o.b_2.a()).a(a_2.a()).a(new f_2<InvoiceListResponse>() {
            @Override
            public void a(InvoiceListResponse invoiceListResponse) {
                invoicesResponseData.a(invoiceListResponse);
            }

            @Override
            public void a(d.b.j.b_2 disposable) {
            }

            @Override
            public void a() {
            }

            @Override
            public void a(Throwable error) {
                InvoiceListResponse invoiceListResponse = new InvoiceListResponse();
                invoiceListResponse.copyFrom(InvoiceRepository.this.toErrorResponse(error));
                invoicesResponseData.a(invoiceListResponse);
            }
        });
        return invoicesResponseData;
    }

    public LiveData<InvoicePdfResponse> getInvoicePdf(final String id) {
        final p<InvoicePdfResponse> invoicesResponseData = new p<>();
        final InvoicePdfResponse invoicePDFResponse = new InvoicePdfResponse();
        invoicePDFResponse.setErrorCode("0");
        final String filter = id + ".pdf";
        File[] cachedFiles = App.getApp().getCacheDir().listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String filename) {
                return filename.equalsIgnoreCase(filter);
            }
        });
        if (cachedFiles.length == 1) {
            invoicePDFResponse.inovicePDF = cachedFiles[0];
            invoicesResponseData.a(invoicePDFResponse);
        } else {
            // The download stores the PDF in the cache directory; it is looked up again once done.
            ApiClient.getInstance().downloadInvoice(id).b(d.b.o.b_2.a()).a(a_2.a()).a(new f_2<Object>() {
                @Override
                public void a(d.b.j.b_2 disposable) {
                }

                @Override
                public void a(Object o) {
                    File[] cachedFiles = App.getApp().getCacheDir().listFiles(new FilenameFilter() {
                        @Override
                        public boolean accept(File dir, String filename) {
                            return filename.equalsIgnoreCase(filter);
                        }
                    });
                    if (cachedFiles.length == 1) {
                        InvoicePdfResponse invoicePdfResponse = invoicePDFResponse;
                        invoicePdfResponse.inovicePDF = cachedFiles[0];
                        invoicesResponseData.a(invoicePdfResponse);
                    }
                }

                @Override
                public void a() {
                }

                @Override
                public void a(Throwable error) {
                    invoicePDFResponse.copyFrom(InvoiceRepository.this.toErrorResponse(error));
                    invoicesResponseData.a(invoicePDFResponse);
                }
            });
        }
        return invoicesResponseData;
    }
}
