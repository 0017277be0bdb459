/*
 * Connects Date to Gson as a JSON string. Reading takes the element's string form and hands it to
 * Date.fromString, and writing emits Date.format output, so values use the yyyy-MM-dd pattern in
 * both directions.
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

public class DateAdapter implements JsonDeserializer<Date>, JsonSerializer<Date> {

    @Override
    public Date deserialize(final JsonElement element, final Type type, JsonDeserializationContext context) throws JsonParseException {
        String string = element.getAsString();
        // Text that StringUtils.hasBlank flags, or that is exactly one character long, becomes
        // null without parsing; a longer string that fails to parse also ends as null inside
        // fromString.
        if (StringUtils.hasBlank(string) || string.length() == 1) {
            return null;
        }
        return Date.fromString(string);
    }

    @Override
    public JsonElement serialize(Date date, Type type, JsonSerializationContext context) {
        return new JsonPrimitive(Date.format(date));
    }

}
