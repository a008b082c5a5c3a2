package com.brivotra.invoicefinancing.decoder.base;

import com.brivotra.invoicefinancing.dao.room.AppDatabase;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Base of the JSON decoders: null-safe field readers and the database that subclasses fill.
 */
public abstract class BaseJsonDecoder {

    protected AppDatabase appDatabase;

    /**
     * The field as text; "" when it is missing or null.
     */
    protected static String decodeString(JSONObject jsonObject, String key) {
        return jsonObject.isNull(key) ? "" : jsonObject.optString(key);
    }

    /**
     * The field as an array; null when it is missing or not an array.
     */
    protected static JSONArray decodeJSONArray(JSONObject jsonObject, String key) {
        return jsonObject.optJSONArray(key);
    }
}
