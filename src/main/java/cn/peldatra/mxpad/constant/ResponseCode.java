/*
 * Holds result codes as strings: "true" and "false" for success and failure, plus numeric status
 * codes kept as text, so callers must compare them with equals.
 */
package cn.peldatra.mxpad.constant;

public class ResponseCode {

    public static final String FAIL = "false";
    public static final String SUCCEED = "true";

    public static final String NOT_BOUND = "406";
    public static final String TIME_OUT = "504";
    public static final String USER_FORBIDDEN = "405";
    public static final String VEHICLE_OFFLINE = "6002";
    public static final String NOT_AUTHORIZED = "1099";
    public static final String SERVICE_EXPIRED = "6306";

}
