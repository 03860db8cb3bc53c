/*
 * Shows a detail screen for class enabling: it keeps the base window setup, inflates its layout
 * through data binding and reuses the class screen's title.
 */
package com.zalteto.mobile.ui.classenablingdetail;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.zalteto.mobile.R;
import com.zalteto.mobile.databinding.ClassEnablingDetailBinding;
import com.zalteto.mobile.ui.BaseActivity;

public class ClassEnablingDetailActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ClassEnablingDetailBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_class_enabling_detail);
        setTitle(R.string.title_class);
    }
}
