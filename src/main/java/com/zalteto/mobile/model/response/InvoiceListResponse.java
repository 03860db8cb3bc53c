/*
 * Invoice list response that can split its invoices by billing center. The distinct centers are
 * computed once and cached in billingCenters, which getInvoicesByCenter fills on demand.
 */
package com.zalteto.mobile.model.response;

import com.zalteto.mobile.model.Invoice;

import java.util.ArrayList;
import java.util.List;

public class InvoiceListResponse extends BaseResponse {

    public List<Invoice> invoices;

    /**
     * Filled once by getBillingCenters; it is not rebuilt if invoices changes after filling.
     */
    private List<String> billingCenters = new ArrayList<>();

    /**
     * Returns an empty list when invoices is null or when the center is not among the known
     * centers; otherwise returns the invoices whose center equals it, in list order.
     */
    public List<Invoice> getInvoicesByCenter(String center) {
        if (billingCenters.size() == 0)
            getBillingCenters();

        List<Invoice> resultList = new ArrayList<>();
        if (invoices == null)
            return resultList;

        for (Invoice invoice : invoices) {
            if (billingCenters.contains(center)) {
                if (invoice.getBillingCenter().equals(center))
                    resultList.add(invoice);
            }
        }

        return resultList;
    }

    /**
     * Distinct centers in order of first appearance, e.g. invoices from X, Y, X give [X, Y]. While
     * invoices is null the empty list is returned and a later call tries again; the returned list
     * is the cache itself.
     */
    public List<String> getBillingCenters() {
        if (billingCenters.size() == 0) {
            if (invoices == null)
                return billingCenters;

            for (Invoice invoice : invoices) {
                String centerName = invoice.getBillingCenter();
                if (billingCenters.contains(centerName))
                    continue;
                billingCenters.add(centerName);
            }
        }
        return billingCenters;
    }
}
