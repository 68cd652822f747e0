/*
 * Gives typed access to a CirqueProgressControlView and three text views of the
 * home_route_fragment_layout resource, plus a bindable click proxy, and offers static factories
 * that inflate or bind that layout. Factories without a component argument pass DataBindingUtil's
 * default component to the overloads that take one. Those overloads call
 * ViewDataBinding.inflateInternal or bind with the layout id. setClick is left to the subclass,
 * which stores the proxy in mClick so that getClick returns it.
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
import cn.peldatra.mxpad.ui.fragment.threeRoute.HomeRouteFragment;
import cn.peldatra.mxpad.widget.CirqueProgressControlView;

public abstract class HomeRouteFragmentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CirqueProgressControlView cirView;

  @NonNull
  public final TextView tvLamp1;

  @NonNull
  public final TextView tvLamp2;

  @NonNull
  public final TextView tvLamp3;

  /**
   * Held for getClick; the subclass assigns it in setClick, and its click callbacks read it when a
   * view is tapped.
   */
  @Bindable
  protected HomeRouteFragment.ClickProxy mClick;

  /**
   * _localFieldCount sizes the base class's table of observable registrations; the four views are
   * stored exactly as passed.
   */
  protected HomeRouteFragmentLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CirqueProgressControlView cirView, TextView tvLamp1, TextView tvLamp2,
      TextView tvLamp3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cirView = cirView;
    this.tvLamp1 = tvLamp1;
    this.tvLamp2 = tvLamp2;
    this.tvLamp3 = tvLamp3;
  }

  public abstract void setClick(@Nullable HomeRouteFragment.ClickProxy click);

  @Nullable
  public HomeRouteFragment.ClickProxy getClick() {
    return mClick;
  }

  /**
   * attachToRoot true adds the inflated tree to root; false only uses root while inflating.
   */
  @NonNull
  public static HomeRouteFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeRouteFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeRouteFragmentLayoutBinding>inflateInternal(inflater, R.layout.home_route_fragment_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the new tree is not added to any container.
   */
  @NonNull
  public static HomeRouteFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeRouteFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeRouteFragmentLayoutBinding>inflateInternal(inflater, R.layout.home_route_fragment_layout, null, false, component);
  }

  /**
   * Wraps a view already inflated from home_route_fragment_layout instead of inflating a new one.
   */
  public static HomeRouteFragmentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeRouteFragmentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeRouteFragmentLayoutBinding)bind(component, view, R.layout.home_route_fragment_layout);
  }
}
