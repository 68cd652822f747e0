/*
 * Binds the music screen in three ways. It shows vm.musicStr in a TextView and writes edits back
 * to it. It passes vm.titleView's value to the included title binding. It routes three image
 * clicks to MusicActivity.ClickProxy. mDirtyFlags uses 0x1 for vm.musicStr, 0x2 for the title
 * binding, 0x4 for vm.titleView, 0x8 for vm, 0x10 for click and 0x20 for a full refresh.
 * executeBindings snapshots and clears these bits under the lock, re-reads only the values whose
 * bits are set, attaches listeners on a full refresh, and finally runs the title binding's own
 * pass.
 */
package cn.peldatra.mxpad.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityMusicLayoutBindingImpl extends ActivityMusicLayoutBinding implements cn.peldatra.mxpad.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The title_layout include sits inside the view in slot 0, and its binding occupies slot 5
        // of the eight-entry bindings array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"title_layout"},
            new int[] {5},
            new int[] {cn.peldatra.mxpad.R.layout.title_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // ivRoast and progress are found by view id into slots 6 and 7.
        sViewsWithIds.put(cn.peldatra.mxpad.R.id.ivRoast, 6);
        sViewsWithIds.put(cn.peldatra.mxpad.R.id.progress, 7);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final ImageView mboundView4;
    // listeners
    private final View.OnClickListener mCallback74;
    private final View.OnClickListener mCallback72;
    private final View.OnClickListener mCallback73;
    // Writes the edited text back into vm.musicStr
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the TextView's current text as a String when the watcher reports a change.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            boolean vmJavaLangObjectNull = false;
            boolean vmMusicStrJavaLangObjectNull = false;
            androidx.lifecycle.MutableLiveData<java.lang.String> vmMusicStr = null;
            cn.peldatra.mxpad.state.MusicViewModel vm = mVm;

            // If vm or vm.musicStr is null, the edited text is not stored anywhere.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                vmMusicStr = vm.musicStr;

                vmMusicStrJavaLangObjectNull = (vmMusicStr) != (null);
                if (vmMusicStrJavaLangObjectNull) {
                    // Setting the LiveData comes back through onChangeVmMusicStr as bit 0x1.
                    // TextViewBindingAdapter.setText then finds the same text and leaves the view
                    // alone, so the edit does not loop.
                    vmMusicStr.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    public ActivityMusicLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityMusicLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 3 matches the three observed slots that onFieldChange switches on. In the
        // bindings array, slot 3 is ivSwitch, 2 is the after button and 4 is the next button.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (cn.peldatra.mxpad.widget.CircularProgressView) bindings[7]
            , (cn.peldatra.mxpad.databinding.TitleLayoutBinding) bindings[5]
            );
        // Clears the marker that mapBindings used to locate each view.
        this.ivSwitch.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback74 = new cn.peldatra.mxpad.generated.callback.OnClickListener(this, 3);
        // Source ids are 1 after, 2 pauseOrStart and 3 next, matching _internalCallbackOnClick.
        mCallback72 = new cn.peldatra.mxpad.generated.callback.OnClickListener(this, 1);
        mCallback73 = new cn.peldatra.mxpad.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment replaces any narrower bits. The included binding is invalidated
                // too, so both layouts rebind.
                mDirtyFlags = 0x20L;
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
        // Pending work in the included title binding also counts as pending for this one.
        if (titleView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setVm((cn.peldatra.mxpad.state.MusicViewModel) variable);
        }
        else if (1 == variableId) {
            setClick((cn.peldatra.mxpad.ui.activity.MusicActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable cn.peldatra.mxpad.state.MusicViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x8 is part of both 0x29 and 0x2c, so a new vm re-reads musicStr and titleView and
            // re-registers both observers.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable cn.peldatra.mxpad.ui.activity.MusicActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the same owner lets the LiveData observers of both this binding and the title
        // binding follow one lifecycle.
        titleView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each observed slot to its dirty bit: slot 0 to 0x1, slot 1 to 0x2 and slot 2 to
        // 0x4. A true result marks the change as relevant so that a rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeVmMusicStr((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeTitleView((cn.peldatra.mxpad.databinding.TitleLayoutBinding) object, fieldId);
            case 2 :
                return onChangeVmTitleView((androidx.lifecycle.MutableLiveData<cn.peldatra.mxpad.state.TitleViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMusicStr(androidx.lifecycle.MutableLiveData<java.lang.String> VmMusicStr, int fieldId) {
        // fieldId 0 is the whole-value change that a LiveData observer reports. Any other id
        // leaves the flags unchanged and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleView(cn.peldatra.mxpad.databinding.TitleLayoutBinding TitleView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTitleView(androidx.lifecycle.MutableLiveData<cn.peldatra.mxpad.state.TitleViewModel> VmTitleView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
            mDirtyFlags = 0;
        }
        java.lang.String vmMusicStrGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmMusicStr = null;
        androidx.lifecycle.MutableLiveData<cn.peldatra.mxpad.state.TitleViewModel> vmTitleView = null;
        cn.peldatra.mxpad.state.TitleViewModel vmTitleViewGetValue = null;
        cn.peldatra.mxpad.state.MusicViewModel vm = mVm;
        cn.peldatra.mxpad.ui.activity.MusicActivity.ClickProxy click = mClick;

        // 0x2d is 0x20, 0x8, 0x4 and 0x1 combined, which covers every bit that needs a value read
        // from vm.
        if ((dirtyFlags & 0x2dL) != 0) {

                // 0x29 is 0x20, 0x8 and 0x1 combined. Example: a musicStr.setValue sets only 0x1,
                // so this branch runs and the 0x2c branch is skipped.
                if ((dirtyFlags & 0x29L) != 0) {

                        if (vm != null) {
                            // read vm.musicStr
                            vmMusicStr = vm.musicStr;
                        }
                        // Replaces whatever slot 0 was observing. With a null vm it passes null,
                        // so the previous musicStr is no longer watched.
                        updateLiveDataRegistration(0, vmMusicStr);

                        if (vmMusicStr != null) {
                            // read vm.musicStr.getValue()
                            vmMusicStrGetValue = vmMusicStr.getValue();
                        }
                }
                // 0x2c is 0x20, 0x8 and 0x4 combined: a full refresh, a new vm, or a change in
                // vm.titleView.
                if ((dirtyFlags & 0x2cL) != 0) {

                        if (vm != null) {
                            // read vm.titleView
                            vmTitleView = vm.titleView;
                        }
                        // Replaces the LiveData observed in slot 2, the same way slot 0 is
                        // replaced above.
                        updateLiveDataRegistration(2, vmTitleView);

                        if (vmTitleView != null) {
                            // read vm.titleView.getValue()
                            vmTitleViewGetValue = vmTitleView.getValue();
                        }
                }
        }
        // Listeners and the inverse text watcher are attached only on a full refresh. They read
        // mClick and mVm when they fire, so later setter calls need no reattachment.
        if ((dirtyFlags & 0x20L) != 0) {
            this.ivSwitch.setOnClickListener(mCallback73);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            this.mboundView2.setOnClickListener(mCallback72);
            this.mboundView4.setOnClickListener(mCallback74);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmMusicStrGetValue);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            this.titleView.setTitleView(vmTitleViewGetValue);
        }
        // Runs the included binding's pass after its view model was set above, so the title
        // reflects this pass.
        executeBindingsOn(titleView);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The proxy is read at click time. While it is null, each click does nothing.
        cn.peldatra.mxpad.ui.activity.MusicActivity.ClickProxy click = mClick;
        boolean clickJavaLangObjectNull = false;

        // Example: tapping ivSwitch fires mCallback73, which was built with id 2, so case 2 calls
        // click.pauseOrStart().
        switch(sourceId) {
            case 1: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.after();
                }
                break;
            }
            case 2: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.pauseOrStart();
                }
                break;
            }
            case 3: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.next();
                }
                break;
            }
        }
    }
}
