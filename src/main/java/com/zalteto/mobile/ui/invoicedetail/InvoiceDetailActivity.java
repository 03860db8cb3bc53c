/*
 * Shows one invoice as a PDF. It reads the invoice id from the launching intent, asks the view
 * model for the PDF file, and renders the file into the bound PDF view when it arrives. The view
 * model's loading flag is cleared when the viewer reports the document loaded, or when an error
 * arrives. A session-invalid error logs the user out; any other error is shown as a short toast.
 */
package com.zalteto.mobile.ui.invoicedetail;

import android.os.Bundle;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.zalteto.mobile.R;
import com.zalteto.mobile.databinding.InvoiceDetailBinding;
import com.zalteto.mobile.ui.BaseActivity;
import com.github.barteksc.pdfviewer.PDFView;

public class InvoiceDetailActivity extends BaseActivity {

    InvoiceDetailViewModel invoiceDetailViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        InvoiceDetailBinding invoiceDetailBinding = DataBindingUtil.setContentView(this, R.layout.activity_invoice_detail);

        setTitle(R.string.title_invoices);

        invoiceDetailBinding.setLifecycleOwner(this);

        invoiceDetailViewModel = ViewModelProviders.of(this).get(InvoiceDetailViewModel.class);

        invoiceDetailBinding.setInvoicesDetailViewModel(invoiceDetailViewModel);


        // The invoice list adapter puts the id under this same key. If the extra is absent,
        // getStringExtra returns null and that is passed on.
        String invoiceId = getIntent().getStringExtra("INVOICE_ID");
        invoiceDetailViewModel.getInvoicePdf(invoiceId).observe(this, pdfFile -> {
            PDFView.Configurator configurator = invoiceDetailBinding.pdfView.fromFile(pdfFile);
            // Loading is switched off only after the viewer has parsed the pages, so the indicator
            // covers rendering as well as the download.
            configurator.onLoad(pageCount -> {
                invoiceDetailViewModel.isLoading.set(false);
            });
            configurator.load();
        });

        invoiceDetailViewModel.getError().observe(this, error -> {
            invoiceDetailViewModel.isLoading.set(false);
            if (error.equalsIgnoreCase("Sessione non valida")) {
                logout();
            } else {
                Toast.makeText(InvoiceDetailActivity.this, error, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
