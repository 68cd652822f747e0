/*
 * Implements the lamp-monitor binding. Pending work is kept in the mask mDirtyFlags: 0x1 for the
 * nested title binding, 0x2 for vm.titleView's LiveData, 0x4 for vm, and 0x8 for a full
 * invalidate. setVm and the change callbacks set bits and schedule a rebind. executeBindings then
 * consumes the mask under lock, re-registers the LiveData observer, and pushes its current value
 * into the nested title binding. It always finishes by running that binding's pending work.
 */
package cn.peldatra.mxpad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.peldatra.mxpad.R;

public class ActivityLampMonitorBindingImpl extends ActivityLampMonitorBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots are used: the root at 0, the included title_layout binding at 1, and
        // cirView, found by id, at 2. The 3 here must match the count passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"title_layout"},
            new int[] {1},
            new int[] {R.layout.title_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cirView, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The mask starts with every bit set until invalidateAll, at the end of the constructor,
     * replaces it with 0x8.
     */
    private long mDirtyFlags = -1L;

    public ActivityLampMonitorBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityLampMonitorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves observed-object slots 0 and 1 for the nested binding and the LiveData.
        // The slots are unpacked as bindings[2] for cirView and bindings[1] for titleView.
        super(bindingComponent, root, 2
            , (cn.peldatra.mxpad.widget.CirqueProgressControlView) bindings[2]
            , (cn.peldatra.mxpad.databinding.TitleLayoutBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's binding tag was only used for lookup, so it is cleared here.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This schedules the first binding pass once every field has been assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the full-invalidate bit rather than OR-ing into the mask, and
                // invalidates the nested title binding as well.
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

    /**
     * Only id 3, the id setVm reports, is accepted. Any other id returns false and leaves the
     * state unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setVm((cn.peldatra.mxpad.state.SmartLampViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * This sets bit 0x4, which falls inside 0xe, so the next pass re-reads vm.titleView. A null
     * model results in a null title being pushed.
     */
    public void setVm(@Nullable cn.peldatra.mxpad.state.SmartLampViewModel Vm) {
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

    /**
     * Returning true makes the superclass schedule a rebind. Slots other than 0 and 1 are ignored.
     */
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
     * Field id 0 signals a new LiveData value. Bit 0x2 makes the next pass call getValue again.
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
        // The mask is copied and cleared under the lock, so bits set during this pass start
        // another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.peldatra.mxpad.state.SmartLampViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<cn.peldatra.mxpad.state.TitleViewModel> vmTitleView = null;
        cn.peldatra.mxpad.state.TitleViewModel vmTitleViewGetValue = null;

        // 0xe combines full invalidate 0x8, new vm 0x4 and changed LiveData 0x2. For example, a
        // LiveData update gives a mask of 0x2, and 0x2 & 0xe = 0x2, so the value is re-read. A
        // nested-binding change alone gives 0x1, and 0x1 & 0xe = 0, so the block is skipped.
        if ((dirtyFlags & 0xeL) != 0) {



                if (vm != null) {
                    // read vm.titleView
                    vmTitleView = vm.titleView;
                }
                // This switches the observer to the current LiveData, or removes it when vm or its
                // titleView is null.
                updateLiveDataRegistration(1, vmTitleView);


                if (vmTitleView != null) {
                    // read vm.titleView.getValue()
                    vmTitleViewGetValue = vmTitleView.getValue();
                }
        }
        // This tests the same mask as above, so the title is pushed exactly when the value was
        // re-read, possibly as null.
        if ((dirtyFlags & 0xeL) != 0) {

            this.titleView.setTitleView(vmTitleViewGetValue);
        }
        // This runs the nested binding's pending work in the same pass, including on passes where
        // the title was not re-read.
        executeBindingsOn(titleView);
    }
}
