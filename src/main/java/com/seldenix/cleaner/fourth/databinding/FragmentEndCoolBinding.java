/*
 * Declares the view fields and the CoolViewModel variable for the fragment_end_cool layout, and
 * offers static inflate and bind entry points that return a concrete binding. Subclass
 * constructors hand the views they have already found to the protected constructor, which stores
 * each one once. Subclasses also implement setCoolViewModel. The two-argument and one-argument
 * inflate calls and bind(View) pass the default component on to their deprecated counterparts,
 * which do the inflation or lookup.
 */
package com.seldenix.cleaner.fourth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.seldenix.cleaner.fourth.R;
import com.seldenix.cleaner.fourth.cool.CoolViewModel;

public abstract class FragmentEndCoolBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LinearLayout cleaningFinishLayout;

  @NonNull
  public final TextView cleaningFinishTv;

  @NonNull
  public final LottieAnimationView gifView;

  @NonNull
  public final TextView startContent;

  @NonNull
  public final ConstraintLayout startLayout;

  @NonNull
  public final ConstraintLayout successLayout;

  @NonNull
  public final TextView textContent;

  /**
   * Holds the view model last given to setCoolViewModel; it is null until one is set, and
   * getCoolViewModel returns it as is.
   */
  @Bindable
  protected CoolViewModel mCoolViewModel;

  protected FragmentEndCoolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, LinearLayout cleaningFinishLayout,
      TextView cleaningFinishTv, LottieAnimationView gifView, TextView startContent,
      ConstraintLayout startLayout, ConstraintLayout successLayout, TextView textContent) {
    // _localFieldCount sets how many observable slots the parent tracks for change listeners; the
    // view fields are assigned only after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.cleaningFinishLayout = cleaningFinishLayout;
    this.cleaningFinishTv = cleaningFinishTv;
    this.gifView = gifView;
    this.startContent = startContent;
    this.startLayout = startLayout;
    this.successLayout = successLayout;
    this.textContent = textContent;
  }

  /**
   * In FragmentEndCoolBindingImpl this stores the model, marks it dirty and schedules a rebind, so
   * the panel visibility follows the new model.
   */
  public abstract void setCoolViewModel(@Nullable CoolViewModel coolViewModel);

  @Nullable
  public CoolViewModel getCoolViewModel() {
    return mCoolViewModel;
  }

  @NonNull
  public static FragmentEndCoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root; when it is false, root only
    // supplies the layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEndCoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEndCoolBinding>inflateInternal(inflater, R.layout.fragment_end_cool, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEndCoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEndCoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned binding's
    // root view itself.
    return ViewDataBinding.<FragmentEndCoolBinding>inflateInternal(inflater, R.layout.fragment_end_cool, null, false, component);
  }

  @NonNull
  public static FragmentEndCoolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEndCoolBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view that was already inflated from
    // R.layout.fragment_end_cool, instead of inflating a new one.
    return (FragmentEndCoolBinding)bind(component, view, R.layout.fragment_end_cool);
  }
}
