/*
 * Abstract base for the detail-scene layout binding. It exposes the layout's views (llPoint,
 * noData, recyclerView and the included title binding) and holds the bindable click proxy and
 * DetailSceneViewModel. Its static inflate and bind factories all end in inflateInternal or bind
 * with R.layout.activity_detail_scene. A concrete subclass supplies setClick and setVm, which
 * decide how a change turns into a rebind.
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
import cn.peldatra.mxpad.state.DetailSceneViewModel;
import cn.peldatra.mxpad.ui.activity.DetailSceneActivity;

public abstract class ActivityDetailSceneBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llPoint;

  @NonNull
  public final LinearLayout noData;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleLayout3Binding titleView;

  /**
   * Written only through the abstract setter; getClick returns whatever was stored last, which is
   * null until then.
   */
  @Bindable
   protected DetailSceneActivity.ClickProxy mClick;

  @Bindable
   protected DetailSceneViewModel mVm;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; the views arrive
   * already located in the inflated tree.
   */
  protected ActivityDetailSceneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llPoint, LinearLayout noData, RecyclerView recyclerView,
      TitleLayout3Binding titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llPoint = llPoint;
    this.noData = noData;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    // Marks the title binding as nested inside this binding.
    setContainedBinding(this.titleView);
  }

  public abstract void setClick(@Nullable DetailSceneActivity.ClickProxy Click);

  @Nullable
  public DetailSceneActivity.ClickProxy getClick() {
    return mClick;
  }

  public abstract void setVm(@Nullable DetailSceneViewModel Vm);

  @Nullable
  public DetailSceneViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityDetailSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent and delegates to the four-argument variant, which is
    // marked deprecated but still does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetailSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_detail_scene, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDetailSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetailSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is inflated detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_detail_scene, null, false, component);
  }

  public static ActivityDetailSceneBinding bind(@NonNull View view) {
    // Binds a view that has already been inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDetailSceneBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDetailSceneBinding)bind(component, view, R.layout.activity_detail_scene);
  }
}
