/*
 * Plain Gson target for the config reply; Gson fills the public fields by their names.
 */
package com.seldenix.cleaner.fourth.base.net_api.network.bean;

import com.google.gson.JsonObject;

/**
 * Reply envelope of the config server: code 2000 is success, message, and the result object
 * (its toString() is the result's JSON text).
 */
public class Bean {
    public int code;
    public String message;
    public JsonObject result;
}
