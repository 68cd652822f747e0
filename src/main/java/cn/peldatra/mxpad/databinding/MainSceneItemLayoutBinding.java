/*
 * Declares the typed handle for main_scene_item_layout, holding an icon, a name text and the item
 * container. The inflate overloads without a component supply DataBindingUtil's default one and
 * end in inflateInternal with R.layout.main_scene_item_layout. The bind methods cast the binding
 * found for an existing root view. Unlike the mode row, llLayout here is the layout root itself,
 * which the implementation takes from slot 0.
 */
package cn.peldatra.mxpad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.peldatra.mxpad.R;

/**
 * Binding for main_scene_item_layout with no variables and no observed fields. The root is llLayout;
 * the adapter fills the icon and the name directly.
 */
public abstract class MainSceneItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  /**
   * This is the same object as getRoot(), because the implementation passes bindings[0] here, so
   * padding, background or click changes made on it apply to the whole item.
   */
  @NonNull
  public final RelativeLayout llLayout;

  @NonNull
  public final TextView tvSceneName;

  /**
   * The three views arrive already located, and the constructor only stores them, so each final
   * field stays fixed for the life of this binding.
   */
  protected MainSceneItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, RelativeLayout llLayout, TextView tvSceneName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.llLayout = llLayout;
    this.tvSceneName = tvSceneName;
  }

  @NonNull
  public static MainSceneItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainSceneItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated item joins root. Pass false for list rows, because their
    // RecyclerView attaches each row itself.
    return ViewDataBinding.<MainSceneItemLayoutBinding>inflateInternal(inflater, R.layout.main_scene_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MainSceneItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainSceneItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainSceneItemLayoutBinding>inflateInternal(inflater, R.layout.main_scene_item_layout, null, false, component);
  }

  public static MainSceneItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainSceneItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated main_scene_item_layout, because the result is cast
    // to this type.
    return (MainSceneItemLayoutBinding)bind(component, view, R.layout.main_scene_item_layout);
  }
}
