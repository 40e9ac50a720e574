// Stand-in for Brigadier's CommandDispatcher: parses, runs and completes commands over a node tree.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.context.ParsedCommandNode;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import com.mojang.brigadier.suggestion.Suggestion;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import com.mojang.brigadier.tree.ArgumentCommandNode;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.CompletableFuture;

public class CommandDispatcher<S> {
    private static final SimpleCommandExceptionType UNKNOWN = new SimpleCommandExceptionType(new LiteralMessage("Unknown or incomplete command"));
    private static final SimpleCommandExceptionType TRAILING = new SimpleCommandExceptionType(new LiteralMessage("Expected a space after the argument"));
    private final RootCommandNode<S> root = new RootCommandNode<>();

    public RootCommandNode<S> getRoot() {
        return root;
    }

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    public CommandNode<S> findNode(Collection<String> path) {
        CommandNode<S> node = root;
        for (String name : path) {
            node = node.getChild(name);
            if (node == null) return null;
        }
        return node;
    }

    private static <S> CommandNode<S> childrenOf(CommandNode<S> node) {
        return node.getRedirect() != null ? node.getRedirect() : node;
    }

    public ParseResults<S> parse(String input, S source) {
        StringReader reader = new StringReader(input);
        CommandContext<S> context = new CommandContext<>(source);
        ParseResults<S> result = new ParseResults<>(context, input, root);
        CommandNode<S> node = root;
        while (true) {
            if (node != root) {
                if (!reader.canRead()) return result;
                reader.skip();
            }
            int start = result.start = reader.getCursor();
            result.parent = node;
            if (!reader.canRead()) {
                result.error = UNKNOWN.create();
                return result;
            }
            int space = input.indexOf(' ', start);
            String word = input.substring(start, space < 0 ? input.length() : space);
            CommandNode<S> from = childrenOf(node);
            CommandNode<S> next = from.getChild(word);
            if (next instanceof LiteralCommandNode && next.canUse(source)) {
                reader.setCursor(start + word.length());
            } else {
                next = null;
                // This stub takes the first argument child that parses, in getChildren order; real
                // Brigadier tries every relevant child and keeps the best of the successful
                // parses.
                for (CommandNode<S> child : from.getChildren()) {
                    if (!(child instanceof ArgumentCommandNode) || !child.canUse(source)) continue;
                    reader.setCursor(start);
                    try {
                        Object value = ((ArgumentCommandNode<S, ?>) child).getType().parse(reader);
                        if (reader.canRead() && reader.peek() != ' ') throw TRAILING.create();
                        context.withArgument(child.getName(), value);
                        next = child;
                        break;
                    } catch (CommandSyntaxException e) {
                        result.error = e;
                    }
                }
                if (next == null) {
                    if (result.error == null) result.error = UNKNOWN.create();
                    return result;
                }
            }
            result.error = null;
            context.withNode(next);
            node = next;
        }
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        return execute(parse(input, source));
    }

    public int execute(ParseResults<S> parse) throws CommandSyntaxException {
        if (parse.error != null) throw parse.error;
        List<ParsedCommandNode<S>> nodes = parse.getContext().getNodes();
        Command<S> command = nodes.isEmpty() ? null : nodes.get(nodes.size() - 1).getNode().getCommand();
        if (command == null) throw UNKNOWN.create();
        return command.run(parse.getContext());
    }

    public CompletableFuture<Suggestions> getCompletionSuggestions(ParseResults<S> parse) {
        SuggestionsBuilder all = new SuggestionsBuilder(parse.input, parse.start);
        for (CommandNode<S> child : childrenOf(parse.parent).getChildren()) {
            if (!child.canUse(parse.getContext().getSource())) continue;
            if (child instanceof LiteralCommandNode) {
                if (child.getName().startsWith(all.getRemaining())) all.suggest(child.getName());
                continue;
            }
            // Here an argument node without a custom provider adds nothing, whereas in real
            // Brigadier it falls back to its argument type's own suggestions.
            SuggestionProvider<S> provider = ((ArgumentCommandNode<S, ?>) child).getCustomSuggestions();
            try {
                if (provider == null) continue;
                SuggestionsBuilder builder = new SuggestionsBuilder(parse.input, parse.start);
                for (Suggestion s : provider.getSuggestions(parse.getContext(), builder).join().getList()) all.suggest(s.getText());
            } catch (CommandSyntaxException ignored) {
            }
        }
        return all.buildFuture();
    }
}
