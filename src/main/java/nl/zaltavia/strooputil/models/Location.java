/*
 * Holds a world reference or world name together with a position and an optional rotation, and
 * moves players and other entities to that spot. Instances built from a name leave the World
 * unset, and getWorld resolves and caches it on first use. The add, sub, mul, div and addRotation
 * methods change the instance in place and return it for chaining, so call copy first to keep the
 * original. toString and the String constructor share one comma-separated layout, so a Location
 * can be stored as text and read back.
 */
package nl.zaltavia.strooputil.models;

import java.util.EnumSet;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.play.server.SPlayerPositionLookPacket;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.util.math.vector.Vector2f;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraft.world.server.TicketType;

import nl.zaltavia.strooputil.server.ServerHelper;
import nl.zaltavia.strooputil.text.StringHelper;

public class Location {
	/**
	 * Null for instances built from a world name until getWorld fills it in.
	 */
	private World world;
	private String worldName;
	private Vector3d position;
	/**
	 * Null means no rotation was given; the rotation getters, toString and equals treat null as 0,
	 * 0.
	 */
	private Vector2f rotation = null;
	private Vector2f rotationRadians = null;

	/**
	 * The World-based constructors also store the name given by ServerHelper.getWorldName, so
	 * equals, toString and copy work without a lookup.
	 */
	public Location(World world, Vector3d position) {
		this.world = world;
		this.worldName = ServerHelper.getWorldName(world);
		this.position = position;
	}

	public Location(World world, Vector3d position, Vector2f rotation) {
		this.world = world;
		this.worldName = ServerHelper.getWorldName(world);
		this.position = position;
		this.rotation = rotation;
	}

	public Location(World world, BlockPos blockPos) {
		this(world, new Vector3d(blockPos.func_177958_n(), blockPos.func_177956_o(), blockPos.func_177952_p()));
	}

	public Location(World world, BlockPos blockPos, Vector2f rotation) {
		this(world, new Vector3d(blockPos.func_177958_n(), blockPos.func_177956_o(), blockPos.func_177952_p()), rotation);
	}

	public Location(World world, double x, double y, double z) {
		this(world, new Vector3d(x, y, z));
	}

	public Location(World world, double x, double y, double z, Vector2f rotation) {
		this(world, new Vector3d(x, y, z), rotation);
	}

	/**
	 * World stays null here; the first getWorld call looks it up by this name.
	 */
	public Location(String worldName, Vector3d position) {
		this.worldName = worldName;
		this.position = position;
	}

	public Location(String worldName, Vector3d position, Vector2f rotation) {
		this.worldName = worldName;
		this.position = position;
		this.rotation = rotation;
	}

	public Location(String worldName, BlockPos blockPos) {
		this(worldName, new Vector3d(blockPos.func_177958_n(), blockPos.func_177956_o(), blockPos.func_177952_p()));
	}

	public Location(String worldName, BlockPos blockPos, Vector2f rotation) {
		this(worldName, new Vector3d(blockPos.func_177958_n(), blockPos.func_177956_o(), blockPos.func_177952_p()), rotation);
	}

	public Location(String worldName, double x, double y, double z) {
		this(worldName, new Vector3d(x, y, z));
	}

	public Location(String worldName, double x, double y, double z, Vector2f rotation) {
		this(worldName, new Vector3d(x, y, z), rotation);
	}

	/**
	 * Takes the entity's world, position and its own Vector2f as the rotation.
	 */
	public Location(PlayerEntity player) {
		this(player.field_70170_p, new Vector3d(player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_()), player.func_189653_aC());

	}

	public Location(Entity entity) {
		this(entity.field_70170_p, new Vector3d(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_()), entity.func_189653_aC());
	}

	/**
	 * The copy keeps only the world name, so it looks up its World again on first use.
	 */
	public Location copy() {
		return new Location(this.worldName, getX(), getY(), getZ(), getRotation());
	}

	/**
	 * Expects the toString layout: world name, x, y, z and two rotation values. Fewer than six
	 * fields throws ArrayIndexOutOfBoundsException, a bad number throws NumberFormatException, and
	 * a world name containing a comma shifts every field. The rotation is never null after
	 * parsing, so a stored null rotation comes back as 0, 0.
	 */
	public Location(String serialized) {
		String[] split = serialized.split(",");
		this.worldName = split[0];
		this.position = new Vector3d(Double.parseDouble(split[1]), Double.parseDouble(split[2]), Double.parseDouble(split[3]));
		this.rotation = new Vector2f(Float.parseFloat(split[4]), Float.parseFloat(split[5]));
	}

	public String getWorldName() {
		return worldName;
	}

	/**
	 * Resolves the world lazily and keeps the result, so the lookup runs at most once per
	 * instance.
	 */
	public World getWorld() {
		if (world == null) {
			if (worldName == null) throw new IllegalStateException("WorldName and World is null, this shouldn't happen!");
			this.world = ServerHelper.getWorld(worldName);
		}
		return this.world;
	}

	public Vector3d getPosition() {
		return position;
	}

	public Vector2f getRotation() {
		return rotation;
	}

	public BlockPos getBlockPos() {
		return new BlockPos(position.field_72450_a, position.field_72448_b, position.field_72449_c);
	}

	/**
	 * Players go through the full player path. Other entities keep their own Vector2f rotation, so
	 * this Location's rotation is not applied to them.
	 */
	public void teleport(Entity entity) {
		if (entity instanceof ServerPlayerEntity) {
			teleportAndSetRotation((ServerPlayerEntity) entity);
		} else {
			entity.func_70029_a(getWorld());
			entity.func_70012_b(getX(), getY(), getZ(), entity.func_189653_aC().field_189983_j, entity.func_189653_aC().field_189982_i);
		}
	}

	public void teleportAndSetRotation(ServerPlayerEntity player) {
		player.func_184210_p();

		if (player.func_70608_bn()) {
			player.func_225652_a_(true, true);
		}
		// With no stored rotation, the matching part of the player's current Vector2f is used, so
		// the player keeps facing the same way.
		float xRot = rotation == null ? player.func_189653_aC().field_189982_i : getRotation().field_189982_i;
		float yRot = rotation == null ? player.func_189653_aC().field_189983_j : getRotation().field_189983_j;

		// The ChunkPos of the target block is passed to the server world with a TicketType before
		// the move. The cast assumes getWorld returns a ServerWorld.
		ChunkPos chunkpos = new ChunkPos(new BlockPos(getX(), getY(), getZ()));
		((ServerWorld) getWorld()).func_72863_F().func_217228_a(TicketType.field_223185_g, chunkpos, 1, player.func_145782_y());

		Set<SPlayerPositionLookPacket.Flags> set = EnumSet.noneOf(SPlayerPositionLookPacket.Flags.class);
		set.add(SPlayerPositionLookPacket.Flags.X_ROT);
		set.add(SPlayerPositionLookPacket.Flags.Y_ROT);

		// Compares World references: the same world uses the connection call with the X_ROT and
		// Y_ROT flags, and another world uses the player's cross-world call.
		if (getWorld() == player.field_70170_p) {
			player.field_71135_a.func_175089_a(getX(), getY(), getZ(), yRot, xRot, set);
		} else {
			player.func_200619_a((ServerWorld) getWorld(), getX(), getY(), getZ(), yRot, xRot);
		}

		player.func_70034_d(yRot);
	}

	public double getX() {
		return position.func_82615_a();
	}

	public double getY() {
		return position.func_82617_b();
	}

	public double getZ() {
		return position.func_82616_c();
	}

	/**
	 * Gives 0 when no rotation is stored, so arithmetic and comparisons need no null check.
	 */
	public double getRotationX() {
		return this.rotation == null ? 0 : this.rotation.field_189982_i;
	}

	public double getRotationY() {
		return this.rotation == null ? 0 : this.rotation.field_189983_j;
	}

	/**
	 * Starts from 0, 0 when rotation is null. For example, addRotation(10, 5) on a Location with
	 * no rotation stores (10, 5).
	 */
	public Location addRotation(float x, float y) {
		this.rotation = new Vector2f((float) getRotationX() + x, (float) getRotationY() + y);
		return this;
	}

	/**
	 * Replaces the position vector and returns this, so chained calls all change the same
	 * instance.
	 */
	public Location add(double x, double y, double z) {
		this.position = this.position.func_72441_c(x, y, z);
		return this;
	}

	public Location sub(double x, double y, double z) {
		this.position = this.position.func_178786_a(x, y, z);
		return this;
	}

	public Location mul(float x, float y, float z) {
		this.position = this.position.func_216372_d(x, y, z);
		return this;
	}

	/**
	 * The float divisors widen to double, so a zero divisor throws nothing: it gives Infinity, or
	 * NaN for 0 / 0.
	 */
	public Location div(float x, float y, float z) {
		this.position = new Vector3d(getX() / x, getY() / y, getZ() / z);
		return this;
	}

	public TileEntity getTileEntity() {
		return getWorld().func_175625_s(new BlockPos(this.position));
	}

	/**
	 * Turns the coordinates into a BlockPos and hands off to the BlockPos overload.
	 */
	public static void setBlock(World world, double x, double y, double z, BlockState blockState) {
		setBlock(world, new BlockPos(x, y, z), blockState);
	}

	public static void setBlock(World world, BlockPos blockPos, BlockState blockState) {
		world.func_175656_a(blockPos, blockState);
	}

	@Override
	public String toString() {
		double rotX = this.rotation == null ? 0 : this.rotation.field_189982_i;
		double rotY = this.rotation == null ? 0 : this.rotation.field_189983_j;

		// Any change to this layout must be matched in the String constructor and in
		// toStringFormatted, which both split on commas.
		return this.worldName + "," + getX() + "," + getY() + "," + getZ() + "," + rotX + "," + rotY;
	}

	/**
	 * Parses its own toString output back into numbers so that each value goes through
	 * StringHelper.formatDouble. This assumes the world name has no comma.
	 */
	public String toStringFormatted() {
		String[] toString = this.toString().split(",");

		String worldName = toString[0];
		String x = StringHelper.formatDouble(Double.parseDouble(toString[1]));
		String y = StringHelper.formatDouble(Double.parseDouble(toString[2]));
		String z = StringHelper.formatDouble(Double.parseDouble(toString[3]));
		String rotX = StringHelper.formatDouble(Double.parseDouble(toString[4]));
		String rotY = StringHelper.formatDouble(Double.parseDouble(toString[5]));

		return worldName + ", " + x + ", " + y + ", " + z + ", " + rotX + ", " + rotY;
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof Location)) return false;
		Location other = (Location) obj;

		// World names match without regard to case, which is why hashCode lowercases the name.
		if (!other.getWorldName().equalsIgnoreCase(getWorldName())) return false;
		// Uses exact double comparison, so 0.0 and -0.0 count as equal while NaN never equals
		// itself. A null rotation and 0, 0 also count as equal through the getters.
		if (other.getX() != getX()) return false;
		if (other.getY() != getY()) return false;
		if (other.getZ() != getZ()) return false;
		if (other.getRotationX() != getRotationX()) return false;
		return other.getRotationY() == getRotationY();
	}

	@Override
	public int hashCode() {
		// Built from the same values as equals, with the world name in lower case. Adding 0.0 turns
		// -0.0 into 0.0, which equals treats as the same number.
		return Objects.hash(getWorldName() == null ? null : getWorldName().toLowerCase(Locale.ROOT), getX() + 0.0, getY() + 0.0, getZ() + 0.0, getRotationX() + 0.0, getRotationY() + 0.0);
	}
}
