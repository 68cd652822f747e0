/*
 * Connects the home layout to its view model and click proxy. The constructor maps the inflated
 * views once, and the bit set mDirtyFlags records which inputs changed, so that executeBindings
 * applies only the affected updates. Setting vm or click, or a change in the view model's
 * observable date, time or weather field, sets a bit and requests a rebind. executeBindings then
 * snapshots and clears the bits, re-registers on the current observables and pushes their strings
 * into the text views. Text edits flow back through three inverse listeners into the same
 * observables, and clicks on three image views reach the click proxy through
 * _internalCallbackOnClick.
 */
package cn.peldatra.mxpad.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HomeFragmentLayoutBindingImpl extends HomeFragmentLayoutBinding implements cn.peldatra.mxpad.generated.callback.OnClickListener.Listener {

    /**
     * Both are null, so no included layouts are expected and no view is mapped by resource id;
     * mapBindings fills every slot from the tags set in the layout.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slots 4, 5 and 6 are image views whose clicks reach the proxy: 4 calls music, 5 calls
     * setting and 6 calls closeSetting.
     */
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    /**
     * Each callback wraps this binding with a source id: mCallback3 has id 1, mCallback4 has id 2
     * and mCallback5 has id 3, and _internalCallbackOnClick switches on that id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener tvDateandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to vm.date
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvDate);
            // mVm is read when the text changes; with no view model or no date field, the edit is
            // dropped and not stored.
            cn.peldatra.mxpad.state.HomeFragmentViewModel vm = mVm;
            if (vm != null) {
                androidx.databinding.ObservableField<java.lang.String> vmDate = vm.date;
                if (vmDate != null) {
                    vmDate.set(callbackArg_0);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener tvTimeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to vm.time
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvTime);
            // Same guards as the date listener: without a view model or a time field, the text is
            // not written anywhere.
            cn.peldatra.mxpad.state.HomeFragmentViewModel vm = mVm;
            if (vm != null) {
                androidx.databinding.ObservableField<java.lang.String> vmTime = vm.time;
                if (vmTime != null) {
                    vmTime.set(callbackArg_0);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener tvWeatherandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to vm.weather
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvWeather);
            // Same guards again: a missing view model or weather field leaves the edit unstored.
            cn.peldatra.mxpad.state.HomeFragmentViewModel vm = mVm;
            if (vm != null) {
                androidx.databinding.ObservableField<java.lang.String> vmWeather = vm.weather;
                if (vmWeather != null) {
                    vmWeather.set(callbackArg_0);
                }
            }
        }
    };

    /**
     * Maps seven slots, 0 to 6, from the inflated root and hands the array to the private
     * constructor.
     */
    public HomeFragmentLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HomeFragmentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 reserves registration slots 0 to 2 for vm.time, vm.weather and
        // vm.date. The casts pass slot 2 as tvDate, slot 1 as tvTime and slot 3 as tvWeather, in
        // the base constructor's parameter order.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each mapped view's tag is reset to null once mapBindings has used it.
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvDate.setTag(null);
        this.tvTime.setTag(null);
        this.tvWeather.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback5 = new cn.peldatra.mxpad.generated.callback.OnClickListener(this, 3);
        mCallback3 = new cn.peldatra.mxpad.generated.callback.OnClickListener(this, 1);
        mCallback4 = new cn.peldatra.mxpad.generated.callback.OnClickListener(this, 2);
        // invalidateAll comes last, after the callbacks exist, so the first executeBindings
        // attaches non-null click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment sets only flag 5 (0x20), and every branch of executeBindings
                // tests that bit, so a full rebind refreshes all views and listeners.
                mDirtyFlags = 0x20L;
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
        // Id 3 is vm and id 1 is click, the same ids the setters pass to notifyPropertyChanged.
        // Any other id returns false and changes nothing, and an object of the wrong type for a
        // known id throws ClassCastException.
        if (3 == variableId) {
            setVm((cn.peldatra.mxpad.state.HomeFragmentViewModel) variable);
        }
        else if (1 == variableId) {
            setClick((cn.peldatra.mxpad.ui.fragment.HomeFragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Flag 3 (0x8) lies in the time, weather and date masks, so the next pass re-reads all three
     * observables from the new model and moves the registrations to them; it does not reattach
     * click listeners.
     */
    public void setVm(@Nullable cn.peldatra.mxpad.state.HomeFragmentViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Flag 4 (0x10) is in none of executeBindings' masks, so this rebind updates no view. Clicks
     * still use the new proxy because each callback reads mClick when it fires.
     */
    public void setClick(@Nullable cn.peldatra.mxpad.ui.fragment.HomeFragment.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is time, 1 is weather and 2 is
        // date. Returning true makes the base class request a rebind, and an unknown slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmWeather((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTime(androidx.databinding.ObservableField<java.lang.String> VmTime, int fieldId) {
        // Only a change reported with field id 0 sets flag 0; any other id is ignored and causes
        // no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmWeather(androidx.databinding.ObservableField<java.lang.String> VmWeather, int fieldId) {
        // Sets flag 1 for weather under the same field id rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDate(androidx.databinding.ObservableField<java.lang.String> VmDate, int fieldId) {
        // Sets flag 2 for date under the same field id rule.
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
        // The flags are snapshotted and reset under the lock, so a change arriving during the pass
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmTimeGet = null;
        // Fields are copied to locals once, so the whole pass works with one vm and one click even
        // if a setter runs meanwhile.
        cn.peldatra.mxpad.state.HomeFragmentViewModel vm = mVm;
        java.lang.String vmWeatherGet = null;
        java.lang.String vmDateGet = null;
        cn.peldatra.mxpad.ui.fragment.HomeFragment.ClickProxy click = mClick;
        androidx.databinding.ObservableField<java.lang.String> vmTime = null;
        androidx.databinding.ObservableField<java.lang.String> vmWeather = null;
        androidx.databinding.ObservableField<java.lang.String> vmDate = null;

        // 0x2f covers flags 0 to 3 and 5. Then 0x29 means time, vm or a full rebind, 0x2a means
        // weather, and 0x2c means date. For example, after only vm.date changes, dirtyFlags is
        // 0x4, so only the 0x2c branches run and only tvDate is read and set.
        if ((dirtyFlags & 0x2fL) != 0) {


            if ((dirtyFlags & 0x29L) != 0) {
                    if (vm != null) {
                        // read vm.time
                        vmTime = vm.time;
                    }
                    // Called even when vmTime is null, so slot 0 stops listening to the previous
                    // observable; with a field present, it listens to the current one.
                    updateRegistration(0, vmTime);
                    // If vm or its time field is null, vmTimeGet stays null and tvTime receives
                    // null text below.
                    if (vmTime != null) {
                        vmTimeGet = vmTime.get();
                    }
            }
            if ((dirtyFlags & 0x2aL) != 0) {
                    if (vm != null) {
                        // read vm.weather
                        vmWeather = vm.weather;
                    }
                    updateRegistration(1, vmWeather);
                    if (vmWeather != null) {
                        vmWeatherGet = vmWeather.get();
                    }
            }
            if ((dirtyFlags & 0x2cL) != 0) {
                    if (vm != null) {
                        // read vm.date
                        vmDate = vm.date;
                    }
                    updateRegistration(2, vmDate);
                    if (vmDate != null) {
                        vmDateGet = vmDate.get();
                    }
            }
        }
        // Listeners and text watchers are attached only on a full rebind, after construction or
        // invalidateAll, because the callback objects stay the same for this binding.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView4.setOnClickListener(mCallback3);
            this.mboundView5.setOnClickListener(mCallback4);
            this.mboundView6.setOnClickListener(mCallback5);
            // The watcher invokes the inverse listener on each change to the view's text, which is
            // how edits reach the view model through the listeners declared above.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvDate, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvDateandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvTime, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvTimeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvWeather, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvWeatherandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, vmDateGet);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, vmTimeGet);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWeather, vmWeatherGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each callback in the constructor: 1 calls music, 2 calls
        // setting and 3 calls closeSetting. mClick is read at click time, so a click with no proxy
        // does nothing, and an unknown id is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // click
                cn.peldatra.mxpad.ui.fragment.HomeFragment.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    click.music();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // click
                cn.peldatra.mxpad.ui.fragment.HomeFragment.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    click.setting();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // click
                cn.peldatra.mxpad.ui.fragment.HomeFragment.ClickProxy click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    click.closeSetting();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.time
        flag 1 (0x2L): vm.weather
        flag 2 (0x4L): vm.date
        flag 3 (0x8L): vm
        flag 4 (0x10L): click
        flag 5 (0x20L): null
    flag mapping end*/
}
