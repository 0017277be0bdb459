/*
 * Holds one shared Gson instance, built when the class loads. It knows the three project date
 * types, writes fields in lower_case_with_underscores, accepts lenient JSON and serializes null
 * fields. The fromJson helpers all read through that instance, and getGson exposes it to other
 * callers.
 */
package io.pritatec.utils.util.json;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

import io.pritatec.utils.util.date.Date;
import io.pritatec.utils.util.date.DateAdapter;
import io.pritatec.utils.util.date.DateTime;
import io.pritatec.utils.util.date.DateTimeAdapter;
import io.pritatec.utils.util.date.DateTimeZone;
import io.pritatec.utils.util.date.DateTimeZoneAdapter;

import java.lang.reflect.Type;

public abstract class GsonUtils {


    /**
     * Assigned once in the static block, with serializeNulls set to true.
     */
    private static Gson gson;

    static {
        gson = createGson(true);
        createGson(false);
    }

    /**
     * Builds a new Gson with the Date, DateTime and DateTimeZone adapters registered, so those
     * types map to their string patterns. serializeNulls decides whether null fields are written
     * or left out.
     */
    public static final Gson createGson(boolean serializeNulls) {
        GsonBuilder builder = new GsonBuilder()
                .registerTypeAdapter(Date.class, new DateAdapter())
                .registerTypeAdapter(DateTime.class, new DateTimeAdapter())
                .registerTypeAdapter(DateTimeZone.class, new DateTimeZoneAdapter())
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .setLenient();
        if (serializeNulls) {
            builder = builder.serializeNulls();
        }
        return builder.create();
    }

    /**
     * Maps a parsed JSON tree onto the given class, matching snake_case JSON keys to camelCase
     * fields.
     */
    public static final <V> V fromJsonElement(JsonElement jsonElement, Class<V> classzz) {

        return gson.fromJson(jsonElement, classzz);
    }

    public static final <V> V fromJson(String json, Class<V> classzz) {
        return gson.fromJson(json, classzz);
    }


    /**
     * Takes a full Type, so a generic target such as a List keeps its element type.
     */
    public static final <V> V fromJsonType(String json, Type typeOfT) {
        return gson.fromJson(json, typeOfT);
    }

    public static final Gson getGson() {
        return gson;
    }

}
