/*
 * Binds the three-route layout to a ThreeRouteViewModel by feeding the current value of
 * vm.titleView into the included title layout; the other five views are only mapped into fields.
 * Setters and the two change callbacks set bits in mDirtyFlags and request a rebind.
 * executeBindings snapshots and clears those bits under the lock and acts only on bits inside the
 * 0xe mask. The included title binding is invalidated, checked for pending work, given the
 * lifecycle owner and flushed together with this binding.
 */
package cn.peldatra.mxpad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityThreeRouteBindingImpl extends ActivityThreeRouteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root, 1 is the included title_layout binding, and 2 to 6 are the
        // id-mapped views below. The count must match the one given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"title_layout"},
            new int[] {1},
            new int[] {cn.peldatra.mxpad.R.layout.title_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.peldatra.mxpad.R.id.viewPage2, 2);
        sViewsWithIds.put(cn.peldatra.mxpad.R.id.ivPointScene, 3);
        sViewsWithIds.put(cn.peldatra.mxpad.R.id.ivPointHome, 4);
        sViewsWithIds.put(cn.peldatra.mxpad.R.id.ivPointDevice, 5);
        sViewsWithIds.put(cn.peldatra.mxpad.R.id.iv4, 6);
    }
    /**
     * Bits: 0x1 title binding changed, 0x2 vm.titleView value changed, 0x4 vm replaced, 0x8 full
     * invalidation. All bits are set until the constructor's invalidateAll narrows the value to
     * 0x8.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityThreeRouteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityThreeRouteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field count 2: field 0 is titleView and field 1 is vm.titleView. Arguments follow the
        // base constructor's order (iv4 first), so slot 6 is passed before slot 5.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (cn.peldatra.mxpad.databinding.TitleLayoutBinding) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Here 0x8 is the full-invalidation bit; it lies inside the 0xe mask, so a full pass always
     * reads the title again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        titleView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 3, the vm, exists for this layout; any other id returns false without changing
        // anything.
        boolean variableSet = true;
        if (3 == variableId) {
            setVm((cn.peldatra.mxpad.state.ThreeRouteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * 0x4 & 0xe = 0x4, so the next pass reads vm.titleView again and re-registers field 1 for it.
     */
    @Override
    public void setVm(@Nullable cn.peldatra.mxpad.state.ThreeRouteViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleView((cn.peldatra.mxpad.databinding.TitleLayoutBinding) object, fieldId);
            case 1 :
                return onChangeVmTitleView((androidx.lifecycle.MutableLiveData<cn.peldatra.mxpad.state.TitleViewModel>) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 lies outside 0xe, so a change to the title binding alone leads only to
     * executeBindingsOn running on it.
     */
    private boolean onChangeTitleView(cn.peldatra.mxpad.databinding.TitleLayoutBinding TitleView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change to the LiveData value sets 0x2, which lies inside 0xe, so the new TitleViewModel is
     * passed on in the next pass.
     */
    private boolean onChangeVmTitleView(androidx.lifecycle.MutableLiveData<cn.peldatra.mxpad.state.TitleViewModel> VmTitleView, int fieldId) {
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
        // Copying and clearing under the lock lets a change that arrives mid-pass set fresh bits
        // and schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.peldatra.mxpad.state.ThreeRouteViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<cn.peldatra.mxpad.state.TitleViewModel> vmTitleView = null;
        cn.peldatra.mxpad.state.TitleViewModel vmTitleViewGetValue = null;

        // 0xe = 0x8 | 0x4 | 0x2. For example, flags of 0x1 alone give 0x1 & 0xe = 0, so both
        // blocks are skipped.
        if ((dirtyFlags & 0xeL) != 0) {



                if (vm != null) {
                    // read vm.titleView
                    vmTitleView = vm.titleView;
                }
                // Registration runs even for a null LiveData, so field 1 always follows whatever
                // the current vm holds.
                updateLiveDataRegistration(1, vmTitleView);


                if (vmTitleView != null) {
                    // read vm.titleView.getValue()
                    vmTitleViewGetValue = vmTitleView.getValue();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.titleView.setTitleView(vmTitleViewGetValue);
        }
        // Runs the included binding's pending work in this pass so the value just set is applied
        // at once.
        executeBindingsOn(titleView);
    }
}
