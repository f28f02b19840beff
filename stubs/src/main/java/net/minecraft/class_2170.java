// Stand-in for Minecraft's Commands (intermediary class_2170): the literal builder and the environment.
package net.minecraft;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;

public class class_2170 {
    public static LiteralArgumentBuilder<class_2168> method_9247(String name) { return LiteralArgumentBuilder.literal(name); }

    public enum class_5364 { DEDICATED, INTEGRATED }
}
