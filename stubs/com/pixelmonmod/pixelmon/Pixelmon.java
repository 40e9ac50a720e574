// Stand-in for Pixelmon's mod class: holds Pixelmon's own event bus.
package com.pixelmonmod.pixelmon;

import net.minecraftforge.eventbus.EventBus;

public class Pixelmon {
    public static final EventBus EVENT_BUS = new EventBus();
}
