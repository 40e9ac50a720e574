// Stand-in for Pixelmon's PaletteProperties: a colour palette, "none" being the plain look.
package com.pixelmonmod.pixelmon.api.pokemon.species.palette;

import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

public class PaletteProperties {
    public static final PaletteProperties NONE = new PaletteProperties("none", "None");
    private final String name;
    private final String translation;

    public PaletteProperties(String name, String translation) {
        this.name = name;
        this.translation = translation;
    }

    public String getName() {
        return name;
    }

    public ITextComponent getTranslatedName() {
        return new StringTextComponent(translation != null ? translation : "pixelmon.palette." + name);
    }
}
