// Stand-in for Mine Mine no Mi's WyHelper: finds a ground spot at a distance from a position.
package xyz.pixelatedw.mineminenomi.wypi;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.gen.Heightmap;

public class WyHelper {

    /**
     * A random direction at the given distance, on top of the ground there; null when the ground
     * there is more than the distance above or below the position.
     */
    @Nullable
    public static BlockPos findOnGroundSpawnLocation(World world, EntityType<?> type, BlockPos pos, int distance) {
        double angle = world.field_73012_v.nextDouble() * Math.PI * 2;
        int x = pos.func_177958_n() + (int) Math.round(Math.cos(angle) * distance);
        int z = pos.func_177952_p() + (int) Math.round(Math.sin(angle) * distance);
        int y = world.func_201676_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, x, z);
        return Math.abs(y - pos.func_177956_o()) > distance ? null : new BlockPos(x, y, z);
    }
}
