// Stand-in for Minecraft's Entity (intermediary class_1297): only what the mod uses.
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;

public abstract class class_1297 {
    /** Why an entity left the world. */
    public enum class_5529 { field_26998, field_26999 }

    private final class_1299<?> type;
    private class_1937 level;
    private final UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private float yaw, pitch;
    private class_243 velocity = new class_243(0, 0, 0);
    /** The stand-in world has no blocks, so an entity stands on the ground until told otherwise. */
    private boolean onGround = true;
    private boolean removed;
    private final Set<String> tags = new LinkedHashSet<>();
    private final Map<AttachmentType<?>, Object> attachments = new HashMap<>();
    private final class_5819 random = new class_5819();

    /** Ticks this entity has lived. */
    public int field_6012;
    /** Distance fallen since last standing on the ground. */
    public double field_6017;
    /** Ticks left during which a further hit is ignored (see class_1309.method_64397). */
    public int field_6008;
    /** Set when the velocity changed and must be sent to the client. */
    public boolean field_6037;

    public class_1297(class_1299<?> type, class_1937 level) {
        this.type = type;
        this.level = level;
    }

    public class_1299<?> method_5864() { return type; }

    public UUID method_5667() { return uuid; }

    public class_1937 method_73183() { return level; }

    /** Plumbing: moves the entity to another level (the caller adds it there). */
    public void setLevel(class_1937 level) { this.level = level; }

    // ---- position and look ----
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }

    public class_243 method_73189() { return new class_243(x, y, z); }

    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public float method_17682() { return type.height(); }

    /** Eye position: 85% of the height above the feet. */
    public class_243 method_33571() { return new class_243(x, y + method_17682() * 0.85f, z); }

    public void method_36456(float yaw) { this.yaw = yaw; }
    public void method_36457(float pitch) { this.pitch = pitch; }

    /** Unit vector the entity looks along: yaw 0 faces +z, yaw 90 faces -x, pitch 90 looks straight down. */
    public class_243 method_5720() {
        double p = Math.toRadians(pitch);
        double w = Math.toRadians(-yaw);
        return new class_243(Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
    }

    public double method_5858(class_1297 other) {
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    // ---- motion ----
    public class_243 method_18798() { return velocity; }
    public void method_18800(double x, double y, double z) { this.velocity = new class_243(x, y, z); }

    public boolean method_24828() { return onGround; }

    public void method_24830(boolean onGround) {
        this.onGround = onGround;
        if (onGround) field_6017 = 0;
    }

    // ---- environment ----
    /** The stand-in world has no fluids, weather, fire or vehicles. */
    public boolean method_5799() { return false; }

    public boolean method_5721() { return false; }

    public boolean method_5809() { return false; }

    public boolean method_5765() { return false; }

    public class_5819 method_59922() { return random; }

    // ---- tags ----
    public Set<String> method_5752() { return tags; }

    public boolean method_5780(String tag) { return tags.add(tag); }

    // ---- removal ----
    public boolean method_31481() { return removed; }

    public void method_5650(class_5529 reason) { removed = true; }

    public void method_31472() { method_5650(class_5529.field_26999); }

    // ---- sound and game events ----
    /** Every entity sound counts as neutral here: nothing reads the category of an entity's sound. */
    public class_3419 method_5634() { return class_3419.field_15254; }

    /** Plays the sound on a server level (no client-side entity plays sounds here). */
    public void method_5783(class_3414 sound, float volume, float pitch) {
        if (level instanceof class_3218 server) {
            server.method_60511(null, x, y, z, sound, method_5634(), volume, pitch);
        }
    }

    public void method_32876(class_6880<class_5712> event) {
        if (level instanceof class_3218 server) {
            server.method_32888(event, method_73189(), new class_5712.class_7397(this));
        }
    }

    // ---- ticking ----
    /** One tick of this entity, called by the level. */
    public void method_5773() {
        method_5670();
    }

    /** Base tick: ages the entity and counts the hurt cooldown down. */
    public void method_5670() {
        field_6012++;
        if (field_6008 > 0) field_6008--;
    }

    /** Moves by the velocity while airborne, with gravity and drag; there is no terrain to land on. */
    protected void moveByVelocity() {
        if (onGround) return;
        x += velocity.field_1352;
        y += velocity.field_1351;
        z += velocity.field_1350;
        if (velocity.field_1351 < 0) field_6017 -= velocity.field_1351;
        velocity = new class_243(velocity.field_1352 * 0.91, (velocity.field_1351 - 0.08) * 0.98,
                velocity.field_1350 * 0.91);
    }

    // ---- Fabric attachments ----
    @SuppressWarnings("unchecked")
    public <A> A getAttached(AttachmentType<A> type) { return (A) attachments.get(type); }

    @SuppressWarnings("unchecked")
    public <A> A setAttached(AttachmentType<A> type, A value) {
        return (A) (value == null ? attachments.remove(type) : attachments.put(type, value));
    }

    /** Plumbing for respawn: takes over the values of {@code dead} whose type copies on death. */
    public void copyAttachmentsOnDeath(class_1297 dead) {
        dead.attachments.forEach((type, value) -> {
            if (type.copiesOnDeath()) attachments.put(type, value);
        });
    }
}
