/*
 * Posts a MainEventBusBean on the default EventBus once at start and then at each whole minute.
 * Its flags tell subscribers to refresh the time, to dim or raise the light when night mode is on
 * and the time equals the stored start or end time, and to update the weather at 6:00. The same
 * bean instance is changed and posted every time.
 */
package cn.peldatra.mxpad.socket.thread;

import android.util.Log;

import cn.peldatra.mxpad.factoryBean.MainEventBusBean;
import cn.peldatra.mxpad.repository.LocalRepository;
import cn.peldatra.mxpad.utils.DateUtils;

import org.greenrobot.eventbus.EventBus;

public class MainTimeThread extends Thread {

    private MainEventBusBean mainEventBusBean = new MainEventBusBean();

    @Override
    public void run() {
        super.run();
        // Takes the third colon-separated field as seconds and counts what is left of the minute.
        // For example, a field of 42 gives 18, so the first post is followed by an 18 s sleep.
        int second = 60 - Integer.parseInt(DateUtils.getCurrentTimeWithSeconds().split(":")[2]);
        if (second != 0) {
            try {
                postFunction();
                Thread.sleep(second * 1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        while (true) {
            try {
                postFunction();
                // To the next whole minute, so no minute is skipped however long a pass takes.
                Thread.sleep(60 * 1000 - System.currentTimeMillis() % (60 * 1000));
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    private void postFunction() {
        mainEventBusBean.setUpdateTime(true);
        String currentDataDefault = DateUtils.getCurrentTime();
        // Drops one leading zero, so "06:00" becomes "6:00", the form the weather check compares
        // against.
        if ("0".equals(currentDataDefault.substring(0, 1))) currentDataDefault = currentDataDefault.substring(1);
        // Comparison is exact string equality, so each light flag is true only in the minute whose
        // text matches, and both stay false when night mode is off.
        if (LocalRepository.getInstance().getNightMode()) {
            Log.i("时间数据", LocalRepository.getInstance().getStartTime() + "\n" + LocalRepository.getInstance().getEndTime() + "\n" + currentDataDefault);
            if (LocalRepository.getInstance().getStartTime().equals(currentDataDefault)) {
                mainEventBusBean.setMakeDownLight(true);
            } else {
                mainEventBusBean.setMakeDownLight(false);
            }

            if (LocalRepository.getInstance().getEndTime().equals(currentDataDefault)) {
                mainEventBusBean.setMakeUpLight(true);
            } else {
                mainEventBusBean.setMakeUpLight(false);
            }
        } else {
            mainEventBusBean.setMakeDownLight(false);
            mainEventBusBean.setMakeUpLight(false);
        }

        if ("6:00".equals(currentDataDefault)) {
            mainEventBusBean.setUpdateWeather(true);
        } else {
            mainEventBusBean.setUpdateWeather(false);
        }

        // Subscribers that keep the posted object will see its flags change on the next post,
        // since the same instance is reused.
        EventBus.getDefault().post(mainEventBusBean);
    }
}
