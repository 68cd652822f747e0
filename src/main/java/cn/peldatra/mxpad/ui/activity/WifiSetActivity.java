/*
 * Shows the connected network's name and IP address above a list of nearby Wi-Fi networks. The
 * list is built as on the connect screen: once location permission is granted, getWifiList drops
 * repeated scan results and loadWifiList shows them. If Wi-Fi is off, loadWifiList switches it on
 * and reloads through mHandler every 3 s while the screen exists. App's WIFI_SET flag is true from
 * onCreate until onDestroy. A back press records result 2 without closing; the title back click
 * records result 2 and finishes.
 */
package cn.peldatra.mxpad.ui.activity;

import android.Manifest;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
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
import cn.peldatra.mxpad.databinding.ActivityWifiSetBinding;
import cn.peldatra.mxpad.state.WifiViewModel;
import cn.peldatra.mxpad.utils.CheckUtils;
import cn.peldatra.mxpad.utils.ToastUtils;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//wifi 列表
public class WifiSetActivity extends BaseActivity {
    private ActivityWifiSetBinding binding;
    private WifiViewModel viewModel;

    /**
     * Built on the main thread, so its callback runs on the UI thread when the worker thread sends
     * the reload message.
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
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wifi_set);
        viewModel = new ViewModelProvider(this).get(WifiViewModel.class);
        titleViewModel.title.set(getString(R.string.wifi_setting));
        viewModel.titleView.setValue(titleViewModel);
        binding.setVm(viewModel);

        initPermission();
        // Stays true while this screen exists; onDestroy sets it back to false.
        App.getApp().WIFI_SET = true;

        // Connection info is read once at creation and is not refreshed when Wi-Fi comes on later.
        loadTopdata();
    }

    //获取连接的wifi数据
    private void loadTopdata() {
        WifiManager wifimanager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiinfo = wifimanager.getConnectionInfo();
        if (wifiinfo!=null){
            // getSSID returns the name in double quotes, which are stripped before the compare and
            // display; the "<unknown ssid>" case shows no_account and the IP label with no
            // address.
            if ("<unknown ssid>".equals(CheckUtils.checkNull(wifiinfo.getSSID()).replace("\"", ""))) {
                binding.tvWifiName.setText(getString(R.string.no_account));
                binding.tvWifiIp.setText("IP地址:");
            } else {
                binding.tvWifiName.setText(CheckUtils.checkNull(wifiinfo.getSSID()).replace("\"", ""));
                binding.tvWifiIp.setText("IP地址:"+int2ip(wifiinfo.getIpAddress()));
            }
        } else{
                binding.tvWifiName.setText(getString(R.string.no_account));
                binding.tvWifiIp.setText("IP地址:");
        }
      }

    public String int2ip(int i) {
        return (i & 0xFF) + "." + (i >> 8 & 0xFF) + "." + (i >> 16 & 0xFF) + "." + (i >> 24 & 0xFF);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        App.getApp().WIFI_SET = false;
    }

    private void initPermission() {
        RxPermissions rxPermission = new RxPermissions(this);
        // Only a grant loads the list; a denial shows a toast and no list is set.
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


        // If Wi-Fi is off, enable it and reload every 3 s through mHandler until it reports
        // enabled or the screen is destroyed.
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

        // A null or empty list returns before any adapter is set, leaving any earlier list in
        // place.
        if (listWifi == null || listWifi.size() == 0) {
            return;
        }

        // Each non-empty load installs a new adapter and layout manager.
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

                // Networks with an empty SSID are skipped.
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
    public void onBackPressed() {
        //不能直接关闭
        setResult(2);
    }

    @Override
    public void backClick() {
        // The result is set before finish so the caller receives 2.
        setResult(2);
        finish();
    }
}
