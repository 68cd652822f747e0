package cn.peldatra.mxpad.factoryBean;

/**
 * One local audio file as FileManager finds it. The name is the file name with its extension,
 * e.g. "song.mp3"; the duration is in milliseconds, 0 when the file does not say.
 */
public class Music {
    private final String name;
    private final String path;
    private final String artist;
    private final long duration;

    public Music(String name, String path, String artist, long duration) {
        this.name = name;
        this.path = path;
        this.artist = artist;
        this.duration = duration;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getArtist() {
        return artist;
    }

    public long getDuration() {
        return duration;
    }
}
