/*
 * Builds the binding for a page of six scene cells: it finds each cell's layout, icon and name
 * views and hands them to the base class, which exposes them as fields. No variable is stored and
 * no field is observed, so the dirty-flag methods only keep the base class's bookkeeping
 * consistent, and executeBindings just clears the one flag.
 */
package cn.peldatra.mxpad.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.peldatra.mxpad.R;

/**
 * Only locates the six scene cells of one page. No variable is stored and nothing is bound.
 */
public class DetailSceneItemLayoutBindingImpl extends DetailSceneItemLayoutBinding  {

    /**
     * No included layouts, so mapBindings builds no child bindings.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 18 are found by id, three per cell (layout, icon, name) in document order.
        // Slot 0 is the root, found by its tag.
        sViewsWithIds.put(R.id.llTopLeft, 1);
        sViewsWithIds.put(R.id.ivTopLeft, 2);
        sViewsWithIds.put(R.id.tvTopLeft, 3);
        sViewsWithIds.put(R.id.llTopRight, 4);
        sViewsWithIds.put(R.id.ivTopRight, 5);
        sViewsWithIds.put(R.id.tvTopRight, 6);
        sViewsWithIds.put(R.id.llCenterLeft, 7);
        sViewsWithIds.put(R.id.ivCenterLeft, 8);
        sViewsWithIds.put(R.id.tvCenterLeft, 9);
        sViewsWithIds.put(R.id.llCenterRight, 10);
        sViewsWithIds.put(R.id.ivCenterRight, 11);
        sViewsWithIds.put(R.id.tvCenterRight, 12);
        sViewsWithIds.put(R.id.llBottomLeft, 13);
        sViewsWithIds.put(R.id.ivBottomLeft, 14);
        sViewsWithIds.put(R.id.tvBottomLeft, 15);
        sViewsWithIds.put(R.id.llBottomRight, 16);
        sViewsWithIds.put(R.id.ivBottomRight, 17);
        sViewsWithIds.put(R.id.tvBottomRight, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DetailSceneItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 19 slots: the root plus the 18 ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private DetailSceneItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed. The views go in grouped by kind: icons,
        // then layouts, then names. Within each group they run alphabetically by field name
        // (Bottom, Center, Top, with Left before Right), so the slot numbers interleave; for
        // example, the first argument is ivBottomLeft from slot 14 and the fifth is ivTopLeft from
        // slot 2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        // The root is slot 0; its binding tag is cleared once mapping is done.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later lookup on that view finds this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // There is only one flag, 0x1, so both a full invalidation and the initial
                // all-ones value simply mean that a pass is pending.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id returns true and no value is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is no view to update, so a pass only clears the pending flag, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
