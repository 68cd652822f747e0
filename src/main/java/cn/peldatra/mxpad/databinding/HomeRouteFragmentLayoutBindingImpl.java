/*
 * Wires the three tvLamp text views to the click proxy. The constructor maps five view slots,
 * creates three click callbacks with ids 1 to 3 and calls invalidateAll. The next executeBindings
 * then attaches the callbacks under the full-rebind flag. A click reaches
 * _internalCallbackOnClick, which reads mClick at that moment and calls lamp1, lamp2 or lamp3.
 * There are no observable fields, so dirty bits come only from invalidateAll and setClick.
 */
package cn.peldatra.mxpad.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.peldatra.mxpad.R;

public class HomeRouteFragmentLayoutBindingImpl extends HomeRouteFragmentLayoutBinding implements cn.peldatra.mxpad.generated.callback.OnClickListener.Listener {

    /**
     * Only cirView is mapped by resource id, to slot 4; slots 0 to 3 are filled from the tags set
     * in the layout.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cirView, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback54;
    @Nullable
    private final android.view.View.OnClickListener mCallback52;
    @Nullable
    private final android.view.View.OnClickListener mCallback53;

    /**
     * Maps five slots, 0 to 4, from the inflated root before the private constructor casts them.
     */
    public HomeRouteFragmentLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HomeRouteFragmentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is registered for change notification. Slot 4
        // becomes cirView and slots 1, 2 and 3 become tvLamp1, tvLamp2 and tvLamp3.
        super(bindingComponent, root, 0
            , (cn.peldatra.mxpad.widget.CirqueProgressControlView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLamp1.setTag(null);
        this.tvLamp2.setTag(null);
        this.tvLamp3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback54 = new cn.peldatra.mxpad.generated.callback.OnClickListener(this, 3);
        mCallback52 = new cn.peldatra.mxpad.generated.callback.OnClickListener(this, 1);
        mCallback53 = new cn.peldatra.mxpad.generated.callback.OnClickListener(this, 2);
        // Runs after the callbacks exist, so the first pass attaches non-null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1 (0x2), the bit executeBindings tests before attaching the click
                // listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is click, matching notifyPropertyChanged in setClick; any other id returns false
        // and changes nothing.
        if (1 == variableId) {
            setClick((cn.peldatra.mxpad.ui.fragment.threeRoute.HomeRouteFragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Flag 0 (0x1) is not tested in executeBindings, so the rebind it requests changes no view.
     * Clicks still use the new proxy because the callbacks read mClick when they fire.
     */
    public void setClick(@Nullable cn.peldatra.mxpad.ui.fragment.threeRoute.HomeRouteFragment.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slots are ever registered, so every call returns false and no field change triggers a
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and reset under the lock, so bits set during the pass lead to
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.peldatra.mxpad.ui.fragment.threeRoute.HomeRouteFragment.ClickProxy click = mClick;

        if ((dirtyFlags & 0x2L) != 0) {

            this.tvLamp1.setOnClickListener(mCallback52);
            this.tvLamp2.setOnClickListener(mCallback53);
            this.tvLamp3.setOnClickListener(mCallback54);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 1 calls lamp1, 2 calls lamp2 and 3 calls lamp3. With mClick null the click does
        // nothing, and other ids are ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // click
                cn.peldatra.mxpad.ui.fragment.threeRoute.HomeRouteFragment.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    click.lamp1();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // click
                cn.peldatra.mxpad.ui.fragment.threeRoute.HomeRouteFragment.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    click.lamp2();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // click
                cn.peldatra.mxpad.ui.fragment.threeRoute.HomeRouteFragment.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    click.lamp3();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
