/*
 * Defines the typed binding for the activity_every_board layout. It holds final references to that
 * layout's row containers, its four clickable corner RelativeLayouts, their name and switch
 * TextViews, and the nested title binding, plus two bindable variables: a view model and a click
 * proxy. The static inflate and bind methods resolve the layout resource through ViewDataBinding,
 * which returns the concrete subclass. Callers then hand it data through setVm and setClick. Those
 * are implemented in the subclass, which stores the value and schedules a rebind, so the getters
 * only return whatever was last stored in the protected fields.
 */
package cn.peldatra.mxpad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.peldatra.mxpad.R;
import cn.peldatra.mxpad.state.EveryBoardViewModel;
import cn.peldatra.mxpad.ui.activity.EveryBoardActivity;

@SuppressWarnings("unchecked")
public abstract class ActivityEveryBoardBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llRelayBottomLayout;

  @NonNull
  public final LinearLayout llRelayLayout;

  @NonNull
  public final LinearLayout llRelayTopLayout;

  @NonNull
  public final RelativeLayout rlRelayBottomLeftLayout;

  @NonNull
  public final RelativeLayout rlRelayBottomRightLayout;

  @NonNull
  public final RelativeLayout rlRelayTopLeftLayout;

  @NonNull
  public final RelativeLayout rlRelayTopRightLayout;

  /**
   * This is a binding for an included layout, not a plain view. The constructor registers it with
   * setContainedBinding, so its rebind requests go through this binding and its bindings can be
   * run as part of this binding's pass.
   */
  @NonNull
  public final TitleLayout2Binding titleView;

  @NonNull
  public final TextView tvRelayDeviceName1;

  @NonNull
  public final TextView tvRelayDeviceName3;

  @NonNull
  public final TextView tvRelayDeviceName4;

  @NonNull
  public final TextView tvRelayDeviceName6;

  @NonNull
  public final TextView tvRelaySwitch1;

  @NonNull
  public final TextView tvRelaySwitch3;

  @NonNull
  public final TextView tvRelaySwitch4;

  @NonNull
  public final TextView tvRelaySwitch6;

  @Bindable
  protected EveryBoardViewModel mVm;

  /**
   * Like mVm, this is written by the subclass's setClick. Click callbacks read this field at click
   * time rather than caching it.
   */
  @Bindable
  protected EveryBoardActivity.ClickProxy mClick;

  /**
   * The views arrive already located in the inflated hierarchy, so this constructor only stores
   * them. _localFieldCount sizes the superclass's table of observed objects; the concrete subclass
   * passes 2.
   */
  protected ActivityEveryBoardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llRelayBottomLayout, LinearLayout llRelayLayout, LinearLayout llRelayTopLayout,
      RelativeLayout rlRelayBottomLeftLayout, RelativeLayout rlRelayBottomRightLayout,
      RelativeLayout rlRelayTopLeftLayout, RelativeLayout rlRelayTopRightLayout,
      TitleLayout2Binding titleView, TextView tvRelayDeviceName1, TextView tvRelayDeviceName3,
      TextView tvRelayDeviceName4, TextView tvRelayDeviceName6, TextView tvRelaySwitch1,
      TextView tvRelaySwitch3, TextView tvRelaySwitch4, TextView tvRelaySwitch6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llRelayBottomLayout = llRelayBottomLayout;
    this.llRelayLayout = llRelayLayout;
    this.llRelayTopLayout = llRelayTopLayout;
    this.rlRelayBottomLeftLayout = rlRelayBottomLeftLayout;
    this.rlRelayBottomRightLayout = rlRelayBottomRightLayout;
    this.rlRelayTopLeftLayout = rlRelayTopLeftLayout;
    this.rlRelayTopRightLayout = rlRelayTopRightLayout;
    this.titleView = titleView;
    // This call must follow the assignment above, because it registers the stored title binding as
    // a child of this one.
    setContainedBinding(this.titleView);
    this.tvRelayDeviceName1 = tvRelayDeviceName1;
    this.tvRelayDeviceName3 = tvRelayDeviceName3;
    this.tvRelayDeviceName4 = tvRelayDeviceName4;
    this.tvRelayDeviceName6 = tvRelayDeviceName6;
    this.tvRelaySwitch1 = tvRelaySwitch1;
    this.tvRelaySwitch3 = tvRelaySwitch3;
    this.tvRelaySwitch4 = tvRelaySwitch4;
    this.tvRelaySwitch6 = tvRelaySwitch6;
  }

  /**
   * Implementations set a dirty bit and request a rebind, so views update on the next binding pass
   * rather than inside this call. Null is accepted.
   */
  public abstract void setVm(@Nullable EveryBoardViewModel vm);

  @Nullable
  public EveryBoardViewModel getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable EveryBoardActivity.ClickProxy click);

  @Nullable
  public EveryBoardActivity.ClickProxy getClick() {
    return mClick;
  }

  /**
   * This is a convenience overload that uses the default binding component set on DataBindingUtil.
   */
  @NonNull
  public static ActivityEveryBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This overload inflates R.layout.activity_every_board. When attachToRoot is false, root only
   * supplies layout parameters and the new view is not added to it.
   */
  @NonNull
  @Deprecated
  public static ActivityEveryBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEveryBoardBinding>inflateInternal(inflater, R.layout.activity_every_board, root, attachToRoot, component);
  }

  /**
   * This overload inflates with no parent, so the result is detached and uses default layout
   * parameters.
   */
  @NonNull
  public static ActivityEveryBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEveryBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEveryBoardBinding>inflateInternal(inflater, R.layout.activity_every_board, null, false, component);
  }

  /**
   * This binds an existing view tree rather than inflating one. The view must be the root of an
   * inflated activity_every_board layout for the cast below to hold.
   */
  public static ActivityEveryBoardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEveryBoardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEveryBoardBinding)bind(component, view, R.layout.activity_every_board);
  }
}
