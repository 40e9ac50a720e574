// Stand-in for Minecraft's CommandException: an unchecked command failure carrying a text message.
package net.minecraft.command;

import net.minecraft.util.text.ITextComponent;

public class CommandException extends RuntimeException {
    private final ITextComponent message;

    public CommandException(ITextComponent message) {
        super(message.getString());
        this.message = message;
    }

    public ITextComponent getComponent() {
        return message;
    }
}
