/*
 * Base binding for activity_music_layout. It exposes two ImageViews, the CircularProgressView and
 * the included title layout's binding as fields, and it holds the vm and click variables. The
 * inflate overloads inflate through ViewDataBinding.inflateInternal, either into a parent or
 * detached. bind wraps an existing view. The shorter overloads only add DataBindingUtil's default
 * component. Subclasses supply setVm and setClick.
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

import cn.peldatra.mxpad.R;
import cn.peldatra.mxpad.state.MusicViewModel;
import cn.peldatra.mxpad.ui.activity.MusicActivity;
import cn.peldatra.mxpad.widget.CircularProgressView;

public abstract class ActivityMusicLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivRoast;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final CircularProgressView progress;

  @NonNull
  public final TitleLayoutBinding titleView;

  @Bindable
  protected MusicViewModel mVm;

  @Bindable
  protected MusicActivity.ClickProxy mClick;

  /**
   * _localFieldCount is the number of observed slots; ActivityMusicLayoutBindingImpl passes 3.
   */
  protected ActivityMusicLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivRoast, ImageView ivSwitch, CircularProgressView progress,
      TitleLayoutBinding titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRoast = ivRoast;
    this.ivSwitch = ivSwitch;
    this.progress = progress;
    this.titleView = titleView;
    // Registers titleView as a contained child binding. The subclass then invalidates, checks and
    // executes it alongside its own views.
    setContainedBinding(this.titleView);
  }

  public abstract void setVm(@Nullable MusicViewModel Vm);

  @Nullable
  public MusicViewModel getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable MusicActivity.ClickProxy Click);

  @Nullable
  public MusicActivity.ClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityMusicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMusicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false, the view takes root's layout parameters but is not added to root.
    return ViewDataBinding.<ActivityMusicLayoutBinding>inflateInternal(inflater, R.layout.activity_music_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityMusicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMusicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent gives a detached tree whose root gets no parent layout parameters.
    return ViewDataBinding.<ActivityMusicLayoutBinding>inflateInternal(inflater, R.layout.activity_music_layout, null, false, bindingComponent);
  }

  public static ActivityMusicLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMusicLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The looked-up binding is cast to this type, so the view must come from
    // activity_music_layout.
    return (ActivityMusicLayoutBinding)bind(bindingComponent, view, R.layout.activity_music_layout);
  }
}
