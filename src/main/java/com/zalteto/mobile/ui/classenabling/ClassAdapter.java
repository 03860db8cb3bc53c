/*
 * Binds each RadioClassMapper to a row showing its number and a radio group preselected from the
 * item. When the user picks another radio, the item turns the checked id into a class name. The
 * adapter then forwards the number and that class to the hosting activity. The activity replaces
 * the list by assigning dataset and notifying the adapter.
 */
package com.zalteto.mobile.ui.classenabling;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalteto.mobile.R;
import com.zalteto.mobile.model.RadioClassMapper;

import java.util.ArrayList;
import java.util.List;

public class ClassAdapter extends RecyclerView.Adapter<ClassAdapter.ClassViewHolder> {
    List<RadioClassMapper> dataset;
    private Context context;

    /**
     * The context must be a ClassActivity, because the radio listener casts it to forward changes;
     * the list stays empty until the activity assigns data.
     */
    ClassAdapter(Context context) {
        this.context = context;
        dataset = new ArrayList<>(0);
    }

    @Override
    public void onBindViewHolder(@NonNull ClassViewHolder holder, int position) {
        RadioClassMapper item = dataset.get(position);
        holder.number.setText(item.getNumber());
        // The previous row's listener goes first, so checking this row's class can't reach it.
        holder.classRadioGroup.setOnCheckedChangeListener(null);
        holder.classRadioGroup.check(item.getRadioId());
        // The listener captures the item for this position, so a recycled holder reports changes
        // for the row it is currently bound to.
        holder.classRadioGroup.setOnCheckedChangeListener((radioGroup, id) -> {
            String enablingClass = item.getClassName(id);
            ((ClassActivity)context).setClassEnabling(item.getNumber(), enablingClass);
        });
    }

    @NonNull
    @Override
    public ClassViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.class_item, parent, false);
        return new ClassViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return dataset.size();
    }

    public class ClassViewHolder extends RecyclerView.ViewHolder {
        TextView number;
        RadioGroup classRadioGroup;

        public ClassViewHolder(@NonNull View itemView) {
            super(itemView);
            number = itemView.findViewById(R.id.class_text_number);
            classRadioGroup = itemView.findViewById(R.id.class_type_radio_group);
        }
    }
}
