// Stand-in for Minecraft's World: a dimension id with blocks and tile entities kept by position.
package net.minecraft.world;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.block.BlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;

public abstract class World {
    private final RegistryKey<World> dimension;
    private final Map<BlockPos, BlockState> blocks = new ConcurrentHashMap<>();
    private final Map<BlockPos, TileEntity> tileEntities = new ConcurrentHashMap<>();

    public World(ResourceLocation dimension) {
        this.dimension = new RegistryKey<>(dimension);
    }

    public RegistryKey<World> func_234923_W_() {
        return dimension;
    }

    /**
     * Gives null for a position never set, unlike Minecraft, which gives an air state.
     */
    public BlockState func_180495_p(BlockPos pos) {
        return blocks.get(pos);
    }

    public boolean func_175656_a(BlockPos pos, BlockState state) {
        return blocks.put(pos, state) != state;
    }

    public TileEntity func_175625_s(BlockPos pos) {
        return tileEntities.get(pos);
    }

    public void func_175690_a(BlockPos pos, TileEntity tileEntity) {
        tileEntities.put(pos, tileEntity);
    }
}
