/*
 * Holds the home screen's state: LiveData for the profile, the usage and the plafond maps, plus
 * observable flags that layouts read to show or hide sections. The constructor fills these from
 * the user repository's current values, and for a profile with exactly one account id it starts
 * with that account. Loading an account logs in with it and then selects its first number.
 * Selecting a number fetches that number's usage, while the position just past the last number
 * switches to the all-numbers list. Each result arrives through observeForever and updates the
 * profile, the flags or the error LiveData.
 */
package com.zalteto.mobile.ui.home;

import android.os.Parcelable;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import androidx.core.util.Pair;

import com.zalteto.mobile.api.PreferenceStorage;
import com.zalteto.mobile.model.Plafond;
import com.zalteto.mobile.model.UsageSummary;
import com.zalteto.mobile.model.UserProfile;
import com.zalteto.mobile.model.callback.DashboardActions;
import com.zalteto.mobile.data.repository.OfferRepository;
import com.zalteto.mobile.data.repository.UserRepository;

import java.util.List;
import java.util.Map;

public class HomeViewModel extends ViewModel {

    /**
     * Marker value for the loader entry; AllNumbersAdapter gives an entry whose first text equals it
     * view type 1.
     */
    public static final String POSITION_LOADER = "loading";

    public Parcelable allNumbersListState;

    /**
     * Becomes true once the profile reports every plafond of the selected account as loaded. While
     * it is true, loadAllNumbers re-emits allPlafond and makes no request.
     */
    public boolean areAllNumbersLoaded = false;
    /**
     * Starts true and is set to false by the first result of any login or data request.
     */
    public boolean firstLoad = true;


    private MutableLiveData<UserProfile> user = new MutableLiveData<>();
    private MutableLiveData<UsageSummary> consumption = new MutableLiveData<>();
    private MutableLiveData<Map<String, List<Plafond>>> usimPlafond = new MutableLiveData<>();
    private MutableLiveData<Map<String, List<Plafond>>> sharePlafond = new MutableLiveData<>();
    /**
     * Entries read by AllNumbersAdapter, taken from the profile's base plafonds.
     */
    private MutableLiveData<List<Pair>> allPlafond = new MutableLiveData<>();
    private final MutableLiveData<String> error = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    public final ObservableBoolean isLoadingAllNumbers = new ObservableBoolean();

    public final ObservableBoolean showAccounts = new ObservableBoolean();
    public final ObservableBoolean showNumbers = new ObservableBoolean();
    public final ObservableBoolean showAllNumbers = new ObservableBoolean();
    public final ObservableBoolean showExtraConsumption = new ObservableBoolean();
    public final ObservableBoolean showDettagliEstero = new ObservableBoolean();
    public final ObservableBoolean showLastUpdate = new ObservableBoolean();
    public final ObservableBoolean isInfoconsumiEnabled= new ObservableBoolean();
    public final ObservableBoolean isClassServiceEnabled = new ObservableBoolean();
    public final ObservableBoolean isStsServiceEnabled = new ObservableBoolean();
    public final ObservableBoolean isAssistanceServiceEnabled = new ObservableBoolean();
    public final ObservableField<String> selectedAccount = new ObservableField<>();
    public final ObservableField<String> selectedNumber = new ObservableField<>();

    private UserRepository userRepository;
    private OfferRepository actionsRepository;

    public HomeViewModel() {
        isLoading.setValue(true);
        userRepository = new UserRepository();
        actionsRepository = new OfferRepository();
        showAllNumbers.set(false);
        isLoadingAllNumbers.set(false);
        showExtraConsumption.set(false);
        showDettagliEstero.set(false);
        isInfoconsumiEnabled.set(true);
        isClassServiceEnabled.set(true);
        isStsServiceEnabled.set(true);
        isAssistanceServiceEnabled.set(true);

        // Only the repository LiveData's current values are copied. Values the repository sets
        // later do not reach these fields.
        user.setValue(userRepository.getUser().getValue());
        consumption.setValue(userRepository.getConsumption().getValue());
        usimPlafond.setValue(userRepository.getPlafondUsim().getValue());
        sharePlafond.setValue(userRepository.getPlafondShare().getValue());

        // A profile must already be present, since user is used here without a null check. The
        // account picker shows only for two or more account ids.
        showAccounts.set(user.getValue().getAccountIds() != null && user.getValue().getAccountIds().size() > 1);

        // showLastUpdate is true only for a last login date that is both non-null and non-empty.
        if(user.getValue().getLastLoginDate() != null && !user.getValue().getLastLoginDate().equalsIgnoreCase("")){
            showLastUpdate.set(true);
        }else{
            showLastUpdate.set(false);
        }

        // With exactly one account the view model chooses it itself. With none or several, nothing
        // loads until selectAccount is called.
        if(user.getValue().getAccountIds() != null && user.getValue().getAccountIds().size() == 1){
            // An empty id selects the first number with no login call. Any other id goes through
            // loadAccount, which logs in first.
            if (user.getValue().getAccountIds().get(0).equalsIgnoreCase("")){
                selectedAccount.set(user.getValue().getAccountIds().get(0));
                updateShowNumbers(selectedAccount.get());
                selectNumber(0);
            } else {
                loadAccount(0);
            }
        }
    }

    private void loadAccount(int account) {
        // The chosen id is stored in preferences before the login that uses it.
        selectedAccount.set(user.getValue().getAccountIds().get(account));
        PreferenceStorage.getInstance().setAccount(selectedAccount.get());

        // loginWithDetails receives the first two login options, so getLoginOptions must return at
        // least two.
        String[] loginOptions = userRepository.getLoginOptions();
        userRepository.loginWithDetails(selectedAccount.get(), loginOptions[0], loginOptions[1]).observeForever(identity -> {
            firstLoad = false;
            if(identity.isSuccess()) {
                user.setValue(identity.identityInfo);
                // A successful result without a profile returns here, so showAllNumbers and
                // showNumbers keep their earlier values.
                if (user.getValue() == null) {
                    return;
                }
                updateServiceFlags();
                List<String> numbers = user.getValue().getNumbersOfAccount(selectedAccount.get());
                if (!numbers.isEmpty() && numbers.get(0) != null) {
                    selectNumber(0);
                }
            } else {
                error.setValue(identity.getErrorMessage());
            }
            // Reached on failure and on a success with a profile, so the all-numbers view is hidden
            // after an account load.
            showAllNumbers.set(false);
            updateShowNumbers(selectedAccount.get());
        });
    }

    /**
     * Copies the four service switches from the current profile, so user must be non-null when
     * this is called.
     */
    private void updateServiceFlags() {
        isAssistanceServiceEnabled.set(user.getValue().isAssistanceServiceEnabled());
        isInfoconsumiEnabled.set(user.getValue().isInfoconsumiEnabled());
        isStsServiceEnabled.set(user.getValue().isStsServiceEnabled());
        isClassServiceEnabled.set(user.getValue().isClassServiceEnabled());
    }

    /**
     * The View parameter lets a layout call this as a click handler; its value is not used.
     */
    public void toggleExtraConsumption(View view){
        showExtraConsumption.set(!showExtraConsumption.get());
    }

    public void loadAllNumbers(int limit){
        if(areAllNumbersLoaded){
            // Setting allPlafond to its own value sends the same list to observers again without a
            // request.
            allPlafond.setValue(allPlafond.getValue());
            showAllNumbers.set(true);
            showDettagliEstero.set(false);
            return;
        }

        // Set back to false in the callback, on success and on failure alike.
        isLoadingAllNumbers.set(true);
        // Only the account's numbers without a plafond are requested, at most limit of them.
        userRepository.getUsersData(user.getValue().getNumbersWithoutPlafond(selectedAccount.get()), limit).observeForever(identity -> {
            firstLoad = false;
            isLoadingAllNumbers.set(false);
            if (!identity.isSuccess()) {
                error.setValue(identity.getErrorMessage());
            } else {
                user.setValue(identity.identityInfo);
                updateServiceFlags();
                // The flag comes from the profile, not from the size of this result. If numbers
                // are still missing, the next call fetches again.
                areAllNumbersLoaded = user.getValue().isAllPlafondLoaded(selectedAccount.get());
                // Raw cast: the base plafonds are passed on as the Pair list that
                // AllNumbersAdapter reads.
                allPlafond.setValue((List) identity.identityInfo.getBasePlafonds());
                showAllNumbers.set(true);
                showDettagliEstero.set(false);
            }
        });
    }

    public void selectNumber(int position) {
        isLoading.setValue(Boolean.TRUE);
        // the position right after the last number stands for "all numbers"
        if(position == user.getValue().getNumbersOfAccount(selectedAccount.get()).size()){
            // An account with 3 numbers uses positions 0 to 2 for them and position 3 for all
            // numbers. Clearing the profile's plafonds and the flag makes loadAllNumbers fetch,
            // with a limit of 5, rather than reuse the old list.
            user.getValue().clearPlafonds();
            areAllNumbersLoaded = false;
            loadAllNumbers(5);
            return;
        }

        // Any other position must fall inside the numbers list, because a larger one throws from
        // get.
        selectedNumber.set(user.getValue().getNumbersOfAccount(selectedAccount.get()).get(position));
        userRepository.getConsumptionData(selectedNumber.get()).observeForever(usage -> {
            firstLoad = false;
            if (!usage.isSuccess()) {
                error.setValue(usage.getErrorMessage());
                return;
            }
            // Only a successful fetch hides the all-numbers view. A failed fetch leaves it as it
            // was.
            showAllNumbers.set(false);

            consumption.setValue(usage.totalConsumption);
            usimPlafond.setValue(usage.getUsimPlafonds(true));
            sharePlafond.setValue(usage.getSharePlafonds(true));
        });
    }

    public List<Plafond> getSelectedNumberPlafonds(){
        // Needs both a profile and a selected number; before any number is chosen, selectedNumber
        // is null.
        return user.getValue().getFupPlafonds(selectedNumber.get());
    }

    /**
     * Returned as LiveData, so observers can read the error but cannot set it.
     */
    LiveData<String> getError() {
        return error;
    }

    LiveData<UserProfile> getUser() {
        return user;
    }

    LiveData<UsageSummary> getConsumption() {
        return consumption;
    }

    LiveData<Map<String, List<Plafond>>> getUsimPlafond() {
        return usimPlafond;
    }

    public void selectAccount(int account) {
        isLoading.setValue(Boolean.TRUE);
        // The loading flag is raised before the login starts, and loadAccount then replaces the
        // selected account.
        loadAccount(account);
    }

    LiveData<java.util.List<Pair>> getAllPlafond() {
        return allPlafond;
    }

    LiveData<List<DashboardActions.ActionItem>> getActions() {
        // Passes on the offer repository's LiveData unchanged, without copying it into this view
        // model.
        return actionsRepository.getActions();
    }

    private void updateShowNumbers(String account) {
        // The number switcher shows only for two or more numbers. A missing profile counts as
        // having none.
        if(user.getValue() == null || user.getValue().getNumbersOfAccount(account).size() <= 1)
            showNumbers.set(false);
        else
            showNumbers.set(true);
    }
}
