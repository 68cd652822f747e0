/*
 * Declares Retrofit calls to the backend. Most methods POST a JSON RequestBody to the same /action
 * path and return an RxJava Observable, so the operation must be told apart by the body's
 * contents, and the BaseResponse variant chosen decides how the reply is parsed. The two GET
 * methods instead return a plain Call<ResponseBody> built from query parameters, leaving parsing
 * to the caller. Two methods share the name getWeather and differ only in their parameters.
 */
package cn.peldatra.mxpad.http;

import cn.peldatra.mxpad.entity.AppVersionEntity;
import cn.peldatra.mxpad.entity.DeviceEntity;
import cn.peldatra.mxpad.entity.LoginEntity;
import cn.peldatra.mxpad.entity.SceneEntity;

import com.sollanor.module_base.http.BaseResponse;
import com.sollanor.module_base.http.BaseResponse2;
import com.sollanor.module_base.http.BaseResponse3;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 接口
 */
public interface ApiService {


    /**
     * Posts a command body and reads a BaseResponse with a String payload; cmdSceneList posts to
     * the same path but parses the reply as BaseResponse2.
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("/action")
    Observable<BaseResponse<String>> cmd(@Body RequestBody body);

    /**
     * 设备/场景的控制
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("/action")
    Observable<BaseResponse2<String>> cmdSceneList(@Body RequestBody sceneListBody);


    /**
     * 获取APP最新版本
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("/action")
    Observable<BaseResponse<List<AppVersionEntity>>> getAPPversion(@Body RequestBody body);

    /**
     * 获取设备列表
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("/action")
    Observable<BaseResponse<List<DeviceEntity>>> getDeviceListPin(@Body RequestBody body);//获取设备列表


    /**
     * The path iss has no leading slash, so Retrofit resolves it against the base URL's own path.
     * All ten values go out as query parameters, and a null argument is left out of the URL. The
     * caller must read or close the returned ResponseBody.
     */
    @GET("iss")
    Call<ResponseBody> getLoad(
            @Query("method") String method
            , @Query("appkey") String appkey
            , @Query("ver") String ver
            , @Query("udid") String udid
            , @Query("city") String city
            , @Query("gps") String gps
            , @Query("appver") String appver
            , @Query("text") String text
            , @Query("history") String history
            , @Query("appsig") String appsig);


    /**
     * 获取天气
     */
    @GET("telematics/v3/weather")
    Call<ResponseBody> getWeather(@Query("location") String location
            , @Query("output") String output
            , @Query("ak") String ak);

    /**
     * 登录
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("action")
    Observable<BaseResponse<LoginEntity>> login(@Body RequestBody body);

    /**
     * 获取天气
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("/action")
    Observable<BaseResponse3<String>> getWeather(@Body RequestBody body);


    /**
     * 根据用户id 获取场景列表
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("/action")
    Observable<BaseResponse<List<SceneEntity>>> getSceneListByUseridPin(@Body RequestBody body);


    /**
     * 上报ZigBee网络信息
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("/action")
    Observable<BaseResponse<String>> sendZigBeeInfo(@Body RequestBody body);

    /**
     * 设置场景的排序
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST("/action")
    Observable<BaseResponse<String>> updateDevSceRate(@Body RequestBody body);
}
