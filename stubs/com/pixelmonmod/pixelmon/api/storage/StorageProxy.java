// Stand-in for Pixelmon's StorageProxy: each player's party and PC, made on first use.
package com.pixelmonmod.pixelmon.api.storage;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class StorageProxy {
    private static final Map<UUID, PlayerPartyStorage> PARTIES = new ConcurrentHashMap<>();
    private static final Map<UUID, PCStorage> PCS = new ConcurrentHashMap<>();

    public static PlayerPartyStorage getParty(UUID player) {
        return PARTIES.computeIfAbsent(player, uuid -> new PlayerPartyStorage());
    }

    public static PCStorage getPCForPlayer(UUID player) {
        return PCS.computeIfAbsent(player, uuid -> new PCStorage());
    }
}
