/*
 * Concrete binding for the night-mode layout. It keeps a dirty-flag bitmask guarded by
 * synchronized(this): the setters, LiveData changes and invalidateAll set bits and request a
 * rebind, and executeBindings consumes those bits. A pass re-registers the observer on
 * vm.titleView, pushes its current value into the nested title binding, attaches the time click
 * listeners when a full invalidation is pending, and then flushes the nested binding. Taps on the
 * start and end time views come back through _internalCallbackOnClick with ids 1 and 2.
 */
package cn.peldatra.mxpad.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.peldatra.mxpad.R;

public class ActivityNightModeBindingImpl extends ActivityNightModeBinding implements cn.peldatra.mxpad.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are six binding slots. The include declared on slot 0, the root LinearLayout, puts
        // the title_layout binding in slot 3, which the constructor casts to TitleLayoutBinding.
        sIncludes = new IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"title_layout"},
            new int[] {3},
            new int[] {R.layout.title_layout});
        // tvNightState and nightSlide have ids but no expressions, so they get the fixed slots 4
        // and 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvNightState, 4);
        sViewsWithIds.put(R.id.nightSlide, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback9;

    public ActivityNightModeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityNightModeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observable slots: 0 for the title binding and 1 for the vm.titleView
        // LiveData. These are the ids onFieldChange switches on.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[2]
            , (cn.peldatra.mxpad.widget.SlideSwitch) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (cn.peldatra.mxpad.databinding.TitleLayoutBinding) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.endTime.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.startTime.setTag(null);
        // Stores this binding on the root view so that a later bind on that view can find it.
        setRootTag(root);
        // listeners
            mCallback8 = new cn.peldatra.mxpad.generated.callback.OnClickListener(this, 1);
            mCallback9 = new cn.peldatra.mxpad.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every bit with flag 4 alone. Because 0x10 is inside the 0x16 mask, the
                // next pass reloads the title model and also attaches the click listeners.
                mDirtyFlags = 0x10L;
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
        // Ids 3 and 1 match the ones setVm and setClick pass to notifyPropertyChanged. Any other
        // id returns false, meaning this layout does not use that variable.
        if (3 == variableId) {
            setVm((cn.peldatra.mxpad.state.NightModeViewModel) variable);
        }
        else if (1 == variableId) {
            setClick((cn.peldatra.mxpad.ui.activity.NightModeActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable cn.peldatra.mxpad.state.NightModeViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setClick(@Nullable cn.peldatra.mxpad.ui.activity.NightModeActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // No mask in executeBindings tests 0x8. The click handlers read mClick at tap time, so
            // a new proxy takes effect without any view being rebound.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested binding gets the same owner so that its LiveData observation follows this
        // screen's lifecycle.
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
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTitleView(androidx.lifecycle.MutableLiveData<cn.peldatra.mxpad.state.TitleViewModel> VmTitleView, int fieldId) {
        // Field id 0 means the whole observed value changed, which is what a LiveData update
        // reports. Setting 0x2 makes the next pass reload the title model.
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
            // The flags are copied and cleared under the lock, so a setter that runs during the
            // pass sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.peldatra.mxpad.state.NightModeViewModel vm = mVm;
        cn.peldatra.mxpad.ui.activity.NightModeActivity.ClickProxy click = mClick;
        cn.peldatra.mxpad.state.TitleViewModel vmTitleViewGetValue = null;
        androidx.lifecycle.MutableLiveData<cn.peldatra.mxpad.state.TitleViewModel> vmTitleView = null;

        // 0x16 is 0x2 | 0x4 | 0x10, so this branch runs when the LiveData value changed, the vm
        // was replaced or everything was invalidated.
        if ((dirtyFlags & 0x16L) != 0) {



                if (vm != null) {
                    // read vm.titleView
                    vmTitleView = vm.titleView;
                }
                // This runs even when vm is null. Registering null in slot 1 drops the observer on
                // any earlier LiveData, so a replaced view model stops triggering rebinds.
                updateLiveDataRegistration(1, vmTitleView);


                if (vmTitleView != null) {
                    // read vm.titleView.getValue()
                    vmTitleViewGetValue = vmTitleView.getValue();
                }
        }
        // Only invalidateAll sets 0x10, so the listeners are attached on the first pass and after
        // each full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {

            this.endTime.setOnClickListener(mCallback9);
            this.startTime.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            this.titleView.setTitleView(vmTitleViewGetValue);
        }
        // Runs after setTitleView so that the nested binding applies the new title model in this
        // same pass.
        executeBindingsOn(titleView);
    }

    private void _internalCallbackOnClick1(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        cn.peldatra.mxpad.ui.activity.NightModeActivity.ClickProxy click = mClick;


        clickJavaLangObjectNull = (click) != (null);
        // With no proxy set, the tap does nothing.
        if (clickJavaLangObjectNull) {




            click.hourSet();
        }
    }
    private void _internalCallbackOnClick2(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        cn.peldatra.mxpad.ui.activity.NightModeActivity.ClickProxy click = mClick;


        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {




            click.minSet();
        }
    }

    /**
     * The start time view carries id 1, which calls hourSet, and the end time view carries id 2,
     * which calls minSet. Other ids are ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View arg0) {
        switch(sourceId) {
            case 1: {
                _internalCallbackOnClick1(sourceId, arg0);
                break;
            }
            case 2: {
                _internalCallbackOnClick2(sourceId, arg0);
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
