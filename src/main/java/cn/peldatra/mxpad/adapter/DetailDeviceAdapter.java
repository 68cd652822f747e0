/*
 * Shows one card per DeviceFactory in a RecyclerView, filling up to six fixed slots with that
 * factory's devices. onBindViewHolder hides all six slots, shows one per device, and calls
 * setDevice to fill it. setDevice picks the icon, light and info texts by device type, decoding
 * the device's JSON attributes with one shared Gson instance. Tapping a slot calls intentData,
 * which opens an activity picked by the device type. addData swaps the whole list and refreshes
 * every row.
 */
package cn.peldatra.mxpad.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import cn.peldatra.mxpad.R;
import cn.peldatra.mxpad.app.App;
import cn.peldatra.mxpad.base.BaseViewHolder;
import cn.peldatra.mxpad.constant.RedLineModeState;
import cn.peldatra.mxpad.constant.SwitchState;
import cn.peldatra.mxpad.databinding.DetailDeviceItemLayoutBinding;
import cn.peldatra.mxpad.entity.DeviceEntity;
import cn.peldatra.mxpad.factory.AirConditionCmdFactory;
import cn.peldatra.mxpad.factory.DeviceFactory;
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

public class DetailDeviceAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Used in setDevice to read the key-count strings; other labels are read through
     * App.getContext() instead.
     */
    private Context mContext;
    /**
     * Held by reference, not copied, so callers that change this list must still call addData or
     * notify the adapter themselves.
     */
    private List<DeviceFactory> mList;
    /**
     * Created once and reused for every bind rather than once per device.
     */
    private final Gson gson;

    /**
     * A null list is allowed here; getItemCount then reports zero rows.
     */
    public DetailDeviceAdapter(Context context, List<DeviceFactory> factoryList) {
        this.mContext = context;
        this.mList = factoryList;
        gson = new Gson();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToParent leaves attaching the row to RecyclerView.
        DetailDeviceItemLayoutBinding detailDeviceItemLayoutBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.detail_device_item_layout, parent, false);
        return new BaseViewHolder(detailDeviceItemLayoutBinding);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder, so its binding is always this layout's type
        // and the cast holds.
        DetailDeviceItemLayoutBinding binding = (DetailDeviceItemLayoutBinding) holder.binding;

        DeviceFactory deviceFactory = mList.get(position);

        // Holders are recycled, so all slots are hidden first; a holder that showed six devices
        // and is rebound to two would otherwise keep four stale slots visible.
        binding.llTopLeftLayout.setVisibility(View.GONE);
        binding.llTopRightLayout.setVisibility(View.GONE);
        binding.llCenterLeftLayout.setVisibility(View.GONE);
        binding.llCenterRightLayout.setVisibility(View.GONE);
        binding.llBottomLeftLayout.setVisibility(View.GONE);
        binding.llBottomRightLayout.setVisibility(View.GONE);

        // Device index n fills slot n, row by row and left before right; three devices fill top
        // left, top right and center left. Indexes 6 and up match no case and are not shown.
        List<DeviceEntity> deviceList = deviceFactory.getmArrayDeviceList();
        for (int i = 0; i < deviceList.size(); i++) {
            DeviceEntity deviceEntity = deviceList.get(i);
            switch (i) {
                case 0:
                    binding.llTopLeftLayout.setVisibility(View.VISIBLE);
                    binding.tvTopLeft.setText(deviceEntity.getName());
                    setDevice(binding, deviceEntity, 0);
                    break;
                case 1:
                    binding.llTopRightLayout.setVisibility(View.VISIBLE);
                    binding.tvTopRight.setText(deviceEntity.getName());
                    setDevice(binding, deviceEntity, 1);
                    break;
                case 2:
                    binding.llCenterLeftLayout.setVisibility(View.VISIBLE);
                    binding.tvCenterLeft.setText(deviceEntity.getName());
                    setDevice(binding, deviceEntity, 2);
                    break;
                case 3:
                    binding.llCenterRightLayout.setVisibility(View.VISIBLE);
                    binding.tvCenterRight.setText(deviceEntity.getName());
                    setDevice(binding, deviceEntity, 3);
                    break;
                case 4:
                    binding.llBottomLeftLayout.setVisibility(View.VISIBLE);
                    binding.tvBottomLeft.setText(deviceEntity.getName());
                    setDevice(binding, deviceEntity, 4);
                    break;
                case 5:
                    binding.llBottomRightLayout.setVisibility(View.VISIBLE);
                    binding.tvBottomRight.setText(deviceEntity.getName());
                    setDevice(binding, deviceEntity, 5);
                    break;
            }
        }

        // All six listeners are set on every bind. A slot left GONE takes no taps, so slot n is
        // only tapped when the list holds more than n devices.
        binding.llTopLeftLayout.setOnClickListener(v -> intentData(deviceList.get(0)));
        binding.llTopRightLayout.setOnClickListener(v -> intentData(deviceList.get(1)));
        binding.llCenterLeftLayout.setOnClickListener(v -> intentData(deviceList.get(2)));
        binding.llCenterRightLayout.setOnClickListener(v -> intentData(deviceList.get(3)));
        binding.llBottomLeftLayout.setOnClickListener(v -> intentData(deviceList.get(4)));
        binding.llBottomRightLayout.setOnClickListener(v -> intentData(deviceList.get(5)));

    }

    /**
     * Picks the four views of slot pos, clears them, then fills them from the device type and its
     * attributes. A type with no case keeps the cleared state.
     */
    private void setDevice(DetailDeviceItemLayoutBinding binding, DeviceEntity deviceEntity, int pos) {
        ImageView iv_light = null, iv_icon = null;
        TextView tv_info1 = null, tv_info2 = null;
        switch (pos) {
            case 0:
                iv_light = binding.ivTopLeftLight;
                iv_icon = binding.ivTopLeftIcon;
                tv_info1 = binding.tvTopLeftInfo1;
                tv_info2 = binding.tvTopLeftInfo2;
                break;
            case 1:
                iv_light = binding.ivTopRightLight;
                iv_icon = binding.ivTopRightIcon;
                tv_info1 = binding.tvTopRightInfo1;
                tv_info2 = binding.tvTopRightInfo2;
                break;
            case 2:
                iv_light = binding.ivCenterLeftLight;
                iv_icon = binding.ivCenterLeftIcon;
                tv_info1 = binding.tvCenterLeftInfo1;
                tv_info2 = binding.tvCenterLeftInfo2;
                break;
            case 3:
                iv_light = binding.ivCenterRightLight;
                iv_icon = binding.ivCenterRightIcon;
                tv_info1 = binding.tvCenterRightInfo1;
                tv_info2 = binding.tvCenterRightInfo2;
                break;
            case 4:
                iv_light = binding.ivBottomLeftLight;
                iv_icon = binding.ivBottomLeftIcon;
                tv_info1 = binding.tvBottomLeftInfo1;
                tv_info2 = binding.tvBottomLeftInfo2;
                break;
            case 5:
                iv_light = binding.ivBottomRightLight;
                iv_icon = binding.ivBottomRightIcon;
                tv_info1 = binding.tvBottomRightInfo1;
                tv_info2 = binding.tvBottomRightInfo2;
                break;

        }

        // All four views are assigned together in each case, so checking one covers a pos outside
        // 0 to 5; such a pos leaves the slot untouched.
        if (tv_info1 == null) {
            return;
        }

        int type = deviceEntity.getType();
        // Clear text and icon left over from a recycled holder. Types that set only tv_info1, or no
        // text or icon at all, would otherwise show an old device's values. Types not listed below
        // end with empty text, no icon and a hidden light.
        tv_info1.setText("");
        tv_info2.setText("");
        iv_icon.setImageDrawable(null);
        iv_light.setVisibility(View.GONE);
        switch (type) {
            // Switch panels: each group of type codes only sets the key-count label matching its
            // case and the shared switch icon; the light stays hidden.
            case 65:
            case 70:
                tv_info1.setText(mContext.getString(R.string.one_key));
                iv_icon.setImageResource(R.drawable.icon_kaiguan);
                break;
            case 63:
            case 66:
            case 71:
                tv_info1.setText(mContext.getString(R.string.two_key));
                iv_icon.setImageResource(R.drawable.icon_kaiguan);
                break;
            case 67:
            case 72:
                tv_info1.setText(mContext.getString(R.string.three_key));
                iv_icon.setImageResource(R.drawable.icon_kaiguan);
                break;
            case 68:
            case 64:
            case 73:
                tv_info1.setText(mContext.getString(R.string.four_key));
                iv_icon.setImageResource(R.drawable.icon_kaiguan);
                break;
            // Lamps: the branch below decides the light's final visibility, so the VISIBLE set
            // just before it is always overridden.
            case 1:
            case 62:
            case 78:
            case 42:
                iv_light.setVisibility(View.VISIBLE);
                LampBean lampBean = gson.fromJson(deviceEntity.getAttributes(), LampBean.class);
                Log.i("lampBean", String.valueOf(lampBean));
                // Null attributes parse to a null bean, so enable is null. Calling equals on the
                // ON code keeps that false rather than throwing, and it falls to the off branch.
                String enable = lampBean == null ? null : lampBean.getSWI();
                if (SwitchState.ON.getCode().equals(enable)) {
                    iv_light.setVisibility(View.VISIBLE);
                    // The level goes through CheckUtils.checkNum with 0 as its fallback argument,
                    // and a percent sign is appended.
                    tv_info1.setText(CheckUtils.checkNum(lampBean.getLEV(), 0) + "%");
                    iv_icon.setImageResource(R.drawable.icon_deng_2);
                } else {
                    iv_light.setVisibility(View.GONE);
                    // The OFF state code itself is the text shown, not a localized string.
                    tv_info1.setText(SwitchState.OFF.getCode());
                    iv_icon.setImageResource(R.drawable.icon_deng_1);
                }
                break;
            case 69:
            case 74:
                tv_info1.setText(mContext.getString(R.string.six_key));
                iv_icon.setImageResource(R.drawable.icon_kaiguan);
                break;
            case 53:
                tv_info1.setText(mContext.getString(R.string.one_key));
                iv_icon.setImageResource(R.drawable.icon_kaiguan);
                break;
            // Same display as the lamp types above, logged under its own tag.
            case 75:
                iv_light.setVisibility(View.VISIBLE);
                LampBean lampBean2 = gson.fromJson(deviceEntity.getAttributes(), LampBean.class);
                Log.i("lampBean2", String.valueOf(lampBean2));
                String swi = lampBean2 == null ? null : lampBean2.getSWI();
                if (SwitchState.ON.getCode().equals(swi)) {
                    iv_light.setVisibility(View.VISIBLE);
                    tv_info1.setText(CheckUtils.checkNum(lampBean2.getLEV(), 0) + "%");
                    iv_icon.setImageResource(R.drawable.icon_deng_2);
                } else {
                    iv_light.setVisibility(View.GONE);
                    tv_info1.setText(SwitchState.OFF.getCode());
                    iv_icon.setImageResource(R.drawable.icon_deng_1);
                }
                break;
            case 54:
                tv_info1.setText(mContext.getString(R.string.two_key));
                iv_icon.setImageResource(R.drawable.icon_kaiguan);
                break;
            case 55:
                tv_info1.setText(mContext.getString(R.string.three_key));
                iv_icon.setImageResource(R.drawable.icon_kaiguan);
                break;
            case 56:
                tv_info1.setText(mContext.getString(R.string.four_key));
                iv_icon.setImageResource(R.drawable.icon_kaiguan);
                break;
            case 57:
                tv_info1.setText(mContext.getString(R.string.five_key));
                iv_icon.setImageResource(R.drawable.icon_kaiguan);
                break;
            case 58:
                tv_info1.setText(mContext.getString(R.string.six_key));
                iv_icon.setImageResource(R.drawable.icon_kaiguan);
                break;
            case 2:
                tv_info1.setText(mContext.getString(R.string.two_key));
                iv_icon.setImageResource(R.drawable.icon_kaiguan);
                break;
            case 3:
                tv_info1.setText(mContext.getString(R.string.three_key));
                iv_icon.setImageResource(R.drawable.icon_kaiguan);
                break;
            case 4:
                tv_info1.setText(mContext.getString(R.string.four_key));
                iv_icon.setImageResource(R.drawable.icon_kaiguan);
                break;

            // Reads SND from the attributes. When SND is empty, "68" or "67", the slot shows no
            // temperature or mode. With "68" the light shows and tv_info1 keeps the empty text set
            // above. The other two cases hide the light and show the OFF code.
            case 12: {
                iv_icon.setImageResource(R.drawable.icon_kongtiao);
                RedLineBean redLineBean = gson.fromJson(deviceEntity.getAttributes(), RedLineBean.class);
                String snd = redLineBean == null ? null : redLineBean.getSND();
                if (TextUtils.isEmpty(snd) || "68".equals(snd) || "67".equals(snd)) {
                    if ("68".equals(snd)) {
                        iv_light.setVisibility(View.VISIBLE);
                    } else {
                        iv_light.setVisibility(View.GONE);
                        tv_info1.setText(SwitchState.OFF.getCode());
                    }
                    tv_info2.setText("");
                } else {
                    // Any other SND must be a decimal integer, since Integer.parseInt throws on
                    // anything else. The same number yields both the mode and the temperature.
                    RedLineModeState mode = RedLineRevertFactory.revertMode(Integer.parseInt(snd));
                    int temp = RedLineRevertFactory.revertTemp(Integer.parseInt(snd));
                    iv_light.setVisibility(View.VISIBLE);
                    tv_info1.setText(temp + "\u2103");
                    // Only a mode matching COOL's code gets the cool label; every other mode is
                    // labeled hot.
                    if (RedLineModeState.COOL.getCode().equals(mode.getCode())) {
                        tv_info2.setText(App.getContext().getString(R.string.cool));
                    } else {
                        tv_info2.setText(App.getContext().getString(R.string.hot));
                    }
                }
            }
            break;
            case 19:
                tv_info1.setText(mContext.getString(R.string.one_key));
                iv_icon.setImageResource(R.drawable.icon_kaiguan);
                break;
            case 33:
                tv_info1.setText(mContext.getString(R.string.six_key));
                iv_icon.setImageResource(R.drawable.icon_kaiguan);
                break;
            case 22:
                tv_info1.setText(mContext.getString(R.string.five_key));
                iv_icon.setImageResource(R.drawable.icon_kaiguan);
                break;
            // Reads AIF as a seven-character code. Character 0 is the on flag, character 1 the
            // mode code, and characters 3 and 4 the temperature. A code of any other length shows
            // as off.
            case 79: {
                iv_icon.setImageResource(R.drawable.icon_kongtiao);
                AirConditionBean airConditionBean = gson.fromJson(deviceEntity.getAttributes(), AirConditionBean.class);
                if (airConditionBean == null) {
                    iv_light.setVisibility(View.GONE);
                    tv_info1.setText(SwitchState.OFF.getCode());
                    tv_info2.setText("");
                } else {
                    String aif = airConditionBean.getAIF();
                    if (TextUtils.isEmpty(CheckUtils.checkNull(aif))) {
                        // An empty or null AIF falls back to "0101927". Its first character is
                        // "0", so it takes the off branch and shows the OFF code.
                        aif = "0101927";
                    }
                    if (aif.length() == 7) {
                        String swit = aif.substring(0, 1);
                        if ("1".equals(swit)) {
                            // For "1101927": the flag is "1", the mode code is "1", and
                            // substring(3, 5) is "19", so tv_info1 reads 19℃.
                            String temp = aif.substring(3, 5);
                            String mode_code = aif.substring(1, 2);
                            // The code gives the mode state, and the state its label.
                            String mode = AirConditionCmdFactory.revertMode(AirConditionCmdFactory.revertMode(mode_code));
                            iv_light.setVisibility(View.VISIBLE);
                            tv_info1.setText(temp + "\u2103");
                            tv_info2.setText(mode);
                        } else {
                            // Off paths leave tv_info2 with the empty text set before the switch.
                            iv_light.setVisibility(View.GONE);
                            tv_info1.setText(SwitchState.OFF.getCode());
                        }
                    } else {
                        iv_light.setVisibility(View.GONE);
                        tv_info1.setText(SwitchState.OFF.getCode());
                    }

                }
            }
            break;
            // Curtains show the WIN value as text. Attributes that parse to null show "CLOSE".
            case 17:
            case 5:
            case 6: {
                iv_icon.setImageResource(R.drawable.icon_chuanglian);
                CurtainBean curtainBean = gson.fromJson(deviceEntity.getAttributes(), CurtainBean.class);
                if (curtainBean == null) {
                    tv_info1.setText("CLOSE");
                } else {
                    tv_info1.setText(curtainBean.getWIN());
                }
            }
            break;
            // No icon is set for this type, so the icon stays cleared. A null bean shows the ON
            // code. With a parsed bean, only an SWI equal to the ON code shows ON, and any other
            // value, null included, shows OFF.
            case 26: {
                CountControlBean bean = gson.fromJson(deviceEntity.getAttributes(), CountControlBean.class);
                if (bean == null) {
                    tv_info1.setText(SwitchState.ON.getCode());
                } else {
                    String swi1 = bean.getSWI();
                    if (SwitchState.ON.getCode().equals(swi1)) {
                        tv_info1.setText(SwitchState.ON.getCode());
                    } else {
                        tv_info1.setText(SwitchState.OFF.getCode());
                    }
                }
            }
            break;
        }
    }

    /**
     * The target activity is chosen by device type, and the entity travels under the "device"
     * extra. App.getContext() starts it: on a tap, the activity in front, which shows this list.
     */
    private void intentData(DeviceEntity deviceEntity) {
        // The class comes only from the device type; getIntentClazz decides every target activity.
        Class aClass = IntentRevertFactory.getIntentClazz(deviceEntity.getType());
        Intent intent = new Intent(App.getContext(), aClass);
        // The putExtra call compiles only because DeviceEntity is Parcelable or Serializable. The
        // receiving activity must read it back under the key "device".
        intent.putExtra("device", deviceEntity);
        App.getContext().startActivity(intent);
    }

    @Override
    public int getItemCount() {
        // Guards the null list the constructor or addData may store.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Replaces the list reference with no merging. notifyDataSetChanged rebinds every visible row,
     * which is why onBindViewHolder resets all slots on each bind.
     */
    public void addData(List<DeviceFactory> factoryList) {
        this.mList = factoryList;
        notifyDataSetChanged();
    }
}
