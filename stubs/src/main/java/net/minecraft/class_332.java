// Stand-in for Minecraft's GuiGraphics (intermediary class_332): records the fills and text drawn through it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

public class class_332 {
    /** A drawn text: what, its colour, and its position after the pose transform. */
    public record DrawnText(String text, int colour, float x, float y) {
    }

    /** A filled rectangle in pose-local coordinates. */
    public record Fill(int x1, int y1, int x2, int y2, int colour) {
    }

    private final Matrix3x2fStack pose = new Matrix3x2fStack(16);
    private final List<DrawnText> texts = new ArrayList<>();
    private final List<Fill> fills = new ArrayList<>();

    public Matrix3x2fStack method_51448() {
        return pose;
    }

    public void method_25294(int x1, int y1, int x2, int y2, int colour) {
        fills.add(new Fill(x1, y1, x2, y2, colour));
    }

    public void method_51433(class_327 font, String text, int x, int y, int colour, boolean shadow) {
        Vector2f at = pose.transformPosition(new Vector2f(x, y));
        texts.add(new DrawnText(text, colour, at.x, at.y));
    }

    public List<DrawnText> drawnText() {
        return texts;
    }

    public List<Fill> fills() {
        return fills;
    }
}
