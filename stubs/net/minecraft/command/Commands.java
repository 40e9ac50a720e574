// Stand-in for Minecraft's Commands: the server's dispatcher and the call that runs a typed command.
package net.minecraft.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.Message;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

public class Commands {
    private final CommandDispatcher<CommandSource> dispatcher = new CommandDispatcher<>();

    public static LiteralArgumentBuilder<CommandSource> func_197057_a(String name) {
        return LiteralArgumentBuilder.literal(name);
    }

    public static <T> RequiredArgumentBuilder<CommandSource, T> func_197056_a(String name, ArgumentType<T> type) {
        return RequiredArgumentBuilder.argument(name, type);
    }

    public CommandDispatcher<CommandSource> func_197054_a() {
        return dispatcher;
    }

    /**
     * Sends only the raw syntax message and lets other exceptions escape; Minecraft also marks
     * where parsing failed and reports other errors as a failed command.
     */
    public int func_197059_a(CommandSource source, String command) {
        try {
            return dispatcher.execute(command.startsWith("/") ? command.substring(1) : command, source);
        } catch (CommandSyntaxException e) {
            Message message = e.getRawMessage();
            source.func_197021_a(message instanceof ITextComponent ? (ITextComponent) message : new StringTextComponent(message.getString()));
        } catch (CommandException e) {
            source.func_197021_a(e.getComponent());
        }
        return 0;
    }
}
