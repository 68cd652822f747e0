/*
 * Keeps the title bar views in step with a TitleViewModel in both directions. setTitleView and the
 * two observed fields set bits in mDirtyFlags and ask for a rebind; executeBindings then takes and
 * clears those bits under the lock and refreshes only the views whose inputs changed. Text typed
 * into the title TextView flows back into titleView.title through an inverse listener, and taps on
 * the two images reach backClick or menu through _internalCallbackOnClick. Listener wiring happens
 * only on passes that carry bit 0x8, which invalidateAll sets from the constructor.
 */
package cn.peldatra.mxpad.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.peldatra.mxpad.BR;
import cn.peldatra.mxpad.generated.callback.OnClickListener;
import cn.peldatra.mxpad.state.TitleViewModel;

public class TitleLayoutBindingImpl extends TitleLayoutBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final ImageView mboundView3;
    // Inverse Binding Event Handlers
    private InverseBindingListener titleandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of titleView.title.get()
            //         is titleView.title.set((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(title);
            // localize variables for thread safety
            // titleView
            TitleViewModel titleView = mTitleView;
            // titleView.title
            ObservableField<String> titleViewTitle = null;
            // titleView.title != null
            boolean titleViewTitleJavaLangObjectNull = false;



            titleViewTitleJavaLangObjectNull = (titleView) != (null);
            if (titleViewTitleJavaLangObjectNull) {


                titleViewTitle = titleView.title;

                titleViewTitleJavaLangObjectNull = (titleViewTitle) != (null);
                if (titleViewTitleJavaLangObjectNull) {




                    titleViewTitle.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    // callback impls
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): titleView.title
        flag 1 (0x2L): titleView.showMenu
        flag 2 (0x4L): titleView
        flag 3 (0x8L): null
        flag 4 (0x10L): titleView.showMenu is false
        flag 5 (0x20L): titleView.showMenu is true
    flag mapping end*/

    public TitleLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots: 0 is the root ConstraintLayout, 1 and 3 the two images, 2
        // the title text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TitleLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed fields: slot 0 for titleView.title and slot 1 for
        // titleView.showMenu, matching the indexes used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clearing each tag removes the marker mapBindings used to find the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Schedules the first binding pass so the click listeners, text watcher and current model
        // values get applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Id 2 is the only variable this layout accepts; any other id returns false so the caller
        // knows nothing was stored.
        if (2 == variableId) {
            setTitleView((TitleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleView(@Nullable TitleViewModel TitleView) {
        this.mTitleView = TitleView;
        synchronized(this) {
            // 0x4 marks the whole model as changed, and both the 0xd and 0xe masks include it, so
            // title text and menu visibility are both re-read.
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of the binding itself that the titleView variable changed, under the
        // same id 2 that setVariable accepts.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleViewTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeTitleViewShowMenu((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleViewTitle(ObservableField<String> TitleViewTitle, int fieldId) {
        // Only BR._all marks the title dirty, the id an ObservableField reports when its value is
        // set; any other id returns false and leaves the flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleViewShowMenu(ObservableField<Boolean> TitleViewShowMenu, int fieldId) {
        if (fieldId == BR._all) {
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
            // Copying and clearing under the lock means changes that arrive while this pass runs
            // set fresh bits and get their own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String titleViewTitleGet = null;
        int titleViewShowMenuViewVISIBLEViewGONE = 0;
        TitleViewModel titleView = mTitleView;
        ObservableField<String> titleViewTitle = null;
        ObservableField<Boolean> titleViewShowMenu = null;
        Boolean titleViewShowMenuJavaLangObjectNull = null;
        boolean isBoolBoxTitleViewShowMenuBoolNull = false;


        // 0xf covers bits 0 to 3; model values are read only when at least one of them is set.
        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd is title (0x1), model (0x4) and setup (0x8); a showMenu-only change (0x2)
                // gives 0x2 & 0xd = 0 and skips this block.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (titleView != null) {
                            // read titleView.title
                            titleViewTitle = titleView.title;
                        }
                        // Re-registering moves the change listener onto whichever title field the
                        // current model holds, and passing null drops the previous one when there
                        // is no model.
                        updateRegistration(0, titleViewTitle);


                        if (titleViewTitle != null) {
                            // read titleView.title.get()
                            titleViewTitleGet = titleViewTitle.get();
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        if (titleView != null) {
                            // read titleView.showMenu
                            titleViewShowMenu = titleView.showMenu;
                        }
                        updateRegistration(1, titleViewShowMenu);


                        if (titleViewShowMenu != null) {
                            // read titleView.showMenu.get()
                            titleViewShowMenuJavaLangObjectNull = titleViewShowMenu.get();
                        }


                        // safeUnbox turns a null Boolean into false, so a missing model or
                        // showMenu value hides mboundView3 with View.GONE.
                        isBoolBoxTitleViewShowMenuBoolNull = ViewDataBinding.safeUnbox(titleViewShowMenuJavaLangObjectNull);
                    if((dirtyFlags & 0xeL) != 0) {
                        if(isBoolBoxTitleViewShowMenuBoolNull) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                        // read titleView.showMenu ? View.VISIBLE : View.GONE
                        titleViewShowMenuViewVISIBLEViewGONE = isBoolBoxTitleViewShowMenuBoolNull ? View.VISIBLE : View.GONE;
                }
        }
        // Bit 0x8 is set only by invalidateAll, so listeners and the text watcher are attached on
        // full invalidations rather than on every value change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView3.setOnClickListener(mCallback2);
            TextViewBindingAdapter.setTextWatcher(this.title, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, titleandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView3.setVisibility(titleViewShowMenuViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.title, titleViewTitleGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // titleView
        TitleViewModel titleView = mTitleView;

        // sourceId is the number given when mCallback1 (1, on mboundView1) and mCallback2 (2, on
        // mboundView3) were built; with a null model either tap does nothing.
        switch(sourceId) {
            case 1: {
                // titleView != null
                boolean titleViewJavaLangObjectNull = false;



                titleViewJavaLangObjectNull = (titleView) != (null);
                if (titleViewJavaLangObjectNull) {




                    titleView.backClick();
                }
                break;
            }
            case 2: {
                // titleView != null
                boolean titleViewJavaLangObjectNull = false;



                titleViewJavaLangObjectNull = (titleView) != (null);
                if (titleViewJavaLangObjectNull) {




                    titleView.menu();
                }
                break;
            }
        }
    }
}
