/*
 * Suggests and validates a box slot number from "1" to "30". The static slots list is filled by
 * the first constructor call and shared by every instance and by verifyAndGet. Until slotArgument
 * has built a provider, the list is empty and verifyAndGet rejects every value. verifyAndGet
 * accepts only exact list strings, so "07" or " 7" fail, and then parses the value to an int.
 */
package nl.zaltavia.strooputil.commands.providers.pokemon;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import net.minecraft.command.Commands;

import nl.zaltavia.strooputil.commands.providers.SuggestionProviderUtil;
import nl.zaltavia.strooputil.text.TextHelper;

public class PCBoxSlotSuggestionProvider<S> implements SuggestionProvider<S> {
    /**
     * Shared by all instances and read by the static verifyAndGet, so its contents depend on a
     * constructor having run.
     */
    private static final List<String> slots = new ArrayList<>();
    private final String argName;

    private PCBoxSlotSuggestionProvider(String argName) {
        // The emptiness check stops later constructor calls from appending a second copy of the
        // numbers.
        if(slots.isEmpty()) {
            // rangeClosed includes the end, so this yields "1" through "30", one per slot of a box.
            slots.addAll(IntStream.rangeClosed(1,30).mapToObj(String::valueOf).collect(Collectors.toList()));
        }

        this.argName = argName;
    }

    public static RequiredArgumentBuilder<net.minecraft.command.CommandSource, String> slotArgument(String argName) {
        return Commands.func_197056_a(argName, StringArgumentType.string()).suggests(new PCBoxSlotSuggestionProvider<>(argName));
    }

    @Override
    public CompletableFuture<Suggestions> getSuggestions(CommandContext<S> context, SuggestionsBuilder builder) {
        // Uses the default options: case-insensitive prefix matching with no permission filter.
        return SuggestionProviderUtil.applySuggestionsForCollection(context,builder,slots,argName);
    }

    /**
     * Membership in the list is checked before parsing, so the result always lies in 1–30.
     */
    public static int verifyAndGet(CommandContext<?> context, String name) throws CommandSyntaxException {
        try {
            String slot = StringArgumentType.getString(context, name);
            if(!slots.contains(slot)) throw new SimpleCommandExceptionType(TextHelper.getText("PC Box slot must be between 1 and 30!")).create();
            try {
                return Integer.parseInt(slot);
            } catch (NumberFormatException e) {
                throw new SimpleCommandExceptionType(TextHelper.getText("PC Box slot must be between 1 and 30!")).create();
            }
        } catch (IllegalArgumentException e) {
            throw new SimpleCommandExceptionType(TextHelper.getText("Unable to find the argument for '" + name + "'.")).create();
        }
    }
}
