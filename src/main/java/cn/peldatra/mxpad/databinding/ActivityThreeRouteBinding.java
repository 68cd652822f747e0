/*
 * Declares the typed view fields and the bindable vm for the three-route layout, and leaves setVm
 * to a subclass. Its static helpers create a binding either by inflating the layout or from an
 * existing view. Every inflate overload ends in inflateInternal with
 * R.layout.activity_three_route, and bind casts the binding found for a view under that layout.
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
import androidx.viewpager2.widget.ViewPager2;

import cn.peldatra.mxpad.R;
import cn.peldatra.mxpad.state.ThreeRouteViewModel;

public abstract class ActivityThreeRouteBinding extends ViewDataBinding {
  /**
   * Kept in the base class so getVm works through this type; ActivityThreeRouteBindingImpl.setVm
   * writes it and schedules a rebind.
   */
  @Bindable
  protected ThreeRouteViewModel mVm;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final ImageView ivPointDevice;

  @NonNull
  public final ImageView ivPointHome;

  @NonNull
  public final ImageView ivPointScene;

  @NonNull
  public final TitleLayoutBinding titleView;

  @NonNull
  public final ViewPager2 viewPage2;

  protected ActivityThreeRouteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv4, ImageView ivPointDevice, ImageView ivPointHome, ImageView ivPointScene,
      TitleLayoutBinding titleView, ViewPager2 viewPage2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv4 = iv4;
    this.ivPointDevice = ivPointDevice;
    this.ivPointHome = ivPointHome;
    this.ivPointScene = ivPointScene;
    this.titleView = titleView;
    // Registers the included title binding as a child of this one, so its rebinds are driven
    // through this binding.
    setContainedBinding(this.titleView);
    this.viewPage2 = viewPage2;
  }

  public abstract void setVm(@Nullable ThreeRouteViewModel vm);

  @Nullable
  public ThreeRouteViewModel getVm() {
    return mVm;
  }

  /**
   * Uses the app-wide default component; the four-argument overload does the inflation.
   */
  @NonNull
  public static ActivityThreeRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityThreeRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityThreeRouteBinding>inflateInternal(inflater, R.layout.activity_three_route, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static ActivityThreeRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityThreeRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityThreeRouteBinding>inflateInternal(inflater, R.layout.activity_three_route, null, false, component);
  }

  public static ActivityThreeRouteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up the binding for an existing view under activity_three_route and casts it to this
   * type.
   */
  @Deprecated
  public static ActivityThreeRouteBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityThreeRouteBinding)bind(component, view, R.layout.activity_three_route);
  }
}
