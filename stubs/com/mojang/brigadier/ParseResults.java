// Stand-in for Brigadier's ParseResults: the parsed context, where parsing stopped and why.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;

public class ParseResults<S> {
    private final CommandContext<S> context;
    final String input;
    CommandNode<S> parent;
    int start;
    CommandSyntaxException error;

    ParseResults(CommandContext<S> context, String input, CommandNode<S> root) {
        this.context = context;
        this.input = input;
        this.parent = root;
    }

    /**
     * Gives a finished CommandContext, while Brigadier's getContext returns a
     * CommandContextBuilder.
     */
    public CommandContext<S> getContext() {
        return context;
    }
}
