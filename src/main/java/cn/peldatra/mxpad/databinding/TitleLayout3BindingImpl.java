/*
 * Implements TitleLayout3Binding for a title bar with a back button, a menu button and an editable
 * title, driven by a TitleViewModel. setTitleView and the observable-field callbacks record
 * changes as bits in mDirtyFlags and request a rebind. executeBindings then takes the bits and
 * refreshes only the title text, the menu visibility or the listeners, as the bits select. User
 * edits to the title flow back into the model, and button clicks reach the model's backClick and
 * menu through numbered callbacks.
 */
package cn.peldatra.mxpad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * As the OnClickListener.Listener, it receives both button clicks in _internalCallbackOnClick,
 * told apart by source id.
 */
public class TitleLayout3BindingImpl extends TitleLayout3Binding implements cn.peldatra.mxpad.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts or id-only views are involved, so mapBindings gets null for both.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageView backButton;
    @NonNull
    private final android.widget.ImageView menuButton;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * mCallback1 (id 1) is attached to the back button and mCallback2 (id 2) to the menu button
     * during the first full pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // listeners
    private InverseBindingListener titleTextAttrChanged = new InverseBindingListener() {
        // Fires on title text changes after setTextWatcher installs this listener, pushing the new
        // text into titleView.title.
        @Override
        public void onChange() {
            // Inverse of mTitleView.title.get()
            //         is mTitleView.title.set((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(title);
            // localize variables for thread safety
            // mTitleView
            cn.peldatra.mxpad.state.TitleViewModel mTitleView = TitleLayout3BindingImpl.this.mTitleView;
            // mTitleView != null
            boolean mTitleViewJavaLangObjectNull = false;
            // mTitleView.title != null
            boolean mTitleViewTitleJavaLangObjectNull = false;
            // mTitleView.title
            androidx.databinding.ObservableField<java.lang.String> mTitleViewTitle = null;

            // A null model or null title field drops the edit silently.
            mTitleViewJavaLangObjectNull = (mTitleView) != (null);
            if (mTitleViewJavaLangObjectNull) {

                mTitleViewTitle = mTitleView.title;

                mTitleViewTitleJavaLangObjectNull = (mTitleViewTitle) != (null);
                if (mTitleViewTitleJavaLangObjectNull) {

                    mTitleViewTitle.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Bits follow the flag mapping at the end; the all-ones start is overwritten by invalidateAll
     * in the constructor.
     */
    private long mDirtyFlags = -1L;

    public TitleLayout3BindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the count of tagged views; the array is indexed 0 root, 1 back button, 2 title, 3
        // menu button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TitleLayout3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares 2 watchable observable slots: 0 for title and 1 for showMenu, matching
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Lookup tags are cleared once each view is kept in a field, and setRootTag links this
        // binding to its root.
        this.rootLayout.setTag(null);
        this.backButton = (android.widget.ImageView) bindings[1];
        this.backButton.setTag(null);
        this.menuButton = (android.widget.ImageView) bindings[3];
        this.menuButton.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new cn.peldatra.mxpad.generated.callback.OnClickListener(this, 1);
        // The ids given here are the cases handled in _internalCallbackOnClick.
        mCallback2 = new cn.peldatra.mxpad.generated.callback.OnClickListener(this, 2);
        // Requests the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is inside both masks 0xd and 0xe and also gates listener setup, so this
                // single bit refreshes every view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change is waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the id of the titleView variable
        if (2 == variableId) {
            setTitleView((cn.peldatra.mxpad.state.TitleViewModel) variable);
        }
        else {
            // Unknown ids return false so generic callers can see the variable was not taken; a
            // value of another type for id 2 throws at the cast.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleView(@Nullable cn.peldatra.mxpad.state.TitleViewModel TitleView) {
        this.mTitleView = TitleView;
        synchronized(this) {
            // 0x4 forces both observable fields of the new model to be read and registered again.
            mDirtyFlags |= 0x4L;
        }
        // Tells observers that the bindable titleView property (id 2) changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers come from updateRegistration: 0 is title and 1 is showMenu; true asks
        // the base class for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleViewTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeTitleViewShowMenu((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleViewTitle(androidx.databinding.ObservableField<java.lang.String> TitleViewTitle, int fieldId) {
        // Only id 0, a change of the whole field, sets a bit.
        switch (fieldId) {
            // 0 is the id for a change of the whole field
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTitleViewShowMenu(androidx.databinding.ObservableField<java.lang.Boolean> TitleViewShowMenu, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // A showMenu change touches only the 0xe mask, leaving the title text as
                        // it is.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared together under the lock, so changes made during this
            // pass are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int showMenuGetViewVISIBLEViewGONE = 0;
        boolean showMenuGet = false;
        java.lang.String titleViewTitleGetTitleView_title = null;
        androidx.databinding.ObservableField<java.lang.String> titleViewTitle = null;
        androidx.databinding.ObservableField<java.lang.Boolean> showMenu = null;
        // showMenu.get()
        java.lang.Boolean showMenuGet1 = null;
        // localize variables for thread safety
        // titleView
        cn.peldatra.mxpad.state.TitleViewModel titleView = mTitleView;

        // Example: a title-only change leaves flags at 0x1; 0x1 & 0xd is non-zero, so the text is
        // refreshed, and 0x1 & 0xe = 0, so menu visibility is skipped.
        if ((dirtyFlags & 0xdL) != 0) {

                if ((titleView) != (null)) {
                    // titleView.title
                    titleViewTitle = titleView.title;
                }
                // Re-registers slot 0 with the current title field, or with null when no model is
                // set, so later changes reach onFieldChange.
                updateRegistration(0, titleViewTitle);

                if ((titleViewTitle) != (null)) {
                    // titleView.title.get()
                    titleViewTitleGetTitleView_title = titleViewTitle.get();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

                if ((titleView) != (null)) {
                    // titleView.showMenu
                    showMenu = titleView.showMenu;
                }
                updateRegistration(1, showMenu);

                if ((showMenu) != (null)) {
                    showMenuGet1 = showMenu.get();
                }

            // A null Boolean unboxes to false, so the menu stays GONE until showMenu holds true.
            showMenuGet = androidx.databinding.ViewDataBinding.safeUnbox(showMenuGet1);
            if((dirtyFlags & 0xeL) != 0) {
                if(showMenuGet) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // showMenu.get() ? View.VISIBLE : View.GONE
                showMenuGetViewVISIBLEViewGONE = ((showMenuGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Runs only on a full pass; clicks and edits keep working after a model swap because they
        // read mTitleView when they fire.
        if ((dirtyFlags & 0x8L) != 0) {

            this.backButton.setOnClickListener(mCallback1);
            this.menuButton.setOnClickListener(mCallback2);
            // Only the after-change listener is supplied, and it writes user edits back to the
            // model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.title, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, titleTextAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.menuButton.setVisibility(showMenuGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // setText skips the update when the view already shows this text, so writing back from
            // titleTextAttrChanged does not cause a further change.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, titleViewTitleGetTitleView_title);
        }
    }
    // callback impls
    @Override
    @SuppressWarnings("unchecked")
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // 1 is the back button and 2 is the menu button; a null model makes either click a no-op.
        switch(sourceId) {
            case 1: {

                boolean titleViewJavaLangObjectNull = false;
                // titleView
                cn.peldatra.mxpad.state.TitleViewModel titleView = mTitleView;

                titleViewJavaLangObjectNull = (titleView) != (null);
                if (titleViewJavaLangObjectNull) {

                    titleView.backClick();
                }
                break;
            }
            case 2: {

                boolean titleViewJavaLangObjectNull = false;
                // titleView
                cn.peldatra.mxpad.state.TitleViewModel titleView = mTitleView;

                titleViewJavaLangObjectNull = (titleView) != (null);
                if (titleViewJavaLangObjectNull) {

                    titleView.menu();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): titleView.title
        flag 1 (0x2L): titleView.showMenu
        flag 2 (0x4L): titleView
        flag 3 (0x8L): null
        flag 4 (0x10L): showMenu.get() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): showMenu.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
