// Stand-in for Minecraft's LivingEntity (intermediary class_1309): only what the mod uses.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

public abstract class class_1309 extends class_1297 {
    private final class_5131 attributes;
    private float health;
    private boolean dead;
    private boolean jumping;
    private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    private final Map<class_6880<class_1291>, class_1293> effects = new LinkedHashMap<>();

    protected class_1309(class_1299<? extends class_1309> type, class_1937 level) {
        super(type, level);
        this.attributes = new class_5131(class_5135.method_26873(type));
        this.health = method_6063();
    }

    /** Base attributes every living entity has. */
    public static class_5132.class_5133 method_26827() {
        return class_5132.method_26861().method_26867(class_5134.field_23716).method_26867(class_5134.field_23724);
    }

    // ---- attributes and health ----
    public class_5131 method_6127() { return attributes; }

    public float method_6063() { return (float) attributes.method_26852(class_5134.field_23716); }

    public float method_6032() { return health; }

    public void method_6033(float health) { this.health = Math.max(0f, Math.min(health, method_6063())); }

    public void method_6025(float amount) {
        if (health > 0f) method_6033(health + amount);
    }

    // ---- equipment ----
    public class_1799 method_6118(class_1304 slot) { return equipment.getOrDefault(slot, class_1799.field_8037); }

    public void method_5673(class_1304 slot, class_1799 stack) { equipment.put(slot, stack); }

    // ---- mob effects ----
    public Collection<class_1293> method_6026() { return effects.values(); }

    public boolean method_6059(class_6880<class_1291> effect) { return effects.containsKey(effect); }

    public class_1293 method_6112(class_6880<class_1291> effect) { return effects.get(effect); }

    public boolean method_6092(class_1293 instance) { return method_37222(instance, null); }

    /** Adds an effect unless refused; an existing one is only replaced by a stronger or longer one. */
    public boolean method_37222(class_1293 instance, class_1297 source) {
        if (!method_6049(instance)) return false;
        class_1293 old = effects.putIfAbsent(instance.method_5579(), instance);
        return old == null || old.method_5590(instance);
    }

    /** Puts the instance in place of any existing one of the same effect, as long as the entity can take it. */
    public void method_26082(class_1293 instance, class_1297 source) {
        if (!method_6049(instance)) return;
        class_1293 old = effects.put(instance.method_5579(), instance);
        if (old != null) old.method_5579().comp_349().method_5562(attributes);
    }

    public boolean method_6016(class_6880<class_1291> effect) {
        class_1293 old = effects.remove(effect);
        if (old == null) return false;
        old.method_5579().comp_349().method_5562(attributes);
        return true;
    }

    /** Whether the effect can be applied: a living entity takes every effect unless its kind refuses. */
    public boolean method_6049(class_1293 instance) { return true; }

    /** Ticks every active effect and removes the ones that ended. */
    protected void method_6050() {
        for (class_1293 instance : new ArrayList<>(effects.values())) {
            if (effects.get(instance.method_5579()) != instance) continue;
            // An effect tick may replace the instance (method_26082); only a still-current one is removed.
            if (!instance.tick(this) && effects.get(instance.method_5579()) == instance) {
                method_6016(instance.method_5579());
            }
        }
    }

    // ---- damage and death ----
    /**
     * Hurts this entity on a server level. A hit while invulnerability time is left is ignored;
     * otherwise the damage is applied, 10 ticks of invulnerability start, the hurt sound plays and
     * the damage game event goes out.
     */
    public boolean method_64397(class_3218 level, class_1282 source, float amount) {
        if (method_31481() || dead || health <= 0f) return false;
        if (field_6008 > 0) return false;
        field_6008 = 10;
        method_6074(level, source, amount);
        method_5783(class_3417.GENERIC_HURT, 1.0f, 1.0f);
        method_32876(class_5712.ENTITY_DAMAGE);
        if (health <= 0f) method_6078(source);
        return true;
    }

    /** Lowers health by the amount (armor is not modelled). */
    protected void method_6074(class_3218 level, class_1282 source, float amount) {
        if (amount <= 0f) return;
        method_6033(health - amount);
    }

    /** Dies: on a server level drops loot and experience, then leaves the world (players stay). */
    public void method_6078(class_1282 source) {
        dead = true;
        if (method_73183() instanceof class_3218 level) {
            method_16080(level, source);
            method_23883(level, source.method_5529());
        }
        if (!(this instanceof class_1657)) method_5650(class_5529.field_26998);
    }

    /** Rolls this entity type's loot table and drops what it yields as item entities. */
    protected void method_16080(class_3218 level, class_1282 source) {
        class_2960 id = method_5864().lootTableId();
        if (id == null) return;
        class_52 table = level.method_8503().lootTable(id);
        class_8567.class_8568 params = new class_8567.class_8568(level)
                .method_51874(class_181.field_1226, this)
                .method_51874(class_181.field_24424, method_73189())
                .method_51874(class_181.field_1231, source)
                .method_51877(class_181.field_1230, source.method_5529())
                .method_51877(class_181.field_1227, source.method_5526())
                .method_51877(class_181.field_1233, source.method_5529() instanceof class_1657 p ? p : null);
        class_176 keys = new class_176.class_177()
                .method_781(class_181.field_1226).method_781(class_181.field_24424).method_781(class_181.field_1231)
                .method_780(class_181.field_1230).method_780(class_181.field_1227).method_780(class_181.field_1233)
                .method_782();
        class_47 context = new class_47.class_48(params.method_51875(keys)).method_309(Optional.empty());
        table.method_328(context, stack -> {
            if (!stack.method_7960()) level.method_8649(new class_1542(level, method_23317(), method_23318(), method_23321(), stack));
        });
    }

    /** Experience this entity gives its killer. */
    protected int experienceReward() { return 0; }

    /** Gives the experience straight to a killing player (experience orbs are not modelled). */
    protected void method_23883(class_3218 level, class_1297 killer) {
        int xp = experienceReward();
        if (xp > 0 && killer instanceof class_1657 player) player.method_7255(xp);
    }

    // ---- ticking ----
    public boolean method_70673() { return jumping; }

    public void method_6100(boolean jumping) { this.jumping = jumping; }

    public boolean method_6101() { return false; }

    @Override
    public void method_5773() {
        super.method_5773();
        if (method_31481()) return;
        method_6007();
        if (health > method_6063()) method_6033(method_6063());
    }

    @Override
    public void method_5670() {
        super.method_5670();
        if (!dead && health <= 0f && method_73183() instanceof class_3218 level) {
            method_6078(level.method_48963().generic());
        }
        if (!dead) method_6050();
    }

    /** Movement and AI step; subclasses add their AI. */
    public void method_6007() {
        moveByVelocity();
    }
}
