/*
 * Drives a music player screen that binds to MusicService and mirrors its playback state in the
 * UI. When the binding connects, the binder supplies the pause flag, the current track name and
 * the progress, and later progress updates arrive as EventBus events. The isPause field is this
 * screen's copy of playback state: every successful play, pause, previous, next or list pick
 * updates it together with the switch icon and the disc rotation. The menu opens a MusicWindow
 * listing files from FileManager, and picking an entry starts that position through the binder.
 */
package cn.peldatra.mxpad.ui.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import cn.peldatra.mxpad.BR;
import cn.peldatra.mxpad.R;
import cn.peldatra.mxpad.app.App;
import cn.peldatra.mxpad.base.BaseActivity;
import cn.peldatra.mxpad.databinding.ActivityMusicLayoutBinding;
import cn.peldatra.mxpad.factoryBean.EventBusBean;
import cn.peldatra.mxpad.factoryBean.Music;
import cn.peldatra.mxpad.state.MusicViewModel;
import cn.peldatra.mxpad.ui.service.MusicService;
import cn.peldatra.mxpad.utils.CheckUtils;
import cn.peldatra.mxpad.utils.FileManager;
import cn.peldatra.mxpad.widget.MusicWindow;

import com.sollanor.module_base.utils.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MusicActivity extends BaseActivity implements MusicWindow.onItemClickListener {

    private ActivityMusicLayoutBinding binding;
    private MusicViewModel viewModel;
    private MusicService.MusicBinder musicBinder;
    private boolean isConnect;
    /**
     * Loaded in onCreate after bindService is called, and the connection callback is posted to the
     * main thread later, so it is ready when onServiceConnected uses it.
     */
    private Animation animation;
    /**
     * True while playback is paused; pauseOrStart uses it to choose between starting and pausing,
     * and every successful start resets it.
     */
    private boolean isPause;

    private MusicWindow musicWindow;
    /**
     * Music files last read from FileManager, reloaded in loadMusicList and on every menu open.
     */
    private List<Music> mMusic;


    /**
     * Kept in a field because the same instance must be passed to unbindService in onDestroy.
     */
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            musicBinder = (MusicService.MusicBinder) service;
            isConnect = true;
            // The flag is copied from isPaused() as returned. The branch below picks the icon and
            // starts or skips the rotation from that value alone.
            isPause = musicBinder.isPaused();
            if (isPause) {
                binding.ivSwitch.setImageResource(R.drawable.bofang);
            } else {
                binding.ivSwitch.setImageResource(R.drawable.zantin);
                binding.ivRoast.startAnimation(animation);
            }
            // Name and progress are applied only when the service reports a current track;
            // otherwise the screen keeps its previous text and progress.
            Music music = musicBinder.getMusic();
            if (music != null) {
                viewModel.musicStr.setValue(CheckUtils.checkNull(music.getName()));
                binding.progress.setProgress(CheckUtils.checkNum(String.valueOf(musicBinder.getProgress()), 0));
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_music_layout);
        binding.setLifecycleOwner(this);
        viewModel = new ViewModelProvider(this).get(MusicViewModel.class);

        // Showing the menu button gives access to menu(), which opens the playlist.
        titleViewModel.showMenu.set(true);
        titleViewModel.title.set(getString(R.string.play_device));

        viewModel.titleView.setValue(titleViewModel);
        binding.setVm(viewModel);
        // Layout click handlers reach ClickProxy through the click binding variable.
        binding.setVariable(BR.click, new ClickProxy());

        loadMusicList();
        EventBus.getDefault().register(this);

        // A linear interpolator keeps the repeated disc rotation at constant speed, with no easing
        // at each cycle.
        animation = AnimationUtils.loadAnimation(this, R.anim.roast_anim);
        animation.setInterpolator(new LinearInterpolator());
    }

    /**
     * BIND_AUTO_CREATE creates the service if needed; the binder arrives later in
     * onServiceConnected, not within this call.
     */
    private void loadMusicList() {
        Intent intent = new Intent(this, MusicService.class);
        bindService(intent, connection, BIND_AUTO_CREATE);
        mMusic = FileManager.getInstance(App.getContext()).getMusics();
    }

    /**
     * EventBus calls this on the posting thread because no thread mode is given; it replaces the
     * shown track name and progress with the event's values.
     */
    @Subscribe
    public void onEvent(EventBusBean eventBusBean) {
        if (eventBusBean == null)
            return;
        Log.i("eventBusBean", eventBusBean.progress + "\n" + eventBusBean.getMusic().getPath());
        viewModel.musicStr.setValue(eventBusBean.getMusic().getName());
        binding.progress.setProgress(CheckUtils.checkNum(String.valueOf(eventBusBean.progress), 0));
    }

    /**
     * Each handler calls musicBinder, so these actions rely on the service having connected first.
     */
    public class ClickProxy {

        public void pauseOrStart() {
            if (isPause) {
                // When startMusic fails, the toast depends on FileManager's list: a null or empty
                // list gives no_music_list, otherwise refresh_music_list.
                if (musicBinder.startMusic(0)) {
                    binding.ivSwitch.setImageResource(R.drawable.zantin);
                    isPause = false;
                    binding.ivRoast.startAnimation(animation);
                } else {
                    List<Music> musics = FileManager.getInstance(App.getContext()).getMusics();
                    if (musics == null || musics.size() == 0) {
                        ToastUtils.showShort(getString(R.string.no_music_list));
                    } else {
                        ToastUtils.showShort(getString(R.string.refresh_music_list));
                    }
                }
            } else {
                // The pause path updates the UI and flag without checking any result from
                // pauseMusic.
                binding.ivSwitch.setImageResource(R.drawable.bofang);
                musicBinder.pauseMusic();
                isPause = true;
                binding.ivRoast.clearAnimation();
            }
        }

        /**
         * Moves to the previous track; the UI changes only when previous() reports success,
         * otherwise the icon, animation and flag stay as they were.
         */
        public void after() {
            if (musicBinder.previous()) {
                binding.ivSwitch.setImageResource(R.drawable.zantin);
                binding.ivRoast.startAnimation(animation);
                isPause = false;
            }

        }

        public void next() {
            if (musicBinder.next()) {
                binding.ivSwitch.setImageResource(R.drawable.zantin);
                binding.ivRoast.startAnimation(animation);
                isPause = false;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        unbindService(connection);
    }

    /**
     * Reloads the list on every open; when it has items, the picker opens and the service gets a
     * list loaded the same way, so a picked position indexes the same entries.
     */
    @Override
    public void menu() {
        mMusic = FileManager.getInstance(App.getContext()).getMusics();
        if (mMusic == null || mMusic.size() == 0) {
            ToastUtils.showShort(getString(R.string.no_music_list));
        } else {
            musicWindow = new MusicWindow(this, mMusic);
            musicWindow.setOnItemClickListener(this);
            musicWindow.showBottom(this);
            musicBinder.setPlayList(FileManager.getInstance(App.getContext()).getMusics());
        }


    }

    @Override
    public void onClick(int position, final Music music) {
        if (musicWindow != null) {
            musicWindow.dismiss();
        }
        // Sets the window alpha back to fully opaque once the picker closes.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 1.0f;
        getWindow().setAttributes(params);

        // Progress and name are reset before the start attempt, so they show the picked track even
        // if startMusic fails.
        binding.progress.setProgress(0);
        viewModel.musicStr.setValue(CheckUtils.checkNull(music.getName()));
        if (musicBinder.startMusic(position)) {
            isPause = false;
            binding.ivSwitch.setImageResource(R.drawable.zantin);
            binding.ivRoast.startAnimation(animation);
        }

    }

    @Override
    public void cancel() {

    }
}
