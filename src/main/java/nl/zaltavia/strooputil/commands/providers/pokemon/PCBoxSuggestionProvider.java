/*
 * Suggests and validates a box number from "1" up to the box count in Pixelmon's storage config.
 * The static boxes list is built by the first constructor call that finds it empty and is shared
 * by all instances and by verifyAndGet. The list keeps the count read at that time, while the
 * error text reads the count again on each failure. verifyAndGet accepts only exact list strings
 * and then parses them to an int.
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
import com.pixelmonmod.pixelmon.api.config.PixelmonConfigProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import net.minecraft.command.Commands;

import nl.zaltavia.strooputil.commands.providers.SuggestionProviderUtil;
import nl.zaltavia.strooputil.text.TextHelper;

public class PCBoxSuggestionProvider<S> implements SuggestionProvider<S> {
    /**
     * Shared across instances and read by the static verifyAndGet; it stays empty until a
     * constructor fills it.
     */
    private static final List<String> boxes = new ArrayList<>();
    private final String argName;

    private PCBoxSuggestionProvider(String argName) {
        if(boxes.isEmpty()) {
            // With a configured count of 30 this adds "1" through "30". With 0 the range is empty,
            // the list stays empty and the next constructor tries again.
            boxes.addAll(IntStream.rangeClosed(1, PixelmonConfigProxy.getStorage().getComputerBoxes()).mapToObj(String::valueOf).collect(Collectors.toList()));
        }

        this.argName = argName;
    }

    public static RequiredArgumentBuilder<net.minecraft.command.CommandSource, String> boxArgument(String argName) {
        return Commands.func_197056_a(argName, StringArgumentType.string()).suggests(new PCBoxSuggestionProvider<>(argName));
    }

    @Override
    public CompletableFuture<Suggestions> getSuggestions(CommandContext<S> context, SuggestionsBuilder builder) {
        // Default options: case-insensitive prefix matching with no permission filter.
        return SuggestionProviderUtil.applySuggestionsForCollection(context,builder,boxes,argName);
    }

    /**
     * The list check comes before parsing, so only numbers from the list can be returned. Text
     * that is not a list entry, e.g. "0" or "01", fails with the range message.
     */
    public static int verifyAndGet(CommandContext<?> context, String name) throws CommandSyntaxException {
        try {
            String box = StringArgumentType.getString(context, name);
            if(!boxes.contains(box)) throw new SimpleCommandExceptionType(TextHelper.getText("PC Box must be between 1 and " + PixelmonConfigProxy.getStorage().getComputerBoxes() + "!")).create();
            try {
                return Integer.parseInt(box);
            } catch (NumberFormatException e) {
                throw new SimpleCommandExceptionType(TextHelper.getText("PC Box must be between 1 and " + PixelmonConfigProxy.getStorage().getComputerBoxes() + "!")).create();
            }
        } catch (IllegalArgumentException e) {
            throw new SimpleCommandExceptionType(TextHelper.getText("Unable to find the argument for '" + name + "'.")).create();
        }
    }
}
