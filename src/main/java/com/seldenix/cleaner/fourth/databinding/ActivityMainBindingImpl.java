/*
 * Binds IndexViewModel's six LiveData to the main screen. Five Boolean values toggle View.VISIBLE
 * or View.GONE on four ImageViews and the junk-size LinearLayout, and an Integer value picks the
 * centre image through IndexViewModel.setImageViewResource. State is one mDirtyFlags word guarded
 * by this: setIndex and invalidateAll set a bit covering every expression, and onFieldChange sets
 * only the changed LiveData's bit. executeBindings takes and clears the word, then re-reads,
 * re-registers and applies just the expressions whose mask matches. Registration happens only in
 * executeBindings, so nothing follows a new model before that rebind.
 */
package com.seldenix.cleaner.fourth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.navigation.NavigationView;
import com.chad.library.BR;
import com.seldenix.cleaner.fourth.R;
import com.seldenix.cleaner.fourth.index.IndexViewModel;

public class ActivityMainBindingImpl extends ActivityMainBinding {

  /**
   * Null, so the included tab layouts get no bindings of their own and are mapped only as plain
   * Views by their ids.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 7 to 15 hold views found by id. Slots 1 to 6 hold the four rings, the centre image and
    // the junk-size area, which carry binding expressions and are found by their binding_N tags.
    // The tabs are the roots of the included tab layout, which take the include's id.
    sViewsWithIds.put(R.id.drawer_menu, 7);
    sViewsWithIds.put(R.id.junk_size, 8);
    sViewsWithIds.put(R.id.clean_status, 9);
    sViewsWithIds.put(R.id.clean_click, 10);
    sViewsWithIds.put(R.id.speed, 11);
    sViewsWithIds.put(R.id.cool, 12);
    sViewsWithIds.put(R.id.power, 13);
    sViewsWithIds.put(R.id.vpn, 14);
    sViewsWithIds.put(R.id.navigation_view, 15);
  }

  // views
  @NonNull
  private final ImageView mboundView5;

  /**
   * Slot 6, the junk-size area, shown only while foundGarbageLiveData is true. Like mboundView5,
   * the centre image in slot 5, it has no field in the base class and so is held here.
   */
  @NonNull
  private final LinearLayout mboundView6;

  // mDirtyFlags
  private long mDirtyFlags = -1L;

  public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // There are 16 slots: the root DrawerLayout at 0, the six bound views at 1 to 6 and the nine
    // views with ids at 7 to 15.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Six local fields are watched, one per LiveData of the model: 0 darkLiveData, 1 lightLiveData,
    // 2 animationViewScan, 3 animationViewComplete, 4 foundGarbageLiveData, 5 animationVIewLiveData.
    // The view arguments follow the base constructor's order, not slot order.
    super(bindingComponent, root, 6, (ImageView) bindings[4], (ImageView) bindings[1],
        (ImageView) bindings[2], (ImageView) bindings[3], (TextView) bindings[10],
        (TextView) bindings[9], (View) bindings[12], (DrawerLayout) bindings[0],
        (TextView) bindings[7], (TextView) bindings[8], (NavigationView) bindings[15],
        (View) bindings[13], (View) bindings[11], (View) bindings[14]);
    // The tags used to locate the bound views are cleared once the views are mapped.
    this.animationViewComplete.setTag(null);
    this.animationViewDark.setTag(null);
    this.animationViewLight.setTag(null);
    this.animationViewSacnning.setTag(null);
    // drawerLayout is the root; clearing its tag comes before setRootTag attaches this binding.
    this.drawerLayout.setTag(null);
    this.mboundView5 = (ImageView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (LinearLayout) bindings[6];
    this.mboundView6.setTag(null);
    setRootTag(root);
    // Sets flag 0x80 and schedules the first rebind, which reads whatever model setIndex has
    // stored by then, or null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x80 falls inside every mask of executeBindings, so a full invalidate recomputes all six.
      mDirtyFlags = 0x80L;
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
    // Id 3 is the index variable. Any other id returns false.
    if (BR.index == variableId) {
      // A null variable passes this cast; a value of any other type throws ClassCastException.
      setIndex((IndexViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * The field is written before the flag is set, so the scheduled executeBindings reads the new
   * model. Example: setIndex(null) sets 0x40, and all six masks match. Every LiveData is
   * unregistered, the five Boolean views become GONE and the centre image gets value 0.
   */
  public void setIndex(@Nullable IndexViewModel Index) {
    this.mIndex = Index;
    synchronized(this) {
      // 0x40 falls inside every mask: a new model re-reads and re-observes all six LiveData.
      mDirtyFlags |= 0x40L;
    }
    // Notifies property-change callbacks registered on this binding that its index property
    // changed.
    notifyPropertyChanged(BR.index);
    super.requestRebind();
  }

  /**
   * Example: a new value on foundGarbageLiveData arrives with localFieldId 4, which sets 0x10 and
   * returns true. The base class then requests a rebind, and only the 0xd0 mask matches, so just
   * mboundView6 is updated.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateLiveDataRegistration and its flag is 1 << slot.
    // Field id 0 means the LiveData value changed.
    if (localFieldId >= 0 && localFieldId <= 5 && fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 1L << localFieldId;
      }
      return true;
    }
    // Other slots or field ids leave the flags alone and cause no rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing under one lock means a change that lands during this pass sets bits for
    // the next pass instead of being wiped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once per pass; a setIndex during the pass sets 0x40 again and requests another pass.
    IndexViewModel index = mIndex;

    // Each mask is the LiveData's own flag | 0x40 (model changed) | 0x80 (invalidated).
    if ((dirtyFlags & 0xc1L) != 0) {
      // read index.darkLiveData
      final MutableLiveData<Boolean> indexDarkLiveData = (index != null) ? index.getDarkLiveData() : null;
      // Drops the observer on whatever LiveData slot 0 held and observes this one. A null only
      // unregisters, so a replaced model stops driving the view.
      updateLiveDataRegistration(0, indexDarkLiveData);
      this.animationViewDark.setVisibility(visibility(indexDarkLiveData));
    }
    // Example: if only lightLiveData changed, dirtyFlags is 0x2. 0x2 & 0xc1 is 0 and 0x2 & 0xc2 is
    // 0x2, so only animationViewLight is touched.
    if ((dirtyFlags & 0xc2L) != 0) {
      // read index.lightLiveData
      final MutableLiveData<Boolean> indexLightLiveData = (index != null) ? index.getLightLiveData() : null;
      updateLiveDataRegistration(1, indexLightLiveData);
      this.animationViewLight.setVisibility(visibility(indexLightLiveData));
    }
    if ((dirtyFlags & 0xc4L) != 0) {
      // read index.animationViewScan
      final MutableLiveData<Boolean> indexAnimationViewScan = (index != null) ? index.getAnimationViewScan() : null;
      updateLiveDataRegistration(2, indexAnimationViewScan);
      this.animationViewSacnning.setVisibility(visibility(indexAnimationViewScan));
    }
    if ((dirtyFlags & 0xc8L) != 0) {
      // read index.animationViewComplete
      final MutableLiveData<Boolean> indexAnimationViewComplete = (index != null) ? index.getAnimationViewComplete() : null;
      updateLiveDataRegistration(3, indexAnimationViewComplete);
      this.animationViewComplete.setVisibility(visibility(indexAnimationViewComplete));
    }
    // foundGarbageLiveData drives the visibility of the whole junk-size area, not the junkSize
    // text.
    if ((dirtyFlags & 0xd0L) != 0) {
      // read index.foundGarbageLiveData
      final MutableLiveData<Boolean> indexFoundGarbageLiveData = (index != null) ? index.getFoundGarbageLiveData() : null;
      updateLiveDataRegistration(4, indexFoundGarbageLiveData);
      this.mboundView6.setVisibility(visibility(indexFoundGarbageLiveData));
    }
    if ((dirtyFlags & 0xe0L) != 0) {
      // read index.animationVIewLiveData, a null value counts as 0 (no image)
      final MutableLiveData<Integer> indexAnimationVIewLiveData = (index != null) ? index.getAnimationVIewLiveData() : null;
      updateLiveDataRegistration(5, indexAnimationVIewLiveData);
      // safeUnbox turns a null value into 0, and a null LiveData also yields null here, so the
      // image always receives an int.
      final int indexAnimationVIewLiveDataGetValue = safeUnbox((indexAnimationVIewLiveData != null) ? indexAnimationVIewLiveData.getValue() : null);
      // android:background on an ImageView goes through IndexViewModel's binding adapter.
      IndexViewModel.setImageViewResource(this.mboundView5, indexAnimationVIewLiveDataGetValue);
    }
  }

  /**
   * liveData.getValue() ? View.VISIBLE : View.GONE, where a null LiveData or value counts as false.
   */
  private static int visibility(@Nullable MutableLiveData<Boolean> liveData) {
    return (liveData != null && Boolean.TRUE.equals(liveData.getValue())) ? View.VISIBLE : View.GONE;
  }
  // dirty flag
/* flag mapping
    flag 0 (0x1L): index.darkLiveData
    flag 1 (0x2L): index.lightLiveData
    flag 2 (0x4L): index.animationViewScan
    flag 3 (0x8L): index.animationViewComplete
    flag 4 (0x10L): index.foundGarbageLiveData
    flag 5 (0x20L): index.animationVIewLiveData
    flag 6 (0x40L): index
    flag 7 (0x80L): null
flag mapping end*/
}
