// Stand-in for Brigadier's CommandSyntaxException: a command line that can't be run.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    private final String input;

    public CommandSyntaxException(String message, String input) {
        super(message + (input == null ? "" : ": " + input));
        this.input = input;
    }

    public String getInput() {
        return input;
    }
}
