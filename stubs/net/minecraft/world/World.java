// Stand-in for Minecraft's World: flat ground whose surface is at y 64 everywhere.
package net.minecraft.world;

import java.util.Random;

import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.gen.Heightmap;

public abstract class World {
    public static final RegistryKey<World> field_234918_g_ = RegistryKey.create(new ResourceLocation("overworld"));
    public static final RegistryKey<World> field_234919_h_ = RegistryKey.create(new ResourceLocation("the_nether"));
    public static final RegistryKey<World> field_234920_i_ = RegistryKey.create(new ResourceLocation("the_end"));
    private static final int SURFACE = 64;

    public final Random field_73012_v = new Random();
    private final RegistryKey<World> dimension;

    protected World(RegistryKey<World> dimension) {
        this.dimension = dimension;
    }

    public RegistryKey<World> func_234923_W_() {
        return dimension;
    }

    public int func_201676_a(Heightmap.Type type, int x, int z) {
        // Always 64 whatever the type and position, unlike Minecraft, which reads the chunk's
        // heightmap.
        return SURFACE;
    }

    public boolean func_226660_f_(BlockPos pos) {
        return pos.func_177956_o() >= SURFACE;
    }
}
