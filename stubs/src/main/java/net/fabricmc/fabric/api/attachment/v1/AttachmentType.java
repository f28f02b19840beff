// Stand-in for Fabric API's AttachmentType: a key for a value kept on entities (storage is on class_1297).
package net.fabricmc.fabric.api.attachment.v1;

public final class AttachmentType<A> {
    private final boolean copiesOnDeath;

    AttachmentType(boolean copiesOnDeath) {
        this.copiesOnDeath = copiesOnDeath;
    }

    /** Whether a player's value is carried over to the respawned player. */
    public boolean copiesOnDeath() {
        return copiesOnDeath;
    }
}
