// Stand-in for Mine Mine no Mi's DevilFruitCapability: each entity's devil fruit, none until one is set.
package xyz.pixelatedw.mineminenomi.data.entity.devilfruit;

import java.util.Map;
import java.util.Optional;
import java.util.WeakHashMap;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public class DevilFruitCapability {
    /**
     * Held only in memory here; the mod's capability is saved with the entity.
     */
    private static final Map<Entity, IDevilFruit> FRUITS = new WeakHashMap<>();

    public static IDevilFruit get(Entity entity) {
        return FRUITS.computeIfAbsent(entity, key -> new Fruit());
    }

    private static class Fruit implements IDevilFruit {
        private ResourceLocation fruit;

        public Optional<ResourceLocation> getDevilFruit() {
            return Optional.ofNullable(fruit);
        }

        public void setDevilFruit(ResourceLocation fruit) {
            this.fruit = fruit;
        }
    }
}
