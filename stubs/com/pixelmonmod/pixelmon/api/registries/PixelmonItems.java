// Stand-in for Pixelmon's PixelmonItems: the sprite and UI items.
package com.pixelmonmod.pixelmon.api.registries;

import net.minecraft.item.Item;

public class PixelmonItems {
    public static Item pixelmon_sprite = new Item("pixelmon:pixelmon_sprite");
    public static Item ui_element = new Item("pixelmon:ui_element");
}
