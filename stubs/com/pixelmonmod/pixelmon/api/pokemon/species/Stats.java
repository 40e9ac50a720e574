// Stand-in for Pixelmon's Stats: one form of a species, made from "[*]name[=Translated name]" (* = a default form).
package com.pixelmonmod.pixelmon.api.pokemon.species;

import com.pixelmonmod.pixelmon.api.pokemon.stats.evolution.Evolution;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

public class Stats {
    private final Species parent;
    private final String name;
    private final String translation;
    private final boolean isDefault;
    private final List<Evolution> evolutions = new ArrayList<>();

    public Stats(Species parent, String spec) {
        this.parent = parent;
        isDefault = spec.isEmpty() || spec.startsWith("*");
        String[] parts = spec.replace("*", "").split("=");
        name = parts[0];
        translation = parts.length > 1 ? parts[1] : null;
    }

    public String getName() {
        return name;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public Species getParentSpecies() {
        return parent;
    }

    public Stats getDefaultBaseForm() {
        return parent.getForm("");
    }

    public ITextComponent getTranslatedName() {
        // Returns plain text of the translation or key, not a translation component as in
        // Pixelmon.
        return new StringTextComponent(translation != null ? translation : "pixelmon.form." + name);
    }

    public List<Evolution> getEvolutions() {
        return evolutions;
    }
}
