// Stand-in for Minecraft's Player (intermediary class_1657): only what the mod uses.
package net.minecraft;

public abstract class class_1657 extends class_1309 {
    /** The menu the player has open (set when a menu opens; null when none is). */
    public class_1703 field_7512;
    /** Total experience points gained. */
    public int field_7495;
    private final class_1661 inventory;

    protected class_1657(class_1299<? extends class_1657> type, class_1937 level) {
        super(type, level);
        this.inventory = new class_1661();
    }

    /** The player's default attributes. */
    public static class_5132.class_5133 method_26956() { return class_1309.method_26827(); }

    public class_1661 method_31548() { return inventory; }

    /** Adds experience points (levels are not modelled). */
    public void method_7255(int amount) { field_7495 = Math.max(0, field_7495 + amount); }

    /** Plumbing: total experience points gained. */
    public int totalExperience() { return field_7495; }

    /** A player's own copy of the hit (the mod hooks it apart from class_1309's): no damage below zero. */
    @Override
    protected void method_6074(class_3218 level, class_1282 source, float amount) {
        if (amount > 0f) method_6033(method_6032() - amount);
    }

    /** Drops a stack from the player's eyes as an item entity. */
    public class_1542 method_7328(class_1799 stack, boolean throwRandomly) {
        if (stack.method_7960() || !(method_73183() instanceof class_3218 level)) return null;
        class_1542 item = new class_1542(level, method_23317(), method_33571().field_1351 - 0.3, method_23321(), stack);
        level.method_8649(item);
        return item;
    }
}
