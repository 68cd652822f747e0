/*
 * Keeps the RGB lamp screen's views in step with its vm and click variables through dirty flags.
 * Setters and LiveData callbacks OR bits into mDirtyFlags under the object lock and request a
 * rebind. executeBindings later takes and clears the bits at once, refreshes only what they touch,
 * then runs the included title binding. The click listeners are fixed objects that read mClick
 * only when tapped.
 */
package cn.peldatra.mxpad.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.peldatra.mxpad.R;

/**
 * Binds the RGB lamp layout. The mode image and the colour button forward taps to the ClickProxy,
 * and the included title layout shows the current value of vm.titleView.
 */
public class ActivityRgbLampBindingImpl extends ActivityRgbLampBinding implements cn.peldatra.mxpad.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six binding slots: 0 is the root layout, 1 ivMode, 2 the colour button, 3 the title
        // include, 4 cirView and 5 lightSeekBar.
        sIncludes = new IncludedLayouts(6);
        // The root, slot 0, holds one include: title_layout goes to slot 3, so mapBindings builds
        // its child binding there.
        sIncludes.setIncludes(0, 
            new String[] {"title_layout"},
            new int[] {3},
            new int[] {R.layout.title_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cirView, 4);
        sViewsWithIds.put(R.id.lightSeekBar, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback56;
    private final android.view.View.OnClickListener mCallback55;

    public ActivityRgbLampBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityRgbLampBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: 0 is the title child binding and 1 is vm.titleView.
        super(bindingComponent, root, 2
            , (cn.peldatra.mxpad.widget.CirqueProgressControlView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.SeekBar) bindings[5]
            , (cn.peldatra.mxpad.databinding.TitleLayoutBinding) bindings[3]
            );
        // Clears the binding tags that mapBindings used to find ivMode, the root and the colour
        // button.
        this.ivMode.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root view, so a later lookup on that view returns this
        // instance.
        setRootTag(root);
        // listeners
        // Id 1 is put on ivMode and leads to mode(). Id 2 is put on the colour button and leads to
        // color().
        mCallback56 = new cn.peldatra.mxpad.generated.callback.OnClickListener(this, 2);
        mCallback55 = new cn.peldatra.mxpad.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial flags with 0x10, which lies in both masks of
        // executeBindings, so the first pass attaches the listeners and sets the title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // The child is invalidated too, so a full refresh reaches its own views.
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
        // Pending work in the included title binding counts as pending here.
        if (titleView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 3 and 1 map to vm and click; any other id returns false and changes nothing.
        if (3 == variableId) {
            setVm((cn.peldatra.mxpad.state.SmartLampViewModel) variable);
        }
        else if (1 == variableId) {
            setClick((cn.peldatra.mxpad.ui.activity.RgbLampActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable cn.peldatra.mxpad.state.SmartLampViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 & 0x16 = 0x4, which is non-zero, so the next pass re-reads vm.titleView.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setClick(@Nullable cn.peldatra.mxpad.ui.activity.RgbLampActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // 0x8 is in neither mask (0x8 & 0x16 = 0, 0x8 & 0x10 = 0), so a new proxy changes no
            // view; taps read mClick directly.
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
        // Returning true makes the base class request a rebind; unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleView((cn.peldatra.mxpad.databinding.TitleLayoutBinding) object, fieldId);
            case 1 :
                return onChangeVmTitleView((androidx.lifecycle.MutableLiveData<cn.peldatra.mxpad.state.TitleViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleView(cn.peldatra.mxpad.databinding.TitleLayoutBinding TitleView, int fieldId) {
        // Only fieldId 0, a change to the whole child, is recorded, as bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTitleView(androidx.lifecycle.MutableLiveData<cn.peldatra.mxpad.state.TitleViewModel> VmTitleView, int fieldId) {
        // A LiveData change arrives as fieldId 0; bit 0x2 is inside mask 0x16, so the new
        // TitleViewModel is read on the next pass.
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
            // Reading and clearing in one locked step means a setter that runs during this pass
            // sets fresh bits and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.peldatra.mxpad.state.SmartLampViewModel vm = mVm;
        cn.peldatra.mxpad.ui.activity.RgbLampActivity.ClickProxy click = mClick;
        cn.peldatra.mxpad.state.TitleViewModel vmTitleViewGetValue = null;
        androidx.lifecycle.MutableLiveData<cn.peldatra.mxpad.state.TitleViewModel> vmTitleView = null;

        // 0x16 covers vm (0x4), vm.titleView (0x2) and full invalidation (0x10).
        if ((dirtyFlags & 0x16L) != 0) {



                if (vm != null) {
                    // read vm.titleView
                    vmTitleView = vm.titleView;
                }
                // Moves the local field 1 observer to the current LiveData, or drops it when vm is
                // null.
                updateLiveDataRegistration(1, vmTitleView);


                // A null LiveData, or one with no value, leaves the title value null.
                if (vmTitleView != null) {
                    // read vm.titleView.getValue()
                    vmTitleViewGetValue = vmTitleView.getValue();
                }
        }
        // Listeners are attached only on full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {

            this.ivMode.setOnClickListener(mCallback55);
            this.mboundView2.setOnClickListener(mCallback56);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // The title value, which may be null, is handed to the child binding's variable.
            this.titleView.setTitleView(vmTitleViewGetValue);
        }
        // Runs the child's pending bindings now, so the title updates in this same pass.
        executeBindingsOn(titleView);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // click
                cn.peldatra.mxpad.ui.activity.RgbLampActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click) != (null);
                // A null proxy drops the tap.
                if (clickJavaLangObjectNull) {

                    click.mode();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // click
                cn.peldatra.mxpad.ui.activity.RgbLampActivity.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    click.color();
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
