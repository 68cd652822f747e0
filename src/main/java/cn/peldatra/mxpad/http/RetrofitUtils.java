package cn.peldatra.mxpad.http;

import cn.peldatra.mxpad.constant.Constant;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one shared Retrofit. Its base URL is the setting mxpad.http.base, by default Constant.filterAddress.
 */
public class RetrofitUtils {
    private static final RetrofitUtils retrofitUtils = new RetrofitUtils();

    private final Retrofit retrofit;

    private RetrofitUtils() {
        String base = System.getProperty("mxpad.http.base", Constant.filterAddress);
        retrofit = new Retrofit.Builder()
                // Retrofit needs the base URL to end in "/".
                .baseUrl(base.endsWith("/") ? base : base + "/")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public static RetrofitUtils getInstance() {
        return retrofitUtils;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
