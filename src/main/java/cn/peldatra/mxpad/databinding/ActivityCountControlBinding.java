/*
 * Declares the counter screen's binding: five located views and the vm variable, which a subclass
 * stores and applies through setVm. The static methods either inflate activity_count_control, with
 * or without a parent, or wrap a root that is already inflated. They fall back to the default
 * binding component when none is given.
 */
package cn.peldatra.mxpad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.peldatra.mxpad.R;
import cn.peldatra.mxpad.state.CountControlViewModel;
import cn.peldatra.mxpad.widget.SlideSwitch;

/**
 * Base type for activity_count_control: the on/off switch, the three value texts and the included
 * title. vm is the only variable.
 */
public abstract class ActivityCountControlBinding extends ViewDataBinding {
  @NonNull
  public final SlideSwitch nightSlide;

  @NonNull
  public final TitleLayoutBinding titleView;

  @NonNull
  public final TextView tvAnPei;

  @NonNull
  public final TextView tvGate;

  @NonNull
  public final TextView tvTotal;

  @Bindable
  protected CountControlViewModel mVm;

  /**
   * The three TextView arguments share a type, so passing tvAnPei, tvGate and tvTotal out of order
   * compiles yet binds each field to the wrong view.
   */
  protected ActivityCountControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SlideSwitch nightSlide, TitleLayoutBinding titleView, TextView tvAnPei, TextView tvGate,
      TextView tvTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nightSlide = nightSlide;
    this.titleView = titleView;
    this.tvAnPei = tvAnPei;
    this.tvGate = tvGate;
    this.tvTotal = tvTotal;
    // Registers the included title binding as a child, so its pending changes run with this
    // binding's.
    setContainedBinding(this.titleView);
  }

  /**
   * The subclass stores the value in mVm, which getVm returns; it is null until the first call.
   */
  public abstract void setVm(@Nullable CountControlViewModel Vm);

  @Nullable
  public CountControlViewModel getVm() {
    return mVm;
  }

  /**
   * When attachToRoot is true, the inflated root is added to root; when it is false, root only
   * supplies layout params.
   */
  @NonNull
  public static ActivityCountControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCountControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCountControlBinding>inflateInternal(inflater, R.layout.activity_count_control, root, attachToRoot, component);
  }

  /**
   * Same as the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static ActivityCountControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCountControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCountControlBinding>inflateInternal(inflater, R.layout.activity_count_control, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one.
   */
  public static ActivityCountControlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCountControlBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_count_control, because the result is cast
    // to this type.
    return (ActivityCountControlBinding)bind(component, view, R.layout.activity_count_control);
  }
}
