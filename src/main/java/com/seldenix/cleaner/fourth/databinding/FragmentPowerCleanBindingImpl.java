/*
 * Concrete binding for the power-clean fragment layout, built from a 12-slot array that
 * ViewDataBinding.mapBindings fills by walking the root. The static sViewsWithIds table tells
 * mapBindings which slot each view id goes to. The private constructor casts each slot to its view
 * type and hands eleven views to FragmentPowerCleanBinding, keeping the root FrameLayout for
 * itself. There are no variables or observed fields, so binding state is a single dirty bit that
 * invalidateAll sets and executeBindings clears.
 */
package com.seldenix.cleaner.fourth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldenix.cleaner.fourth.R;

public class FragmentPowerCleanBindingImpl extends FragmentPowerCleanBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot index for each view with an id. Slot 0 is the root FrameLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers must match the indices the private constructor reads. For example,
        // gif goes into slot 2, and bindings[2] is cast to LottieAnimationView as the first view
        // argument.
        sViewsWithIds.put(R.id.progressing_layout, 1);
        sViewsWithIds.put(R.id.gif, 2);
        sViewsWithIds.put(R.id.power_image02, 3);
        sViewsWithIds.put(R.id.icon, 4);
        sViewsWithIds.put(R.id.progress_tv, 5);
        sViewsWithIds.put(R.id.symbol, 6);
        sViewsWithIds.put(R.id.total_tv, 7);
        sViewsWithIds.put(R.id.tv_content, 8);
        sViewsWithIds.put(R.id.success_layout, 9);
        sViewsWithIds.put(R.id.gif_view, 10);
        sViewsWithIds.put(R.id.text_content, 11);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentPowerCleanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root plus the 11 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentPowerCleanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields; the views are passed in the superclass's alphabetical order.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The flags go from their all-ones start value to 0x1 and stay there until the next
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so clearing the flags is the only work.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * hasPendingBindings reads this under the same lock that invalidateAll and executeBindings
     * use, so a rebind request made on one thread is seen by a check on another.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
