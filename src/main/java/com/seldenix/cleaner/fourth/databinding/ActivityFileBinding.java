/*
 * Holds the three views of the activity_file layout, a BreadCrumbsView, the FrameLayout container
 * and a TitleBar, assigned once in the protected constructor that a concrete subclass calls. The
 * inflate overloads all end in inflateInternal with R.layout.activity_file, the short forms adding
 * the default component and, for the one-argument form, no parent. bind() instead wraps a view
 * already inflated from that layout, and its cast holds only for such a view.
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
import com.seldenix.cleaner.fourth.junkdetails.view.BreadCrumbsView;
import com.seldenix.cleaner.titlebar.TitleBar;

/**
 * Binding for R.layout.activity_file: the title bar, the breadcrumb bar and the container that
 * holds one FileFragment per breadcrumb.
 */
public abstract class ActivityFileBinding extends ViewDataBinding {
  @NonNull
  public final BreadCrumbsView breadCrumbs;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Views are taken in alphabetical order of their field names, so a subclass must pass them in
   * that order.
   */
  protected ActivityFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BreadCrumbsView breadCrumbs, FrameLayout container, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.breadCrumbs = breadCrumbs;
    this.container = container;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding cast to this type.
    return ViewDataBinding.<ActivityFileBinding>inflateInternal(inflater, R.layout.activity_file, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is not attached and gets no layout params from a parent.
    return ViewDataBinding.<ActivityFileBinding>inflateInternal(inflater, R.layout.activity_file, null, false, component);
  }

  @NonNull
  public static ActivityFileBinding bind(@NonNull View view) {
    // Uses the default component, as the one-argument inflate does.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFileBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_file layout for this cast to hold.
    return (ActivityFileBinding)bind(component, view, R.layout.activity_file);
  }
}
