// Stand-in for Minecraft's DamageSource (intermediary class_1282): only what the mod uses.
package net.minecraft;

public class class_1282 {
    private final class_6880<class_8110> type;
    private final class_1297 directEntity;
    private final class_1297 causingEntity;

    public class_1282(class_6880<class_8110> type, class_1297 directEntity, class_1297 causingEntity) {
        this.type = type;
        this.directEntity = directEntity;
        this.causingEntity = causingEntity;
    }

    public class_1282(class_6880<class_8110> type) { this(type, null, null); }

    /** The entity that caused the damage (the shooter of an arrow, the attacker). */
    public class_1297 method_5529() { return causingEntity; }

    /** The entity that dealt the damage directly (the arrow itself, the attacker). */
    public class_1297 method_5526() { return directEntity; }

    /** Whether the damage type is in the tag. */
    public boolean method_48789(class_6862<class_8110> tag) {
        return type.method_40230().map(key -> class_8103.contains(tag, key)).orElse(false);
    }

    /** Whether the damage type is the one with this key. */
    public boolean method_49708(class_5321<class_8110> key) {
        return type.method_40230().map(key::equals).orElse(false);
    }
}
