/*
 * Maps a numeric device type id to the Activity class that controls that device, by comparing the
 * id against DeviceTypeEnum constants one block at a time. Several ids can share one screen, such
 * as the curtain variants and the many switch-board families. An id that matches none of the
 * blocks yields null.
 */
package cn.peldatra.mxpad.factory;

import cn.peldatra.mxpad.constant.DeviceTypeEnum;
import cn.peldatra.mxpad.ui.activity.AirConditionIpActivity;
import cn.peldatra.mxpad.ui.activity.CountControlActivity;
import cn.peldatra.mxpad.ui.activity.CurtainActivity;
import cn.peldatra.mxpad.ui.activity.EveryBoardActivity;
import cn.peldatra.mxpad.ui.activity.LampMonitorActivity;
import cn.peldatra.mxpad.ui.activity.RedLineActivity;
import cn.peldatra.mxpad.ui.activity.RgbLampActivity;
import cn.peldatra.mxpad.ui.activity.SmartDoubleLampActivity;
import cn.peldatra.mxpad.ui.activity.SmartLampActivity;
import cn.peldatra.mxpad.ui.activity.SwitchBoardActivity;
import cn.peldatra.mxpad.ui.activity.ThreeRouteActivity;

public class IntentRevertFactory {

    /**
     * Takes the raw id, so a new DeviceTypeEnum constant has no screen until a block for it is
     * added here.
     */
    public static Class getIntentClazz(int deviceId) {
        // Stays null when no block matches, so callers must check the result before building an
        // Intent from it.
        Class clazz = null;
        // These are independent if statements, not else-if, so every condition is evaluated. If
        // two enum constants ever shared an id, the last matching block would decide the class.
        if (DeviceTypeEnum.SMART_SINGLE_LAMP.getId() ==
                deviceId) {
            //单开
            clazz = SmartLampActivity.class;
        }
        if (DeviceTypeEnum.SMART_DOUBLE_LAMP.getId() ==
                deviceId) {
            //双开
            clazz = SmartDoubleLampActivity.class;
        }
        if (DeviceTypeEnum.RGB_LAMP.getId() ==
                deviceId) {
            //RGB
            clazz = RgbLampActivity.class;
        }
        if (DeviceTypeEnum.THREE_ROUTE_LAMP.getId() ==
                deviceId) {
            //三路灯
            clazz = ThreeRouteActivity.class;
        }
        if (DeviceTypeEnum.SMART_LAMP_MONITOR.getId() ==
                deviceId) {
            //智能监控灯
            clazz = LampMonitorActivity.class;
        }
        if (DeviceTypeEnum.AIR_CONDITION_IP.getId() ==
                deviceId) {
            //空调
            clazz = AirConditionIpActivity.class;
        }
        if (DeviceTypeEnum.RED_LINE.getId() ==
                deviceId) {
            //红外控制
            clazz = RedLineActivity.class;
        }
        // The count-control type gets its own screen, which pairs with the single SWI command from
        // CountControlCmdFactory.
        if (DeviceTypeEnum.COUNT_CONTROL.getId() ==
                deviceId) {
            clazz = CountControlActivity.class;
        }
        // All three curtain ids open the same screen; nothing here tells the variants apart.
        if (DeviceTypeEnum.CURTAIN_1.getId() ==
                deviceId || DeviceTypeEnum.CURTAIN_2.getId() ==
                deviceId || DeviceTypeEnum.CURTAIN_3.getId() ==
                deviceId) {
            //电动窗帘
            clazz = CurtainActivity.class;
        }
        // The two- and four-position variants share EveryBoardActivity.
        if (DeviceTypeEnum.EVERY_TIP2.getId() ==
                deviceId || DeviceTypeEnum.EVERY_TIP4.getId() ==
                deviceId) {
            clazz = EveryBoardActivity.class;
        }
        // Every listed switch-board id across the plain, SW, SG_TY and SW_KY families opens
        // SwitchBoardActivity. For SG_TY and SW_KY only the one-, two-, three-, four- and six-gang
        // ids are listed, so a five-gang id in those families falls through to null.
        if (DeviceTypeEnum.ONE_SWITCH_BOARD.getId() ==
                deviceId ||
                DeviceTypeEnum.TWO_SWITCH_BOARD.getId() ==
                        deviceId ||
                DeviceTypeEnum.THREE_SWITCH_BOARD.getId() ==
                        deviceId ||
                DeviceTypeEnum.FOUR_SWITCH_BOARD.getId() ==
                        deviceId ||
                DeviceTypeEnum.FIVE_SWITCH_BOARD.getId() ==
                        deviceId ||
                DeviceTypeEnum.SIX_SWITCH_BOARD.getId() ==
                        deviceId ||
                DeviceTypeEnum.ONE_SWITCH_BOARD_SW.getId() ==
                        deviceId ||
                DeviceTypeEnum.TWO_SWITCH_BOARD_SW.getId() ==
                        deviceId ||
                DeviceTypeEnum.THREE_SWITCH_BOARD_SW.getId() ==
                        deviceId ||
                DeviceTypeEnum.FOUR_SWITCH_BOARD_SW.getId() ==
                        deviceId ||
                DeviceTypeEnum.FIVE_SWITCH_BOARD_SW.getId() ==
                        deviceId ||
                DeviceTypeEnum.SIX_SWITCH_BOARD_SW.getId() ==
                        deviceId ||
                DeviceTypeEnum.ONE_SWITCH_BOARD_SG_TY.getId() ==
                        deviceId ||
                DeviceTypeEnum.TWO_SWITCH_BOARD_SG_TY.getId() ==
                        deviceId ||
                DeviceTypeEnum.THREE_SWITCH_BOARD_SG_TY.getId() ==
                        deviceId ||
                DeviceTypeEnum.FOUR_SWITCH_BOARD_SG_TY.getId() ==
                        deviceId ||
                DeviceTypeEnum.SIX_SWITCH_BOARD_SG_TY.getId() ==
                        deviceId ||
                DeviceTypeEnum.ONE_SWITCH_BOARD_SW_KY.getId() ==
                        deviceId ||
                DeviceTypeEnum.TWO_SWITCH_BOARD_SW_KY.getId() ==
                        deviceId ||
                DeviceTypeEnum.THREE_SWITCH_BOARD_SW_KY.getId() ==
                        deviceId ||
                DeviceTypeEnum.FOUR_SWITCH_BOARD_SW_KY.getId() ==
                        deviceId ||
                DeviceTypeEnum.SIX_SWITCH_BOARD_SW_KY.getId() ==
                        deviceId) {
            //开关面板
            clazz = SwitchBoardActivity.class;
        }
        // Returns the class from the last matching block, or null.
        return clazz;
    }
}
