/*
 * Declares the typed view fields and the bindable WifiViewModel for the Wi-Fi connect layout,
 * holding the included title as a TitleLayout4Binding. setVm is left to a subclass. The static
 * inflate overloads all end in inflateInternal with R.layout.activity_wifi_connect, and bind casts
 * the binding found for an existing view.
 */
package cn.peldatra.mxpad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.peldatra.mxpad.R;
import cn.peldatra.mxpad.state.WifiViewModel;

public abstract class ActivityWifiConnectBinding extends ViewDataBinding {
  /**
   * Readable through getVm; only a subclass's setVm assigns it.
   */
  @Bindable
  protected WifiViewModel mVm;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleLayout4Binding titleView;

  @NonNull
  public final TextView tvNetDes;

  protected ActivityWifiConnectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, RecyclerView recyclerView, TitleLayout4Binding titleView,
      TextView tvNetDes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    // Registers the included title binding as a child of this one, so its rebinds are driven
    // through this binding.
    setContainedBinding(this.titleView);
    this.tvNetDes = tvNetDes;
  }

  public abstract void setVm(@Nullable WifiViewModel vm);

  @Nullable
  public WifiViewModel getVm() {
    return mVm;
  }

  /**
   * Uses the app-wide default component; the four-argument overload does the inflation.
   */
  @NonNull
  public static ActivityWifiConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWifiConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWifiConnectBinding>inflateInternal(inflater, R.layout.activity_wifi_connect, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static ActivityWifiConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWifiConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWifiConnectBinding>inflateInternal(inflater, R.layout.activity_wifi_connect, null, false, component);
  }

  public static ActivityWifiConnectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up the binding for an existing view under activity_wifi_connect and casts it to this
   * type.
   */
  @Deprecated
  public static ActivityWifiConnectBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWifiConnectBinding)bind(component, view, R.layout.activity_wifi_connect);
  }
}
