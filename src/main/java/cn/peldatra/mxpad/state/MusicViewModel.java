/*
 * Title bar state and the current song name for a music screen. The name starts as the app's
 * no-song string resource, which is read at construction.
 */
package cn.peldatra.mxpad.state;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cn.peldatra.mxpad.R;
import cn.peldatra.mxpad.app.App;

public class MusicViewModel extends ViewModel {
    public final MutableLiveData<TitleViewModel> titleView = new MutableLiveData<>();

    // 当前播放歌曲名称
    public final MutableLiveData<String> musicStr =
            new MutableLiveData<>(App.getApp().getString(R.string.no_song));
}
