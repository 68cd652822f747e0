/*
 * Plays a list of audio files through MediaPlayer for clients that bind to the service and call
 * MusicBinder. A thread started in onCreate sends one message per second to mHandler. The handler
 * counts seconds of play, moves to the next track when the count reaches the track length, and
 * posts the progress percent and the current track on the default EventBus. setPlayList must come
 * before startMusic, next or previous, which return false while the list is empty. isPause,
 * passTime, totalTime and currentPosition are shared between the binder calls and the handler.
 */
package cn.peldatra.mxpad.ui.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import cn.peldatra.mxpad.factoryBean.EventBusBean;
import cn.peldatra.mxpad.factoryBean.Music;

import java.io.IOException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MusicService extends Service {

    private List<Music> mMusic;
    /**
     * Index into mMusic of the track loaded last; next and previous wrap it around at the ends of
     * the list.
     */
    private int currentPosition = 0;
    private MediaPlayer player;
    private MusicBinder musicBinder = new MusicBinder();
    /**
     * Track length and elapsed play, both in whole seconds.
     */
    private int totalTime = 0;
    private int passTime = 0;
    private boolean isPause = true;//默认  未播放   true
    /**
     * Set by pauseMusic so that the next startMusic resumes the paused track instead of loading
     * the one asked for.
     */
    private boolean pauseTag = false;
    private Music currentMusic;
    private MusicThread musicThread;

    @Override
    public void onCreate() {
        super.onCreate();
        musicThread = new MusicThread();
        musicThread.start();
    }

    @Override
    public void onDestroy() {
        musicThread.interrupt();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return musicBinder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }


    /**
     * Created together with the service on its main thread, so the ticks from MusicThread are
     * handled there rather than on the sleeping thread.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {

            // Ticks that arrive while paused, or before any track has started, are not counted.
            if (isPause) return false;
            passTime++;
            // Example: a 180000 ms track gives totalTime 180, so the 180th counted tick starts the
            // next track, which resets passTime to 0.
            if (passTime == totalTime) { //播放完成
                musicBinder.next();
            }

            EventBusBean eventBusBean = new EventBusBean();
            // Percent of the track played: 45 of 180 seconds gives 25.
            eventBusBean.setProgress((int) ((passTime / (totalTime * 1f)) * 100));
            eventBusBean.setMusic(currentMusic);
            EventBus.getDefault().post(eventBusBean);

            return false;
        }
    });

    /**
     * Sends one tick per second from onCreate until onDestroy interrupts it.
     */
    class MusicThread extends Thread {
        @Override
        public void run() { //执行耗时操作
            super.run();

            while (true) {
                mHandler.sendEmptyMessage(0);
                try {
                    // onDestroy's interrupt makes this sleep throw, and the return ends the loop.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }

    public class MusicBinder extends Binder {

        /**
         * 当前播放的进度
         */
        public int getProgress() {
            return (int) ((passTime / (totalTime * 1f)) * 100);
        }

        /**
         * 暂停音乐播放
         */
        public boolean pauseMusic() {

            if (player != null) {
                player.pause();
            }
            isPause = true;
            pauseTag = true;

            return true;
        }

        /**
         * 取消暂停，继续播放
         */
        public boolean resume() {
            if (player != null) {
                player.start();
            }
            isPause = false;
            return true;
        }

        /**
         * 开始播放
         */
        public boolean startMusic(int position) {

            if (mMusic == null || mMusic.size() == 0) {
                return false;
            }

            // After a pause, the position argument is ignored and play continues where it stopped.
            if (pauseTag) {
                pauseTag = false;
                return resume();
            }

            try {
                currentPosition = position;
                if (player != null) {
                    // Each track gets a new MediaPlayer. The previous one is stopped and released.
                    player.stop();
                    player.release();
                }
                player = new MediaPlayer();
                player.reset();
                currentMusic = mMusic.get(currentPosition);
                // Converts the duration from milliseconds to seconds and truncates it: 125500
                // gives 125.
                totalTime = (int) ((mMusic.get(currentPosition).getDuration()) / 1000f);
                passTime = 0;
                player.setDataSource(mMusic.get(currentPosition).getPath());
                // prepare loads the file on the calling thread. An IOException from it or from
                // setDataSource makes this method return false.
                player.prepare();
                player.start();
                isPause = false;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }

            return true;
        }

        /**
         * 下一曲
         */
        public boolean next() {
            if (mMusic == null || mMusic.size() == 0) {
                return false;
            }
            if (currentPosition >= mMusic.size() - 1) {//当前播放的是最后一曲
                currentPosition = 0;
            } else {
                currentPosition++;
            }

            // Cleared so that startMusic loads the new track instead of resuming the paused one.
            pauseTag = false;
            startMusic(currentPosition);

            return true;
        }

        /**
         * 上一曲
         */
        public boolean previous() {
            if (mMusic == null || mMusic.size() == 0) {
                return false;
            }
            if (currentPosition <= 0) {//当前播放的是第一首
                currentPosition = mMusic.size() - 1;
            } else {
                currentPosition--;
            }
            pauseTag = false;
            startMusic(currentPosition);

            return true;
        }

        /**
         * 当前是否在播放  是否暂停
         */
        public boolean isPaused() {
            return isPause;
        }

        /**
         * 获取当前播放的音乐
         */
        public Music getMusic() {
            return currentMusic;
        }

        /**
         * 设置播放列表
         *
         * @param mMusic
         */
        public void setPlayList(List<Music> mMusic) {

            // A null or empty list is ignored and the previous list stays.
            if (mMusic == null || mMusic.size() == 0) {
                return;
            }
            MusicService.this.mMusic = mMusic;

        }

    }
}
