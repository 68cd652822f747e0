/*
 * Lets the user switch an air conditioner and set its mode, fan speed and temperature from a
 * circular dial and two bottom popups. loadData parses the device's attributes JSON into an
 * AirConditionBean, and initState decodes that bean's seven-character AIF onto the dial and the
 * mode and speed fields. A popup pick, the end of a dial drag and the on/off toggle each build a
 * command with AirConditionCmdFactory.controlSwi and send it through the request view model. On
 * success the response observer rebuilds and caches the AIF from the current controls; on failure
 * it restores the last stored AIF.
 */
package cn.peldatra.mxpad.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import cn.peldatra.mxpad.BR;
import cn.peldatra.mxpad.R;
import cn.peldatra.mxpad.base.BaseActivity;
import cn.peldatra.mxpad.constant.AirConditionModeState;
import cn.peldatra.mxpad.constant.AirConditionSpeedState;
import cn.peldatra.mxpad.constant.AirConditionState;
import cn.peldatra.mxpad.constant.cache.DeviceInfoCache;
import cn.peldatra.mxpad.databinding.ActivityAirConditionIpBinding;
import cn.peldatra.mxpad.factory.AirConditionCmdFactory;
import cn.peldatra.mxpad.factory.GsonFactory;
import cn.peldatra.mxpad.factoryBean.AirConditionBean;
import cn.peldatra.mxpad.requestModel.HomeFragmentRequestViewModel;
import cn.peldatra.mxpad.state.AirConditionViewModel;
import cn.peldatra.mxpad.utils.CheckUtils;
import cn.peldatra.mxpad.utils.TempUtils;
import cn.peldatra.mxpad.widget.CirqueProgressControlAirView;
import cn.peldatra.mxpad.widget.SpeedChooseWindow;
import cn.peldatra.mxpad.widget.StateChooseWindow;

import com.sollanor.module_base.utils.ToastUtils;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;

public class AirConditionIpActivity extends BaseActivity
        implements SpeedChooseWindow.onItemClickListener, StateChooseWindow.onItemClickListener,
        CirqueProgressControlAirView.OnCirqueProgressChangeListener {
    /**
     * Mode and speed start as revertMode and revertSpeed read a missing value, until initState sets
     * them from the stored AIF or a popup choice does: a device with no or a bad AIF still switches.
     */
    private AirConditionViewModel viewModel;
    // 当前空调模式
    private AirConditionModeState airConditionModeState = AirConditionModeState.COOL;
    // 当前空调风速
    private AirConditionSpeedState airConditionSpeedState = AirConditionSpeedState.LOW;
    private ActivityAirConditionIpBinding binding;
    private HomeFragmentRequestViewModel requestViewModel;
    private SpeedChooseWindow speedChooseWindow;
    private StateChooseWindow stateChooseWindow;
    /**
     * Created in onCreate and passed with every cmdDevice call.
     */
    private LifecycleProvider lifecycleProvider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_air_condition_ip);
        // loadAnimation takes the request view model, so that view model is fetched first.
        requestViewModel =  new ViewModelProvider(this).get(HomeFragmentRequestViewModel.class);
        loadAnimation(requestViewModel);
        viewModel = new ViewModelProvider(this).get(AirConditionViewModel.class);
        titleViewModel.showMenu.set(false);
        // Without a device record the title falls back to a string resource, and no command is
        // ever sent, because each send path checks deviceEntity.
        if(deviceEntity == null){
            titleViewModel.title.set(getString(R.string.red_line));
        }else {
            titleViewModel.title.set(deviceEntity.getName());
        }
        viewModel.titleView.setValue(titleViewModel);
        binding.setVariable(BR.click, new ClickProxy());
        binding.setVm(viewModel);
        binding.cirView.setOnTextFinishListener(this);
        lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);
        // loadData runs before loadObserver, so initState has already set mode and speed when the
        // observers attach. LiveData hands an observer the latest value once the activity is
        // started, so the icons still update.
        loadData();
        loadObserver();
    }

    private void loadObserver() {
        // 单路设置接口
        requestViewModel.getDeviceCmdResponseData().observe(this,responseEntity -> {
           if(responseEntity == null){
               return;
           }
           String code  = responseEntity.getCode();
           // The code is a string. A null or unexpected code falls through to the unknown-error
           // toast, because equals is called on the literals.
           if("false".equals(code)){
              ToastUtils.showShort(responseEntity.getMsg());
              // updateDeviceInfo runs only on success, so the stored bean still holds the state
              // from before this failed command, and initState puts the dial, mode and speed back
              // to it.
              initState();
           }else if("true".equals(code)){
               // 存储设备状况
               updateDeviceInfo();
           }else {
              ToastUtils.showShort(getString(R.string.unknown_error));
           }
        });
        viewModel.mode.observe(this, value -> {
           // Empty or unset codes are skipped. A code that matches none of the four modes leaves
           // the current icon in place.
           if(TextUtils.isEmpty(value)){
               return;
           }
           if(AirConditionModeState.COOL.getCode().equals(value)){
               binding.ivMode.setImageResource(R.drawable.icon_zhilen_n);
           }else if(AirConditionModeState.HOT.getCode().equals(value)){
               binding.ivMode.setImageResource(R.drawable.icon_zhire_n);
           }else if(AirConditionModeState.DHU.getCode().equals(value)){
               binding.ivMode.setImageResource(R.drawable.chushi_n);
           }else if(AirConditionModeState.AIR.getCode().equals(value)){
               binding.ivMode.setImageResource(R.drawable.songfeng_n);
           }
        });
        viewModel.speed.observe(this, value -> {
            // Same rule as for mode: only the four known speed codes change the icon.
            if(TextUtils.isEmpty(value)){
                return;
            }
            if(AirConditionSpeedState.HIGH.getCode().equals(value)){
                binding.ivSpeed.setImageResource(R.drawable.icon_feng_3);
            }else if(AirConditionSpeedState.MID.getCode().equals(value)){
                binding.ivSpeed.setImageResource(R.drawable.icon_feng_2);
            }else if(AirConditionSpeedState.LOW.getCode().equals(value)){
                binding.ivSpeed.setImageResource(R.drawable.icon_feng_1);
            }else if(AirConditionSpeedState.AUTO.getCode().equals(value)){
                binding.ivSpeed.setImageResource(R.drawable.icon_feng_a);
            }
        });
    }

    private void loadData() {
        speedChooseWindow = new SpeedChooseWindow(this,true);
        speedChooseWindow.setOnItemClickListener(this);
        stateChooseWindow = new StateChooseWindow(this,true);
        stateChooseWindow.setOnItemClickListener(this);
        // With no device record or with empty attributes the bean stays null, so initState returns
        // at once and the mode and speed fields keep their COOL and LOW defaults.
        if(deviceEntity!=null){
            String attributes = deviceEntity.getAttributes();
            if(!TextUtils.isEmpty(attributes)){
                AirConditionBean airConditionBean = GsonFactory.getInstance().fromJson(attributes,AirConditionBean.class);
                viewModel.airConditionBean.setValue(airConditionBean);
            }
        }
        initState();
    }

    private void initState(){
        AirConditionBean airConditionBean = viewModel.airConditionBean.getValue();
        if(airConditionBean == null){
            return;
        }
        // Layout read here: char 0 is the switch flag, and only "1" means on; char 1 is the mode
        // param; char 2 is the speed param; chars 3–4 are a two-digit temperature; chars 5–6 are
        // not read.
        String aif = airConditionBean.getAIF();
        // AIF:状态+模式+风速+温度，为空时默认为0101927
        if(TextUtils.isEmpty(CheckUtils.checkNull(aif))){
            aif = "0101927";
        }
        // At any other length the method shows an error and leaves the dial and every field
        // untouched.
        if(aif.length() != 7){
            ToastUtils.showShort(getString(R.string.back_error));
            return;
        }
        if("1".equals(aif.substring(0,1))){
            binding.cirView.setState(true);
        }else {
            binding.cirView.setState(false);
        }
        airConditionModeState = AirConditionCmdFactory.revertMode(aif.substring(1,2));
        airConditionSpeedState = AirConditionCmdFactory.revertSpeed(aif.substring(2,3));
        // The two characters pass through checkNum with 19 as its fallback, and anything lower is
        // raised to 19; there is no upper limit. With the default AIF the digits are "19", so 19
        // goes on to the dial.
        int temp = CheckUtils.checkNum(aif.substring(3,5),19);
        if(temp <19){
            temp = 19;
        }
        binding.cirView.setProgress(TempUtils.tempAirData(String.valueOf(temp)));
        // Setting mode and speed last triggers the observers that swap the icons.
        viewModel.mode.setValue(airConditionModeState.getCode());
        viewModel.speed.setValue(airConditionSpeedState.getCode());
    }

    /**
     * Rebuilds the AIF in the layout initState reads and stores it in the view model, the device
     * record and the cache. The result has seven characters only when the mode and speed params
     * are one character each and the temperature has two digits, e.g. "1" + mode + speed + "24" +
     * "00".
     */
    private void updateDeviceInfo() {
        // 存储设备状况
        // 当前开关状态
        boolean open = binding.cirView.getCurrentState();
        // 当前温度进度
        int degrees = binding.cirView.getTemperature();
        // 当前按钮状态
        String state =  open?"1":"0";
        // 当前空调模式
        String mode = airConditionModeState.getParam();
        // 当前空调风速
        String speed = airConditionSpeedState.getParam();
        // 当前空调温度
        String temperature = String.valueOf(degrees);
        // 最终控制指令AIF状态+模式+风速+温度+"00"
        String aif = state+mode+speed+temperature+"00";
        // A fresh bean replaces the old one, so its other three fields become empty strings
        // instead of carrying over the parsed values.
        AirConditionBean airConditionBean = new AirConditionBean("","","",aif);
        viewModel.airConditionBean.setValue(airConditionBean);
        // deviceEntity is not checked here: this runs only after a successful response, and the
        // activity sends commands only when deviceEntity is non-null.
        deviceEntity.setAttributes(GsonFactory.getInstance().toJson(airConditionBean));
        // 存储设备属性
        DeviceInfoCache.updateCache(deviceEntity);
    }

    @Override
    public void onClick(int state,int type) {
        // Either popup may have fired, so both are dismissed, and the window alpha is reset to
        // fully opaque.
        if (speedChooseWindow != null) {
            speedChooseWindow.dismiss();
        }
        if (stateChooseWindow != null) {
            stateChooseWindow.dismiss();
        }

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 1f;
        getWindow().setAttributes(lp);
        // type 1 is a speed pick and any other type is a mode pick. A state outside 1–4 keeps the
        // previous value but still sends a command.
        if(type == 1){
            // 速度
            if (state == 1) {
                airConditionSpeedState = AirConditionSpeedState.LOW;
            } else if (state == 2) {
                airConditionSpeedState = AirConditionSpeedState.MID;
            } else if (state == 3) {
                airConditionSpeedState = AirConditionSpeedState.HIGH;
            } else if (state == 4) {
                airConditionSpeedState = AirConditionSpeedState.AUTO;
            }
            viewModel.speed.setValue(airConditionSpeedState.getCode());
        }else {
            // 模式
            if (state == 1) {
                airConditionModeState = AirConditionModeState.COOL;
            } else if (state == 2) {
                airConditionModeState = AirConditionModeState.HOT;
            } else if (state == 3) {
                airConditionModeState = AirConditionModeState.DHU;
            } else if (state == 4) {
                airConditionModeState = AirConditionModeState.AIR;
            }
            viewModel.mode.setValue(airConditionModeState.getCode());
        }
        // This always sends ON; the popups open only while the dial is on, so a pick never
        // switches the unit off.
        String cmd = AirConditionCmdFactory.controlSwi(
                AirConditionState.ON,airConditionSpeedState,airConditionModeState,
                binding.cirView.getTemperature());
        // Without a device record the icon changes on screen, but no command goes out.
        if(deviceEntity == null){
            return;
        }
        requestViewModel.cmdDevice(lifecycleProvider, cmd, String.valueOf(deviceEntity.getId()),deviceEntity);
    }

    /**
     * Sends only when a drag ends, and reads the dial's temperature instead of the progress
     * argument. onChange is empty, so nothing is sent mid-drag.
     */
    @Override
    public void onChangeEnd(int min, int max, int progress) {
        String cmd = AirConditionCmdFactory.controlSwi(
                AirConditionState.ON,airConditionSpeedState,airConditionModeState,
                binding.cirView.getTemperature());
        if(deviceEntity == null){
            return;
        }
        requestViewModel.cmdDevice(lifecycleProvider, cmd, String.valueOf(deviceEntity.getId()),deviceEntity);
    }

    @Override
    public void onChange(int min, int max, int progress) {

    }

    /**
     * The two branches differ only in the switch argument; mode, speed and temperature are sent as
     * they currently stand.
     */
    @Override
    public void onChangeState(boolean status) {
        String cmd;
        if(status){
            cmd = AirConditionCmdFactory.controlSwi(
                    AirConditionState.ON,airConditionSpeedState,airConditionModeState,
                    binding.cirView.getTemperature());
        }else {
            cmd = AirConditionCmdFactory.controlSwi(
                    AirConditionState.OFF, airConditionSpeedState, airConditionModeState,
                    binding.cirView.getTemperature());
        }
        if(deviceEntity == null){
            return;
        }
        requestViewModel.cmdDevice(lifecycleProvider, cmd, String.valueOf(deviceEntity.getId()),deviceEntity);
    }

    @Override
    public void cancel() {

    }

    // 点击事件
    public class ClickProxy{

        /**
         * Bound to the layout as its click variable. Both actions refuse with a toast while the
         * dial is off, so mode and speed can only be changed while the unit is running.
         */
        public void mode(){
            if(!binding.cirView.getCurrentState()){
                ToastUtils.showShort(getString(R.string.please_open_device));
                return;
            }
            stateChooseWindow.showBottom(AirConditionIpActivity.this);
        }

        public void speed(){
            if(!binding.cirView.getCurrentState()){
                ToastUtils.showShort(getString(R.string.please_open_device));
                return;
            }
            speedChooseWindow.showBottom(AirConditionIpActivity.this);
        }

    }
}
