/*
 * Concrete binding for the cooling layout that keeps one TextView showing the value of
 * CoolViewModel.getTemperature(). Three dirty bits drive it: 0x1 when the observed LiveData
 * changes, 0x2 when a new model is set, and 0x4 on invalidateAll. executeBindings snapshots and
 * clears the flags under the lock. If any bit is set, it reads the temperature LiveData from the
 * current model, moves the slot-0 observer to it and writes its value into the text. LiveData
 * changes reach onFieldChange only while the binding has a lifecycle owner set.
 */
package com.seldenix.cleaner.fourth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.BR;
import com.seldenix.cleaner.fourth.R;
import com.seldenix.cleaner.fourth.cool.CoolViewModel;

public class FragmentStartCoolBindingImpl extends FragmentStartCoolBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // animation_view takes slot 2. Slot 1 is the temperature text, which carries a binding
    // expression and is found by its binding_1 tag.
    sViewsWithIds.put(R.id.animation_view, 2);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final TextView mboundView1;

  // mDirtyFlags
  private long mDirtyFlags = -1L;

  public FragmentStartCoolBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // There are three slots: the root, the temperature text and animation_view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FragmentStartCoolBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field is watched: slot 0 for coolviewmodel.temperature.
    super(bindingComponent, root, 1, (LottieAnimationView) bindings[2]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    // Both tags are cleared once their views are in slots, so the tags mapBindings matched do not
    // remain on the views.
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 falls inside the 0x7 mask, so a full invalidate recomputes the text.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Id 2 is the coolviewmodel variable. Any other id returns false.
    if (BR.coolviewmodel == variableId) {
      setCoolviewmodel((CoolViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setCoolviewmodel(@Nullable CoolViewModel Coolviewmodel) {
    this.mCoolviewmodel = Coolviewmodel;
    synchronized(this) {
      // A new model re-reads the temperature and re-registers its observer.
      mDirtyFlags |= 0x2L;
    }
    // Notifies any callbacks registered on this binding that the coolviewmodel property changed.
    notifyPropertyChanged(BR.coolviewmodel);
    // Schedules executeBindings, which sees bit 0x2 and re-reads the temperature.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0
          : {
        // The cast holds because executeBindings only ever registers the model's temperature
        // LiveData in slot 0.
        return onChangeCoolviewmodelTemperature((MutableLiveData<String>) object, fieldId);
      }
    }
    return false;
  }

  private boolean onChangeCoolviewmodelTemperature(MutableLiveData<String> CoolviewmodelTemperature,
      int fieldId) {
    // Field id 0 means the LiveData value changed.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      // Returning true tells ViewDataBinding that a rebind is needed.
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing inside the lock means a change arriving during this pass sets fresh bits and
      // triggers another pass, rather than being lost.
      mDirtyFlags = 0;
    }
    CoolViewModel coolviewmodel = mCoolviewmodel;
    String coolviewmodelTemperatureGetValue = null;

    // 0x7 is 0x1 | 0x2 | 0x4: the temperature changed, the model changed, or everything was
    // invalidated.
    if ((dirtyFlags & 0x7L) != 0) {
      // read coolviewmodel.temperature
      final MutableLiveData<String> coolviewmodelTemperature = (coolviewmodel != null) ? coolviewmodel.getTemperature() : null;
      // Registering a new LiveData moves the observer to it, and registering null drops it. For
      // example, swapping models sets 0x2, so the old model's temperature stops updating the text.
      updateLiveDataRegistration(0, coolviewmodelTemperature);

      // read coolviewmodel.temperature.getValue(); a null model, LiveData or value shows no text
      if (coolviewmodelTemperature != null) {
        coolviewmodelTemperatureGetValue = coolviewmodelTemperature.getValue();
      }
      // Runs even when the value is null, which empties the text.
      this.mboundView1.setText(coolviewmodelTemperatureGetValue);
    }
  }
  // dirty flag
/* flag mapping
    flag 0 (0x1L): coolviewmodel.temperature
    flag 1 (0x2L): coolviewmodel
    flag 2 (0x4L): null
flag mapping end*/
}
