/*
 * Typed binding for the activity_clean_finish layout, holding one final field per view with an id:
 * text views, constraint and linear layouts, a frame container, an image, a TemplateView2 and the
 * title bar. The generated subclass finds these views and passes them to the protected constructor
 * in alphabetical field order. The static inflate overloads route to
 * ViewDataBinding.inflateInternal with this layout id, and the bind overloads check an existing
 * view against the same layout. The overloads without a component argument use DataBindingUtil's
 * default component.
 */
package com.seldenix.cleaner.fourth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldenix.cleaner.fourth.R;
import com.seldenix.cleaner.titlebar.TitleBar;
import com.google.android.ads.nativetemplates.TemplateView2;

public abstract class ActivityCleanFinishBinding extends ViewDataBinding {
  /**
   * Each field below is set once by the constructor and marked NonNull, so callers can use it
   * without a null check.
   */
  @NonNull
  public final TextView cleanText;

  @NonNull
  public final TextView cleanText2;

  @NonNull
  public final TextView cleanText3;

  @NonNull
  public final ConstraintLayout conLayoutCool;

  @NonNull
  public final ConstraintLayout conLayoutJunk;

  @NonNull
  public final ConstraintLayout conLayoutMemory;

  @NonNull
  public final ConstraintLayout conLayoutPower;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView coolText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout memoryLayout;

  @NonNull
  public final TextView powerText;

  @NonNull
  public final TextView speedText;

  @NonNull
  public final TemplateView2 template;

  @NonNull
  public final TextView text0;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text6;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Argument order must match the subclass call exactly. Twelve of the views are TextViews and
   * four are ConstraintLayouts, so swapping two of the same type would still compile but wire the
   * wrong widget to a field.
   */
  protected ActivityCleanFinishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cleanText, TextView cleanText2, TextView cleanText3, ConstraintLayout conLayoutCool,
      ConstraintLayout conLayoutJunk, ConstraintLayout conLayoutMemory,
      ConstraintLayout conLayoutPower, FrameLayout container, TextView coolText, ImageView image,
      LinearLayout layout, LinearLayout memoryLayout, TextView powerText, TextView speedText,
      TemplateView2 template, TextView text0, TextView text1, TextView text2, TextView text3,
      TextView text4, TextView text6, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cleanText = cleanText;
    this.cleanText2 = cleanText2;
    this.cleanText3 = cleanText3;
    this.conLayoutCool = conLayoutCool;
    this.conLayoutJunk = conLayoutJunk;
    this.conLayoutMemory = conLayoutMemory;
    this.conLayoutPower = conLayoutPower;
    this.container = container;
    this.coolText = coolText;
    this.image = image;
    this.layout = layout;
    this.memoryLayout = memoryLayout;
    this.powerText = powerText;
    this.speedText = speedText;
    this.template = template;
    this.text0 = text0;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text6 = text6;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityCleanFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component; attachToRoot decides whether the
    // inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCleanFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCleanFinishBinding>inflateInternal(inflater, R.layout.activity_clean_finish, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCleanFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCleanFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and unattached, so the caller adds the returned root view to a
    // hierarchy.
    return ViewDataBinding.<ActivityCleanFinishBinding>inflateInternal(inflater, R.layout.activity_clean_finish, null, false, component);
  }

  public static ActivityCleanFinishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCleanFinishBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because bind is given this layout id and returns the binding generated for
    // that layout.
    return (ActivityCleanFinishBinding)bind(component, view, R.layout.activity_clean_finish);
  }
}
