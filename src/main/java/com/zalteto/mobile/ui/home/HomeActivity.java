/*
 * Dashboard screen that binds HomeViewModel to the layout. It fills account and number spinners
 * from the user profile, shows credit and totals, and builds per-type consumption charts, a paged
 * list of all numbers and a grid of action tiles. Each LiveData observer updates its own part and,
 * once firstLoad is false, clears the shared loading flag. When the last row scrolls into view, a
 * loader row is appended and more numbers are requested; the next response or an error removes it.
 */
package com.zalteto.mobile.ui.home;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.util.Pair;

import com.zalteto.mobile.R;
import com.zalteto.mobile.api.PreferenceStorage;
import com.zalteto.mobile.model.Plafond;
import com.zalteto.mobile.model.callback.DashboardActions;
import com.zalteto.mobile.databinding.HomeBinding;
import com.zalteto.mobile.ui.BaseActivity;
import com.zalteto.mobile.ui.webview.RicaricaWebViewActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HomeActivity extends BaseActivity {

    HomeViewModel homeViewModel;

    @Override
    public void onBackPressed() {
        // Back sends the user to the device home screen instead of closing the dashboard.
        Intent mainIntent = new Intent(Intent.ACTION_MAIN);
        mainIntent.addCategory(Intent.CATEGORY_HOME);
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(mainIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HomeBinding homeBinding = DataBindingUtil.setContentView(this, R.layout.activity_home);
        homeBinding.setLifecycleOwner(this);
        homeViewModel = ViewModelProviders.of(this).get(HomeViewModel.class);
        // The activity itself is the binding's click handler, so the layout calls goToRicarica and
        // showDettagliEsteroDialog.
        homeBinding.setClickHandlers(this);

        homeBinding.setHomeViewModel(homeViewModel);
        boolean isTablet = getResources().getBoolean(R.bool.is_tablet);
        ArrayAdapter<String> accountIdsAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, new ArrayList<>(0));
        accountIdsAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        homeBinding.spinnerAccount.setAdapter(accountIdsAdapter);
        ArrayAdapter<String> numbersAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, new ArrayList<>(0));
        numbersAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        homeBinding.spinnerNumber.setAdapter(numbersAdapter);
        homeViewModel.getUser().observe(this, userProfile -> {
            // While firstLoad is true the loading flag is left unchanged; every observer below
            // repeats this same check.
            if(!homeViewModel.firstLoad)
                homeViewModel.isLoading.setValue(false);
            if (userProfile == null) {
                Toast.makeText(this, "Dati non troavti", Toast.LENGTH_SHORT).show();
                return;
            }
            homeBinding.lastUpdate.setText(userProfile.getLastLoginDate());
            // Add List of account Ids
            accountIdsAdapter.clear();
            // Both spinners are rebuilt on each profile emission. The first account is selected
            // only when nothing is selected yet and the profile has at least one account.
            accountIdsAdapter.addAll(userProfile.getAccountIds());
            accountIdsAdapter.notifyDataSetChanged();
            // Select first account id by default
            if (homeBinding.spinnerAccount.getSelectedItemPosition() == AdapterView.INVALID_POSITION && userProfile.getAccountIds().size() > 0)
                homeBinding.spinnerAccount.setSelection(0);

            numbersAdapter.clear();
            // The number spinner lists the selected account's numbers plus a final "Tutti" entry,
            // so two numbers give three choices; with no selected account it stays empty.
            if (homeBinding.spinnerAccount.getSelectedItem() != null) {
                String account = homeBinding.spinnerAccount.getSelectedItem().toString();
                numbersAdapter.addAll(userProfile.getNumbersOfAccount(account));
                numbersAdapter.add("Tutti");
            }
            numbersAdapter.notifyDataSetChanged();
        });
        homeViewModel.getConsumption().observe(this, consumption -> {
            if (consumption == null)
                return;
            // A missing balance shows " -- ", otherwise the value followed by a euro sign; missing
            // voice, data and SMS totals show "0".
            homeBinding.residualCredit.setText(consumption.getBalance() == null ? " -- " : consumption.getBalance() + "€");
            homeBinding.extra1.setText(consumption.getTotalVoice() == null ? "0" : consumption.getTotalVoice());
            homeBinding.extra2.setText(consumption.getTotalData() == null ? "0" : consumption.getTotalData());
            homeBinding.extra3.setText(consumption.getTotalSms() == null ? "0" : consumption.getTotalSms());
        });

        AllNumbersAdapter allNumbersAdapter = new AllNumbersAdapter(this);
        GridLayoutManager manager = new GridLayoutManager(this, 1);
        homeBinding.allNumbersGrid.setLayoutManager(manager);
        homeBinding.allNumbersGrid.setAdapter(allNumbersAdapter);
        // Loads more numbers once the last item of the list becomes visible
        NestedScrollView.OnScrollChangeListener scrollListener = (v, l, t, oldl, oldt) -> {
            // The listener returns early at the very top, when the all-numbers section is hidden,
            // when every number is loaded, or while a page is already loading.
            if(t == 0) {
                // scroll top case
                return;
            }
            if(!homeViewModel.showAllNumbers.get()) return;
            if (homeViewModel.areAllNumbersLoaded || homeViewModel.isLoadingAllNumbers.get())
                return;
            GridLayoutManager layoutManager = (GridLayoutManager) homeBinding.allNumbersGrid.getLayoutManager();
            // The last visible row's global visible rectangle is tested against a rectangle the
            // size of the container starting at 0,0. A row that isn't laid out yields no view, and
            // the listener stops here.
            View lastView = layoutManager.findViewByPosition(layoutManager.findLastVisibleItemPosition());
            if (lastView == null) return;
            Rect containerRect = new Rect();
            Rect lastViewRect = new Rect();
            lastView.getGlobalVisibleRect(lastViewRect);
            containerRect.set(0, 0, homeBinding.homeContainerLayout.getWidth(), homeBinding.homeContainerLayout.getHeight());
            if (lastViewRect.intersect(containerRect)) {
                // This placeholder row disappears when the next response replaces the whole
                // dataset, or when the page fails.
                allNumbersAdapter.dataset.add(new Pair<>(HomeViewModel.POSITION_LOADER, true));
                allNumbersAdapter.notifyItemInserted(allNumbersAdapter.dataset.size() - 1);
                // The loader row is inserted before the request, so it appears at once.
                homeViewModel.loadAllNumbers(5);
            }
        };
        homeBinding.scrollView.setOnScrollChangeListener(scrollListener);
        homeViewModel.getAllPlafond().observe(this, response -> {
            if(!homeViewModel.firstLoad)
                homeViewModel.isLoading.setValue(false);
            // Plafond responses are ignored while the consumption section is disabled; the loading
            // flag is still cleared first.
            if (!homeViewModel.isInfoconsumiEnabled.get())
                return;
            if (response == null)
                return;
            boolean loadMoreCase = false;
            // A non-empty list means a later page. The grid's scroll state is saved, the dataset
            // is replaced by the full response, and the state is restored so the list keeps its
            // position.
            if (allNumbersAdapter.dataset.size() > 0) {
                loadMoreCase = true;
                homeViewModel.allNumbersListState 
                        = homeBinding.allNumbersGrid.getLayoutManager().onSaveInstanceState();
            }
            allNumbersAdapter.dataset = response;
            allNumbersAdapter.notifyDataSetChanged();
            if (loadMoreCase) {
                homeBinding.allNumbersGrid.getLayoutManager().onRestoreInstanceState(homeViewModel.allNumbersListState);
            }
        });

        LiveData<Map<String, List<Plafond>>> plafondLiveData = homeViewModel.getUsimPlafond();
        plafondLiveData.observe(this, response -> {
            if(!homeViewModel.firstLoad)
                homeViewModel.isLoading.setValue(false);
            if (!homeViewModel.isInfoconsumiEnabled.get())
                return;
            if (response == null) return;
            // Chart groups are rebuilt from scratch each time, one inflated container per plafond
            // type. Null keys, null or empty lists and the "FUP" key in any case are skipped.
            homeBinding.chartsContainerVertical.removeAllViews();
            for (Map.Entry<String, List<Plafond>> entry : response.entrySet()) {
                if (entry.getKey() == null || entry.getValue() == null || entry.getValue().size() == 0)
                    continue;
                if (entry.getKey().equalsIgnoreCase("FUP")) continue;
                ConsumptionAdapter consumptionAdapter = new ConsumptionAdapter(new ArrayList<>(0));
                consumptionAdapter.dataset = entry.getValue();
                View view = getLayoutInflater().inflate(R.layout.chart_item_container, null);
                RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
                // Tablets lay out three charts per row and phones one; the action grid below uses
                // three and two columns.
                recyclerView.setLayoutManager(new GridLayoutManager(this, isTablet ? 3 : 1));
                recyclerView.setAdapter(consumptionAdapter);
                TextView chartName = view.findViewById(R.id.chart_group_name);
                chartName.setText(Plafond.describePlafondCode(entry.getKey()));
                homeBinding.chartsContainerVertical.addView(view);
            }
        });

        // action adapter
        ActionAdapter adapter = new ActionAdapter(this, new ArrayList<>(0));
        homeBinding.actionsGrid.setLayoutManager(new GridLayoutManager(this, isTablet ? 3 : 2));
        homeBinding.actionsGrid.setAdapter(adapter);
        LiveData<List<DashboardActions.ActionItem>> actionsLiveData = homeViewModel.getActions();
        actionsLiveData.observe(this, actionItems -> {
            if(!homeViewModel.firstLoad)
                homeViewModel.isLoading.setValue(false);
            if (actionItems == null) return;
            // The adapter takes the emitted list itself as its dataset.
            adapter.dataset = actionItems;
            adapter.notifyDataSetChanged();
        });
        homeViewModel.getError().observe(this, error -> {
            if(!homeViewModel.firstLoad)
                homeViewModel.isLoading.setValue(false);
            // A page that failed takes its loading row away, so a later scroll can ask again.
            int last = allNumbersAdapter.dataset.size() - 1;
            // View type 1 marks the loader row; only a trailing loader row is removed.
            if (last >= 0 && allNumbersAdapter.getItemViewType(last) == 1) {
                allNumbersAdapter.dataset.remove(last);
                allNumbersAdapter.notifyItemRemoved(last);
            }
            // An invalid-session error logs out instead of showing a toast; the check ignores
            // case.
            if (error.equalsIgnoreCase("Sessione non valida")) {
                logout();
                return;
            }
            Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
        });
    }

    public void goToRicarica(View view) {
        // Accounts without identity get a toast instead of the Ricarica web view.
        if (PreferenceStorage.getInstance().isNoIdentityAccount()) {
            Toast.makeText(this, "Servizio non disponibile per questo account", Toast.LENGTH_SHORT).show();
            return;
        }
        startActivity(new Intent(this, RicaricaWebViewActivity.class));
    }

    public void showDettagliEsteroDialog(View view) {
        // The dialog receives the plafonds of the currently selected number from the view model.
        PlafondDialog plafondDialog = PlafondDialog.newInstance(homeViewModel.getSelectedNumberPlafonds());
        plafondDialog.show(getSupportFragmentManager(), "dettagli_estero");
    }

}
