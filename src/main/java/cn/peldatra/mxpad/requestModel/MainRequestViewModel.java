/*
 * A request model that declares no requests and only holds a Gson instance.
 */
package cn.peldatra.mxpad.requestModel;

import cn.peldatra.mxpad.base.BaseRequestViewModel;

import com.google.gson.Gson;

public class MainRequestViewModel extends BaseRequestViewModel {

    private Gson gson = new Gson();

}
