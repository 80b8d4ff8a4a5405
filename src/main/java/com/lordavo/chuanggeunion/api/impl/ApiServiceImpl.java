/*
 * Wraps a remote fleet API: each public method fills a string map of request parameters, sends it
 * through the private urlGet to a fixed endpoint under ADMIN_HOST, and maps the returned JSON onto
 * a response bean with Gson. urlGet is the single choke point for failures, turning I/O errors,
 * JSON errors and any server status other than 1 into ApiException. The class holds no instance
 * state, so calls are independent. Every method except login and getVersionInfo sends a token that
 * the caller must supply.
 */
package com.lordavo.chuanggeunion.api.impl;

import com.lordavo.chuanggeunion.api.ApiException;
import com.lordavo.chuanggeunion.api.ApiParser;
import com.lordavo.chuanggeunion.api.IApiService;
import com.lordavo.chuanggeunion.api.JsonParser;
import com.lordavo.chuanggeunion.bean.BaseResponse;
import com.lordavo.chuanggeunion.bean.BookListRsp;
import com.lordavo.chuanggeunion.bean.CarLocationRsp;
import com.lordavo.chuanggeunion.bean.ErrorDetailRsp;
import com.lordavo.chuanggeunion.bean.ErrorListRsp;
import com.lordavo.chuanggeunion.bean.HealthListRsp;
import com.lordavo.chuanggeunion.bean.ImpactListRsp;
import com.lordavo.chuanggeunion.bean.InspectionListRsp;
import com.lordavo.chuanggeunion.bean.InsuranceListRsp;
import com.lordavo.chuanggeunion.bean.LoginRsp;
import com.lordavo.chuanggeunion.bean.MaintainItem;
import com.lordavo.chuanggeunion.bean.MaintainListRsp;
import com.lordavo.chuanggeunion.bean.QueryMaintainListRsp;
import com.lordavo.chuanggeunion.bean.RolloverListRsp;
import com.lordavo.chuanggeunion.bean.SOSListRsp;
import com.lordavo.chuanggeunion.bean.UserInfoRsp;
import com.lordavo.chuanggeunion.bean.VersionInfoRsp;
import com.lordavo.chuanggeunion.http.HttpUtil;
import com.lordavo.chuanggeunion.utils.crypto.Hex;
import com.lordavo.chuanggeunion.utils.crypto.MD5;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiServiceImpl implements IApiService {
    public static final String HOST = System.getProperty("fleet.host", "http://gps.fleet-api.example:8080/mobile/v200/");
    public static final String ADMIN_HOST = HOST + "admin/";

    /**
     * Every endpoint URL is ADMIN_HOST plus a fixed name, so changing HOST moves all of them
     * together.
     */
    private static final String URL_ADMIN_LOGIN = ADMIN_HOST + "Login";
    private static final String URL_GET_USER_INFO = ADMIN_HOST + "UserInfo";
    private static final String URL_GET_CAR_LOCATION = ADMIN_HOST + "Location";
    private static final String URL_GET_ERR_LIST = ADMIN_HOST + "ErrList";
    private static final String URL_GET_ERR_DETAIL = ADMIN_HOST + "ErrInfo";
    private static final String URL_GET_MAINTAIN_LIST = ADMIN_HOST + "MaintainList";
    private static final String URL_GET_INSURANCE_LIST = ADMIN_HOST + "InsuranceList";
    private static final String URL_GET_INSPECTION_LIST = ADMIN_HOST + "InspectionList";
    private static final String URL_GET_HEALTH_LIST = ADMIN_HOST + "HealthList";
    private static final String URL_GET_SOS_LIST = ADMIN_HOST + "SOSList";
    private static final String URL_GET_ROLLOVER_LIST = ADMIN_HOST + "RolloverList";
    private static final String URL_GET_IMPACT_LIST = ADMIN_HOST + "ImpactList";
    private static final String URL_MARK_ERROR_STATUS = ADMIN_HOST + "ErrStatus";
    private static final String URL_GET_BOOK_LIST = ADMIN_HOST + "BookList";
    private static final String URL_DELETE_BOOK = ADMIN_HOST + "DeleteBooks";
    private static final String URL_ADD_MAINTAINITEM = ADMIN_HOST + "AddMaintainItem";
    private static final String URL_ADD_MENDITEM = ADMIN_HOST + "AddMendItem";
    private static final String URL_GET_MENDITEMS = ADMIN_HOST + "GetMendItems";
    private static final String URL_GET_MAINTAINITEMS = ADMIN_HOST + "GetMaintainItems";
    private static final String URL_BIND_PUSH_TOKEN = ADMIN_HOST + "BindPushToken";
    /**
     * Public, unlike the other endpoint constants. Within this class it is used only by
     * getVersionInfo.
     */
    public static final String URL_APP_VERSION = ADMIN_HOST + "AppVersion";

    /**
     * Shared send-and-check step for every endpoint: it passes url and params to HttpUtil.urlGet
     * and returns the parsed JSON only when the server status is 1. Callers can therefore
     * deserialize the result without checking status again.
     */
    private JSONObject urlGet(String url, Map<String, String> params) throws ApiException {
        JSONObject responseJSON = null;
        try {
            responseJSON = HttpUtil.urlGet(url, params);
        } catch (IOException e) {
            // Codes -1 (I/O failure) and -2 (unparseable reply) are produced locally, so a caller
            // can tell them apart from status codes sent by the server.
            throw new ApiException("网络不可达", -1);
        } catch (JSONException e) {
            throw new ApiException("协议解析错", -2);
        }

        // Only status 1 counts as success. For example, a reply with status 0 throws ApiException
        // carrying code 0 and the server's "msg" field, and no bean is built.
        int status = ApiParser.parseStatus(responseJSON);
        if (status != 1) {
            throw new ApiException("API响应码错:status=" + status, status, JsonParser.getString(responseJSON, "msg"));
        }
        return responseJSON;
    }

    @Override
    public LoginRsp login(String user, String pwd, String mType, String sysVersion, String resolution, String appVersion, String type)
            throws ApiException {
        // Hashtable rejects null keys and null values with a NullPointerException. Any null
        // argument stored here, in this or the other methods, therefore fails before a request is
        // sent.
        Map<String, String> params = new Hashtable<String, String>();
        params.put("user", user);
        // The password is never put in the map as given: it is passed through MD5.encrypt with
        // charset UTF-8 and then Hex.encode.
        params.put("pwd", Hex.encode(MD5.encrypt(pwd, "UTF-8")));
        params.put("mType", mType);
        params.put("sysVersion", sysVersion);
        params.put("resolution", resolution);
        params.put("appVersion", appVersion);
        params.put("type", type);
        // Fixed value, also sent by bindPushToken. getVersionInfo sends the same value under the
        // key "type".
        params.put("appType", "5");

        JSONObject responseJSON = urlGet(URL_ADMIN_LOGIN, params);
        // The whole reply, status included, is re-serialized and handed to Gson. Gson fills the
        // matching fields of LoginRsp and ignores JSON fields the bean does not declare.
        LoginRsp response = new Gson().fromJson(responseJSON.toString(), LoginRsp.class);
        return response;
    }

    @Override
    public UserInfoRsp getUserInfo(String token, String deviceId, String license) throws ApiException {
        Map<String, String> params = new Hashtable<String, String>();
        params.put("token", token);
        params.put("deviceId", deviceId);
        params.put("license", license);

        JSONObject responseJSON = urlGet(URL_GET_USER_INFO, params);
        UserInfoRsp response = new Gson().fromJson(responseJSON.toString(), UserInfoRsp.class);
        return response;
    }


    @Override
    public CarLocationRsp getCarLocation(String token, String deviceId) throws ApiException {
        Map<String, String> params = new Hashtable<String, String>();
        params.put("token", token);
        params.put("deviceId", deviceId);

        JSONObject responseJSON = urlGet(URL_GET_CAR_LOCATION, params);
        CarLocationRsp response = new Gson().fromJson(responseJSON.toString(), CarLocationRsp.class);
        return response;
    }

    @Override
    public ErrorListRsp getErrorList(String token) throws ApiException {
        Map<String, String> params = new Hashtable<String, String>();
        params.put("token", token);

        JSONObject responseJSON = urlGet(URL_GET_ERR_LIST, params);
        ErrorListRsp response = new Gson().fromJson(responseJSON.toString(), ErrorListRsp.class);
        return response;
    }

    @Override
    public ErrorDetailRsp getErrorDetail(String token, String deviceId) throws ApiException {
        Map<String, String> params = new Hashtable<String, String>();
        params.put("token", token);
        params.put("deviceId", deviceId);

        JSONObject responseJSON = urlGet(URL_GET_ERR_DETAIL, params);
        ErrorDetailRsp response = new Gson().fromJson(responseJSON.toString(), ErrorDetailRsp.class);
        return response;
    }

    @Override
    public MaintainListRsp getMaintainList(String token) throws ApiException {
        Map<String, String> params = new Hashtable<String, String>();
        params.put("token", token);

        JSONObject responseJSON = urlGet(URL_GET_MAINTAIN_LIST, params);
        MaintainListRsp response = new Gson().fromJson(responseJSON.toString(), MaintainListRsp.class);
        return response;
    }

    @Override
    public InsuranceListRsp getInsuranceList(String token) throws ApiException {
        Map<String, String> params = new Hashtable<String, String>();
        params.put("token", token);

        JSONObject responseJSON = urlGet(URL_GET_INSURANCE_LIST, params);
        InsuranceListRsp response = new Gson().fromJson(responseJSON.toString(), InsuranceListRsp.class);
        return response;
    }

    @Override
    public InspectionListRsp getInspectionList(String token) throws ApiException {
        Map<String, String> params = new Hashtable<String, String>();
        params.put("token", token);

        JSONObject responseJSON = urlGet(URL_GET_INSPECTION_LIST, params);
        InspectionListRsp response = new Gson().fromJson(responseJSON.toString(), InspectionListRsp.class);
        return response;
    }

    @Override
    public HealthListRsp getHealthList(String token) throws ApiException {
        Map<String, String> params = new Hashtable<String, String>();
        params.put("token", token);

        JSONObject responseJSON = urlGet(URL_GET_HEALTH_LIST, params);
        HealthListRsp response = new Gson().fromJson(responseJSON.toString(), HealthListRsp.class);
        return response;
    }

    @Override
    public SOSListRsp getSOSList(String token) throws ApiException {
        Map<String, String> params = new Hashtable<String, String>();
        params.put("token", token);

        JSONObject responseJSON = urlGet(URL_GET_SOS_LIST, params);
        SOSListRsp response = new Gson().fromJson(responseJSON.toString(), SOSListRsp.class);
        return response;
    }

    @Override
    public RolloverListRsp getRolloverList(String token) throws ApiException {
        Map<String, String> params = new Hashtable<String, String>();
        params.put("token", token);

        JSONObject responseJSON = urlGet(URL_GET_ROLLOVER_LIST, params);
        RolloverListRsp response = new Gson().fromJson(responseJSON.toString(), RolloverListRsp.class);
        return response;
    }

    @Override
    public ImpactListRsp getImpactList(String token) throws ApiException {
        Map<String, String> params = new Hashtable<String, String>();
        params.put("token", token);

        JSONObject responseJSON = urlGet(URL_GET_IMPACT_LIST, params);
        ImpactListRsp response = new Gson().fromJson(responseJSON.toString(), ImpactListRsp.class);
        return response;
    }

    @Override
    public BaseResponse markErrorStatus(String token, int errorId) throws ApiException {
        Map<String, String> params = new Hashtable<String, String>();
        params.put("token", token);
        // The int id is sent as its decimal string under the key "id", e.g. 42 becomes "42".
        params.put("id", String.valueOf(errorId));

        JSONObject responseJSON = urlGet(URL_MARK_ERROR_STATUS, params);
        BaseResponse response = new Gson().fromJson(responseJSON.toString(), BaseResponse.class);
        return response;
    }

    @Override
    public BookListRsp getBookList(String token, int off, int length) throws ApiException {
        Map<String, String> params = new Hashtable<String, String>();
        params.put("token", token);
        // Paging values are sent as decimal strings without range checks. For example, off=20 and
        // length=10 send "20" and "10", and negative values pass through unchanged.
        params.put("off", String.valueOf(off));
        params.put("length", String.valueOf(length));

        JSONObject responseJSON = urlGet(URL_GET_BOOK_LIST, params);
        BookListRsp response = new Gson().fromJson(responseJSON.toString(), BookListRsp.class);
        return response;
    }

    @Override
    public BaseResponse deleteBooks(String token, String bookIds) throws ApiException {
        Map<String, String> params = new Hashtable<String, String>();
        params.put("token", token);
        // bookIds is sent unchanged as a single parameter. This method neither splits nor checks
        // it.
        params.put("bookIds", bookIds);

        JSONObject responseJSON = urlGet(URL_DELETE_BOOK, params);
        BaseResponse response = new Gson().fromJson(responseJSON.toString(), BaseResponse.class);
        return response;
    }

    @Override
    public BaseResponse addMaintainItem(String token, MaintainItem maintainItem) throws ApiException {
        Map<String, String> params = new Hashtable<String, String>();
        params.put("token", token);
        // The item's fields become request parameters: Gson serializes the item to JSON, then each
        // top-level key is copied into params with its value read through JsonParser.getString. By
        // default Gson leaves out null fields, so those never reach the Hashtable.
        Gson gson = new Gson();
        JSONObject maintainJSON = null;
        try {
            maintainJSON = new JSONObject(gson.toJson(maintainItem));
            Iterator it = maintainJSON.keys();
            String key;
            String value;
            while (it.hasNext()) {
                // token was put first, so an item field that happens to be named "token" would
                // overwrite it here.
                key = (String) it.next();
                value = JsonParser.getString(maintainJSON, key);
                params.put(key, value);
            }
        } catch (JSONException e) {
            // A JSONException is only printed. The request still goes out with whatever keys were
            // copied before the failure, at minimum the token.
            e.printStackTrace();
        }

        JSONObject responseJSON = urlGet(URL_ADD_MAINTAINITEM, params);
        BaseResponse response = new Gson().fromJson(responseJSON.toString(), BaseResponse.class);
        return response;
    }

    @Override
    public BaseResponse addMendItem(String token, String carInfoId, String content, String pushContent) throws ApiException {
        Map<String, String> params = new Hashtable<String, String>();
        params.put("token", token);
        // The four strings are sent unchanged. Because of the Hashtable, none of them may be null.
        params.put("carInfoId", carInfoId);
        params.put("content", content);
        params.put("pushContent", pushContent);

        JSONObject responseJSON = urlGet(URL_ADD_MENDITEM, params);
        BaseResponse response = new Gson().fromJson(responseJSON.toString(), BaseResponse.class);
        return response;
    }

    @Override
    public QueryMaintainListRsp queryMaintainRecords(String token, String carInfoId, int off, int length) throws ApiException {
        Map<String, String> params = new Hashtable<String, String>();
        params.put("token", token);
        params.put("carInfoId", carInfoId);
        params.put("off", String.valueOf(off));
        params.put("length", String.valueOf(length));

        // Paging works as in getBookList, scoped to one carInfoId. The reply comes from the
        // GetMaintainItems endpoint and is mapped to QueryMaintainListRsp.
        JSONObject responseJSON = urlGet(URL_GET_MAINTAINITEMS, params);
        QueryMaintainListRsp response = new Gson().fromJson(responseJSON.toString(), QueryMaintainListRsp.class);
        return response;
    }

    @Override
    public BaseResponse bindPushToken(String token, String userId, String mobileId, String mType, String sysVersion, String resolution, String appVersion) throws ApiException {
        Map<String, String> params = new Hashtable<String, String>();
        params.put("token", token);
        // The userId argument is sent under a different key name than its parameter name. A
        // maintainer matching server fields must use the key shown here.
        params.put("baiduUserId", userId);
        params.put("mobileId", mobileId);
        params.put("mType", mType);
        params.put("sysVersion", sysVersion);
        params.put("resolution", resolution);
        params.put("appVersion", appVersion);
        // Unlike login, where the caller supplies type, this method always sends type "1" together
        // with the fixed appType.
        params.put("type", "1");
        params.put("appType", "5");

        JSONObject responseJSON = urlGet(URL_BIND_PUSH_TOKEN, params);
        BaseResponse response = new Gson().fromJson(responseJSON.toString(), BaseResponse.class);
        return response;
    }

    @Override
    public VersionInfoRsp getVersionInfo() throws ApiException {
        Map<String, String> params = new Hashtable<String, String>();
        params.put("type", "5");

        JSONObject responseJSON = urlGet(URL_APP_VERSION, params);
        VersionInfoRsp response = new Gson().fromJson(responseJSON.toString(), VersionInfoRsp.class);
        return response;
    }

}
