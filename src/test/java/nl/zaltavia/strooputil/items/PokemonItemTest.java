/*
 * Checks the tag of sprite stacks built from a Pokemon and from a species alone. The tag holds the
 * dex number as a short, the form name, gender as a byte and the palette name, and holds eggCycles
 * only when the Pokemon is an egg.
 */
package nl.zaltavia.strooputil.items;

import static org.junit.jupiter.api.Assertions.*;

import com.pixelmonmod.pixelmon.api.pokemon.Gender;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.species.palette.PaletteProperties;
import com.pixelmonmod.pixelmon.api.registries.PixelmonItems;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.JsonToNBT;

import nl.zaltavia.strooputil.HostTest;
import nl.zaltavia.strooputil.pixelmon.PokemonHelper;

import org.junit.jupiter.api.Test;

class PokemonItemTest extends HostTest {
    @Test
    void spriteOfPokemonAndSpecies() throws Exception {
        Pokemon p = PokemonHelper.getByName("Raichu", "alolan");
        p.setGender(Gender.FEMALE);
        p.setPalette(new PaletteProperties("zombie", null));
        p.setEggCycles(7);
        ItemStack stack = ItemStackBuilder.ofPokemon(p).build();
        // ofPokemon always uses the pixelmon_sprite item.
        assertSame(PixelmonItems.pixelmon_sprite, stack.func_77973_b());
        // The egg cycles were set to 7, but they are left out of the tag because the Pokemon is
        // not yet an egg.
        assertEquals(JsonToNBT.func_180713_a("{ndex:26s,form:alolan,gender:1b,palette:zombie}"), stack.func_77978_p());
        p.setEgg(true);
        // Once it is an egg, eggCycles:7 is added to the same tag.
        assertEquals(JsonToNBT.func_180713_a("{ndex:26s,form:alolan,gender:1b,palette:zombie,eggCycles:7}"),
                ItemStackBuilder.ofPokemon(p).build().func_77978_p());
        // A species alone gives form "base", gender 0b and palette "none".
        assertEquals(JsonToNBT.func_180713_a("{ndex:150s,form:base,gender:0b,palette:none}"),
                ItemStackBuilder.ofSpecies(PokemonHelper.getByName("Mewtwo").getSpecies()).build().func_77978_p());
    }
}
