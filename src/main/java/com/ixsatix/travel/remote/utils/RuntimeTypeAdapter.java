package com.ixsatix.travel.remote.utils;

import com.google.gson.TypeAdapter;
import com.google.gson.internal.Streams;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

class RuntimeTypeAdapter extends TypeAdapter<Object> {

    public RuntimeTypeAdapter() {
        throw null;
    }

    @Override public final Object read(JsonReader in)
            throws IOException {
        // Reads the whole next JSON value as a tree. A value that is not an object throws
        // IllegalStateException.
        Streams.parse(in).getAsJsonObject();
        throw null;
    }

    @Override public final void write(JsonWriter out, Object value) throws IOException {
        // A null value throws NullPointerException here.
        value.getClass();
        throw null;
    }
}
