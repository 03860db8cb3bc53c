/*
 * Shows a dialog with the residual minutes, messages and internet from a list of plafonds passed
 * to newInstance. The list travels in the fragment's arguments and is read back in onCreateDialog,
 * where each plafond writes its residual into the text field for its type. A close button
 * dismisses the dialog, and the window's background is made transparent so only the layout's own
 * background shows.
 */
package com.zalteto.mobile.ui.home;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.zalteto.mobile.R;
import com.zalteto.mobile.model.Plafond;

import java.util.ArrayList;
import java.util.List;

public class PlafondDialog extends DialogFragment {

    /**
     * Key under which newInstance stores the list and onCreateDialog reads it back.
     */
    private static final String PLAFONDS_KEY = "plafonds";

    private List<Plafond> plafonds;


    /**
     * Copies the list into an ArrayList, which is Serializable, so that it can go into the Bundle;
     * each Plafond must be Serializable too. A null list is stored as null.
     */
    public static PlafondDialog newInstance(List<Plafond> plafonds) {
        PlafondDialog frag = new PlafondDialog();
        // A new Bundle is set first, so getArguments on the next line is never null.
        frag.setArguments(new Bundle());
        // Kept in the arguments, which a dialog recreated after rotation gets back.
        frag.getArguments().putSerializable(PLAFONDS_KEY, plafonds == null ? null : new ArrayList<>(plafonds));
        return frag;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Unchecked cast back to the list newInstance stored. It is null when newInstance was
        // given null.
        plafonds = (List<Plafond>) getArguments().getSerializable(PLAFONDS_KEY);

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getActivity());

        // Inflated with no parent, because the builder adds the view through setView.
        View dialogView = getActivity().getLayoutInflater().inflate(R.layout.dialog_dettaglio_estero, null);

        TextView internetText = dialogView.findViewById(R.id.text_internet);
        TextView callsText = dialogView.findViewById(R.id.text_chiamate);
        TextView smsText = dialogView.findViewById(R.id.text_sms);

        // A type missing from the list leaves its text as the layout set it. A type listed twice
        // shows the later plafond.
        if(plafonds != null && plafonds.size() > 0) {
            for (Plafond plafond : plafonds) {
                String unit = plafond.getUnit();
                switch (plafond.resolveType()) {
                    case MINUTES:
                        // The unit is cut to at most three characters, so "minutes" becomes "min"
                        // and "MB" stays "MB". The unit must be non-null.
                        callsText.setText(plafond.residual + " " + unit.substring(0, Math.min(unit.length(), 3)));
                        break;
                    case MESSAGES:
                        smsText.setText(plafond.residual + " " + unit.substring(0, Math.min(unit.length(), 3)));
                        break;
                    case INTERNET:
                        internetText.setText(plafond.residual + " " + unit.substring(0, Math.min(unit.length(), 3)));
                        break;
                }
            }
        }

        ImageButton closeButton = dialogView.findViewById(R.id.btn_close_dialog);
        closeButton.setOnClickListener(view1 -> {
            dismiss();
        });

        builder.setView(dialogView);

        Dialog dialog = builder.create();
        // Replaces the window's default dialog background, so only the inflated layout's shape is
        // visible.
        dialog.getWindow()
                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }
}
