// Stand-in for Pixelmon's PixelmonSpecies: a few species, found by name (any case) or dex number.
package com.pixelmonmod.pixelmon.api.registries;

import com.pixelmonmod.api.pokemon.PokemonSpecificationProxy;
import com.pixelmonmod.pixelmon.api.pokemon.species.Species;
import com.pixelmonmod.pixelmon.api.pokemon.species.Stats;
import com.pixelmonmod.pixelmon.api.pokemon.stats.evolution.Evolution;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Only seven species are registered here, whereas Pixelmon's registry loads every species.
 */
public class PixelmonSpecies {
    private static final Map<String, Species> SPECIES = new LinkedHashMap<>();

    static {
        add(172, "Pichu", "Static", "Lightning Rod", 0, "*spiky=Spiky-eared", ">pikachu");
        add(25, "Pikachu", "Static", "Lightning Rod", 0, ">raichu", ">raichu form:alolan");
        add(26, "Raichu", "Static", "Lightning Rod", 0, "alolan=Alolan");
        add(129, "Magikarp", "Swift Swim", "Rattled", 0, ">gyarados");
        add(130, "Gyarados", "Intimidate", "Moxie", 0, "mega");
        add(150, "Mewtwo", "Pressure", "Unnerve", 1);
        add(793, "Nihilego", "Beast Boost", null, 2);
    }

    public static final RegistryValue<Species> PIKACHU = get("pikachu").get();
    public static final RegistryValue<Species> MAGIKARP = get("magikarp").get();

    // kind: 1 legendary, 2 ultra beast; each extra is a form (see Stats) or ">" and the spec it evolves into.
    private static void add(int dex, String name, String ability, String hiddenAbility, int kind, String... extras) {
        Species species = new Species(dex, name, ability, hiddenAbility, kind == 1, kind == 2);
        for (String extra : extras) {
            if (extra.startsWith(">")) {
                species.getForm("").getEvolutions().add(new Evolution(PokemonSpecificationProxy.create(extra.substring(1).split(" "))));
            } else {
                species.getForms().add(new Stats(species, extra));
            }
        }
        SPECIES.put(name.toLowerCase(), species);
    }

    public static Optional<RegistryValue<Species>> get(String name) {
        return Optional.ofNullable(SPECIES.get(name.toLowerCase())).map(RegistryValue::new);
    }

    public static Optional<Species> fromNameOrDex(String nameOrDex) {
        return SPECIES.values().stream()
                .filter(s -> s.getName().equalsIgnoreCase(nameOrDex) || String.valueOf(s.getDex()).equals(nameOrDex))
                .findFirst();
    }

    public static Set<String> getFormattedEnglishNameSet() {
        return SPECIES.values().stream().map(Species::getName).collect(Collectors.toCollection(LinkedHashSet::new));
    }
}
