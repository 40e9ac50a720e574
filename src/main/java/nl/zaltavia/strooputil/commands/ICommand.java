/*
 * Contract for commands that build their Brigadier literal from a name and description.
 */
package nl.zaltavia.strooputil.commands;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import net.minecraft.command.CommandSource;

public interface ICommand {
    LiteralArgumentBuilder<CommandSource> register(String name, String description);
}
