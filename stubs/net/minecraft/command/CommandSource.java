// Stand-in for Minecraft's CommandSource: who runs a command (an entity, or the console when null) and its level.
package net.minecraft.command;

import net.minecraft.entity.Entity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.Util;
import net.minecraft.util.text.ITextComponent;

public class CommandSource {
    private final MinecraftServer server;
    private final Entity entity;
    private final int permissionLevel;

    public CommandSource(MinecraftServer server, Entity entity, int permissionLevel) {
        this.server = server;
        this.entity = entity;
        this.permissionLevel = permissionLevel;
    }

    public Entity func_197022_f() {
        return entity;
    }

    public boolean func_197034_c(int level) {
        return permissionLevel >= level;
    }

    /**
     * Ignores allowLogging; Minecraft also relays logged feedback to operators and the server log.
     */
    public void func_197030_a(ITextComponent message, boolean allowLogging) {
        func_197021_a(message);
    }

    public void func_197021_a(ITextComponent message) {
        if (entity == null) {
            server.func_145747_a(message, Util.field_240973_b_);
        } else {
            entity.func_145747_a(message, Util.field_240973_b_);
        }
    }
}
