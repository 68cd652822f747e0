/*
 * Handles one decoded long-connection message as one of three mutually exclusive cases, checked in
 * order. A non-empty name stores a name/index pair in SceneValueCache in both directions.
 * Otherwise a non-empty cmd broadcasts that initialization has finished. Otherwise the attribute
 * index is looked up in the cache, and the scene name found there chooses which broadcast to send.
 * Every broadcast uses the same action and differs only in the "broadcast_intent_code" extra.
 * Because scene messages resolve their name through the cache, the name messages must be processed
 * before the scene messages that refer to them.
 */
package cn.peldatra.mxpad.factory;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import cn.peldatra.mxpad.app.App;
import cn.peldatra.mxpad.constant.cache.SceneValueCache;
import cn.peldatra.mxpad.entity.ConsumerReceiveEntity;

/**
 * 功    能：处理长连接消息
 */

public class HandlerResultFactory {

    public static void handlerResult(ConsumerReceiveEntity entity) throws Exception {
        // A null entity is ignored without any broadcast.
        if (entity != null) {
            Log.i("HandlerResultFactory", entity.toString());

            String name = entity.getName();
            // name is checked first, so a message that carries both a name and a cmd only updates
            // the cache.
            if (name != null && !"".equals(name)) {
                //初始化缓存
                initCache(entity);
                return;
            }

            String cmd = entity.getCmd();
            if (cmd != null && !"".equals(cmd)) {
                //初始化结束
                Intent i = new Intent();
                i.putExtra("broadcast_intent_code", "initSceneSuccess");
                i.setAction("sollanor.broadcast.listener");
                App.getContext().sendBroadcast(i);
                return;
            }

            // Any message that reaches this point must carry attributes; a null getAttributes()
            // would throw a NullPointerException.
            String index = entity.getAttributes().getIndex();
            if (TextUtils.isEmpty(index))
                return;
            // The cached value must exactly equal one of these labels. Any other value matches the
            // default branch and sends nothing.
            switch (SceneValueCache.getValueCache(index)) {
                case "自习":
                    singleStudy();
                    break;
                case "上课":
                    classStudy();
                    break;
                case "课间":
                    classRest();
                    break;
                case "影音":
                    movie();
                    break;
                case "投影":
                    putShadow();
                    break;
                case "放学":
                    classFinish();
                    break;
                default:
                    break;
            }
        }
    }

    //初始化缓存
    private static void initCache(ConsumerReceiveEntity entity) {
        // Stores the pair under both keys so that lookups work from either side. For example, name
        // "上课" with index 3 stores "上课"→"3" and "3"→"上课", and the later lookup by index string "3"
        // then yields the scene label.
        String name = entity.getName();
        long index = entity.getIndex();

        SceneValueCache.setValueCache(name,
                String.valueOf(index));
        SceneValueCache.setValueCache(String.valueOf(index), name);
    }

    /**
     * Sent for the "上课" label. Like its siblings, this sends an implicit broadcast on the shared
     * action, and receivers read the extra to tell the scenes apart.
     */
    private static void classStudy() {
        Intent i = new Intent();
        i.putExtra("broadcast_intent_code", "studySuccess");
        i.setAction("sollanor.broadcast.listener");
        App.getContext().sendBroadcast(i);
    }

    /**
     * Sent for the "自习" label, with the code "singleStudySuccess".
     */
    private static void singleStudy() {
        Intent i = new Intent();
        i.putExtra("broadcast_intent_code", "singleStudySuccess");
        i.setAction("sollanor.broadcast.listener");
        App.getContext().sendBroadcast(i);
    }

    private static void classRest() {
        Intent i = new Intent();
        i.putExtra("broadcast_intent_code", "classRestSuccess");
        i.setAction("sollanor.broadcast.listener");
        App.getContext().sendBroadcast(i);
    }

    private static void movie() {
        Intent i = new Intent();
        i.putExtra("broadcast_intent_code", "movieSuccess");
        i.setAction("sollanor.broadcast.listener");
        App.getContext().sendBroadcast(i);
    }

    private static void putShadow() {
        Intent i = new Intent();
        i.putExtra("broadcast_intent_code", "putShadowSuccess");
        i.setAction("sollanor.broadcast.listener");
        App.getContext().sendBroadcast(i);
    }

    private static void classFinish() {
        Intent i = new Intent();
        i.putExtra("broadcast_intent_code", "classFinishSuccess");
        i.setAction("sollanor.broadcast.listener");
        App.getContext().sendBroadcast(i);
    }
}
