package cn.peldatra.mxpad.factoryBean;

/**
 * Posted by DownLoadApk when a download ends. success is true only when the whole file was
 * written to the install path.
 */
public class InstallApkEvent {
    private final boolean success;

    public InstallApkEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
