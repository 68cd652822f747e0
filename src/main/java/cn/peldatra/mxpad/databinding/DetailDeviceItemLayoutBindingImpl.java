/*
 * Turns one inflated device page into 42 typed view references. A single mapBindings pass fills a
 * 43-entry array, and the private constructor casts each entry and passes them to the superclass.
 * With zero observed fields and no variables, the dirty-flag cycle is only formal: invalidateAll
 * sets the single bit 0x1 and requests a rebind, hasPendingBindings reports that bit, and
 * executeBindings clears it without touching any view.
 */
package cn.peldatra.mxpad.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.peldatra.mxpad.R;

/**
 * Only locates the six device cells of one page. No variable is stored and nothing is bound.
 */
public class DetailDeviceItemLayoutBindingImpl extends DetailDeviceItemLayoutBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * A view id missing from this table gets no slot.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No layout is included, so there are no child bindings to invalidate or execute.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 42 are found by id, seven per cell (layout, icon, info column, name, two info
        // lines, light) in document order. Slot 0 is the root, found by its tag.
        sViewsWithIds.put(R.id.llTopLeftLayout, 1);
        sViewsWithIds.put(R.id.ivTopLeftIcon, 2);
        sViewsWithIds.put(R.id.llInfo, 3);
        sViewsWithIds.put(R.id.tvTopLeft, 4);
        sViewsWithIds.put(R.id.tvTopLeftInfo1, 5);
        sViewsWithIds.put(R.id.tvTopLeftInfo2, 6);
        sViewsWithIds.put(R.id.ivTopLeftLight, 7);
        sViewsWithIds.put(R.id.llTopRightLayout, 8);
        sViewsWithIds.put(R.id.ivTopRightIcon, 9);
        sViewsWithIds.put(R.id.llTopRightInfo, 10);
        sViewsWithIds.put(R.id.tvTopRight, 11);
        sViewsWithIds.put(R.id.tvTopRightInfo1, 12);
        sViewsWithIds.put(R.id.tvTopRightInfo2, 13);
        sViewsWithIds.put(R.id.ivTopRightLight, 14);
        sViewsWithIds.put(R.id.llCenterLeftLayout, 15);
        sViewsWithIds.put(R.id.ivCenterLeftIcon, 16);
        sViewsWithIds.put(R.id.llCenterLeftInfo, 17);
        sViewsWithIds.put(R.id.tvCenterLeft, 18);
        sViewsWithIds.put(R.id.tvCenterLeftInfo1, 19);
        sViewsWithIds.put(R.id.tvCenterLeftInfo2, 20);
        sViewsWithIds.put(R.id.ivCenterLeftLight, 21);
        sViewsWithIds.put(R.id.llCenterRightLayout, 22);
        sViewsWithIds.put(R.id.ivCenterRightIcon, 23);
        sViewsWithIds.put(R.id.llCenterRightInfo, 24);
        sViewsWithIds.put(R.id.tvCenterRight, 25);
        sViewsWithIds.put(R.id.tvCenterRightInfo1, 26);
        sViewsWithIds.put(R.id.tvCenterRightInfo2, 27);
        sViewsWithIds.put(R.id.ivCenterRightLight, 28);
        sViewsWithIds.put(R.id.llBottomLeftLayout, 29);
        sViewsWithIds.put(R.id.ivBottomLeftIcon, 30);
        sViewsWithIds.put(R.id.llBottomLeftInfo, 31);
        sViewsWithIds.put(R.id.tvBottomLeft, 32);
        sViewsWithIds.put(R.id.tvBottomLeftInfo1, 33);
        sViewsWithIds.put(R.id.tvBottomLeftInfo2, 34);
        sViewsWithIds.put(R.id.ivBottomLeftLight, 35);
        sViewsWithIds.put(R.id.llBottomRightLayout, 36);
        sViewsWithIds.put(R.id.ivBottomRightIcon, 37);
        sViewsWithIds.put(R.id.llBottomRightInfo, 38);
        sViewsWithIds.put(R.id.tvBottomRight, 39);
        sViewsWithIds.put(R.id.tvBottomRightInfo1, 40);
        sViewsWithIds.put(R.id.tvBottomRightInfo2, 41);
        sViewsWithIds.put(R.id.ivBottomRightLight, 42);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DetailDeviceItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 43 slots: the root plus the 42 ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    private DetailDeviceItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are ordered by view name, not by slot. The first is slot 30 (ivBottomLeftIcon)
        // and the last is slot 13 (tvTopRightInfo2), and llInfo, the top-left info column, falls
        // between llCenterRightLayout and llTopLeftLayout. Each cast must match the view class in
        // the layout, with the cell layouts as RelativeLayout and the info columns as
        // LinearLayout; a mismatch throws ClassCastException here. Swapping two slots of the same
        // type would compile and wire the wrong view. The 0 means no observed local fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        // Slot 0 is the root. Clearing its tag and calling setRootTag leaves the root view
        // pointing at this binding.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets 0x1 so the first pass runs, even though that pass binds nothing.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; assigning rather than or-ing also replaces the initial
                // all-ones value.
                mDirtyFlags = 0x1L;
        }
        // Schedules the pass that clears the flag again.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true for every id while storing nothing.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields no observer is ever registered, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind. Clearing the flags makes hasPendingBindings report false
        // afterwards.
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
