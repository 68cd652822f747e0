/*
 * Concrete binding for the red-line layout. A long bitmask, read and written under
 * synchronized(this), records what changed: setVm, setClick, the vm.titleView LiveData and
 * invalidateAll each set a bit and request a rebind. executeBindings takes the bits, re-observes
 * vm.titleView and hands its value to the nested title binding, attaches the mode and speed click
 * listeners on a full invalidation, and then lets the title binding apply its own changes. Taps
 * reach _internalCallbackOnClick, which calls mode or speed on the current proxy when one is set.
 */
package cn.peldatra.mxpad.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.peldatra.mxpad.R;

public class ActivityRedLineBindingImpl extends ActivityRedLineBinding implements cn.peldatra.mxpad.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots. The root RelativeLayout in slot 0 declares the title_layout include, whose
        // binding lands in slot 3.
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"title_layout"},
            new int[] {3},
            new int[] {R.layout.title_layout});
        sViewsWithIds = new SparseIntArray();
        // cirView has an id but no expressions, so it takes the fixed slot 4.
        sViewsWithIds.put(R.id.cirView, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback6;

    public ActivityRedLineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityRedLineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Observable slots: 0 is the nested title binding and 1 is the vm.titleView LiveData,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (cn.peldatra.mxpad.widget.CirqueProgressControlRedLieView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (cn.peldatra.mxpad.databinding.TitleLayoutBinding) bindings[3]
            );
        this.ivMode.setTag(null);
        this.ivSpeed.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so that binding the same view again finds it.
        setRootTag(root);
        // listeners
            mCallback7 = new cn.peldatra.mxpad.generated.callback.OnClickListener(this, 2);
            mCallback6 = new cn.peldatra.mxpad.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves only 0x10 set. For example, 0x10 & 0x16 is 0x10, which is non-zero, so
                // the next pass runs both the title branch and the listener branch.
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
        // Id 3 selects the view model and id 1 the click proxy, the same ids the setters notify.
        // Any other id yields false.
        if (3 == variableId) {
            setVm((cn.peldatra.mxpad.state.AirConditionViewModel) variable);
        }
        else if (1 == variableId) {
            setClick((cn.peldatra.mxpad.ui.activity.RedLineActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable cn.peldatra.mxpad.state.AirConditionViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setClick(@Nullable cn.peldatra.mxpad.ui.activity.RedLineActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // Setting 0x8 schedules a rebind, but no branch tests it. Each tap reads mClick
            // directly, so a new proxy takes effect without one.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the nested binding's LiveData follows the same lifecycle.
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
        // A LiveData change arrives with field id 0, meaning the whole value changed. 0x2 then
        // makes the next pass reload the title model.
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
            dirtyFlags = mDirtyFlags;
            // Clearing under the same lock the setters use means bits set mid-pass are kept for a
            // later pass.
            mDirtyFlags = 0;
        }
        cn.peldatra.mxpad.state.AirConditionViewModel vm = mVm;
        cn.peldatra.mxpad.ui.activity.RedLineActivity.ClickProxy click = mClick;
        cn.peldatra.mxpad.state.TitleViewModel vmTitleViewGetValue = null;
        androidx.lifecycle.MutableLiveData<cn.peldatra.mxpad.state.TitleViewModel> vmTitleView = null;

        // 0x16 combines the vm.titleView change (0x2), vm replacement (0x4) and full invalidation
        // (0x10).
        if ((dirtyFlags & 0x16L) != 0) {



                if (vm != null) {
                    // read vm.titleView
                    vmTitleView = vm.titleView;
                }
                // Called even with a null LiveData, so the observer moves off a replaced view
                // model's LiveData instead of lingering on it.
                updateLiveDataRegistration(1, vmTitleView);


                // With a null vm or a null LiveData, setTitleView receives null.
                if (vmTitleView != null) {
                    // read vm.titleView.getValue()
                    vmTitleViewGetValue = vmTitleView.getValue();
                }
        }
        // Bit 0x10 comes only from invalidateAll, so listeners are set on the first pass and after
        // each full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {

            this.ivMode.setOnClickListener(mCallback6);
            this.ivSpeed.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            this.titleView.setTitleView(vmTitleViewGetValue);
        }
        // Placed after setTitleView so the nested binding applies the new title model in this
        // pass.
        executeBindingsOn(titleView);
    }

    private void _internalCallbackOnClick1(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        cn.peldatra.mxpad.ui.activity.RedLineActivity.ClickProxy click = mClick;


        clickJavaLangObjectNull = (click) != (null);
        // A tap with no proxy set is ignored.
        if (clickJavaLangObjectNull) {




            click.mode();
        }
    }
    private void _internalCallbackOnClick2(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        cn.peldatra.mxpad.ui.activity.RedLineActivity.ClickProxy click = mClick;


        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {




            click.speed();
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View arg0) {
        // Id 1 comes from ivMode and id 2 from ivSpeed; unknown ids do nothing.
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
