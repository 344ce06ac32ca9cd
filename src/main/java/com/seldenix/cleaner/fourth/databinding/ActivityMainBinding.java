/*
 * Defines the main screen's binding: final fields for its views, the bindable mIndex model, and
 * inflate and bind entry points that all resolve to R.layout.activity_main.
 * ActivityMainBindingImpl fills the view fields once through the protected constructor. The model
 * arrives later through setIndex. getIndex returns whatever was last set, and null before any
 * call. Until a model is set, the bound views read null LiveData, which the implementation shows
 * as GONE or as image value 0.
 */
package com.seldenix.cleaner.fourth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.seldenix.cleaner.fourth.R;
import com.seldenix.cleaner.fourth.index.IndexViewModel;

/**
 * Binding for R.layout.activity_main. The four rings, the junk-size area and the centre image
 * follow the LiveData of the index variable; the tabs speed, cool, power and vpn are the roots
 * of the included tab layout, so their text, image and red_point are found inside them.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * This ImageView and the next three are shown or hidden from a Boolean LiveData of mIndex by
   * ActivityMainBindingImpl.executeBindings. A visibility set by hand therefore lasts only until
   * that LiveData or the model changes.
   */
  @NonNull
  public final ImageView animationViewComplete;

  @NonNull
  public final ImageView animationViewDark;

  @NonNull
  public final ImageView animationViewLight;

  @NonNull
  public final ImageView animationViewSacnning;

  @NonNull
  public final TextView cleanClick;

  @NonNull
  public final TextView cleanStatus;

  @NonNull
  public final View cool;

  /**
   * The layout's root: inflate with attachToRoot true adds this view to the parent, and bind
   * expects it as its view argument.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final TextView drawerMenu;

  @NonNull
  public final TextView junkSize;

  /**
   * Found by id in slot 15 and carries no binding expression, so its menu and listeners are set
   * outside this binding.
   */
  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final View power;

  @NonNull
  public final View speed;

  @NonNull
  public final View vpn;

  /**
   * setIndex in the implementation assigns this field and schedules a rebind, which
   * observes the model's LiveData with the binding's lifecycle owner.
   */
  @Bindable
  protected IndexViewModel mIndex;

  /**
   * Parameters are in alphabetical order of field name. drawerLayout is the root itself.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView animationViewComplete, ImageView animationViewDark, ImageView animationViewLight,
      ImageView animationViewSacnning, TextView cleanClick, TextView cleanStatus, View cool,
      DrawerLayout drawerLayout, TextView drawerMenu, TextView junkSize,
      NavigationView navigationView, View power, View speed, View vpn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationViewComplete = animationViewComplete;
    this.animationViewDark = animationViewDark;
    this.animationViewLight = animationViewLight;
    this.animationViewSacnning = animationViewSacnning;
    this.cleanClick = cleanClick;
    this.cleanStatus = cleanStatus;
    this.cool = cool;
    this.drawerLayout = drawerLayout;
    this.drawerMenu = drawerMenu;
    this.junkSize = junkSize;
    this.navigationView = navigationView;
    this.power = power;
    this.speed = speed;
    this.vpn = vpn;
  }

  /**
   * The implementation stores the model, marks every expression dirty and requests a rebind. Null
   * is accepted and makes all Boolean-bound views GONE.
   */
  public abstract void setIndex(@Nullable IndexViewModel index);

  @Nullable
  public IndexViewModel getIndex() {
    return mIndex;
  }

  /**
   * With attachToRoot false, a non-null root only supplies layout params for drawerLayout.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and with the default component, so the root is returned unattached.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is not attached and gets no layout params from a parent.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * Wraps a view tree inflated earlier instead of building a new one; the binding's fields are the
   * views already in it.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_main layout for this cast to hold.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
