// Stand-in for the maker's own library class com.bhkj.common.util.GsonUtils, which can't be had:
// only the members the app calls, done with Gson.
package com.bhkj.common.util;

import com.google.gson.Gson;

public class GsonUtils {

    private static final Gson GSON = new Gson();

    public static String fromObject(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T toObject(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }
}
