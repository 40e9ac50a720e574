// Stand-in for Pixelmon's DialogueEndedEvent: posted on Pixelmon's bus when a player's dialogue ends.
package com.pixelmonmod.pixelmon.api.events.dialogue;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraftforge.eventbus.api.Event;

public class DialogueEndedEvent extends Event {
    public final ServerPlayerEntity player;

    public DialogueEndedEvent(ServerPlayerEntity player) {
        this.player = player;
    }
}
