/*
 * Connects an air-conditioner screen layout to its AirConditionViewModel and click proxy through
 * Android data binding. Setting vm or click marks a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears the flags under the lock and updates only what the set
 * bits cover. The vm's titleView LiveData is observed, so each new TitleViewModel value is passed
 * to the included title layout. Clicks on the mode and speed images go through
 * _internalCallbackOnClick to the click proxy when one is set.
 */
package cn.peldatra.mxpad.databinding;

import android.view.View;

public class ActivityAirConditionIpBindingImpl extends ActivityAirConditionIpBinding implements cn.peldatra.mxpad.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // The included title_layout sits under the root at index 0 and is bound at index 3 of the
        // five bound views.
        sIncludes.setIncludes(0, 
            new String[] {"title_layout"},
            new int[] {3},
            new int[] {cn.peldatra.mxpad.R.layout.title_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // cirView has an id but no bound expressions, so it is only looked up and placed at index
        // 4.
        sViewsWithIds.put(cn.peldatra.mxpad.R.id.cirView, 4);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback39;
    private final android.view.View.OnClickListener mCallback40;

    public ActivityAirConditionIpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityAirConditionIpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of locally observed fields: the title binding (id 0) and
        // vm.titleView (id 1), matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (cn.peldatra.mxpad.widget.CirqueProgressControlAirView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (cn.peldatra.mxpad.databinding.TitleLayoutBinding) bindings[3]
            );
        // Clears the tags that mapBindings used to find these views.
        this.ivMode.setTag(null);
        this.ivSpeed.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback39 = new cn.peldatra.mxpad.generated.callback.OnClickListener(this, 1);
        mCallback40 = new cn.peldatra.mxpad.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves only flag 4 (0x10) set. 0x10 also lies inside the 0x16 mask, so the first
                // pass sets the listeners and the title.
                mDirtyFlags = 0x10L;
        }
        // The included title binding is invalidated too, so it also rebinds fully.
        titleView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work pending in either this binding or the included title binding counts.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable ids 3 and 1 are vm and click. Any other id returns false, so the caller knows
        // it was not taken.
        if (3 == variableId) {
            setVm((cn.peldatra.mxpad.state.AirConditionViewModel) variable);
        }
        else if (1 == variableId) {
            setClick((cn.peldatra.mxpad.ui.activity.AirConditionIpActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(cn.peldatra.mxpad.state.AirConditionViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Flag 0x4 is inside the 0x16 mask, so a new vm causes its titleView to be read again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setClick(cn.peldatra.mxpad.ui.activity.AirConditionIpActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // Flag 0x8 is outside both masks in executeBindings, so a new click proxy changes no
            // views. The listeners read mClick at click time instead.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding needs the same owner to observe its own LiveData.
        titleView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 1 matches the updateLiveDataRegistration(1, ...) call in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleView((cn.peldatra.mxpad.databinding.TitleLayoutBinding) object, fieldId);
            case 1 :
                return onChangeVmTitleView((androidx.lifecycle.MutableLiveData<cn.peldatra.mxpad.state.TitleViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleView(cn.peldatra.mxpad.databinding.TitleLayoutBinding TitleView, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Flag 0x1 is outside the 0x16 mask, so this marks a rebind without
                        // calling setTitleView again.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmTitleView(androidx.lifecycle.MutableLiveData<cn.peldatra.mxpad.state.TitleViewModel> VmTitleView, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Flag 0x2 is inside the 0x16 mask, so the new LiveData value is read and
                        // passed to the title layout on the next pass.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a setter that runs during binding
            // marks work for the next pass instead of having it lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<cn.peldatra.mxpad.state.TitleViewModel> vmTitleView = null;
        cn.peldatra.mxpad.state.AirConditionViewModel vm = mVm;
        cn.peldatra.mxpad.state.TitleViewModel vmTitleViewGetValue = null;
        cn.peldatra.mxpad.ui.activity.AirConditionIpActivity.ClickProxy click = mClick;

        // 0x16 covers flags 1, 2 and 4: a new vm.titleView value, a new vm, or the first pass. For
        // example, after setVm alone dirtyFlags is 0x4, and 0x4 & 0x16 is nonzero.
        if ((dirtyFlags & 0x16L) != 0) {



                if (vm != null) {
                    // read vm.titleView
                    vmTitleView = vm.titleView;
                }
                // Registering even when the value is null drops any observer on a previous vm's
                // LiveData, and a non-null value is observed under local id 1.
                updateLiveDataRegistration(1, vmTitleView);


                if (vmTitleView != null) {
                    // read vm.titleView.getValue()
                    vmTitleViewGetValue = vmTitleView.getValue();
                }
        }
        // The listeners are set only on a full pass (flag 0x10), because mCallback39 and
        // mCallback40 never change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.ivMode.setOnClickListener(mCallback39);
            this.ivSpeed.setOnClickListener(mCallback40);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            this.titleView.setTitleView(vmTitleViewGetValue);
        }
        // Runs the included title binding's own pending work after its value has been set.
        executeBindingsOn(titleView);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                cn.peldatra.mxpad.ui.activity.AirConditionIpActivity.ClickProxy click = mClick;



                // mClick is read once into a local, so a concurrent setClick cannot make it null
                // between the check and the call.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.speed();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                cn.peldatra.mxpad.ui.activity.AirConditionIpActivity.ClickProxy click = mClick;



                // Same single read of mClick as the speed case, here leading to mode.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.mode();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleView
        flag 1 (0x2L): vm.titleView
        flag 2 (0x4L): vm
        flag 3 (0x8L): click
        flag 4 (0x10L): null
    flag mapping end*/
}
