// Stand-in for Minecraft's MinecraftServer: worlds, players, commands, the console and a task queue run by tick().
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.server.management.PlayerList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

public class MinecraftServer {
    public final List<ITextComponent> messages = new CopyOnWriteArrayList<>();
    private final Map<ResourceLocation, ServerWorld> worlds = new LinkedHashMap<>();
    private final Commands commands = new Commands();
    private final PlayerList playerList = new PlayerList();
    private final CommandSource console = new CommandSource(this, null, 4);
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private volatile Thread serverThread = Thread.currentThread();

    public MinecraftServer() {
        for (String id : new String[]{"overworld", "the_nether", "the_end"}) {
            worlds.put(new ResourceLocation(id), new ServerWorld(this, new ResourceLocation(id)));
        }
        ServerLifecycleHooks.handleServerAboutToStart(this);
    }

    public Iterable<ServerWorld> func_212370_w() {
        return worlds.values();
    }

    public ServerWorld getWorld(ResourceLocation dimension) {
        return worlds.get(dimension);
    }

    public Commands func_195571_aL() {
        return commands;
    }

    public CommandSource func_195573_aM() {
        return console;
    }

    public PlayerList func_184103_al() {
        return playerList;
    }

    public String[] func_71213_z() {
        return playerList.func_181057_v().stream().map(PlayerEntity::getScoreboardName).toArray(String[]::new);
    }

    /**
     * Besides printing, keeps every message in messages, which Minecraft's server does not.
     */
    public void func_145747_a(ITextComponent message, UUID sender) {
        messages.add(message);
        System.out.println("[Server] " + message.getString());
    }

    public boolean func_213162_bc() {
        return Thread.currentThread() == serverThread;
    }

    public void execute(Runnable task) {
        tasks.add(task);
    }

    /**
     * Only posts the start and end tick events around the queued tasks; Minecraft's tick also runs
     * the worlds and players.
     */
    public void tick() {
        serverThread = Thread.currentThread();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        for (int n = tasks.size(); n > 0; n--) {
            tasks.poll().run();
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
    }
}
