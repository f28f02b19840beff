// Stand-in for Brigadier's CommandDispatcher: registers literal command trees and runs typed lines.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.LiteralCommandNode;

public class CommandDispatcher<S> {
    private final LiteralCommandNode<S> root = new LiteralCommandNode<>("", source -> true, null);

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    /**
     * Runs a line of space-separated words (a leading '/' is dropped). A word that names no child the
     * source may use, or a line that ends on a node without a command, is a syntax error.
     */
    public int execute(String input, S source) throws CommandSyntaxException {
        String line = input.startsWith("/") ? input.substring(1) : input;
        String[] words = line.trim().split("\\s+");
        LiteralCommandNode<S> node = root;
        for (String word : words) {
            LiteralCommandNode<S> child = node.getChild(word);
            if (child == null || !child.canUse(source)) {
                throw new CommandSyntaxException(node == root ? "Unknown command" : "Incorrect argument for command", line);
            }
            node = child;
        }
        if (node.getCommand() == null) throw new CommandSyntaxException("Unknown or incomplete command", line);
        return node.getCommand().run(new CommandContext<>(source));
    }
}
