// Stand-in for Brigadier's CommandDispatcher: holds the command tree and runs input.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private static final String UNKNOWN = "Unknown or incomplete command, see below for error";

    private final LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");

    /**
     * Brigadier merges a command with the same name into the existing node; this stub replaces the
     * old one instead.
     */
    public void register(LiteralArgumentBuilder<S> command) {
        root.getChildren().removeIf(
                child -> ((LiteralArgumentBuilder<?>) child).getLiteral().equals(command.getLiteral()));
        root.then(command);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        ArgumentBuilder<S, ?> node = root;
        Map<String, Object> arguments = new HashMap<>();
        // Each argument parses exactly one whitespace-separated token here, unlike Brigadier's
        // reader-based parsing, which handles quoted strings.
        for (String token : input.trim().split("\\s+")) {
            ArgumentBuilder<S, ?> next = null;
            CommandSyntaxException error = null;
            for (ArgumentBuilder<S, ?> child : node.getChildren()) {
                if (child instanceof LiteralArgumentBuilder && child.getRequirement().test(source)
                        && ((LiteralArgumentBuilder<?>) child).getLiteral().equals(token)) {
                    next = child;
                }
            }
            for (ArgumentBuilder<S, ?> child : node.getChildren()) {
                if (next == null && child instanceof RequiredArgumentBuilder && child.getRequirement().test(source)) {
                    RequiredArgumentBuilder<?, ?> argument = (RequiredArgumentBuilder<?, ?>) child;
                    try {
                        arguments.put(argument.getName(), argument.getType().parse(token));
                        next = child;
                    } catch (CommandSyntaxException e) {
                        error = e;
                    }
                }
            }
            if (next == null) {
                if (error != null) {
                    throw error;
                }
                throw new CommandSyntaxException(node == root ? UNKNOWN : "Incorrect argument for command");
            }
            node = next;
        }
        if (node.getCommand() == null) {
            throw new CommandSyntaxException(UNKNOWN);
        }
        return node.getCommand().run(new CommandContext<>(source, arguments));
    }
}
