package nl.zaltavia.strooputil.server;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

public class ServerHelper {

    public static MinecraftServer getServer() {
        return ServerLifecycleHooks.getCurrentServer();
    }

    /**
     * The world's dimension id, for example "minecraft:overworld".
     */
    public static String getWorldName(World world) {
        return world.func_234923_W_().func_240901_a_().toString();
    }

    /**
     * The server world whose name matches without regard to case, or null.
     */
    public static World getWorld(String worldName) {
        for (ServerWorld world : getServer().func_212370_w()) {
            if (getWorldName(world).equalsIgnoreCase(worldName)) return world;
        }
        return null;
    }
}
