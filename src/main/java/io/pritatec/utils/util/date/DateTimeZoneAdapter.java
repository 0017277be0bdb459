/*
 * Registers DateTimeZone with Gson as a JSON string in the yyyy-MM-dd'T'HH:mm:ssZ form.
 * deserialize forwards the element's text to DateTimeZone.fromString, and serialize wraps
 * DateTimeZone.format output in a JsonPrimitive.
 */
package io.pritatec.utils.util.date;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import io.pritatec.utils.util.StringUtils;

import java.lang.reflect.Type;

public class DateTimeZoneAdapter implements JsonDeserializer<DateTimeZone>, JsonSerializer<DateTimeZone> {

    @Override
    public DateTimeZone deserialize(final JsonElement element, final Type type, JsonDeserializationContext context) throws JsonParseException {
        String string = element.getAsString();
        // Returns null for text that StringUtils.hasBlank flags or that has length one; fromString
        // also returns null for text that does not parse.
        if (StringUtils.hasBlank(string) || string.length() == 1) {
            return null;
        }
        return DateTimeZone.fromString(string);
    }


    @Override
    public JsonElement serialize(DateTimeZone date, Type type, JsonSerializationContext context) {
        return new JsonPrimitive(DateTimeZone.format(date));
    }
}
