// Stand-in for Minecraft's Vector3d: an immutable vector of three doubles.
package net.minecraft.util.math.vector;

import java.util.Arrays;
import java.util.List;

public class Vector3d {
    public final double field_72450_a;
    public final double field_72448_b;
    public final double field_72449_c;

    public Vector3d(double x, double y, double z) {
        field_72450_a = x;
        field_72448_b = y;
        field_72449_c = z;
    }

    public double func_82615_a() {
        return field_72450_a;
    }

    public double func_82617_b() {
        return field_72448_b;
    }

    public double func_82616_c() {
        return field_72449_c;
    }

    public Vector3d func_72441_c(double x, double y, double z) {
        return new Vector3d(field_72450_a + x, field_72448_b + y, field_72449_c + z);
    }

    public Vector3d func_178786_a(double x, double y, double z) {
        return func_72441_c(-x, -y, -z);
    }

    public Vector3d func_216372_d(double x, double y, double z) {
        return new Vector3d(field_72450_a * x, field_72448_b * y, field_72449_c * z);
    }

    private List<Double> values() {
        return Arrays.asList(field_72450_a, field_72448_b, field_72449_c);
    }

    public boolean equals(Object o) {
        return o instanceof Vector3d && values().equals(((Vector3d) o).values());
    }

    public int hashCode() {
        return values().hashCode();
    }
}
