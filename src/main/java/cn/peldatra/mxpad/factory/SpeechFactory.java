/*
 * Turns one recognised speech sentence into a control command. getSpeechCmd first finds a command
 * keyword. A mode keyword tries a scene lookup by button name. Otherwise the verb words are
 * stripped, and what remains is treated as a device name. That name is matched first against
 * top-level devices, whose type picks a per-family command builder, and then against panel
 * children, whose channel number feeds a panel switch command. Device and scene lists are only
 * read here, from DeviceInfoCache and SceneInfoCache, and two public pick methods look up a scene
 * or device by exact name.
 */
package cn.peldatra.mxpad.factory;

import android.text.TextUtils;
import android.util.Log;

import cn.peldatra.mxpad.constant.AirConditionState;
import cn.peldatra.mxpad.constant.CurtainState;
import cn.peldatra.mxpad.constant.RedLineModeState;
import cn.peldatra.mxpad.constant.RedLineSpeedState;
import cn.peldatra.mxpad.constant.SpeechCmdEnum;
import cn.peldatra.mxpad.constant.SwitchState;
import cn.peldatra.mxpad.constant.ThreeRouteState;
import cn.peldatra.mxpad.constant.cache.DeviceInfoCache;
import cn.peldatra.mxpad.constant.cache.SceneInfoCache;
import cn.peldatra.mxpad.entity.ChildrenDeviceEntity;
import cn.peldatra.mxpad.entity.DeviceEntity;
import cn.peldatra.mxpad.entity.SceneEntity;
import cn.peldatra.mxpad.factoryBean.AirConditionBean;
import cn.peldatra.mxpad.factoryBean.RedLineBean;
import cn.peldatra.mxpad.factoryBean.SpeechBackBean;
import cn.peldatra.mxpad.utils.CheckUtils;

import java.util.List;

public class SpeechFactory {

    private final static String TAG = "SpeechFactory";

    /**
     * 将语音文本转换为场景模式或设备/面板的下发指令
     */
    public static SpeechBackBean getSpeechCmd(String s) {

        // Every failure path returns this bean unchanged, so callers can treat an empty command as
        // "nothing matched".
        SpeechBackBean speechBackBean = new SpeechBackBean("", null, null);

        // Null or empty text yields no keyword, so the method returns before any replace call is
        // made on s.
        SpeechCmdEnum speechCmd = checkSpeechKeyWord(s);

        if (speechCmd == null) {
            Log.i(TAG, "语音指令缺少命令词");
            return speechBackBean;
        }

        // 模式选项
        if (speechCmd.getSpeech().equals(SpeechCmdEnum.MODE.getSpeech())) {
            Log.i(TAG, "模式选项进入，匹配对应模式");
            SceneEntity sceneEntity = queryMode(s);
            if (sceneEntity != null) {
                String id = sceneEntity.getId();
                Log.i(TAG, "匹配成功，下发场景模式id：" + id);
                speechBackBean.setCmd(id);
                return speechBackBean;
            }

        }

        DeviceEntity deviceEntity;
        // 去除命令词，得到语音获取的设备名
        String name = s.replace("打开", "").replace("关闭", "").replace("暂停", "")
                .replace("制冷", "").replace("制热", "").replace("大风", "")
                .replace("中风", "").replace("小风", "").replace("自动", "");

        // Only the listed verbs are stripped; the mode word and the up and down keywords stay in
        // the text, so such sentences match a device only if its name contains them. For example,
        // an open verb followed by a device name leaves just that name.
        Log.i(TAG, "去除指令关键词的语音信息" + name);

        // A sentence that is only a verb strips to empty text and returns the empty bean.
        if (!TextUtils.isEmpty(name)) {

            String cmd;

            // 查询系统设备
            deviceEntity = queryDevice(name);
            // A device whose type or verb yields no command does not end the search; the same name
            // is retried against panel children below.
            if (deviceEntity != null) {
                Log.i(TAG, "设备查询成功，根据指令代码下发信息:" + deviceEntity);
                cmd = editDeviceCmd(deviceEntity, s);

                if (!TextUtils.isEmpty(cmd)) {
                    Log.i(TAG, "设备指令书写成功，指令代码：" + deviceEntity);
                    speechBackBean.setCmd(cmd);
                    speechBackBean.setDevice(deviceEntity);
                    return speechBackBean;
                }

            }

            // 查询面板
            speechBackBean = queryBoardCmd(name, s, speechBackBean);
            // queryBoardCmd returns the same bean it was given, and adds the device and command
            // only when a panel child matches.
            if (!TextUtils.isEmpty(speechBackBean.getCmd())) {
                Log.i(TAG, "面板指令成功，指令代码：" + deviceEntity);
            }
        }

        return speechBackBean;
    }

    /**
     * 获取面板指令
     */
    private static SpeechBackBean queryBoardCmd(String deviceName, String speech, SpeechBackBean speechBackBean) {
        // 获取命令词
        SwitchState switchState;

        // OPEN is tested first, so a sentence containing both verbs switches on. Panels support
        // only on and off, so any other verb returns the bean untouched.
        if (speech.contains(SpeechCmdEnum.OPEN.getSpeech())) {
            switchState = SwitchState.ON;
        } else if (speech.contains(SpeechCmdEnum.CLOSE.getSpeech())) {
            switchState = SwitchState.OFF;
        } else {
            switchState = null;
        }

        if (switchState == null) {
            return speechBackBean;
        }

        Log.i(TAG, "去除指令词，查询面板");
        // Panels are children of cached devices, so an empty or missing cache means no panel
        // command.
        List<DeviceEntity> listData = DeviceInfoCache.getValueCache();
        if (listData == null || listData.size() == 0) {
            Log.i(TAG, "设备列表为空，无法查询");
            return speechBackBean;
        }

        // A child number above zero marks a hit and ends both loops. A matching child whose number
        // is zero or less still sets the device but lets the search go on, and a later match
        // replaces that device.
        int num = 0;
        for (DeviceEntity valueEntity : listData) {
            List<ChildrenDeviceEntity> children = valueEntity.getChildren();
            if (children != null && children.size() > 0) {
                // 层号查询
                for (ChildrenDeviceEntity childrenDevice : children) {
                    if (deviceName.equals(CheckUtils.checkNull(childrenDevice.getName()))) {
                        num = childrenDevice.getNum();
                        speechBackBean.setDevice(valueEntity);
                        break;
                    }
                }

                // 停止循环
                if (num > 0) {
                    break;
                }
            }

        }

        // The child's number selects which panel channel the switch command addresses.
        if (num > 0) {
            // 进行微型面板查询
            String cmd = SwitchBoardCmdFactory.controlSwi(switchState, num);
            speechBackBean.setCmd(cmd);

        }
        return speechBackBean;
    }

    /**
     * 编辑指令
     */
    private static String editDeviceCmd(DeviceEntity deviceEntity, String s) {

        String cmd = "";

        // The numeric type chooses the command family, and types not listed leave cmd empty, which
        // sends the caller on to the panel lookup. Within each family only the verbs it tests
        // produce a command; for example, a pause verb on a type in the first group gives an empty
        // string.
        switch (deviceEntity.getType()) {
            case 1:
            case 42:
            case 62:
            case 78:
                if (s.contains(SpeechCmdEnum.OPEN.getSpeech())) {
                    cmd = SmartCmdFactory.controlSwi(SwitchState.ON);
                } else if (s.contains(SpeechCmdEnum.CLOSE.getSpeech())) {
                    cmd = SmartCmdFactory.controlSwi(SwitchState.OFF);
                }


                break;
            case 5:
            case 6:
            case 17:
                // 窗帘
                if (s.contains(SpeechCmdEnum.OPEN.getSpeech())) {
                    cmd = CurtainCmdFactory.controlSwi(CurtainState.OPEN);
                } else if (s.contains(SpeechCmdEnum.CLOSE.getSpeech())) {
                    cmd = CurtainCmdFactory.controlSwi(CurtainState.CLOSE);
                } else if (s.contains(SpeechCmdEnum.PAUSE.getSpeech())) {
                    cmd = CurtainCmdFactory.controlSwi(CurtainState.STOP);
                }
                break;
            case 12:
                // 红外转发器
                cmd = redLineCmd(deviceEntity, s);

                break;
            case 26:
                if (s.contains(SpeechCmdEnum.OPEN.getSpeech())) {
                    cmd = CountControlCmdFactory.controlSwi(SwitchState.ON);
                } else if (s.contains(SpeechCmdEnum.CLOSE.getSpeech())) {
                    cmd = CountControlCmdFactory.controlSwi(SwitchState.OFF);
                }

                break;
            case 75:
                // 三路
                if (s.contains(SpeechCmdEnum.OPEN.getSpeech())) {
                    cmd = ThreeRouteCmdFactory.controlSwi(ThreeRouteState.ON);
                } else if (s.contains(SpeechCmdEnum.CLOSE.getSpeech())) {
                    cmd = ThreeRouteCmdFactory.controlSwi(ThreeRouteState.OFF);
                }

                break;
            case 79:
                cmd = airConditionCmd(deviceEntity, s);

                break;
            default:
                break;
        }

        // This is logging only; the value is returned as is, and it is empty when nothing matched.
        if (!TextUtils.isEmpty(cmd)) {
            Log.e(TAG, "设备检测成功，返回数据:" + cmd);
        }
        return cmd;
    }

    //---------------------------------------------------------------------红外转发返回指令-------------------------------------



    /**
     * 红外转发指令
     */
    private static String redLineCmd(DeviceEntity deviceEntity, String s) {

        String cmd = "";

        // 取出对应的档位
        String attr = deviceEntity.getAttributes();
        // Attributes are parsed as JSON, and a null result gives an empty command.
        RedLineBean redLineBean = GsonFactory.getInstance().fromJson(attr, RedLineBean.class);
        if (redLineBean == null) {
            return "";
        }

        // 局部变量指定
        int temper = RedLineRevertFactory.revertTemp(CheckUtils.checkNum(redLineBean.getSND(), 0));
        // Mode and speed, like the temperature above, are decoded from the stored SND attribute. A
        // speed verb therefore keeps the stored mode and temperature, and a mode verb keeps the
        // stored speed and temperature.
        RedLineModeState modeState = RedLineRevertFactory.revertMode(CheckUtils.checkNum(redLineBean.getSND(), 0));
        RedLineSpeedState speedState = RedLineRevertFactory.revertSpeed(CheckUtils.checkNum(redLineBean.getSND(), 0));

        // The first matching verb wins: power verbs come before fan speed, and fan speed before
        // mode. A sentence with both a speed word and a mode word changes only the speed.
        if (s.contains(SpeechCmdEnum.OPEN.getSpeech())) {
            cmd = RedLineRevertFactory.controlSwi(SwitchState.ON);
        } else if (s.contains(SpeechCmdEnum.CLOSE.getSpeech())) {
            cmd = RedLineRevertFactory.controlSwi(SwitchState.OFF);
        } else if (s.contains(SpeechCmdEnum.LOW.getSpeech())) {
            cmd = RedLineRevertFactory.controlTemp(modeState, RedLineSpeedState.SMALL, temper);
        } else if (s.contains(SpeechCmdEnum.MID.getSpeech())) {
            cmd = RedLineRevertFactory.controlTemp(modeState, RedLineSpeedState.MIDDLE, temper);
        } else if (s.contains(SpeechCmdEnum.HIGH.getSpeech())) {
            cmd = RedLineRevertFactory.controlTemp(modeState, RedLineSpeedState.FAST, temper);
        } else if (s.contains(SpeechCmdEnum.COOL.getSpeech())) {
            cmd = RedLineRevertFactory.controlTemp(RedLineModeState.COOL, speedState, temper);
        } else if (s.contains(SpeechCmdEnum.HOT.getSpeech())) {
            cmd = RedLineRevertFactory.controlTemp(RedLineModeState.HOT, speedState, temper);
        }

        Log.i(TAG, "红外转发器下发指令信息：" + cmd);

        return cmd;
    }

    /**
     * 空调
     */
    private static String airConditionCmd(DeviceEntity deviceEntity, String s) {

        // 取出对应的档位
        String attr = deviceEntity.getAttributes();
        // Parsing works as on the infrared path, and a null bean gives an empty command.
        AirConditionBean airConditionBean = GsonFactory.getInstance().fromJson(attr, AirConditionBean.class);
        if (airConditionBean == null) {
            return "";
        }

        String aif = airConditionBean.getAIF();
        // AIF must be exactly 7 characters, read as AirConditionIpActivity reads it: index 0 is
        // power (1 on, 0 off), index 1 is mode (0 cool, 1 heat), index 2 is fan speed (1 low to 3
        // high, 4 auto) and indexes 3-4 the temperature. The command is the JSON that screen sends.
        if (TextUtils.isEmpty(aif) || aif.length() != 7) {

            return "";
        } else {

            // For example, AIF "0012600" with an open verb becomes
            // {"SWI":"ON","SSP":"LOW","SMD":"COOL","STP":26}.
            StringBuilder stringBuilder = new StringBuilder(aif);
            // Each verb overwrites a single character of the copy, and the order means power verbs
            // win over speed and speed over mode. For example, AIF "1012600" with a heat verb
            // becomes "1112600".
            if (s.contains(SpeechCmdEnum.OPEN.getSpeech())) {
                stringBuilder.replace(0, 1, "1");
            } else if (s.contains(SpeechCmdEnum.CLOSE.getSpeech())) {
                stringBuilder.replace(0, 1, "0");
            } else if (s.contains(SpeechCmdEnum.LOW.getSpeech())) {
                stringBuilder.replace(2, 3, "1");
            } else if (s.contains(SpeechCmdEnum.MID.getSpeech())) {
                stringBuilder.replace(2, 3, "2");
            } else if (s.contains(SpeechCmdEnum.HIGH.getSpeech())) {
                stringBuilder.replace(2, 3, "3");
            } else if (s.contains(SpeechCmdEnum.AUTO.getSpeech())) {
                stringBuilder.replace(2, 3, "4");
            } else if (s.contains(SpeechCmdEnum.COOL.getSpeech())) {
                stringBuilder.replace(1, 2, "0");
            } else if (s.contains(SpeechCmdEnum.HOT.getSpeech())) {
                stringBuilder.replace(1, 2, "1");
            }

            // If no verb matches, the current state is sent unchanged. It is non-empty, so the
            // caller still counts it as a command.
            String state = stringBuilder.toString();
            // Temperature comes from indexes 3 and 4 and is raised to at least 19, so "0011500"
            // sends 19 rather than 15.
            return AirConditionCmdFactory.controlSwi(
                    "1".equals(state.substring(0, 1)) ? AirConditionState.ON : AirConditionState.OFF,
                    AirConditionCmdFactory.revertSpeed(state.substring(2, 3)),
                    AirConditionCmdFactory.revertMode(state.substring(1, 2)),
                    Math.max(19, CheckUtils.checkNum(state.substring(3, 5), 19)));
        }

    }

    /**
     * 查询设备
     */
    private static DeviceEntity queryDevice(String s) {

        // 取出名称
        Log.i(TAG, "去除指令词，查询设备");
        // The comparison is against top-level device names only; children are handled by
        // queryBoardCmd.
        List<DeviceEntity> listData = DeviceInfoCache.getValueCache();
        if (listData == null || listData.size() == 0) {
            Log.i(TAG, "设备列表为空，无法查询");
            return null;
        } else {

            DeviceEntity deviceEntity = null;

            // The loop has no break, so when several devices share the name, the last one in list
            // order is returned; no match returns null.
            for (DeviceEntity data : listData) {
                if (s.equals(data.getName())) {
                    deviceEntity = data;
                }
            }
            return deviceEntity;
        }
    }

    /**
     * 模式查询
     */
    private static SceneEntity queryMode(String s) {
        List<SceneEntity> valueCache = SceneInfoCache.getValueCache();

        if (valueCache == null || valueCache.size() == 0) {
            Log.i(TAG, "模式查找中，无模式列表，查找失败");
            return null;
        } else {
            SceneEntity sceneEntity = null;

            // An exact button-name match is tried first and returned at once.
            for (SceneEntity scene : valueCache) {
                if (s.equals(scene.getButtonname())) {
                    return scene;
                }
            }

            // The mode word is then removed and the lookup repeated. A scene name followed by that
            // word still matches a scene named without it, and the first such scene in list order
            // is returned.
            String modeName = s.replace("模式", "");
            for (SceneEntity data : valueCache) {
                if (modeName.equals(data.getButtonname())) {
                    sceneEntity = data;
                    break;
                }
            }
            return sceneEntity;
        }
    }

    /**
     * Returns the first keyword found in a fixed order, or null for null, empty or keyword-free
     * text. The order matters: OPEN beats CLOSE, and MODE is checked before the air-condition
     * words. A sentence containing the mode word is therefore handled as a mode request even if it
     * also contains a cooling or heating word.
     */
    private static SpeechCmdEnum checkSpeechKeyWord(String s) {
        if (!TextUtils.isEmpty(s)) {
            if (s.contains(SpeechCmdEnum.OPEN.getSpeech())) {
                return SpeechCmdEnum.OPEN;
            } else if (s.contains(SpeechCmdEnum.CLOSE.getSpeech())) {
                return SpeechCmdEnum.CLOSE;
            } else if (s.contains(SpeechCmdEnum.DOWN.getSpeech())) {
                return SpeechCmdEnum.DOWN;
            } else if (s.contains(SpeechCmdEnum.UP.getSpeech())) {
                return SpeechCmdEnum.UP;
            } else if (s.contains(SpeechCmdEnum.PAUSE.getSpeech())) {
                return SpeechCmdEnum.PAUSE;
            } else if (s.contains(SpeechCmdEnum.MODE.getSpeech())) {
                return SpeechCmdEnum.MODE;
            } else if (s.contains(SpeechCmdEnum.COOL.getSpeech())) {
                return SpeechCmdEnum.COOL;
            } else if (s.contains(SpeechCmdEnum.HOT.getSpeech())) {
                return SpeechCmdEnum.HOT;
            } else if (s.contains(SpeechCmdEnum.HIGH.getSpeech())) {
                return SpeechCmdEnum.HIGH;
            } else if (s.contains(SpeechCmdEnum.MID.getSpeech())) {
                return SpeechCmdEnum.MID;
            } else if (s.contains(SpeechCmdEnum.LOW.getSpeech())) {
                return SpeechCmdEnum.LOW;
            } else if (s.contains(SpeechCmdEnum.AUTO.getSpeech())) {
                return SpeechCmdEnum.AUTO;
            }

            return null;
        } else {
            return null;
        }
    }


    /**
     * 通过对应的名称从缓存中获取场景
     */
    public static SceneEntity pickSceneByStr(String mode){

        // Unlike queryMode, only exact button names match here, and no word is stripped.
        if(TextUtils.isEmpty(mode)){
            Log.i(TAG," pickSceneByStr 无查询数据");
            return null;
        }

        List<SceneEntity> valueCache = SceneInfoCache.getValueCache();

        if(valueCache == null || valueCache.size() == 0){
            Log.i(TAG," pickSceneByStr 无数据返回");
            return null;
        }

        // 保证准确性
        for (SceneEntity scene : valueCache) {
            if (mode.equals(scene.getButtonname())) {
                return scene;
            }
        }

        return null;
    }


    /**
     * 通过名称从缓存中获取设备的详情
     */
    public static DeviceEntity pickDeviceByStr(String deviceStr){
        if(TextUtils.isEmpty(deviceStr)){
            Log.i(TAG," pickDeviceByStr 无查询数据");
            return null;
        }

        List<DeviceEntity> valueCache = DeviceInfoCache.getValueCache();

        if(valueCache == null || valueCache.size() == 0){
            Log.i(TAG," pickDeviceByStr 无数据返回");
            return null;
        }

        // Each device's own name is checked before its children, and a child match returns its
        // parent device. Devices are visited in cache order, so the first hit wins.
        for(DeviceEntity data : valueCache){
            if(deviceStr.equals(data.getName())){
                return data;
            }

            List<ChildrenDeviceEntity> children = data.getChildren();
            if(children != null && children.size() > 0){
                for (ChildrenDeviceEntity child : children){
                    if(deviceStr.equals(child.getName())){
                        return data;
                    }
                }
            }
        }

        return null;
    }
}
