/*
 * Suggests and validates a party slot number. The six strings "1" through "6" are fixed when the
 * class loads. The same list drives both suggestions and verifyAndGet, which accepts only an exact
 * list entry and parses it to an int from 1 to 6.
 */
package nl.zaltavia.strooputil.commands.providers.pokemon;

import com.google.common.collect.Lists;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraft.command.Commands;

import nl.zaltavia.strooputil.commands.providers.SuggestionProviderUtil;
import nl.zaltavia.strooputil.text.TextHelper;

public class PartySlotSuggestionProvider<S> implements SuggestionProvider<S> {
    /**
     * Fixed at class load, so unlike the box providers it needs no constructor call before
     * verifyAndGet can use it.
     */
    private static final List<String> slots = Lists.newArrayList("1","2","3","4","5","6");
    private final String argName;

    private PartySlotSuggestionProvider(String argName) {
        this.argName = argName;
    }

    public static RequiredArgumentBuilder<net.minecraft.command.CommandSource, String> slotArgument(String argName) {
        return Commands.func_197056_a(argName, StringArgumentType.string()).suggests(new PartySlotSuggestionProvider<>(argName));
    }

    @Override
    public CompletableFuture<Suggestions> getSuggestions(CommandContext<S> context, SuggestionsBuilder builder) {
        // Default options: case-insensitive prefix matching with no permission filter.
        return SuggestionProviderUtil.applySuggestionsForCollection(context,builder,slots,argName);
    }

    /**
     * An exact string match is required, so "06" or "+6" is rejected with the range message even
     * though it would parse.
     */
    public static int verifyAndGet(CommandContext<?> context, String name) throws CommandSyntaxException {
        try {
            String slot = StringArgumentType.getString(context, name);
            if(!slots.contains(slot)) throw new SimpleCommandExceptionType(TextHelper.getText("Slot must be between 1 and 6!")).create();
            try {
                return Integer.parseInt(slot);
            } catch (NumberFormatException e) {
                throw new SimpleCommandExceptionType(TextHelper.getText("Slot must be between 1 and 6!")).create();
            }
        } catch (IllegalArgumentException e) {
            throw new SimpleCommandExceptionType(TextHelper.getText("Unable to find the argument for '" + name + "'.")).create();
        }
    }
}
