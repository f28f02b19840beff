// Stand-in for Minecraft's LootItemConditionType (intermediary class_5342): a condition's codec.
package net.minecraft;

import com.mojang.serialization.MapCodec;

public record class_5342(MapCodec<? extends class_5341> comp_1882) {}
