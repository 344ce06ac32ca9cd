/*
 * Typed binding for the activity_cleanning layout: a LinearLayout, three TextViews and two Lottie
 * animation views, each set once by the protected constructor. The static inflate overloads hand
 * this layout id to ViewDataBinding.inflateInternal, and the bind overloads check an existing view
 * against it. The overloads without a component fall back to DataBindingUtil's default component.
 */
package com.seldenix.cleaner.fourth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.seldenix.cleaner.fourth.R;

public abstract class ActivityCleanningBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout cleaningFinishLayout;

  @NonNull
  public final TextView cleaningFinishTv;

  @NonNull
  public final LottieAnimationView imageAnim;

  @NonNull
  public final LottieAnimationView success;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textScanResult;

  /**
   * The subclass must pass views in this order. imageAnim and success are both
   * LottieAnimationView, and three parameters are TextViews, so a swap would compile but misassign
   * them.
   */
  protected ActivityCleanningBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cleaningFinishLayout, TextView cleaningFinishTv, LottieAnimationView imageAnim,
      LottieAnimationView success, TextView textContent, TextView textScanResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cleaningFinishLayout = cleaningFinishLayout;
    this.cleaningFinishTv = cleaningFinishTv;
    this.imageAnim = imageAnim;
    this.success = success;
    this.textContent = textContent;
    this.textScanResult = textScanResult;
  }

  @NonNull
  public static ActivityCleanningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCleanningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view is added to root; when root is null the view is
    // only inflated.
    return ViewDataBinding.<ActivityCleanningBinding>inflateInternal(inflater, R.layout.activity_cleanning, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCleanningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCleanningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and does not attach, leaving the caller to place the returned root view.
    return ViewDataBinding.<ActivityCleanningBinding>inflateInternal(inflater, R.layout.activity_cleanning, null, false, component);
  }

  public static ActivityCleanningBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCleanningBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the generic result of bind, given this layout's id, to the typed binding.
    return (ActivityCleanningBinding)bind(component, view, R.layout.activity_cleanning);
  }
}
