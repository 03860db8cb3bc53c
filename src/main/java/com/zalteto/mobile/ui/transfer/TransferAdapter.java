/*
 * Binds each Line into a transfer_item row: the source number, the active forwarding target and
 * summary, an error notice, a switch and an edit button. The switch and edit button are wired only
 * for lines without a forwarding error: the switch asks for confirmation and, on yes, calls
 * TransferActivity.cancelTransfer; the edit button puts the line in LruMemoryCache under
 * RESOURCE_TO_UPDATE and opens TransferDetailActivity, which reads it back from the same key.
 * TransferActivity replaces dataset and notifies the adapter when the selected site's lines
 * arrive.
 */
package com.zalteto.mobile.ui.transfer;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalteto.mobile.R;
import com.zalteto.mobile.api.LruMemoryCache;
import com.zalteto.mobile.model.Line;
import com.zalteto.mobile.ui.transferdetail.TransferDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class TransferAdapter extends RecyclerView.Adapter<TransferAdapter.TransferViewHolder> {

    /**
     * Starts as an empty list so getItemCount is 0 before the first load; TransferActivity assigns
     * a new list directly.
     */
    List<Line> dataset;
    /**
     * Must be a TransferActivity: the confirm dialog casts it to call cancelTransfer, and it also
     * backs the dialog and the detail launch.
     */
    Context context;

    TransferAdapter(Context context) {
        this.context = context;
        dataset = new ArrayList<>(0);
    }

    @Override
    public TransferAdapter.TransferViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.transfer_item, parent, false);
        TransferAdapter.TransferViewHolder vh = new TransferAdapter.TransferViewHolder(v);
        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(TransferAdapter.TransferViewHolder holder, int position) {
        // - get element from your dataset at this position
        final Line line = dataset.get(position);

        // Each visual state is set in both branches, so a recycled row does not keep the previous
        // line's background, arrow or error notice.
        holder.errorText.setVisibility(line.hasForwardingError() ? View.VISIBLE : View.GONE);
        holder.container.setBackgroundResource(line.hasActiveForwarding() ? R.drawable.round_corners_background_blue_border : R.drawable.round_corners_background);
        holder.arrow.setVisibility(line.hasActiveForwarding() ? View.VISIBLE : View.GONE);
        holder.numberFrom.setText(line.getNumber());

        holder.numberTo.setText(line.getActiveForwardingNumber());
        holder.transferType.setText(line.getForwardingSummary());

        // Enabled and checked use the same test: on only for an active forwarding with no error.
        // Example: an active line in error gives a disabled, unchecked switch.
        holder.transferActiveSwitch.setEnabled(line.hasActiveForwarding() && !line.hasForwardingError());
        holder.transferActiveSwitch.setChecked(line.hasActiveForwarding() && !line.hasForwardingError());

        if (!line.hasForwardingError()) {

            // Tapping flips the switch before the dialog opens, so both buttons set its state
            // explicitly: yes leaves it off after starting the cancel, no turns it back on.
            holder.transferActiveSwitch.setOnClickListener(view -> {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);

                builder.setMessage(R.string.transfer_cancel_confirm_message);
                builder.setPositiveButton(R.string.transfer_cancel_yes, (dialog, whichButton) -> {
                    ((TransferActivity) context).cancelTransfer(line);
                    holder.transferActiveSwitch.setChecked(false);
                    dialog.dismiss();
                });

                builder.setNegativeButton(R.string.transfer_cancel_no, (dialog, whichButton) -> {
                    holder.transferActiveSwitch.setChecked(true);
                    dialog.dismiss();
                });

                builder.setTitle(R.string.transfer_cancel_confirm_title);
                builder.create().show();
            });

            holder.buttonEditConfig.setVisibility(View.VISIBLE);
            holder.buttonEditConfig.setText(line.hasActiveForwarding() ? R.string.transfer_edit : R.string.transfer_enable);
            holder.buttonEditConfig.setOnClickListener(view -> {

                // The cache entry is the hand-off to the detail screen; a later tap on another row
                // overwrites it.
                LruMemoryCache.getInstance().getResourceCache().put("RESOURCE_TO_UPDATE", line);

                Intent intent = new Intent(context, TransferDetailActivity.class);
                context.startActivity(intent);
            });

        } else {
            // Lines in error get no edit button, so they can't be opened for editing from this
            // list.
            holder.buttonEditConfig.setVisibility(View.GONE);
        }
    }

    // <--- Return the size of your data set
    @Override
    public int getItemCount() {
        return dataset.size();
    }

    class TransferViewHolder extends RecyclerView.ViewHolder {
        TextView numberFrom;
        TextView numberTo;
        TextView transferType;

        TextView buttonEditConfig;
        Switch transferActiveSwitch;
        ConstraintLayout container;
        ImageView arrow;

        TextView errorText;

        TransferViewHolder(View view) {
            super(view);
            container = view.findViewById(R.id.constraintLayout);
            arrow = view.findViewById(R.id.arrow_image);
            numberFrom = view.findViewById(R.id.transfer_from);
            numberTo = view.findViewById(R.id.transfer_to);
            transferType = view.findViewById(R.id.transfer_type);
            transferActiveSwitch = view.findViewById(R.id.switch_transfer);
            buttonEditConfig = view.findViewById(R.id.edit_button);
            errorText = view.findViewById(R.id.text_error_data);
        }
    }


}
