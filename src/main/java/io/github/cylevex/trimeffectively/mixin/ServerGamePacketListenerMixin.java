/*
 * Runs after the server has handled a player input packet. If the jump flag in the packet's input
 * record is set, it calls ExtraJumps.requestJump for the player on this connection.
 */
package io.github.cylevex.trimeffectively.mixin;

import io.github.cylevex.trimeffectively.effect.ExtraJumps;

import net.minecraft.class_2851;
import net.minecraft.class_3222;
import net.minecraft.class_3244;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Forwards jump input from the player's input packets to {@link ExtraJumps}.
 */
@Mixin(class_3244.class)
public abstract class ServerGamePacketListenerMixin {

    /**
     * The server player this listener belongs to, shadowed so the hook can name who sent the
     * packet.
     */
    @Shadow
    @Final
    private class_3222 field_14140;

    @Inject(method = "method_12067", at = @At("TAIL"))
    private void trimeffectively$jumpRequest(class_2851 packet, CallbackInfo ci) {
        if (packet.comp_3139().comp_3163()) {
            ExtraJumps.requestJump(field_14140);
        }
    }
}
