/*
 * Gives typed access to the cooling layout's Lottie animation and carries the CoolViewModel that
 * feeds the layout's temperature text. The inflate overloads build a new tree from
 * R.layout.fragment_start_cool, and the bind overloads wrap an existing root. Every form without a
 * component argument forwards to its deprecated twin with DataBindingUtil's default component. The
 * model is set through the abstract setCoolviewmodel, whose implementation marks the binding
 * dirty, and is read back through getCoolviewmodel.
 */
package com.seldenix.cleaner.fourth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.seldenix.cleaner.fourth.R;
import com.seldenix.cleaner.fourth.cool.CoolViewModel;

/**
 * Holds the views of R.layout.fragment_start_cool and the CoolViewModel whose temperature the
 * layout shows.
 */
public abstract class FragmentStartCoolBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  /**
   * setCoolviewmodel in the implementation assigns this field. It is read again at the start
   * of every binding pass.
   */
  @Bindable
  protected CoolViewModel mCoolviewmodel;

  /**
   * The animation view is fixed at construction, while the model arrives later through the setter.
   */
  protected FragmentStartCoolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
  }

  /**
   * Callers go through this setter rather than writing mCoolviewmodel directly, because the
   * implementation's setter is what marks the binding dirty and requests a rebind. A null model
   * leaves the temperature text empty.
   */
  public abstract void setCoolviewmodel(@Nullable CoolViewModel coolviewmodel);

  /**
   * Returns the last model given to setCoolviewmodel or setVariable, or null before either call.
   */
  @Nullable
  public CoolViewModel getCoolviewmodel() {
    return mCoolviewmodel;
  }

  @NonNull
  public static FragmentStartCoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStartCoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStartCoolBinding>inflateInternal(inflater, R.layout.fragment_start_cool, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStartCoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStartCoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is not attached and gets no layout params from a parent.
    return ViewDataBinding.<FragmentStartCoolBinding>inflateInternal(inflater, R.layout.fragment_start_cool, null, false, component);
  }

  @NonNull
  public static FragmentStartCoolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStartCoolBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_start_cool layout for this cast to hold.
    return (FragmentStartCoolBinding)bind(component, view, R.layout.fragment_start_cool);
  }
}
