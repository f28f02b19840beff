// Stand-in for Minecraft's ShapedRecipePattern (intermediary class_8957): a grid of ingredient cells.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

public final class class_8957 {
    private final int width, height;
    private final List<Optional<class_1856>> cells;
    /** The key and rows it was built from, kept for encoding. */
    private final Map<Character, class_1856> key;
    private final List<String> rows;

    private class_8957(int width, int height, List<Optional<class_1856>> cells, Map<Character, class_1856> key, List<String> rows) {
        this.width = width; this.height = height; this.cells = cells; this.key = key; this.rows = rows;
    }

    /** Builds a pattern from rows of key characters; a space is an empty cell. Every key must be used. */
    public static class_8957 method_55085(Map<Character, class_1856> key, List<String> rows) {
        if (rows.isEmpty()) throw new IllegalArgumentException("Empty pattern");
        int width = rows.getFirst().length();
        List<Optional<class_1856>> cells = new ArrayList<>();
        Set<Character> unused = new HashSet<>(key.keySet());
        for (String row : rows) {
            if (row.length() != width) throw new IllegalArgumentException("Pattern rows must be the same width");
            for (char c : row.toCharArray()) {
                if (c == ' ') { cells.add(Optional.empty()); continue; }
                class_1856 ingredient = key.get(c);
                if (ingredient == null) throw new IllegalArgumentException("Pattern references symbol '" + c + "' but it's not defined in the key");
                unused.remove(c);
                cells.add(Optional.of(ingredient));
            }
        }
        if (!unused.isEmpty()) throw new IllegalArgumentException("Key defines symbols that aren't used in pattern: " + unused);
        return new class_8957(width, rows.size(), List.copyOf(cells), Map.copyOf(key), List.copyOf(rows));
    }

    public int width() { return width; }
    public int height() { return height; }
    public List<Optional<class_1856>> cells() { return cells; }
    public Map<Character, class_1856> key() { return key; }
    public List<String> rows() { return rows; }

    /** True when the input has this pattern's size and each cell fits, as drawn or mirrored left to right. */
    public boolean matches(class_9694 input) {
        if (input.width() != width || input.height() != height) return false;
        return matches(input, false) || matches(input, true);
    }

    private boolean matches(class_9694 input, boolean mirrored) {
        for (int row = 0; row < height; row++) {
            for (int column = 0; column < width; column++) {
                Optional<class_1856> cell = cells.get(row * width + (mirrored ? width - 1 - column : column));
                class_1799 stack = input.getItem(column, row);
                if (cell.isEmpty() ? !stack.method_7960() : !cell.get().method_8093(stack)) return false;
            }
        }
        return true;
    }
}
