// Stand-in for Minecraft's loot context param set (intermediary class_176): the params a loot context takes (not checked here).
package net.minecraft;

public final class class_176 {
    private class_176() {}

    public static class class_177 {
        public class_177 method_781(class_181.Param<?> param) { return this; }
        public class_177 method_780(class_181.Param<?> param) { return this; }
        public class_176 method_782() { return new class_176(); }
    }
}
