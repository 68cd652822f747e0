/*
 * Concrete binding for the settings layout: it keeps views, the nested title binding and data in
 * step. The constructor fills 21 view slots from the inflated tree and creates ten click listeners
 * with ids 1 to 10, then marks everything dirty. `mDirtyFlags` is the state all methods share,
 * guarded by `synchronized(this)`. Setters and LiveData change callbacks set bits in it and
 * request a rebind. `executeBindings` takes and clears those bits, re-reads only the view-model
 * LiveData whose bits are set, and writes the texts and the title. Edits to the two bound
 * TextViews flow back into `vm.deviceInfo` and `vm.version`, and clicks go through
 * `_internalCallbackOnClick` to the `ClickProxy`.
 */
package cn.peldatra.mxpad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

public class ActivitySettingBindingImpl extends ActivitySettingBinding implements cn.peldatra.mxpad.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 21 slots, indexed 0 to 20 in the bindings array. Slot 14, inside view slot 1,
        // receives the binding for the included `title_layout`.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(1, 
            new String[] {"title_layout"},
            new int[] {14},
            new int[] {cn.peldatra.mxpad.R.layout.title_layout});
        // Views that have ids but no binding expressions get slots 15 to 20. The constructor reads
        // them back from the array by these same indices.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.peldatra.mxpad.R.id.voiceSeekBar, 15);
        sViewsWithIds.put(cn.peldatra.mxpad.R.id.lightSeekBar, 16);
        sViewsWithIds.put(cn.peldatra.mxpad.R.id.tvNightState, 17);
        sViewsWithIds.put(cn.peldatra.mxpad.R.id.nightSlide, 18);
        sViewsWithIds.put(cn.peldatra.mxpad.R.id.tvAccount, 19);
        sViewsWithIds.put(cn.peldatra.mxpad.R.id.tvNet, 20);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback37;
    @Nullable
    private final android.view.View.OnClickListener mCallback35;
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    @Nullable
    private final android.view.View.OnClickListener mCallback36;
    @Nullable
    private final android.view.View.OnClickListener mCallback34;
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;
    /**
     * Two-way listener for `deviceInfo`, attached by `setTextWatcher` on a full rebind. On each
     * text change it copies the current text into `vm.deviceInfo`. If either the view model or
     * that LiveData is null, the edit is dropped.
     */
    private InverseBindingListener deviceInfoandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.deviceInfo
            //         is vm.deviceInfo.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(deviceInfo);
            // localize variables for thread safety
            cn.peldatra.mxpad.state.SettingViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.deviceInfo
            androidx.lifecycle.MutableLiveData<java.lang.String> vmDeviceInfoGet = null;
            // vm.deviceInfo != null
            boolean vmDeviceInfoJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmDeviceInfoGet = vm.deviceInfo;

                vmDeviceInfoJavaLangObjectNull = (vmDeviceInfoGet) != (null);
                if (vmDeviceInfoJavaLangObjectNull) {




                    // This `setValue` notifies the observer registered in slot 2, which sets bit
                    // 0x4 and writes the same text back. `TextViewBindingAdapter.setText` skips
                    // text that has not changed, which stops the loop there.
                    vmDeviceInfoGet.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Same two-way path as the listener above, but for `mboundView10`. Its text is copied into
     * `vm.version` only when `vm` and `vm.version` are both non-null.
     */
    private InverseBindingListener mboundView10androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.version
            //         is vm.version.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView10);
            // localize variables for thread safety
            cn.peldatra.mxpad.state.SettingViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.version
            androidx.lifecycle.MutableLiveData<java.lang.String> vmVersionGet = null;
            // vm.version != null
            boolean vmVersionJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmVersionGet = vm.version;

                vmVersionJavaLangObjectNull = (vmVersionGet) != (null);
                if (vmVersionJavaLangObjectNull) {




                    vmVersionGet.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    // dirty flags: 0x1 titleView, 0x2 vm.version, 0x4 vm.deviceInfo, 0x8 vm.titleView, 0x10 vm, 0x20 click, 0x40 all
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;

    /**
     * `mapBindings` walks the root's view tree and fills a 21-slot array by the binding tags,
     * `sIncludes` and `sViewsWithIds`. The private constructor then picks its views out of that
     * array by index.
     */
    public ActivitySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, 0 to 3, that `onFieldChange` dispatches on: the
        // title binding, `vm.version`, `vm.deviceInfo` and `vm.titleView`. The casts must match
        // the layout. For example, slot 12 is `deviceInfo` and slot 18 is the `SlideSwitch`.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[12]
            , (android.widget.SeekBar) bindings[16]
            , (cn.peldatra.mxpad.widget.SlideSwitch) bindings[18]
            , (cn.peldatra.mxpad.databinding.TitleLayoutBinding) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.widget.SeekBar) bindings[15]
            );
        // Clears the tag used to find each bound view during mapping, now that a field holds the
        // view.
        this.deviceInfo.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so a later lookup of the binding from that view
        // finds this object.
        setRootTag(root);
        // listeners
        mCallback37 = new cn.peldatra.mxpad.generated.callback.OnClickListener(this, 10);
        mCallback35 = new cn.peldatra.mxpad.generated.callback.OnClickListener(this, 8);
        mCallback33 = new cn.peldatra.mxpad.generated.callback.OnClickListener(this, 6);
        mCallback29 = new cn.peldatra.mxpad.generated.callback.OnClickListener(this, 2);
        mCallback30 = new cn.peldatra.mxpad.generated.callback.OnClickListener(this, 3);
        mCallback28 = new cn.peldatra.mxpad.generated.callback.OnClickListener(this, 1);
        mCallback36 = new cn.peldatra.mxpad.generated.callback.OnClickListener(this, 9);
        mCallback34 = new cn.peldatra.mxpad.generated.callback.OnClickListener(this, 7);
        mCallback32 = new cn.peldatra.mxpad.generated.callback.OnClickListener(this, 5);
        mCallback31 = new cn.peldatra.mxpad.generated.callback.OnClickListener(this, 4);
        // Runs last, once every view and listener field is assigned, so that the first binding
        // pass finds no null field.
        invalidateAll();
    }

    /**
     * Sets only 0x40, the "all" bit. Every mask tested in `executeBindings` (0x5e, 0x52, 0x54,
     * 0x58, 0x40) includes it, so the next pass re-reads every value and rewires the listeners.
     * The title binding is invalidated too, because its pass runs inside this one.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        titleView.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when any local dirty bit is set or when the included title binding has
     * its own.
     */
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
     * Id 3 selects the view model and id 1 the click proxy. Any other id returns false, so the
     * caller can tell that the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setVm((cn.peldatra.mxpad.state.SettingViewModel) variable);
        }
        else if (1 == variableId) {
            setClick((cn.peldatra.mxpad.ui.activity.SettingActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 is part of masks 0x52, 0x54 and 0x58, so a new view model re-reads and re-registers
     * all three LiveData. The click listeners are left alone, because they depend only on 0x40.
     */
    @Override
    public void setVm(@Nullable cn.peldatra.mxpad.state.SettingViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * No mask in `executeBindings` tests 0x20, so no view is rewritten here. The new proxy takes
     * effect because `_internalCallbackOnClick` reads `mClick` on every click.
     */
    @Override
    public void setClick(@Nullable cn.peldatra.mxpad.ui.activity.SettingActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Passes the owner on to the title binding as well, so LiveData in both bindings is observed
     * against the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleView.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * `localFieldId` is the registration slot given to `updateLiveDataRegistration` or to the
     * contained binding. Returning true tells the base class that a dirty bit was set and a rebind
     * is needed. An unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleView((cn.peldatra.mxpad.databinding.TitleLayoutBinding) object, fieldId);
            case 1 :
                return onChangeVmVersion((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmDeviceInfo((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmTitleView((androidx.lifecycle.MutableLiveData<cn.peldatra.mxpad.state.TitleViewModel>) object, fieldId);
        }
        return false;
    }
    /**
     * Only `fieldId` 0, the whole-object change signal, sets a bit; other property ids are
     * ignored. No mask in `executeBindings` tests 0x1, so this bit only makes a rebind pending,
     * and that pass then runs the title binding's own bindings.
     */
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
     * A change to `vm.version` sets 0x2. `executeBindings` then re-reads only the version text,
     * because 0x2 falls within masks 0x52 and 0x5e.
     */
    private boolean onChangeVmVersion(androidx.lifecycle.MutableLiveData<java.lang.String> VmVersion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change to `vm.deviceInfo` sets 0x4, which falls within masks 0x54 and 0x5e.
     */
    private boolean onChangeVmDeviceInfo(androidx.lifecycle.MutableLiveData<java.lang.String> VmDeviceInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change to `vm.titleView` sets 0x8, which falls within masks 0x58 and 0x5e.
     */
    private boolean onChangeVmTitleView(androidx.lifecycle.MutableLiveData<cn.peldatra.mxpad.state.TitleViewModel> VmTitleView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Builds the binding pass from the dirty bits. For example, when only `vm.deviceInfo` has
     * emitted, `dirtyFlags` is 0x4: masks 0x5e and 0x54 match, so only `deviceInfo` is re-read and
     * its text set. Masks 0x52, 0x58 and 0x40 do not match, so the version, the title and the
     * listeners are untouched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under one lock means a change that arrives during this
        // pass sets fresh bits for the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmVersionGet = null;
        cn.peldatra.mxpad.state.SettingViewModel vm = mVm;
        java.lang.String vmDeviceInfoGet = null;
        cn.peldatra.mxpad.ui.activity.SettingActivity.ClickProxy click = mClick;
        cn.peldatra.mxpad.state.TitleViewModel titleViewGet = null;

        if ((dirtyFlags & 0x5eL) != 0) {

            if ((dirtyFlags & 0x52L) != 0) {
                // read vm.version
                androidx.lifecycle.MutableLiveData<java.lang.String> vmVersion = null;
                if (vm != null) {
                    vmVersion = vm.version;
                }
                // Moves the slot 1 observer to the current `version` LiveData, or drops it when
                // that is null. Later emissions then reach `onChangeVmVersion`.
                updateLiveDataRegistration(1, vmVersion);
                if (vmVersion != null) {
                    vmVersionGet = vmVersion.getValue();
                }
            }
            if ((dirtyFlags & 0x54L) != 0) {
                // read vm.deviceInfo
                androidx.lifecycle.MutableLiveData<java.lang.String> vmDeviceInfo = null;
                if (vm != null) {
                    vmDeviceInfo = vm.deviceInfo;
                }
                // Slot 2 is tied to `deviceInfo` in the same way, so its emissions reach
                // `onChangeVmDeviceInfo`.
                updateLiveDataRegistration(2, vmDeviceInfo);
                if (vmDeviceInfo != null) {
                    vmDeviceInfoGet = vmDeviceInfo.getValue();
                }
            }
            if ((dirtyFlags & 0x58L) != 0) {
                // read vm.titleView
                androidx.lifecycle.MutableLiveData<cn.peldatra.mxpad.state.TitleViewModel> vmTitleView = null;
                if (vm != null) {
                    vmTitleView = vm.titleView;
                }
                // Slot 3 tracks `titleView`, so a new `TitleViewModel` value sets 0x8 through
                // `onChangeVmTitleView`.
                updateLiveDataRegistration(3, vmTitleView);
                if (vmTitleView != null) {
                    titleViewGet = vmTitleView.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x54L) != 0) {

            // If the view model or its LiveData is null, `vmDeviceInfoGet` stays null and the text
            // is set to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceInfo, vmDeviceInfoGet);
        }
        // Only `invalidateAll` sets 0x40, so the text watchers and click listeners are attached on
        // each full invalidation and not on ordinary data changes.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.deviceInfo, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, deviceInfoandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView10, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView10androidTextAttrChanged);
            this.mboundView11.setOnClickListener(mCallback36);
            this.mboundView13.setOnClickListener(mCallback37);
            this.mboundView2.setOnClickListener(mCallback28);
            this.mboundView3.setOnClickListener(mCallback29);
            this.mboundView4.setOnClickListener(mCallback30);
            this.mboundView5.setOnClickListener(mCallback31);
            this.mboundView6.setOnClickListener(mCallback32);
            this.mboundView7.setOnClickListener(mCallback33);
            this.mboundView8.setOnClickListener(mCallback34);
            this.mboundView9.setOnClickListener(mCallback35);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, vmVersionGet);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            // `titleViewGet` is null when the view model, the LiveData or its value is absent, and
            // that null is passed on to the title binding.
            this.titleView.setTitleView(titleViewGet);
        }
        // Runs the title binding's pending work inside this pass, after its variable was set just
        // above, so the title shows the new value in the same frame.
        executeBindingsOn(titleView);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        cn.peldatra.mxpad.ui.activity.SettingActivity.ClickProxy click = mClick;



        // `sourceId` is the id given to each listener in the constructor. Ids 1 to 8 belong to
        // `mboundView2` through `mboundView9` in order (closeVoice, openVoice, closeLight,
        // openLight, nightMode, login, netSet, version). Id 9 (device) belongs to `mboundView11`
        // and id 10 (clear) to `mboundView13`. With a null proxy or an unknown id, the click does
        // nothing.
        switch(sourceId) {
            case 1: {
                // click.closeVoice()
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.closeVoice();
                }
                break;
            }
            case 2: {
                // click.openVoice()
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.openVoice();
                }
                break;
            }
            case 3: {
                // click.closeLight()
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.closeLight();
                }
                break;
            }
            case 4: {
                // click.openLight()
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.openLight();
                }
                break;
            }
            case 5: {
                // click.nightMode()
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.nightMode();
                }
                break;
            }
            case 6: {
                // click.login()
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.login();
                }
                break;
            }
            case 7: {
                // click.netSet()
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.netSet();
                }
                break;
            }
            case 8: {
                // click.version()
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.version();
                }
                break;
            }
            case 9: {
                // click.device()
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.device();
                }
                break;
            }
            // Id 10 comes from `mCallback37`, which is attached to `mboundView13`.
            case 10: {
                // click.clear()
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.clear();
                }
                break;
            }
        }
    }
}
