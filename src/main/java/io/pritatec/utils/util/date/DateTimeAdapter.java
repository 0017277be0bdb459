/*
 * Connects DateTime to Gson as a plain JSON string: reading delegates to DateTime.fromString and
 * writing to DateTime.format, so JSON values take the form yyyy-MM-dd HH:mm:ss.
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

public class DateTimeAdapter implements JsonDeserializer<DateTime>, JsonSerializer<DateTime> {

    @Override
    public DateTime deserialize(final JsonElement element, final Type type, JsonDeserializationContext context) throws JsonParseException {
        String string = element.getAsString();
        // Text judged blank by StringUtils.hasBlank, and any one-character string, maps to null;
        // other text that does not match the pattern also ends as null inside fromString.
        if (StringUtils.hasBlank(string) || string.length() == 1) {
            return null;
        }
        return DateTime.fromString(string);
    }


    @Override
    public JsonElement serialize(DateTime date, Type type, JsonSerializationContext context) {
        return new JsonPrimitive(DateTime.format(date));
    }
}
