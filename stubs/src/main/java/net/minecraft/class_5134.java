// Stand-in for Minecraft's Attributes (intermediary class_5134), the vanilla attributes: only what the mod uses.
package net.minecraft;

public final class class_5134 {
    public static final class_6880<class_1320> field_23716 = register("max_health", 20.0, 1.0, 1024.0);
    public static final class_6880<class_1320> field_23724 = register("armor", 0.0, 0.0, 30.0);

    private class_5134() {}

    private static class_6880<class_1320> register(String name, double def, double min, double max) {
        return class_2378.method_47985(class_7923.field_41190, class_2960.method_60656(name),
                new class_1329("attribute.name." + name, def, min, max));
    }
}
