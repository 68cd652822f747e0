/*
 * Declares the dial, seek-bar and title references for activity_smart_double_lamp together with
 * the vm variable. Every static inflate and bind call ends in ViewDataBinding with
 * R.layout.activity_smart_double_lamp. Storing vm and scheduling a rebind are left to a subclass
 * through the abstract setVm, and getVm only returns what that subclass stored.
 */
package cn.peldatra.mxpad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.peldatra.mxpad.R;
import cn.peldatra.mxpad.state.SmartLampViewModel;
import cn.peldatra.mxpad.widget.CirqueProgressControlView;

/**
 * Base type for activity_smart_double_lamp: the brightness dial, the colour-temperature seek bar and
 * the included title. vm is the only variable.
 */
public abstract class ActivitySmartDoubleLampBinding extends ViewDataBinding {
  @NonNull
  public final CirqueProgressControlView cirView;

  @NonNull
  public final SeekBar lightSeekBar;

  @NonNull
  public final TitleLayoutBinding titleView;

  /**
   * Nothing here assigns it, so getVm returns null until setVm has run.
   */
  @Bindable
  protected SmartLampViewModel mVm;

  /**
   * _localFieldCount is handed unchanged to the base class, which sizes its observed-field table
   * from it.
   */
  protected ActivitySmartDoubleLampBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CirqueProgressControlView cirView, SeekBar lightSeekBar, TitleLayoutBinding titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cirView = cirView;
    this.lightSeekBar = lightSeekBar;
    this.titleView = titleView;
    // Registers the included title binding as a child, so its pending changes run with this
    // binding's.
    setContainedBinding(this.titleView);
  }

  /**
   * A subclass decides how the model is stored and when the rebind runs.
   */
  public abstract void setVm(@Nullable SmartLampViewModel Vm);

  @Nullable
  public SmartLampViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivitySmartDoubleLampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component. attachToRoot decides whether the inflated view is added to
    // root or whether root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySmartDoubleLampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySmartDoubleLampBinding>inflateInternal(inflater, R.layout.activity_smart_double_lamp, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySmartDoubleLampBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySmartDoubleLampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySmartDoubleLampBinding>inflateInternal(inflater, R.layout.activity_smart_double_lamp, null, false, component);
  }

  public static ActivitySmartDoubleLampBinding bind(@NonNull View view) {
    // Works on a view tree that is already inflated rather than creating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySmartDoubleLampBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_smart_double_lamp, because the result is cast
    // to this type.
    return (ActivitySmartDoubleLampBinding)bind(component, view, R.layout.activity_smart_double_lamp);
  }
}
