// Stand-in for Minecraft's StreamCodec (intermediary class_9139): writes a value to a buffer and reads it back.
package net.minecraft;

import java.util.function.Function;

public interface class_9139<B, V> {
    V decode(B buffer);

    void encode(B buffer, V value);

    /** A codec for a value built from one field. */
    static <B, C, T1> class_9139<B, C> method_56434(class_9139<? super B, T1> codec1, Function<C, T1> getter1, Function<T1, C> factory) {
        return new class_9139<>() {
            @Override public C decode(B buffer) {
                return factory.apply(codec1.decode(buffer));
            }

            @Override public void encode(B buffer, C value) {
                codec1.encode(buffer, getter1.apply(value));
            }
        };
    }
}
