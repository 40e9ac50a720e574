// Stand-in for Pixelmon's PokemonSpecificationProxy: parses "key:value" tokens into a specification.
package com.pixelmonmod.api.pokemon;

public class PokemonSpecificationProxy {
    public static String[] getRequirementNames() {
        // Only four keys here, while Pixelmon lists every registered requirement key.
        return new String[]{"species", "form", "lvl", "shiny"};
    }

    public static PokemonSpecification create(String... args) {
        PokemonSpecification spec = new PokemonSpecification();
        for (String arg : args) {
            String[] kv = arg.split(":", 2);
            String key = kv[0].toLowerCase();
            if (kv.length == 1) {
                if (key.equals("shiny")) {
                    spec.shiny = true;
                } else if (!key.isEmpty()) {
                    spec.species = arg;
                }
            } else if (key.equals("species")) {
                spec.species = kv[1];
            } else if (key.equals("form")) {
                spec.form = kv[1];
            } else if (key.equals("lvl")) {
                spec.level = Integer.parseInt(kv[1]);
            } else if (key.equals("shiny")) {
                spec.shiny = Boolean.parseBoolean(kv[1]);
            }
        }
        return spec;
    }
}
