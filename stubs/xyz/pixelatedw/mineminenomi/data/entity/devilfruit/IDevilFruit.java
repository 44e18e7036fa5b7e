// Stand-in for Mine Mine no Mi's IDevilFruit: the devil fruit an entity has eaten, if any.
package xyz.pixelatedw.mineminenomi.data.entity.devilfruit;

import java.util.Optional;

import net.minecraft.util.ResourceLocation;

public interface IDevilFruit {
    Optional<ResourceLocation> getDevilFruit();

    void setDevilFruit(ResourceLocation fruit);
}
