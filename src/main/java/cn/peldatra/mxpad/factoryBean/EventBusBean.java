package cn.peldatra.mxpad.factoryBean;

/**
 * The playback tick MusicService posts once a second: the percentage of the current track played
 * and that track. progress is public because MusicActivity reads the field directly.
 */
public class EventBusBean {
    public int progress;
    private Music music;

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public Music getMusic() {
        return music;
    }

    public void setMusic(Music music) {
        this.music = music;
    }
}
