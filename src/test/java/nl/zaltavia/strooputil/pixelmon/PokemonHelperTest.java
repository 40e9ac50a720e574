/*
 * Tests PokemonHelper's static helpers: building a Pokémon from species and form names, form
 * display names, final evolutions, IV percentage with and without hyper training, matching,
 * loading from text and the unbreedable flag. Every case starts from getByName, so a change to its
 * fallback or form rules shows up across the whole class.
 */
package nl.zaltavia.strooputil.pixelmon;

import static nl.zaltavia.strooputil.pixelmon.PokemonHelper.*;
import static org.junit.jupiter.api.Assertions.*;

import com.pixelmonmod.pixelmon.api.pokemon.Nature;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.ability.Ability;
import com.pixelmonmod.pixelmon.api.pokemon.stats.BattleStatsType;
import com.pixelmonmod.pixelmon.api.pokemon.stats.IVStore;

import nl.zaltavia.strooputil.HostTest;

import org.junit.jupiter.api.Test;

class PokemonHelperTest extends HostTest {
    private static String form(Pokemon p) {
        return p.getForm().getName();
    }

    @Test
    void byNameAndForm() {
        // Species lookup ignores case, and an unknown name falls back to Pikachu instead of
        // failing; form names also ignore case, and Default gives the form whose name is empty.
        assertEquals("Raichu", getByName("raichu").getSpecies().getName());
        assertEquals("Pikachu", getByName("Nobody").getSpecies().getName());
        assertEquals("alolan", form(getByName("Raichu", "ALOLAN")));
        assertEquals("", form(getByName("Raichu", "Default")));
        // An unknown form throws with the message "<form> is not a valid form for <species>", and
        // any form on an unknown species throws too, even though the species alone would fall
        // back.
        assertEquals("mega is not a valid form for Raichu",
                assertThrows(IllegalArgumentException.class, () -> getByName("Raichu", "mega")).getMessage());
        assertThrows(IllegalArgumentException.class, () -> getByName("Nobody", "alolan"));
    }

    @Test
    void formNames() {
        // With true the form name is shaped for display, capitalised or replaced by a longer label
        // such as Spiky-eared; with false it is the raw name, and the base form gives an empty
        // string.
        assertEquals("Alolan", getFormName(getByName("Raichu", "alolan").getForm(), true));
        assertEquals("alolan", getFormName(getByName("Raichu", "alolan").getForm(), false));
        assertEquals("Mega", getFormName(getByName("Gyarados", "mega").getForm(), true));
        assertEquals("mega", getFormName(getByName("Gyarados", "mega").getForm(), false));
        assertEquals("", getFormName(getByName("Pikachu").getForm(), true));
        assertEquals("Spiky-eared", getFormName(getByName("Pichu", "spiky").getForm(), true));
    }

    @Test
    void finalEvolution() {
        // Every stage of a chain resolves to its last species, and a species with no evolutions is
        // its own final stage.
        assertEquals("Raichu", getFinalEvolution(getByName("Pichu").getForm()));
        assertEquals("Raichu", getFinalEvolution(getByName("Pikachu").getForm()));
        assertEquals("Gyarados", getFinalEvolution(getByName("Magikarp").getForm()));
        assertEquals("Mewtwo", getFinalEvolution(getByName("Mewtwo").getForm()));
        assertFalse(isFinalEvolution(getByName("Pichu")));
        assertTrue(isFinalEvolution(getByName("Raichu", "alolan")));
    }

    @Test
    void ivPercentage() {
        Pokemon p = getByName("Pikachu");
        IVStore ivs = p.getIVs();
        ivs.setStat(BattleStatsType.HP, 31);
        ivs.setStat(BattleStatsType.ATTACK, 31);
        ivs.setStat(BattleStatsType.SPEED, 31);
        ivs.setStat(BattleStatsType.DEFENSE, 6);
        ivs.setHyperTrained(BattleStatsType.DEFENSE, true);
        // These values require the three unset IVs to be zero: 31 * 3 + 6 = 99 out of 6 * 31 = 186
        // gives 53.2258 percent, and counting hyper-trained Defense as 31 gives 124 / 186 =
        // 66.6667.
        assertEquals(53.2258, getIVPercentage(p, false), 1e-4);
        assertEquals(66.6667, getIVPercentage(p, true), 1e-4);
    }

    @Test
    void matching() {
        Pokemon a = getByName("Raichu");
        Pokemon b = getByName("Raichu");
        // With false only the same object matches; with true two separately built Raichu match,
        // but a different species, form, ability or nature breaks the match.
        assertTrue(matches(a, a, false));
        assertFalse(matches(a, b, false));
        assertTrue(matches(a, b, true));
        assertFalse(matches(a, getByName("Pikachu"), true));
        assertFalse(matches(a, getByName("Raichu", "alolan"), true));
        b.setAbility(new Ability("Lightning Rod"));
        assertFalse(matches(a, b, true));
        Pokemon c = getByName("Raichu");
        c.setNature(Nature.MODEST);
        assertFalse(matches(a, c, true));
    }

    @Test
    void fromJson() {
        Pokemon p = loadPokemonFromJson("{ndex:26,Form:\"alolan\",Level:42,IsShiny:1b}");
        assertEquals("Raichu", p.getSpecies().getName());
        assertEquals("alolan", form(p));
        assertEquals(42, p.getPokemonLevel());
        assertTrue(p.isShiny());
        // Input that cannot be read yields a Magikarp rather than an exception.
        assertEquals("Magikarp", loadPokemonFromJson("{ndex:").getSpecies().getName());
    }

    @Test
    void unbreedable() {
        Pokemon p = getByName("Pikachu");
        assertFalse(isUnbreedable(p));
        p.addFlag("unbreedable");
        assertTrue(isUnbreedable(p));
    }
}
