/*
 * Gives typed access to the views of an inflated scene_fragment_layout and holds the click proxy
 * for the "more" text. Each inflate overload without a component passes DataBindingUtil's default
 * component to its deprecated twin, which calls ViewDataBinding.inflateInternal with the layout
 * id. Both bind overloads go through ViewDataBinding.bind in the same way. The subclass
 * constructor supplies the located views, and setClick is where the subclass stores mClick and
 * schedules a rebind.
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
import cn.peldatra.mxpad.ui.fragment.SceneFragment;

/**
 * Base type for scene_fragment_layout: the scene grid and its empty-state view. click is the only
 * variable; the "more" text is bound in the subclass.
 */
public abstract class SceneFragmentLayoutBinding extends ViewDataBinding {
  /**
   * Passed in from slot 3 of the subclass's bindings array.
   */
  @NonNull
  public final LinearLayout noData;

  /**
   * Passed in from slot 2 of the subclass's bindings array.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The subclass reads this when a tap happens, not during binding, so a new proxy takes effect on
   * the next tap.
   */
  @Bindable
  protected SceneFragment.ClickProxy mClick;

  /**
   * _localFieldCount is the number of observed fields; the subclass passes 0.
   */
  protected SceneFragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout noData, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noData = noData;
    this.recyclerView = recyclerView;
  }

  /**
   * Null is accepted; with null, taps on "more" do nothing.
   */
  public abstract void setClick(@Nullable SceneFragment.ClickProxy Click);

  @Nullable
  public SceneFragment.ClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static SceneFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SceneFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<SceneFragmentLayoutBinding>inflateInternal(inflater, R.layout.scene_fragment_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SceneFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SceneFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root has no parent layout params until it is added.
    return ViewDataBinding.<SceneFragmentLayoutBinding>inflateInternal(inflater, R.layout.scene_fragment_layout, null, false, component);
  }

  public static SceneFragmentLayoutBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SceneFragmentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated scene_fragment_layout, because the result is cast
    // to this type.
    return (SceneFragmentLayoutBinding)bind(component, view, R.layout.scene_fragment_layout);
  }
}
