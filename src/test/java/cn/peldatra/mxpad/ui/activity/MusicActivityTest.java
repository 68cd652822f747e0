/*
 * Tests the music screen bound to a MusicService instance that the test builds itself, with tracks
 * written to the app's music folder and described to Robolectric's MediaPlayer and
 * MediaMetadataRetriever shadows. setUp creates the service and registers its binder so that the
 * activity's bind reaches it, and tearDown takes down each opened screen before destroying the
 * service. The helpers find views by content description or by text, read the service's current
 * player and the progress ring through reflection, and pick a track from the menu's playlist
 * popup.
 */
package cn.peldatra.mxpad.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.peldatra.mxpad.R;
import cn.peldatra.mxpad.adapter.MusicAdapter;
import cn.peldatra.mxpad.factoryBean.Music;
import cn.peldatra.mxpad.ui.service.MusicService;
import cn.peldatra.mxpad.utils.FileManager;
import cn.peldatra.mxpad.widget.CircularProgressView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The music screen bound to the real MusicService, playing files from the app's music folder
 * through Robolectric's MediaPlayer. The service's tick thread runs in real time (one tick a second).
 */
@RunWith(RobolectricTestRunner.class)
public class MusicActivityTest {
    /**
     * Playlist rows show each of these names without ".mp3", while the screen shows the full name.
     */
    private static final String[] NAMES = {"alpha.mp3", "bravo.mp3", "charlie.mp3"};

    private Application app;
    private ServiceController<MusicService> service;
    /**
     * Every opened screen is kept so that tearDown can take it down; a test that closes a screen
     * itself removes it from this list first.
     */
    private final List<ActivityController<MusicActivity>> screens = new ArrayList<>();
    /**
     * Absolute paths of the written tracks in NAMES order, so index 0 is alpha.mp3.
     */
    private final List<String> paths = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The cover's endless rotation would otherwise move the clock on ten seconds at each idle.
        ShadowChoreographer.setPaused(true);
        // FileManager keeps the context it was first given: an earlier test's Application.
        Field instance = FileManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // Only create() is run on the service; its binder is given to the shadow application so
        // that binding to MusicService's component connects to this same instance, which player()
        // later inspects.
        service = Robolectric.buildService(MusicService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, MusicService.class), service.get().onBind(null));
    }

    @After
    public void tearDown() {
        // Screens are paused, stopped and destroyed before the service, so their unbinding happens
        // while the service still exists.
        for (ActivityController<MusicActivity> screen : screens) {
            screen.pause().stop().destroy();
        }
        service.destroy();
    }

    /** Makes the three tracks in the music folder, each durationMs long. */
    private void tracks(int durationMs) throws IOException {
        // The music folder under the app's external files directory; mkdirs covers the case where
        // it does not exist yet.
        File dir = app.getExternalFilesDir(Environment.DIRECTORY_MUSIC);
        dir.mkdirs();
        for (String name : NAMES) {
            File file = new File(dir, name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                // The bytes only make the file exist on disk with some content; the track's
                // duration comes from the shadow registrations below.
                out.write(new byte[]{'I', 'D', '3', 3, 0, 0, 0, 0, 0, 0});
            }
            String path = file.getAbsolutePath();
            paths.add(path);
            // MediaInfo takes the duration and a preparation delay, here 0, so preparing completes
            // at once.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path),
                    new ShadowMediaPlayer.MediaInfo(durationMs, 0));
            // The retriever shadow is given the same duration, keyed by the file's path.
            ShadowMediaMetadataRetriever.addMetadata(path,
                    MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(durationMs));
        }
    }

    private MusicActivity open() {
        ActivityController<MusicActivity> screen = Robolectric.buildActivity(MusicActivity.class).setup();
        screens.add(screen);
        // Idling lets the bind and the first frame run before the test touches the screen.
        idle();
        return screen.get();
    }

    /** Runs what is due and the next frame (bindings, layout) without letting much time pass. */
    private static void idle() {
        // With the choreographer paused, idling for one frame delay runs the due tasks and one
        // frame while moving the clock on by only that delay.
        shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
    }

    private static void click(MusicActivity activity, String description) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, description,
                View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // Exactly one view must carry the description, otherwise the click could land on the wrong
        // match; the description also serves as the failure message.
        assertEquals(description, 1, found.size());
        found.get(0).performClick();
        idle();
    }

    private static boolean shows(MusicActivity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // findViewsWithText matches when a view's text contains the given text, ignoring case, so
        // "bravo.mp3" matches any view whose text includes it.
        return !found.isEmpty();
    }

    /** The service's current MediaPlayer. */
    private ShadowMediaPlayer player() throws Exception {
        // The field is read again on every call because the service puts in a new MediaPlayer when
        // the track changes, as the released old player in the first test shows.
        Field field = MusicService.class.getDeclaredField("player");
        field.setAccessible(true);
        return shadowOf((MediaPlayer) field.get(service.get()));
    }

    private void assertPlaying(int track) throws Exception {
        assertEquals(DataSource.toDataSource(paths.get(track)), player().getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, player().getState());
    }

    private static int ring(MusicActivity activity) throws Exception {
        Field field = CircularProgressView.class.getDeclaredField("progress");
        field.setAccessible(true);
        // The ring's private progress value; the second test expects 50 at one second into a
        // two-second track and 0 once the next track starts.
        return field.getInt(activity.findViewById(R.id.progress));
    }

    /** Opens the menu, which hands the list to the service, and picks the track from the playlist. */
    private void pick(MusicActivity activity, int track) throws Exception {
        // Opening the menu is what gives the service its list; pressing play before that only
        // shows the refresh toast.
        click(activity, "菜单");
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        RecyclerView list = popup.getContentView().findViewById(R.id.recyclerView);
        assertEquals(3, list.getAdapter().getItemCount());
        // findViewHolderForAdapterPosition needs the row to be laid out, which the idle inside
        // click has already done.
        View row = list.findViewHolderForAdapterPosition(track).itemView;
        assertEquals(NAMES[track].replace(".mp3", ""), ((TextView) row.findViewById(R.id.tvName)).getText().toString());
        // The click goes to the row's llLayout child, not to the row root.
        row.findViewById(R.id.llLayout).performClick();
        idle();
        assertTrue(shows(activity, NAMES[track]));
        assertPlaying(track);
    }

    @Test
    public void playlistPicksATrackAndTheButtonsPlayPauseAndStepWrapping() throws Exception {
        tracks(600_000);
        MusicActivity activity = open();

        click(activity, "播放/暂停"); // before the menu was ever opened, the service has no list
        assertEquals(activity.getString(R.string.refresh_music_list), ShadowToast.getTextOfLatestToast());

        pick(activity, 2);

        click(activity, "播放/暂停");
        assertEquals(ShadowMediaPlayer.State.PAUSED, player().getState());
        click(activity, "播放/暂停");
        assertPlaying(2);

        ShadowMediaPlayer last = player();
        click(activity, "下一首"); // from the last to the first
        assertPlaying(0);
        assertEquals(ShadowMediaPlayer.State.END, last.getState()); // the replaced player is released
        click(activity, "上一首"); // from the first to the last
        assertPlaying(2);

        // Another list takes the place of the one the menu shows.
        click(activity, "菜单");
        // Setting a one-item list on the adapter replaces the three rows, and the new name is also
        // shown without its extension.
        RecyclerView list = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.recyclerView);
        ((MusicAdapter) list.getAdapter()).setList(Arrays.asList(new Music("delta.mp3", paths.get(0), "", 600_000)));
        idle();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("delta", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvName)).getText().toString());
    }

    @Test
    public void theRingFollowsTheTicksAndTheNextTrackStartsAtTheEnd() throws Exception {
        tracks(2_000);
        MusicActivity activity = open();
        pick(activity, 0);

        // With one tick a second and a 2000 ms track, the ring reads 50 after the first tick; it
        // is sampled before the wait and on every pass because it may pass 50 between samples.
        boolean half = ring(activity) == 50;
        long end = System.currentTimeMillis() + 8_000;
        // The tick thread runs on the wall clock, so the loop waits up to 8 seconds of real time,
        // sleeping 100 ms and then idling one frame so that the UI updates posted by the ticks are
        // applied.
        while (!shows(activity, "bravo.mp3") && System.currentTimeMillis() < end) {
            Thread.sleep(100);
            idle();
            half |= ring(activity) == 50;
        }
        assertTrue("the ring showed 1 of 2 seconds", half);
        assertTrue(shows(activity, "bravo.mp3"));
        // After the switch the ring is back at 0 and the service plays track 1, bravo.mp3.
        assertEquals(0, ring(activity));
        assertPlaying(1);
    }

    @Test
    public void anEmptyFolderGivesTheNoMusicToastForPlayAndMenu() {
        // tracks() is not called, so the music folder holds no files.
        MusicActivity activity = open();
        click(activity, "播放/暂停");
        assertEquals(activity.getString(R.string.no_music_list), ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        click(activity, "菜单");
        assertEquals(activity.getString(R.string.no_music_list), ShadowToast.getTextOfLatestToast());
        // The menu shows the toast instead of a popup.
        assertNull(shadowOf(app).getLatestPopupWindow());
    }

    @Test
    public void reopeningTheScreenShowsThePlayingTrackAndPauseStopsIt() throws Exception {
        tracks(600_000);
        pick(open(), 0);
        // Taking down the first screen unbinds it, so one connection is recorded as unbound while
        // the service keeps its player.
        screens.remove(0).pause().stop().destroy();
        assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());

        MusicActivity again = open();
        // A new screen reads the service's state and shows alpha.mp3, and its play/pause button
        // pauses that same player.
        assertTrue(shows(again, "alpha.mp3"));
        click(again, "播放/暂停");
        assertEquals(ShadowMediaPlayer.State.PAUSED, player().getState());
    }
}
