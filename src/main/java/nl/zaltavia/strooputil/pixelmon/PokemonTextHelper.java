/*
 * Formats Pokémon data as chat strings with colour codes: the display name, nature boosts, moves,
 * IVs, stat abbreviations and lists of elements. buildPokemonDisplayName takes its form prefix
 * from PokemonHelper.getFormName. Several formatters share getStatsTypeShorthand and getColorCode.
 * Most output uses '&' codes, while getColorCode returns '§' codes directly.
 */
package nl.zaltavia.strooputil.pixelmon;

import com.pixelmonmod.pixelmon.api.pokemon.Element;
import com.pixelmonmod.pixelmon.api.pokemon.Nature;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.stats.BattleStatsType;
import com.pixelmonmod.pixelmon.api.pokemon.stats.Moveset;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import net.minecraft.util.text.ITextComponent;

import nl.zaltavia.strooputil.text.StringHelper;
import nl.zaltavia.strooputil.text.TextHelper;

public class PokemonTextHelper {
    private static final ITextComponent NEW_LINE = TextHelper.getText(" ");

    public static String buildPokemonDisplayName(Pokemon pokemon) {
        return buildPokemonDisplayName(pokemon, true, true, true);
    }

    public static String buildPokemonDisplayName(Pokemon pokemon, boolean includeLevel) {
        return buildPokemonDisplayName(pokemon, includeLevel, true, true);

    }

    public static String buildPokemonDisplayName(Pokemon pokemon, boolean includeLevel, boolean includePokerus) {
        return buildPokemonDisplayName(pokemon, includeLevel, includePokerus, true);

    }

    /**
     * The shorter overloads pass true for each omitted flag. For species Eevee with an empty form
     * name, no palette, level 5, and brackets and level on, this gives "&3[Eevee]&7 • &eLvl 5".
     */
    public static String buildPokemonDisplayName(Pokemon pokemon, boolean includeLevel, boolean includePokerus, boolean includeBrackets) {
        String formName = PokemonHelper.getFormName(pokemon.getForm(), true);
        String pokerusText = "";
        String color = "&3";
        String paletteText = "";


        // Any palette other than "none" switches the colour to &4 and adds a name prefix ending in
        // a space.
        if(!pokemon.getPalette().getName().equalsIgnoreCase("none")) {
            String translated = pokemon.getPalette().getTranslatedName().getString();
            color = "&4";
            if(translated.contains("pixelmon.")) {
                // No translation available, fall back to the raw palette name
                paletteText = StringHelper.capitalizeString(pokemon.getPalette().getName()) + " ";
            } else {
                paletteText = translated + " ";
            }
        }

        // Later checks overwrite earlier ones, so precedence runs hidden ability &e, then
        // legendary &6, ultra beast &d, shiny non-egg &b, palette &4, and finally the default &3.
        // A shiny legendary, for example, prints in &6.
        if(pokemon.isShiny() && !pokemon.isEgg()) {
            color = "&b";
        }
        if(pokemon.getSpecies().isUltraBeast()) {
            color = "&d";
        }
        if(pokemon.isLegendary()) {
            color = "&6";
        }
        if(pokemon.hasHiddenAbility()) {
            color = "&e";
        }
        if(includePokerus && pokemon.getPokerus() != null) {
            // The tag is pink while the Pokérus can still infect, and underlined otherwise.
            if(pokemon.getPokerus().canInfect()){
                pokerusText = "&7 \u2022 &d[PKRS]";
            } else {
                pokerusText = "&7 \u2022 &n[PKRS]";
            }
        }

        return color + (includeBrackets ? "[":"") + paletteText + (formName.isEmpty() ? "":formName + " ") + pokemon.getSpecies().getName() + (includeBrackets ? "]":"") + (includeLevel ? "&7 \u2022 &eLvl " + pokemon.getPokemonLevel():"") + pokerusText;
    }


    public static String getNatureBoostShorthand(Nature nature) {
        // Returns "" when either stat is NONE. Otherwise increased ATTACK and decreased SPEED, for
        // example, give " &7(&a+Atk &7/ &c-Spe&7)".
        if(nature.getDecreasedStat().equals(BattleStatsType.NONE) || nature.getIncreasedStat().equals(BattleStatsType.NONE)){
            return "";
        }
        return " &7(&a+" + getStatsTypeShorthand(nature.getIncreasedStat()) + " &7/ &c-" + getStatsTypeShorthand(nature.getDecreasedStat()) + "&7)";
    }

    public static String getMove(Moveset moveset, int i) {
        // An empty slot at index i shows as "&cNone".
        return moveset.get(i) == null ? "&cNone" : "&b" + moveset.get(i).getActualMove().getAttackName();
    }


    public static String getIVsIncludingHyperTrained(Pokemon pokemon, BattleStatsType type, String defaultColor) {
        // Shows the raw IV even when it is hyper-trained and marks it with "*", for example "&a12
        // Atk*".
        return defaultColor + pokemon.getIVs().getStat(type) + " " + getStatsTypeShorthand(type) + (pokemon.getIVs().isHyperTrained(type) ? "*" : "");
    }

    public static String getStatsTypeShorthand(BattleStatsType type) {
        switch (type) {
            case ACCURACY: return "Acc";
            case HP: return "HP";
            case SPEED: return "Spe";
            case ATTACK: return "Atk";
            case DEFENSE: return "Def";
            case EVASION: return "Eva";
            case SPECIAL_ATTACK: return "SpA";
            case SPECIAL_DEFENSE: return "SpD";
            case NONE: return "None";
        }
        // Reached only for a constant that has no case in the switch.
        return "";
    }


    public static String getColorCode(Element element) {
        switch (element) {
            case GRASS: return "§a";
            case FIRE: return "§c";
            case WATER: return "§9";
            case DRAGON: return "§3";
            case ELECTRIC: return "§e";
            case PSYCHIC: return "§d";
            case ICE: return "§b";
            case FIGHTING: return "§4";
            // STEEL falls through and shares NORMAL's gray.
            case STEEL:
            case NORMAL: return "§7";
            case DARK: return "§8";
            case FAIRY: return "§d";
            case BUG: return "§2";
            case POISON: return "§5";
            case GHOST: return "§5";
            case ROCK: return "§6";
            case GROUND: return "§e";
        }
        // Any element without a case gets white.
        return "§f";
    }

    public static String formatTypes(List<Element> elementList) {
        return IntStream.range(0, elementList.size()).mapToObj(i -> {
            Element element = elementList.get(i);
            // Only the second-to-last element gets the " &f& " separator. Two types give colour
            // plus first name, then " &f& ", then colour plus second name. One type gets no
            // separator, three types get it only between the last two, and an empty list gives "".
            if (i == elementList.size() - 2) {
                return getColorCode(element) + element.getName() + " &f& ";
            }
            return getColorCode(element) + element.getName();
        }).collect(Collectors.joining());
    }

}
