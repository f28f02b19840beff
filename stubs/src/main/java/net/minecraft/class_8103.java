// Stand-in for Minecraft's DamageTypeTags (intermediary class_8103): only what the mod uses.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class class_8103 {
    private static final Map<class_6862<class_8110>, Set<class_5321<class_8110>>> MEMBERS = new HashMap<>();

    /** Damage that ignores invulnerability: falling out of the world. */
    public static final class_6862<class_8110> field_42243 = tag("bypasses_invulnerability", class_8111.OUT_OF_WORLD);
    /** Damage that ignores the hurt cooldown (none of the built-in types). */
    public static final class_6862<class_8110> field_42244 = tag("bypasses_cooldown");

    private class_8103() {}

    @SafeVarargs
    private static class_6862<class_8110> tag(String name, class_5321<class_8110>... members) {
        class_6862<class_8110> tag = new class_6862<>(class_7924.field_42534, class_2960.method_60656(name));
        MEMBERS.put(tag, Set.of(members));
        return tag;
    }

    /** Whether the damage type with this key is in the tag. */
    public static boolean contains(class_6862<class_8110> tag, class_5321<class_8110> key) {
        return MEMBERS.getOrDefault(tag, Set.of()).contains(key);
    }
}
