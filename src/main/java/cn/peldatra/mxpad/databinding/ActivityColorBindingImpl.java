/*
 * Turns the colour screen's layout into bound fields and keeps them in step with its vm and click
 * variables. The constructor maps thirteen view slots, wraps each swatch in a numbered click
 * callback and asks for a full rebind. Setters, LiveData changes and child changes raise bits in
 * mDirtyFlags. executeBindings, run by the rebind, clears those bits, chooses its work from them
 * and then runs the title binding's own pending work. Taps arrive in _internalCallbackOnClick with
 * the callback's number and go to the matching ClickProxy method.
 */
package cn.peldatra.mxpad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.peldatra.mxpad.R;

/**
 * Binds the colour layout. The ten swatches forward taps to the ClickProxy, and the included title
 * layout shows the current value of vm.titleView. The colour wheel is only located.
 */
public class ActivityColorBindingImpl extends ActivityColorBinding implements cn.peldatra.mxpad.generated.callback.OnClickListener.Listener {

    /**
     * Describes the one include: slot 11 of the root holds title_layout, which mapBindings binds
     * as a separate TitleLayoutBinding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots for views that have no binding expression; only the colour wheel is
     * found this way, while the swatches are found by their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are thirteen view slots: 0 is the root LinearLayout, 1 to 10 are the swatches
        // (red, orange, yellow, green, light green, blue, purple, white, grey, black), 11 is the
        // included title layout and 12 is colorPicker.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"title_layout"},
            new int[] {11},
            new int[] {R.layout.title_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.colorPicker, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The swatch views are held only here, since the base type exposes no field for them.
     */
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.view.View mboundView3;
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final android.view.View mboundView5;
    @NonNull
    private final android.view.View mboundView6;
    @NonNull
    private final android.view.View mboundView7;
    @NonNull
    private final android.view.View mboundView8;
    @NonNull
    private final android.view.View mboundView9;
    @NonNull
    private final android.view.View mboundView10;
    // listeners
    private final View.OnClickListener mCallback10;
    /**
     * Each callback carries a fixed number from 1 to 10, which _internalCallbackOnClick switches
     * on.
     */
    private final View.OnClickListener mCallback11;
    private final View.OnClickListener mCallback12;
    private final View.OnClickListener mCallback13;
    private final View.OnClickListener mCallback14;
    private final View.OnClickListener mCallback15;
    private final View.OnClickListener mCallback16;
    private final View.OnClickListener mCallback17;
    private final View.OnClickListener mCallback18;
    private final View.OnClickListener mCallback19;

    public ActivityColorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of 13 views indexed by the slot numbers above, and the
        // private constructor casts each entry into a field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityColorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observed local fields: 0 is the included title binding and 1 is the
        // vm.titleView LiveData. onFieldChange switches on these ids.
        super(bindingComponent, root, 2
            , (top.defaults.colorpicker.ColorPickerView) bindings[12]
            , (cn.peldatra.mxpad.databinding.TitleLayoutBinding) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the binding marker that was used to locate this view during
        // mapping.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (android.view.View) bindings[10];
        this.mboundView10.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil can later look the binding up
        // from that view.
        setRootTag(root);
        // listeners
        mCallback10 = new cn.peldatra.mxpad.generated.callback.OnClickListener(this, 1);
        // Each callback's number is nine less than its field suffix: mCallback11 carries 2, is
        // attached to slot 2 and reaches orange.
        mCallback11 = new cn.peldatra.mxpad.generated.callback.OnClickListener(this, 2);
        mCallback12 = new cn.peldatra.mxpad.generated.callback.OnClickListener(this, 3);
        mCallback13 = new cn.peldatra.mxpad.generated.callback.OnClickListener(this, 4);
        mCallback14 = new cn.peldatra.mxpad.generated.callback.OnClickListener(this, 5);
        mCallback15 = new cn.peldatra.mxpad.generated.callback.OnClickListener(this, 6);
        mCallback16 = new cn.peldatra.mxpad.generated.callback.OnClickListener(this, 7);
        mCallback17 = new cn.peldatra.mxpad.generated.callback.OnClickListener(this, 8);
        mCallback18 = new cn.peldatra.mxpad.generated.callback.OnClickListener(this, 9);
        mCallback19 = new cn.peldatra.mxpad.generated.callback.OnClickListener(this, 10);
        // Listeners are attached in the first executeBindings pass, not here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 marks a full rebind; the first pass attaches the click listeners.
                mDirtyFlags = 0x10L;
        }
        // The title binding is invalidated too, so its views are redrawn in the same pass.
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
        // Pending work in the included title counts, so this returns true even when this binding's
        // own flags are clear but the child's are not.
        if (titleView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any other id, which tells the caller that this layout has no such
        // variable.
        boolean variableSet = true;
        // 3: vm
        if (3 == variableId) {
            setVm((cn.peldatra.mxpad.state.NightModeViewModel) variable);
        }
        // 1: click
        else if (1 == variableId) {
            setClick((cn.peldatra.mxpad.ui.activity.ColorActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable cn.peldatra.mxpad.state.NightModeViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 is inside the 0x16 mask, so the next pass rereads vm.titleView.
            mDirtyFlags |= 0x4L;
        }
        // Id 3 is the same vm id that setVariable tests; observers of this binding are told of the
        // change.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Callbacks read mClick at tap time, so a new proxy takes effect without reattaching
     * listeners. Flag 0x8 is in no mask that executeBindings tests.
     */
    public void setClick(@Nullable cn.peldatra.mxpad.ui.activity.ColorActivity.ClickProxy Click) {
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
        // Without this, the title binding would keep whatever owner it had while this binding's
        // LiveData followed the new one.
        titleView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells ViewDataBinding that a rebind is needed; unknown ids return false
        // and change nothing.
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
                    // Uses the same lock that executeBindings takes to read and clear the flags.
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
                    // 0x2 is part of the 0x16 mask, so a new value posted to vm.titleView reaches
                    // the title on the next pass.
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
            // Flags are copied and cleared under the lock, so a change that arrives during the
            // rest of this pass raises a fresh bit rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.peldatra.mxpad.state.NightModeViewModel vm = mVm;
        cn.peldatra.mxpad.ui.activity.ColorActivity.ClickProxy click = mClick;
        androidx.lifecycle.MutableLiveData<cn.peldatra.mxpad.state.TitleViewModel> vmTitleView = null;
        cn.peldatra.mxpad.state.TitleViewModel vmTitleViewGetValue = null;

        // 0x16 is 0x10 + 0x4 + 0x2: a full rebind, a new vm or a new vm.titleView value.
        if ((dirtyFlags & 0x16L) != 0) {



                // For example, after setVm alone the flags are 0x4, and 0x4 & 0x16 is 0x4, so this
                // block runs while the 0x10 block below does not.
                if (vm != null) {
                    // read vm.titleView
                    vmTitleView = vm.titleView;
                }
                // Observes the current LiveData as local field 1 and drops any earlier one; with a
                // null vm or a null field, nothing is observed.
                updateLiveDataRegistration(1, vmTitleView);


                // A null vm or a null LiveData leaves the value null, and the title then receives
                // null.
                if (vmTitleView != null) {
                    // read vm.titleView.getValue()
                    vmTitleViewGetValue = vmTitleView.getValue();
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Runs only when 0x10 is set, and only invalidateAll raises that bit.
            this.mboundView1.setOnClickListener(mCallback10);
            this.mboundView2.setOnClickListener(mCallback11);
            this.mboundView3.setOnClickListener(mCallback12);
            this.mboundView4.setOnClickListener(mCallback13);
            this.mboundView5.setOnClickListener(mCallback14);
            this.mboundView6.setOnClickListener(mCallback15);
            this.mboundView7.setOnClickListener(mCallback16);
            this.mboundView8.setOnClickListener(mCallback17);
            this.mboundView9.setOnClickListener(mCallback18);
            this.mboundView10.setOnClickListener(mCallback19);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // Hands the TitleViewModel value to the included binding as its titleView variable.
            this.titleView.setTitleView(vmTitleViewGetValue);
        }
        // Runs the title binding's pending work now, after its variable has been set above.
        executeBindingsOn(titleView);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        cn.peldatra.mxpad.ui.activity.ColorActivity.ClickProxy click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;

        // With no ClickProxy set, every tap is ignored.
        clickJavaLangObjectNull = (click) != (null);
        // sourceId is the number given when the callback was built: tapping slot 5 runs
        // mCallback14, which carries 5, and so calls lightGreen.
        switch(sourceId) {
            case 1: {
                if (clickJavaLangObjectNull) {
                    click.red();
                }
                break;
            }
            case 2: {
                if (clickJavaLangObjectNull) {
                    click.orange();
                }
                break;
            }
            case 3: {
                if (clickJavaLangObjectNull) {
                    click.yellow();
                }
                break;
            }
            case 4: {
                if (clickJavaLangObjectNull) {
                    click.green();
                }
                break;
            }
            case 5: {
                if (clickJavaLangObjectNull) {
                    click.lightGreen();
                }
                break;
            }
            case 6: {
                if (clickJavaLangObjectNull) {
                    click.blue();
                }
                break;
            }
            case 7: {
                if (clickJavaLangObjectNull) {
                    click.purple();
                }
                break;
            }
            case 8: {
                if (clickJavaLangObjectNull) {
                    click.white();
                }
                break;
            }
            case 9: {
                if (clickJavaLangObjectNull) {
                    click.grey();
                }
                break;
            }
            case 10: {
                if (clickJavaLangObjectNull) {
                    click.black();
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
