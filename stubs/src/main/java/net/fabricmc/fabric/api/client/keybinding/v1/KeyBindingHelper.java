// Stand-in for Fabric API's KeyBindingHelper: registers mod key bindings and reads their bound key.
package net.fabricmc.fabric.api.client.keybinding.v1;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.class_304;
import net.minecraft.class_3675;

public final class KeyBindingHelper {
    private static final List<class_304> KEY_BINDINGS = new ArrayList<>();

    private KeyBindingHelper() {}

    public static class_304 registerKeyBinding(class_304 keyBinding) {
        if (KEY_BINDINGS.contains(keyBinding)) {
            throw new IllegalArgumentException("Key binding is already registered");
        }
        KEY_BINDINGS.add(keyBinding);
        return keyBinding;
    }

    /** The key the binding is currently bound to. */
    public static class_3675.class_306 getBoundKeyOf(class_304 keyBinding) {
        return keyBinding.boundKey();
    }

}
