package io.github.cylevex.trimeffectively.net;

import io.github.cylevex.trimeffectively.Tre;
import io.github.cylevex.trimeffectively.config.TreConfig;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/**
 * Server-to-client snapshot of the synced config values.
 *
 * <p>Sent when a player joins and after every successful data pack reload.
 */
public record TreConfigPayload(boolean hijackTrimDuplicationRecipes) implements class_8710 {
    /**
     * Id the payload is registered and sent under. The receiving side must register the same type
     * to decode it.
     */
    public static final class_8710.class_9154<TreConfigPayload> TYPE =
            new class_8710.class_9154<>(Tre.id("config"));

    /**
     * Wire format is the single boolean field. A field added to the record must also be added
     * here, or both sides disagree on the layout.
     */
    public static final class_9139<class_9129, TreConfigPayload> STREAM_CODEC = class_9139.method_56434(
            class_9135.field_48547, TreConfigPayload::hijackTrimDuplicationRecipes, TreConfigPayload::new);

    public static TreConfigPayload of(TreConfig.Values values) {
        return new TreConfigPayload(values.hijackTrimDuplicationRecipes());
    }

    /** Rebuilds the {@link TreConfig.Values} snapshot on the receiving side. */
    public TreConfig.Values toValues() {
        return new TreConfig.Values(hijackTrimDuplicationRecipes);
    }

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
