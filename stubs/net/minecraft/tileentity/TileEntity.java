// Stand-in for Minecraft's TileEntity: an object a world keeps at a block position.
package net.minecraft.tileentity;

public class TileEntity {
}
