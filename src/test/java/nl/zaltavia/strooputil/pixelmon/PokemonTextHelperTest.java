/*
 * Tests PokemonTextHelper's chat strings: the coloured display name with optional level and
 * Pokérus parts, the colour picked from palette, shininess and species, nature and stat
 * shorthands, hyper-trained IV text, move slots and type colours. Results mix & and § codes, and
 * each assertion pins the exact string, so any change to spacing, separators or codes breaks it.
 */
package nl.zaltavia.strooputil.pixelmon;

import static nl.zaltavia.strooputil.pixelmon.PokemonHelper.getByName;
import static nl.zaltavia.strooputil.pixelmon.PokemonTextHelper.*;
import static org.junit.jupiter.api.Assertions.*;

import com.pixelmonmod.pixelmon.api.battles.attack.Attack;
import com.pixelmonmod.pixelmon.api.pokemon.Element;
import com.pixelmonmod.pixelmon.api.pokemon.Nature;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.ability.Ability;
import com.pixelmonmod.pixelmon.api.pokemon.species.palette.PaletteProperties;
import com.pixelmonmod.pixelmon.api.pokemon.stats.BattleStatsType;
import com.pixelmonmod.pixelmon.api.pokemon.stats.Moveset;
import com.pixelmonmod.pixelmon.api.pokemon.stats.Pokerus;

import java.util.Arrays;
import java.util.Collections;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import nl.zaltavia.strooputil.HostTest;

import org.junit.jupiter.api.Test;

class PokemonTextHelperTest extends HostTest {
    /**
     * These three false flags leave only the colour code and the name, as the Pikachu check at the
     * end of displayName shows.
     */
    private static String name(Pokemon p) {
        return buildPokemonDisplayName(p, false, false, false);
    }

    @Test
    void displayName() {
        Pokemon p = getByName("Raichu", "alolan");
        p.setLevel(42);
        assertEquals("&3[Alolan Raichu]&7 \u2022 &eLvl 42", buildPokemonDisplayName(p));
        // A Pokérus adds a tag after another bullet separator, and the two values tried give the
        // tag different codes.
        p.setPokerus(new Pokerus(0));
        assertEquals("&3[Alolan Raichu]&7 \u2022 &eLvl 42&7 \u2022 &d[PKRS]", buildPokemonDisplayName(p));
        p.setPokerus(new Pokerus(86400));
        // False as the second argument drops the level but keeps the tag, while true then false
        // keeps the level and drops the tag.
        assertEquals("&3[Alolan Raichu]&7 \u2022 &n[PKRS]", buildPokemonDisplayName(p, false));
        assertEquals("&3[Alolan Raichu]&7 \u2022 &eLvl 42", buildPokemonDisplayName(p, true, false));
        assertEquals("&3Pikachu", name(getByName("Pikachu")));
    }

    @Test
    void colourAndPalette() {
        Pokemon p = getByName("Pikachu");
        p.setPalette(new PaletteProperties("zombie", null));
        // A palette with no display name shows its capitalised id, a display name replaces that
        // id, and the palette changes the colour from &3 to &4.
        assertEquals("&4Zombie Pikachu", name(p));
        p.setPalette(new PaletteProperties("zombie", "Undead"));
        assertEquals("&4Undead Pikachu", name(p));
        p.setShiny(true);
        p.setEgg(true);
        // Shininess leaves an egg's colour alone, but a hatched shiny gets &b over the palette
        // colour.
        assertEquals("&4Undead Pikachu", name(p));
        p.setEgg(false);
        assertEquals("&bUndead Pikachu", name(p));
        Pokemon ub = getByName("Nihilego");
        ub.setShiny(true);
        // Shiny Nihilego and shiny Mewtwo get their own codes, &d and &6, instead of &b, and
        // giving Mewtwo the ability Unnerve turns it to &e.
        assertEquals("&dNihilego", name(ub));
        Pokemon legend = getByName("Mewtwo");
        legend.setShiny(true);
        assertEquals("&6Mewtwo", name(legend));
        legend.setAbility(new Ability("Unnerve"));
        assertEquals("&eMewtwo", name(legend));
    }

    @Test
    void statTexts() {
        // A nature with no stat change gives an empty string; otherwise the raised stat is shown
        // in green and the lowered one in red.
        assertEquals("", getNatureBoostShorthand(Nature.HARDY));
        assertEquals(" &7(&a+Atk &7/ &c-SpA&7)", getNatureBoostShorthand(Nature.ADAMANT));
        assertEquals("HP Atk Def SpA SpD Spe Acc Eva None", Stream.of(BattleStatsType.values())
                .map(PokemonTextHelper::getStatsTypeShorthand).collect(Collectors.joining(" ")));
        Pokemon p = getByName("Pikachu");
        p.getIVs().setStat(BattleStatsType.SPEED, 12);
        // A hyper-trained IV keeps its value and gets a trailing asterisk.
        assertEquals("&a12 Spe", getIVsIncludingHyperTrained(p, BattleStatsType.SPEED, "&a"));
        p.getIVs().setHyperTrained(BattleStatsType.SPEED, true);
        assertEquals("&a12 Spe*", getIVsIncludingHyperTrained(p, BattleStatsType.SPEED, "&a"));
        Moveset moves = p.getMoveset();
        moves.set(0, new Attack("Thunderbolt"));
        assertEquals("&bThunderbolt", getMove(moves, 0));
        // An empty move slot reads &cNone.
        assertEquals("&cNone", getMove(moves, 1));
    }

    @Test
    void types() {
        // One colour code per Element in declaration order; formatTypes joins types with " &f& ",
        // and an empty list gives an empty string.
        assertEquals("§7§c§9§e§a§b§4§5§e§f§d§2§6§5§3§8§7§d", Stream.of(Element.values())
                .map(PokemonTextHelper::getColorCode).collect(Collectors.joining()));
        assertEquals("", formatTypes(Collections.emptyList()));
        assertEquals("§eElectric", formatTypes(Collections.singletonList(Element.ELECTRIC)));
        assertEquals("§eElectric &f& §dPsychic", formatTypes(Arrays.asList(Element.ELECTRIC, Element.PSYCHIC)));
    }
}
