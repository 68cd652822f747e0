/*
 * Abstract binding for the activity_smart_lamp layout. It holds the cirView widget and the
 * included title binding as final fields, plus two bindable variables, a SmartLampViewModel and a
 * click proxy, whose setters the generated subclass supplies. Each static inflate and bind path
 * resolves to that same layout resource, and overloads without a component pass DataBindingUtil's
 * default component.
 */
package cn.peldatra.mxpad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.peldatra.mxpad.R;
import cn.peldatra.mxpad.state.SmartLampViewModel;
import cn.peldatra.mxpad.ui.activity.SmartLampActivity;
import cn.peldatra.mxpad.widget.CirqueProgressControlView;

public abstract class ActivitySmartLampBinding extends ViewDataBinding {
  @Bindable
  protected SmartLampViewModel mVm;

  @Bindable
  protected SmartLampActivity.ClickProxy mClick;

  public final CirqueProgressControlView cirView;

  public final TitleLayoutBinding titleView;

  protected ActivitySmartLampBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CirqueProgressControlView cirView, TitleLayoutBinding titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cirView = cirView;
    this.titleView = titleView;
    // Makes this binding the container of the title binding, so rebind requests from the included
    // layout are routed through this one.
    setContainedBinding(this.titleView);
  }

  /**
   * The concrete subclass stores the view model, marks it dirty and requests a rebind.
   */
  public abstract void setVm(SmartLampViewModel Vm);

  public SmartLampViewModel getVm() {
    return mVm;
  }

  public abstract void setClick(SmartLampActivity.ClickProxy Click);

  public SmartLampActivity.ClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static ActivitySmartLampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySmartLampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot decides whether the inflated tree is added to it, as with
    // LayoutInflater.
    return ViewDataBinding.<ActivitySmartLampBinding>inflateInternal(inflater, R.layout.activity_smart_lamp, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySmartLampBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySmartLampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached.
    return ViewDataBinding.<ActivitySmartLampBinding>inflateInternal(inflater, R.layout.activity_smart_lamp, null, false, component);
  }

  public static ActivitySmartLampBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySmartLampBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated activity_smart_lamp view tree and casts the result to this type.
    return (ActivitySmartLampBinding)bind(component, view, R.layout.activity_smart_lamp);
  }
}
