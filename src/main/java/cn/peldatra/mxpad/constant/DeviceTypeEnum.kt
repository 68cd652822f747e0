/*
 * Lists device types, each pairing a numeric id with a Chinese description. The ids are scattered
 * rather than in order, and several descriptions repeat across groups, so the id is the only field
 * that tells every entry apart.
 */
package cn.peldatra.mxpad.constant

/**
 * 设备类型枚举
 */
enum class DeviceTypeEnum(val id: Int, val des: String) {
    /*I1.	单色灯:[42]*/
    SMART_SINGLE_LAMP(42, "智能单色灯"),
    /*I2.	双色灯:[1]*/
    SMART_DOUBLE_LAMP(1, "智能双色灯"),
    /*I3.	RGB彩灯:[62]*/
    RGB_LAMP(62, "彩色灯带"),
    /*
    * I4.	三路灯:[75]
    * */
    THREE_ROUTE_LAMP(75, "三路灯带"),
    /*
    * I5.	智能灯镜
    * [78]
    * */
    SMART_LAMP_MONITOR(78, "智能灯镜控制器"),
    /*
    * I6.	空调协议器
    * [79]
    * */
    AIR_CONDITION_IP(79, "空调协议器"),
    /*I7.	红外转发
    * [12]*/
    RED_LINE(12, "红外转发"),
    /*
    * I8.	开合帘 1
    * [5]*/
    CURTAIN_1(5, "开合帘1"),
    /*
    * I9.	开合帘2
    * [6]*/
    CURTAIN_2(6, "开合帘2"),
    /*
    * I10.	开合帘3
    * [17]*/
    CURTAIN_3(17, "开合帘3"),
    /**
     * 一键开关面板
     */
    ONE_SWITCH_BOARD(19, "一键开关面板"),
    /**
     * 二/三/四/五/六键开关面板
     */
    TWO_SWITCH_BOARD(2, "二键开关面板"),
    THREE_SWITCH_BOARD(3, "三键开关面板"),
    FOUR_SWITCH_BOARD(4, "四键开关面板"),
    /**
     * Five and six keys jump to 22 and 33, so an id cannot be worked out from the key count.
     */
    FIVE_SWITCH_BOARD(22, "五键开关面板"),
    SIX_SWITCH_BOARD(33, "六键开关面板"),
    /**
     * 一/二/三/四/五/六键开关面板
     */
    ONE_SWITCH_BOARD_SW(53, "一键开关面板"),
    /**
     * This group runs from 53 to 58 in key order, one to six.
     */
    TWO_SWITCH_BOARD_SW(54, "二键开关面板"),
    THREE_SWITCH_BOARD_SW(55, "三键开关面板"),
    FOUR_SWITCH_BOARD_SW(56, "四键开关面板"),
    FIVE_SWITCH_BOARD_SW(57, "五键开关面板"),
    SIX_SWITCH_BOARD_SW(58, "六键开关面板"),
    /**
     * 一/二/三/四/六键开关面板
     */
    ONE_SWITCH_BOARD_SG_TY(65, "一键开关面板"),
    /**
     * There is no five-key entry here, so six keys takes 69, right after 68.
     */
    TWO_SWITCH_BOARD_SG_TY(66, "二键开关面板"),
    THREE_SWITCH_BOARD_SG_TY(67, "三键开关面板"),
    FOUR_SWITCH_BOARD_SG_TY(68, "四键开关面板"),
    SIX_SWITCH_BOARD_SG_TY(69, "六键开关面板"),
    /**
     * 一/二/三/四/六键开关面板
     */
    ONE_SWITCH_BOARD_SW_KY(70, "一键开关面板"),
    /**
     * Same layout as the group above, shifted to 70 through 74.
     */
    TWO_SWITCH_BOARD_SW_KY(71, "二键开关面板"),
    THREE_SWITCH_BOARD_SW_KY(72, "三键开关面板"),
    FOUR_SWITCH_BOARD_SW_KY(73, "四键开关面板"),
    SIX_SWITCH_BOARD_SW_KY(74, "六键开关面板"),
    /**
     * 计量控制器
     */
    COUNT_CONTROL(26, "计量控制器"),
    /**
     * 二键随意贴
     */
    EVERY_TIP2(63, "二键随意贴"),
    EVERY_TIP4(64, "四键随意贴"),

}
