// Stand-in for Minecraft's MobEffectInstance (intermediary class_1293): only what the mod uses.
package net.minecraft;

public class class_1293 {
    private final class_6880<class_1291> effect;
    /** Ticks left; -1 means infinite. */
    private int field_5895;
    private int amplifier;

    public class_1293(class_6880<class_1291> effect, int duration) { this(effect, duration, 0); }

    public class_1293(class_6880<class_1291> effect, int duration, int amplifier) {
        this.effect = effect;
        this.field_5895 = duration;
        this.amplifier = amplifier;
    }

    public class_6880<class_1291> method_5579() { return effect; }

    public int method_5584() { return field_5895; }

    public int method_5578() { return amplifier; }

    public boolean method_48559() { return field_5895 == -1; }

    /** Takes over {@code other} (of the same effect) when it is stronger, or as strong and longer; returns whether anything changed. */
    public boolean method_5590(class_1293 other) {
        if (other.amplifier > amplifier
                || (other.amplifier == amplifier && !method_48559() && (other.method_48559() || other.field_5895 > field_5895))) {
            amplifier = other.amplifier;
            field_5895 = other.field_5895;
            return true;
        }
        return false;
    }

    /**
     * One tick on the entity: runs the effect's tick when it asks for one (on a server level), then counts the
     * duration down. Returns false once the effect has ended.
     */
    public boolean tick(class_1309 entity) {
        if (field_5895 == 0) return false;
        if (entity.method_73183() instanceof class_3218 level && effect.comp_349().method_5552(field_5895, amplifier)
                && !effect.comp_349().method_5572(level, entity, amplifier)) {
            return false;
        }
        if (field_5895 > 0) field_5895--;
        return field_5895 != 0;
    }
}
