// Stand-in for Minecraft's ComponentContents (intermediary class_7417): what a component itself says.
package net.minecraft;

public interface class_7417 {
    /** The plain text of these contents. */
    String resolve();
}
