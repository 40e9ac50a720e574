// Stand-in for Forge's PermissionAPI: permission nodes granted to players, kept by player UUID.
package net.minecraftforge.server.permission;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.entity.player.PlayerEntity;

/**
 * Only granted nodes pass here; Forge's handler also applies registered node defaults.
 */
public class PermissionAPI {
    private static final Map<UUID, Set<String>> GRANTS = new ConcurrentHashMap<>();

    public static boolean hasPermission(PlayerEntity player, String node) {
        return GRANTS.getOrDefault(player.func_110124_au(), Collections.emptySet()).contains(node);
    }

    public static void grant(PlayerEntity player, String node) {
        GRANTS.computeIfAbsent(player.func_110124_au(), id -> ConcurrentHashMap.newKeySet()).add(node);
    }
}
