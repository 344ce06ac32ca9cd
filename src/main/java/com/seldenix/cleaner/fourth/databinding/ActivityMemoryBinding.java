/*
 * Holds the memory screen's views as final fields, plus the static inflate and bind methods, which
 * all use R.layout.activity_memory. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). ActivityMemoryBindingImpl supplies the views through the
 * protected constructor. Nothing here binds data, so the two Lottie animations, the texts and the
 * finish layout change only through code that holds the binding.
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

/**
 * Binding for R.layout.activity_memory: the running animation with the memory figure, and the
 * finish animation with the finish layout.
 */
public abstract class ActivityMemoryBinding extends ViewDataBinding {
  /**
   * Neither Lottie view has a binding expression, so this binding never sets its playback or
   * visibility; only code outside it does.
   */
  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final LottieAnimationView animationFinish;

  @NonNull
  public final TextView memoryDoing;

  @NonNull
  public final TextView memoryDoingContent;

  @NonNull
  public final LinearLayout memoryFinishLayout;

  @NonNull
  public final TextView memoryFinishTv;

  /**
   * Views come in alphabetical order of field name, so animationFinish from slot 4 is the second
   * argument and memoryDoing from slot 2 the third.
   */
  protected ActivityMemoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animation, LottieAnimationView animationFinish, TextView memoryDoing,
      TextView memoryDoingContent, LinearLayout memoryFinishLayout, TextView memoryFinishTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animation = animation;
    this.animationFinish = animationFinish;
    this.memoryDoing = memoryDoing;
    this.memoryDoingContent = memoryDoingContent;
    this.memoryFinishLayout = memoryFinishLayout;
    this.memoryFinishTv = memoryFinishTv;
  }

  /**
   * A non-null root with attachToRoot false still provides layout params for the inflated root.
   */
  @NonNull
  public static ActivityMemoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMemoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMemoryBinding>inflateInternal(inflater, R.layout.activity_memory, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and the default component.
   */
  @NonNull
  public static ActivityMemoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMemoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is not attached and gets no layout params from a parent.
    return ViewDataBinding.<ActivityMemoryBinding>inflateInternal(inflater, R.layout.activity_memory, null, false, component);
  }

  /**
   * Wraps a tree already inflated from activity_memory rather than inflating a new one.
   */
  @NonNull
  public static ActivityMemoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMemoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_memory layout for this cast to hold.
    return (ActivityMemoryBinding)bind(component, view, R.layout.activity_memory);
  }
}
