/*
 * Builds a resource-location command argument that suggests registered item ids matching the typed
 * prefix. It also reads the parsed location back from a command context, either as an object or as
 * its string form.
 */
package nl.zaltavia.strooputil.commands.providers;

import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.Collection;
import java.util.concurrent.CompletableFuture;

import net.minecraft.command.Commands;
import net.minecraft.command.arguments.ResourceLocationArgument;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

import org.apache.commons.lang3.StringUtils;

/**
 * Suggests registered item ids and reads the typed id as a resource location.
 */
public class ItemSuggestionProvider<S> implements SuggestionProvider<S> {
    private final String argName;

    /**
     * This constructor is package-private, so outside this package the provider is created through
     * itemArgument.
     */
    ItemSuggestionProvider(String argName) {
        this.argName = argName;
    }

    public static RequiredArgumentBuilder<net.minecraft.command.CommandSource, ResourceLocation> itemArgument(String argName) {
        return Commands.func_197056_a(argName, ResourceLocationArgument.func_197197_a())
                .suggests(new ItemSuggestionProvider<>(argName));
    }

    @Override
    public CompletableFuture<Suggestions> getSuggestions(CommandContext<S> context, SuggestionsBuilder builder) {
        // The parsed argument is a ResourceLocation, not a String, so the typed text is read from
        // the builder.
        String current = builder.getRemaining();
        // The registry's full key set is scanned on each suggestion request.
        Collection<ResourceLocation> items = ForgeRegistries.ITEMS.getKeys();
        if (items.isEmpty()) {
            return Suggestions.empty();
        }
        for (ResourceLocation choice : items) {
            // The full id, namespace included, is compared, so "minecraft:st" matches
            // minecraft:stone while "st" does not.
            if (StringUtils.startsWithIgnoreCase(choice.toString(), current)) {
                builder.suggest(choice.toString());
            }
        }
        return builder.buildFuture();
    }

    /**
     * The location is returned as the argument parsed it, so an id without a namespace such as
     * "stone" comes back as minecraft:stone.
     */
    public static ResourceLocation verifyAndGetItem(CommandContext<net.minecraft.command.CommandSource> context, String name) throws CommandSyntaxException {
        return ResourceLocationArgument.func_197195_e(context, name);
    }

    public static String verifyAndGetItemId(CommandContext<net.minecraft.command.CommandSource> context, String name) throws CommandSyntaxException {
        return ResourceLocationArgument.func_197195_e(context, name).toString();
    }
}
