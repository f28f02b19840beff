// Stand-in for DataFixerUpper's JsonOps: DynamicOps over Gson's JsonElement.
package com.mojang.serialization;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.mojang.datafixers.util.Pair;

import java.util.stream.Stream;

public final class JsonOps implements DynamicOps<JsonElement> {
    public static final JsonOps INSTANCE = new JsonOps();

    private JsonOps() {}

    @Override
    public JsonElement empty() {
        return JsonNull.INSTANCE;
    }

    @Override
    public JsonElement createString(String value) {
        return new JsonPrimitive(value);
    }

    @Override
    public JsonElement createNumeric(Number value) {
        return new JsonPrimitive(value);
    }

    @Override
    public JsonElement createBoolean(boolean value) {
        return new JsonPrimitive(value);
    }

    @Override
    public JsonElement createList(Stream<JsonElement> values) {
        JsonArray array = new JsonArray();
        values.forEach(array::add);
        return array;
    }

    @Override
    public JsonElement createMap(Stream<Pair<JsonElement, JsonElement>> entries) {
        JsonObject object = new JsonObject();
        entries.forEach(e -> object.add(e.getFirst().getAsString(), e.getSecond()));
        return object;
    }

    @Override
    public DataResult<String> getStringValue(JsonElement input) {
        // Only string primitives pass here; DataFixerUpper's JsonOps also reads numeric primitives
        // as strings.
        if (input instanceof JsonPrimitive p && p.isString()) return DataResult.success(p.getAsString());
        return DataResult.error(() -> "Not a string: " + input);
    }

    @Override
    public DataResult<Number> getNumberValue(JsonElement input) {
        // Booleans give an error here, unlike DataFixerUpper's JsonOps, which reads them as 1 or
        // 0.
        if (input instanceof JsonPrimitive p && p.isNumber()) return DataResult.success(p.getAsNumber());
        return DataResult.error(() -> "Not a number: " + input);
    }

    @Override
    public DataResult<Boolean> getBooleanValue(JsonElement input) {
        // Numbers give an error here, unlike DataFixerUpper's JsonOps, which reads a nonzero
        // number as true.
        if (input instanceof JsonPrimitive p && p.isBoolean()) return DataResult.success(p.getAsBoolean());
        return DataResult.error(() -> "Not a boolean: " + input);
    }

    @Override
    public DataResult<Stream<JsonElement>> getStream(JsonElement input) {
        if (input instanceof JsonArray array) return DataResult.success(array.asList().stream());
        return DataResult.error(() -> "Not a json array: " + input);
    }

    @Override
    public DataResult<MapLike<JsonElement>> getMap(JsonElement input) {
        if (!(input instanceof JsonObject object)) return DataResult.error(() -> "Not a JSON object: " + input);
        return DataResult.success(new MapLike<>() {
            @Override
            public JsonElement get(String key) {
                return object.get(key);
            }

            @Override
            public Stream<Pair<JsonElement, JsonElement>> entries() {
                return object.entrySet().stream().map(e -> Pair.of(new JsonPrimitive(e.getKey()), e.getValue()));
            }

            @Override
            public String toString() {
                return object.toString();
            }
        });
    }
}
