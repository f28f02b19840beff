// Stand-in for Fabric API's AttachmentRegistry: builds attachment types.
package net.fabricmc.fabric.api.attachment.v1;

import com.mojang.serialization.Codec;
import net.minecraft.class_2960;

public final class AttachmentRegistry {
    private AttachmentRegistry() {}

    public static <A> Builder<A> builder() {
        return new Builder<>();
    }

    public static final class Builder<A> {
        private boolean copyOnDeath;

        private Builder() {}

        /** Nothing is saved to disk in the stand-in, so the codec is not kept. */
        public Builder<A> persistent(Codec<A> codec) {
            return this;
        }

        public Builder<A> copyOnDeath() {
            this.copyOnDeath = true;
            return this;
        }

        public AttachmentType<A> buildAndRegister(class_2960 id) {
            return new AttachmentType<>(copyOnDeath);
        }
    }
}
