/*
 * Shows a player a sequence of titled dialogue pages and can run a callback once that dialogue
 * ends. Builder collects the title, the lines and the callback; sendTo checks them, stores the
 * callback in a shared map keyed by the player's UUID, closes the player's open menu and schedules
 * the dialogue. When the dialogue-ended event arrives, onDialogueEnded takes that player's
 * callback out of the map and runs it.
 */
package nl.zaltavia.strooputil.gui;

import com.google.common.base.Preconditions;
import com.pixelmonmod.pixelmon.api.dialogue.Dialogue;
import com.pixelmonmod.pixelmon.api.events.dialogue.DialogueEndedEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.UUID;
import java.util.stream.Collectors;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import nl.zaltavia.strooputil.player.InventoryHelper;
import nl.zaltavia.strooputil.scheduler.Task;
import nl.zaltavia.strooputil.text.TextHelper;

public class DialogueGui {
    /**
     * Shared by every builder; it holds at most one pending callback per player, and a later
     * sendTo with a callback replaces the earlier one.
     */
    private static final HashMap<UUID, Runnable> afterDialogue = new HashMap<>();

    @SubscribeEvent
    public static void onDialogueEnded(DialogueEndedEvent ev) {
        if (!afterDialogue.containsKey(ev.player.func_110124_au())) {
            return;
        }
        // The callback is removed before it runs, so each one runs at most once, even if it
        // throws.
        Runnable task = afterDialogue.remove(ev.player.func_110124_au());
        try {
            task.run();
        } catch (Exception e) {
            e.printStackTrace();
            TextHelper.sendMessage(ev.player, TextHelper.getText("&cSomething went wrong while loading the action after this dialogue! The error has been logged."));
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        String title;
        Collection<String> text;
        Runnable afterDialogue;

        private Builder() {
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder text(Collection<String> text) {
            Preconditions.checkNotNull(text);
            this.text = text;
            return this;
        }

        public Builder text(ArrayList<ITextComponent> text) {
            Preconditions.checkNotNull(text);
            // Each component is flattened with getString, so only its plain text is kept as a
            // dialogue line.
            return text(text.stream().map(ITextComponent::getString).collect(Collectors.toList()));
        }

        public Builder text(String... lines) {
            Preconditions.checkNotNull(lines);
            // Arrays.asList wraps the array without copying it, so later changes to that array
            // show up in the dialogue.
            return text(Arrays.asList(lines));
        }

        public Builder after(Runnable afterDialogue) {
            this.afterDialogue = afterDialogue;
            return this;
        }

        public void sendTo(ServerPlayerEntity player) {
            // These checks run before anything is stored, so a rejected call leaves no callback
            // registered.
            if (text == null || text.isEmpty()) {
                throw new IllegalArgumentException("text must be set");
            }
            if (title == null) {
                throw new IllegalArgumentException("title must be set");
            }
            // With no callback set, any callback already registered for this player stays in
            // place.
            if (afterDialogue != null) {
                DialogueGui.afterDialogue.put(player.func_110124_au(), afterDialogue);
            }
            InventoryHelper.closeMenu(player);
            // The text collection is read only when the delayed task runs, so changes made to it
            // before then are shown.
            Task.builder().delay(2).execute(() -> {
                // Each line becomes its own Dialogue page, and all pages share the same title.
                Dialogue.setPlayerDialogueData(player, text.stream()
                        .map(dialogue -> new Dialogue(title, dialogue, dialogue, false, new ArrayList<>()))
                        .collect(Collectors.toList()), true);
            }).submit();
        }
    }
}
