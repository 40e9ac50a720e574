// Stand-in for Minecraft's PlayerList: the online players in join order.
package net.minecraft.server.management;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import net.minecraft.entity.player.ServerPlayerEntity;

public class PlayerList {
    private final List<ServerPlayerEntity> players = new CopyOnWriteArrayList<>();

    public void addPlayer(ServerPlayerEntity player) {
        players.add(player);
    }

    public ServerPlayerEntity func_152612_a(String name) {
        for (ServerPlayerEntity player : players) {
            if (player.getScoreboardName().equalsIgnoreCase(name)) {
                return player;
            }
        }
        return null;
    }

    public List<ServerPlayerEntity> func_181057_v() {
        return players;
    }
}
