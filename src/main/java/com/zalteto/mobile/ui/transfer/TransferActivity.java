/*
 * Hosts the call-forwarding screen: a site spinner and a single-column list of lines, both fed by
 * LiveData from TransferViewModel. The ViewModel starts loading sites when it is created, and each
 * observer here clears the loading flag when a result, an empty result or an error arrives. Rows
 * call back into cancelTransfer, which hands the line to the ViewModel; the ViewModel then reloads
 * the same site's lines.
 */
package com.zalteto.mobile.ui.transfer;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.zalteto.mobile.R;
import com.zalteto.mobile.model.Line;
import com.zalteto.mobile.databinding.TransferBindingBase;
import com.zalteto.mobile.ui.BaseActivity;
import com.zalteto.mobile.ui.home.HomeActivity;

import java.util.ArrayList;

public class TransferActivity extends BaseActivity {

    TransferViewModel transferViewModel;

    /**
     * Back goes to a new HomeActivity and closes this screen, instead of returning to whatever
     * launched it.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TransferBindingBase transferBinding = DataBindingUtil.setContentView(this, R.layout.activity_transfer);
        setTitle(R.string.title_transfer);
        transferBinding.setLifecycleOwner(this);


        transferViewModel = ViewModelProviders.of(this).get(TransferViewModel.class);
        transferBinding.setTransferViewModel(transferViewModel);


        // Starts empty; the sites observer fills it, so the spinner has no entries until site
        // names arrive.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.spinner_item, new ArrayList<>(0));
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        transferBinding.spinnerSites.setAdapter(adapter);


        transferViewModel.getSitesList().observe(this, list -> {

            transferViewModel.isLoading.set(false);
            // An empty site list leaves the spinner as it was and only shows the toast.
            if (list.size() == 0) {
                Toast.makeText(this, "Servizio non disponibile per questo account", Toast.LENGTH_SHORT).show();
                return;
            }
            // Spinner data
            adapter.clear();
            adapter.addAll(list);
            adapter.notifyDataSetChanged();
        });



        TransferAdapter adapterGrid = new TransferAdapter(this);


        // A span count of 1 makes the grid a plain vertical list.
        transferBinding.transferGrid.setLayoutManager(new GridLayoutManager(this, 1));
        transferBinding.transferGrid.setAdapter(adapterGrid);



        transferViewModel.getCurrentSiteResources().observe(this, resources -> {
            transferViewModel.isLoading.set(false);
            if (resources == null) {
                Toast.makeText(this, "Servizio non disponibile per questo account", Toast.LENGTH_SHORT).show();
                return;
            }

            // The adapter's dataset reference is replaced outright, not copied into.
            adapterGrid.dataset = resources;
            adapterGrid.notifyDataSetChanged(); //you have to call the notifyDataSetChanged() method to refresh your adapter and load the latest updated list to your recyclerview
        });

        transferViewModel.getError().observe(this, (error -> {
            transferViewModel.isLoading.set(false);
            // The session error, matched ignoring case, logs the user out instead of showing a
            // toast.
            if (error.equalsIgnoreCase("Sessione non valida")) {
                logout();
                return;
            }
            Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
        }));

    }

    /**
     * Called from TransferAdapter's confirm dialog, which casts its context to this activity.
     */
    public void cancelTransfer(Line resource) {
        transferViewModel.cancelTransfer(resource);
    }
}
