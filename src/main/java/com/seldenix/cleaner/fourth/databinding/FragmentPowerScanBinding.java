/*
 * Gives typed access to the power-scan layout's Lottie animation and its text view once
 * R.layout.fragment_power_scan is inflated or bound. Each inflate overload builds a new tree, and
 * each bind overload wraps an existing root. The forms without a component argument forward to
 * their deprecated twins with DataBindingUtil's default component. The two views are final fields
 * filled by the constructor, so they are ready as soon as a factory method returns.
 */
package com.seldenix.cleaner.fourth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.seldenix.cleaner.fourth.R;

/**
 * Holds the views of R.layout.fragment_power_scan: the scan animation and its text.
 */
public abstract class FragmentPowerScanBinding extends ViewDataBinding {
  /**
   * Bound to the view with id image_anim, which FragmentPowerScanBindingImpl takes from slot 1.
   */
  @NonNull
  public final LottieAnimationView imageAnim;

  /**
   * Bound to the view with id text_content, taken from slot 2.
   */
  @NonNull
  public final TextView textContent;

  protected FragmentPowerScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView imageAnim, TextView textContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageAnim = imageAnim;
    this.textContent = textContent;
  }

  @NonNull
  public static FragmentPowerScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPowerScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPowerScanBinding>inflateInternal(inflater, R.layout.fragment_power_scan, root, attachToRoot, component);
  }

  /**
   * No container is passed, so the root gets no layout params from one. Those must be set wherever
   * the root is later added.
   */
  @NonNull
  public static FragmentPowerScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPowerScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is not attached and gets no layout params from a parent.
    return ViewDataBinding.<FragmentPowerScanBinding>inflateInternal(inflater, R.layout.fragment_power_scan, null, false, component);
  }

  @NonNull
  public static FragmentPowerScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPowerScanBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_power_scan layout for this cast to hold.
    return (FragmentPowerScanBinding)bind(component, view, R.layout.fragment_power_scan);
  }
}
