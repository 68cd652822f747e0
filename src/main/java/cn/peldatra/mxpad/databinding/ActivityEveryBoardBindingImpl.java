/*
 * Implements the every-board binding. The constructor maps the inflated tree into a 17-slot array,
 * passes the slots to the superclass, and creates four click callbacks numbered 1 to 4. Pending
 * work is tracked in the bit mask mDirtyFlags: 0x1 for the nested title binding, 0x2 for the view
 * model's titleView LiveData, 0x4 for vm, 0x8 for click, and 0x10 for a full invalidate. Setters
 * and change callbacks set bits and request a rebind. executeBindings later consumes the mask,
 * pushes the title value into the nested binding and, on a full invalidate, wires the click
 * listeners. Clicks arrive in _internalCallbackOnClick and are forwarded to the ClickProxy.
 */
package cn.peldatra.mxpad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.peldatra.mxpad.R;

public class ActivityEveryBoardBindingImpl extends ActivityEveryBoardBinding implements cn.peldatra.mxpad.generated.callback.OnClickListener.Listener {

    /**
     * Slot 0, the root, includes title_layout2, whose binding is placed at array index 5. The id
     * table below maps view ids to indices 6 to 16. Indices 0 to 4 are absent from it because
     * those views are matched by their binding tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 17 slots are laid out as follows: root 0, the four clickable layouts 1 to 4, the
        // include 5, and the id-matched views 6 to 16. This count must match the 17 passed to
        // mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"title_layout2"},
            new int[] {5},
            new int[] {R.layout.title_layout2});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llRelayLayout, 6);
        sViewsWithIds.put(R.id.llRelayTopLayout, 7);
        sViewsWithIds.put(R.id.tvRelayDeviceName1, 8);
        sViewsWithIds.put(R.id.tvRelaySwitch1, 9);
        sViewsWithIds.put(R.id.tvRelayDeviceName3, 10);
        sViewsWithIds.put(R.id.tvRelaySwitch3, 11);
        sViewsWithIds.put(R.id.llRelayBottomLayout, 12);
        sViewsWithIds.put(R.id.tvRelayDeviceName4, 13);
        sViewsWithIds.put(R.id.tvRelaySwitch4, 14);
        sViewsWithIds.put(R.id.tvRelayDeviceName6, 15);
        sViewsWithIds.put(R.id.tvRelaySwitch6, 16);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Each of the four callback fields wraps this binding with a fixed source id, which
     * _internalCallbackOnClick switches on. The field name's number and the source id differ;
     * mCallback59, for example, carries id 3.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback59;
    @Nullable
    private final android.view.View.OnClickListener mCallback57;
    @Nullable
    private final android.view.View.OnClickListener mCallback60;
    @Nullable
    private final android.view.View.OnClickListener mCallback58;
    /**
     * The mask starts with every bit set, so hasPendingBindings is true until the constructor's
     * invalidateAll replaces it with 0x10.
     */
    private long mDirtyFlags = -1L;

    public ActivityEveryBoardBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's tree and fills the 17-element array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityEveryBoardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves observed-object slots 0 and 1, which onFieldChange dispatches on. The
        // array indices must line up with the superclass parameters; for example, bindings[12]
        // becomes llRelayBottomLayout and bindings[1] becomes rlRelayTopLeftLayout.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (cn.peldatra.mxpad.databinding.TitleLayout2Binding) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The binding tags were only needed to locate these views. Clearing them leaves getTag
        // free for other uses.
        this.mboundView0.setTag(null);
        this.rlRelayBottomLeftLayout.setTag(null);
        this.rlRelayBottomRightLayout.setTag(null);
        this.rlRelayTopLeftLayout.setTag(null);
        this.rlRelayTopRightLayout.setTag(null);
        // This stores the binding on the root view, so a later bind or DataBindingUtil.getBinding
        // on the same root returns this instance.
        setRootTag(root);
        // Source ids 1 to 4 must match the switch in _internalCallbackOnClick: 1 is top left, 2 is
        // top right, 3 is bottom left and 4 is bottom right, as wired in executeBindings.
        mCallback59 = new cn.peldatra.mxpad.generated.callback.OnClickListener(this, 3);
        mCallback57 = new cn.peldatra.mxpad.generated.callback.OnClickListener(this, 1);
        mCallback60 = new cn.peldatra.mxpad.generated.callback.OnClickListener(this, 4);
        mCallback58 = new cn.peldatra.mxpad.generated.callback.OnClickListener(this, 2);
        // This runs last, so every field is assigned before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 falls inside both masks tested in executeBindings. A full invalidate
                // therefore re-reads the title and also attaches the click listeners.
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
        if (3 == variableId) {
            setVm((cn.peldatra.mxpad.state.EveryBoardViewModel) variable);
        }
        else if (1 == variableId) {
            setClick((cn.peldatra.mxpad.ui.activity.EveryBoardActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * This stores the model, sets bit 0x4 and schedules a rebind. The title is re-read on the next
     * pass, and a null model results in a null title value being pushed.
     */
    public void setVm(@Nullable cn.peldatra.mxpad.state.EveryBoardViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Bit 0x8 is not in any mask tested by executeBindings, so the rebind this schedules changes
     * no view. A new proxy still takes effect immediately, because clicks read mClick at the
     * moment they happen.
     */
    public void setClick(@Nullable cn.peldatra.mxpad.ui.activity.EveryBoardActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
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
                return onChangeTitleView((cn.peldatra.mxpad.databinding.TitleLayout2Binding) object, fieldId);
            case 1 :
                return onChangeVmTitleView((androidx.lifecycle.MutableLiveData<cn.peldatra.mxpad.state.TitleViewModel>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, which marks a change to the whole object, sets bit 0x1. That bit is in
     * neither tested mask, but the resulting pass still reaches executeBindingsOn(titleView).
     */
    private boolean onChangeTitleView(cn.peldatra.mxpad.databinding.TitleLayout2Binding TitleView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 0 here means the LiveData's value changed. Bit 0x2 makes the next pass call
     * getValue again.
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
        // The mask is copied and cleared under the same lock the setters use. A change that
        // arrives during this pass sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<cn.peldatra.mxpad.state.TitleViewModel> vmTitleView = null;
        cn.peldatra.mxpad.ui.activity.EveryBoardActivity.ClickProxy click = mClick;
        cn.peldatra.mxpad.state.EveryBoardViewModel vm = mVm;
        cn.peldatra.mxpad.state.TitleViewModel vmTitleViewGetValue = null;

        // 0x16 combines full invalidate 0x10, new vm 0x4 and changed LiveData 0x2. For example,
        // after setVm the mask is 0x4, and 0x4 & 0x16 = 0x4, so this block runs. After only
        // setClick the mask is 0x8, and 0x8 & 0x16 = 0, so it is skipped.
        if ((dirtyFlags & 0x16L) != 0) {



                if (vm != null) {
                    // read vm.titleView
                    vmTitleView = vm.titleView;
                }
                // This moves observation from any previously registered LiveData to the current
                // one, and drops it when vm or its titleView is null. It runs even for a null vm,
                // so a stale model stops triggering rebinds.
                updateLiveDataRegistration(1, vmTitleView);


                if (vmTitleView != null) {
                    // read vm.titleView.getValue()
                    vmTitleViewGetValue = vmTitleView.getValue();
                }
        }
        // Listeners are attached only on a full invalidate. The four callback objects never
        // change, and each reads mClick when clicked, so they need no rewiring when click or vm
        // changes.
        if ((dirtyFlags & 0x10L) != 0) {

            this.rlRelayBottomLeftLayout.setOnClickListener(mCallback59);
            this.rlRelayBottomRightLayout.setOnClickListener(mCallback60);
            this.rlRelayTopLeftLayout.setOnClickListener(mCallback57);
            this.rlRelayTopRightLayout.setOnClickListener(mCallback58);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // The value may be null if vm, its LiveData, or the LiveData's value is null. It is
            // passed on as-is.
            this.titleView.setTitleView(vmTitleViewGetValue);
        }
        // This runs the nested title binding's pending work within this pass, so a title set just
        // above appears in the same frame rather than on a later one.
        executeBindingsOn(titleView);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean clickJavaLangObjectNull = false;
        cn.peldatra.mxpad.ui.activity.EveryBoardActivity.ClickProxy click = mClick;



        switch(sourceId) {
            case 3: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.bottomLeftRelay();
                }
                break;
            }
            case 1: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.topLeftRelay();
                }
                break;
            }
            case 4: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.bottomRightRelay();
                }
                break;
            }
            case 2: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.topRightRelay();
                }
                break;
            }
        }
    }
}
