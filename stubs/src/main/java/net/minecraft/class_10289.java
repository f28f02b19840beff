// Stand-in for Minecraft's RecipeMap (intermediary class_10289): recipes by key, in load order.
package net.minecraft;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public final class class_10289 {
    private final Map<class_5321<class_1860<?>>, class_8786<?>> byKey = new LinkedHashMap<>();

    private class_10289() {}

    public static class_10289 method_64700(Iterable<class_8786<?>> recipes) {
        class_10289 map = new class_10289();
        for (class_8786<?> recipe : recipes) map.byKey.put(recipe.comp_1932(), recipe);
        return map;
    }

    public Collection<class_8786<?>> method_64695() { return java.util.Collections.unmodifiableCollection(byKey.values()); }
}
