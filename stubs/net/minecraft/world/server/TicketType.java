// Stand-in for Minecraft's TicketType: a kind of chunk ticket.
package net.minecraft.world.server;

public class TicketType<T> {
    public static final TicketType<Integer> field_223185_g = new TicketType<>();
}
