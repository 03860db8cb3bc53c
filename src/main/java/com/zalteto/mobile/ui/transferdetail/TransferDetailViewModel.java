/*
 * Holds the edit form for one line's call forwarding: a target number and three forwarding types
 * bound to the layout. setResource fills the form from the line, saveResource validates it, writes
 * the form back into the line's configuration and sends it through SiteRepository, then signals
 * updateComplete. Property callbacks keep "always" exclusive of "busy" and "no answer", while
 * those two may be on together.
 */
package com.zalteto.mobile.ui.transferdetail;

import android.os.Handler;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalteto.mobile.model.CallForwarding;
import com.zalteto.mobile.model.Line;
import com.zalteto.mobile.model.response.BaseResponse;
import com.zalteto.mobile.data.repository.SiteRepository;

public class TransferDetailViewModel extends ViewModel {

    public ObservableField<String> numberTo = new ObservableField<>();
    public ObservableBoolean busyChecked = new ObservableBoolean();
    public ObservableBoolean noAnswerChecked = new ObservableBoolean();
    public ObservableBoolean alwaysChecked = new ObservableBoolean();

    public final MutableLiveData<String> error = new MutableLiveData<>();
    public final MutableLiveData<Boolean> updateComplete = new MutableLiveData<>();
    public final ObservableBoolean isLoading = new ObservableBoolean();
    private Line resource;

    SiteRepository transferRepository;

    public TransferDetailViewModel() {
        transferRepository = new SiteRepository();

        // Turning always on clears the other two; their callbacks then see false and do nothing,
        // so the chain stops after one round.
        alwaysChecked.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (alwaysChecked.get()) {
                    busyChecked.set(false);
                    noAnswerChecked.set(false);
                }
            }
        });
        // Turning busy on clears always; the always callback sees false and leaves no-answer
        // alone, so busy and no-answer can both stay on.
        busyChecked.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (busyChecked.get()) {
                    alwaysChecked.set(false);
                }
            }
        });
        noAnswerChecked.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (noAnswerChecked.get()) {
                    alwaysChecked.set(false);
                }
            }
        });
    }

    /**
     * Returns true when the form is invalid, after publishing the message. Example: no type
     * checked gives the type message whatever the number; busy checked with a null or empty number
     * gives the number message; busy with a number returns false.
     */
    private boolean validateInput() {

        boolean numberMissing = false;
        boolean noTypeSelected = !busyChecked.get() && !noAnswerChecked.get() && !alwaysChecked.get();

        if (numberTo.get() == null || numberTo.get().equalsIgnoreCase("")) {
            numberMissing = true;
        }

        if (numberMissing && !noTypeSelected) {
            error.setValue("Devi inserire un numero di riferimento");
            return true;
        }

        if (noTypeSelected) {
            error.setValue("Devi selezionare almeno un tipo di trasferimento");
            return true;
        }

        return false;
    }

    /**
     * Each checked type gets the form number and each unchecked type an empty string, so a type
     * cleared in the form is also cleared on the line.
     */
    private void applyForwardingSettings() {
        if (busyChecked.get()) {
            resource.getConfiguration().setBusyNumber(numberTo.get());
        } else {
            resource.getConfiguration().setBusyNumber("");
        }

        if (noAnswerChecked.get()) {
            resource.getConfiguration().setNoAnswerNumber(numberTo.get());
        } else {
            resource.getConfiguration().setNoAnswerNumber("");
        }

        if (alwaysChecked.get()) {
            resource.getConfiguration().setAlwaysNumber(numberTo.get());
        } else {
            resource.getConfiguration().setAlwaysNumber("");
        }
    }

    LiveData<String> getError() {
        return error;
    }

    LiveData<Boolean> getUpdateComplete() {
        return updateComplete;
    }

    void saveResource() {
        // setResource must have accepted a line first; without one nothing is validated or sent.
        if (resource == null) {
            error.setValue("Risorsa non trovata");
            return;
        }
        if (validateInput()) {
            return;
        }

        applyForwardingSettings();

        transferRepository.updateConfiguration(resource)
                .observeForever((BaseResponse response) -> {

                    if (!response.isSuccess()) {
                        error.setValue(response.getErrorMessage());
                    } else {
                        // The 200 ms delay comes only after a successful response; the activity
                        // then leaves the screen.
                        new Handler().postDelayed(() -> updateComplete.setValue(true), 200);
                    }

                });
    }

    void setResource(Line resource) {
        if (resource == null) {
            error.setValue("Risorsa non trovata");
            return;
        }
        // A line with no configuration gets a new CallForwarding so the getters below and
        // applyForwardingSettings have an object to read and write.
        if (resource.getConfiguration() == null) {
            resource.setConfiguration(new CallForwarding());
        }
        this.resource = resource;


        numberTo.set(resource.getActiveForwardingNumber());
        busyChecked.set(resource.getConfiguration().isBusyActive());
        noAnswerChecked.set(resource.getConfiguration().isNoAnswerActive());
        // Set last, so a line with always and busy both active ends with only always checked,
        // because the always callback clears busy and no answer.
        alwaysChecked.set(resource.getConfiguration().isAlwaysActive());
    }
}
