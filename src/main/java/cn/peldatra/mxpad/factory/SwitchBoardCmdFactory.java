package cn.peldatra.mxpad.factory;

import cn.peldatra.mxpad.constant.DeviceTypeEnum;
import cn.peldatra.mxpad.constant.SwitchState;

import com.google.gson.Gson;

import java.util.HashMap;

/**
 * Commands of the switch panels and the every-tip stickers. Keys are "SW<n>" (as on the every
 * board), decoupled keys of KY panels "KY<n>" and the panel relays "RL<n>".
 */
public class SwitchBoardCmdFactory {

    private static Gson gson = new Gson();

    /**
     * Child devices of a panel number their relays from 11 up; relay 11 is RL1.
     */
    private static final int RELAY_NUM_OFFSET = 10;

    /**
     * Number of keys of a switch panel type (DeviceTypeEnum), or -1 for any other type.
     */
    public static int getKeySwitch(int deviceType) {
        switch (deviceType) {
            case 19:
            case 53:
            case 65:
            case 70:
                return 1;
            case 2:
            case 54:
            case 66:
            case 71:
                return 2;
            case 3:
            case 55:
            case 67:
            case 72:
                return 3;
            case 4:
            case 56:
            case 68:
            case 73:
                return 4;
            case 22:
            case 57:
                return 5;
            case 33:
            case 58:
            case 69:
            case 74:
                return 6;
            default:
                return -1;
        }
    }

    /**
     * Number of keys of an every-tip sticker: 2 for EVERY_TIP2 (63), 4 for EVERY_TIP4 (64), -1
     * otherwise.
     */
    public static int getEveryCount(int deviceType) {
        if (deviceType == DeviceTypeEnum.EVERY_TIP2.getId()) {
            return 2;
        } else if (deviceType == DeviceTypeEnum.EVERY_TIP4.getId()) {
            return 4;
        }
        return -1;
    }

    /**
     * Key index gives {"SW<index>":"ON"}, the same command as the every board. A relay child
     * number (11 to 14, as the voice path passes it) gives the relay command instead.
     */
    public static String controlSwi(SwitchState sw, int index) {
        if (index > RELAY_NUM_OFFSET) {
            return controlRl(sw, index - RELAY_NUM_OFFSET);
        }
        return EveryBoardCmdFactory.controlSwi(sw, index);
    }

    /**
     * Decoupled key of a KY panel, e.g. controlKy(ON, 2) gives {"KY2":"ON"}.
     */
    public static String controlKy(SwitchState sw, int index) {
        HashMap map = new HashMap();
        map.put("KY" + index, sw.getCode());
        return gson.toJson(map);
    }

    /**
     * Panel relay 1 to 4, e.g. controlRl(OFF, 3) gives {"RL3":"OFF"}.
     */
    public static String controlRl(SwitchState sw, int index) {
        HashMap map = new HashMap();
        map.put("RL" + index, sw.getCode());
        return gson.toJson(map);
    }
}
