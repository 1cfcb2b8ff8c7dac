/*
 * Shares one Gson instance, reachable by field or getGson.
 */
package app.shared.basic.util;

import com.google.gson.Gson;

public final class GsonProvider {

    public static final Gson gson = new Gson();

    public static Gson getGson() {
        return gson;
    }
}
