/*
 * Binds a list of pairs into a RecyclerView. getItemViewType checks each entry's first value to
 * choose a loader row or a number row, onCreateViewHolder inflates the matching holder, and
 * onBindViewHolder fills number rows from the second value. The dataset field is package-visible
 * and is not replaced or announced by any method here, so whoever changes it must also notify the
 * adapter, as RecyclerView requires. Each number row holds the same chart layout three times, and
 * each copy's views are found through its own container.
 */
package com.zalteto.mobile.ui.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.util.Pair;

import com.zalteto.mobile.App;
import com.zalteto.mobile.R;
import com.zalteto.mobile.model.Plafond;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists one row per dataset entry. An entry whose first text equals HomeViewModel.POSITION_LOADER
 * becomes a loader row (view type 1). Every other entry becomes a number row with up to three
 * usage charts.
 */
public class AllNumbersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Each Pair holds a number, or the loader marker, as first and that number's plafond list as
     * second. The raw Pair type means nothing checks the element types, so the cast in
     * onBindViewHolder is what enforces them. The list starts empty, so getItemCount returns 0
     * until data is set.
     */
    List<Pair> dataset = new ArrayList<>(0);

    private Context context;

    public AllNumbersAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return dataset.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        // Type 1 comes from getItemViewType for the loader marker. Any other value, including 0,
        // gets a number row.
        if(viewType == 1){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.all_numbers_loader, parent, false);
            viewHolder = new LoaderViewHolder(view);
        }else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.all_numbers_item, parent, false);
            viewHolder = new NumberViewHolder(view);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Loader rows have nothing to bind. Checking the holder's type first also stops the
        // NumberViewHolder cast below from failing on a LoaderViewHolder.
        if(holder.getItemViewType() == 1 ) return;

        // Unchecked cast: second must hold a List<Plafond>. When it is null the row shows the number
        // alone.
        List<Plafond> plafonds = (List<Plafond>) dataset.get(position).second;
        NumberViewHolder numberHolder = (NumberViewHolder) holder;

        // first is shown through toString, so a String number such as "3331234567" appears
        // unchanged.
        String number = dataset.get(position).first.toString();

        numberHolder.number.setText(number);
        // A recycled row hides the charts of the number it showed before.
        numberHolder.chartContainerCalls.setVisibility(View.GONE);
        numberHolder.chartContainerMessages.setVisibility(View.GONE);
        numberHolder.chartContainerInternet.setVisibility(View.GONE);
        if(plafonds == null) return;

        // Each plafond fills the chart of its own type. A type listed twice ends with the later
        // values, and a type not listed stays hidden.
        for (Plafond plafond : plafonds) {
            switch (plafond.resolveType()){
                case MINUTES:
                    numberHolder.callsChart.setProgressDrawable(
                            App.getApp().getResources().getDrawable(R.drawable.circular_progress_bar_red));
                    // The threshold value goes to the bar as it is. ProgressBar clamps it to the
                    // bar's own min and max.
                    numberHolder.callsChart.setProgress(plafond.getThresholdValue());
                    numberHolder.chartContainerCalls.setVisibility(View.VISIBLE);
                    numberHolder.callsUsed.setText(plafond.used);
                    // The unit text is fixed here rather than read from the plafond; a total of
                    // 300 shows as "300 min".
                    numberHolder.callsTotal.setText(plafond.total + " min");
                    break;
                case MESSAGES:
                    numberHolder.messagesChart.setProgressDrawable(
                            App.getApp().getResources().getDrawable(R.drawable.circular_progress_bar_green));
                    numberHolder.messagesChart.setProgress(plafond.getThresholdValue());
                    numberHolder.chartContainerMessages.setVisibility(View.VISIBLE);
                    numberHolder.messagesUsed.setText(plafond.used);
                    // A total of 100 shows as "100 SMS".
                    numberHolder.messagesTotal.setText(plafond.total + " SMS");
                    break;
                case INTERNET:
                    numberHolder.internetChart.setProgressDrawable(
                            App.getApp().getResources().getDrawable(R.drawable.circular_progress_bar_blue));
                    numberHolder.internetChart.setProgress(plafond.getThresholdValue());
                    numberHolder.chartContainerInternet.setVisibility(View.VISIBLE);
                    numberHolder.internetUsed.setText(plafond.used);
                    // A total of 2048 shows as "2048 MB".
                    numberHolder.internetTotal.setText(plafond.total + " MB");
                    break;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        super.getItemViewType(position);
        // Entries with a null first would throw here, so every entry needs a non-null first.
        if(dataset.get(position).first.toString().equals(HomeViewModel.POSITION_LOADER)){
            // 1 marks the loader row, and both onCreateViewHolder and onBindViewHolder test for
            // it. Every other entry gets 0.
            return  1;
        }else{
            return  0;
        }
    }

    /**
     * The three charts share the inner ids circular_chart, text_used and text_total_value.
     * Searching from itemView would return the first match each time, so each lookup starts from
     * the chart's own container.
     */
    class NumberViewHolder extends RecyclerView.ViewHolder {

        TextView number;
        View chartContainerInternet;
        ProgressBar internetChart;
        TextView internetUsed;
        TextView internetTotal;

        View chartContainerCalls;
        ProgressBar callsChart;
        TextView callsUsed;
        TextView callsTotal;

        View chartContainerMessages;
        ProgressBar messagesChart;
        TextView messagesUsed;
        TextView messagesTotal;

        NumberViewHolder(@NonNull View itemView) {
            super(itemView);

            // The number text sits outside the chart containers, so it is found from the row
            // itself.
            number = itemView.findViewById(R.id.class_text_number);
            chartContainerInternet = itemView.findViewById(R.id.internet_chart);
            internetChart = chartContainerInternet.findViewById(R.id.circular_chart);
            internetUsed = chartContainerInternet.findViewById(R.id.text_used);
            internetTotal = chartContainerInternet.findViewById(R.id.text_total_value);
            chartContainerCalls = itemView.findViewById(R.id.calls_chart);
            callsChart = chartContainerCalls.findViewById(R.id.circular_chart);
            callsUsed = chartContainerCalls.findViewById(R.id.text_used);
            callsTotal = chartContainerCalls.findViewById(R.id.text_total_value);
            chartContainerMessages = itemView.findViewById(R.id.messages_chart);
            messagesChart = chartContainerMessages.findViewById(R.id.circular_chart);
            messagesUsed = chartContainerMessages.findViewById(R.id.text_used);
            messagesTotal = chartContainerMessages.findViewById(R.id.text_total_value);

        }
    }

    /**
     * Holds no views of its own. The loader layout is only displayed and never bound.
     */
    class LoaderViewHolder extends RecyclerView.ViewHolder {

        public LoaderViewHolder(@NonNull View itemView) {
            super(itemView);

        }
    }
}
