/*
 * Wraps a server reply made of a numeric code, a message and a payload whose type depends on the
 * parser used. Each of the three static parsers reads the same top-level JSON object and differs
 * only in how it extracts the result field: as an array, as an object or as text. Callers check
 * isSuccess before using getResult. Any parser returns null when the input is empty or is not
 * valid JSON, so callers must handle null before calling isSuccess.
 */
package com.renlato.vpn.model;

import android.text.TextUtils;

import com.renlato.vpn.Constants;
import com.renlato.vpn.utils.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RespondsResult<T> {
    private T result;
    private String message;
    private int code;

    public RespondsResult(int code,String message,T result) {
        this.code = code;
        this.message = message;
        this.result = result;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getResult() {
        return result;
    }

    /**
     * Only code 2000 counts as success. Any other value fails, including 0, which a reply without
     * a code field yields.
     */
    public boolean isSuccess(){
        return this.code == 2000;
    }

    public static RespondsResult<JSONArray> parseJSONArray(String json){
        // A null or empty string skips parsing and falls through to the null return.
        if(!TextUtils.isEmpty(json)){
            try {
                JSONObject jobj = new JSONObject(json);
                // The opt getters do not throw: a missing code gives 0, a missing message gives an
                // empty string, and a result that is missing or not an array gives a null payload.
                int code = jobj.optInt(Constants.CODE);
                String message = jobj.optString(Constants.MESSAGE);
                JSONArray jData = jobj.optJSONArray(Constants.RESULT);
                return new RespondsResult<>(code,message,jData);
            } catch (JSONException e) {
                // Only text that cannot be parsed as a JSON object reaches this handler; it is
                // logged and null is returned.
                Log.e("J",e);
            }
        }

        return null;
    }

    public static RespondsResult<JSONObject> parseJSONObject(String json){
        if(!TextUtils.isEmpty(json)){
            try {
                JSONObject jobj = new JSONObject(json);
                int code = jobj.optInt(Constants.CODE);
                String message = jobj.optString(Constants.MESSAGE);
                // A result field that is missing or is not an object gives a null payload, while
                // the code and message are still returned.
                JSONObject jData = jobj.optJSONObject(Constants.RESULT);
                return new RespondsResult<>(code,message,jData);
            } catch (JSONException e) {
                Log.e("J",e);
            }
        }

        return null;
    }

    public static RespondsResult<String> parseString(String json){
        if(!TextUtils.isEmpty(json)){
            try {
                JSONObject jobj = new JSONObject(json);
                int code = jobj.optInt(Constants.CODE);
                String message = jobj.optString(Constants.MESSAGE);
                // optString turns a non-string result into its text form, for example the number 5
                // becomes "5", and a missing result becomes an empty string rather than null.
                String result = jobj.optString(Constants.RESULT);
                return new RespondsResult<>(code,message,result);
            } catch (JSONException e) {
                Log.e("J",e);
            }
        }

        return null;
    }
}
