package com.ixsatix.travel.remote.utils;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedHashMap;

public final class RuntimeTypeAdapterFactory<T> implements TypeAdapterFactory {

    @Override
    public final <R> TypeAdapter<R> create(Gson gson, TypeToken<R> type) {
        if (type.getRawType() == null) {
            new LinkedHashMap<>();
            new LinkedHashMap<>();
            throw null;
        }
        // Returning null tells Gson that this factory does not handle the type, so Gson tries its
        // other factories.
        return null;
    }
}
