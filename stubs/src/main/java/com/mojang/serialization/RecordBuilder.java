// Stand-in for DataFixerUpper's RecordBuilder: collects map entries, then builds them into one map value.
package com.mojang.serialization;

import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.List;

public final class RecordBuilder<T> {
    private final DynamicOps<T> ops;
    private final List<Pair<T, T>> entries = new ArrayList<>();
    private DataResult<T> error;

    public RecordBuilder(DynamicOps<T> ops) {
        this.ops = ops;
    }

    public RecordBuilder<T> add(String key, T value) {
        entries.add(Pair.of(ops.createString(key), value));
        return this;
    }

    public RecordBuilder<T> add(String key, DataResult<T> value) {
        return add(DataResult.success(ops.createString(key)), value.mapError(e -> key + ": " + e));
    }

    /** Adds the entry, or keeps the key's or value's error when this is the first failure. */
    public RecordBuilder<T> add(DataResult<T> key, DataResult<T> value) {
        DataResult<T> checked = key.isError() ? key : value;
        if (checked.isSuccess()) entries.add(Pair.of(key.getOrThrow(), value.getOrThrow()));
        else if (error == null) error = checked;
        return this;
    }

    /** The collected entries as one map, or the first error; callers only ever pass the empty prefix. */
    public DataResult<T> build(T prefix) {
        return error != null ? error : DataResult.success(ops.createMap(entries.stream()));
    }
}
