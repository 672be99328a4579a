/*
 * Gson TypeAdapter for a polymorphic base type whose JSON carries a subtype label in a named
 * field. Reading parses the object, removes that field, and hands the rest to the delegate
 * registered for the label. Writing looks up the value's exact runtime class, serializes it with
 * that class's delegate, and emits a new object with the label field first, followed by the
 * delegate's fields. The caller supplies all maps; this class only reads them.
 */
package com.ixsatix.travel.remote.utils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.Streams;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Map;

class RuntimeTypeAdapter extends TypeAdapter<Object> {

    private final Class<?> baseType;
    private final String typeFieldName;
    private final Map<String, TypeAdapter<?>> labelToDelegate;
    private final Map<Class<?>, TypeAdapter<?>> subtypeToDelegate;
    private final Map<Class<?>, String> subtypeToLabel;

    public RuntimeTypeAdapter(Class<?> baseType, String typeFieldName, Map<String, TypeAdapter<?>> labelToDelegate,
                              Map<Class<?>, TypeAdapter<?>> subtypeToDelegate, Map<Class<?>, String> subtypeToLabel) {
        this.baseType = baseType;
        this.typeFieldName = typeFieldName;
        this.labelToDelegate = labelToDelegate;
        this.subtypeToDelegate = subtypeToDelegate;
        this.subtypeToLabel = subtypeToLabel;
    }

    @Override public final Object read(JsonReader in)
            throws IOException {
        JsonElement element = Streams.parse(in);
        // remove both fetches the label and strips it from the tree, so the delegate does not see
        // a field its subtype does not declare.
        JsonElement label = element.getAsJsonObject().remove(typeFieldName);
        if (label == null) {
            throw new JsonParseException("cannot deserialize " + baseType + " because it does not define a field named " + typeFieldName);
        }
        TypeAdapter<?> delegate = labelToDelegate.get(label.getAsString());
        if (delegate == null) {
            throw new JsonParseException("cannot deserialize " + baseType + " subtype named " + label.getAsString() + "; did you forget to register a subtype?");
        }
        return delegate.fromJsonTree(element);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void write(JsonWriter out, Object value) throws IOException {
        // Lookups use the exact runtime class, so an instance of an unregistered subclass of a
        // registered subtype fails here instead of using its parent's delegate.
        Class<?> subtype = value.getClass();
        String label = subtypeToLabel.get(subtype);
        TypeAdapter<Object> delegate = (TypeAdapter<Object>) subtypeToDelegate.get(subtype);
        if (delegate == null) {
            throw new JsonParseException("cannot serialize " + subtype.getName() + "; did you forget to register a subtype?");
        }
        JsonObject fields = delegate.toJsonTree(value).getAsJsonObject();
        if (fields.has(typeFieldName)) {
            throw new JsonParseException("cannot serialize " + subtype.getName() + " because it already defines a field named " + typeFieldName);
        }
        // The label is added before the copied fields so it comes first in the output; for
        // example, fields {"x":1} with label "A" are written as {"type":"A","x":1}.
        JsonObject withType = new JsonObject();
        withType.add(typeFieldName, new JsonPrimitive(label));
        for (Map.Entry<String, JsonElement> e : fields.entrySet()) {
            withType.add(e.getKey(), e.getValue());
        }
        Streams.write(withType, out);
    }
}
