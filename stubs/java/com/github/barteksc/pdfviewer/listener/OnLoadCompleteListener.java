// Stand-in for the PDF view's load listener (com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener),
// which no registry here serves. Written from the project's caller (InvoiceDetailActivity).
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {

    void loadComplete(int nbPages);
}
