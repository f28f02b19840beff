// Stand-in for Minecraft's AgeableMob (intermediary class_1296): only what the mod uses.
package net.minecraft;

public abstract class class_1296 extends class_1308 {
    /** Negative while a baby; positive as the breeding cooldown. */
    private int age;

    protected class_1296(class_1299<? extends class_1296> type, class_1937 level) { super(type, level); }

    public int method_5618() { return age; }

    public void method_5614(int age) { this.age = age; }
}
