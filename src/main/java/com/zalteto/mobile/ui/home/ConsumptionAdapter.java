/*
 * Shows one consumption card for each plafond in the list given to the constructor. Each card's
 * icon, chart colour, label and unit come from the plafond's resolved type. The list is kept by
 * reference and not copied, so changes the caller makes to it appear only after the caller
 * notifies the adapter. Every card uses one layout, so the adapter has a single view type.
 */
package com.zalteto.mobile.ui.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalteto.mobile.App;
import com.zalteto.mobile.R;
import com.zalteto.mobile.model.Plafond;

import java.util.List;

public class ConsumptionAdapter extends RecyclerView.Adapter<ConsumptionAdapter.ConsumptionViewHolder> {

    /**
     * The caller's list, kept by reference; it must not be null, since getItemCount calls size on
     * it.
     */
    List<Plafond> dataset;

    ConsumptionAdapter(List<Plafond> plafondList) {
        this.dataset = plafondList;
    }

    @Override
    public void onBindViewHolder(@NonNull ConsumptionViewHolder holder, int position) {
        Plafond plafond = this.dataset.get(position);

        // Both stay 0 if resolveType returns a type that no case below handles.
        int icon = 0;
        int drawable = 0;

        switch (plafond.resolveType()){
            case MINUTES:
                icon = R.drawable.ic_phone;
                drawable = R.drawable.circular_progress_bar_red;
                break;
            case MESSAGES:
                icon = R.drawable.ic_messages;
                drawable = R.drawable.circular_progress_bar_green;
                break;
            case INTERNET:
                icon = R.drawable.ic_internet;
                drawable = R.drawable.circular_progress_bar_blue;
                break;
        }

        // The layout may have no type_logo view, in which case findViewById returned null and the
        // icon is skipped.
        if(holder.icon != null)
            holder.icon.setImageResource(icon);
        // resolveType is called a second time here; the label comes from the resolved type itself.
        holder.type.setText(plafond.resolveType().categoryStringResource);
        holder.consumed.setText(plafond.used);
        // Built as "/ total unit", so a total of 500 with unit "MB" reads "/ 500 MB" after the
        // consumed value.
        holder.total.setText("/ " + plafond.total + " " + plafond.getUnit());
        // Appending "" turns the number into text, so setText shows 42 as "42" and does not treat
        // it as a resource id.
        holder.percentage.setText(plafond.getThresholdValue() + "");
        // The drawable is set on every bind, because a recycled holder may still carry another
        // type's colour.
        holder.circularChart.setProgressDrawable(
                App.getApp().getResources().getDrawable(drawable));
        holder.circularChart.setProgress(plafond.getThresholdValue());
    }

    @NonNull
    @Override
    public ConsumptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.consumption_item, parent, false);
        ConsumptionViewHolder viewHolder = new ConsumptionViewHolder(view);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return dataset.size();
    }

    /**
     * Views of one card. The percentage text and the bar are found inside the chart container, not
     * from the row.
     */
    class ConsumptionViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView total;
        TextView consumed;
        TextView type;
        View chartContainer;
        ProgressBar circularChart;
        TextView percentage;

        ConsumptionViewHolder(View itemView) {
            super(itemView);

            icon = itemView.findViewById(R.id.type_logo);
            total = itemView.findViewById(R.id.text_value);
            consumed = itemView.findViewById(R.id.text_consumed);
            type = itemView.findViewById(R.id.text_type);
            chartContainer = itemView.findViewById(R.id.chart);
            circularChart = chartContainer.findViewById(R.id.circular_chart);
            percentage = chartContainer.findViewById(R.id.text_percentage_value);
        }
    }
}
