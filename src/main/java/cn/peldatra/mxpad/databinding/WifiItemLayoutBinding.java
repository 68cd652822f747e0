/*
 * Exposes the wifi_item_layout layout as a typed object holding its ivLock, line, llLayout and
 * tvWifiName views, with static factories that inflate the layout or attach to a view already
 * inflated from it. It declares no bound variables, so any content must be set on these public
 * fields directly. The overloads without a component use DataBindingUtil's default one and
 * delegate to the deprecated component-taking versions.
 */
package cn.peldatra.mxpad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.peldatra.mxpad.R;

public abstract class WifiItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final TextView tvWifiName;

  /**
   * The views come from the subclass after the layout is mapped; the fields are final, so a
   * binding always refers to the views it was built with.
   */
  protected WifiItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLock, View line, LinearLayout llLayout, TextView tvWifiName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLock = ivLock;
    this.line = line;
    this.llLayout = llLayout;
    this.tvWifiName = tvWifiName;
  }

  @NonNull
  public static WifiItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WifiItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WifiItemLayoutBinding>inflateInternal(inflater, R.layout.wifi_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static WifiItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WifiItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the returned root has no parent until a caller adds it
    // somewhere.
    return ViewDataBinding.<WifiItemLayoutBinding>inflateInternal(inflater, R.layout.wifi_item_layout, null, false, component);
  }

  @NonNull
  public static WifiItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WifiItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from wifi_item_layout, the layout id passed
    // here.
    return (WifiItemLayoutBinding)bind(component, view, R.layout.wifi_item_layout);
  }
}
