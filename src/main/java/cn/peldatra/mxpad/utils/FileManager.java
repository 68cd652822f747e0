package cn.peldatra.mxpad.utils;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.util.Log;

import cn.peldatra.mxpad.factoryBean.Music;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * The music on the pad: the audio files in the app's own music folder,
 * getExternalFilesDir(Environment.DIRECTORY_MUSIC), e.g.
 * /sdcard/Android/data/cn.peldatra.mxpad/files/Music. The app asks for no media permission, and
 * this folder needs none.
 */
public class FileManager {

    private static volatile FileManager instance;
    private static final String[] AUDIO_TYPES = {".mp3", ".m4a", ".aac", ".wav", ".ogg", ".flac"};

    private final Context context;

    private FileManager(Context context) {
        // The application context, so the singleton keeps no activity alive.
        this.context = context.getApplicationContext();
    }

    /**
     * The first call creates the instance; later contexts are ignored.
     */
    public static FileManager getInstance(Context context) {
        if (instance == null) {
            synchronized (FileManager.class) {
                if (instance == null) {
                    instance = new FileManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Scans the folder on every call, so files added since show up. Sorted by file name; an
     * absent folder gives an empty list. Artist and duration come from the file's tags, "" and 0
     * when it has none.
     */
    public List<Music> getMusics() {
        List<Music> musics = new ArrayList<>();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_MUSIC);
        File[] files = dir == null ? null : dir.listFiles(file -> file.isFile() && isAudio(file.getName()));
        if (files == null) {
            return musics;
        }
        Arrays.sort(files, (a, b) -> a.getName().compareToIgnoreCase(b.getName()));
        for (File file : files) {
            musics.add(readMusic(file));
        }
        return musics;
    }

    private static boolean isAudio(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        for (String type : AUDIO_TYPES) {
            if (lower.endsWith(type)) {
                return true;
            }
        }
        return false;
    }

    private static Music readMusic(File file) {
        String artist = "";
        long duration = 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
            artist = CheckUtils.checkNull(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST));
            duration = CheckUtils.checkNum(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION), 0);
        } catch (RuntimeException e) {
            Log.e("FileManager", "no tags in " + file, e);
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return new Music(file.getName(), file.getAbsolutePath(), artist, duration);
    }
}
