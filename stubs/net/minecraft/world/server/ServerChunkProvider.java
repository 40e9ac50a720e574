// Stand-in for Minecraft's ServerChunkProvider: records the chunks that were given a ticket.
package net.minecraft.world.server;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import net.minecraft.util.math.ChunkPos;

public class ServerChunkProvider {
    public final List<ChunkPos> tickets = new CopyOnWriteArrayList<>();

    public <T> void func_217228_a(TicketType<T> type, ChunkPos pos, int distance, T value) {
        tickets.add(pos);
    }
}
