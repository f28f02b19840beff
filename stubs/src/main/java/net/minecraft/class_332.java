// Stand-in for Minecraft's GuiGraphics (intermediary class_332): records the text drawn through it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix3x2fStack;

public class class_332 {
    private final Matrix3x2fStack pose = new Matrix3x2fStack(16);
    private final List<String> texts = new ArrayList<>();

    public Matrix3x2fStack method_51448() {
        return pose;
    }

    /** Fills a rectangle (nothing is drawn here). */
    public void method_25294(int x1, int y1, int x2, int y2, int colour) {
    }

    public void method_51433(class_327 font, String text, int x, int y, int colour, boolean shadow) {
        texts.add(text);
    }

    /** The texts drawn, in order. */
    public List<String> drawnText() {
        return texts;
    }
}
