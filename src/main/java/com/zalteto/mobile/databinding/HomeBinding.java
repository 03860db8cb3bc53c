/*
 * Holds a typed reference to each view of the home screen layout, along with the variables that
 * layout binds to. It builds on the data binding library's ViewDataBinding. The constructor
 * receives every view and stores it in a final field. The binding component, root view and local
 * field count go unchanged to the superclass. Subclasses implement the two abstract setters that
 * supply the view model and the click handler.
 */
package com.zalteto.mobile.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalteto.mobile.ui.home.HomeActivity;
import com.zalteto.mobile.ui.home.HomeViewModel;

public abstract class HomeBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned exactly once in the constructor, so a field keeps
   * pointing at the same view for the life of this binding.
   */
  public final RecyclerView actionsGrid;

  public final RecyclerView allNumbersGrid;

  /**
   * A ConstraintLayout Barrier shows no content; it gives other views an edge to align against,
   * based on the views it references.
   */
  public final Barrier barrier;

  public final Button btnCreditRecharge;

  public final ConstraintLayout chartsContainer;

  public final LinearLayout chartsContainerVertical;

  public final RecyclerView chartsGrid;

  public final TextView dettagliEstero;

  public final TextView extra1;

  public final TextView extra1Title;

  public final TextView extra2;

  public final TextView extra2Title;

  public final TextView extra3;

  public final TextView extra3Title;

  /**
   * A ConstraintLayout Group applies its visibility and elevation to every view it references, so
   * changing this one field's visibility affects all of them together.
   */
  public final Group extraComsumptionClickableArea;

  public final ConstraintLayout homeContainerLayout;

  public final ImageButton imageButton;

  /**
   * These fields are typed only as View, so anything beyond View methods needs a cast by the
   * caller.
   */
  public final View include;

  public final TextView lastUpdate;

  public final View loader;

  public final ConstraintLayout loaderContainer;

  public final View logoutInclude;

  public final TextView residualCredit;

  public final NestedScrollView scrollView;

  public final Spinner spinnerAccount;

  public final Spinner spinnerNumber;

  public final TextView textResidualCredit;

  public final TextView textSinglePhoneNumber;

  public final TextView textView24;

  public final TextView textView3;

  public final View view11;

  public final View view12;

  public final View view15;

  public final View view18;

  /**
   * Stays null until a subclass stores a value, and is reachable only from subclasses and this
   * package.
   */
  protected HomeViewModel mHomeViewModel;

  protected HomeActivity mClickHandlers;

  /**
   * These three flags start as false, the Java default for boolean fields, until something assigns
   * them.
   */
  protected boolean mIsLoading;

  protected boolean mShowNumbers;

  protected boolean mHomeLoader;

  /**
   * Each view argument is copied into the field of the same name, in declaration order; passing
   * the views in the wrong order would bind the wrong widgets.
   */
  protected HomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView actionsGrid, RecyclerView allNumbersGrid, Barrier barrier,
      Button btnCreditRecharge, ConstraintLayout chartsContainer,
      LinearLayout chartsContainerVertical, RecyclerView chartsGrid, TextView dettagliEstero,
      TextView extra1, TextView extra1Title, TextView extra2, TextView extra2Title, TextView extra3,
      TextView extra3Title, Group extraComsumptionClickableArea, ConstraintLayout homeContainerLayout,
      ImageButton imageButton, View include, TextView lastUpdate, View loader,
      ConstraintLayout loaderContainer, View logoutInclude, TextView residualCredit,
      NestedScrollView scrollView, Spinner spinnerAccount, Spinner spinnerNumber,
      TextView textResidualCredit, TextView textSinglePhoneNumber, TextView textView24,
      TextView textView3, View view11, View view12, View view15, View view18) {
    // Java requires the superclass constructor to run before any field assignment in this body.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionsGrid = actionsGrid;
    this.allNumbersGrid = allNumbersGrid;
    this.barrier = barrier;
    this.btnCreditRecharge = btnCreditRecharge;
    this.chartsContainer = chartsContainer;
    this.chartsContainerVertical = chartsContainerVertical;
    this.chartsGrid = chartsGrid;
    this.dettagliEstero = dettagliEstero;
    this.extra1 = extra1;
    this.extra1Title = extra1Title;
    this.extra2 = extra2;
    this.extra2Title = extra2Title;
    this.extra3 = extra3;
    this.extra3Title = extra3Title;
    this.extraComsumptionClickableArea = extraComsumptionClickableArea;
    this.homeContainerLayout = homeContainerLayout;
    this.imageButton = imageButton;
    this.include = include;
    this.lastUpdate = lastUpdate;
    this.loader = loader;
    this.loaderContainer = loaderContainer;
    this.logoutInclude = logoutInclude;
    this.residualCredit = residualCredit;
    this.scrollView = scrollView;
    this.spinnerAccount = spinnerAccount;
    this.spinnerNumber = spinnerNumber;
    this.textResidualCredit = textResidualCredit;
    this.textSinglePhoneNumber = textSinglePhoneNumber;
    this.textView24 = textView24;
    this.textView3 = textView3;
    this.view11 = view11;
    this.view12 = view12;
    this.view15 = view15;
    this.view18 = view18;
  }

  /**
   * Left abstract, so what storing the view model triggers is decided by the concrete subclass.
   */
  public abstract void setHomeViewModel(HomeViewModel homeViewModel);

  public abstract void setClickHandlers(HomeActivity clickHandlers);
}
