/*
 * Abstract binding type for first_route_fragment_layout. The inflate overloads inflate that layout
 * through ViewDataBinding, and the bind overloads wrap a root that is already inflated; both fall
 * back to DataBindingUtil's default component when none is given. The concrete subclass fills
 * cirView from the view slots it maps.
 */
package cn.peldatra.mxpad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.peldatra.mxpad.R;
import cn.peldatra.mxpad.widget.CirqueProgressControlView;

/**
 * Typed holder for first_route_fragment_layout. It exposes only cirView and declares no layout
 * variables, so there are no setters or getters.
 */
public abstract class FirstRouteFragmentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CirqueProgressControlView cirView;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; it is passed straight
   * to ViewDataBinding.
   */
  protected FirstRouteFragmentLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CirqueProgressControlView cirView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cirView = cirView;
  }

  @NonNull
  public static FirstRouteFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; the four-argument overload does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FirstRouteFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the concrete binding class, and the result is returned as this
    // abstract type.
    return ViewDataBinding.<FirstRouteFragmentLayoutBinding>inflateInternal(inflater, R.layout.first_route_fragment_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FirstRouteFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FirstRouteFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view is inflated without being added to any
    // parent, so the caller must attach it.
    return ViewDataBinding.<FirstRouteFragmentLayoutBinding>inflateInternal(inflater, R.layout.first_route_fragment_layout, null, false, component);
  }

  /**
   * Wraps a view that must be the root of first_route_fragment_layout.
   */
  @NonNull
  public static FirstRouteFragmentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FirstRouteFragmentLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FirstRouteFragmentLayoutBinding)bind(component, view, R.layout.first_route_fragment_layout);
  }
}
