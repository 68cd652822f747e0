/*
 * Connects the metering-controller layout to a CountControlViewModel so that the included title
 * follows vm.titleView. setVm and the two change callbacks record work as bits in mDirtyFlags
 * under the object lock and schedule a pass. executeBindings then takes and clears those bits,
 * re-reads vm.titleView, moves the LiveData observation in local field 1 to it and gives its
 * current value to the title binding before running that child. invalidateAll, hasPendingBindings
 * and setLifecycleOwner all reach the child as well.
 */
package cn.peldatra.mxpad.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import cn.peldatra.mxpad.R;

/**
 * Binding for the metering-controller screen. The title follows vm.titleView; the switch and the
 * three value texts are only located, the activity fills them.
 */
public class ActivityCountControlBindingImpl extends ActivityCountControlBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    private final LinearLayout mboundView0;

    static {
        // Six slots are used: 0 is the root LinearLayout, 1 the included title_layout, 2
        // nightSlide, 3 tvTotal, 4 tvGate and 5 tvAnPei.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"title_layout"}, new int[]{1}, new int[]{R.layout.title_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nightSlide, 2);
        sViewsWithIds.put(R.id.tvTotal, 3);
        sViewsWithIds.put(R.id.tvGate, 4);
        sViewsWithIds.put(R.id.tvAnPei, 5);
    }

    public ActivityCountControlBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a six-entry array, placing each view
        // in the slot the static tables give it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityCountControlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observed local fields, matching onFieldChange: 0 is titleView and 1 is the
        // vm.titleView LiveData.
        super(bindingComponent, root, 2
            , (cn.peldatra.mxpad.widget.SlideSwitch) bindings[2]
            , (cn.peldatra.mxpad.databinding.TitleLayoutBinding) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag leaves the root view pointing at
        // this binding, so bind on that view can find it again.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty last, after all fields are assigned, so the first pass binds the
        // title from scratch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the all-flag.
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
        boolean variableSet = true;
        // Only variable id 3 (vm) is accepted.
        if (3 == variableId) {
            setVm((cn.peldatra.mxpad.state.CountControlViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null vm is accepted; the next pass then drops the LiveData observer and sets a null title.
     */
    public void setVm(@Nullable cn.peldatra.mxpad.state.CountControlViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title binding gets the same owner, so its LiveData observations follow the same
        // lifecycle as this screen's.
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
    private boolean onChangeTitleView(cn.peldatra.mxpad.databinding.TitleLayoutBinding TitleView, int fieldId) {
        // Only fieldId 0, a change to the whole object, sets bit 0x1. That bit lies outside the
        // 0xe mask in executeBindings, so it triggers no setTitleView, but the child still runs
        // through executeBindingsOn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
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
        synchronized(this) {
            // Copying and clearing in one locked step means a flag set during the pass waits for
            // the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A single read of mVm keeps the whole pass on the same model even if setVm runs
        // meanwhile.
        cn.peldatra.mxpad.state.CountControlViewModel vm = mVm;
        cn.peldatra.mxpad.state.TitleViewModel vmTitleViewGetValue = null;
        androidx.lifecycle.MutableLiveData<cn.peldatra.mxpad.state.TitleViewModel> vmTitleView = null;

        // 0xe combines vm.titleView (0x2), vm (0x4) and all (0x8).
        if ((dirtyFlags & 0xeL) != 0) {



                if (vm != null) {
                    // read vm.titleView
                    vmTitleView = vm.titleView;
                }
                // This is called even when vmTitleView is null, which drops the old observer. With
                // a new vm, for example flags 0x4, the observation moves from the old vm.titleView
                // to the new one.
                updateLiveDataRegistration(1, vmTitleView);


                // When vmTitleView is null, or holds no value, setTitleView receives null.
                if (vmTitleView != null) {
                    // read vm.titleView.getValue()
                    vmTitleViewGetValue = vmTitleView.getValue();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.titleView.setTitleView(vmTitleViewGetValue);
        }
        // Runs the child after its variable is set, so the new title appears in this same pass.
        executeBindingsOn(titleView);
    }
    /* flag mapping
        flag 0 (0x1L): titleView
        flag 1 (0x2L): vm.titleView
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
