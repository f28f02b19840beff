// Stand-in for DataFixerUpper's MapLike: read access to the entries of a map-shaped value.
package com.mojang.serialization;

import com.mojang.datafixers.util.Pair;

import java.util.List;
import java.util.stream.Stream;

public interface MapLike<T> {
    /** The value under a string key, or null. */
    T get(String key);

    /** The value under a key in the ops' own form, or null. */
    T get(T key);

    Stream<Pair<T, T>> entries();

    /** A map view over a list of key/value pairs; keys are compared after reading them as strings. */
    static <T> MapLike<T> forList(List<Pair<T, T>> pairs, DynamicOps<T> ops) {
        return new MapLike<>() {
            @Override
            public T get(String key) {
                for (Pair<T, T> pair : pairs) {
                    if (key.equals(ops.getStringValue(pair.getFirst()).result().orElse(null))) return pair.getSecond();
                }
                return null;
            }

            @Override
            public T get(T key) {
                for (Pair<T, T> pair : pairs) {
                    if (pair.getFirst().equals(key)) return pair.getSecond();
                }
                return null;
            }

            @Override
            public Stream<Pair<T, T>> entries() {
                return pairs.stream();
            }

            @Override
            public String toString() {
                return "MapLike[" + pairs + "]";
            }
        };
    }
}
