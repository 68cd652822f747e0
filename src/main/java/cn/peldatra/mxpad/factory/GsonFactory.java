/*
 * Exposes one Gson instance that is created when the class loads.
 */
package cn.peldatra.mxpad.factory;

import com.google.gson.Gson;

public class GsonFactory {

    private static final Gson gson = new Gson();

    public static Gson getInstance() {
        return gson;
    }
}
