package nl.zaltavia.strooputil.commands.providers;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.time.Duration;
import java.util.concurrent.CompletableFuture;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.command.Commands;

import nl.zaltavia.strooputil.text.TextHelper;

/**
 * Suggests the digits and unit letters of a duration such as '2d5h2m', and parses it.
 */
public class DurationSuggestionProvider<S> implements SuggestionProvider<S> {
    private final String argName;
    //one or more digits + second/minute/hour/day/year
    private static final String REGEX = "[0-9]+[s,m,h,d,y]";

    private DurationSuggestionProvider(String argName) {
        this.argName = argName;
    }

    public static RequiredArgumentBuilder<net.minecraft.command.CommandSource, String> duration(String argName) {
        return Commands.func_197056_a(argName, StringArgumentType.string())
                .suggests(new DurationSuggestionProvider<>(argName));
    }

    @Override
    public CompletableFuture<Suggestions> getSuggestions(CommandContext<S> context, SuggestionsBuilder builder) {
        String current = SuggestionProviderUtil.getContextValue(context, argName);
        // Suggests the digits 0 to 9. It leaves out 0 when the input is empty or ends in a letter,
        // so a new number never starts with zero. A suggestion replaces the whole argument, so each
        // one starts with the typed text.
        for (int i = 0; i < 10; i++) {
            if (i == 0 && (current.isEmpty() || Character.isAlphabetic(current.charAt(current.length() - 1)))) continue;
            builder.suggest(current + i);
        }
        if (!current.isEmpty()) {
            char lastChar = current.charAt(current.length() - 1);
            // Unit letters are offered only directly after a digit.
            if (Character.isDigit(lastChar)) {
                builder.suggest(current + "y");
                builder.suggest(current + "d");
                builder.suggest(current + "h");
                builder.suggest(current + "m");
                builder.suggest(current + "s");
            }
        }
        return builder.buildFuture();
    }

    /**
     * Verifies and parses the argument at the given name.
     * @return duration if valid and parsed
     * @throws CommandSyntaxException e
     */
    public static Duration verifyAndParse(CommandContext<?> context, String name) throws CommandSyntaxException {
        try {
            String time = StringArgumentType.getString(context, name);

            Duration parsed = parse(time);
            // Empty input and zero totals are rejected, e.g. '0s', or text with no recognised unit
            // such as '5x'.
            if (time.isEmpty() || parsed.isZero()) {
                throw new SimpleCommandExceptionType(TextHelper.getText("Argument '" + time + "' is not a valid duration. Valid examples: '5y30d', '2d5h2m', '2h18m52s'.")).create();
            }
            return parsed;
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            throw new SimpleCommandExceptionType(TextHelper.getText("Unable to find the argument for '" + name + "'.")).create();
        }
    }

    /**
     * Sums the seconds, minutes, hours, days and years found in the time string.
     *
     * @param time The original String provided by the user
     * @return The {@link Duration} object
     */
    private static Duration parse(String time) {
        // Each unit is looked up on its own, so order does not matter: '2h5m' and '5m2h' give the
        // same result. A year counts as 365 days.
        Duration duration = Duration.ZERO;

        if (time.isEmpty()) return duration;

        duration = duration.plusSeconds(retrieveValue(time, "s"));
        duration = duration.plusMinutes(retrieveValue(time, "m"));
        duration = duration.plusHours(retrieveValue(time, "h"));
        duration = duration.plusDays(retrieveValue(time, "d"));
        // Multiplying by 365L keeps the year product in long arithmetic.
        duration = duration.plusDays(retrieveValue(time, "y") * 365L);

        return duration;
    }

    /**
     * Retrieve the current value of a specified unit
     *
     * @param time   The user input
     * @param format The format to extract
     * @return The current value in {@code int} format
     */
    private static int retrieveValue(String time, String format) {
        // Units are case-sensitive, so '5H' contributes nothing. Repeated units are added: '1s2s'
        // reads as 3 seconds.
        Pattern pattern = Pattern.compile("(\\d+)" + format);
        Matcher matcher = pattern.matcher(time);
        int result = 0;
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            // end - 1 drops the single unit letter, keeping only the digits.
            // Digits beyond Integer.MAX_VALUE make parseInt throw NumberFormatException.
            result += Integer.parseInt(time.substring(start, end - 1));
        }
        return result;
    }
}
