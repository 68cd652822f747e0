/*
 * Declares the typed handle for device_fragment_layout. The constructor stores the two views that
 * a subclass has already found, and the static inflate and bind methods produce instances. Each
 * inflate overload without a component argument fills in DataBindingUtil's default component and
 * forwards to the form that hands R.layout.device_fragment_layout to inflateInternal. The click
 * proxy lives in mClick, is written only through the subclass's setClick and is read back
 * unchanged by getClick.
 */
package cn.peldatra.mxpad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.peldatra.mxpad.R;
import cn.peldatra.mxpad.ui.fragment.DeviceFragment;

/**
 * Base type for device_fragment_layout: the device grid and its empty-state view. click is the only
 * variable; the "more" text is bound in the subclass.
 */
public abstract class DeviceFragmentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout noData;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the value last given to setClick, or null before any call. getClick returns it as it is,
   * so callers must handle null.
   */
  @Bindable
  protected DeviceFragment.ClickProxy mClick;

  /**
   * _localFieldCount is the number of observed fields the base class tracks, and the
   * implementation here passes 0.
   */
  protected DeviceFragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout noData, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noData = noData;
    this.recyclerView = recyclerView;
  }

  public abstract void setClick(@Nullable DeviceFragment.ClickProxy Click);

  @Nullable
  public DeviceFragment.ClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static DeviceFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeviceFragmentLayoutBinding>inflateInternal(inflater, R.layout.device_fragment_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with attachToRoot false returns the root view unattached, with no
    // parent layout params until a container adds it.
    return ViewDataBinding.<DeviceFragmentLayoutBinding>inflateInternal(inflater, R.layout.device_fragment_layout, null, false, component);
  }

  public static DeviceFragmentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceFragmentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated device_fragment_layout, because the result is cast
    // to this type.
    return (DeviceFragmentLayoutBinding)bind(component, view, R.layout.device_fragment_layout);
  }
}
