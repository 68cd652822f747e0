/*
 * Declares the air-conditioner screen's binding: the four views located in the layout, plus the vm
 * and click variables that a subclass stores and applies. The static inflate methods inflate
 * activity_air_condition_ip, and bind wraps a root that is already inflated. Each returns the
 * subclass behind this type and uses the default binding component unless one is passed.
 */
package cn.peldatra.mxpad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.peldatra.mxpad.R;
import cn.peldatra.mxpad.state.AirConditionViewModel;
import cn.peldatra.mxpad.ui.activity.AirConditionIpActivity;
import cn.peldatra.mxpad.widget.CirqueProgressControlAirView;

/**
 * Base type for activity_air_condition_ip: the temperature dial, the mode and speed images and the
 * included title. It holds the vm and click variables.
 */
public abstract class ActivityAirConditionIpBinding extends ViewDataBinding {
  @NonNull
  public final CirqueProgressControlAirView cirView;

  @NonNull
  public final ImageView ivMode;

  @NonNull
  public final ImageView ivSpeed;

  @NonNull
  public final TitleLayoutBinding titleView;

  @Bindable
  protected AirConditionViewModel mVm;

  @Bindable
  protected AirConditionIpActivity.ClickProxy mClick;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and it is passed
   * straight to ViewDataBinding.
   */
  protected ActivityAirConditionIpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CirqueProgressControlAirView cirView, ImageView ivMode, ImageView ivSpeed,
      TitleLayoutBinding titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cirView = cirView;
    this.ivMode = ivMode;
    this.ivSpeed = ivSpeed;
    this.titleView = titleView;
    // Registers the included title binding as a child, so its pending changes run with this
    // binding's.
    setContainedBinding(this.titleView);
  }

  /**
   * Implemented by the subclass, which stores the value in mVm and schedules a rebind; getVm
   * returns null until then.
   */
  public abstract void setVm(@Nullable AirConditionViewModel Vm);

  @Nullable
  public AirConditionViewModel getVm() {
    return mVm;
  }

  /**
   * The click proxy is also stored by the subclass; getClick returns that value, or null before
   * any call.
   */
  public abstract void setClick(@Nullable AirConditionIpActivity.ClickProxy Click);

  @Nullable
  public AirConditionIpActivity.ClickProxy getClick() {
    return mClick;
  }

  /**
   * Inflates into root and attaches the result only when attachToRoot is true; with a null root,
   * the root view gets no parent layout params.
   */
  @NonNull
  public static ActivityAirConditionIpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAirConditionIpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAirConditionIpBinding>inflateInternal(inflater, R.layout.activity_air_condition_ip, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, leaving the caller to add the root view, for
   * instance through setContentView.
   */
  @NonNull
  public static ActivityAirConditionIpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAirConditionIpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAirConditionIpBinding>inflateInternal(inflater, R.layout.activity_air_condition_ip, null, false, component);
  }

  public static ActivityAirConditionIpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAirConditionIpBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_air_condition_ip, because the result is cast
    // to this type.
    return (ActivityAirConditionIpBinding)bind(component, view, R.layout.activity_air_condition_ip);
  }
}
