// Stand-in for Minecraft's RecipeMap (intermediary class_10289): the recipes, in load order.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class class_10289 {
    private final List<class_8786<?>> recipes = new ArrayList<>();

    private class_10289() {}

    public static class_10289 method_64700(Iterable<class_8786<?>> recipes) {
        class_10289 map = new class_10289();
        recipes.forEach(map.recipes::add);
        return map;
    }

    public Collection<class_8786<?>> method_64695() { return recipes; }
}
