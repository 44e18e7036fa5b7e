// Stand-in for Minecraft's DataSerializers: the value types used here.
package net.minecraft.network.datasync;

public class DataSerializers {
    public static final IDataSerializer<Integer> field_187192_b = new IDataSerializer<Integer>() { };
    public static final IDataSerializer<String> field_187194_d = new IDataSerializer<String>() { };
}
