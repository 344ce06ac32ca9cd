/*
 * Shows or hides the start and success panels of the end screen from two Boolean LiveData on
 * CoolViewModel. setCoolViewModel and LiveData change notices set bits in mDirtyFlags and ask for
 * a rebind. executeBindings then takes and clears those bits, re-registers observers on the
 * current LiveData and sets a panel's visibility only when one of the bits that feeds it is set.
 * The flags are always read and written under synchronized(this), so a bit set while a pass runs
 * is kept for the next pass.
 */
package com.seldenix.cleaner.fourth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.BR;
import com.seldenix.cleaner.fourth.R;
import com.seldenix.cleaner.fourth.cool.CoolViewModel;

public class FragmentEndCoolBindingImpl extends FragmentEndCoolBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 3 to 8 hold views found by id. Slots 1 and 2, the start and success layouts, are not
    // in this map, and slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.animation_view, 3);
    sViewsWithIds.put(R.id.start_content, 4);
    sViewsWithIds.put(R.id.gif_view, 5);
    sViewsWithIds.put(R.id.cleaning_finish_layout, 6);
    sViewsWithIds.put(R.id.cleaning_finish_tv, 7);
    sViewsWithIds.put(R.id.text_content, 8);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  // mDirtyFlags
  private long mDirtyFlags = -1L;

  public FragmentEndCoolBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots: the root, the two panels whose visibility is bound, and six views mapped by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private FragmentEndCoolBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 2 leaves room for the two LiveData observers that executeBindings
    // registers at ids 0 and 1.
    super(bindingComponent, root, 2, (LottieAnimationView) bindings[3], (LinearLayout) bindings[6], (TextView) bindings[7], (LottieAnimationView) bindings[5], (TextView) bindings[4], (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[2], (TextView) bindings[8]);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.startLayout.setTag(null);
    this.successLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 is the full-refresh bit; it is inside both masks 0xd and 0xe, so the next pass
      // recomputes both panels.
      mDirtyFlags = 0x8L;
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
    // Only the coolViewModel id is accepted; any other id returns false and leaves the binding
    // unchanged.
    if (BR.coolViewModel == variableId) {
      setCoolViewModel((CoolViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setCoolViewModel(@Nullable CoolViewModel CoolViewModel) {
    this.mCoolViewModel = CoolViewModel;
    synchronized(this) {
      // Bit 0x4 marks the model itself as replaced; it is in both 0xd and 0xe, so both panels
      // recompute.
      mDirtyFlags |= 0x4L;
    }
    // Notifies listeners of the binding's own coolViewModel property before the rebind is
    // scheduled.
    notifyPropertyChanged(BR.coolViewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId matches the slot passed to updateLiveDataRegistration: 0 for coolLayoutLiveData
    // and 1 for successLayoutLiveData. Any other id reports no change.
    switch (localFieldId) {
      case 0
          : {
        return onChangeCoolViewModelCoolLayoutLiveData((MutableLiveData<Boolean>) object, fieldId);
      }
      case 1
          : {
        return onChangeCoolViewModelSuccessLayoutLiveData((MutableLiveData<Boolean>) object, fieldId);
      }
    }
    return false;
  }

  private boolean onChangeCoolViewModelCoolLayoutLiveData(
      MutableLiveData<Boolean> CoolViewModelCoolLayoutLiveData, int fieldId) {
    // Only fieldId 0 counts as a change. Returning true makes the caller schedule a rebind;
    // returning false leaves the flags as they were.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeCoolViewModelSuccessLayoutLiveData(
      MutableLiveData<Boolean> CoolViewModelSuccessLayoutLiveData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes a snapshot of the flags and clears them under the lock, so any bit set after this
    // point stays for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CoolViewModel coolViewModel = mCoolViewModel;
    int coolViewModelCoolLayoutLiveDataGetBooleanViewGONEViewVISIBLE = 0;
    int coolViewModelSuccessLayoutLiveDataGetBooleanViewGONEViewVISIBLE = 0;

    // 0xf covers all four input bits; if none is set, no LiveData is read and no visibility
    // changes.
    if ((dirtyFlags & 0xfL) != 0) {



      // 0xd = 0x1 | 0x4 | 0x8. The start panel recomputes when its LiveData changed, the model was
      // replaced or everything was invalidated. A change to successLayoutLiveData alone does not
      // reach it: 0x2 & 0xd = 0.
      if ((dirtyFlags & 0xdL) != 0) {
        // read CoolViewModel.coolLayoutLiveData
        final MutableLiveData<Boolean> coolViewModelCoolLayoutLiveData = (coolViewModel != null) ? coolViewModel.getCoolLayoutLiveData() : null;
        // Observes the current LiveData at slot 0 and drops any observer on a previous one. With a
        // null model it passes null, which leaves slot 0 unobserved.
        updateLiveDataRegistration(0, coolViewModelCoolLayoutLiveData);


        // read CoolViewModel.coolLayoutLiveData.getValue(), a null value counts as false
        final boolean coolViewModelCoolLayoutLiveDataGetValue = (coolViewModelCoolLayoutLiveData != null) && Boolean.TRUE.equals(coolViewModelCoolLayoutLiveData.getValue());

        // read CoolViewModel.coolLayoutLiveData.getValue() == false
        final Boolean coolViewModelCoolLayoutLiveDataGetBoolean = coolViewModelCoolLayoutLiveDataGetValue == false;
        if((dirtyFlags & 0xdL) != 0) {
          if(coolViewModelCoolLayoutLiveDataGetBoolean) {
                    dirtyFlags |= 0x10L;
          }
          else {
                    dirtyFlags |= 0x20L;
          }
        }
        // read CoolViewModel.coolLayoutLiveData.getValue() == false ? View.GONE : View.VISIBLE
        coolViewModelCoolLayoutLiveDataGetBooleanViewGONEViewVISIBLE = ((coolViewModelCoolLayoutLiveDataGetBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
      }
      // 0xe = 0x2 | 0x4 | 0x8, so a change to coolLayoutLiveData alone (0x1) leaves the success
      // panel as it is.
      if ((dirtyFlags & 0xeL) != 0) {
        // read CoolViewModel.successLayoutLiveData
        final MutableLiveData<Boolean> coolViewModelSuccessLayoutLiveData = (coolViewModel != null) ? coolViewModel.getSuccessLayoutLiveData() : null;
        updateLiveDataRegistration(1, coolViewModelSuccessLayoutLiveData);


        // read CoolViewModel.successLayoutLiveData.getValue(), a null value counts as false
        final boolean coolViewModelSuccessLayoutLiveDataGetValue = (coolViewModelSuccessLayoutLiveData != null) && Boolean.TRUE.equals(coolViewModelSuccessLayoutLiveData.getValue());

        // read CoolViewModel.successLayoutLiveData.getValue() == false
        final Boolean coolViewModelSuccessLayoutLiveDataGetBoolean = coolViewModelSuccessLayoutLiveDataGetValue == false;
        if((dirtyFlags & 0xeL) != 0) {
          if(coolViewModelSuccessLayoutLiveDataGetBoolean) {
                    dirtyFlags |= 0x40L;
          }
          else {
                    dirtyFlags |= 0x80L;
          }
        }
        // read CoolViewModel.successLayoutLiveData.getValue() == false ? View.GONE : View.VISIBLE
        coolViewModelSuccessLayoutLiveDataGetBooleanViewGONEViewVISIBLE = ((coolViewModelSuccessLayoutLiveDataGetBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
      }
    }
    // Visibility is written only for a panel whose mask matched. Otherwise its local stays 0,
    // which equals View.VISIBLE, so an unguarded write would show a hidden panel.
    if ((dirtyFlags & 0xdL) != 0) {
      this.startLayout.setVisibility(coolViewModelCoolLayoutLiveDataGetBooleanViewGONEViewVISIBLE);
    }
    if ((dirtyFlags & 0xeL) != 0) {
      this.successLayout.setVisibility(coolViewModelSuccessLayoutLiveDataGetBooleanViewGONEViewVISIBLE);
    }
  }
  // dirty flag
/* flag mapping
    flag 0 (0x1L): CoolViewModel.coolLayoutLiveData
    flag 1 (0x2L): CoolViewModel.successLayoutLiveData
    flag 2 (0x4L): coolViewModel
    flag 3 (0x8L): null
    flag 4 (0x10L): CoolViewModel.coolLayoutLiveData.getValue() == false ? View.GONE : View.VISIBLE
    flag 5 (0x20L): CoolViewModel.coolLayoutLiveData.getValue() == false ? View.GONE : View.VISIBLE
    flag 6 (0x40L): CoolViewModel.successLayoutLiveData.getValue() == false ? View.GONE : View.VISIBLE
    flag 7 (0x80L): CoolViewModel.successLayoutLiveData.getValue() == false ? View.GONE : View.VISIBLE
flag mapping end*/
}
