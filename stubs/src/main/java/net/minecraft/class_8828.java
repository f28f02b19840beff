// Stand-in for Minecraft's PlainTextContents (intermediary class_8828): literal text contents.
package net.minecraft;

public record class_8828(String text) implements class_7417 {
    @Override public String resolve() { return text; }
}
