/*
 * Lets the user choose an enabling class for each line number. The view model loads the list and a
 * one-column grid of radio rows shows it. The toolbar's "Salva" button sends the edited list back.
 * Radio changes travel from the adapter through setClassEnabling into the view model, which edits
 * the same list objects the adapter displays. Errors and messages appear as toasts.
 */
package com.zalteto.mobile.ui.classenabling;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.zalteto.mobile.R;
import com.zalteto.mobile.databinding.ClassEnablingBinding;
import com.zalteto.mobile.ui.BaseActivity;
import com.zalteto.mobile.ui.classenablingdetail.ClassEnablingDetailActivity;
import com.zalteto.mobile.ui.home.HomeActivity;

public class ClassActivity extends BaseActivity {

    ClassViewModel classViewModel;

    @Override
    public void onBackPressed() {
        // Back always opens the home screen and finishes this one, instead of returning to
        // whatever screen came before.
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ClassEnablingBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_class);

        setTitle(R.string.title_class);
        binding.setLifecycleOwner(this);
        classViewModel = ViewModelProviders.of(this).get(ClassViewModel.class);
        binding.setClassViewModel(classViewModel);

        TextView btnSaveClass = binding.toolbarClassSection.findViewById(R.id.btn_action);
        btnSaveClass.setText("Salva");
        btnSaveClass.setVisibility(View.VISIBLE);
        btnSaveClass.setOnClickListener(view -> classViewModel.updateClass());
        binding.btnClassDetails.setOnClickListener(view -> {
            startActivity(new Intent(this, ClassEnablingDetailActivity.class));
        });
        ClassAdapter classAdapter = new ClassAdapter(this);
        binding.classenbalingsGrid.setLayoutManager(new GridLayoutManager(this, 1));
        binding.classenbalingsGrid.setAdapter(classAdapter);
        // Each emission clears the loading flag; a null list becomes an error, which the error
        // observer below shows as a short toast.
        classViewModel.getClassEnablingsList().observe(this, classList -> {
            classViewModel.isLoading.set(false);
            if (classList == null) {
                classViewModel.showError("Abilitazione Classi non disponibile");
                return;
            }
            classAdapter.dataset = classList;
            classAdapter.notifyDataSetChanged();
        });

        classViewModel.getError().observe(this, error -> {
            classViewModel.isLoading.set(false);
            // The session check ignores case; an invalid session logs out, and any other error
            // text is shown as a short toast.
            if (error.equalsIgnoreCase("Sessione non valida")) {
                logout();
                return;
            }
            Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
        });
        classViewModel.getMessage().observe(this, message -> Toast.makeText(this, message, Toast.LENGTH_LONG).show());
    }

    void setClassEnabling(String cli, String enablingClass) {
        classViewModel.setClassEnabling(cli, enablingClass);
    }
}
