package app.listeners;

import com.google.gson.Gson;

public final class JsonParser {

    /**
     * Builds a new serializer on every call.
     */
    public static <T> T fromJson(String string, Class<T> jClass) {
        Gson gson = new Gson();
        return gson.fromJson(string, jClass);
    }

}
