// Stand-in for Fabric API's KeyBindingHelper: registers mod key bindings and reads their bound key.
package net.fabricmc.fabric.api.client.keybinding.v1;

import net.minecraft.class_304;
import net.minecraft.class_3675;

public final class KeyBindingHelper {
    private KeyBindingHelper() {}

    /** The stand-in keeps no list of bindings: the mod reads its own binding through getBoundKeyOf. */
    public static class_304 registerKeyBinding(class_304 keyBinding) {
        return keyBinding;
    }

    /** The key the binding is currently bound to. */
    public static class_3675.class_306 getBoundKeyOf(class_304 keyBinding) {
        return keyBinding.boundKey();
    }
}
