/*
 * Wraps the power screen, whose only view is its FrameLayout root, exposed as fragmentLayout. All
 * inflate overloads resolve to R.layout.activity_power, and those without a component use
 * DataBindingUtil.getDefaultComponent(). bind wraps an already inflated tree and casts the result.
 * ActivityPowerBindingImpl fills the field through the protected constructor.
 */
package com.seldenix.cleaner.fourth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldenix.cleaner.fourth.R;

/**
 * Binding for R.layout.activity_power. Its root is the fragment_layout container in which the
 * power fragments replace each other.
 */
public abstract class ActivityPowerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentLayout;

  /**
   * _localFieldCount is 0 from the subclass, and fragmentLayout is the same object as the root.
   */
  protected ActivityPowerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentLayout = fragmentLayout;
  }

  /**
   * With attachToRoot false, a non-null root still supplies layout params for fragmentLayout.
   */
  @NonNull
  public static ActivityPowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPowerBinding>inflateInternal(inflater, R.layout.activity_power, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and the default component.
   */
  @NonNull
  public static ActivityPowerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is not attached and gets no layout params from a parent.
    return ViewDataBinding.<ActivityPowerBinding>inflateInternal(inflater, R.layout.activity_power, null, false, component);
  }

  /**
   * Reuses the view tree passed in instead of inflating one.
   */
  @NonNull
  public static ActivityPowerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPowerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_power layout for this cast to hold.
    return (ActivityPowerBinding)bind(component, view, R.layout.activity_power);
  }
}
