/*
 * Shows the dashboard's action tiles, each with an icon, title and description, and opens the
 * tile's destination activity when its container is tapped. HomeActivity creates the adapter with
 * an empty list and later swaps in the action items from its view model.
 */
package com.zalteto.mobile.ui.home;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalteto.mobile.R;
import com.zalteto.mobile.api.PreferenceStorage;
import com.zalteto.mobile.model.callback.DashboardActions;
import com.zalteto.mobile.ui.webview.AssistenzaWebViewActivity;

import java.util.List;

public class ActionAdapter extends RecyclerView.Adapter<ActionAdapter.ActionViewHolder> {

    Context context;
    List<DashboardActions.ActionItem> dataset;

    /**
     * The list is stored as given and getItemCount reads its size, so it must not be null.
     */
    ActionAdapter(Context context, List<DashboardActions.ActionItem> data) {
        this.context = context;
        dataset = data;
    }

    @Override
    public void onBindViewHolder(@NonNull ActionAdapter.ActionViewHolder holder, int position) {
        DashboardActions.ActionItem actionItem = dataset.get(position);
        holder.icon.setImageResource(actionItem.icon);
        holder.title.setText(actionItem.title);
        holder.description.setText(actionItem.description);

        // The destination class comes from the item. Only the assistance web view is blocked for
        // accounts without identity, which get a short toast and no navigation; every other
        // destination opens normally.
        holder.actionContainer.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.setClass(context, actionItem.actionDestination);
            if (actionItem.actionDestination == AssistenzaWebViewActivity.class && PreferenceStorage.getInstance().isNoIdentityAccount()) {
                Toast.makeText(context, "Servizio non disponibile per questo account", Toast.LENGTH_SHORT).show();
                return;
            }
            context.startActivity(intent);
        });
    }

    @NonNull
    @Override
    public ActionAdapter.ActionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.home_action_item, parent, false);
        return new ActionViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return dataset.size();
    }

    public class ActionViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView description;
        ImageView icon;
        ImageButton arrow;
        ConstraintLayout actionContainer;

        /**
         * Views are looked up once per holder, so binding only sets content and the click
         * listener.
         */
        public ActionViewHolder(@NonNull View view) {
            super(view);
            title = view.findViewById(R.id.title);
            description = view.findViewById(R.id.description);
            icon = view.findViewById(R.id.icon);
            arrow = view.findViewById(R.id.button_go_to_details);
            actionContainer = view.findViewById(R.id.constraintLayout);
        }
    }
}
