// Stand-in for Forge's ServerLifecycleHooks: knows the running server.
package net.minecraftforge.fml.server;

import net.minecraft.server.MinecraftServer;

/**
 * Unlike Forge, the server is never cleared.
 */
public class ServerLifecycleHooks {
    private static volatile MinecraftServer currentServer;

    public static MinecraftServer getCurrentServer() {
        return currentServer;
    }

    public static void handleServerAboutToStart(MinecraftServer server) {
        currentServer = server;
    }
}
