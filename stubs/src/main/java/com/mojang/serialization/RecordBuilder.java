// Stand-in for DataFixerUpper's RecordBuilder: collects map entries, then builds them onto a prefix value.
package com.mojang.serialization;

import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.List;

public final class RecordBuilder<T> {
    private final DynamicOps<T> ops;
    private final List<Pair<T, T>> entries = new ArrayList<>();
    private String error;

    public RecordBuilder(DynamicOps<T> ops) {
        this.ops = ops;
    }

    public DynamicOps<T> ops() {
        return ops;
    }

    public RecordBuilder<T> add(T key, T value) {
        entries.add(Pair.of(key, value));
        return this;
    }

    public RecordBuilder<T> add(String key, T value) {
        return add(ops.createString(key), value);
    }

    public RecordBuilder<T> add(String key, DataResult<T> value) {
        if (value.isError()) {
            withError(key + ": " + value.error().get().message());
        } else {
            add(key, value.result().orElseThrow());
        }
        return this;
    }

    public RecordBuilder<T> add(DataResult<T> key, DataResult<T> value) {
        if (key.isError()) withError(key.error().get().message());
        else if (value.isError()) withError(value.error().get().message());
        else add(key.result().orElseThrow(), value.result().orElseThrow());
        return this;
    }

    public RecordBuilder<T> withError(String message) {
        if (error == null) error = message;
        return this;
    }

    /** The collected entries merged over the entries of the prefix (which must be empty or a map). */
    public DataResult<T> build(T prefix) {
        if (error != null) {
            String message = error;
            return DataResult.error(() -> message);
        }
        List<Pair<T, T>> all = new ArrayList<>();
        if (prefix != null && !prefix.equals(ops.empty())) {
            DataResult<MapLike<T>> map = ops.getMap(prefix);
            if (map.isError()) return DataResult.error(() -> "cannot add fields to a non-map prefix: " + prefix);
            map.result().orElseThrow().entries().forEach(all::add);
        }
        all.addAll(entries);
        return DataResult.success(ops.createMap(all.stream()));
    }

    public DataResult<T> build(DataResult<T> prefix) {
        return prefix.flatMap(this::build);
    }
}
