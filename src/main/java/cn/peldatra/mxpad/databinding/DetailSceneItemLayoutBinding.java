/*
 * Holds typed references to the views of detail_scene_item_layout and supplies the static inflate
 * and bind entry points. Each of six positions, Top, Center and Bottom by Left and Right, has a
 * containing layout, an icon and a name text. All eighteen references are final and fixed in the
 * constructor, and with no included layout there is no contained binding to register. Every
 * factory ends in ViewDataBinding with R.layout.detail_scene_item_layout.
 */
package cn.peldatra.mxpad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.peldatra.mxpad.R;

/**
 * Binding for one page of detail_scene_item_layout: six scene cells, each a layout with an icon and
 * a name. No variables and no observed fields; the adapter fills the views directly.
 */
public abstract class DetailSceneItemLayoutBinding extends ViewDataBinding {
  /**
   * Each position has one ImageView, one LinearLayout and one TextView sharing a suffix, for
   * example ivTopLeft, llTopLeft and tvTopLeft.
   */
  @NonNull
  public final ImageView ivBottomLeft;

  @NonNull
  public final ImageView ivBottomRight;

  @NonNull
  public final ImageView ivCenterLeft;

  @NonNull
  public final ImageView ivCenterRight;

  @NonNull
  public final ImageView ivTopLeft;

  @NonNull
  public final ImageView ivTopRight;

  @NonNull
  public final LinearLayout llBottomLeft;

  @NonNull
  public final LinearLayout llBottomRight;

  @NonNull
  public final LinearLayout llCenterLeft;

  @NonNull
  public final LinearLayout llCenterRight;

  @NonNull
  public final LinearLayout llTopLeft;

  @NonNull
  public final LinearLayout llTopRight;

  @NonNull
  public final TextView tvBottomLeft;

  @NonNull
  public final TextView tvBottomRight;

  @NonNull
  public final TextView tvCenterLeft;

  @NonNull
  public final TextView tvCenterRight;

  @NonNull
  public final TextView tvTopLeft;

  @NonNull
  public final TextView tvTopRight;

  /**
   * Parameters are ordered by name: ImageViews, then LinearLayouts, then TextViews. A subclass
   * must pass the views in exactly this order, because same-typed neighbours such as ivBottomLeft
   * and ivBottomRight would swap without a compile error.
   */
  protected DetailSceneItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBottomLeft, ImageView ivBottomRight, ImageView ivCenterLeft,
      ImageView ivCenterRight, ImageView ivTopLeft, ImageView ivTopRight, LinearLayout llBottomLeft,
      LinearLayout llBottomRight, LinearLayout llCenterLeft, LinearLayout llCenterRight,
      LinearLayout llTopLeft, LinearLayout llTopRight, TextView tvBottomLeft,
      TextView tvBottomRight, TextView tvCenterLeft, TextView tvCenterRight, TextView tvTopLeft,
      TextView tvTopRight) {
    // _localFieldCount goes unchanged to the base class, which sizes its observed-field table from
    // it.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBottomLeft = ivBottomLeft;
    this.ivBottomRight = ivBottomRight;
    this.ivCenterLeft = ivCenterLeft;
    this.ivCenterRight = ivCenterRight;
    this.ivTopLeft = ivTopLeft;
    this.ivTopRight = ivTopRight;
    this.llBottomLeft = llBottomLeft;
    this.llBottomRight = llBottomRight;
    this.llCenterLeft = llCenterLeft;
    this.llCenterRight = llCenterRight;
    this.llTopLeft = llTopLeft;
    this.llTopRight = llTopRight;
    this.tvBottomLeft = tvBottomLeft;
    this.tvBottomRight = tvBottomRight;
    this.tvCenterLeft = tvCenterLeft;
    this.tvCenterRight = tvCenterRight;
    this.tvTopLeft = tvTopLeft;
    this.tvTopRight = tvTopRight;
  }

  @NonNull
  public static DetailSceneItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. attachToRoot decides whether the inflated view is added to root
    // or whether root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailSceneItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DetailSceneItemLayoutBinding>inflateInternal(inflater, R.layout.detail_scene_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DetailSceneItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailSceneItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DetailSceneItemLayoutBinding>inflateInternal(inflater, R.layout.detail_scene_item_layout, null, false, component);
  }

  public static DetailSceneItemLayoutBinding bind(@NonNull View view) {
    // Binds an already inflated view tree instead of creating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetailSceneItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated detail_scene_item_layout, because the result is cast
    // to this type.
    return (DetailSceneItemLayoutBinding)bind(component, view, R.layout.detail_scene_item_layout);
  }
}
