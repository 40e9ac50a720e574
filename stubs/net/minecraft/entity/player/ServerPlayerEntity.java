// Stand-in for Minecraft's ServerPlayerEntity: an online player that keeps and prints what it is sent.
package net.minecraft.entity.player;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import net.minecraft.inventory.container.Container;
import net.minecraft.network.play.ServerPlayNetHandler;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;

public class ServerPlayerEntity extends PlayerEntity {
    private final MinecraftServer server;
    public final ServerPlayNetHandler field_71135_a = new ServerPlayNetHandler(this);
    public final List<ITextComponent> messages = new CopyOnWriteArrayList<>();

    public ServerPlayerEntity(MinecraftServer server, ServerWorld world, String name) {
        super(world, name);
        this.server = server;
    }

    public MinecraftServer func_184102_h() {
        return server;
    }

    @Override
    public void func_145747_a(ITextComponent message, UUID sender) {
        // Records and prints the message instead of sending it to a client as Minecraft does.
        messages.add(message);
        System.out.println("[" + getScoreboardName() + "] " + message.getString());
    }

    public void func_200619_a(ServerWorld world, double x, double y, double z, float yaw, float pitch) {
        func_70029_a(world);
        func_70012_b(x, y, z, yaw, pitch);
    }

    public void openMenu(Container menu) {
        openContainer = menu;
    }

    public void func_71053_j() {
        Container menu = openContainer;
        // Minecraft resets openContainer to the player's own inventory menu, not to null.
        openContainer = null;
        if (menu != null) {
            menu.func_75134_a(this);
        }
    }
}
