package nl.zaltavia.strooputil.player;

import net.minecraft.command.CommandSource;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.server.permission.PermissionAPI;

import nl.zaltavia.strooputil.commands.CommandHelper;

public class PlayerHelper {

    /**
     * The console has every node; a player has what PermissionAPI grants; any other source none.
     */
    public static boolean hasPermission(CommandSource source, String node) {
        if (CommandHelper.isConsole(source)) return true;
        Entity entity = source.func_197022_f();
        return entity instanceof PlayerEntity && PermissionAPI.hasPermission((PlayerEntity) entity, node);
    }
}
