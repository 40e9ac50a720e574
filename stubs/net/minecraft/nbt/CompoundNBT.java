// Stand-in for Minecraft's CompoundNBT: named tags in insertion order, written as {key:value,...}.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class CompoundNBT implements INBT {
    /**
     * Keeps keys in insertion order, unlike Minecraft's hash map, so toString and func_150296_c
     * list keys in the order they were first set.
     */
    private final Map<String, INBT> map = new LinkedHashMap<>();

    public INBT func_218657_a(String key, INBT value) {
        return map.put(key, value);
    }

    public INBT func_74781_a(String key) {
        return map.get(key);
    }

    public void func_74778_a(String key, String value) {
        map.put(key, StringNBT.func_229705_a_(value));
    }

    public void func_74768_a(String key, int value) {
        map.put(key, IntNBT.func_229692_a_(value));
    }

    public void func_74780_a(String key, double value) {
        map.put(key, DoubleNBT.func_229684_a_(value));
    }

    public void func_74777_a(String key, short value) {
        map.put(key, ShortNBT.func_229701_a_(value));
    }

    public void func_74774_a(String key, byte value) {
        map.put(key, ByteNBT.func_229671_a_(value));
    }

    public void func_74776_a(String key, float value) {
        map.put(key, FloatNBT.func_229689_a_(value));
    }

    public void func_82580_o(String key) {
        map.remove(key);
    }

    public boolean func_74764_b(String key) {
        return map.containsKey(key);
    }

    public String func_74779_i(String key) {
        INBT tag = map.get(key);
        return tag instanceof StringNBT ? tag.func_150285_a_() : "";
    }

    private NumberNBT number(String key) {
        INBT tag = map.get(key);
        return tag instanceof NumberNBT ? (NumberNBT) tag : ByteNBT.func_229671_a_((byte) 0);
    }

    public int func_74762_e(String key) {
        return number(key).func_150287_d();
    }

    public byte func_74771_c(String key) {
        return number(key).func_150290_f();
    }

    public boolean func_74767_n(String key) {
        return func_74771_c(key) != 0;
    }

    public CompoundNBT func_74775_l(String key) {
        INBT tag = map.get(key);
        return tag instanceof CompoundNBT ? (CompoundNBT) tag : new CompoundNBT();
    }

    public ListNBT func_150295_c(String key, int type) {
        INBT tag = map.get(key);
        if (tag instanceof ListNBT) {
            ListNBT list = (ListNBT) tag;
            if (list.isEmpty() || list.get(0).func_74732_a() == type) {
                return list;
            }
        }
        return new ListNBT();
    }

    public Set<String> func_150296_c() {
        return map.keySet();
    }

    public boolean isEmpty() {
        return map.isEmpty();
    }

    public byte func_74732_a() {
        return 10;
    }

    public CompoundNBT func_74737_b() {
        CompoundNBT copy = new CompoundNBT();
        map.forEach((key, tag) -> copy.map.put(key, tag.func_74737_b()));
        return copy;
    }

    public String toString() {
        StringBuilder b = new StringBuilder("{");
        for (Map.Entry<String, INBT> e : map.entrySet()) {
            String key = e.getKey();
            b.append(b.length() > 1 ? "," : "").append(key.matches("[A-Za-z0-9._+-]+") ? key : StringNBT.quote(key));
            b.append(':').append(e.getValue());
        }
        return b.append('}').toString();
    }

    public boolean equals(Object o) {
        return o instanceof CompoundNBT && map.equals(((CompoundNBT) o).map);
    }

    public int hashCode() {
        return map.hashCode();
    }
}
