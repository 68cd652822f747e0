/*
 * Connects the switch-board layout to a SwitchBoardViewModel and a SwitchBoardActivity.ClickProxy.
 * The constructor unpacks a 41-slot view array into fields. executeBindings then pushes the
 * current value of vm.titleView into the included title layout and, on the first pass after
 * invalidateAll, attaches eleven click listeners. Setters and change callbacks only set bits in
 * mDirtyFlags and request a rebind; executeBindings later reads and clears those bits under the
 * same lock and does only the work they select. Each listener carries a source id that
 * _internalCallbackOnClick turns into one ClickProxy call, reading mClick at click time.
 */
package cn.peldatra.mxpad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Implements the callback Listener so the shared OnClickListener objects can hand each click back
 * here with its source id.
 */
public class ActivitySwitchBoardBindingImpl extends ActivitySwitchBoardBinding implements cn.peldatra.mxpad.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 41 must match the count passed to mapBindings in the public constructor; slot 0 (the
        // root LinearLayout) holds the include, and the included binding lands in slot 12.
        sIncludes = new ViewDataBinding.IncludedLayouts(41);
        sIncludes.setIncludes(0, 
            new String[] {"title_layout2"},
            new int[] {12},
            new int[] {cn.peldatra.mxpad.R.layout.title_layout2});
        // Maps plain view ids to slots 13 to 40; slots 1 to 11, the clickable RelativeLayouts, are
        // not listed here, so mapBindings locates them without this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.peldatra.mxpad.R.id.llNormalLayout, 13);
        sViewsWithIds.put(cn.peldatra.mxpad.R.id.llTopLayout, 14);
        sViewsWithIds.put(cn.peldatra.mxpad.R.id.tvDeviceName1, 15);
        sViewsWithIds.put(cn.peldatra.mxpad.R.id.tvSwitch1, 16);
        sViewsWithIds.put(cn.peldatra.mxpad.R.id.tvDeviceName2, 17);
        sViewsWithIds.put(cn.peldatra.mxpad.R.id.tvSwitch2, 18);
        sViewsWithIds.put(cn.peldatra.mxpad.R.id.tvDeviceName3, 19);
        sViewsWithIds.put(cn.peldatra.mxpad.R.id.tvSwitch3, 20);
        sViewsWithIds.put(cn.peldatra.mxpad.R.id.llBottomLayout, 21);
        sViewsWithIds.put(cn.peldatra.mxpad.R.id.tvDeviceName4, 22);
        sViewsWithIds.put(cn.peldatra.mxpad.R.id.tvSwitch4, 23);
        sViewsWithIds.put(cn.peldatra.mxpad.R.id.tvDeviceName5, 24);
        sViewsWithIds.put(cn.peldatra.mxpad.R.id.tvSwitch5, 25);
        sViewsWithIds.put(cn.peldatra.mxpad.R.id.tvDeviceName6, 26);
        sViewsWithIds.put(cn.peldatra.mxpad.R.id.tvSwitch6, 27);
        sViewsWithIds.put(cn.peldatra.mxpad.R.id.llRelayLayout, 28);
        sViewsWithIds.put(cn.peldatra.mxpad.R.id.llRelayTopLayout, 29);
        sViewsWithIds.put(cn.peldatra.mxpad.R.id.tvRelayDeviceName1, 30);
        sViewsWithIds.put(cn.peldatra.mxpad.R.id.tvRelaySwitch1, 31);
        sViewsWithIds.put(cn.peldatra.mxpad.R.id.tvRelayDeviceName3, 32);
        sViewsWithIds.put(cn.peldatra.mxpad.R.id.tvRelaySwitch3, 33);
        sViewsWithIds.put(cn.peldatra.mxpad.R.id.tvRelayDeviceNameThree, 34);
        sViewsWithIds.put(cn.peldatra.mxpad.R.id.tvRelaySwitchThree, 35);
        sViewsWithIds.put(cn.peldatra.mxpad.R.id.llRelayBottomLayout, 36);
        sViewsWithIds.put(cn.peldatra.mxpad.R.id.tvRelayDeviceName4, 37);
        sViewsWithIds.put(cn.peldatra.mxpad.R.id.tvRelaySwitch4, 38);
        sViewsWithIds.put(cn.peldatra.mxpad.R.id.tvRelayDeviceName6, 39);
        sViewsWithIds.put(cn.peldatra.mxpad.R.id.tvRelaySwitch6, 40);
    }
    /**
     * Bits: 0x1 included title binding changed, 0x2 vm.titleView value changed, 0x4 vm replaced,
     * 0x8 click replaced, 0x10 full invalidation. All bits are set until the constructor's
     * invalidateAll narrows the value to 0x10.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Attaches to an already inflated root: mapBindings walks the tree once and fills a 41-element
     * array that the private constructor unpacks.
     */
    public ActivitySwitchBoardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private ActivitySwitchBoardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 covers field 0 (the included title binding) and field 1
        // (vm.titleView), matching the cases in onFieldChange. Arguments follow the base
        // constructor's parameter order, not slot order; the first one, for example, is slot 21,
        // which sViewsWithIds assigns to llBottomLayout.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (cn.peldatra.mxpad.databinding.TitleLayout2Binding) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[27]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // These views have already been located by mapBindings, so their tags are reset to null
        // here.
        this.mboundView0.setTag(null);
        this.rlBottomCenterLayout.setTag(null);
        this.rlBottomLeftLayout.setTag(null);
        this.rlBottomRightLayout.setTag(null);
        this.rlRelayBottomLeftLayout.setTag(null);
        this.rlRelayBottomRightLayout.setTag(null);
        this.rlRelayThreeLayout.setTag(null);
        this.rlRelayTopLeftLayout.setTag(null);
        this.rlRelayTopRightLayout.setTag(null);
        this.rlTopCenterLayout.setTag(null);
        this.rlTopLeftLayout.setTag(null);
        this.rlTopRightLayout.setTag(null);
        // Associates the root view with this binding, so later binding lookups on the same view
        // find this instance.
        setRootTag(root);
        // listeners
        mCallback47 = new cn.peldatra.mxpad.generated.callback.OnClickListener(this, 7);
        mCallback43 = new cn.peldatra.mxpad.generated.callback.OnClickListener(this, 3);
        mCallback42 = new cn.peldatra.mxpad.generated.callback.OnClickListener(this, 2);
        mCallback50 = new cn.peldatra.mxpad.generated.callback.OnClickListener(this, 10);
        mCallback48 = new cn.peldatra.mxpad.generated.callback.OnClickListener(this, 8);
        mCallback44 = new cn.peldatra.mxpad.generated.callback.OnClickListener(this, 4);
        mCallback51 = new cn.peldatra.mxpad.generated.callback.OnClickListener(this, 11);
        mCallback49 = new cn.peldatra.mxpad.generated.callback.OnClickListener(this, 9);
        mCallback45 = new cn.peldatra.mxpad.generated.callback.OnClickListener(this, 5);
        mCallback46 = new cn.peldatra.mxpad.generated.callback.OnClickListener(this, 6);
        mCallback41 = new cn.peldatra.mxpad.generated.callback.OnClickListener(this, 1);
        // Schedules the first full pass, which attaches the listeners and sets the title.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x10, which executeBindings treats as "everything". Because
     * 0x10 & 0x16 is nonzero, the title is read again, and the listener block also runs. The
     * included title binding is invalidated as well, then requestRebind schedules the pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        titleView.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any dirty bit is set here or if the included title binding has work
     * of its own; either case means a pass would still change something.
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
     * Dispatches by variable id: 3 sets vm and 1 sets click. Any other id returns false, telling
     * the caller this layout has no such variable. A value of the wrong type fails at the cast
     * with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setVm((cn.peldatra.mxpad.state.SwitchBoardViewModel) variable);
        }
        else if (1 == variableId) {
            setClick((cn.peldatra.mxpad.ui.activity.SwitchBoardActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 lies inside the 0x16 mask, so the next pass reads vm.titleView again and
     * re-registers field 1. notifyPropertyChanged uses 3, the same id that setVariable maps to vm.
     */
    @Override
    public void setVm(@Nullable cn.peldatra.mxpad.state.SwitchBoardViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Bit 0x8 lies outside every mask in executeBindings, so the pass this schedules updates no
     * views. The new proxy still takes effect because each click reads mClick when it happens.
     */
    @Override
    public void setClick(@Nullable cn.peldatra.mxpad.ui.activity.SwitchBoardActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * The included title binding gets the same owner, so its LiveData observation follows this
     * screen's lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleView.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change from an observed local field: 0 is the included title binding, and 1 is the
     * vm.titleView LiveData registered in executeBindings. Any other id returns false, meaning no
     * rebind is requested.
     */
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
     * Only field id 0 marks bit 0x1; other ids return false. Bit 0x1 is outside the 0x16 mask, so
     * the resulting pass changes no view here beyond running executeBindingsOn on the title.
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
     * A change to the LiveData arrives as field id 0 and sets 0x2, which lies inside 0x16, so the
     * next pass reads the new TitleViewModel and passes it on.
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
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a setter that fires during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.peldatra.mxpad.state.SwitchBoardViewModel vm = mVm;
        cn.peldatra.mxpad.ui.activity.SwitchBoardActivity.ClickProxy click = mClick;
        androidx.lifecycle.MutableLiveData<cn.peldatra.mxpad.state.TitleViewModel> vmTitleView = null;
        cn.peldatra.mxpad.state.TitleViewModel vmTitleViewGetValue = null;

        // 0x16 is 0x10 | 0x4 | 0x2: full invalidation, a new vm, or a new LiveData value. After
        // setVm alone the flags are 0x4, and 0x4 & 0x16 = 0x4, so this block runs. After setClick
        // alone they are 0x8, and 0x8 & 0x16 = 0, so it is skipped.
        if ((dirtyFlags & 0x16L) != 0) {



                if (vm != null) {
                    // read vm.titleView
                    vmTitleView = vm.titleView;
                }
                // Runs even when vm or its titleView is null, so field 1 follows whichever
                // LiveData, or none, the current vm holds.
                updateLiveDataRegistration(1, vmTitleView);


                // A null vm or null LiveData leaves the value null, and that null is still handed
                // to the title binding below rather than skipped.
                if (vmTitleView != null) {
                    // read vm.titleView.getValue()
                    vmTitleViewGetValue = vmTitleView.getValue();
                }
        }
        // Only a full invalidation attaches the listeners. They are final and read mClick at click
        // time, so a new vm or click never requires replacing them.
        if ((dirtyFlags & 0x10L) != 0) {

            this.rlBottomCenterLayout.setOnClickListener(mCallback45);
            this.rlBottomLeftLayout.setOnClickListener(mCallback44);
            this.rlBottomRightLayout.setOnClickListener(mCallback46);
            this.rlRelayBottomLeftLayout.setOnClickListener(mCallback50);
            this.rlRelayBottomRightLayout.setOnClickListener(mCallback51);
            this.rlRelayThreeLayout.setOnClickListener(mCallback49);
            this.rlRelayTopLeftLayout.setOnClickListener(mCallback47);
            this.rlRelayTopRightLayout.setOnClickListener(mCallback48);
            this.rlTopCenterLayout.setOnClickListener(mCallback42);
            this.rlTopLeftLayout.setOnClickListener(mCallback41);
            this.rlTopRightLayout.setOnClickListener(mCallback43);
        }
        // Uses the same mask as the read above, so vmTitleViewGetValue has been computed whenever
        // it is used here.
        if ((dirtyFlags & 0x16L) != 0) {

            this.titleView.setTitleView(vmTitleViewGetValue);
        }
        // Flushes the included binding's pending work in this same pass, including the value just
        // set, so the title and the body update together.
        executeBindingsOn(titleView);
    }
    // callback impls
    private final android.view.View.OnClickListener mCallback47;
    private final android.view.View.OnClickListener mCallback43;
    private final android.view.View.OnClickListener mCallback42;
    private final android.view.View.OnClickListener mCallback50;
    private final android.view.View.OnClickListener mCallback48;
    private final android.view.View.OnClickListener mCallback44;
    private final android.view.View.OnClickListener mCallback51;
    private final android.view.View.OnClickListener mCallback49;
    private final android.view.View.OnClickListener mCallback45;
    private final android.view.View.OnClickListener mCallback46;
    private final android.view.View.OnClickListener mCallback41;
    /**
     * Receives every click from the eleven listeners. Source ids 1 to 6 belong to the normal
     * layout (top left, center and right, then bottom left, center and right), and ids 7 to 11
     * belong to the relay layout. An id outside 1 to 11 falls through with no effect.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                cn.peldatra.mxpad.ui.activity.SwitchBoardActivity.ClickProxy click = mClick;



                // mClick is read at click time; if no ClickProxy has been set, the click is
                // dropped without error.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.topLeftClick();
                }
                break;
            }
            case 2: {
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                cn.peldatra.mxpad.ui.activity.SwitchBoardActivity.ClickProxy click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.topCenterClick();
                }
                break;
            }
            case 3: {
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                cn.peldatra.mxpad.ui.activity.SwitchBoardActivity.ClickProxy click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.topRightClick();
                }
                break;
            }
            case 4: {
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                cn.peldatra.mxpad.ui.activity.SwitchBoardActivity.ClickProxy click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.bottomLeftClick();
                }
                break;
            }
            case 5: {
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                cn.peldatra.mxpad.ui.activity.SwitchBoardActivity.ClickProxy click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.bottomCenterClick();
                }
                break;
            }
            case 6: {
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                cn.peldatra.mxpad.ui.activity.SwitchBoardActivity.ClickProxy click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.bottomRightClick();
                }
                break;
            }
            case 7: {
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                cn.peldatra.mxpad.ui.activity.SwitchBoardActivity.ClickProxy click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    // Source 7 comes from rlRelayTopLeftLayout through mCallback47; source 9 below
                    // belongs to rlRelayThreeLayout.
                    click.topLeftRelay();
                }
                break;
            }
            case 8: {
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                cn.peldatra.mxpad.ui.activity.SwitchBoardActivity.ClickProxy click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.topRightRelay();
                }
                break;
            }
            case 9: {
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                cn.peldatra.mxpad.ui.activity.SwitchBoardActivity.ClickProxy click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.topThreeRelay();
                }
                break;
            }
            case 10: {
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                cn.peldatra.mxpad.ui.activity.SwitchBoardActivity.ClickProxy click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.bottomLeftRelay();
                }
                break;
            }
            case 11: {
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                cn.peldatra.mxpad.ui.activity.SwitchBoardActivity.ClickProxy click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.bottomRightRelay();
                }
                break;
            }
        }
    }
}
