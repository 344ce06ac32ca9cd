/*
 * Declares the junk list screen's views as final fields, plus the static ways to obtain them.
 * inflate builds the view tree from R.layout.activity_junk_list, and bind wraps a tree already
 * inflated from it. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). ActivityJunkListBindingImpl passes the views it finds to
 * the protected constructor, and after that the fields never change.
 */
package com.seldenix.cleaner.fourth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldenix.cleaner.fourth.R;
import com.seldenix.cleaner.titlebar.TitleBar;

/**
 * Binding for R.layout.activity_junk_list: the title bar, the expandable junk list and the
 * clean button.
 */
public abstract class ActivityJunkListBinding extends ViewDataBinding {
  @NonNull
  public final TextView clean;

  @NonNull
  public final ExpandableListView listview;

  @NonNull
  public final TitleBar titleBar;

  /**
   * _localFieldCount is the number of observable fields the subclass watches;
   * ActivityJunkListBindingImpl passes 0, and the three views arrive in alphabetical order of
   * field name.
   */
  protected ActivityJunkListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView clean, ExpandableListView listview, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clean = clean;
    this.listview = listview;
    this.titleBar = titleBar;
  }

  /**
   * When attachToRoot is false, a non-null root still supplies the layout params for the inflated
   * root view.
   */
  @NonNull
  public static ActivityJunkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJunkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityJunkListBinding>inflateInternal(inflater, R.layout.activity_junk_list, root, attachToRoot, component);
  }

  /**
   * Same as calling inflate with no parent and attachToRoot false, using the default component.
   */
  @NonNull
  public static ActivityJunkListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJunkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is not attached and gets no layout params from a parent.
    return ViewDataBinding.<ActivityJunkListBinding>inflateInternal(inflater, R.layout.activity_junk_list, null, false, component);
  }

  /**
   * Wraps a view that was inflated earlier, for example by setContentView, instead of inflating a
   * new tree.
   */
  @NonNull
  public static ActivityJunkListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJunkListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_junk_list layout for this cast to hold.
    return (ActivityJunkListBinding)bind(component, view, R.layout.activity_junk_list);
  }
}
