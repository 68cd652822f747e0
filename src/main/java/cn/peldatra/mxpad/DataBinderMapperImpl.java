/*
 * Maps the app's layout resources to their binding classes for the androidx data binding library,
 * so that inflating a tagged layout yields the matching ViewDataBinding. getDataBinder turns an
 * R.layout id into a small local id through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag
 * against the one expected for that layout, and constructs the binding class. getLayoutId runs the
 * other way, from a tag string back to the R.layout id, through InnerLayoutIdLookup, while
 * convertBrIdToString names the binding variable ids and collectDependencies hands back two
 * further mappers for the library to search. The lookup tables are static and filled once in
 * static initializers, and each of the 42 layouts has to appear consistently in the local-id
 * constants, the switch and the tag table.
 */
package cn.peldatra.mxpad;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.peldatra.mxpad.databinding.ActivityAirConditionIpBindingImpl;
import cn.peldatra.mxpad.databinding.ActivityColorBindingImpl;
import cn.peldatra.mxpad.databinding.ActivityCountControlBindingImpl;
import cn.peldatra.mxpad.databinding.ActivityCurtainBindingImpl;
import cn.peldatra.mxpad.databinding.ActivityDetailDeviceBindingImpl;
import cn.peldatra.mxpad.databinding.ActivityDetailSceneBindingImpl;
import cn.peldatra.mxpad.databinding.ActivityDeviceInfoBindingImpl;
import cn.peldatra.mxpad.databinding.ActivityEveryBoardBindingImpl;
import cn.peldatra.mxpad.databinding.ActivityLampMonitorBindingImpl;
import cn.peldatra.mxpad.databinding.ActivityLoginBindingImpl;
import cn.peldatra.mxpad.databinding.ActivityMainBindingImpl;
import cn.peldatra.mxpad.databinding.ActivityMusicLayoutBindingImpl;
import cn.peldatra.mxpad.databinding.ActivityNightModeBindingImpl;
import cn.peldatra.mxpad.databinding.ActivityRedLineBindingImpl;
import cn.peldatra.mxpad.databinding.ActivityRgbLampBindingImpl;
import cn.peldatra.mxpad.databinding.ActivitySettingBindingImpl;
import cn.peldatra.mxpad.databinding.ActivitySmartDoubleLampBindingImpl;
import cn.peldatra.mxpad.databinding.ActivitySmartLampBindingImpl;
import cn.peldatra.mxpad.databinding.ActivitySpeechBindingImpl;
import cn.peldatra.mxpad.databinding.ActivitySwitchBoardBindingImpl;
import cn.peldatra.mxpad.databinding.ActivityThreeRouteBindingImpl;
import cn.peldatra.mxpad.databinding.ActivityWifiConnectBindingImpl;
import cn.peldatra.mxpad.databinding.ActivityWifiSetBindingImpl;
import cn.peldatra.mxpad.databinding.DetailDeviceItemLayoutBindingImpl;
import cn.peldatra.mxpad.databinding.DetailSceneItemLayoutBindingImpl;
import cn.peldatra.mxpad.databinding.DeviceFragmentLayoutBindingImpl;
import cn.peldatra.mxpad.databinding.FirstRouteFragmentLayoutBindingImpl;
import cn.peldatra.mxpad.databinding.HomeFragmentLayoutBindingImpl;
import cn.peldatra.mxpad.databinding.HomeRouteFragmentLayoutBindingImpl;
import cn.peldatra.mxpad.databinding.MainDeviceItemLayoutBindingImpl;
import cn.peldatra.mxpad.databinding.MainSceneItemLayoutBindingImpl;
import cn.peldatra.mxpad.databinding.ModeItemLayoutBindingImpl;
import cn.peldatra.mxpad.databinding.MusicItemLayoutBindingImpl;
import cn.peldatra.mxpad.databinding.SceneFragmentLayoutBindingImpl;
import cn.peldatra.mxpad.databinding.SencondRouteFragmentLayoutBindingImpl;
import cn.peldatra.mxpad.databinding.SwitchFragmentLayoutBindingImpl;
import cn.peldatra.mxpad.databinding.ThirdRouteFragmentLayoutBindingImpl;
import cn.peldatra.mxpad.databinding.TitleLayout2BindingImpl;
import cn.peldatra.mxpad.databinding.TitleLayout3BindingImpl;
import cn.peldatra.mxpad.databinding.TitleLayout4BindingImpl;
import cn.peldatra.mxpad.databinding.TitleLayoutBindingImpl;
import cn.peldatra.mxpad.databinding.WifiItemLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The lookup methods answer with null or 0 for a layout id or tag this class does not know instead
 * of failing, so the library can move on to the mappers from collectDependencies. getDataBinder
 * throws only when a known layout arrives with a missing or unexpected tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 42 with no gaps or repeats. They must stay above zero, because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as "not a layout of
   * this module".
   */
  private static final int LAYOUT_ACTIVITYAIRCONDITIONIP = 1;

  /**
   * Each local id is a compile-time int constant, which is what lets it serve as a case label in
   * getDataBinder's switch; giving two of these constants the same value would stop that switch
   * from compiling.
   */
  private static final int LAYOUT_ACTIVITYCOLOR = 2;

  private static final int LAYOUT_ACTIVITYCOUNTCONTROL = 3;

  private static final int LAYOUT_ACTIVITYCURTAIN = 4;

  private static final int LAYOUT_ACTIVITYDETAILDEVICE = 5;

  private static final int LAYOUT_ACTIVITYDETAILSCENE = 6;

  private static final int LAYOUT_ACTIVITYEVERYBOARD = 7;

  private static final int LAYOUT_ACTIVITYLAMPMONITOR = 8;

  private static final int LAYOUT_ACTIVITYLOGIN = 9;

  private static final int LAYOUT_ACTIVITYMAIN = 10;

  private static final int LAYOUT_ACTIVITYMUSICLAYOUT = 11;

  private static final int LAYOUT_ACTIVITYNIGHTMODE = 12;

  private static final int LAYOUT_ACTIVITYREDLINE = 13;

  private static final int LAYOUT_ACTIVITYRGBLAMP = 14;

  private static final int LAYOUT_ACTIVITYSETTING = 15;

  private static final int LAYOUT_ACTIVITYSMARTDOUBLELAMP = 16;

  private static final int LAYOUT_ACTIVITYSMARTLAMP = 17;

  private static final int LAYOUT_ACTIVITYSPEECH = 18;

  private static final int LAYOUT_ACTIVITYSWITCHBOARD = 19;

  private static final int LAYOUT_ACTIVITYTHREEROUTE = 20;

  private static final int LAYOUT_ACTIVITYWIFICONNECT = 21;

  private static final int LAYOUT_ACTIVITYWIFISET = 22;

  private static final int LAYOUT_DETAILDEVICEITEMLAYOUT = 23;

  private static final int LAYOUT_DETAILSCENEITEMLAYOUT = 24;

  private static final int LAYOUT_DEVICEFRAGMENTLAYOUT = 25;

  private static final int LAYOUT_FIRSTROUTEFRAGMENTLAYOUT = 26;

  private static final int LAYOUT_HOMEFRAGMENTLAYOUT = 27;

  private static final int LAYOUT_HOMEROUTEFRAGMENTLAYOUT = 28;

  private static final int LAYOUT_MAINDEVICEITEMLAYOUT = 29;

  private static final int LAYOUT_MAINSCENEITEMLAYOUT = 30;

  private static final int LAYOUT_MODEITEMLAYOUT = 31;

  private static final int LAYOUT_MUSICITEMLAYOUT = 32;

  private static final int LAYOUT_SCENEFRAGMENTLAYOUT = 33;

  private static final int LAYOUT_SENCONDROUTEFRAGMENTLAYOUT = 34;

  private static final int LAYOUT_SWITCHFRAGMENTLAYOUT = 35;

  private static final int LAYOUT_THIRDROUTEFRAGMENTLAYOUT = 36;

  private static final int LAYOUT_TITLELAYOUT = 37;

  private static final int LAYOUT_TITLELAYOUT2 = 38;

  private static final int LAYOUT_TITLELAYOUT3 = 39;

  private static final int LAYOUT_TITLELAYOUT4 = 40;

  private static final int LAYOUT_WIFIITEMLAYOUT = 41;

  /**
   * This id is numbered last rather than in name order, so local ids follow the order layouts were
   * listed, not the alphabet. Adding a layout means taking the next free id, 43, plus a put in the
   * static block, a case in getDataBinder and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYDEVICEINFO = 42;

  /**
   * The capacity of 42 equals the number of layouts put below. Every key is an R.layout id, so a
   * repeated key would overwrite an earlier entry rather than add one.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(42);

  static {
    // The lookup field is declared above this block, so its initializer has already run and the
    // map exists when these puts execute. Each put keys by an R.layout resource id and stores the
    // local id, for example R.layout.activity_color maps to 2 and R.layout.activity_device_info
    // maps to 42.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_air_condition_ip, LAYOUT_ACTIVITYAIRCONDITIONIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_color, LAYOUT_ACTIVITYCOLOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_count_control, LAYOUT_ACTIVITYCOUNTCONTROL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_curtain, LAYOUT_ACTIVITYCURTAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_detail_device, LAYOUT_ACTIVITYDETAILDEVICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_detail_scene, LAYOUT_ACTIVITYDETAILSCENE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_every_board, LAYOUT_ACTIVITYEVERYBOARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lamp_monitor, LAYOUT_ACTIVITYLAMPMONITOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_music_layout, LAYOUT_ACTIVITYMUSICLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_night_mode, LAYOUT_ACTIVITYNIGHTMODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_red_line, LAYOUT_ACTIVITYREDLINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rgb_lamp, LAYOUT_ACTIVITYRGBLAMP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_smart_double_lamp, LAYOUT_ACTIVITYSMARTDOUBLELAMP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_smart_lamp, LAYOUT_ACTIVITYSMARTLAMP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_speech, LAYOUT_ACTIVITYSPEECH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_switch_board, LAYOUT_ACTIVITYSWITCHBOARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_three_route, LAYOUT_ACTIVITYTHREEROUTE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wifi_connect, LAYOUT_ACTIVITYWIFICONNECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wifi_set, LAYOUT_ACTIVITYWIFISET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detail_device_item_layout, LAYOUT_DETAILDEVICEITEMLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detail_scene_item_layout, LAYOUT_DETAILSCENEITEMLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_fragment_layout, LAYOUT_DEVICEFRAGMENTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.first_route_fragment_layout, LAYOUT_FIRSTROUTEFRAGMENTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment_layout, LAYOUT_HOMEFRAGMENTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_route_fragment_layout, LAYOUT_HOMEROUTEFRAGMENTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_device_item_layout, LAYOUT_MAINDEVICEITEMLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_scene_item_layout, LAYOUT_MAINSCENEITEMLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mode_item_layout, LAYOUT_MODEITEMLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.music_item_layout, LAYOUT_MUSICITEMLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scene_fragment_layout, LAYOUT_SCENEFRAGMENTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sencond_route_fragment_layout, LAYOUT_SENCONDROUTEFRAGMENTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.switch_fragment_layout, LAYOUT_SWITCHFRAGMENTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.third_route_fragment_layout, LAYOUT_THIRDROUTEFRAGMENTLAYOUT);
        // title_layout through title_layout4 are four separate layouts with local ids 37 to 40,
        // and each needs its own entry and case because their tag strings differ.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title_layout, LAYOUT_TITLELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title_layout2, LAYOUT_TITLELAYOUT2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title_layout3, LAYOUT_TITLELAYOUT3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title_layout4, LAYOUT_TITLELAYOUT4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wifi_item_layout, LAYOUT_WIFIITEMLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_info, LAYOUT_ACTIVITYDEVICEINFO);
  }

  /**
   * Builds the binding for a layout with a single root view. A layoutId absent from the lookup
   * table belongs to no layout of this class, and the method returns null so another mapper can
   * answer. For a known layout the root view's tag must be exactly "layout/" plus the layout name
   * plus "_0", and any other tag is rejected instead of being bound to a class built for a
   * different layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get gives 0 for an absent key, so an id never put in the static block flows
    // straight to the null return at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive local ids reach the tag check, so a view with no tag passed together with a
    // foreign layout id still gets null and not an exception.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root carries no tag fails here with a RuntimeException before the
      // switch, where each case would otherwise reject it with a less specific message.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws, so none falls through to the next label
      // and no break statements are needed. Trace: layoutId R.layout.activity_color gives local id
      // 2, the LAYOUT_ACTIVITYCOLOR case runs, and the tag must equal "layout/activity_color_0"
      // for an ActivityColorBindingImpl to be returned.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAIRCONDITIONIP: {
          // Calling equals on the literal rather than on tag means a tag that is not a String
          // simply compares unequal and ends in the IllegalArgumentException below instead of a
          // cast failure.
          if ("layout/activity_air_condition_ip_0".equals(tag)) {
            return new ActivityAirConditionIpBindingImpl(component, view);
          }
          // The message names the expected layout and the tag actually found, e.g. a view tagged
          // "layout/activity_login_0" passed with R.layout.activity_air_condition_ip gives "The
          // tag for activity_air_condition_ip is invalid. Received: layout/activity_login_0".
          throw new IllegalArgumentException("The tag for activity_air_condition_ip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOLOR: {
          if ("layout/activity_color_0".equals(tag)) {
            return new ActivityColorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_color is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOUNTCONTROL: {
          if ("layout/activity_count_control_0".equals(tag)) {
            return new ActivityCountControlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_count_control is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCURTAIN: {
          if ("layout/activity_curtain_0".equals(tag)) {
            return new ActivityCurtainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_curtain is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDETAILDEVICE: {
          if ("layout/activity_detail_device_0".equals(tag)) {
            return new ActivityDetailDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_detail_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDETAILSCENE: {
          if ("layout/activity_detail_scene_0".equals(tag)) {
            return new ActivityDetailSceneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_detail_scene is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEVERYBOARD: {
          if ("layout/activity_every_board_0".equals(tag)) {
            return new ActivityEveryBoardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_every_board is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLAMPMONITOR: {
          if ("layout/activity_lamp_monitor_0".equals(tag)) {
            return new ActivityLampMonitorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lamp_monitor is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          // The binding constructor receives only the component and the view, not the layout id,
          // so the case label alone fixes which binding class is built for this root.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMUSICLAYOUT: {
          if ("layout/activity_music_layout_0".equals(tag)) {
            return new ActivityMusicLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_music_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNIGHTMODE: {
          if ("layout/activity_night_mode_0".equals(tag)) {
            return new ActivityNightModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_night_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREDLINE: {
          if ("layout/activity_red_line_0".equals(tag)) {
            return new ActivityRedLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_red_line is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRGBLAMP: {
          if ("layout/activity_rgb_lamp_0".equals(tag)) {
            return new ActivityRgbLampBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rgb_lamp is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSMARTDOUBLELAMP: {
          if ("layout/activity_smart_double_lamp_0".equals(tag)) {
            return new ActivitySmartDoubleLampBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_smart_double_lamp is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSMARTLAMP: {
          if ("layout/activity_smart_lamp_0".equals(tag)) {
            return new ActivitySmartLampBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_smart_lamp is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPEECH: {
          if ("layout/activity_speech_0".equals(tag)) {
            return new ActivitySpeechBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_speech is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSWITCHBOARD: {
          if ("layout/activity_switch_board_0".equals(tag)) {
            return new ActivitySwitchBoardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_switch_board is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTHREEROUTE: {
          if ("layout/activity_three_route_0".equals(tag)) {
            return new ActivityThreeRouteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_three_route is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWIFICONNECT: {
          if ("layout/activity_wifi_connect_0".equals(tag)) {
            return new ActivityWifiConnectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wifi_connect is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWIFISET: {
          if ("layout/activity_wifi_set_0".equals(tag)) {
            return new ActivityWifiSetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wifi_set is invalid. Received: " + tag);
        }
        case  LAYOUT_DETAILDEVICEITEMLAYOUT: {
          if ("layout/detail_device_item_layout_0".equals(tag)) {
            return new DetailDeviceItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_device_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DETAILSCENEITEMLAYOUT: {
          if ("layout/detail_scene_item_layout_0".equals(tag)) {
            return new DetailSceneItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_scene_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEFRAGMENTLAYOUT: {
          if ("layout/device_fragment_layout_0".equals(tag)) {
            return new DeviceFragmentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_fragment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FIRSTROUTEFRAGMENTLAYOUT: {
          if ("layout/first_route_fragment_layout_0".equals(tag)) {
            return new FirstRouteFragmentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for first_route_fragment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEFRAGMENTLAYOUT: {
          if ("layout/home_fragment_layout_0".equals(tag)) {
            return new HomeFragmentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEROUTEFRAGMENTLAYOUT: {
          if ("layout/home_route_fragment_layout_0".equals(tag)) {
            return new HomeRouteFragmentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_route_fragment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINDEVICEITEMLAYOUT: {
          if ("layout/main_device_item_layout_0".equals(tag)) {
            return new MainDeviceItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_device_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINSCENEITEMLAYOUT: {
          if ("layout/main_scene_item_layout_0".equals(tag)) {
            return new MainSceneItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_scene_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MODEITEMLAYOUT: {
          if ("layout/mode_item_layout_0".equals(tag)) {
            return new ModeItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mode_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MUSICITEMLAYOUT: {
          if ("layout/music_item_layout_0".equals(tag)) {
            return new MusicItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for music_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SCENEFRAGMENTLAYOUT: {
          if ("layout/scene_fragment_layout_0".equals(tag)) {
            return new SceneFragmentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scene_fragment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SENCONDROUTEFRAGMENTLAYOUT: {
          if ("layout/sencond_route_fragment_layout_0".equals(tag)) {
            return new SencondRouteFragmentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sencond_route_fragment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SWITCHFRAGMENTLAYOUT: {
          if ("layout/switch_fragment_layout_0".equals(tag)) {
            return new SwitchFragmentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for switch_fragment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_THIRDROUTEFRAGMENTLAYOUT: {
          if ("layout/third_route_fragment_layout_0".equals(tag)) {
            return new ThirdRouteFragmentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for third_route_fragment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_TITLELAYOUT: {
          if ("layout/title_layout_0".equals(tag)) {
            return new TitleLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for title_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_TITLELAYOUT2: {
          if ("layout/title_layout2_0".equals(tag)) {
            return new TitleLayout2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for title_layout2 is invalid. Received: " + tag);
        }
        case  LAYOUT_TITLELAYOUT3: {
          if ("layout/title_layout3_0".equals(tag)) {
            return new TitleLayout3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for title_layout3 is invalid. Received: " + tag);
        }
        case  LAYOUT_TITLELAYOUT4: {
          if ("layout/title_layout4_0".equals(tag)) {
            return new TitleLayout4BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for title_layout4 is invalid. Received: " + tag);
        }
        case  LAYOUT_WIFIITEMLAYOUT: {
          if ("layout/wifi_item_layout_0".equals(tag)) {
            return new WifiItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wifi_item_layout is invalid. Received: " + tag);
        }
        // This case comes last because its local id is 42, not because of its name; the position
        // of a case in the switch has no effect on which one runs.
        case  LAYOUT_ACTIVITYDEVICEINFO: {
          if ("layout/activity_device_info_0".equals(tag)) {
            return new ActivityDeviceInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_info is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, since every local id the table can hold, 1 to 42, has a
    // case that returns or throws.
    return null;
  }

  /**
   * Variant for layouts inflated into several root views. A null or empty array returns null
   * before any lookup, and otherwise the same table decides whether layoutId is known to this
   * class.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the tags of the remaining roots play no part in the
      // check.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout of this class has a case here, so for a known id the method passes the tag check
      // and then reaches the null return below.
      switch(localizedLayoutId) {
      }
    }
    // Null tells the caller that this mapper has no multi-root binding for layoutId.
    return null;
  }

  /**
   * Reverse lookup from a root tag to its R.layout id, using the same tag literals that
   * getDataBinder compares against. A null tag and an unknown tag both give 0, so
   * "layout/activity_main_0" returns R.layout.activity_main while "layout/activity_main_1" returns
   * 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 here without touching InnerLayoutIdLookup, so its table is not built
    // for such calls.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that nested class's static initializer,
    // so its map is filled once, on the first lookup with a non-null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The conditional expression has type int, and testing tmpVal for null first keeps the
    // unboxing from throwing when a tag is not in the map.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name through InnerBrLookup; ids 0 to 3 give "_all",
   * "click", "titleView" and "vm".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so e.g. localId 4 or -1 comes back as null
    // rather than throwing.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the two other mappers the library should also consult, so a layout id or tag this
   * class answers with null or 0 can still be resolved by them.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list and new mapper instances are made on each call, and the capacity of 2 matches the
    // two adds that follow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Both dependency classes are written with full names because each shares the simple name
    // DataBinderMapperImpl with this class, so neither can be imported here.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.sollanor.module_base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the names of the binding variable ids and is read only by convertBrIdToString; as a
   * nested class its table is built on first use, not when DataBinderMapperImpl itself is loaded.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // The keys run from 0 to 3 with no gaps, so the initial capacity of 4 holds every entry
      // without growing.
      sKeys.put(0, "_all");
      sKeys.put(1, "click");
      sKeys.put(2, "titleView");
      sKeys.put(3, "vm");
    }
  }

  /**
   * Holds the tag-to-layout table read by getLayoutId, built on first use in the same way as
   * InnerBrLookup.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The 42 entries mirror INTERNAL_LAYOUT_ID_LOOKUP one for one. A layout added there without a
     * tag here can be inflated but not found through getLayoutId.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(42);

    static {
      // Each key is the same literal that getDataBinder compares for that layout; if the two
      // strings for a layout ever differ, getLayoutId and getDataBinder stop agreeing about it.
      sKeys.put("layout/activity_air_condition_ip_0", R.layout.activity_air_condition_ip);
      sKeys.put("layout/activity_color_0", R.layout.activity_color);
      sKeys.put("layout/activity_count_control_0", R.layout.activity_count_control);
      sKeys.put("layout/activity_curtain_0", R.layout.activity_curtain);
      sKeys.put("layout/activity_detail_device_0", R.layout.activity_detail_device);
      sKeys.put("layout/activity_detail_scene_0", R.layout.activity_detail_scene);
      sKeys.put("layout/activity_every_board_0", R.layout.activity_every_board);
      sKeys.put("layout/activity_lamp_monitor_0", R.layout.activity_lamp_monitor);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_music_layout_0", R.layout.activity_music_layout);
      sKeys.put("layout/activity_night_mode_0", R.layout.activity_night_mode);
      sKeys.put("layout/activity_red_line_0", R.layout.activity_red_line);
      sKeys.put("layout/activity_rgb_lamp_0", R.layout.activity_rgb_lamp);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_smart_double_lamp_0", R.layout.activity_smart_double_lamp);
      sKeys.put("layout/activity_smart_lamp_0", R.layout.activity_smart_lamp);
      sKeys.put("layout/activity_speech_0", R.layout.activity_speech);
      sKeys.put("layout/activity_switch_board_0", R.layout.activity_switch_board);
      sKeys.put("layout/activity_three_route_0", R.layout.activity_three_route);
      sKeys.put("layout/activity_wifi_connect_0", R.layout.activity_wifi_connect);
      sKeys.put("layout/activity_wifi_set_0", R.layout.activity_wifi_set);
      sKeys.put("layout/detail_device_item_layout_0", R.layout.detail_device_item_layout);
      sKeys.put("layout/detail_scene_item_layout_0", R.layout.detail_scene_item_layout);
      sKeys.put("layout/device_fragment_layout_0", R.layout.device_fragment_layout);
      sKeys.put("layout/first_route_fragment_layout_0", R.layout.first_route_fragment_layout);
      sKeys.put("layout/home_fragment_layout_0", R.layout.home_fragment_layout);
      sKeys.put("layout/home_route_fragment_layout_0", R.layout.home_route_fragment_layout);
      sKeys.put("layout/main_device_item_layout_0", R.layout.main_device_item_layout);
      sKeys.put("layout/main_scene_item_layout_0", R.layout.main_scene_item_layout);
      sKeys.put("layout/mode_item_layout_0", R.layout.mode_item_layout);
      sKeys.put("layout/music_item_layout_0", R.layout.music_item_layout);
      sKeys.put("layout/scene_fragment_layout_0", R.layout.scene_fragment_layout);
      sKeys.put("layout/sencond_route_fragment_layout_0", R.layout.sencond_route_fragment_layout);
      sKeys.put("layout/switch_fragment_layout_0", R.layout.switch_fragment_layout);
      sKeys.put("layout/third_route_fragment_layout_0", R.layout.third_route_fragment_layout);
      sKeys.put("layout/title_layout_0", R.layout.title_layout);
      sKeys.put("layout/title_layout2_0", R.layout.title_layout2);
      sKeys.put("layout/title_layout3_0", R.layout.title_layout3);
      sKeys.put("layout/title_layout4_0", R.layout.title_layout4);
      sKeys.put("layout/wifi_item_layout_0", R.layout.wifi_item_layout);
      // This entry is put last here as in INTERNAL_LAYOUT_ID_LOOKUP, but a HashMap keeps no
      // insertion order, so its position has no effect on lookups.
      sKeys.put("layout/activity_device_info_0", R.layout.activity_device_info);
    }
  }
}
