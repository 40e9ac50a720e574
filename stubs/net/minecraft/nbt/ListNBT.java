// Stand-in for Minecraft's ListNBT: a list of tags, written as [a,b].
package net.minecraft.nbt;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class ListNBT extends AbstractList<INBT> implements INBT {
    private final List<INBT> list = new ArrayList<>();

    public INBT get(int index) {
        return list.get(index);
    }

    public int size() {
        return list.size();
    }

    /**
     * Takes a tag of any type, unlike Minecraft's ListNBT, which refuses an element whose type
     * differs from the list's.
     */
    public void add(int index, INBT element) {
        list.add(index, element);
    }

    public String func_150307_f(int index) {
        INBT tag = list.get(index);
        return tag instanceof StringNBT ? tag.func_150285_a_() : "";
    }

    public byte func_74732_a() {
        return 9;
    }

    public ListNBT func_74737_b() {
        ListNBT copy = new ListNBT();
        for (INBT tag : list) {
            copy.add(tag.func_74737_b());
        }
        return copy;
    }

    public String toString() {
        return list.stream().map(Object::toString).collect(Collectors.joining(",", "[", "]"));
    }
}
