/*
 * Tests Location: parsing from comma-separated text and formatting back, teleporting players and
 * other entities within and across worlds, arithmetic and equality, and world and block lookups.
 * bob builds an overworld player whose overridden cross-world move counts its calls in crossWorld,
 * so tests can tell which path teleport took. Mob is a bare Entity subclass used as a mount and as
 * a non-player target.
 */
package nl.zaltavia.strooputil.models;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.HashSet;

import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.util.math.vector.Vector2f;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import nl.zaltavia.strooputil.HostTest;
import org.junit.jupiter.api.Test;

class LocationTest extends HostTest {
    static class Mob extends Entity {
        Mob(World world) {
            super(world);
        }
    }

    /**
     * A one-element array so the anonymous player subclass can increment it.
     */
    private final int[] crossWorld = new int[1];

    private ServerPlayerEntity bob() {
        ServerPlayerEntity bob = new ServerPlayerEntity(server, world("overworld"), "Bob") {
            @Override
            public void func_200619_a(ServerWorld w, double x, double y, double z, float yaw, float pitch) {
                // Counts the call, then delegates so the move still happens.
                crossWorld[0]++;
                super.func_200619_a(w, x, y, z, yaw, pitch);
            }
        };
        // Places bob at 1,2,3 with rotation arguments 45 and 5; a Location taken from bob later
        // reports them as (5, 45).
        bob.func_70012_b(1, 2, 3, 45, 5);
        return bob;
    }

    @Test
    void teleportsAPlayerIntoAnotherWorld() {
        ServerPlayerEntity bob = bob();
        // Bob is put to sleep and on a mount so the test can check that teleport clears both.
        bob.startSleeping(new BlockPos(1, 2, 3));
        bob.startRiding(new Mob(world("overworld")));
        ServerWorld nether = world("the_nether");
        // Text form is world,x,y,z followed by two rotation values.
        new Location("minecraft:the_nether,40.5,70,-3,10,90").teleport(bob);
        assertSame(nether, bob.field_70170_p);
        assertEquals(new Location(nether, 40.5, 70, -3, new Vector2f(10, 90)), new Location(bob));
        // The head rotation takes the second rotation value, 90.
        assertEquals(90, bob.rotationYawHead);
        // The cross-world path was used exactly once.
        assertEquals(1, crossWorld[0]);
        assertFalse(bob.func_70608_bn());
        assertNull(bob.getRidingEntity());
        // The target block 40,70,-3 lies in a chunk for which the nether's chunk provider now
        // holds a ticket.
        assertTrue(nether.func_72863_F().tickets.contains(new ChunkPos(new BlockPos(40, 70, -3))));
    }

    @Test
    void teleportWithinWorldKeepsOwnRotationWithoutOne() {
        ServerPlayerEntity bob = bob();
        // A Location built from a BlockPos carries no rotation, so bob keeps his own (5, 45); the
        // same-world path is used, so the counter stays 0.
        new Location(world("overworld"), new BlockPos(7, 8, 9)).teleport(bob);
        assertEquals(new Location("minecraft:overworld", 7, 8, 9, new Vector2f(5, 45)), new Location(bob));
        assertEquals(0, crossWorld[0]);

        Mob mob = new Mob(world("overworld"));
        mob.func_70012_b(0, 0, 0, 30, 20);
        // A non-player moves to the end, but the given rotation (1, 2) is not applied: the mob
        // keeps its own (20, 30).
        new Location("minecraft:the_end", new Vector3d(4, 5, 6), new Vector2f(1, 2)).teleport(mob);
        assertSame(world("the_end"), mob.field_70170_p);
        assertEquals(new Location(world("the_end"), 4, 5, 6, new Vector2f(20, 30)), new Location(mob));
    }

    @Test
    void textForm() {
        Location loc = new Location("minecraft:overworld,1.255,64,-3,90,0");
        // toString prints every number as a double; toStringFormatted rounds to two decimals
        // (1.255 shows as 1.26) and drops ".0" from whole numbers.
        assertEquals("minecraft:overworld,1.255,64.0,-3.0,90.0,0.0", loc.toString());
        assertEquals("minecraft:overworld, 1.26, 64, -3, 90, 0", loc.toStringFormatted());
        // The constructor without a rotation gives 0,0.
        assertEquals("w,1.0,2.0,3.0,0.0,0.0", new Location("w", 1, 2, 3).toString());
        // Five fields are too few and fail with ArrayIndexOutOfBoundsException; a non-number fails
        // with NumberFormatException.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> new Location("w,1,2,3,4"));
        assertThrows(NumberFormatException.class, () -> new Location("w,1,2,x,4,5"));
    }

    @Test
    void mathCopyAndEquals() {
        Location loc = new Location(world("overworld"), 10, 20, 30);
        Location copy = loc.copy();
        // World names compare ignoring case, and a missing rotation equals (0, 0); hashCode
        // agrees, so the set keeps a single entry.
        assertEquals(new Location("w", 1, 2, 3), new Location("W", 1, 2, 3, new Vector2f(0, 0)));
        assertNotEquals(new Location("w", 1, 2, 3), new Location("w", 1, 2, 4));
        assertNotEquals(new Location("w", 1, 2, 3), new Location("v", 1, 2, 3));
        assertNotEquals(new Location("w", 1, 2, 3), new Location("w", 1, 2, 3).addRotation(0, 1));
        assertEquals(1, new HashSet<>(Arrays.asList(new Location("w", 1, 2, 3), new Location("W", 1, 2, 3, new Vector2f(0, 0)))).size());
        // Trace: (10,20,30) add 2 gives (12,22,32), sub (1,2,3) gives (11,20,29), mul (2,3,4)
        // gives (22,60,116), div (2,0,1) gives (11,+Infinity,116); the rotations sum to (91,11).
        // Dividing by zero gives infinity rather than throwing.
        loc.add(2, 2, 2).sub(1, 2, 3).mul(2, 3, 4).div(2, 0, 1).addRotation(90, 10).addRotation(1, 1);
        assertEquals(new Location("MINECRAFT:overworld", 11, Double.POSITIVE_INFINITY, 116, new Vector2f(91, 11)), loc);
        // The earlier copy is unaffected by the chained changes and still resolves to the same
        // world object.
        assertEquals(new Location("minecraft:overworld", 10, 20, 30), copy);
        assertSame(world("overworld"), copy.getWorld());
    }

    @Test
    void worldsBlocksAndTileEntities() {
        ServerWorld end = world("the_end");
        // World lookup ignores case; an unknown name gives null and a null name throws
        // IllegalStateException.
        assertSame(end, new Location("Minecraft:The_End", 0, 0, 0).getWorld());
        assertNull(new Location("minecraft:nowhere", 0, 0, 0).getWorld());
        assertThrows(IllegalStateException.class, () -> new Location((String) null, 0, 0, 0).getWorld());

        TileEntity chest = new TileEntity();
        end.func_175690_a(new BlockPos(1, 2, -4), chest);
        // Fractional coordinates floor to the block: (1.7, 2, -3.2) maps to (1, 2, -4).
        assertSame(chest, new Location(end, 1.7, 2, -3.2).getTileEntity());
        BlockState stone = new BlockState("stone");
        // setBlock floors the same way: (1.5, 2, -0.5) maps to (1, 2, -1).
        Location.setBlock(end, 1.5, 2, -0.5, stone);
        assertSame(stone, end.func_180495_p(new BlockPos(1, 2, -1)));
    }
}
