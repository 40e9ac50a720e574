// Stand-in for Minecraft's Entity: a world, a position, a rotation, an id and a vehicle.
package net.minecraft.entity;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import net.minecraft.command.CommandSource;
import net.minecraft.util.math.vector.Vector2f;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public abstract class Entity {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();
    private final int id = NEXT_ID.incrementAndGet();
    protected UUID uuid = UUID.randomUUID();
    public World field_70170_p;
    private double x, y, z;
    public float rotationYaw, rotationPitch, rotationYawHead;
    private Entity vehicle;

    public Entity(World world) {
        field_70170_p = world;
    }

    public double func_226277_ct_() {
        return x;
    }

    public double func_226278_cu_() {
        return y;
    }

    public double func_226281_cx_() {
        return z;
    }

    public Vector2f func_189653_aC() {
        return new Vector2f(rotationPitch, rotationYaw);
    }

    public void func_70029_a(World world) {
        field_70170_p = world;
    }

    public void func_70107_b(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void func_70012_b(double x, double y, double z, float yaw, float pitch) {
        func_70107_b(x, y, z);
        // Stores yaw and pitch as given, whereas Minecraft wraps yaw and clamps pitch to the range
        // -90 to 90.
        rotationYaw = yaw;
        rotationPitch = pitch;
    }

    public void func_70034_d(float yaw) {
        rotationYawHead = yaw;
    }

    public Entity getRidingEntity() {
        return vehicle;
    }

    public void startRiding(Entity vehicle) {
        this.vehicle = vehicle;
    }

    /**
     * Only clears the vehicle link; Minecraft also removes this entity from the vehicle's
     * passenger list.
     */
    public void func_184210_p() {
        vehicle = null;
    }

    public UUID func_110124_au() {
        return uuid;
    }

    public int func_145782_y() {
        return id;
    }

    public CommandSource func_195051_bN() {
        return new CommandSource(((ServerWorld) field_70170_p).func_73046_m(), this, 0);
    }

    public void func_145747_a(ITextComponent message, UUID sender) {
    }
}
