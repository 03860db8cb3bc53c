/*
 * Holds typed references to the views of a layout with a class grid, a details button, a loader
 * with its container, two guidelines and a toolbar, plus the ClassViewModel meant to be bound to
 * them. The constructor receives every view already resolved and keeps each in a final field, so
 * callers reach views without lookups. A concrete subclass decides how setClassViewModel pushes
 * model state into those views.
 */
package com.zalteto.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalteto.mobile.ui.classenabling.ClassViewModel;

public abstract class ClassEnablingBinding extends ViewDataBinding {

    public final TextView btnClassDetails;

    public final RecyclerView classenbalingsGrid;

    public final Guideline guideline14;

    public final Guideline guideline16;

    public final ConstraintLayout linearLayout4;

    public final View loader;

    public final ConstraintLayout loaderContainer;

    public final View toolbarClassSection;

    /**
     * Null until setClassViewModel is called; subclasses read it when binding, so binding code
     * must cope with it being absent.
     */
    protected ClassViewModel mClassViewModel;

    protected ClassEnablingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnClassDetails, RecyclerView classenbalingsGrid, Guideline guideline14
        , Guideline guideline16, ConstraintLayout linearLayout4, View loader
        , ConstraintLayout loaderContainer, View toolbarClassSection) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClassDetails = btnClassDetails;
        this.classenbalingsGrid = classenbalingsGrid;
        this.guideline14 = guideline14;
        this.guideline16 = guideline16;
        this.linearLayout4 = linearLayout4;
        this.loader = loader;
        this.loaderContainer = loaderContainer;
        this.toolbarClassSection = toolbarClassSection;
    }

    public abstract void setClassViewModel(ClassViewModel classViewModel);
}
