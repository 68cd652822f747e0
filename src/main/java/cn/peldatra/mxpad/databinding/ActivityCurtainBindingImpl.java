/*
 * Binds the curtain screen layout to a CurtainViewModel and a CurtainActivity.ClickProxy. Setters
 * and change callbacks OR bits into mDirtyFlags under the object's lock and request a rebind.
 * executeBindings then snapshots and clears those bits, pushes the current vm.titleView value into
 * the included title binding, and attaches three fixed click listeners to the image views on a
 * full invalidate. Clicks go through _internalCallbackOnClick, which reads mClick when the click
 * happens, so the listeners never need to change when the proxy does.
 */
package cn.peldatra.mxpad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.peldatra.mxpad.R;

public class ActivityCurtainBindingImpl extends ActivityCurtainBinding implements cn.peldatra.mxpad.generated.callback.OnClickListener.Listener {

    /**
     * The root view (slot 0) hosts one included title_layout, whose binding lands in slot 4 of the
     * six-slot bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"title_layout"},
            new int[] {4},
            new int[] {R.layout.title_layout});
        // Views found by id rather than by tag: tvPercent goes to slot 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvPercent, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback65;
    /**
     * Created once in the constructor and kept for the binding's lifetime; each one carries the
     * sourceId that _internalCallbackOnClick switches on.
     */
    private final View.OnClickListener mCallback63;
    private final View.OnClickListener mCallback64;

    public ActivityCurtainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills six slots: 0 root LinearLayout, 1 ivOpen, 2 ivPause, 3 ivClose, 4
        // title binding, 5 tvPercent.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityCurtainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: 0 is the included title binding and 1 is
        // the vm.titleView LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (cn.peldatra.mxpad.databinding.TitleLayoutBinding) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Once the views are held in fields, their tags are cleared.
        this.ivClose.setTag(null);
        this.ivOpen.setTag(null);
        this.ivPause.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback65 = new cn.peldatra.mxpad.generated.callback.OnClickListener(this, 3);
        mCallback63 = new cn.peldatra.mxpad.generated.callback.OnClickListener(this, 1);
        mCallback64 = new cn.peldatra.mxpad.generated.callback.OnClickListener(this, 2);
        // This runs after the listeners exist, because the pass it schedules attaches them; it
        // also overwrites the all-ones initial value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 4 is set, and the 0x16 mask includes it (0x10 & 0x16 = 0x10), so a
                // full invalidate still refreshes the title and reattaches the listeners.
                mDirtyFlags = 0x10L;
        }
        // The included binding is invalidated as well, so it redraws along with this one.
        titleView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The binding is pending if any of its own bits is set, or if the included title
            // binding has work of its own.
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
        // Ids 3 and 1 are the only variables this layout accepts; any other id changes nothing and
        // returns false.
        boolean variableSet = true;
        // 3: vm
        if (3 == variableId) {
            setVm((cn.peldatra.mxpad.state.CurtainViewModel) variable);
        }
        // 1: click
        else if (1 == variableId) {
            setClick((cn.peldatra.mxpad.ui.activity.CurtainActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable cn.peldatra.mxpad.state.CurtainViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 falls inside the 0x16 mask, so a new vm makes the next pass re-read and
            // re-observe vm.titleView.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setClick(@Nullable cn.peldatra.mxpad.ui.activity.CurtainActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x8 is outside both masks tested in executeBindings, so the pass only reaches
            // executeBindingsOn; clicks pick up the new proxy when it is read in
            // _internalCallbackOnClick.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so its LiveData observers follow the same
        // lifecycle.
        titleView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slots used by the included binding and by
        // updateLiveDataRegistration; an unknown id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleView((cn.peldatra.mxpad.databinding.TitleLayoutBinding) object, fieldId);
            case 1 :
                return onChangeVmTitleView((androidx.lifecycle.MutableLiveData<cn.peldatra.mxpad.state.TitleViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleView(cn.peldatra.mxpad.databinding.TitleLayoutBinding TitleView, int fieldId) {
        // 0: any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 lies outside the 0x16 mask, so the included binding updates itself
                    // through executeBindingsOn.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTitleView(androidx.lifecycle.MutableLiveData<cn.peldatra.mxpad.state.TitleViewModel> VmTitleView, int fieldId) {
        // 0: any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 lies inside the 0x16 mask, so the new LiveData value reaches
                    // setTitleView on the next pass.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means bits set during this pass land in the
        // zeroed field and are handled by the following rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.peldatra.mxpad.state.CurtainViewModel vm = mVm;
        cn.peldatra.mxpad.ui.activity.CurtainActivity.ClickProxy click = mClick;
        androidx.lifecycle.MutableLiveData<cn.peldatra.mxpad.state.TitleViewModel> vmTitleView = null;
        cn.peldatra.mxpad.state.TitleViewModel vmTitleViewGetValue = null;

        // 0x16 = 0x10 | 0x4 | 0x2, meaning a full invalidate, a new vm or a new vm.titleView
        // value; after setVm alone, dirtyFlags is 0x4, and 0x4 & 0x16 = 0x4, so this block runs.
        if ((dirtyFlags & 0x16L) != 0) {



                // A null vm leaves vmTitleView null, so the registration below drops any old
                // observer and the title binding receives null.
                if (vm != null) {
                    // read vm.titleView
                    vmTitleView = vm.titleView;
                }
                // The observer is registered before getValue is read, so later changes to this
                // LiveData set bit 0x2.
                updateLiveDataRegistration(1, vmTitleView);


                if (vmTitleView != null) {
                    // read vm.titleView.getValue()
                    vmTitleViewGetValue = vmTitleView.getValue();
                }
        }
        // The listeners are fixed objects, so they are attached only on a full invalidate.
        if ((dirtyFlags & 0x10L) != 0) {
            this.ivClose.setOnClickListener(mCallback65);
            this.ivOpen.setOnClickListener(mCallback63);
            this.ivPause.setOnClickListener(mCallback64);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            this.titleView.setTitleView(vmTitleViewGetValue);
        }
        // This runs on every pass, even when none of this binding's own bits were set, for example
        // after bit 0x1 alone.
        executeBindingsOn(titleView);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        cn.peldatra.mxpad.ui.activity.CurtainActivity.ClickProxy click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;
        // Both flags hold the same result of the null check; when no proxy is set, every click is
        // ignored.
        boolean clickPauseOrStartJavaLangObjectNull = false;



        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {



            clickPauseOrStartJavaLangObjectNull = true;
        }
        // sourceId is the number given to each listener in the constructor: 3 for ivClose, 1 for
        // ivOpen, 2 for ivPause.
        switch(sourceId) {
            case 3: {
                if (clickJavaLangObjectNull) {
                    click.close();
                }
                break;
            }
            case 1: {
                if (clickJavaLangObjectNull) {
                    click.open();
                }
                break;
            }
            case 2: {
                if (clickPauseOrStartJavaLangObjectNull) {
                    click.pauseOrStart();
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
