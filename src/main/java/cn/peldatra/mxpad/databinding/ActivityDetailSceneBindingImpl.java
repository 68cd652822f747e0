/*
 * Concrete binding for the detail-scene layout. It maps the inflated views into fields, keeps
 * dirty bits under the object's lock, and on each pass copies the current vm.titleView value into
 * the included title_layout3 binding. Only the view model and its LiveData drive a rebind:
 * setClick stores the proxy without marking anything dirty, and no listeners are attached here.
 * LiveData and included-binding notifications enter through onFieldChange and set their bits, and
 * executeBindings snapshots and clears those bits before acting on them.
 */
package cn.peldatra.mxpad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.peldatra.mxpad.R;

public class ActivityDetailSceneBindingImpl extends ActivityDetailSceneBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 root, 1 included title binding, 2 recyclerView, 3 llPoint, 4 noData.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"title_layout3"},
            new int[] {1},
            new int[] {R.layout.title_layout3});
        // These three views are located by id rather than by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.llPoint, 3);
        sViewsWithIds.put(R.id.noData, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityDetailSceneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityDetailSceneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observed local fields: 0 is the title binding and 1 is the vm.titleView
        // LiveData.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (cn.peldatra.mxpad.databinding.TitleLayout3Binding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass and overwrites the all-ones initial value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 & 0x16 = 0x10, so a full invalidate always refreshes the title.
                mDirtyFlags = 0x10L;
        }
        titleView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The binding is also pending when only the included binding has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only ids 3 and 1 are accepted; any other id returns false.
        boolean variableSet = true;
        // 3: vm
        if (3 == variableId) {
            setVm((cn.peldatra.mxpad.state.DetailSceneViewModel) variable);
        }
        // 1: click
        else if (1 == variableId) {
            setClick((cn.peldatra.mxpad.ui.activity.DetailSceneActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable cn.peldatra.mxpad.state.DetailSceneViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 falls in the 0x16 mask, so a new vm makes the next pass re-read and re-observe
            // vm.titleView.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setClick(@Nullable cn.peldatra.mxpad.ui.activity.DetailSceneActivity.ClickProxy Click) {
        // This stores the proxy only, with no dirty bit, notification or rebind; executeBindings
        // never reads mClick.
        this.mClick = Click;
    }

    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding shares the owner for its LiveData observers.
        titleView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // An unknown localFieldId reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleView((cn.peldatra.mxpad.databinding.TitleLayout3Binding) object, fieldId);
            case 1 :
                return onChangeVmTitleView((androidx.lifecycle.MutableLiveData<cn.peldatra.mxpad.state.TitleViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleView(cn.peldatra.mxpad.databinding.TitleLayout3Binding TitleView, int fieldId) {
        // 0: any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 lies outside 0x16, so the included binding updates itself through
                    // executeBindingsOn.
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
                    // 0x2 lies inside 0x16, so the new LiveData value reaches setTitleView.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock; bits set during the pass wait for the next rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.peldatra.mxpad.state.DetailSceneViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<cn.peldatra.mxpad.state.TitleViewModel> vmTitleView = null;
        cn.peldatra.mxpad.state.TitleViewModel vmTitleViewGetValue = null;

        // A change from onChangeVmTitleView alone gives 0x2, and 0x2 & 0x16 = 0x2, so the value is
        // re-read; a change to the title binding alone gives 0x1 and skips this block.
        if ((dirtyFlags & 0x16L) != 0) {



                if (vm != null) {
                    // read vm.titleView
                    vmTitleView = vm.titleView;
                }
                // Registration runs even when vmTitleView is null, which drops any previous
                // observer.
                updateLiveDataRegistration(1, vmTitleView);


                if (vmTitleView != null) {
                    // read vm.titleView.getValue()
                    vmTitleViewGetValue = vmTitleView.getValue();
                }
        }
        // A null vm, or a null LiveData value, passes null to the title binding.
        if ((dirtyFlags & 0x16L) != 0) {
            this.titleView.setTitleView(vmTitleViewGetValue);
        }
        // Runs on every pass so the included binding flushes its own pending bits.
        executeBindingsOn(titleView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleView
        flag 1 (0x2L): vm.titleView
        flag 2 (0x4L): vm
        flag 4 (0x10L): null
    flag mapping end*/
}
