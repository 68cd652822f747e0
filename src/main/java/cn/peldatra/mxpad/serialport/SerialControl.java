/*
 * Parses chunks read by the SerialHelper reader thread and publishes them as ZigBeeEntity events
 * on the default EventBus. Each chunk arrives as space-separated uppercase hex bytes and is
 * checksummed first. It is then dispatched on its second byte. A device-search reply also stores
 * the MAC through LocalRepository, and a network-close reply clears that stored MAC. One instance
 * is shared across the process and keeps the port and baud rate from the first getDefaultInstance
 * call.
 */
package cn.peldatra.mxpad.serialport;

import android.text.TextUtils;
import android.util.Log;

import cn.peldatra.mxpad.entity.ZigBeeEntity;
import cn.peldatra.mxpad.repository.LocalRepository;
import cn.peldatra.mxpad.serialport.bean.ComBean;

import org.greenrobot.eventbus.EventBus;

public class SerialControl extends SerialHelper {

    /**
     * The field is volatile, so the double-checked locking below never hands out a partly
     * constructed instance.
     */
    static volatile  SerialControl defaultInstance;
    private SerialControl(String sPort, int iBaudRate) {
        super(sPort, iBaudRate);
    }
    public static SerialControl getDefaultInstance(String sPort, int iBaudRate){
        if(defaultInstance==null){
            synchronized (SerialControl.class){
                if(defaultInstance==null){
                    defaultInstance=new SerialControl(sPort,iBaudRate);
                }
            }
        }
        return defaultInstance;
    }
    @Override
    protected void onDataReceived(ComBean ComRecData) {
        // Handling is serialized on the instance. Each chunk from one read is treated as a whole
        // frame, and no buffering joins chunks together.
        synchronized (this) {
            if(ComRecData.bRec.length()>0){
                dealReceivedData(ComRecData);
            }
            return;
        }
    }

    /**
     * 处理接收到的数据
     *
     * @param comRecData
     */
    private void dealReceivedData(ComBean comRecData) {
        String tmps = comRecData.bRec;
        Log.i("tag", "==原始tmps数据==" + tmps + "\t tmps长度： " + tmps.length());
        if (!TextUtils.isEmpty(tmps)) {
            /**
             * 包头   |    命令    |  长度(N) |  MAC
             * 01 	     04 			 A 		 XXXXXXXX
             MAC 		空调类型 		风速 		是否运行     综合温度 		剩余温度  	计算校验
             XXXXXXXX 	  1Byte 		 1Byte 		 1Byte 		2Byte 		2Byte 	1Byte
             * */

            String[] split = tmps.split(" ");
            // At least five tokens are needed to index the header, command and trailing status and
            // checksum fields.
            if (split.length > 4) {
                if(!checkData(split)){
                    return;
                }

                String order = split[1];
                if ("04".equals(order)) {//搜索设备
                    StringBuilder sbu = new StringBuilder();
                    // For a 16-token reply, tokens 3–10 become the colon-joined MAC and tokens
                    // 11–12 are concatenated into one field. Tokens 13 and 14 are passed singly,
                    // and token 15 is the checksum. With eight or fewer tokens the builder stays
                    // empty and the substring below throws, which the reader thread's catch-all
                    // logs.
                    for (int i = 3; i < split.length - 5; i++) {
                        sbu.append(split[i]);
                        sbu.append(":");
                    }
                    String mac = sbu.substring(0, sbu.length() - 1);

                    StringBuilder sbuilder = new StringBuilder();
                    for (int i = split.length - 5; i < split.length - 3; i++) {
                        sbuilder.append(split[i]);
                    }
                    ZigBeeEntity zigBeeEntity = new ZigBeeEntity(split[0], split[1],mac, sbuilder.toString(),
                            split[split.length - 3], split[split.length - 2],"");
                    EventBus.getDefault().post(zigBeeEntity);
                    LocalRepository.getInstance().saveZigBeeMac(mac);

                } else if ("06".equals(order)) {//关闭网络的指令
                    // Close, control and scene replies pass only the second-to-last byte, as their
                    // status field.
                    ZigBeeEntity zigBeeEntity = new ZigBeeEntity(split[0], split[1], "","",
                              "", "",split[split.length - 2]);
                    EventBus.getDefault().post(zigBeeEntity);
                    // After the network closes, the stored MAC is reset to empty.
                    LocalRepository.getInstance().saveZigBeeMac("");
                }else if("01".equals(order)){//zigbee 控制指令
                    ZigBeeEntity zigBeeEntity = new ZigBeeEntity(split[0], split[1], "","",
                            "", "",split[split.length - 2]);
                    Log.i("gaoQl", "控制返回"+ split[split.length - 2]+"\n" +zigBeeEntity);
                    EventBus.getDefault().post(zigBeeEntity);
                }else if("02".equals(order)){
                    ZigBeeEntity zigBeeEntity = new ZigBeeEntity(split[0], split[1], "","",
                              "", "",split[split.length - 2]);
                    EventBus.getDefault().post(zigBeeEntity);
                }
            }
        }

    }

    private boolean checkData(String[] split) {
        if(split.length>4){
            // The last token must equal makeChecksum over all earlier tokens concatenated. The
            // comparison is case-sensitive and works because Byte2Hex produces uppercase.
            String checkSum=split[split.length-1];
            StringBuilder sbu = new StringBuilder();
            for (int i = 0; i < split.length - 1; i++) {
                sbu.append(split[i]);
            }

            String checkCode = MyFunc.makeChecksum(sbu.toString()); //计算校验
            return checkSum.equals(checkCode);
        }
        return false;
    }

    /**
     * 获取next数组
     *
     * @param pattern
     * @return
     */
    private static int[] getNextArray(char[] pattern) {
        // In the KMP table, nextArray[i] is the length of the longest proper prefix of
        // pattern[0..i-1] that is also its suffix, with -1 as a sentinel at index 0. The pattern
        // needs at least two characters, because index 1 is set unconditionally. For example,
        // "ABAB" gives [-1, 0, 0, 1].
        int[] nextArray = new int[pattern.length];
        nextArray[0] = -1;
        nextArray[1] = 0;
        for (int i = 2; i < pattern.length; i++) {
            int previous = i - 1;
            int tempResult = nextArray[previous];
            while (true) {
                if (tempResult == -1) {
                    nextArray[i] = 0;
                    break;
                }
                // 用前一个的结果的循环，找到pattern串中，已遍历到的子串的公共前缀
                if (pattern[previous] == pattern[tempResult]) {
                    nextArray[i] = tempResult + 1;
                    break;
                }
                tempResult = nextArray[tempResult];
            }
        }
        return nextArray;
    }

    /**
     * 方法1 返回匹配的第一个字符串在str中的开始位置，
     * 方法2 返回-1表示匹配失败，也可以自定义规则
     */
    private static int kmpMatch(String str, String pattern) {
        char[] sArray = str.toCharArray();
        char[] pArray = pattern.toCharArray();
        int[] next = getNextArray(pArray);
        int patternIndex = 0;
        int strIndex = 0;

        while (strIndex < sArray.length && patternIndex < pArray.length) {
            // A pattern index of -1 means no prefix survives, so the text index advances and the
            // pattern index restarts at 0.
            if (patternIndex == -1 || sArray[strIndex] == pArray[patternIndex]) {
                // 当子串的指针0或模字符串与子串相等时，在子串、模字符串各自的指针后移一位
                strIndex++;
                patternIndex++;
            } else {
                // 当模字符串与子串比较结果不同，子串保持指针位置不动，模字符串回溯，注意next数组保存的
                patternIndex = next[patternIndex];
            }
        }
        // When the whole pattern matched, this returns the start index. For example, "xABAB"
        // searched for "ABAB" returns 1.
        if (patternIndex == pArray.length) {
            return strIndex - patternIndex;
        } else {
            return -1;
        }
    }
}
