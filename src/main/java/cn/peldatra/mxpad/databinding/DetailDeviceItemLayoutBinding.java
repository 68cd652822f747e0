/*
 * Holds typed references to the views of the detail_device_item layout, a grid of six positions
 * (top, center and bottom, each left and right), along with inflate and bind factories. Each
 * position has an icon image, a light image, a RelativeLayout container, an info LinearLayout, a
 * title text and two numbered info texts. The class declares no bindable variable and no setter,
 * so callers fill these views directly through the final fields. Factories without a component
 * argument delegate to the overload that takes DataBindingUtil.getDefaultComponent().
 */
package cn.peldatra.mxpad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.peldatra.mxpad.R;

public abstract class DetailDeviceItemLayoutBinding extends ViewDataBinding {

                        @NonNull
                                public final ImageView ivBottomLeftIcon;
                                @NonNull
                                public final ImageView ivBottomLeftLight;
                                /**
                                 * Image fields are declared and assigned in alphabetical order,
                                 * bottom before center before top, not in on-screen order.
                                 */
                                @NonNull
                                public final ImageView ivBottomRightIcon;
                                @NonNull
                                public final ImageView ivBottomRightLight;
                                /**
                                 * Center-row images: left and right each have an icon and a light
                                 * view, the same pair as the bottom and top rows.
                                 */
                                @NonNull
                                public final ImageView ivCenterLeftIcon;
                                @NonNull
                                public final ImageView ivCenterLeftLight;
                                @NonNull
                                public final ImageView ivCenterRightIcon;
                                @NonNull
                                public final ImageView ivCenterRightLight;
                                /**
                                 * Top-row images close the twelve ImageView fields, six positions
                                 * times an icon and a light.
                                 */
                                @NonNull
                                public final ImageView ivTopLeftIcon;
                                @NonNull
                                public final ImageView ivTopLeftLight;
                                @NonNull
                                public final ImageView ivTopRightIcon;
                                @NonNull
                                public final ImageView ivTopRightLight;
                                /**
                                 * LinearLayout and RelativeLayout fields alternate per position:
                                 * an Info container and a Layout container.
                                 */
                                @NonNull
                                public final LinearLayout llBottomLeftInfo;
                                @NonNull
                                public final RelativeLayout llBottomLeftLayout;
                                @NonNull
                                public final LinearLayout llBottomRightInfo;
                                @NonNull
                                public final RelativeLayout llBottomRightLayout;
                                @NonNull
                                public final LinearLayout llCenterLeftInfo;
                                @NonNull
                                public final RelativeLayout llCenterLeftLayout;
                                @NonNull
                                public final LinearLayout llCenterRightInfo;
                                @NonNull
                                public final RelativeLayout llCenterRightLayout;
                                /**
                                 * llInfo is the one info LinearLayout without a position in its
                                 * name; no llTopLeftInfo field exists.
                                 */
                                @NonNull
                                public final LinearLayout llInfo;
                                /**
                                 * Top-left RelativeLayout; its LinearLayout counterpart in the
                                 * alphabetical order is llInfo rather than a position-named field.
                                 */
                                @NonNull
                                public final RelativeLayout llTopLeftLayout;
                                @NonNull
                                public final LinearLayout llTopRightInfo;
                                @NonNull
                                public final RelativeLayout llTopRightLayout;
                                /**
                                 * Text fields: each position has a title text and two info texts
                                 * numbered 1 and 2, eighteen TextViews in all.
                                 */
                                @NonNull
                                public final TextView tvBottomLeft;
                                @NonNull
                                public final TextView tvBottomLeftInfo1;
                                @NonNull
                                public final TextView tvBottomLeftInfo2;
                                @NonNull
                                public final TextView tvBottomRight;
                                @NonNull
                                public final TextView tvBottomRightInfo1;
                                @NonNull
                                public final TextView tvBottomRightInfo2;
                                /**
                                 * Center-row texts follow the same title, info 1, info 2 pattern
                                 * as the other rows.
                                 */
                                @NonNull
                                public final TextView tvCenterLeft;
                                @NonNull
                                public final TextView tvCenterLeftInfo1;
                                @NonNull
                                public final TextView tvCenterLeftInfo2;
                                @NonNull
                                public final TextView tvCenterRight;
                                @NonNull
                                public final TextView tvCenterRightInfo1;
                                @NonNull
                                public final TextView tvCenterRightInfo2;
                                /**
                                 * Top-row texts are last, ending the eighteen TextViews.
                                 */
                                @NonNull
                                public final TextView tvTopLeft;
                                @NonNull
                                public final TextView tvTopLeftInfo1;
                                @NonNull
                                public final TextView tvTopLeftInfo2;
                                @NonNull
                                public final TextView tvTopRight;
                                @NonNull
                                public final TextView tvTopRightInfo1;
                                @NonNull
                                public final TextView tvTopRightInfo2;
            /**
             * Takes the three base arguments and then 42 views in field declaration order; many
             * parameters share a type, so the compiler cannot catch a subclass that passes two of
             * them swapped.
             */
            protected DetailDeviceItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBottomLeftIcon,ImageView ivBottomLeftLight,ImageView ivBottomRightIcon,
                                        ImageView ivBottomRightLight,ImageView ivCenterLeftIcon,ImageView ivCenterLeftLight,ImageView ivCenterRightIcon,
                                        ImageView ivCenterRightLight,ImageView ivTopLeftIcon,ImageView ivTopLeftLight,ImageView ivTopRightIcon,
                                        ImageView ivTopRightLight,LinearLayout llBottomLeftInfo,RelativeLayout llBottomLeftLayout,LinearLayout llBottomRightInfo,
                                        RelativeLayout llBottomRightLayout,LinearLayout llCenterLeftInfo,RelativeLayout llCenterLeftLayout,LinearLayout llCenterRightInfo,
                                        RelativeLayout llCenterRightLayout,LinearLayout llInfo,RelativeLayout llTopLeftLayout,LinearLayout llTopRightInfo,
                                        RelativeLayout llTopRightLayout,TextView tvBottomLeft,TextView tvBottomLeftInfo1,TextView tvBottomLeftInfo2,
                                        TextView tvBottomRight,TextView tvBottomRightInfo1,TextView tvBottomRightInfo2,TextView tvCenterLeft,
                                        TextView tvCenterLeftInfo1,TextView tvCenterLeftInfo2,TextView tvCenterRight,TextView tvCenterRightInfo1,
                                        TextView tvCenterRightInfo2,TextView tvTopLeft,TextView tvTopLeftInfo1,TextView tvTopLeftInfo2,
                                        TextView tvTopRight,TextView tvTopRightInfo1,TextView tvTopRightInfo2) {
            // _localFieldCount tells the base class how many observable fields the subclass
            // tracks; no setContainedBinding call appears because no included binding is held.
            super(_bindingComponent, _root, _localFieldCount);
                    // Plain assignments only; no view is tagged, shown or hidden here.
                    this.ivBottomLeftIcon = ivBottomLeftIcon;
                    this.ivBottomLeftLight = ivBottomLeftLight;
                    this.ivBottomRightIcon = ivBottomRightIcon;
                    this.ivBottomRightLight = ivBottomRightLight;
                    this.ivCenterLeftIcon = ivCenterLeftIcon;
                    this.ivCenterLeftLight = ivCenterLeftLight;
                    this.ivCenterRightIcon = ivCenterRightIcon;
                    this.ivCenterRightLight = ivCenterRightLight;
                    this.ivTopLeftIcon = ivTopLeftIcon;
                    this.ivTopLeftLight = ivTopLeftLight;
                    this.ivTopRightIcon = ivTopRightIcon;
                    this.ivTopRightLight = ivTopRightLight;
                    this.llBottomLeftInfo = llBottomLeftInfo;
                    this.llBottomLeftLayout = llBottomLeftLayout;
                    this.llBottomRightInfo = llBottomRightInfo;
                    this.llBottomRightLayout = llBottomRightLayout;
                    this.llCenterLeftInfo = llCenterLeftInfo;
                    this.llCenterLeftLayout = llCenterLeftLayout;
                    this.llCenterRightInfo = llCenterRightInfo;
                    this.llCenterRightLayout = llCenterRightLayout;
                    this.llInfo = llInfo;
                    this.llTopLeftLayout = llTopLeftLayout;
                    this.llTopRightInfo = llTopRightInfo;
                    this.llTopRightLayout = llTopRightLayout;
                    // Each TextView is stored as given; the constructor performs no lookups, so
                    // the subclass must already have found every view.
                    this.tvBottomLeft = tvBottomLeft;
                    this.tvBottomLeftInfo1 = tvBottomLeftInfo1;
                    this.tvBottomLeftInfo2 = tvBottomLeftInfo2;
                    this.tvBottomRight = tvBottomRight;
                    this.tvBottomRightInfo1 = tvBottomRightInfo1;
                    this.tvBottomRightInfo2 = tvBottomRightInfo2;
                    this.tvCenterLeft = tvCenterLeft;
                    this.tvCenterLeftInfo1 = tvCenterLeftInfo1;
                    this.tvCenterLeftInfo2 = tvCenterLeftInfo2;
                    this.tvCenterRight = tvCenterRight;
                    this.tvCenterRightInfo1 = tvCenterRightInfo1;
                    this.tvCenterRightInfo2 = tvCenterRightInfo2;
                    this.tvTopLeft = tvTopLeft;
                    this.tvTopLeftInfo1 = tvTopLeftInfo1;
                    this.tvTopLeftInfo2 = tvTopLeftInfo2;
                    this.tvTopRight = tvTopRight;
                    this.tvTopRightInfo1 = tvTopRightInfo1;
                    this.tvTopRightInfo2 = tvTopRightInfo2;
            }
        /** Inflates the view and gives it databinding **/
        @NonNull
        public static DetailDeviceItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
                // Uses the default component and no parent, so the returned root has no layout
                // params from a container.
                return inflate(inflater, DataBindingUtil.getDefaultComponent());
        }

        /** Inflates the view and gives it databinding **/
        @NonNull
        @Deprecated()
        public static DetailDeviceItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
                // Casts whatever inflateInternal returns for detail_device_item_layout to this
                // class.
                return (DetailDeviceItemLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.detail_device_item_layout, null, false, component);
        }

        /** Inflates the view and gives it databinding **/
        @NonNull
        public static DetailDeviceItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
) {
                // Passing a parent with attachToParent false gives the root the parent's layout
                // params without adding it; true adds it at once.
                return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
        }

        /** Inflates the view and gives it databinding **/
        @NonNull
        @Deprecated()
        public static DetailDeviceItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
                // Same inflation as the two-argument form, but with parent and attach flag passed
                // through.
                return (DetailDeviceItemLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.detail_device_item_layout, parent, attachToParent, component);
        }

        /** Apply DataBinding to existing views **/
        @NonNull
        public static DetailDeviceItemLayoutBinding bind(@NonNull View view) {
                // Binds an existing view hierarchy using the default component.
                return bind(view, DataBindingUtil.getDefaultComponent());
        }

        /** Apply DataBinding to existing views **/
        @NonNull
        @Deprecated()
        public static DetailDeviceItemLayoutBinding bind(@NonNull View view,
                                            @Nullable Object component) {
                // The layout id selects the binding built for the view, and the result is cast to
                // this class.
                return (DetailDeviceItemLayoutBinding) bind(component, view, R.layout.detail_device_item_layout);
        }
}
