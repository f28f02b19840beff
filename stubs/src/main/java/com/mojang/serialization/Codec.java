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

    /** Builds a codec from a decode function and an encode function. */
    private static <A> Codec<A> of(Decode<A> decoder, Encode<A> encoder) {
        return new Codec<>() {
            @Override
            public <T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T input) {
                return decoder.decode(ops, input).map(a -> Pair.of(a, input));
            }

            @Override
            public <T> DataResult<T> encode(A value, DynamicOps<T> ops, T prefix) {
                return encoder.encode(value, ops);
            }
        };
    }

    interface Decode<A> {
        <T> DataResult<A> decode(DynamicOps<T> ops, T input);
    }

    interface Encode<A> {
        <T> DataResult<T> encode(A value, DynamicOps<T> ops);
    }

    Codec<String> STRING = of(new Decode<>() {
        public <T> DataResult<String> decode(DynamicOps<T> ops, T input) {
            return ops.getStringValue(input);
        }
    }, new Encode<>() {
        public <T> DataResult<T> encode(String value, DynamicOps<T> ops) {
            return DataResult.success(ops.createString(value));
        }
    });

    Codec<Boolean> BOOL = of(new Decode<>() {
        public <T> DataResult<Boolean> decode(DynamicOps<T> ops, T input) {
            return ops.getBooleanValue(input);
        }
    }, new Encode<>() {
        public <T> DataResult<T> encode(Boolean value, DynamicOps<T> ops) {
            return DataResult.success(ops.createBoolean(value));
        }
    });

    Codec<Integer> INT = of(new Decode<>() {
        public <T> DataResult<Integer> decode(DynamicOps<T> ops, T input) {
            return ops.getNumberValue(input).map(Number::intValue);
        }
    }, new Encode<>() {
        public <T> DataResult<T> encode(Integer value, DynamicOps<T> ops) {
            return DataResult.success(ops.createInt(value));
        }
    });

    Codec<Long> LONG = of(new Decode<>() {
        public <T> DataResult<Long> decode(DynamicOps<T> ops, T input) {
            return ops.getNumberValue(input).map(Number::longValue);
        }
    }, new Encode<>() {
        public <T> DataResult<T> encode(Long value, DynamicOps<T> ops) {
            return DataResult.success(ops.createLong(value));
        }
    });

    Codec<Float> FLOAT = of(new Decode<>() {
        public <T> DataResult<Float> decode(DynamicOps<T> ops, T input) {
            return ops.getNumberValue(input).map(Number::floatValue);
        }
    }, new Encode<>() {
        public <T> DataResult<T> encode(Float value, DynamicOps<T> ops) {
            return DataResult.success(ops.createFloat(value));
        }
    });

    Codec<Double> DOUBLE = of(new Decode<>() {
        public <T> DataResult<Double> decode(DynamicOps<T> ops, T input) {
            return ops.getNumberValue(input).map(Number::doubleValue);
        }
    }, new Encode<>() {
        public <T> DataResult<T> encode(Double value, DynamicOps<T> ops) {
            return DataResult.success(ops.createDouble(value));
        }
    });

    default Codec<List<A>> listOf() {
        Codec<A> element = this;
        return new Codec<>() {
            @Override
            public <T> DataResult<Pair<List<A>, T>> decode(DynamicOps<T> ops, T input) {
                DataResult<java.util.stream.Stream<T>> stream = ops.getStream(input);
                if (stream.isError()) return DataResult.error(stream.error().get().messageSupplier());
                List<T> items = stream.result().orElseThrow().toList();
                List<A> out = new ArrayList<>();
                for (int index = 0; index < items.size(); index++) {
                    DataResult<A> item = element.parse(ops, items.get(index));
                    if (item.isError()) {
                        int at = index;
                        String message = item.error().get().message();
                        return DataResult.error(() -> "list element " + at + ": " + message);
                    }
                    out.add(item.result().orElseThrow());
                }
                return DataResult.success(Pair.of(Collections.unmodifiableList(out), input));
            }

            @Override
            public <T> DataResult<T> encode(List<A> value, DynamicOps<T> ops, T prefix) {
                List<T> out = new ArrayList<>();
                for (A a : value) {
                    DataResult<T> item = element.encodeStart(ops, a);
                    if (item.isError()) return item;
                    out.add(item.result().orElseThrow());
                }
                return DataResult.success(ops.createList(out.stream()));
            }

            @Override
            public String toString() {
                return "List[" + element + "]";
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
                if (value == null || value.equals(ops.empty())) return DataResult.success(Optional.empty());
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
        Codec<A> keyCodec = this;
        return new Codec<>() {
            @Override
            public <T> DataResult<Pair<E, T>> decode(DynamicOps<T> ops, T input) {
                DataResult<MapLike<T>> map = ops.getMap(input);
                if (map.isError()) return DataResult.error(map.error().get().messageSupplier());
                MapLike<T> fields = map.result().orElseThrow();
                T keyValue = fields.get(typeKey);
                if (keyValue == null) return DataResult.error(() -> "No key " + typeKey + " in " + fields);
                DataResult<A> key = keyCodec.parse(ops, keyValue);
                if (key.isError()) {
                    String message = key.error().get().message();
                    return DataResult.error(() -> typeKey + ": " + message);
                }
                MapCodec<? extends E> chosen = codec.apply(key.result().orElseThrow());
                if (chosen == null) return DataResult.error(() -> typeKey + ": no codec for " + keyValue);
                return chosen.decode(ops, fields).map(e -> Pair.<E, T>of(e, input));
            }

            @Override
            @SuppressWarnings("unchecked")
            public <T> DataResult<T> encode(E value, DynamicOps<T> ops, T prefix) {
                A key = type.apply(value);
                MapCodec<E> chosen = (MapCodec<E>) codec.apply(key);
                if (chosen == null) return DataResult.error(() -> "no codec for type " + key);
                RecordBuilder<T> builder = ops.mapBuilder();
                builder.add(typeKey, keyCodec.encodeStart(ops, key));
                return chosen.encode(value, ops, builder).build(prefix);
            }
        };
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
                DataResult<MapLike<T>> map = ops.getMap(input);
                if (map.isError()) return DataResult.error(map.error().get().messageSupplier());
                Map<K, V> out = new LinkedHashMap<>();
                for (Pair<T, T> entry : map.result().orElseThrow().entries().toList()) {
                    DataResult<K> key = keyCodec.parse(ops, entry.getFirst());
                    if (key.isError()) return DataResult.error(key.error().get().messageSupplier());
                    DataResult<V> value = valueCodec.parse(ops, entry.getSecond());
                    if (value.isError()) {
                        String message = value.error().get().message();
                        return DataResult.error(() -> key.result().orElseThrow() + ": " + message);
                    }
                    out.put(key.result().orElseThrow(), value.result().orElseThrow());
                }
                return DataResult.success(Pair.of(Collections.unmodifiableMap(out), input));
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
