/*
 * Lists nearby Wi-Fi networks in a RecyclerView once location permission is granted. On grant,
 * getWifiList drops repeated scan results and loadWifiList shows them. If Wi-Fi is off,
 * loadWifiList also switches it on and schedules a reload through mHandler 3 s later from a worker
 * thread. Back presses and the title back click are overridden to do nothing.
 */
package cn.peldatra.mxpad.ui.activity;

import android.Manifest;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.peldatra.mxpad.R;
import cn.peldatra.mxpad.adapter.WifiAdapter;
import cn.peldatra.mxpad.app.App;
import cn.peldatra.mxpad.base.BaseActivity;
import cn.peldatra.mxpad.databinding.ActivityWifiConnectBinding;
import cn.peldatra.mxpad.state.WifiViewModel;
import cn.peldatra.mxpad.utils.ToastUtils;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//wifi 列表
public class WifiConnectActivity extends BaseActivity {
    private ActivityWifiConnectBinding binding;
    private WifiViewModel viewModel;

    /**
     * Created during construction on the main thread, so it uses the main looper and handleMessage
     * runs on the UI thread even though the worker thread sends the message.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // The Wi-Fi retry ends with the screen.
            if (isDestroyed()) {
                return false;
            }
            List<ScanResult> listWifi = getWifiList();
            loadWifiList(listWifi);
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wifi_connect);
        viewModel = new ViewModelProvider(this).get(WifiViewModel.class);
        titleViewModel.title.set(getString(R.string.wifi_setting));
        viewModel.titleView.setValue(titleViewModel);
        binding.setVm(viewModel);

        initPermission();
        Log.i("wifiConnectActivity","activity被创建");
    }

    private void initPermission() {
        RxPermissions rxPermission = new RxPermissions(this);
        // Only a grant loads the list; a denial shows a toast and the list stays unset.
        rxPermission.request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(granted -> {
                    if (granted) {
                        loadWifiList(getWifiList());
                    } else {
                        ToastUtils.showShort(getString(R.string.no_permission));
                    }
                });
    }


    private void loadWifiList(List<ScanResult> listWifi) {
        WifiManager mWifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);


        // If Wi-Fi is off, switch it on and reload after 3 s through mHandler. The reload calls
        // this method again, so the retry repeats every 3 s while Wi-Fi stays off and the screen
        // exists.
        if (mWifiManager != null && !mWifiManager.isWifiEnabled()) {

            mWifiManager.setWifiEnabled(true);
            //等待wifi打开后重新加载列表
            new Thread(() -> {
                try {
                    Thread.sleep(3000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                mHandler.sendEmptyMessage(0);
            }).start();
        }

        // A null or empty list returns before any adapter is set, so whatever the list showed
        // before is left in place.
        if (listWifi==null||listWifi.size() == 0){
            return;
        }

        // A new adapter and layout manager are installed on each non-empty load, replacing the
        // previous ones.
        WifiAdapter adapter = new WifiAdapter(this, listWifi);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(App.getContext()));
        binding.recyclerView.setAdapter(adapter);

    }



    /**
     * 获取wifi列表
     *
     * @return 按SSID和加密方式去重后的wifi列表
     */
    public List<ScanResult> getWifiList() {
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Reads the results of the latest scan; no new scan is started here.
        List<ScanResult> dataList = wifiManager.getScanResults();

        List<ScanResult> listWifi = new ArrayList<>();
        if (dataList != null && dataList.size() > 0) {
            //按SSID和加密方式去重
            HashMap<String, Integer> seenNetworks = new HashMap<>();
            for (int i = 0; i < dataList.size(); i++) {
                ScanResult wifi = dataList.get(i);
                StringBuilder er = new StringBuilder();
                er.append("搜索的wifi-ssid:").append(wifi.SSID);

                Log.e("ConstantUtils.TAG", er.toString());

                // Results with an empty SSID are left out.
                if (!wifi.SSID.isEmpty()) {
                    String key = wifi.SSID + " " + wifi.capabilities;
                    if (!seenNetworks.containsKey(key)) {
                        seenNetworks.put(key, i);
                        listWifi.add(wifi);
                    }
                }
            }
        } else {
            Log.e("ConstantUtils.TAG", "没有搜索到wifi");
        }
        return listWifi;
    }


    @Override
    public void backClick() {
        //不能直接关闭
    }

    @Override
    public void onBackPressed() {
        //不能直接关闭
    }
}
