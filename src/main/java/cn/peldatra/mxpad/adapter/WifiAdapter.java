/*
 * Lists Wi-Fi scan results by SSID, shows a lock icon when the capabilities string contains "WPA",
 * and opens a CustomDialog to join that network when a row is clicked. For WPA networks the dialog
 * asks for a password and rejects empty input or input shorter than eight characters with a toast.
 * Other networks get a confirm dialog and an empty password. On confirm it clears App's
 * isNetConnection flag, adds a configuration built by WifiConfigUtils, and asks WifiManager to
 * enable that network and reconnect.
 */
package cn.peldatra.mxpad.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import cn.peldatra.mxpad.R;
import cn.peldatra.mxpad.app.App;
import cn.peldatra.mxpad.base.BaseViewHolder;
import cn.peldatra.mxpad.databinding.WifiItemLayoutBinding;
import cn.peldatra.mxpad.listener.OnDialogClickListener;
import cn.peldatra.mxpad.utils.CheckUtils;
import cn.peldatra.mxpad.utils.WifiConfigUtils;
import cn.peldatra.mxpad.widget.CustomDialog;

import java.util.List;

public class WifiAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    Context mContext;
    private List<ScanResult> mList;
    /**
     * Taken from the application context once per adapter, and shared by every dialog this adapter
     * opens.
     */
    final WifiManager mWifiManager;

    public WifiAdapter(Context context, List<ScanResult> list) {
        mContext = context;
        mList = list;
        mWifiManager = (WifiManager) App.getApp().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        WifiItemLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.wifi_item_layout, parent, false);
        return new BaseViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        WifiItemLayoutBinding binding = (WifiItemLayoutBinding) holder.binding;
        ScanResult scanResult = mList.get(position);
        // Quotes are stripped only for display. The raw SSID is what goes to WifiConfigUtils.
        binding.tvWifiName.setText(CheckUtils.checkNull(scanResult.SSID).replace("\"", ""));

        Log.i("wifiInfo", scanResult.capabilities + " " + scanResult.level + "  " + scanResult.SSID);

        // Any capabilities string without "WPA", including an empty one, hides the lock. The same
        // test sends such rows to the password-free dialog below.
        if (TextUtils.isEmpty(scanResult.capabilities) || !scanResult.capabilities.contains("WPA")) {
            binding.ivLock.setVisibility(View.GONE);
        } else {
            binding.ivLock.setVisibility(View.VISIBLE);
        }

        // Hides the divider on the last row, for example position 4 of 5. Both branches set it
        // because holders are reused.
        if (mList.size() == position + 1) {
            binding.line.setVisibility(View.GONE);
        } else {
            binding.line.setVisibility(View.VISIBLE);
        }


        binding.llLayout.setOnClickListener(view -> {

            if (!TextUtils.isEmpty(scanResult.capabilities) && scanResult.capabilities.contains("WPA")) {
                new CustomDialog(mContext, CheckUtils.checkNull(scanResult.SSID).replace("\"", ""), new OnDialogClickListener() {

                    @Override
                    public void onPositiveClick(DialogInterface dialog, String edit) {
                        // Returning before dismiss keeps the dialog open so the user can retype.
                        // For example, a 7-character password shows the password_need_eight toast.
                        if (TextUtils.isEmpty(edit)) {
                            Toast.makeText(App.getContext(), mContext.getString(R.string.no_password), Toast.LENGTH_SHORT).show();
                            return;
                        } else if (edit.length() < 8) {
                            Toast.makeText(App.getContext(), mContext.getString(R.string.password_need_eight), Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // The app-wide flag is cleared before the new connection attempt starts.
                        App.getApp().isNetConnection = false;

                        int netId = mWifiManager.addNetwork(WifiConfigUtils.createWifiConfig(scanResult.SSID, edit, scanResult.capabilities, mWifiManager));
                        // enableNetwork and reconnect run inside the log string, evaluated left to
                        // right, so this line both connects and logs. Removing it would drop both
                        // connect calls.
                        Log.e("wifiAdapter", mWifiManager.enableNetwork(netId, true) + "  reconnect: " + mWifiManager.reconnect());

                        dialog.dismiss();
                    }

                    @Override
                    public void onNegativeClick(DialogInterface dialog) {
                        dialog.dismiss();
                    }
                }, false);
            } else { //没密码
                new CustomDialog(mContext, "确认连接" + CheckUtils.checkNull(scanResult.SSID).replace("\"", ""), new OnDialogClickListener() {

                    @Override
                    public void onPositiveClick(DialogInterface dialog, String edit) {

                        App.getApp().isNetConnection = false;

                        // Open networks pass an empty password along with the raw SSID and
                        // capabilities.
                        int netId = mWifiManager.addNetwork(WifiConfigUtils.createWifiConfig(scanResult.SSID, "", scanResult.capabilities, mWifiManager));
                        // As in the password branch, the enable and reconnect calls run inside
                        // this log statement.
                        Log.e("wifiAdapter", mWifiManager.enableNetwork(netId, true) + "  reconnect: " + mWifiManager.reconnect());

                        dialog.dismiss();
                    }

                    @Override
                    public void onNegativeClick(DialogInterface dialog) {
                        dialog.dismiss();
                    }
                });
            }


        });

    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Empties the held scan list and reports the rows removed, then append copies in the new
     * results. A null argument leaves no rows, and the caller's original list object is changed in
     * place.
     */
    public void setList(List<ScanResult> list) {
        int former = mList.size();
        mList.clear();
        notifyItemRangeRemoved(0, former);
        append(list);
    }

    /**
     * Called from setList, the list is already empty, so the removal notice here covers zero rows
     * before the new results are reported as inserted from position 0.
     */
    private void append(List<ScanResult> list) {
        if (list != null) {
            int former = mList.size();
            mList.clear();
            notifyItemRangeRemoved(0, former);
            mList.addAll(list);
            notifyItemRangeInserted(0, list.size());
        }
    }


}
