/*
 * Edit screen for one line's forwarding: it takes the line that TransferAdapter left in
 * LruMemoryCache, hands it to TransferDetailViewModel and saves through the toolbar action button.
 * When the ViewModel reports the update complete it opens TransferActivity and finishes; errors
 * show as toasts, except the session error, which logs out.
 */
package com.zalteto.mobile.ui.transferdetail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.zalteto.mobile.R;
import com.zalteto.mobile.api.LruMemoryCache;
import com.zalteto.mobile.model.Line;
import com.zalteto.mobile.databinding.TransferDetailBinding;
import com.zalteto.mobile.ui.BaseActivity;
import com.zalteto.mobile.ui.transfer.TransferActivity;

public class TransferDetailActivity extends BaseActivity {

    TransferDetailViewModel transferDetailViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TransferDetailBinding transferDetailBinding = DataBindingUtil.setContentView(this, R.layout.activity_transfer_detail);
        setTitle(R.string.title_transfer_details);
        transferDetailBinding.setLifecycleOwner(this);

        transferDetailViewModel = ViewModelProviders.of(this).get(TransferDetailViewModel.class);
        transferDetailBinding.setTransferDetailViewModel(transferDetailViewModel);

        // Read on every create, including after rotation; a missing entry reaches setResource as
        // null, which publishes an error instead of failing.
        Line resource = LruMemoryCache.getInstance().getResourceCache().get("RESOURCE_TO_UPDATE");
        transferDetailViewModel.setResource(resource);


        // The save button lives in the included toolbar, so it is looked up there rather than
        // through a generated binding field.
        TextView btnAction = transferDetailBinding.toolbarInclude.findViewById(R.id.btn_action);
        btnAction.setText("Salva");
        btnAction.setVisibility(View.VISIBLE);
        btnAction.setOnClickListener(view -> {
            transferDetailViewModel.saveResource();

        });

        transferDetailViewModel.getUpdateComplete().observe(this, (updated) -> {
            // Only true navigates; the new TransferActivity builds its own ViewModel and so loads
            // its sites afresh.
            if (updated) {
                startActivity(new Intent(this, TransferActivity.class));
                finish();
            }
        });

        transferDetailViewModel.getError().observe(this, (error -> {
            transferDetailViewModel.isLoading.set(false);
            if (error.equalsIgnoreCase("Sessione non valida")) {
                logout();
                return;
            }
            Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
        }));

    }


}
