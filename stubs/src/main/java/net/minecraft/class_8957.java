// Stand-in for Minecraft's ShapedRecipePattern (intermediary class_8957): rows of key characters, a space being an empty cell.
package net.minecraft;

import java.util.List;
import java.util.Map;
import java.util.Optional;

public record class_8957(Map<Character, class_1856> key, List<String> rows) {
    public static class_8957 method_55085(Map<Character, class_1856> key, List<String> rows) { return new class_8957(key, rows); }

    public int width() { return rows.getFirst().length(); }
    public int height() { return rows.size(); }

    /** The cells row by row. */
    public List<Optional<class_1856>> cells() {
        return rows.stream().flatMapToInt(String::chars).mapToObj(symbol -> Optional.ofNullable(key.get((char) symbol))).toList();
    }
}
