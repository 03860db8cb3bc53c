/*
 * Binds invoices to list rows that show number, date and total. Tapping a row's clickable area
 * opens the detail screen, passing the document id under the key the detail activity reads. The
 * hosting activity replaces the package-visible dataset directly and then notifies the adapter, so
 * the item count and bindings follow whatever list is currently set.
 */
package com.zalteto.mobile.ui.invoices;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalteto.mobile.R;
import com.zalteto.mobile.model.Invoice;
import com.zalteto.mobile.ui.invoicedetail.InvoiceDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class InvoicesAdapter extends RecyclerView.Adapter<InvoicesAdapter.InvoiceViewHolder> {

    Context context;
    /**
     * Starts as an empty list, so the count is zero before any data arrives. Afterwards it holds
     * whichever whole list the activity last assigned.
     */
    List<Invoice> dataset;

    InvoicesAdapter(Context context) {
        this.context = context;
        dataset = new ArrayList<>(0);
    }

    @Override
    public void onBindViewHolder(@NonNull InvoiceViewHolder holder, int position) {

        Invoice invoiceItem = dataset.get(position);

        holder.invoiceNumber.setText(invoiceItem.getNumber());
        holder.invoiceDate.setText(invoiceItem.getDate());
        // The total's string form is followed directly by the euro sign, so a total printed as
        // 12.5 shows as "12.5€". No number formatting is applied.
        holder.invoicePrice.setText(invoiceItem.getTotal() + "€");

        // The listener is set again on every bind and captures this position's invoice. A recycled
        // row therefore opens the invoice it currently displays.
        holder.openInvoice.setOnClickListener(v -> {
            Intent openInvoiceIntent = new Intent(context, InvoiceDetailActivity.class);
            openInvoiceIntent.putExtra("INVOICE_ID", invoiceItem.getIdDocument());
            context.startActivity(openInvoiceIntent);
        });
    }

    @NonNull
    @Override
    public InvoiceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed for layout parameters but not attached to, because RecyclerView
        // attaches the rows itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.invoice_list_item, parent, false);
        return new InvoiceViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return dataset.size();
    }

    class InvoiceViewHolder extends RecyclerView.ViewHolder {

        TextView invoiceNumber, invoiceDate, invoicePrice;
        View openInvoice;

        InvoiceViewHolder(View itemView) {
            super(itemView);
            invoiceNumber = itemView.findViewById(R.id.invoice_number);
            invoiceDate = itemView.findViewById(R.id.invoice_date);
            invoicePrice = itemView.findViewById(R.id.invoice_price);
            openInvoice = itemView.findViewById(R.id.invoice_list_item_clickable_area);
        }
    }
}
