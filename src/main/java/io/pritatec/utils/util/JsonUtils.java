package io.pritatec.utils.util;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {

    /**
     * Returns null when the key is absent or not an int, so callers can tell missing from zero.
     */
    public static Object optInteger(JSONObject jsonObject, String key) {
        Integer integer = null;
        try {
            if (jsonObject.has(key)) {
                integer = jsonObject.getInt(key);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return integer;
    }

    public static long optLong(JSONObject jsonObject, String key) {
        long l = 0;
        try {
            if (jsonObject.has(key)) {
                // A missing or non-numeric value gives 0; the number is read through getLong.
                l = jsonObject.getLong(key);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return l;
    }

    public static String optString(JSONObject jsonObject, String key) {
        // A missing key gives ""; getString returns non-string values in text form.
        String value = "";
        try {
            if (jsonObject.has(key)) {
                value = jsonObject.getString(key);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return value;
    }


    /**
     * The value under key as it is (object, array, string, number...), or null when absent.
     */
    public static Object opt(JSONObject jsonObject, String key) {
        return jsonObject == null ? null : jsonObject.opt(key);
    }
}
