// Stand-in for Minecraft's Block (intermediary class_2248): a block type (its one state is class_2680).
package net.minecraft;

public class class_2248 {
}
