package com.ixsatix.travel.remote.utils;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Polymorphic Gson adapter in the manner of gson-extras' RuntimeTypeAdapterFactory: each registered
 * subtype is written with a "type" property holding its label (the simple class name) and read back
 * into the subtype that label names. The base type is the superclass of the first registered subtype.
 */
public final class RuntimeTypeAdapterFactory<T> implements TypeAdapterFactory {

    private Class<?> baseType;
    private final String typeFieldName = "type";
    private final Map<String, Class<?>> labelToSubtype = new LinkedHashMap<>();
    private final Map<Class<?>, String> subtypeToLabel = new LinkedHashMap<>();

    /** Labels the subtype with its simple name. */
    public RuntimeTypeAdapterFactory<T> registerSubtype(Class<? extends T> type) {
        return registerSubtype(type, type.getSimpleName());
    }

    public RuntimeTypeAdapterFactory<T> registerSubtype(Class<? extends T> type, String label) {
        if (subtypeToLabel.containsKey(type) || labelToSubtype.containsKey(label)) {
            throw new IllegalArgumentException("types and labels must be unique");
        }
        if (baseType == null) baseType = type.getSuperclass();
        labelToSubtype.put(label, type);
        subtypeToLabel.put(type, label);
        return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final <R> TypeAdapter<R> create(Gson gson, TypeToken<R> type) {
        if (baseType != null && type.getRawType() == baseType) {
            Map<String, TypeAdapter<?>> labelToDelegate = new LinkedHashMap<>();
            Map<Class<?>, TypeAdapter<?>> subtypeToDelegate = new LinkedHashMap<>();
            for (Map.Entry<String, Class<?>> entry : labelToSubtype.entrySet()) {
                TypeAdapter<?> delegate = gson.getDelegateAdapter(this, TypeToken.get(entry.getValue()));
                labelToDelegate.put(entry.getKey(), delegate);
                subtypeToDelegate.put(entry.getValue(), delegate);
            }
            return (TypeAdapter<R>) new RuntimeTypeAdapter(baseType, typeFieldName, labelToDelegate, subtypeToDelegate, subtypeToLabel).nullSafe();
        }
        // Returning null tells Gson that this factory does not handle the type, so Gson tries its
        // other factories.
        return null;
    }
}
