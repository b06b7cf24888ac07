package app.listeners;

import json.JsonSerializer;

public final class JsonParser {

    /**
     * Builds a new serializer on every call; the raw class type leaves the result as Object for
     * the caller to cast.
     */
    public static Object fromJson(String string, Class jClass) {
        JsonSerializer gson = new JsonSerializer();
        return gson.fromJson(string, jClass);
    }

}
