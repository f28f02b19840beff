// Stand-in for Fabric API's AttachmentType: an id for a value kept on entities (storage is on class_1297).
package net.fabricmc.fabric.api.attachment.v1;

import com.mojang.serialization.Codec;
import net.minecraft.class_2960;

public final class AttachmentType<A> {
    private final class_2960 identifier;
    private final Codec<A> codec;
    private final boolean copiesOnDeath;

    AttachmentType(class_2960 identifier, Codec<A> codec, boolean copiesOnDeath) {
        this.identifier = identifier;
        this.codec = codec;
        this.copiesOnDeath = copiesOnDeath;
    }

    public class_2960 identifier() {
        return identifier;
    }

    /** The persistence codec, or null when the value is not saved. */
    public Codec<A> codec() {
        return codec;
    }

    /** Whether a player's value is carried over to the respawned player. */
    public boolean copiesOnDeath() {
        return copiesOnDeath;
    }

    @Override
    public String toString() {
        return "AttachmentType[" + identifier + "]";
    }
}
