// Stand-in for Minecraft's PlayerEntity: a named entity that can sleep and have a menu open.
package net.minecraft.entity.player;

import java.nio.charset.StandardCharsets;
import java.util.UUID;
import net.minecraft.entity.Entity;
import net.minecraft.inventory.container.Container;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class PlayerEntity extends Entity {
    private final String name;
    private BlockPos bed;
    public Container openContainer;

    public PlayerEntity(World world, String name) {
        super(world);
        this.name = name;
        // Always the offline-mode id made from the name; Minecraft takes the id from the player's
        // profile.
        uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public String getScoreboardName() {
        return name;
    }

    public void startSleeping(BlockPos pos) {
        bed = pos;
    }

    public boolean func_70608_bn() {
        return bed != null;
    }

    public void func_225652_a_(boolean immediately, boolean updateWorld) {
        bed = null;
    }
}
