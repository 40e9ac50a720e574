/*
 * Filters a collection of candidate strings against the text typed so far for a named string
 * argument and feeds the matches into a Brigadier suggestions builder. The eight-parameter
 * overload does all the work. The shorter overloads pass defaults: case-insensitive prefix
 * matching, no permission check and no substring mode. getContextValue supplies the typed text and
 * gives an empty string when it cannot be read, which makes every candidate eligible. An optional
 * permission check builds one node per candidate by appending the candidate to a prefix.
 */
package nl.zaltavia.strooputil.commands.providers;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.Collection;
import java.util.concurrent.CompletableFuture;

import javax.annotation.Nullable;

import net.minecraft.command.CommandSource;

import nl.zaltavia.strooputil.player.PlayerHelper;

import org.apache.commons.lang3.StringUtils;

public class SuggestionProviderUtil {
    /**
     * Any exception from the lookup gives an empty string, so the caller treats the argument as
     * not typed yet. One such case is no argument of that name existing in the context.
     */
    public static String getContextValue(CommandContext<?> context, String argName) {
        try {
            return StringArgumentType.getString(context, argName);
        } catch (Exception ignore) {
            return "";
        }
    }

    public static CompletableFuture<Suggestions> applySuggestionsForCollection(CommandContext<?> context, SuggestionsBuilder builder, Collection<String> collection, String argName) {
        return applySuggestionsForCollection(context, builder, collection, argName, false, false, null, false);
    }

    public static CompletableFuture<Suggestions> applySuggestionsForCollection(CommandContext<?> context, SuggestionsBuilder builder, Collection<String> collection, String argName, boolean caseSensitive) {
        return applySuggestionsForCollection(context, builder, collection, argName, caseSensitive, false, null, false);
    }

    public static CompletableFuture<Suggestions> applySuggestionsForCollection(CommandContext<?> context, SuggestionsBuilder builder, Collection<String> collection, String argName, boolean caseSensitive, boolean checkPermissions, @Nullable String permissionNode) {
        return applySuggestionsForCollection(context, builder, collection, argName, caseSensitive, checkPermissions, permissionNode, false);
    }

    /**
     * When contains is true, matching is a case-insensitive substring test and caseSensitive is
     * ignored. Otherwise it is a prefix test, case-sensitive only when caseSensitive is true.
     * Example: typed "pi" matches "Pikachu" in the default mode, but not when caseSensitive is
     * true.
     */
    public static CompletableFuture<Suggestions> applySuggestionsForCollection(CommandContext<?> context, SuggestionsBuilder builder, Collection<String> collection, String argName, boolean caseSensitive, boolean checkPermissions, @Nullable String permissionNode, boolean contains) {
        // Returns before the source cast and context read, so an empty collection needs no valid
        // source.
        if(collection.isEmpty()) return Suggestions.empty();

        // The cast requires the context source to be a CommandSource; any other source type throws
        // ClassCastException here.
        CommandSource source = (CommandSource) context.getSource();
        String current = getContextValue(context, argName);

        // Without a node prefix the permission filter is switched off, and every matching
        // candidate is suggested.
        if(checkPermissions && permissionNode == null) {
            checkPermissions = false;
        }

        // Nothing typed: all candidates are offered, filtered only by permission.
        if(current.isEmpty()) {
            for (String s : collection) {
                if(checkPermissions) {
                    if (PlayerHelper.hasPermission(source,permissionNode + s)) {
                        builder.suggest(s);
                    }
                } else {
                    builder.suggest(s);
                }
            }
            return builder.buildFuture();
        }
        for(String choice : collection) {
            // Each ternary yields true when the candidate does not match, so the loop skips it.
            if(contains ? !StringUtils.containsIgnoreCase(choice,current) : (caseSensitive ? !choice.startsWith(current) : !StringUtils.startsWithIgnoreCase(choice,current)) ) {
                continue;
            }
            if(checkPermissions) {
                // The node checked is the prefix followed by the candidate, e.g. prefix "a.b." and
                // candidate "3" check "a.b.3".
                if(PlayerHelper.hasPermission(source,permissionNode + choice)) {
                    builder.suggest(choice);
                }
            } else {
                builder.suggest(choice);
            }
        }
        return builder.buildFuture();
    }
}
