/*
 * Holds the class-enabling list, loading flag, errors and messages for the class screen, and talks
 * to SubscriptionRepository. Loading starts in the constructor. updateClass sends the current
 * list, including edits that setClassEnabling makes in place, and reloads the list after a
 * successful save. Repository results are observed forever and republished with postValue.
 */
package com.zalteto.mobile.ui.classenabling;

import android.os.Handler;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalteto.mobile.model.RadioClassMapper;
import com.zalteto.mobile.data.repository.SubscriptionRepository;

import java.util.List;

public class ClassViewModel extends ViewModel {

    SubscriptionRepository classRepository;
    private MutableLiveData<List<RadioClassMapper>> classEnablingsList;
    private MutableLiveData<String> error, message;
    public final ObservableBoolean isLoading;

    public ClassViewModel() {
        classRepository = new SubscriptionRepository();
        classEnablingsList = new MutableLiveData<>();
        error = new MutableLiveData<>();
        message = new MutableLiveData<>();
        isLoading = new ObservableBoolean();
        loadClassEnablings();
    }

    private void loadClassEnablings() {
        // The flag is only set here; the activity's observers clear it when a list or an error
        // arrives.
        isLoading.set(true);
        classRepository.getClassEnabling().observeForever(res -> {
            if (!res.isSuccess()) {
                error.postValue(res.getErrorMessage());
                return;
            }
            classEnablingsList.postValue(res.listMemberBean.memberBean);
        });
    }

    public LiveData<List<RadioClassMapper>> getClassEnablingsList() {
        return classEnablingsList;
    }
    public LiveData<String> getError() {
        return error;
    }
    public LiveData<String> getMessage() {
        return message;
    }

    public void updateClass() {
        isLoading.set(true);
        classRepository.updateSubscriptions(classEnablingsList.getValue()).observeForever(res -> {
            if (!res.isSuccess()) {
                error.postValue(res.getErrorMessage());
                return;
            }
            // After a successful save it waits 500 ms, then posts the confirmation and fetches the
            // list again.
            new Handler().postDelayed(() -> {
                message.postValue("Abilitazione classe aggiornata");
                loadClassEnablings();
            }, 500);
        });
    }

    public void setClassEnabling(String cli, String enablingClass) {
        if (classEnablingsList.getValue()== null) {
            return;
        }
        // Every entry whose number equals cli is changed, so duplicate numbers all get the class;
        // an unknown number changes nothing.
        for(RadioClassMapper entry : classEnablingsList.getValue()) {
            if (entry.getNumber().equals(cli))
                entry.setEnablingClass(enablingClass);
        }
    }

    public void showError(String message) {
        error.postValue(message);
    }
}
