/*
 * Builds each VPN API call from a path on the base address, a fresh header map and a JSON body,
 * and hands it to HttpClient. The geo calls block and return the reply text; the others run async
 * and answer through Callback. The headers are rebuilt for every call, so a token stored through
 * ShareUtils goes out from the next call on.
 */
package com.renlato.vpn.http;

import android.content.Context;

import com.renlato.vpn.Constants;
import com.renlato.vpn.model.FeedbackForm;
import com.renlato.vpn.utils.Log;
import com.renlato.vpn.utils.ShareUtils;
import com.renlato.vpn.utils.UUIDManager;
import com.weldenor.android.http.HttpClient;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The VPN API calls. Each answer is the JSON envelope RespondsResult parses (code 2000 is
 * success), or null when the call failed.
 */
public class HttpHelper {
    private static final String TAG = HttpHelper.class.getSimpleName();

    private static final String BASE_URL = "https://api.vpn.example/v1/";

    /**
     * The system property vpn.api.url, when set, replaces BASE_URL.
     */
    private static String url(String path) {
        // The property is read on every call, so setting it later redirects the requests that
        // follow. For example, url("geo/list") is the base with geo/list appended.
        return System.getProperty("vpn.api.url", BASE_URL) + path;
    }

    /**
     * The H00x headers every call carries.
     */
    private static Map<String, String> headers(Context context) {
        Map<String, String> headers = new HashMap<>();
        headers.put(Constants.H_PACKAGE_NAME, context.getPackageName());
        // With no token stored, the default given here is sent, so this header is never left out.
        headers.put(Constants.H_TOKEN, ShareUtils.getStringValue(context, Constants.TOKEN, ""));
        headers.put(Constants.H_UUID, UUIDManager.getUUID(context));
        // Apps cannot read the IMEI on current Android, so the header goes out empty.
        headers.put(Constants.H_IMEI, "");
        // The first locale of the configuration in its toString form, for example en_US for
        // English in the US.
        headers.put(Constants.H_LOCALE, context.getResources().getConfiguration().getLocales().get(0).toString());
        return headers;
    }

    /**
     * Blocking: call it on a worker thread.
     */
    public static String requestGeoList(Context context) {
        return HttpClient.postSync(context, url("geo/list"), headers(context), "{}");
    }

    /**
     * Blocking: call it on a worker thread. geoId 0 lets the server pick the location.
     */
    public static String requestServerProfile(Context context, int geoId) {
        JSONObject body = new JSONObject();
        try {
            body.put(Constants.G_ID, geoId);
        } catch (JSONException e) {
            // If put fails, the error is logged and the body goes out without the id.
            Log.e(TAG, e);
        }
        return HttpClient.postSync(context, url("geo/profile"), headers(context), body.toString());
    }

    public static void getConfigure(Context context, Callback callback) {
        // This is the only GET here; the other calls POST a JSON body.
        HttpClient.getAsync(context, url("configure"), headers(context), callback);
    }

    public static void postFeedBack(Context context, FeedbackForm form, Callback callback) {
        HttpClient.postAsync(context, url("feedback"), headers(context), form.toJSONString(), callback);
    }

    /**
     * Fire and forget: the reply is only logged.
     */
    public static void postConnectLog(Context context, String server, int profileId, String state, String error, String message) {
        JSONObject body = new JSONObject();
        try {
            // A null server, state, error or message drops that key, since JSONObject.put with a
            // null value removes the mapping.
            body.put("server", server);
            body.put("profileId", profileId);
            body.put("state", state);
            body.put("error", error);
            body.put("message", message);
        } catch (JSONException e) {
            Log.e(TAG, e);
        }
        // The lambda is the Callback; a null reply is logged as the text null.
        HttpClient.postAsync(context, url("connect-log"), headers(context), body.toString(),
                json -> Log.d(TAG, "connect log reply: " + json));
    }

    /**
     * Gets the reply's JSON text, or null when the call failed.
     */
    public interface Callback {
        void onCompleted(String json);
    }
}
