/*
 * Wraps the app's backend calls. Most public methods build a JSON body whose "pn" field names the
 * operation, post it through the shared ApiService, and push the parsed reply into a
 * MutableLiveData supplied by the caller. Each chain applies the same three RxUtils transformers
 * (schedulers, exception mapping, lifecycle binding). It sets the caller's loading flag true on
 * subscribe and false on error or completion. A NOT_AUTHORIZED code opens the login alert, and
 * login and the scene and device lists also write to LocalRepository or the caches. getDemoData
 * stands apart: it signs a query with SHA-1, sends it to another base URL through a Retrofit
 * instance of its own, and only logs the outcome.
 */
package cn.peldatra.mxpad.repository;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import cn.peldatra.mxpad.constant.ResponseCode;
import cn.peldatra.mxpad.constant.cache.DeviceInfoCache;
import cn.peldatra.mxpad.constant.cache.SceneInfoCache;
import cn.peldatra.mxpad.entity.AppVersionEntity;
import cn.peldatra.mxpad.entity.DeviceEntity;
import cn.peldatra.mxpad.entity.LoginEntity;
import cn.peldatra.mxpad.entity.ResponseEntity;
import cn.peldatra.mxpad.entity.SceneEntity;
import cn.peldatra.mxpad.http.ApiService;
import cn.peldatra.mxpad.http.RetrofitUtils;
import cn.peldatra.mxpad.utils.AlertUtil;
import cn.peldatra.mxpad.utils.DateUtils;

import com.google.gson.Gson;
import com.sollanor.module_base.utils.RxUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.io.IOException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetRepository {

    /**
     * Eager singleton created when the class loads; with the private constructor, getInstance
     * always hands back this one object.
     */
    private static final NetRepository S_REQUEST_MANAGER = new NetRepository();

    /**
     * Built once from RetrofitUtils' shared Retrofit; every request method except getDemoData
     * posts through it.
     */
    private ApiService apiService;

    private NetRepository() {
        apiService = RetrofitUtils.getInstance().create(ApiService.class);
    }

    public static NetRepository getInstance() {
        return S_REQUEST_MANAGER;
    }
    /**
     * Signs a fixed query and sends it asynchronously, logging each intermediate value; nothing is
     * returned or published to LiveData.
     */
    public void getDemoData(){
        String appkey="YOUR_APP_KEY";
        String city="杭州";
        String gps="30.27408,120.150380";
        String history="cn.weather";
        String text="今天天气如何";
        String udid="";
        String ver="2.0";
        String appsig="YOUR_APP_SECRET";
        String url = "https://www.yunzhisheng.cn/";
        String service="iss.getTalk";
        // Keys are joined in alphabetical order as key=value pairs with '&', and the secret is
        // appended last without a key; the empty udid yields "udid=&". Text and city enter the
        // signature unencoded, although the request at 101 sends their URL-encoded forms.
        String data = "appkey="+appkey+"&city="+city+"&gps="+gps+"&history="+history+"&text="+text+"&udid="+udid+"&ver="+ver+"&"+appsig;
        try {

            String sha_data = sha1(data);
            Log.e("appsig2",sha_data);

            // sha1 yields 40 lowercase hex characters. toHexString then rewrites each character as
            // its own code in hex, so '0' becomes "30" and 'a' becomes "61", giving "0x" plus 80
            // characters; uppercasing at 77 turns the prefix into "0X".
            String sha_hex = toHexString(sha_data);
            Log.e("appsig3",sha_hex);

            appsig = sha_hex.toUpperCase();
            Log.e("appsig4",appsig);

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            // If the platform has no SHA1 provider, the unsigned data string is sent as appsig
            // instead.
            appsig = data;
        }


        // text 和 city 进行统一的url编码
        String en_text = urlEncode(text);
        // The single-argument URLEncoder.encode uses the platform default charset and turns spaces
        // into '+'.
        String en_city = urlEncode(city);
        Log.e("text+city",en_text+"\n"+en_city);

        Log.e("url",url);

        Gson gson = new Gson();
        // A new Retrofit is built on every call with its own base URL, independent of the one
        // behind apiService.
        Retrofit weatherData = new Retrofit.Builder()
                .baseUrl(url)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())//RxJava扩展
                .addConverterFactory(GsonConverterFactory.create(gson))   //Gson解析
                .build();


        // enqueue runs the call off the caller's thread, and both callbacks only log. The literal
        // "1.0.0" fills the getLoad parameter that sits between gps and the encoded text.
        weatherData.create(ApiService.class)
                .getLoad(service,appkey, ver,udid,en_city,gps, "1.0.0",en_text,history,appsig)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            Log.e("url:",call.request().url().toString()+" success");
                            // bytes() reads and consumes the body, so it can be read only once; a
                            // null body logs an empty string.
                            Log.e("response", (response.body()!=null?new String(response.body().bytes()):"")+"success");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Failures are only logged; the caller gets no signal.
                        Log.e("response", t.getMessage()+" fail");
                    }
                });
    }
    /**
     * 使用sha1加密算法
     *
     * @throws NoSuchAlgorithmException
     */
    public static String sha1(String inputStr) throws NoSuchAlgorithmException {

        // The digest covers the bytes of inputStr in the platform default charset (128). The loop
        // then writes every digest byte as exactly two lowercase hex digits.
        MessageDigest md = MessageDigest.getInstance("SHA1");
        md.update(inputStr.getBytes());
        StringBuffer buf = new StringBuffer();
        byte[] bits = md.digest();
        for (int i = 0; i < bits.length; i++) {
            // Java bytes are signed, so they are shifted into 0..255 and small values are
            // zero-padded. For example, byte -1 becomes 255, "ff", and byte 10 becomes "0a".
            int a = bits[i];
            if (a < 0)
                a += 256;
            if (a < 16)
                buf.append("0");
            buf.append(Integer.toHexString(a));
        }
        return buf.toString();
    }

    /**
     * 将字符串转为16进制字符串
     */
    public static String toHexString(String str) {
        // No padding is applied, so the width varies: "ab" gives "0x6162", a character below 0x10
        // contributes one digit, and one above 0xFF contributes more than two.
        String string = "";
        for (int i = 0; i < str.length(); i++) {
            string += Integer.toHexString(str.charAt(i));
        }
        return "0x" + string;
    }
    public static String urlEncode(String str) {
        return URLEncoder.encode(str);
    }
    /**
     * Posts {"pn":"login","username":...,"password":...}. On "true" with data it stores the parent
     * id, the user id and, as the token, the returned username in LocalRepository. It then emits
     * the reply through mLoginData.
     */
    public void login(LifecycleProvider lifecycleProvider, String username, String password, MutableLiveData<ResponseEntity<LoginEntity>> mLoginData, MutableLiveData<Boolean> loading) {
            Gson gson=new Gson();
            Map<String,String> params=new HashMap<>();
            params.put("pn","login");
            params.put("username",username);
            params.put("password",password);
            String strEntity=gson.toJson(params);
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strEntity);
            // Errors never reach mLoginData: the error handler only clears loading, so observers
            // of the data see nothing on failure.
            apiService.login(body)

                    .compose(RxUtils.schedulersTransformer())
                    .compose(RxUtils.exceptionTransformer())
                    .compose(RxUtils.bindToLifecycle(lifecycleProvider))
                    .doOnSubscribe(disposable -> loading.setValue(true))
                    .subscribe(response -> {

                        Log.e("loginNet",response.getMsg()+" "+response.getSuccess());

                        // The entity is built before the switch so that setCode at 179 changes the
                        // same object emitted at 195.
                        ResponseEntity<LoginEntity> responseEntity = new ResponseEntity<>(response.getSuccess(), response.getMsg(),response.getData());
                        switch (response.getSuccess()){
                            case "true":
                                LoginEntity data = response.getData();

                                if (data==null){
                                    // The server said "true" but sent no LoginEntity, so the
                                    // emitted result is downgraded to "false" with the server's
                                    // message, and nothing is saved locally.
                                    responseEntity.setCode("false");
                                }else {
                                    LocalRepository.getInstance().saveParentId(data.getParentid());
                                    LocalRepository.getInstance().saveUserId(data.getUserid());
                                    // The value saved as the token is the response's username
                                    // field.
                                    LocalRepository.getInstance().saveToken(data.getUsername());
                                }
                                break;
                            case "false":

                                break;
                            case ResponseCode.NOT_AUTHORIZED :
                                // The alert is shown, but the response is still emitted below with
                                // its NOT_AUTHORIZED code.
                                AlertUtil.AlertLogin();
                                break;

                        }

                        // Reached for every code, including ones no case matches, which are
                        // emitted unchanged.
                        mLoginData.setValue(responseEntity);
                    },throwable -> loading.setValue(false),()->loading.setValue(false));
    }
    //获取场景列表
    public void getSceneList(LifecycleProvider lifecycleProvider, String userid, String parentid, MutableLiveData<ResponseEntity<List<SceneEntity>>> mSceneData, MutableLiveData<Boolean> loading) {
        // Body is {"pn":"getSceneListByUseridPin","userid":...,"parentid":...}. The whole reply is
        // emitted through mSceneData whatever its code.
        Gson gson=new Gson();

        Map<String,String> params=new HashMap<>();
        params.put("pn","getSceneListByUseridPin");
        params.put("userid",userid);
        params.put("parentid",parentid);
        String strEntity=gson.toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strEntity);
        apiService.getSceneListByUseridPin(body)

                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.bindToLifecycle(lifecycleProvider))
                .doOnSubscribe(disposable -> loading.setValue(true))
                .subscribe(response -> {
                    Log.e("loginNet",response.getMsg()+" "+response.getSuccess());

                    ResponseEntity<List<SceneEntity>> responseEntity=new ResponseEntity<>(response.getSuccess(),response.getMsg(),response.getData());
                    switch (response.getSuccess()){
                        case "false":

                            break;
                        case "true":
                            // The scene cache is replaced only on "true", with the list exactly as
                            // received, null included; other codes leave it as it was.
                            SceneInfoCache.setValueCache(response.getData());

                            break;
                        case ResponseCode.NOT_AUTHORIZED :
                            AlertUtil.AlertLogin();
                            break;

                    }

                    mSceneData.setValue(responseEntity);
                },throwable -> loading.setValue(false),()->loading.setValue(false));
    }
    //获取设备列表
    public void getDeviceListPin(LifecycleProvider lifecycleProvider, String userid, String parentid, MutableLiveData<ResponseEntity<List<DeviceEntity>>> mDeviceData, MutableLiveData<Boolean> loading) {
        // Body is {"pn":"getDeviceListPin","userid":...,"parentid":...}. It mirrors getSceneList,
        // but updates DeviceInfoCache.
        Gson gson=new Gson();

        Map<String,String> params=new HashMap<>();
        params.put("pn","getDeviceListPin");
        params.put("userid",userid);
        params.put("parentid",parentid);
        String strEntity=gson.toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strEntity);
        apiService.getDeviceListPin(body)

                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.bindToLifecycle(lifecycleProvider))
                .doOnSubscribe(disposable -> loading.setValue(true))
                .subscribe(response -> {

                    // Logs the list size, or 0 when the data is missing.
                    Log.e("loginNet",response.getMsg()+" "+response.getSuccess()+"\n"+(response.getData()!=null?response.getData().size():0));

                    ResponseEntity<List<DeviceEntity>> responseEntity=new ResponseEntity<>(response.getSuccess(),response.getMsg(),response.getData());
                    switch (response.getSuccess()){
                        case "false":

                            break;
                        case "true":

                            // The device cache is refreshed only on "true"; "false" and unmatched
                            // codes keep the previous list.
                            DeviceInfoCache.setValueCache(response.getData());

                            break;
                            case ResponseCode.NOT_AUTHORIZED :
                                AlertUtil.AlertLogin();
                                break;

                    }

                    mDeviceData.setValue(responseEntity);
                },throwable -> loading.setValue(false),()->loading.setValue(false));
    }
    //场景启动
    public void cmdSceneList(LifecycleProvider lifecycleProvider,String id, MutableLiveData<ResponseEntity<String>> mSceneCmdData, MutableLiveData<Boolean> loading) {
        // Starts a scene by posting its id under the key "scenelist". The reply's code, message
        // and data are emitted as they are.
        Gson gson=new Gson();

        Map<String,String> params=new HashMap<>();
        params.put("pn","cmdSceneList");
        params.put("scenelist",id);
        String strEntity=gson.toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strEntity);
        apiService.cmdSceneList(body)

                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.bindToLifecycle(lifecycleProvider))
                .doOnSubscribe(disposable -> loading.setValue(true))
                .subscribe(response -> {

                    ResponseEntity<String> responseEntity=new ResponseEntity<>(response.getSuccess(), response.getMsg().toString(),response.getData());
                    switch (response.getSuccess()){
                        case "false":

                            break;
                        case "true":


                            break;
                        case ResponseCode.NOT_AUTHORIZED :
                            AlertUtil.AlertLogin();
                            break;

                    }

                    mSceneCmdData.setValue(responseEntity);
                },throwable -> loading.setValue(false),()->loading.setValue(false));

    }
    //设备控制
    public void cmd(LifecycleProvider lifecycleProvider, String attributes, String userid, DeviceEntity deviceItem, MutableLiveData<ResponseEntity<String>> mDeviceCmdData, MutableLiveData<Boolean> loading) {
        Gson gson=new Gson();
        // Gson serializes a String as a quoted, escaped JSON string, so this log shows attributes
        // wrapped in quotes.
        Log.e("object",gson.toJson(attributes)+" success");

        Map<String ,String> map1=new HashMap<>();
        map1.put("sourceId","123456");
        // serialNum takes the current time from DateUtils, so each command body differs; sourceId
        // is a fixed literal.
        map1.put("serialNum", DateUtils.getSystemTime());
        map1.put("requestType","cmd");
        map1.put("id",deviceItem.getMacid());
        map1.put("ddcId",deviceItem.getDdcmac());
        Log.e("object",gson.toJson(map1));
        String s = gson.toJson(map1);
        // i is the index of the closing brace. For example, if s is {"a":"b"} (length 9), i is 8
        // and the substring is {"a":"b". Appending ,"attributes":X} then splices X in as raw JSON,
        // so attributes must already be valid JSON text. map1 is never empty, so the comma always
        // follows a field, and HashMap decides the order of the other keys.
        int i = s.length() - 1;
        // 去掉末尾的 "}" 后拼接原始 JSON 形式的 attributes
        String datastr = s.substring(0, i) + ",\"attributes\":"+attributes+"}";
        Log.e("data",datastr);

        Map<String,String> params=new HashMap<>();
        params.put("pn","cmd");
        // Because datastr is put in as a String, Gson escapes its quotes, so the command travels
        // as a JSON string inside the outer body, not as a nested object.
        params.put("cmdStr",datastr);
        params.put("userid",userid);
        String strEntity=gson.toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strEntity);
        apiService.cmd(body)

                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.bindToLifecycle(lifecycleProvider))
                .doOnSubscribe(disposable -> loading.setValue(true))
                .subscribe(response -> {
                    Log.e("loginNet",response.getMsg()+" "+response.getSuccess());

                    ResponseEntity<String> responseEntity=new ResponseEntity<>(response.getSuccess(), response.getMsg(),response.getData());
                    switch (response.getSuccess()){
                        case "false":

                            break;
                        case "true":


                            break;
                        case ResponseCode.NOT_AUTHORIZED :
                            AlertUtil.AlertLogin();
                            break;

                    }

                    mDeviceCmdData.setValue(responseEntity);
                },throwable -> loading.setValue(false),()->loading.setValue(false));

    }

    //更新设备/场景使用率
    public void updateDevSceRate(LifecycleProvider lifecycleProvider,String type, String id) {
        // Fire-and-forget: it takes no LiveData and no loading flag, the subscribe hook does
        // nothing, and errors and completion are swallowed by empty handlers. The only visible
        // effect is the login alert on NOT_AUTHORIZED.
        Gson gson=new Gson();

        Map<String,String> params=new HashMap<>();
        params.put("pn","updateDevSceRate");
        params.put("type",type);
        params.put("id",id);
        String strEntity=gson.toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strEntity);
        apiService.updateDevSceRate(body)

                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.bindToLifecycle(lifecycleProvider))
                .doOnSubscribe(disposable -> {

                })
                .subscribe(response -> {

                    Log.i("updateDevSceRate",response.getMsg()+" "+response.getSuccess());

                    switch (response.getSuccess()){
                        case "false":

                            break;
                        case "true":


                            break;
                        case ResponseCode.NOT_AUTHORIZED :
                            AlertUtil.AlertLogin();
                            break;

                    }

                },throwable -> {},()->{});
    }

    //获取版本信息
    public void getAPPversion(LifecycleProvider lifecycleProvider, MutableLiveData<ResponseEntity<AppVersionEntity>> mVersionData, MutableLiveData<Boolean> loading) {
        // The request always sends type "86"; the flow of loading and emission matches the other
        // query methods.
        Gson gson=new Gson();

        Map<String,String> params=new HashMap<>();
        params.put("pn","getAPPversion");
        params.put("type","86");
        String strEntity=gson.toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strEntity);
        apiService.getAPPversion(body)

                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.bindToLifecycle(lifecycleProvider))
                .doOnSubscribe(disposable -> loading.setValue(true))
                .subscribe(response -> {

                    Log.e("loginNet",response.getMsg()+" "+response.getSuccess());

                    // Only the first entry of the returned list is emitted; an empty or missing list
                    // gives none.
                    ResponseEntity<AppVersionEntity> responseEntity=new ResponseEntity<>(response.getSuccess(), response.getMsg(),response.getData()==null||response.getData().isEmpty()?null:response.getData().get(0));
                    switch (response.getSuccess()){
                        case "false":

                            break;
                        case "true":


                            break;
                        case ResponseCode.NOT_AUTHORIZED :
                            AlertUtil.AlertLogin();
                            break;

                    }

                    mVersionData.setValue(responseEntity);
                },throwable -> loading.setValue(false),()->loading.setValue(false));

    }

    public void getWeather(LifecycleProvider lifecycleProvider, MutableLiveData<ResponseEntity<String>> mWeatherData, MutableLiveData<Boolean> loading) {
        // The body carries only "pn". The reply's temp field is used as both the message and the
        // data of the emitted entity, so its msg and data are ignored.
        Gson gson=new Gson();

        Map<String,String> params=new HashMap<>();
        params.put("pn","getWeather");
        String strEntity=gson.toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strEntity);
        apiService.getWeather(body)

                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.bindToLifecycle(lifecycleProvider))
                .doOnSubscribe(disposable -> loading.setValue(true))
                .subscribe(response -> {

                    Log.e("weather",response.getTemp()+" "+response.getSuccess());

                    // Observers read the temperature from either field, and the code is taken from
                    // getSuccess as elsewhere.
                    ResponseEntity<String> responseEntity=new ResponseEntity<>(response.getSuccess(), response.getTemp(),response.getTemp());
                    switch (response.getSuccess()){
                        case "false":

                            break;
                        case "true":


                            break;
                        case ResponseCode.NOT_AUTHORIZED :
                            AlertUtil.AlertLogin();
                            break;

                    }

                    mWeatherData.setValue(responseEntity);
                },throwable -> loading.setValue(false),()->loading.setValue(false));
    }

    //上报ZigBee网络信息
    public void sendZigBeeInfo(LifecycleProvider lifecycleProvider, String userid, String panId, String mac, String channel, String state, MutableLiveData<ResponseEntity<String>> mInfoData, MutableLiveData<Boolean> loading) {
        // Sends the ZigBee network fields, with panId under the lowercase key "panid". Instead of
        // a switch it checks only for NOT_AUTHORIZED, then always emits the reply.
        Map<String,String> params=new HashMap<>();
        params.put("pn","sendZigBeeInfo");
        params.put("userid",userid);
        params.put("panid",panId);
        params.put("mac",mac);
        params.put("channel",channel);
        params.put("state",state);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(params));
        apiService.sendZigBeeInfo(body)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.bindToLifecycle(lifecycleProvider))
                .doOnSubscribe(disposable -> loading.setValue(true))
                .subscribe(response -> {
                    // The constant is the receiver of equals, so a null success code is simply not
                    // matched, and the emit below still runs.
                    if (ResponseCode.NOT_AUTHORIZED.equals(response.getSuccess())) {
                        AlertUtil.AlertLogin();
                    }
                    mInfoData.setValue(new ResponseEntity<>(response.getSuccess(), response.getMsg(), response.getData()));
                },throwable -> loading.setValue(false),()->loading.setValue(false));
    }
}
