/*
 * Exposes the RecyclerView of the fragment_filelist layout and provides the static inflate and
 * bind helpers that build the concrete binding. The two-argument and one-argument helpers pass the
 * default binding component to the deprecated variants, which do the work. The layout binds no
 * variables.
 */
package com.seldenix.cleaner.fourth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.cleaner.fourth.R;

public abstract class FragmentFilelistBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycle;

  protected FragmentFilelistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycle) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set once here from the view that the subclass found during mapping.
    this.recycle = recycle;
  }

  @NonNull
  public static FragmentFilelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root is used only for
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFilelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFilelistBinding>inflateInternal(inflater, R.layout.fragment_filelist, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFilelistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFilelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root view to its own hierarchy.
    return ViewDataBinding.<FragmentFilelistBinding>inflateInternal(inflater, R.layout.fragment_filelist, null, false, component);
  }

  @NonNull
  public static FragmentFilelistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFilelistBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from fragment_filelist instead of inflating a new one.
    return (FragmentFilelistBinding)bind(component, view, R.layout.fragment_filelist);
  }
}
