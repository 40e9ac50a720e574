// Stand-in for Minecraft's ServerWorld: a server's world with its chunk provider.
package net.minecraft.world.server;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class ServerWorld extends World {
    private final MinecraftServer server;
    private final ServerChunkProvider chunkProvider = new ServerChunkProvider();

    public ServerWorld(MinecraftServer server, ResourceLocation dimension) {
        super(dimension);
        this.server = server;
    }

    public MinecraftServer func_73046_m() {
        return server;
    }

    public ServerChunkProvider func_72863_F() {
        return chunkProvider;
    }
}
