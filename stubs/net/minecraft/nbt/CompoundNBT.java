// Stand-in for Minecraft's CompoundNBT: named values; a missing or mistyped key reads as 0, "" or empty.
package net.minecraft.nbt;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class CompoundNBT implements INBT {
    private static final long serialVersionUID = 1L;
    private final Map<String, Serializable> values = new LinkedHashMap<>();

    private <T> T get(String key, Class<T> type, T fallback) {
        Object value = values.get(key);
        return type.isInstance(value) ? type.cast(value) : fallback;
    }

    public boolean func_74764_b(String key) {
        return values.containsKey(key);
    }

    public void func_218657_a(String key, INBT tag) {
        values.put(key, tag);
    }

    public CompoundNBT func_74775_l(String key) {
        return get(key, CompoundNBT.class, new CompoundNBT());
    }

    /**
     * Ignores the element type; Minecraft gives an empty list when stored elements differ from it.
     */
    public ListNBT func_150295_c(String key, int type) {
        return get(key, ListNBT.class, new ListNBT());
    }

    public void func_186854_a(String key, UUID uuid) {
        values.put(key, uuid);
    }

    public boolean func_186855_b(String key) {
        return values.get(key) instanceof UUID;
    }

    /**
     * A missing UUID gives null here; Minecraft fails instead.
     */
    public UUID func_186857_a(String key) {
        return get(key, UUID.class, null);
    }

    public void func_74783_a(String key, int[] value) {
        values.put(key, value.clone());
    }

    public int[] func_74759_k(String key) {
        return get(key, int[].class, new int[0]).clone();
    }

    public void func_74772_a(String key, long value) {
        values.put(key, value);
    }

    public long func_74763_f(String key) {
        return get(key, Long.class, 0L);
    }

    public void func_74780_a(String key, double value) {
        values.put(key, value);
    }

    public double func_74769_h(String key) {
        return get(key, Double.class, 0.0);
    }

    public void func_74768_a(String key, int value) {
        values.put(key, value);
    }

    /**
     * Reads only an Integer; Minecraft converts any stored number.
     */
    public int func_74762_e(String key) {
        return get(key, Integer.class, 0);
    }

    public void func_74778_a(String key, String value) {
        values.put(key, value);
    }

    public String func_74779_i(String key) {
        return get(key, String.class, "");
    }
}
