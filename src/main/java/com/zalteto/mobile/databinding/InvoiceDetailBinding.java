/*
 * Keeps the invoice detail screen's views (a PDF viewer, a loader, its container and an included
 * view) together with a view model field that subclasses fill in through the abstract setter.
 */
package com.zalteto.mobile.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zalteto.mobile.ui.invoicedetail.InvoiceDetailViewModel;
import com.github.barteksc.pdfviewer.PDFView;

public abstract class InvoiceDetailBinding extends ViewDataBinding {
    public final View include2;
    public final View loader;
    public final ConstraintLayout loaderContainer;
    public final PDFView pdfView;
    /**
     * Protected so subclasses can store the model; it stays null until something assigns it.
     */
    protected InvoiceDetailViewModel mInvoicesDetailViewModel;

    /**
     * Hands the binding component, root and local field count to ViewDataBinding, then keeps the
     * four views in final fields.
     */
    protected InvoiceDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   View include2, View loader,
                                   ConstraintLayout loaderContainer, PDFView pdfView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.include2 = include2;
        this.loader = loader;
        this.loaderContainer = loaderContainer;
        this.pdfView = pdfView;
    }

    public abstract void setInvoicesDetailViewModel(InvoiceDetailViewModel invoicesDetailViewModel);
}
