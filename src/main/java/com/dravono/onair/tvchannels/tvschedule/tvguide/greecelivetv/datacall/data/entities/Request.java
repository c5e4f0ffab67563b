/*
 * Gson model holding a single request string; the class also acts as its own JsonDeserializer.
 */
package com.dravono.onair.tvchannels.tvschedule.tvguide.greecelivetv.datacall.data.entities;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;

public class Request implements JsonDeserializer {

    @SerializedName("request")
    public String request;

    @Override
    public Object deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws
            JsonParseException {
        // Ignores the target type and stores the whole element re-serialised as JSON text, so an
        // object or array arrives as its raw JSON string instead of being mapped field by field.
        return new Request(json.toString());
    }

    public Request(String request) {
        this.request = request;
    }

    /**
     * Gson can use this no-argument constructor to create an instance by reflection.
     */
    public Request() {
    }
}
