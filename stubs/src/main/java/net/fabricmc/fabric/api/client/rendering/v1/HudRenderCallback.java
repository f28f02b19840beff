// Stand-in for Fabric API's HudRenderCallback: draws on top of the in-game HUD each frame.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_332;
import net.minecraft.class_9779;

@FunctionalInterface
public interface HudRenderCallback {
    Event<HudRenderCallback> EVENT = EventFactory.create(listeners -> (graphics, tickCounter) -> {
        for (HudRenderCallback listener : listeners) {
            listener.onHudRender(graphics, tickCounter);
        }
    });

    void onHudRender(class_332 graphics, class_9779 tickCounter);
}
