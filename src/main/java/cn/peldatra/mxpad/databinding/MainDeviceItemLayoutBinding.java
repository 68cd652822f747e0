/*
 * Gives typed access to the seven views of the main_device_item_layout resource: two image views,
 * a LinearLayout, the root RelativeLayout and three text views. It declares no bindable variables.
 * Factories without a component argument pass DataBindingUtil's default component to the overloads
 * that take one. Those overloads call ViewDataBinding.inflateInternal or bind with the layout id.
 */
package cn.peldatra.mxpad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.peldatra.mxpad.R;

public abstract class MainDeviceItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivLight;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final RelativeLayout llLayout;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvInfo1;

  @NonNull
  public final TextView tvInfo2;

  /**
   * _localFieldCount sizes the base class's table of observable registrations; every view is
   * stored exactly as passed.
   */
  protected MainDeviceItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivIcon, ImageView ivLight, LinearLayout llInfo,
      RelativeLayout llLayout, TextView tvDeviceName, TextView tvInfo1, TextView tvInfo2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.ivLight = ivLight;
    this.llInfo = llInfo;
    this.llLayout = llLayout;
    this.tvDeviceName = tvDeviceName;
    this.tvInfo1 = tvInfo1;
    this.tvInfo2 = tvInfo2;
  }

  /**
   * attachToRoot true adds the inflated tree to root; false only uses root while inflating.
   */
  @NonNull
  public static MainDeviceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainDeviceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainDeviceItemLayoutBinding>inflateInternal(inflater, R.layout.main_device_item_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the new tree is not added to any container.
   */
  @NonNull
  public static MainDeviceItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainDeviceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainDeviceItemLayoutBinding>inflateInternal(inflater, R.layout.main_device_item_layout, null, false, component);
  }

  /**
   * Wraps a view already inflated from main_device_item_layout instead of inflating a new one.
   */
  public static MainDeviceItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainDeviceItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainDeviceItemLayoutBinding)bind(component, view, R.layout.main_device_item_layout);
  }
}
