// Stand-in for Minecraft's permission (intermediary class_12099): a permission level and the set a source holds.
package net.minecraft;

public final class class_12099 {
    public static final class_12099 field_63210 = new class_12099(2);

    public final int level;

    public class_12099(int level) { this.level = level; }

    /** The permissions a command source holds: every permission up to its level. */
    public record Grants(int level) {
        public boolean hasPermission(class_12099 permission) { return permission.level <= level; }
    }
}
