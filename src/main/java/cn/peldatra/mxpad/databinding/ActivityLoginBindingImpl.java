/*
 * Binds the login screen. The root LinearLayout and seven child views are located once, at
 * construction. Five of those views get click listeners that forward to whichever
 * LoginActivity.ClickProxy is in mClick at the moment of the click. The setters store variables
 * and mark bits in mDirtyFlags. executeBindings consumes those bits under the object lock and
 * attaches the listeners when it sees the full-refresh bit 0x4. Each listener carries a source id,
 * and _internalCallbackOnClick switches on that id to pick the proxy method.
 */
package cn.peldatra.mxpad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.peldatra.mxpad.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding implements cn.peldatra.mxpad.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The two EditTexts are found by view id into slots 6 and 7 of the bindings array.
        // mapBindings fills the other slots from the layout's binding tags.
        sViewsWithIds.put(R.id.etAccount, 6);
        sViewsWithIds.put(R.id.etPassword, 7);
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 0x4, the only bit
     * executeBindings acts on.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback69;
    private final View.OnClickListener mCallback67;
    private final View.OnClickListener mCallback68;
    private final View.OnClickListener mCallback70;
    private final View.OnClickListener mCallback71;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The eight slots are the root at 0, five tagged children at 1 to 5, and the two EditTexts
        // at 6 and 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the marker that mapBindings used to locate each view.
        this.backImg.setTag(null);
        this.btLogin.setTag(null);
        this.ivAccount.setTag(null);
        this.ivPassword.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvNext.setTag(null);
        setRootTag(root);
        // listeners
        mCallback69 = new cn.peldatra.mxpad.generated.callback.OnClickListener(this, 3);
        // Source ids are 1 back, 2 next, 3 clearAccount, 4 clearPassword and 5 login, matching the
        // cases in _internalCallbackOnClick.
        mCallback67 = new cn.peldatra.mxpad.generated.callback.OnClickListener(this, 1);
        mCallback68 = new cn.peldatra.mxpad.generated.callback.OnClickListener(this, 2);
        mCallback70 = new cn.peldatra.mxpad.generated.callback.OnClickListener(this, 4);
        mCallback71 = new cn.peldatra.mxpad.generated.callback.OnClickListener(this, 5);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a full refresh replaces any narrower
                // pending bits.
                mDirtyFlags = 0x4L;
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
        // Id 3 selects vm and id 1 selects click. Any other id returns false, so the caller knows
        // the variable is not part of this layout. An argument of the wrong type fails the cast.
        if (3 == variableId) {
            setVm((cn.peldatra.mxpad.state.LoginViewModel) variable);
        }
        else if (1 == variableId) {
            setClick((cn.peldatra.mxpad.ui.activity.LoginActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable cn.peldatra.mxpad.state.LoginViewModel Vm) {
        this.mVm = Vm;
    }
    @Override
    public void setClick(@Nullable cn.peldatra.mxpad.ui.activity.LoginActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // Marks the click bit. The attached listeners already read mClick on every click, so
            // the new proxy takes effect without reattaching them.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and zeroed under the lock. A setter that runs during this
            // pass therefore sets fresh bits for the next pass, and they are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.peldatra.mxpad.ui.activity.LoginActivity.ClickProxy click = mClick;

        // Example: after the constructor, dirtyFlags is 0x4, so all five views get listeners. A
        // later setClick only sets 0x2, so this block is skipped.
        if ((dirtyFlags & 0x4L) != 0) {
            this.backImg.setOnClickListener(mCallback67);
            this.btLogin.setOnClickListener(mCallback71);
            this.ivAccount.setOnClickListener(mCallback69);
            this.ivPassword.setOnClickListener(mCallback70);
            this.tvNext.setOnClickListener(mCallback68);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The proxy is read at click time. While it is null, every click does nothing.
        cn.peldatra.mxpad.ui.activity.LoginActivity.ClickProxy click = mClick;
        boolean clickJavaLangObjectNull = false;

        // Example: tapping btLogin fires mCallback71, which was built with id 5, so case 5 calls
        // click.login().
        switch(sourceId) {
            case 1: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.back();
                }
                break;
            }
            case 2: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.next();
                }
                break;
            }
            case 3: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.clearAccount();
                }
                break;
            }
            case 4: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.clearPassword();
                }
                break;
            }
            case 5: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.login();
                }
                break;
            }
        }
    }
}
