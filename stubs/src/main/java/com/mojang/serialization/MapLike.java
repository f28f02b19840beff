// Stand-in for DataFixerUpper's MapLike: read access to the entries of a map-shaped value.
package com.mojang.serialization;

import com.mojang.datafixers.util.Pair;

import java.util.stream.Stream;

public interface MapLike<T> {
    /** The value under a string key, or null. */
    T get(String key);

    Stream<Pair<T, T>> entries();
}
