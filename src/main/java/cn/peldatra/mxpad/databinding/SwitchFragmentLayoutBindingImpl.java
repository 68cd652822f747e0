/*
 * Wires the six RelativeLayout slots of switch_fragment_layout to SwitchBoardActivity.ClickProxy.
 * The constructor maps the inflated hierarchy into a 21-slot array and passes the views to the
 * base class. It then builds one OnClickListener wrapper per slot, with source ids 1 to 6, and
 * invalidates everything. executeBindings attaches those wrappers once, on that full invalidation.
 * Each tap comes back through _internalCallbackOnClick, which reads mClick at tap time and calls
 * the matching method. Pending work is tracked in mDirtyFlags, and every access to it is guarded
 * by synchronized(this).
 */
package cn.peldatra.mxpad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.peldatra.mxpad.R;

public class SwitchFragmentLayoutBindingImpl extends SwitchFragmentLayoutBinding implements cn.peldatra.mxpad.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views found by id only (slots 7 to 20).
     * Slots 0 to 6 are absent here; they hold the root and the six RelativeLayouts, which
     * mapBindings finds by their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llTopLayout, 7);
        sViewsWithIds.put(R.id.tvDeviceName1, 8);
        sViewsWithIds.put(R.id.tvSwitch1, 9);
        sViewsWithIds.put(R.id.tvDeviceName2, 10);
        sViewsWithIds.put(R.id.tvSwitch2, 11);
        sViewsWithIds.put(R.id.tvDeviceName3, 12);
        sViewsWithIds.put(R.id.tvSwitch3, 13);
        sViewsWithIds.put(R.id.llBottomLayout, 14);
        sViewsWithIds.put(R.id.tvDeviceName4, 15);
        sViewsWithIds.put(R.id.tvSwitch4, 16);
        sViewsWithIds.put(R.id.tvDeviceName5, 17);
        sViewsWithIds.put(R.id.tvSwitch5, 18);
        sViewsWithIds.put(R.id.tvDeviceName6, 19);
        sViewsWithIds.put(R.id.tvSwitch6, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    /**
     * Each mCallbackN wraps this binding with a fixed source id: 20 is 1, 21 is 2, 22 is 3, 23 is
     * 4, 24 is 5 and 25 is 6. This lets one dispatch method serve all six slots.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;

    /**
     * 21 is the size of the bindings array: index 0 for the root through 20 for tvSwitch6.
     */
    public SwitchFragmentLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * The base-class arguments follow field order, not array order. For example, llBottomLayout
     * comes from slot 14 and rlTopLeftLayout from slot 1.
     */
    private SwitchFragmentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tags that mapBindings used to locate these views. setRootTag then
        // links the root back to this binding so a later bind call on the same view can find it.
        this.mboundView0.setTag(null);
        this.rlBottomCenterLayout.setTag(null);
        this.rlBottomLeftLayout.setTag(null);
        this.rlBottomRightLayout.setTag(null);
        this.rlTopCenterLayout.setTag(null);
        this.rlTopLeftLayout.setTag(null);
        this.rlTopRightLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback25 = new cn.peldatra.mxpad.generated.callback.OnClickListener(this, 6);
        // The listeners are created before invalidateAll, so the first executeBindings never
        // attaches a null listener.
        mCallback23 = new cn.peldatra.mxpad.generated.callback.OnClickListener(this, 4);
        mCallback21 = new cn.peldatra.mxpad.generated.callback.OnClickListener(this, 2);
        mCallback20 = new cn.peldatra.mxpad.generated.callback.OnClickListener(this, 1);
        mCallback24 = new cn.peldatra.mxpad.generated.callback.OnClickListener(this, 5);
        mCallback22 = new cn.peldatra.mxpad.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x4, the flag for bindings that depend on no variable. This
     * overwrites the all-ones starting value, so the first pass sees exactly 0x4 and attaches the
     * listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True while any flag is set, that is, from invalidateAll or setClick until executeBindings
     * clears them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 3 and 1 are the binding-resource ids for vm and click. Any other id returns false, so
     * generic callers can detect that this layout lacks the variable. A value of the wrong type
     * throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3: vm
        if (3 == variableId) {
            setVm((cn.peldatra.mxpad.state.SwitchBoardViewModel) variable);
        }
        // 1: click
        else if (1 == variableId) {
            setClick((cn.peldatra.mxpad.ui.activity.SwitchBoardActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable cn.peldatra.mxpad.state.SwitchBoardViewModel Vm) {
        this.mVm = Vm;
    }

    /**
     * Sets flag 0x2 and notifies property id 1. executeBindings does no work for 0x2 because taps
     * read mClick directly, so a new proxy takes effect on the next tap without reattaching
     * listeners.
     */
    public void setClick(@Nullable cn.peldatra.mxpad.ui.activity.SwitchBoardActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked (local field count 0), so no field change ever triggers a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears the flags under the lock, so a change made during this pass schedules a
     * new one. Only 0x4 does work: a pass raised by setClick alone (flags 0x2) sets nothing.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.peldatra.mxpad.ui.activity.SwitchBoardActivity.ClickProxy click = mClick;
        if ((dirtyFlags & 0x4L) != 0) {

            this.rlBottomCenterLayout.setOnClickListener(mCallback24);
            this.rlBottomLeftLayout.setOnClickListener(mCallback23);
            this.rlBottomRightLayout.setOnClickListener(mCallback25);
            this.rlTopCenterLayout.setOnClickListener(mCallback21);
            this.rlTopLeftLayout.setOnClickListener(mCallback20);
            this.rlTopRightLayout.setOnClickListener(mCallback22);
        }
    }
    /**
     * sourceId is the id given to the wrapper. rlTopLeftLayout got mCallback20, which has id 1, so
     * case 1 calls topLeftClick; the same holds through id 6 and bottomRightClick. mClick is read
     * once per tap, so a null proxy makes the tap a no-op, and an id outside 1 to 6 falls through
     * the switch.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // click != null
        boolean clickJavaLangObjectNull = false;
        cn.peldatra.mxpad.ui.activity.SwitchBoardActivity.ClickProxy click = mClick;



        switch(sourceId) {
            case 1: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.topLeftClick();
                }
                break;
            }
            case 2: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.topCenterClick();
                }
                break;
            }
            case 3: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.topRightClick();
                }
                break;
            }
            case 4: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.bottomLeftClick();
                }
                break;
            }
            case 5: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.bottomCenterClick();
                }
                break;
            }
            case 6: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.bottomRightClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): click
        flag 2 (0x4L): null
    flag mapping end*/
}
