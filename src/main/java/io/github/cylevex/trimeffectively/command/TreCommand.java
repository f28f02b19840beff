/*
 * Registers a permission-gated /tre command tree whose two handlers read the server's live
 * registries. The dump path loads the entry list on every call, then branches on the source: a
 * non-player gets the raw entry list, while a player gets a TrimSnapshot of worn pieces and, for
 * each entry, its best match count. The reload path is asynchronous: it starts the datapack reload
 * and replies at once. Later, on the server thread, it rebuilds the TrimEffects index and then
 * re-stamps held items.
 */
package io.github.cylevex.trimeffectively.command;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;

import io.github.cylevex.trimeffectively.data.EffectEntry;
import io.github.cylevex.trimeffectively.engine.AttributeEngine;
import io.github.cylevex.trimeffectively.engine.TrimEffects;
import io.github.cylevex.trimeffectively.engine.TrimSnapshot;
import io.github.cylevex.trimeffectively.engine.TrimStamp;

import java.util.List;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_12099;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_9334;
import net.minecraft.server.MinecraftServer;

/**
 * {@code /tre dump} lists the loaded effect entries and, for a player, which of them the worn trims
 * match; conditions are listed but not evaluated. {@code /tre reload} reloads datapacks and re-stamps
 * trimmed items held by online players.
 */
public final class TreCommand {

    public static void init() {
        // The registry access and environment arguments are ignored, so the same tree is
        // registered whenever the callback fires.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment)
                -> register(dispatcher));
    }

    private static void register(CommandDispatcher<class_2168> dispatcher) {
        // Both subcommands sit under the one requires check, so a source lacking the permission
        // can run neither.
        dispatcher.register(class_2170.method_9247("tre")
                .requires(source -> source.method_75037().hasPermission(class_12099.field_63210))
                .then(class_2170.method_9247("dump").executes(TreCommand::dump))
                .then(class_2170.method_9247("reload").executes(TreCommand::reload)));
    }

    private static int dump(CommandContext<class_2168> context) {
        class_2168 source = context.getSource();
        MinecraftServer server = source.method_9211();
        // Entries are loaded from the server's registries on each call, not kept between dumps.
        List<AttributeEngine.TrimEntry> entries = AttributeEngine.load(server.method_30611());
        source.method_9226(() -> class_2561.method_43470("[TRE] effect entries loaded: " + entries.size()), false);

        // A null player means the source is not a player, so there are no worn trims to snapshot.
        class_3222 player = source.method_44023();
        if (player == null) {
            // Console has no trim set: at least make the entry list readable.
            for (AttributeEngine.TrimEntry entry : entries) {
                source.method_9226(() -> class_2561.method_43470(
                        "  - " + entry.entryId() + " -> " + entry.effect().appliesTo()), false);
            }
            return Command.SINGLE_SUCCESS;
        }

        TrimSnapshot trims = TrimSnapshot.of(player);
        source.method_9226(() -> class_2561.method_43470("[TRE] trimmed pieces worn: " + trims.pieces.size()), false);
        trims.pieces.forEach(piece -> source.method_9226(() -> class_2561.method_43470(
                "  " + piece.slot().method_5923() + "  " + piece.pattern() + " / " + piece.material()), false));

        // The reported count is the highest across an entry's appliesTo ids, not their sum: if one
        // id matches 2 worn pieces in the entry's slots and another matches 3, pieces=3.
        for (AttributeEngine.TrimEntry entry : entries) {
            int matched = 0;
            for (class_2960 applies : entry.effect().appliesTo()) {
                matched = Math.max(matched, trims.countByIdAndSlots(applies, entry.effect().slots()));
            }
            // Entries matching no worn piece are skipped, so a player's dump lists only entries
            // with at least one match.
            if (matched <= 0) {
                continue;
            }
            // head and line are built as effectively final locals so the message suppliers can
            // capture them.
            String head = "[TRE] " + entry.entryId() + "  pieces=" + matched + "  slots=" + entry.effect().slots();
            source.method_9226(() -> class_2561.method_43470(head), false);
            for (EffectEntry effect : entry.effect().effects()) {
                // Optional parts appear only when present: attribute and amount when non-null, per
                // when non-empty, and the conditions count when there are any.
                String line = "    " + effect.type() + " trigger=" + effect.triggerName()
                        + (effect.attribute() == null ? "" : " attribute=" + effect.attribute())
                        + (effect.amount() == null ? ""
                                : " amount=" + effect.amount().value()
                                        + (effect.amount().per().isEmpty() ? "" : " per=" + effect.amount().per()))
                        + (effect.conditions().isEmpty() ? ""
                                : " [conditions NOT evaluated yet: " + effect.conditions().size() + "]");
                source.method_9226(() -> class_2561.method_43470(line), false);
            }
        }
        return Command.SINGLE_SUCCESS;
    }

    /** Reloads datapacks, then re-stamps the trimmed items online players hold. */
    private static int reload(CommandContext<class_2168> context) {
        class_2168 source = context.getSource();
        MinecraftServer server = source.method_9211();
        // thenRun may run on whichever thread completes the reload future, so server.execute
        // queues the follow-up on the server thread before the index and stacks are touched.
        server.method_29439(server.method_3836().method_29210()).thenRun(() ->
                server.execute(() -> {
                    // The index is rebuilt from the reloaded registries first, so the stamps follow them.
                    TrimEffects.update(TrimEffects.load(server.method_30611()));
                    int restamped = restamp(server);
                    source.method_9226(() -> class_2561.method_43470("[TRE] datapacks reloaded; re-stamped "
                            + restamped + " item(s) held by online players"), false);
                }))
                .exceptionally(cause -> {
                    // exceptionally is attached to the thenRun stage, so it reports a failed
                    // reload; the work queued through server.execute runs later, and its
                    // exceptions do not reach this handler.
                    source.method_9213(class_2561.method_43470("[TRE] reload failed: " + cause.getMessage()));
                    return null;
                });
        // This is sent right after the reload starts, without waiting for it to finish.
        source.method_9226(() -> class_2561.method_43470("[TRE] datapacks reloading"), false);
        return Command.SINGLE_SUCCESS;
    }

    /** Forces the stamp on every trimmed item in each online player's equipment and inventory. */
    private static int restamp(MinecraftServer server) {
        // The count rises once per slot that holds a trimmed stack, over one pass through
        // equipment slots and a second through inventory indices.
        int count = 0;
        for (class_3222 player : server.method_3760().method_14571()) {
            for (class_1304 slot : class_1304.field_54086) {
                class_1799 stack = player.method_6118(slot);
                // Only the trim component's presence is tested; force is applied with no check of
                // the stack's current stamp.
                if (!stack.method_7960() && stack.method_57826(class_9334.field_49607)) {
                    TrimStamp.force(stack);
                    count++;
                }
            }
            for (int slot = 0; slot < player.method_31548().method_5439(); slot++) {
                class_1799 stack = player.method_31548().method_5438(slot);
                if (!stack.method_7960() && stack.method_57826(class_9334.field_49607)) {
                    TrimStamp.force(stack);
                    count++;
                }
            }
        }
        return count;
    }

    private TreCommand() {}
}
