/*
 * Declares the abstract binding for the device-info screen layout: it holds typed references to
 * the layout's back button, the included title binding and two text views, plus two bindable
 * variables, a view model and a click proxy. The static inflate and bind factories all resolve to
 * ViewDataBinding calls with R.layout.activity_device_info, passing the default binding component
 * when none is given. The concrete subclass supplies the setters and the work that copies
 * view-model values into the views.
 */
package cn.peldatra.mxpad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.peldatra.mxpad.R;
import cn.peldatra.mxpad.state.DeviceInfoViewModel;
import cn.peldatra.mxpad.ui.activity.DeviceInfoActivity;

public abstract class ActivityDeviceInfoBinding extends ViewDataBinding {
  @NonNull
  public final Button reBack;

  @NonNull
  public final TitleLayoutBinding titleView;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvNet;

  @Bindable
  protected DeviceInfoViewModel mVm;

  @Bindable
  protected DeviceInfoActivity.ClickProxy mClick;

  protected ActivityDeviceInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button reBack, TitleLayoutBinding titleView, TextView tvAccount, TextView tvNet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reBack = reBack;
    this.titleView = titleView;
    // Registers the included title binding as contained in this one, so the base class handles it
    // as a child of this binding.
    setContainedBinding(this.titleView);
    this.tvAccount = tvAccount;
    this.tvNet = tvNet;
  }

  /**
   * The implementation stores the value in mVm, sets a dirty bit and schedules a rebind, while
   * getVm only returns the stored field.
   */
  public abstract void setVm(@Nullable DeviceInfoViewModel vm);

  @Nullable
  public DeviceInfoViewModel getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable DeviceInfoActivity.ClickProxy click);

  @Nullable
  public DeviceInfoActivity.ClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceInfoBinding>inflateInternal(inflater, R.layout.activity_device_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ActivityDeviceInfoBinding>inflateInternal(inflater, R.layout.activity_device_info, null, false, component);
  }

  public static ActivityDeviceInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view of this layout instead of inflating a new one.
    return (ActivityDeviceInfoBinding)bind(component, view, R.layout.activity_device_info);
  }
}
