// Stand-in for DataFixerUpper's DynamicOps: reading and writing one serialized format (JSON here).
package com.mojang.serialization;

import com.mojang.datafixers.util.Pair;

import java.util.stream.Stream;

/**
 * Declares only a small subset of the methods DataFixerUpper's DynamicOps has.
 */
public interface DynamicOps<T> {
    T empty();

    T createString(String value);

    T createNumeric(Number value);

    T createBoolean(boolean value);

    T createList(Stream<T> values);

    T createMap(Stream<Pair<T, T>> entries);

    DataResult<String> getStringValue(T input);

    DataResult<Number> getNumberValue(T input);

    DataResult<Boolean> getBooleanValue(T input);

    DataResult<Stream<T>> getStream(T input);

    DataResult<MapLike<T>> getMap(T input);

    default RecordBuilder<T> mapBuilder() {
        return new RecordBuilder<>(this);
    }
}
