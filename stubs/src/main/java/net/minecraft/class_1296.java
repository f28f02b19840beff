// Stand-in for Minecraft's AgeableMob (intermediary class_1296): only what the mod uses.
package net.minecraft;

public abstract class class_1296 extends class_1308 {
    /** Negative while a baby (counts up to 0); positive as the breeding cooldown (counts down to 0). */
    private int age;

    protected class_1296(class_1299<? extends class_1296> type, class_1937 level) { super(type, level); }

    public int method_5618() { return age; }

    public void method_5614(int age) { this.age = age; }

    public boolean method_6109() { return age < 0; }

    /** The offspring of this mob and {@code partner}, or null when they have none. */
    public class_1296 method_5613(class_3218 level, class_1296 partner) { return null; }

    @Override
    public void method_6007() {
        super.method_6007();
        if (age < 0) age++;
        else if (age > 0) age--;
    }
}
