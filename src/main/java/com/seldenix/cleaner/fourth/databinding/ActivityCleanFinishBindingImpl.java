/*
 * Concrete binding for activity_clean_finish that finds its twenty-two views with ids and keeps a
 * dirty flag for rebinds. The static table gives each view id a slot from 1 to 22, and mapBindings
 * fills an array of 23 with the root ConstraintLayout in slot 0. The private constructor casts
 * each slot into the parent's fields. No variables or observed fields exist, so a rebind only
 * clears the flag.
 */
package com.seldenix.cleaner.fourth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldenix.cleaner.fourth.R;

public class ActivityCleanFinishBindingImpl extends ActivityCleanFinishBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers follow this table, not the parent's parameter order, so the constructor
        // below has to pick each slot by number.
        sViewsWithIds.put(R.id.layout, 1);
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.clean_text, 3);
        sViewsWithIds.put(R.id.clean_text2, 4);
        sViewsWithIds.put(R.id.clean_text3, 5);
        sViewsWithIds.put(R.id.title_bar, 6);
        sViewsWithIds.put(R.id.container, 7);
        sViewsWithIds.put(R.id.template, 8);
        sViewsWithIds.put(R.id.con_layout_junk, 9);
        sViewsWithIds.put(R.id.text0, 10);
        sViewsWithIds.put(R.id.con_layout_memory, 11);
        sViewsWithIds.put(R.id.speed_text, 12);
        sViewsWithIds.put(R.id.memory_layout, 13);
        sViewsWithIds.put(R.id.text1, 14);
        sViewsWithIds.put(R.id.text2, 15);
        sViewsWithIds.put(R.id.text3, 16);
        sViewsWithIds.put(R.id.con_layout_power, 17);
        sViewsWithIds.put(R.id.power_text, 18);
        sViewsWithIds.put(R.id.text4, 19);
        sViewsWithIds.put(R.id.con_layout_cool, 20);
        sViewsWithIds.put(R.id.cool_text, 21);
        sViewsWithIds.put(R.id.text6, 22);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityCleanFinishBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the root plus the 22 entries of sViewsWithIds. A new view with an id needs a table
        // entry, a larger count and a constructor argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityCleanFinishBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameters go in the parent's field order, so slots are read out of sequence. For
        // example, conLayoutCool, fourth in the list, takes bindings[20], the slot given to
        // con_layout_cool in the table.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (com.google.android.ads.nativetemplates.TemplateView2) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (com.seldenix.cleaner.titlebar.TitleBar) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag ties this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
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
        // Reports any variable id as set and stores nothing, since the class holds no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Begins with all bits set. The constructor's invalidateAll lowers it to 1, and
     * executeBindings lowers it to 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
