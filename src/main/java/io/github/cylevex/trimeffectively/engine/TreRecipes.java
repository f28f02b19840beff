package io.github.cylevex.trimeffectively.engine;

import io.github.cylevex.trimeffectively.Trimeffectively;
import io.github.cylevex.trimeffectively.config.TreConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.class_10289;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1856;
import net.minecraft.class_1869;
import net.minecraft.class_6880;
import net.minecraft.class_7225;
import net.minecraft.class_8786;
import net.minecraft.class_8957;
import net.minecraft.class_9694;

/**
 * Rewrites trim template duplication recipes.
 *
 * <p>A recipe is taken for a duplication recipe when it is a 3x3 shaped recipe with the
 * template in the top centre, a material in the centre, one and the same decoration
 * ingredient in the seven other cells, and a result of two of the template. It is replaced,
 * under the same id and with the same result, by:
 * <pre>
 *   M S M
 *   M D M
 *   M M M
 * </pre>
 * where {@code S} is the template, {@code D} the former decoration and {@code M} the former
 * material.
 */
public final class TreRecipes {
    private static final int SIZE = 3;

    /** Grid index of the template: top row, centre. */
    private static final int TEMPLATE_SLOT = 1;

    /** Grid index of the material: the centre cell. */
    private static final int MATERIAL_SLOT = 4;

    /** Cells that must all hold the same decoration ingredient as cell 0. */
    private static final List<Integer> DECORATION_SLOTS = List.of(0, 2, 3, 5, 6, 7, 8);

    /** Number of templates a duplication recipe yields. */
    private static final int DUPLICATED_COUNT = 2;

    private TreRecipes() {}

    public static class_10289 hijack(class_10289 map, class_7225.class_7874 registries) {
        // With the option off, the map is returned untouched.
        if (!TreConfig.hijackTrimDuplicationRecipes()) return map;

        List<class_8786<?>> out = new ArrayList<>();
        int hijacked = 0;
        for (var recipe : map.method_64695()) {
            class_8786<?> rewritten = rewrite(recipe, registries);
            out.add(rewritten != null ? rewritten : recipe);
            if (rewritten != null) hijacked++;
        }
        // When nothing matched, the original map is returned and no new map is built.
        if (hijacked == 0) {
            Trimeffectively.LOGGER.info("[tre] recipe hijack: no trim duplication recipe matched");
            return map;
        }
        Trimeffectively.LOGGER.info(
                "[tre] recipe hijack: {} of {} recipes now take 1 diamond and 7 of the pattern's own material",
                hijacked, out.size());
        // The output holds every input recipe in its original order, with rewritten ones in place,
        // so its size equals the input count.
        return class_10289.method_64700(out);
    }

    private static class_8786<?> rewrite(class_8786<?> recipe, class_7225.class_7874 registries) {
        // null means "leave unchanged". Only this shaped recipe type can qualify.
        if (!(recipe.comp_1933() instanceof class_1869 original)) return null;

        // Only a 3x3 grid can have the duplication layout.
        if (original.method_8150() != SIZE || original.method_8158() != SIZE) return null;

        List<Optional<class_1856>> template = original.method_61693();
        // The cells are read row by row, index = row * 3 + column. This guard makes indexes 0 to 8
        // safe to read.
        if (template.size() != SIZE * SIZE) return null;

        Optional<class_1856> pattern = template.get(TEMPLATE_SLOT);
        Optional<class_1856> material = template.get(MATERIAL_SLOT);
        // Cell 0 is the reference decoration. It is also in DECORATION_SLOTS, where it simply
        // matches itself.
        Optional<class_1856> decoration = template.get(0);
        if (pattern.isEmpty() || material.isEmpty() || decoration.isEmpty()) return null;

        // Every decoration cell must hold the same ingredient; any other layout is left alone.
        for (int slot : DECORATION_SLOTS) {
            Optional<class_1856> other = template.get(slot);
            if (other.isEmpty() || !other.get().equals(decoration.get())) return null;
        }
        // The decoration must differ from the material.
        if (decoration.get().equals(material.get())) return null;

        // Assemble once to learn the result; only a recipe yielding two of its own template
        // is a duplication recipe.
        class_1799 result;
        // Assembly uses one representative item per cell. A recipe that throws is left unchanged,
        // so it cannot abort the whole rewrite.
        try {
            result = original.method_17727(inputOf(original), registries);
        } catch (RuntimeException e) {
            return null;
        }
        // The result must be exactly two items, and those items must match the top-centre
        // ingredient.
        if (result.method_7960() || result.method_7947() != DUPLICATED_COUNT
                || !pattern.get().method_8093(result)) return null;

        Map<Character, class_1856> key = new HashMap<>();
        key.put('S', pattern.get());
        key.put('D', decoration.get());
        key.put('M', material.get());
        // The rows hold six M cells, one S and one D, which uses each key character.
        class_8957 grid = class_8957.method_55085(key,
                List.of("MSM", "MDM", "MMM"));

        // The other arguments carry over from the original, so only the grid and the result object
        // change.
        class_1869 replacement = new class_1869(
                original.method_8112(),
                original.method_45441(),
                grid,
                result.method_7972(),
                original.method_49188());
        // Reusing the id makes the replacement take the original's place.
        return new class_8786<>(recipe.comp_1932(), replacement);
    }

    /** Builds a 3x3 crafting input from the first item of each cell's ingredient. */
    private static class_9694 inputOf(class_1869 recipe) {
        List<class_1799> inputs = new ArrayList<>(SIZE * SIZE);
        for (Optional<class_1856> slot : recipe.method_61693()) {
            // An empty cell becomes the empty stack, so the input always holds nine stacks.
            inputs.add(slot.map(TreRecipes::representative).orElse(class_1799.field_8037));
        }
        return class_9694.method_59986(SIZE, SIZE, inputs);
    }

    private static class_1799 representative(class_1856 ingredient) {
        // The first item stands for the whole ingredient. An ingredient with no items yields the
        // empty stack.
        Optional<class_6880<class_1792>> item = ingredient.method_8105().findFirst();
        return item.map(holder -> new class_1799(holder)).orElse(class_1799.field_8037);
    }
}
