/*
 * Declares the binding type for fragment_index. It holds no view references, only an
 * IndexViewModel variable, and it provides static inflate and bind helpers that return the
 * concrete binding. Subclasses implement setIndexViewModel, and getIndexViewModel returns whatever
 * was last stored, or null. The non-deprecated helpers pass the default component to the
 * deprecated ones, which do the inflation or lookup.
 */
package com.seldenix.cleaner.fourth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldenix.cleaner.fourth.R;
import com.seldenix.cleaner.fourth.index.IndexViewModel;

public abstract class FragmentIndexBinding extends ViewDataBinding {
  @Bindable
  protected IndexViewModel mIndexViewModel;

  protected FragmentIndexBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // Passes only the observable slot count, since the layout exposes no views to keep.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setIndexViewModel(@Nullable IndexViewModel indexViewModel);

  @Nullable
  public IndexViewModel getIndexViewModel() {
    return mIndexViewModel;
  }

  @NonNull
  public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentIndexBinding>inflateInternal(inflater, R.layout.fragment_index, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent and not attached to any view.
    return ViewDataBinding.<FragmentIndexBinding>inflateInternal(inflater, R.layout.fragment_index, null, false, component);
  }

  @NonNull
  public static FragmentIndexBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIndexBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from fragment_index.
    return (FragmentIndexBinding)bind(component, view, R.layout.fragment_index);
  }
}
