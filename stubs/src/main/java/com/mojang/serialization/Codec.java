// Stand-in for DataFixerUpper's Codec: decodes and encodes one type through any DynamicOps.
package com.mojang.serialization;

import com.mojang.datafixers.util.Either;
import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.BiFunction;
import java.util.function.Function;

public interface Codec<A> {
    <T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T input);

    <T> DataResult<T> encode(A input, DynamicOps<T> ops, T prefix);

    default <T> DataResult<A> parse(DynamicOps<T> ops, T input) {
        return decode(ops, input).map(Pair::getFirst);
    }

    default <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input) {
        return encode(input, ops, ops.empty());
    }

    /** A codec for one primitive kind; the ops are erased to Object so that plain method references fit. */
    @SuppressWarnings("unchecked")
    private static <A> Codec<A> primitive(BiFunction<DynamicOps<Object>, Object, DataResult<A>> read,
                                          BiFunction<DynamicOps<Object>, A, Object> write) {
        return new Codec<>() {
            @Override
            public <T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T input) {
                // The remainder is the input itself here, whereas DataFixerUpper's primitive
                // codecs give ops.empty() as the remainder.
                return read.apply((DynamicOps<Object>) ops, input).map(a -> Pair.of(a, input));
            }

            @Override
            public <T> DataResult<T> encode(A value, DynamicOps<T> ops, T prefix) {
                // The prefix is ignored in this stub; DataFixerUpper merges the primitive into it
                // and fails when the prefix is not empty.
                return DataResult.success((T) write.apply((DynamicOps<Object>) ops, value));
            }
        };
    }

    Codec<String> STRING = primitive(DynamicOps::getStringValue, DynamicOps::createString);
    Codec<Boolean> BOOL = primitive(DynamicOps::getBooleanValue, DynamicOps::createBoolean);
    Codec<Integer> INT = number(Number::intValue);
    Codec<Float> FLOAT = number(Number::floatValue);
    Codec<Double> DOUBLE = number(Number::doubleValue);

    private static <N extends Number> Codec<N> number(Function<Number, N> kind) {
        return primitive((ops, input) -> ops.getNumberValue(input).map(kind), DynamicOps::createNumeric);
    }

    default Codec<List<A>> listOf() {
        Codec<A> element = this;
        return new Codec<>() {
            @Override
            public <T> DataResult<Pair<List<A>, T>> decode(DynamicOps<T> ops, T input) {
                return ops.getStream(input).flatMap(stream -> {
                    List<T> items = stream.toList();
                    List<A> out = new ArrayList<>();
                    for (int index = 0; index < items.size(); index++) {
                        DataResult<A> item = element.parse(ops, items.get(index));
                        // Decoding stops at the first bad element and returns no partial list,
                        // while DataFixerUpper goes on through the list and keeps the good
                        // elements as a partial result.
                        if (item.isError()) {
                            int at = index;
                            String message = item.error().get().message();
                            return DataResult.error(() -> "list element " + at + ": " + message);
                        }
                        out.add(item.getOrThrow());
                    }
                    return DataResult.success(Pair.of(Collections.unmodifiableList(out), input));
                });
            }

            @Override
            public <T> DataResult<T> encode(List<A> value, DynamicOps<T> ops, T prefix) {
                List<T> out = new ArrayList<>();
                for (A a : value) {
                    DataResult<T> item = element.encodeStart(ops, a);
                    if (item.isError()) return item;
                    out.add(item.result().orElseThrow());
                }
                // The prefix is dropped here as well; DataFixerUpper builds the encoded list onto
                // it.
                return DataResult.success(ops.createList(out.stream()));
            }
        };
    }

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return flatXmap(a -> DataResult.success(to.apply(a)), s -> DataResult.success(from.apply(s)));
    }

    default <S> Codec<S> comapFlatMap(Function<? super A, ? extends DataResult<? extends S>> to, Function<? super S, ? extends A> from) {
        return flatXmap(to, s -> DataResult.success(from.apply(s)));
    }

    default <S> Codec<S> flatXmap(Function<? super A, ? extends DataResult<? extends S>> to,
                                  Function<? super S, ? extends DataResult<? extends A>> from) {
        Codec<A> base = this;
        return new Codec<>() {
            @Override
            public <T> DataResult<Pair<S, T>> decode(DynamicOps<T> ops, T input) {
                return base.decode(ops, input).flatMap(p -> to.apply(p.getFirst()).map(s -> Pair.<S, T>of(s, p.getSecond())));
            }

            @Override
            public <T> DataResult<T> encode(S value, DynamicOps<T> ops, T prefix) {
                return from.apply(value).flatMap(a -> base.encode(a, ops, prefix));
            }
        };
    }

    /** This codec as a required field of a map. */
    default MapCodec<A> fieldOf(String name) {
        Codec<A> codec = this;
        return new MapCodec<>() {
            @Override
            public <T> DataResult<A> decode(DynamicOps<T> ops, MapLike<T> input) {
                T value = input.get(name);
                if (value == null) return DataResult.error(() -> "No key " + name + " in " + input);
                return codec.parse(ops, value).mapError(e -> name + ": " + e);
            }

            @Override
            public <T> RecordBuilder<T> encode(A value, DynamicOps<T> ops, RecordBuilder<T> builder) {
                return builder.add(name, codec.encodeStart(ops, value));
            }
        };
    }

    /** This codec as an optional field: absent gives empty, a present but bad value is an error. */
    default MapCodec<Optional<A>> optionalFieldOf(String name) {
        Codec<A> codec = this;
        return new MapCodec<>() {
            @Override
            public <T> DataResult<Optional<A>> decode(DynamicOps<T> ops, MapLike<T> input) {
                T value = input.get(name);
                if (value == null) return DataResult.success(Optional.empty());
                return codec.parse(ops, value).map(Optional::of).mapError(e -> name + ": " + e);
            }

            @Override
            public <T> RecordBuilder<T> encode(Optional<A> value, DynamicOps<T> ops, RecordBuilder<T> builder) {
                return value.isPresent() ? builder.add(name, codec.encodeStart(ops, value.get())) : builder;
            }
        };
    }

    /** An optional field with a default; the default is left out when encoding. */
    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return optionalFieldOf(name).xmap(o -> o.orElse(defaultValue),
                a -> Objects.equals(a, defaultValue) ? Optional.empty() : Optional.of(a));
    }

    /**
     * A codec for values whose map form carries a type under {@code typeKey}: the key is read with this
     * codec and chooses the map codec for the rest of the fields.
     */
    default <E> Codec<E> dispatch(String typeKey, Function<? super E, ? extends A> type,
                                  Function<? super A, ? extends MapCodec<? extends E>> codec) {
        MapCodec<A> keyField = fieldOf(typeKey);
        return new MapCodec<E>() {
            @Override
            public <T> DataResult<E> decode(DynamicOps<T> ops, MapLike<T> input) {
                return keyField.decode(ops, input).flatMap(key -> codec.apply(key).decode(ops, input).<E>map(e -> e));
            }

            @Override
            @SuppressWarnings("unchecked")
            public <T> RecordBuilder<T> encode(E value, DynamicOps<T> ops, RecordBuilder<T> builder) {
                A key = type.apply(value);
                return ((MapCodec<E>) codec.apply(key)).encode(value, ops, keyField.encode(key, ops, builder));
            }
        }.codec();
    }

    /** Tries the first codec, then the second. */
    static <F, S> Codec<Either<F, S>> either(Codec<F> first, Codec<S> second) {
        return new Codec<>() {
            @Override
            public <T> DataResult<Pair<Either<F, S>, T>> decode(DynamicOps<T> ops, T input) {
                DataResult<Pair<F, T>> left = first.decode(ops, input);
                if (left.isSuccess()) return left.map(p -> Pair.of(Either.<F, S>left(p.getFirst()), p.getSecond()));
                DataResult<Pair<S, T>> right = second.decode(ops, input);
                if (right.isSuccess()) return right.map(p -> Pair.of(Either.<F, S>right(p.getFirst()), p.getSecond()));
                String a = left.error().get().message();
                String b = right.error().get().message();
                return DataResult.error(() -> "Failed to parse either. First: " + a + "; Second: " + b);
            }

            @Override
            public <T> DataResult<T> encode(Either<F, S> value, DynamicOps<T> ops, T prefix) {
                return value.map(f -> first.encode(f, ops, prefix), s -> second.encode(s, ops, prefix));
            }
        };
    }

    /** A map with keys of any string-shaped codec; decoded entries keep their order. */
    static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> keyCodec, Codec<V> valueCodec) {
        return new Codec<>() {
            @Override
            public <T> DataResult<Pair<Map<K, V>, T>> decode(DynamicOps<T> ops, T input) {
                return ops.getMap(input).flatMap(map -> {
                    Map<K, V> out = new LinkedHashMap<>();
                    for (Pair<T, T> entry : map.entries().toList()) {
                        DataResult<K> key = keyCodec.parse(ops, entry.getFirst());
                        // The first bad key or value ends decoding here; DataFixerUpper's map
                        // codecs go on, keep the good entries as a partial result and report the
                        // failures together.
                        if (key.isError()) return DataResult.error(key.error().get().messageSupplier());
                        DataResult<V> value = valueCodec.parse(ops, entry.getSecond());
                        if (value.isError()) {
                            String message = value.error().get().message();
                            return DataResult.error(() -> key.getOrThrow() + ": " + message);
                        }
                        out.put(key.getOrThrow(), value.getOrThrow());
                    }
                    return DataResult.success(Pair.of(Collections.unmodifiableMap(out), input));
                });
            }

            @Override
            public <T> DataResult<T> encode(Map<K, V> value, DynamicOps<T> ops, T prefix) {
                RecordBuilder<T> builder = ops.mapBuilder();
                for (Map.Entry<K, V> entry : value.entrySet()) {
                    builder.add(keyCodec.encodeStart(ops, entry.getKey()), valueCodec.encodeStart(ops, entry.getValue()));
                }
                return builder.build(prefix);
            }
        };
    }
}
