/*
 * Concrete binding for the device-info layout that keeps five view-model values and the views in
 * step. Setters, observed fields and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings then swaps the mask for zero and redoes only the reads and view updates whose
 * masks intersect it. The view model's route, state, device and panId strings fill four text
 * views, and its titleView LiveData feeds the included title binding. Edits in those four text
 * views flow back through inverse listeners into the same fields, and tapping reBack calls reset
 * on the click proxy through a generated click callback.
 */
package cn.peldatra.mxpad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import cn.peldatra.mxpad.BR;

public class ActivityDeviceInfoBindingImpl extends ActivityDeviceInfoBinding implements cn.peldatra.mxpad.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven binding slots; the root view at slot 0 contains one include, title_layout, whose
        // binding is placed in slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"title_layout"},
            new int[] {6},
            new int[] {cn.peldatra.mxpad.R.layout.title_layout});
        // Null means no extra views are looked up by id only.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Created in the constructor with source id 1; a tap on reBack reaches
     * _internalCallbackOnClick through it.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback41;
    // listeners
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.route.get()
            //         is vm.route.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // vm
            cn.peldatra.mxpad.state.DeviceInfoViewModel vm = mVm;
            // vm.route != null
            boolean vmRouteJavaLangObjectNull = false;
            // vm != null
            boolean vmJavaLangObjectNull = false;

            // Writes the edited text back only when a view model and its route field both exist;
            // otherwise the edit stays in the view and is not stored.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmRouteJavaLangObjectNull = (vm.route) != (null);
                if (vmRouteJavaLangObjectNull) {




                    vm.route.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern as the route listener, for mboundView4 and vm.state.
     */
    private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.state.get()
            //         is vm.state.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // vm
            cn.peldatra.mxpad.state.DeviceInfoViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.state != null
            boolean vmStateJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmStateJavaLangObjectNull = (vm.state) != (null);
                if (vmStateJavaLangObjectNull) {




                    vm.state.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes tvAccount edits into vm.device under the same null checks.
     */
    private InverseBindingListener tvAccountandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.device.get()
            //         is vm.device.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvAccount);
            // localize variables for thread safety
            // vm.device != null
            boolean vmDeviceJavaLangObjectNull = false;
            // vm
            cn.peldatra.mxpad.state.DeviceInfoViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmDeviceJavaLangObjectNull = (vm.device) != (null);
                if (vmDeviceJavaLangObjectNull) {




                    vm.device.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes tvNet edits into vm.panId under the same null checks.
     */
    private InverseBindingListener tvNetandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.panId.get()
            //         is vm.panId.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvNet);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            cn.peldatra.mxpad.state.DeviceInfoViewModel vm = mVm;
            // vm.panId != null
            boolean vmPanIdJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmPanIdJavaLangObjectNull = (vm.panId) != (null);
                if (vmPanIdJavaLangObjectNull) {




                    vm.panId.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Bit mask of inputs awaiting a rebind; the flag mapping at the end of the class names each
     * bit. After construction every read and write of it happens inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public ActivityDeviceInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills seven slots: 0 is the root layout, 1 and 2 the
        // account and net text views, 3 and 4 two unnamed text views, 5 the back button and 6 the
        // included title binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityDeviceInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observed local fields, ids 0 to 5, matching the cases in onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.Button) bindings[5]
            , (cn.peldatra.mxpad.databinding.TitleLayoutBinding) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tags that marked these views for mapping.
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.reBack.setTag(null);
        this.tvAccount.setTag(null);
        this.tvNet.setTag(null);
        // Tags the root with this binding so later lookups of the view find it.
        setRootTag(root);
        // listeners
        mCallback41 = new cn.peldatra.mxpad.generated.callback.OnClickListener(this, 1);
        // Forces the first pass to bind everything, including the text watchers and the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x100 alone is enough, since each mask tested in
                // executeBindings contains it, so a full pass follows.
                mDirtyFlags = 0x100L;
        }
        // The included title binding is invalidated too, so its own full pass runs when
        // executeBindingsOn reaches it.
        titleView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending when any own bit is set or the included title binding still has work.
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
        // Ids 3 and 1 are the variable ids this class also passes to notifyPropertyChanged for vm
        // and click; any other id returns false so the caller knows it was not applied.
        if (3 == variableId) {
            setVm((cn.peldatra.mxpad.state.DeviceInfoViewModel) variable);
        }
        else if (1 == variableId) {
            setClick((cn.peldatra.mxpad.ui.activity.DeviceInfoActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable cn.peldatra.mxpad.state.DeviceInfoViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x40 is in each of the five field masks, so the next pass re-reads every field of
            // the new view model and moves the observer registrations to it.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setClick(@Nullable cn.peldatra.mxpad.ui.activity.DeviceInfoActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // 0x80 is in no mask tested by executeBindings, so the pass changes no view; the click
            // handler reads mClick at tap time instead.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included binding uses the same owner; LiveData such as vm.titleView is
        // only observed while an owner is set.
        titleView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration. Each
        // handler sets its bit and returns true only for BR._all, so notifications for any other
        // property id are ignored and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleView((cn.peldatra.mxpad.databinding.TitleLayoutBinding) object, fieldId);
            case 1 :
                return onChangeVmRoute((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmState((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmPanId((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmDevice((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmTitleView((androidx.lifecycle.MutableLiveData<cn.peldatra.mxpad.state.TitleViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleView(cn.peldatra.mxpad.databinding.TitleLayoutBinding TitleView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRoute(androidx.databinding.ObservableField<java.lang.String> VmRoute, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmState(androidx.databinding.ObservableField<java.lang.String> VmState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPanId(androidx.databinding.ObservableField<java.lang.String> VmPanId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDevice(androidx.databinding.ObservableField<java.lang.String> VmDevice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTitleView(androidx.lifecycle.MutableLiveData<cn.peldatra.mxpad.state.TitleViewModel> VmTitleView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the mask in one locked step, so a change arriving during this pass sets
        // a bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mVm and mClick once so the whole pass uses one snapshot even if a setter runs
        // meanwhile.
        cn.peldatra.mxpad.state.DeviceInfoViewModel vm = mVm;
        java.lang.String vmRouteGet = null;
        java.lang.String vmStateGet = null;
        java.lang.String vmDeviceGet = null;
        cn.peldatra.mxpad.state.TitleViewModel vmTitleViewGetValue = null;
        androidx.lifecycle.MutableLiveData<cn.peldatra.mxpad.state.TitleViewModel> vmTitleView = null;
        androidx.databinding.ObservableField<java.lang.String> vmRoute = null;
        androidx.databinding.ObservableField<java.lang.String> vmState = null;
        androidx.databinding.ObservableField<java.lang.String> vmDevice = null;
        androidx.databinding.ObservableField<java.lang.String> vmPanId = null;
        java.lang.String vmPanIdGet = null;
        cn.peldatra.mxpad.ui.activity.DeviceInfoActivity.ClickProxy click = mClick;

        // 0x17e is the union of the five field masks below; when only the click or title-binding
        // bit is set, no view-model field is read.
        if ((dirtyFlags & 0x17eL) != 0) {


            // Runs for a route change (0x2), a new view model (0x40) or a full invalidate (0x100):
            // 0x142 is those three bits.
            if ((dirtyFlags & 0x142L) != 0) {

                    if (vm != null) {
                        // read vm.route
                        vmRoute = vm.route;
                    }
                    // Called even with null so the old route field is unregistered; a later
                    // route.set then arrives as onFieldChange case 1.
                    updateRegistration(1, vmRoute);


                    if (vmRoute != null) {
                        // read vm.route.get()
                        vmRouteGet = vmRoute.get();
                    }
            }
            if ((dirtyFlags & 0x144L) != 0) {

                    if (vm != null) {
                        // read vm.state
                        vmState = vm.state;
                    }
                    updateRegistration(2, vmState);


                    if (vmState != null) {
                        // read vm.state.get()
                        vmStateGet = vmState.get();
                    }
            }
            if ((dirtyFlags & 0x148L) != 0) {

                    if (vm != null) {
                        // read vm.panId
                        vmPanId = vm.panId;
                    }
                    updateRegistration(3, vmPanId);


                    if (vmPanId != null) {
                        // read vm.panId.get()
                        vmPanIdGet = vmPanId.get();
                    }
            }
            if ((dirtyFlags & 0x150L) != 0) {

                    if (vm != null) {
                        // read vm.device
                        vmDevice = vm.device;
                    }
                    updateRegistration(4, vmDevice);


                    if (vmDevice != null) {
                        // read vm.device.get()
                        vmDeviceGet = vmDevice.get();
                    }
            }
            if ((dirtyFlags & 0x160L) != 0) {

                    if (vm != null) {
                        // read vm.titleView
                        vmTitleView = vm.titleView;
                    }
                    // LiveData uses its own registration kind at slot 5; a new value arrives as
                    // onFieldChange case 5.
                    updateLiveDataRegistration(5, vmTitleView);


                    // Leaves a null title model when vm, its LiveData or the LiveData's value is
                    // absent, and that null is passed to setTitleView.
                    if (vmTitleView != null) {
                        // read vm.titleView.getValue()
                        vmTitleViewGetValue = vmTitleView.getValue();
                    }
            }
        }
        // Example: vm.route.set("A") sets bit 0x2; 0x2 & 0x142 is nonzero, so only this text view
        // is updated, while state, panId, device and title are skipped.
        if ((dirtyFlags & 0x142L) != 0) {

            // TextViewBindingAdapter.setText leaves the view untouched when the text is unchanged,
            // which stops an inverse listener's write from echoing back in a loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmRouteGet);
        }
        // Listeners are installed only under the 0x100 bit, which only invalidateAll sets.
        if ((dirtyFlags & 0x100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            // The back button always uses the same callback; which proxy runs is decided at tap
            // time.
            this.reBack.setOnClickListener(mCallback41);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvAccount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvAccountandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvNet, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvNetandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x144L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmStateGet);
        }
        if ((dirtyFlags & 0x160L) != 0) {

            this.titleView.setTitleView(vmTitleViewGetValue);
        }
        if ((dirtyFlags & 0x150L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAccount, vmDeviceGet);
        }
        if ((dirtyFlags & 0x148L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNet, vmPanIdGet);
        }
        // Runs the title binding's pending work now, in the same pass, rather than waiting for its
        // own scheduled rebind.
        executeBindingsOn(titleView);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        cn.peldatra.mxpad.ui.activity.DeviceInfoActivity.ClickProxy click = mClick;



        // The source id is not checked because this binding creates a single callback; with no
        // click proxy set, the tap does nothing.
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {


            click.reset();
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): titleView
        flag 1 (0x2L): vm.route
        flag 2 (0x4L): vm.state
        flag 3 (0x8L): vm.panId
        flag 4 (0x10L): vm.device
        flag 5 (0x20L): vm.titleView
        flag 6 (0x40L): vm
        flag 7 (0x80L): click
        flag 8 (0x100L): null
    flag mapping end*/
}
