// Stand-in for Brigadier's LiteralCommandNode: one literal word of a command tree.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;

public class LiteralCommandNode<S> {
    private final String literal;
    private final Predicate<S> requirement;
    private final Command<S> command;
    private final Map<String, LiteralCommandNode<S>> children = new LinkedHashMap<>();

    public LiteralCommandNode(String literal, Predicate<S> requirement, Command<S> command) {
        this.literal = literal;
        this.requirement = requirement;
        this.command = command;
    }

    public String getLiteral() {
        return literal;
    }

    public Command<S> getCommand() {
        return command;
    }

    public boolean canUse(S source) {
        return requirement.test(source);
    }

    public LiteralCommandNode<S> getChild(String name) {
        return children.get(name);
    }

    /** Adds a child; a child with a name already present merges its own children and command into it. */
    public void addChild(LiteralCommandNode<S> child) {
        LiteralCommandNode<S> existing = children.get(child.literal);
        if (existing == null) {
            children.put(child.literal, child);
            return;
        }
        LiteralCommandNode<S> merged = new LiteralCommandNode<>(child.literal, child.requirement,
                child.command != null ? child.command : existing.command);
        existing.children.values().forEach(merged::addChild);
        child.children.values().forEach(merged::addChild);
        children.put(child.literal, merged);
    }
}
