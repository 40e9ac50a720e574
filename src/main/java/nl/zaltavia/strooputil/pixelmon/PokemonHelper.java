/*
 * Creates, inspects and compares Pixelmon Pokémon: by species name or from NBT in JSON form, form
 * naming, evolution lookup, IV percentage and a soft equality check. An unknown species name or a
 * JSON syntax error yields a fallback Pokémon rather than an exception, so callers cannot tell a
 * substitute from a real result. getFormName also feeds the display names built in
 * PokemonTextHelper.
 */
package nl.zaltavia.strooputil.pixelmon;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.pixelmonmod.pixelmon.api.pokemon.Pokemon;
import com.pixelmonmod.pixelmon.api.pokemon.PokemonFactory;
import com.pixelmonmod.pixelmon.api.pokemon.species.Stats;
import com.pixelmonmod.pixelmon.api.pokemon.stats.BattleStatsType;
import com.pixelmonmod.pixelmon.api.pokemon.stats.evolution.Evolution;
import com.pixelmonmod.pixelmon.api.registries.PixelmonSpecies;

import java.util.Iterator;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.INBT;
import net.minecraft.nbt.JsonToNBT;

import nl.zaltavia.strooputil.text.StringHelper;

public class PokemonHelper {
    public static Pokemon getByName(String name) {
        // An unrecognised name silently yields a Pikachu.
        return PokemonFactory.create(PixelmonSpecies.get(name).orElse(PixelmonSpecies.PIKACHU).getValueUnsafe());
    }

    public static Pokemon getByName(String name, String form) {
        Pokemon pokemon = getByName(name);

        // "default" in any letter case resets to the current form's default base form. Any other
        // form name that the species rejects throws IllegalArgumentException rather than keeping
        // the current form.
        if(form.equalsIgnoreCase("default")) {
            pokemon.setForm(pokemon.getForm().getDefaultBaseForm());
        } else {
            if (!pokemon.setForm(form)) {
                throw new IllegalArgumentException(form + " is not a valid form for " + pokemon.getSpecies().getName());
            }
        }

        return pokemon;
    }

    public static String getFormName(Stats form, boolean translate) {
        // With translation on, a default form of a species that has only one default form gives an
        // empty string, so display names show no form prefix.
        if(translate && form.isDefault() && form.getParentSpecies().getDefaultForms().size() == 1) {
            return "";
        }

        if(translate) {
            String translated = form.getTranslatedName().getString();
            if(translated.contains("pixelmon.")) {
                // No translation available, fall back to the raw form name
                return StringHelper.capitalizeString(form.getName());
            }
            return translated;
        }

        return form.getName();
    }

    public static boolean isFinalEvolution(Pokemon pokemon) {
        // Compares names without regard to case. A species with no evolutions gets its own name
        // back, so it counts as final.
        return getFinalEvolution(pokemon.getForm()).equalsIgnoreCase(pokemon.getSpecies().getName());
    }

    /**
     * Follows only the first listed evolution at each step and goes at most two steps. For
     * example, a three-stage line started at its first stage returns the third stage's name.
     * Pokémon are created only to reach each target's form.
     */
    public static String getFinalEvolution(Stats form) {
        Iterator<Evolution> iterator = form.getEvolutions().iterator();
        if(!iterator.hasNext())
            return form.getParentSpecies().getName();

        Evolution evolution = iterator.next();
        Pokemon newPoke = evolution.to.create();
        if(!newPoke.getForm().getEvolutions().isEmpty()){
            return newPoke.getForm().getEvolutions().get(0).to.create(true).getSpecies().getName();
        } else {
            return newPoke.getSpecies().getName();
        }
    }

    public static double getIVPercentage(Pokemon pokemon, boolean includeHyperTrainedStats) {
        int ivSum = 0;
        if (pokemon.getStats() != null) {
            for (BattleStatsType type : BattleStatsType.getEVIVStatValues()) {
                if (includeHyperTrainedStats && pokemon.getIVs().isHyperTrained(type)) {
                    ivSum += 31;
                } else {
                    ivSum += pokemon.getIVs().getStat(type);
                }
            }
        }

        // 186 equals 6 × 31, so an IV sum of 93 gives 50.0. When requested, hyper-trained stats
        // count as 31. A null stats object leaves the sum at 0, which returns 0.0.
        return (((double)ivSum)/186d)*100;
    }

    public static boolean matches(Pokemon pokemon1, Pokemon pokemon2, boolean soft) {
        if(!soft) {
            // Non-soft matching is reference identity. Soft matching needs equal species, form,
            // ability and base nature, and ignores everything else, such as level or IVs.
            return pokemon1 == pokemon2;
        }

        if(!pokemon1.getSpecies().equals(pokemon2.getSpecies())) {
            return false;
        }

        if(!pokemon1.getForm().equals(pokemon2.getForm())) {
            return false;
        }

        if(!pokemon1.getAbility().equals(pokemon2.getAbility())) {
            return false;
        }

        if(!pokemon1.getBaseNature().equals(pokemon2.getBaseNature())) {
            return false;
        }

        return true;
    }

    public static Pokemon loadPokemonFromJson(String json) {
        try {
            // The parsed tag is cast to CompoundNBT, so JSON that parses to a non-compound tag
            // throws ClassCastException. Only syntax errors fall back to a Magikarp, after the
            // stack trace is printed.
            INBT nbt = new JsonToNBT(new StringReader(json)).func_193610_d();
            return PokemonFactory.create((CompoundNBT) nbt);
        } catch (CommandSyntaxException ex) {
            ex.printStackTrace();
            return PokemonFactory.create(PixelmonSpecies.MAGIKARP.getValue().get());
        }
    }

    public static boolean isUnbreedable(Pokemon pokemon) {
        return pokemon.hasFlag("unbreedable");
    }
}
