/*
 * Declares the view references of the fragment_power_clean layout, among them two Lottie animation
 * views, a progress layout and a success layout, plus the static inflate and bind helpers that
 * return a concrete binding. Subclasses find the views and pass them to the protected constructor,
 * which stores each one once in a public final field. No @Bindable field is declared, so this
 * binding has no variable. The non-deprecated helpers pass the default binding component on to the
 * deprecated overloads, which do the inflation or lookup.
 */
package com.seldenix.cleaner.fourth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.seldenix.cleaner.fourth.R;

public abstract class FragmentPowerCleanBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView gif;

  @NonNull
  public final LottieAnimationView gifView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView powerImage02;

  @NonNull
  public final TextView progressTv;

  @NonNull
  public final ConstraintLayout progressingLayout;

  @NonNull
  public final ConstraintLayout successLayout;

  @NonNull
  public final TextView symbol;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView totalTv;

  @NonNull
  public final TextView tvContent;

  protected FragmentPowerCleanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView gif, LottieAnimationView gifView, ImageView icon, ImageView powerImage02,
      TextView progressTv, ConstraintLayout progressingLayout, ConstraintLayout successLayout,
      TextView symbol, TextView textContent, TextView totalTv, TextView tvContent) {
    // _localFieldCount sets how many observable slots the parent tracks; the view fields are
    // assigned after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.gif = gif;
    this.gifView = gifView;
    this.icon = icon;
    this.powerImage02 = powerImage02;
    this.progressTv = progressTv;
    this.progressingLayout = progressingLayout;
    this.successLayout = successLayout;
    this.symbol = symbol;
    this.textContent = textContent;
    this.totalTv = totalTv;
    this.tvContent = tvContent;
  }

  @NonNull
  public static FragmentPowerCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root is used only to
    // build layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPowerCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPowerCleanBinding>inflateInternal(inflater, R.layout.fragment_power_clean, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPowerCleanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPowerCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must place the returned root view itself.
    return ViewDataBinding.<FragmentPowerCleanBinding>inflateInternal(inflater, R.layout.fragment_power_clean, null, false, component);
  }

  @NonNull
  public static FragmentPowerCleanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPowerCleanBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from fragment_power_clean instead of
    // inflating a new one.
    return (FragmentPowerCleanBinding)bind(component, view, R.layout.fragment_power_clean);
  }
}
