// Stand-in for Pixelmon's Dialogue: a titled dialogue box; keeps what each player was last shown.
package com.pixelmonmod.pixelmon.api.dialogue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.entity.player.ServerPlayerEntity;

public class Dialogue {
    private static final Map<UUID, List<Dialogue>> SHOWN = new ConcurrentHashMap<>();
    public final String title;
    public final String text;

    public Dialogue(String title, String text, String text2, boolean flag, List<Choice> choices) {
        this.title = title;
        this.text = text;
    }

    public static void setPlayerDialogueData(ServerPlayerEntity player, List<Dialogue> dialogues, boolean open) {
        SHOWN.put(player.func_110124_au(), new ArrayList<>(dialogues));
        for (Dialogue dialogue : dialogues) {
            // Prints to standard output instead of sending the dialogue to the player's client,
            // and the open flag is ignored.
            System.out.println("[Dialogue to " + player.getScoreboardName() + "] " + dialogue.title + ": " + dialogue.text);
        }
    }

    public static List<Dialogue> getPlayerDialogueData(ServerPlayerEntity player) {
        return SHOWN.getOrDefault(player.func_110124_au(), Collections.emptyList());
    }
}
