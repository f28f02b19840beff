// Stand-in for Minecraft's Window (intermediary class_1041): a size, a handle and the set of held keys; no real window.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public class class_1041 {
    private final int width;
    private final int height;
    private final Set<Integer> heldKeys = new HashSet<>();

    public class_1041(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int method_4486() {
        return width;
    }

    public int method_4502() {
        return height;
    }

    /** No native window exists: the handle is always 0. */
    public long method_4490() {
        return 0L;
    }

    public void pressKey(int key) {
        heldKeys.add(key);
    }

    public void releaseKey(int key) {
        heldKeys.remove(key);
    }

    public boolean isKeyDown(int key) {
        return heldKeys.contains(key);
    }
}
