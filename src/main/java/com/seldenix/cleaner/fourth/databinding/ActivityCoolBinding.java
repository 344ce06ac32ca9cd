/*
 * Holds the activity_cool binding's one view, the FrameLayout container, set through the protected
 * constructor by a concrete subclass. The inflate overloads all end in inflateInternal with
 * R.layout.activity_cool; the shorter ones fill in the default binding component and, in the
 * one-argument form, pass no parent. The bind overloads wrap a view already inflated from this
 * layout instead of inflating a new one.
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
 * Binding for R.layout.activity_cool. Its root is the fragment_layout container in which the
 * cool fragments replace each other.
 */
public abstract class ActivityCoolBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentLayout;

  protected ActivityCoolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentLayout = fragmentLayout;
  }

  /**
   * With attachToRoot true the inflated layout is also added to root; the binding is returned
   * either way.
   */
  @NonNull
  public static ActivityCoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is the app-wide one set through DataBindingUtil, or null if none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding already cast to this type.
    return ViewDataBinding.<ActivityCoolBinding>inflateInternal(inflater, R.layout.activity_cool, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is not attached and gets no layout params from a parent.
    return ViewDataBinding.<ActivityCoolBinding>inflateInternal(inflater, R.layout.activity_cool, null, false, component);
  }

  @NonNull
  public static ActivityCoolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCoolBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_cool layout for this cast to hold.
    return (ActivityCoolBinding)bind(component, view, R.layout.activity_cool);
  }
}
