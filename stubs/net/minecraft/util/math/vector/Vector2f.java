// Stand-in for Minecraft's Vector2f: a pair of floats (pitch, yaw for rotations).
package net.minecraft.util.math.vector;

public class Vector2f {
    public final float field_189982_i;
    public final float field_189983_j;

    public Vector2f(float x, float y) {
        field_189982_i = x;
        field_189983_j = y;
    }

    public boolean equals(Object o) {
        return o instanceof Vector2f && Float.compare(field_189982_i, ((Vector2f) o).field_189982_i) == 0 && Float.compare(field_189983_j, ((Vector2f) o).field_189983_j) == 0;
    }

    public int hashCode() {
        return 31 * Float.hashCode(field_189982_i) + Float.hashCode(field_189983_j);
    }
}
