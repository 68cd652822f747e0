/*
 * Abstract binding for the activity_switch_board layout. It exposes the layout's id-bearing
 * containers and text views and an included TitleLayout2Binding as final fields, plus two bindable
 * variables, a SwitchBoardViewModel and a click proxy, whose setters the generated subclass
 * supplies. Nothing in this class writes to the exposed views, so callers update them through
 * these fields. Each static inflate and bind path resolves to the activity_switch_board layout
 * resource, and overloads without a component argument pass DataBindingUtil's default component.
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
import cn.peldatra.mxpad.state.SwitchBoardViewModel;
import cn.peldatra.mxpad.ui.activity.SwitchBoardActivity;

public abstract class ActivitySwitchBoardBinding extends ViewDataBinding {
  /**
   * Bindable view model; getVm returns this field as stored, and it is null until something
   * assigns it.
   */
  @Bindable
  protected SwitchBoardViewModel mVm;

  /**
   * Bindable click proxy, null until set; getClick returns it as stored.
   */
  @Bindable
  protected SwitchBoardActivity.ClickProxy mClick;

  /**
   * The ll* LinearLayouts and rl* RelativeLayouts are containers from the layout, handed to the
   * constructor and never reassigned.
   */
  public final LinearLayout llBottomLayout;

  public final LinearLayout llNormalLayout;

  public final LinearLayout llRelayBottomLayout;

  public final LinearLayout llRelayLayout;

  public final LinearLayout llRelayTopLayout;

  public final LinearLayout llTopLayout;

  public final RelativeLayout rlBottomCenterLayout;

  public final RelativeLayout rlBottomLeftLayout;

  public final RelativeLayout rlBottomRightLayout;

  public final RelativeLayout rlRelayBottomLeftLayout;

  public final RelativeLayout rlRelayBottomRightLayout;

  public final RelativeLayout rlRelayThreeLayout;

  public final RelativeLayout rlRelayTopLeftLayout;

  public final RelativeLayout rlRelayTopRightLayout;

  public final RelativeLayout rlTopCenterLayout;

  public final RelativeLayout rlTopLeftLayout;

  public final RelativeLayout rlTopRightLayout;

  /**
   * Included title layout; its type is TitleLayout2Binding, not the TitleLayoutBinding used by the
   * lamp screens.
   */
  public final TitleLayout2Binding titleView;

  /**
   * The tv* fields are the layout's TextViews; this class only stores them.
   */
  public final TextView tvDeviceName1;

  public final TextView tvDeviceName2;

  public final TextView tvDeviceName3;

  public final TextView tvDeviceName4;

  public final TextView tvDeviceName5;

  public final TextView tvDeviceName6;

  public final TextView tvRelayDeviceName1;

  public final TextView tvRelayDeviceName3;

  public final TextView tvRelayDeviceName4;

  public final TextView tvRelayDeviceName6;

  public final TextView tvRelayDeviceNameThree;

  public final TextView tvRelaySwitch1;

  public final TextView tvRelaySwitch3;

  public final TextView tvRelaySwitch4;

  public final TextView tvRelaySwitch6;

  public final TextView tvRelaySwitchThree;

  public final TextView tvSwitch1;

  public final TextView tvSwitch2;

  public final TextView tvSwitch3;

  public final TextView tvSwitch4;

  public final TextView tvSwitch5;

  public final TextView tvSwitch6;

  /**
   * Every view argument is stored unchanged in the field of the same name. Because many arguments
   * share a type, swapping two at the call site would still compile and put a view in the wrong
   * field.
   */
  protected ActivitySwitchBoardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llBottomLayout, LinearLayout llNormalLayout, LinearLayout llRelayBottomLayout,
      LinearLayout llRelayLayout, LinearLayout llRelayTopLayout, LinearLayout llTopLayout,
      RelativeLayout rlBottomCenterLayout, RelativeLayout rlBottomLeftLayout,
      RelativeLayout rlBottomRightLayout, RelativeLayout rlRelayBottomLeftLayout,
      RelativeLayout rlRelayBottomRightLayout, RelativeLayout rlRelayThreeLayout,
      RelativeLayout rlRelayTopLeftLayout, RelativeLayout rlRelayTopRightLayout,
      RelativeLayout rlTopCenterLayout, RelativeLayout rlTopLeftLayout,
      RelativeLayout rlTopRightLayout, TitleLayout2Binding titleView, TextView tvDeviceName1,
      TextView tvDeviceName2, TextView tvDeviceName3, TextView tvDeviceName4, TextView tvDeviceName5,
      TextView tvDeviceName6, TextView tvRelayDeviceName1, TextView tvRelayDeviceName3,
      TextView tvRelayDeviceName4, TextView tvRelayDeviceName6, TextView tvRelayDeviceNameThree,
      TextView tvRelaySwitch1, TextView tvRelaySwitch3, TextView tvRelaySwitch4,
      TextView tvRelaySwitch6, TextView tvRelaySwitchThree, TextView tvSwitch1, TextView tvSwitch2,
      TextView tvSwitch3, TextView tvSwitch4, TextView tvSwitch5, TextView tvSwitch6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBottomLayout = llBottomLayout;
    this.llNormalLayout = llNormalLayout;
    this.llRelayBottomLayout = llRelayBottomLayout;
    this.llRelayLayout = llRelayLayout;
    this.llRelayTopLayout = llRelayTopLayout;
    this.llTopLayout = llTopLayout;
    this.rlBottomCenterLayout = rlBottomCenterLayout;
    this.rlBottomLeftLayout = rlBottomLeftLayout;
    this.rlBottomRightLayout = rlBottomRightLayout;
    this.rlRelayBottomLeftLayout = rlRelayBottomLeftLayout;
    this.rlRelayBottomRightLayout = rlRelayBottomRightLayout;
    this.rlRelayThreeLayout = rlRelayThreeLayout;
    this.rlRelayTopLeftLayout = rlRelayTopLeftLayout;
    this.rlRelayTopRightLayout = rlRelayTopRightLayout;
    this.rlTopCenterLayout = rlTopCenterLayout;
    this.rlTopLeftLayout = rlTopLeftLayout;
    this.rlTopRightLayout = rlTopRightLayout;
    this.titleView = titleView;
    // Makes this binding the container of the title binding, so the included layout's rebind
    // requests go through this one; it runs right after titleView is assigned.
    setContainedBinding(this.titleView);
    this.tvDeviceName1 = tvDeviceName1;
    this.tvDeviceName2 = tvDeviceName2;
    this.tvDeviceName3 = tvDeviceName3;
    this.tvDeviceName4 = tvDeviceName4;
    this.tvDeviceName5 = tvDeviceName5;
    this.tvDeviceName6 = tvDeviceName6;
    this.tvRelayDeviceName1 = tvRelayDeviceName1;
    this.tvRelayDeviceName3 = tvRelayDeviceName3;
    this.tvRelayDeviceName4 = tvRelayDeviceName4;
    this.tvRelayDeviceName6 = tvRelayDeviceName6;
    this.tvRelayDeviceNameThree = tvRelayDeviceNameThree;
    this.tvRelaySwitch1 = tvRelaySwitch1;
    this.tvRelaySwitch3 = tvRelaySwitch3;
    this.tvRelaySwitch4 = tvRelaySwitch4;
    this.tvRelaySwitch6 = tvRelaySwitch6;
    this.tvRelaySwitchThree = tvRelaySwitchThree;
    this.tvSwitch1 = tvSwitch1;
    this.tvSwitch2 = tvSwitch2;
    this.tvSwitch3 = tvSwitch3;
    this.tvSwitch4 = tvSwitch4;
    this.tvSwitch5 = tvSwitch5;
    this.tvSwitch6 = tvSwitch6;
  }

  /**
   * Implemented by the generated subclass; getVm below only reads the stored field.
   */
  public abstract void setVm(SwitchBoardViewModel Vm);

  public SwitchBoardViewModel getVm() {
    return mVm;
  }

  public abstract void setClick(SwitchBoardActivity.ClickProxy Click);

  public SwitchBoardActivity.ClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static ActivitySwitchBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; the deprecated overload does the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySwitchBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot decides whether the inflated tree is added to it, as with
    // LayoutInflater.
    return ViewDataBinding.<ActivitySwitchBoardBinding>inflateInternal(inflater, R.layout.activity_switch_board, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySwitchBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySwitchBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<ActivitySwitchBoardBinding>inflateInternal(inflater, R.layout.activity_switch_board, null, false, component);
  }

  public static ActivitySwitchBoardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySwitchBoardBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated activity_switch_board view tree and casts the result to this type.
    return (ActivitySwitchBoardBinding)bind(component, view, R.layout.activity_switch_board);
  }
}
