/*
 * Lists devices in a RecyclerView, one card per DeviceEntity, showing a name, an icon, up to two
 * status lines and an indicator chosen by the device's numeric type. For stateful types the card
 * parses the device's JSON attributes with a shared Gson instance into a type-specific bean, and a
 * missing bean or field falls back to an off or default display. Tapping a card resolves a screen
 * class from the type through IntentRevertFactory and starts it with the device as an extra.
 * setList refills, in place, the list passed to the constructor and reports the removals and
 * insertions as item ranges.
 */
package cn.peldatra.mxpad.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import cn.peldatra.mxpad.R;
import cn.peldatra.mxpad.app.App;
import cn.peldatra.mxpad.base.BaseViewHolder;
import cn.peldatra.mxpad.constant.RedLineModeState;
import cn.peldatra.mxpad.constant.SwitchState;
import cn.peldatra.mxpad.databinding.MainDeviceItemLayoutBinding;
import cn.peldatra.mxpad.entity.DeviceEntity;
import cn.peldatra.mxpad.factory.AirConditionCmdFactory;
import cn.peldatra.mxpad.factory.IntentRevertFactory;
import cn.peldatra.mxpad.factory.RedLineRevertFactory;
import cn.peldatra.mxpad.factoryBean.AirConditionBean;
import cn.peldatra.mxpad.factoryBean.CountControlBean;
import cn.peldatra.mxpad.factoryBean.CurtainBean;
import cn.peldatra.mxpad.factoryBean.LampBean;
import cn.peldatra.mxpad.factoryBean.RedLineBean;
import cn.peldatra.mxpad.utils.CheckUtils;

import com.google.gson.Gson;

import java.util.List;

public class MainDeviceAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private Context mContext;
    /**
     * Shared with the caller: setList and append clear and refill this same object. getItemCount
     * tolerates null, but setList needs it non-null because it calls size and clear on it.
     */
    private List<DeviceEntity> mList;
    /**
     * One Gson instance reused for every bind, since onBindViewHolder parses attributes on each
     * call.
     */
    private final Gson gson;

    public MainDeviceAdapter(Context context, List<DeviceEntity> mList) {
        this.mContext = context;
        this.mList = mList;
        gson = new Gson();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MainDeviceItemLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.main_device_item_layout, parent, false);
        return new BaseViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        MainDeviceItemLayoutBinding binding = (MainDeviceItemLayoutBinding) holder.binding;
        DeviceEntity device = mList.get(position);
        binding.tvDeviceName.setText(CheckUtils.checkNull(device.getName()));
        // Positions are paired into three rows: 0-1, 2-3 and 4-5. Positions 6 and up share the
        // third row's background.
        switch (position) {
            case 0:
            case 1:
                binding.llLayout.setBackground(mContext.getResources().getDrawable(R.drawable.keyboard_enable_selector_3_1));
                break;

            case 2:
            case 3:
                binding.llLayout.setBackground(mContext.getResources().getDrawable(R.drawable.keyboard_enable_selector_3_2));
                break;
            case 4:
            case 5:
            default:
                binding.llLayout.setBackground(mContext.getResources().getDrawable(R.drawable.keyboard_enable_selector_3_3));
                break;
        }

        // Recycled holders keep the previous device's status lines, icon and indicator. Resetting
        // them here keeps branches that leave these views alone from showing stale values.
        binding.tvInfo1.setText("");
        binding.tvInfo2.setText("");
        binding.ivIcon.setImageDrawable(null);
        binding.ivLight.setVisibility(View.GONE);
        // Types not listed match no case and keep the reset values: empty status lines, no icon
        // and a hidden indicator.
        switch (device.getType()) {

            case 79:
                binding.ivIcon.setImageResource(R.drawable.icon_kongtiao);
                // Gson's fromJson returns null for a null or empty attributes string, which leads
                // to the OFF display below.
                AirConditionBean airConditionBean = gson.fromJson(device.getAttributes(), AirConditionBean.class);
                if (null == airConditionBean) {
                    binding.ivLight.setVisibility(View.GONE);
                    binding.tvInfo1.setText(SwitchState.OFF.getCode());
                    binding.tvInfo2.setText("");
                } else {
                    // AIF is read as a 7-character code: character 0 is power, where "1" gives the
                    // on display; character 1 is the mode passed to
                    // AirConditionCmdFactory.revertMode; characters 3 and 4 are the temperature
                    // shown with ℃. A missing code becomes the default 0101927, whose first
                    // character is 0, so the card shows OFF.
                    String aif = airConditionBean.getAIF();
                    if (TextUtils.isEmpty(CheckUtils.checkNull(aif))) {
                        aif = "0101927";
                    }
                    // Any other length shows OFF without indexing, so the substring calls never
                    // run past the end.
                    if (7 == aif.length()) {
                        // For example, the code 1101927 has power "1", so the indicator shows,
                        // substring(3, 5) gives "19" and the first line reads 19℃, while the mode
                        // character "1" goes through revertMode.
                        String airPower = aif.substring(0, 1);
                        if ("1".equals(airPower)) {
                            binding.ivLight.setVisibility(View.VISIBLE);
                            binding.tvInfo1.setText(aif.substring(3, 5) + "℃");
                            binding.tvInfo2.setText(AirConditionCmdFactory.revertMode(AirConditionCmdFactory.revertMode(aif.substring(1, 2))));
                        } else {
                            binding.ivLight.setVisibility(View.GONE);
                            binding.tvInfo1.setText(SwitchState.OFF.getCode());
                        }
                    } else {
                        binding.ivLight.setVisibility(View.GONE);
                        binding.tvInfo1.setText(SwitchState.OFF.getCode());
                    }
                }
                break;

            // These types, like the other key-count groups further down, show only a fixed label
            // and the switch icon; their attributes are not parsed.
            case 22:
            case 57:
                binding.tvInfo1.setText(mContext.getString(R.string.five_key));
                binding.ivIcon.setImageResource(R.drawable.icon_kaiguan);
                break;
            case 26:
                CountControlBean countControlBean = gson.fromJson(device.getAttributes(), CountControlBean.class);
                // With no bean the card shows ON. With a bean, only a SWI equal to ON's code shows
                // ON, and anything else, including null, shows OFF.
                if (null == countControlBean) {
                    binding.tvInfo1.setText(SwitchState.ON.getCode());
                } else {
                    String swi = countControlBean.getSWI();
                    if (SwitchState.ON.getCode().equals(swi)) {
                        binding.tvInfo1.setText(SwitchState.ON.getCode());
                    } else {
                        binding.tvInfo1.setText(SwitchState.OFF.getCode());
                    }
                }
                break;
            case 5:
            case 6:
            case 17: // shades
                binding.ivIcon.setImageResource(R.drawable.icon_chuanglian);
                CurtainBean curtainBean = gson.fromJson(device.getAttributes(), CurtainBean.class);
                if (null == curtainBean) {
                    binding.tvInfo1.setText("CLOSE");
                } else {
                    // WIN is shown as is; a null WIN leaves the line blank, because setText(null)
                    // shows empty text.
                    binding.tvInfo1.setText(curtainBean.getWIN());
                }
                break;
            case 75:
                // This VISIBLE is always overridden by one of the two branches below, which decide
                // the indicator.
                binding.ivLight.setVisibility(View.VISIBLE);
                LampBean lampBean2 = gson.fromJson(device.getAttributes(), LampBean.class);
                Log.i("lampBean2", String.valueOf(lampBean2));
                // A null bean yields a null SWI, which fails the equals check and takes the off
                // branch, so getLEV is called only on a non-null bean.
                String swi2 = lampBean2 == null ? null : lampBean2.getSWI();
                if (SwitchState.ON.getCode().equals(swi2)) {
                    binding.ivLight.setVisibility(View.VISIBLE);
                    // The first line is the LEV value passed through CheckUtils.checkNum with 0,
                    // followed by %.
                    binding.tvInfo1.setText(CheckUtils.checkNum(lampBean2.getLEV(), 0) + "%");
                    binding.ivIcon.setImageResource(R.drawable.icon_deng_2);
                } else {
                    binding.ivLight.setVisibility(View.GONE);
                    binding.tvInfo1.setText(SwitchState.OFF.getCode());
                    binding.ivIcon.setImageResource(R.drawable.icon_deng_1);
                }
                break;
            case 19:
            case 53:
            case 65:
            case 70:
                binding.tvInfo1.setText(mContext.getString(R.string.one_key));
                binding.ivIcon.setImageResource(R.drawable.icon_kaiguan);
                break;
            case 2:
            case 54:
            case 63:
            case 66:
            case 71:
                binding.tvInfo1.setText(mContext.getString(R.string.two_key));
                binding.ivIcon.setImageResource(R.drawable.icon_kaiguan);
                break;
            case 3:
            case 55:
            case 67:
            case 72:
                binding.tvInfo1.setText(mContext.getString(R.string.three_key));
                binding.ivIcon.setImageResource(R.drawable.icon_kaiguan);
                break;
            case 4:
            case 56:
            case 64:
            case 68:
            case 73:
                binding.tvInfo1.setText(mContext.getString(R.string.four_key));
                binding.ivIcon.setImageResource(R.drawable.icon_kaiguan);
                break;
            case 33:
            case 58:
            case 69:
            case 74:
                binding.tvInfo1.setText(mContext.getString(R.string.six_key));
                binding.ivIcon.setImageResource(R.drawable.icon_kaiguan);
                break;
            case 1:
            case 42:
            case 62:
            case 78:
                binding.ivLight.setVisibility(View.VISIBLE);
                // Same parsing and display as type 75 above, applied to these lamp types.
                LampBean lampBean = gson.fromJson(device.getAttributes(), LampBean.class);
                Log.i("lampBean", String.valueOf(lampBean));
                String swi = lampBean == null ? null : lampBean.getSWI();
                if (SwitchState.ON.getCode().equals(swi)) {
                    binding.ivLight.setVisibility(View.VISIBLE);
                    binding.tvInfo1.setText(CheckUtils.checkNum(lampBean.getLEV(), 0) + "%");
                    binding.ivIcon.setImageResource(R.drawable.icon_deng_2);
                } else {
                    binding.ivLight.setVisibility(View.GONE);
                    binding.tvInfo1.setText(SwitchState.OFF.getCode());
                    binding.ivIcon.setImageResource(R.drawable.icon_deng_1);
                }
                break;
            case 12:
                binding.ivIcon.setImageResource(R.drawable.icon_kongtiao);
                RedLineBean redLineBean = gson.fromJson(device.getAttributes(), RedLineBean.class);
                // SND drives this card: empty, 68 and 67 are handled as fixed states, and every
                // other value is parsed as a number for mode and temperature.
                String snd = redLineBean == null ? null : redLineBean.getSND();
                if (TextUtils.isEmpty(snd) || "68".equals(snd) || "67".equals(snd)) {
                    // 68 shows the indicator but sets no temperature, leaving the first line empty
                    // from the reset; empty and 67 show OFF.
                    if ("68".equals(snd)) {
                        binding.ivLight.setVisibility(View.VISIBLE);
                    } else {
                        binding.ivLight.setVisibility(View.GONE);
                        binding.tvInfo1.setText(SwitchState.OFF.getCode());
                    }
                    binding.tvInfo2.setText("");
                } else {
                    // Integer.parseInt throws NumberFormatException for a non-numeric SND, so
                    // values reaching here must be digits. Mode and temperature are both derived
                    // from the same number through RedLineRevertFactory.
                    RedLineModeState modeState = RedLineRevertFactory.revertMode(Integer.parseInt(snd));
                    int airTemp = RedLineRevertFactory.revertTemp(Integer.parseInt(snd));
                    binding.ivLight.setVisibility(View.VISIBLE);
                    binding.tvInfo1.setText(airTemp + "℃");
                    // Any mode other than COOL is labelled with the hot string.
                    if (RedLineModeState.COOL.getCode().equals(modeState.getCode())) {
                        binding.tvInfo2.setText(App.getContext().getString(R.string.cool));
                    } else {
                        binding.tvInfo2.setText(App.getContext().getString(R.string.hot));
                    }
                }
                break;
        }

        // The lambda captures this position's device, so rebinding the holder replaces it with the
        // new device. The activity is started from App.getContext rather than mContext, and
        // putExtra needs DeviceEntity to be Serializable or Parcelable.
        binding.llLayout.setOnClickListener(v -> {
            Class<?> clazz = IntentRevertFactory.getIntentClazz(device.getType());
            Intent intent = new Intent(App.getContext(), clazz);
            intent.putExtra("device", device);
            App.getContext().startActivity(intent);

        });

    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }


    /**
     * Clears the constructor's list in place, so the caller's list object is emptied too, and
     * reports the removed rows. It then refills through append.
     */
    public void setList(List<DeviceEntity> list) {
        // The count is taken before clearing, since size is 0 afterwards; removing first lets the
        // insert range start at 0.
        int count = mList.size();
        mList.clear();
        notifyItemRangeRemoved(0, count);
        // append clears again, which on the now-empty list reports a zero-length removal. A null
        // list leaves the adapter empty.
        append(list);
    }


    /**
     * Skips a null list entirely. It clears before adding, so passing the adapter's own list
     * object would empty it before addAll copies from it.
     */
    private void append(List<DeviceEntity> list) {
        if (list != null) {
            int count = mList.size();
            mList.clear();
            notifyItemRangeRemoved(0, count);

            mList.addAll(list);
            // The inserted count uses the incoming list's size, which equals mList's size after
            // addAll.
            notifyItemRangeInserted(0, list.size());
        }
    }
}
