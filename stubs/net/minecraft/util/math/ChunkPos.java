// Stand-in for Minecraft's ChunkPos: the 16x16 chunk that holds a block.
package net.minecraft.util.math;

public class ChunkPos {
    public final int field_77276_a;
    public final int field_77275_b;

    public ChunkPos(BlockPos pos) {
        field_77276_a = pos.func_177958_n() >> 4;
        field_77275_b = pos.func_177952_p() >> 4;
    }

    public boolean equals(Object o) {
        return o instanceof ChunkPos && field_77276_a == ((ChunkPos) o).field_77276_a && field_77275_b == ((ChunkPos) o).field_77275_b;
    }

    public int hashCode() {
        return 31 * field_77276_a + field_77275_b;
    }
}
