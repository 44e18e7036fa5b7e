// Stand-in for Minecraft's EntityType: an id, a size and the factory that creates the entity.
package net.minecraft.entity;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.world.World;

public class EntityType<T extends Entity> {
    public static final EntityType<PlayerEntity> field_200729_aH =
            Builder.<PlayerEntity>func_220322_a(null, EntityClassification.MISC).func_206830_a("player");

    private final IFactory<T> factory;
    private final String id;

    private EntityType(IFactory<T> factory, String id) {
        this.factory = factory;
        this.id = id;
    }

    public T func_200721_a(World world) {
        return factory.create(this, world);
    }

    @Override
    public String toString() {
        return id;
    }

    public interface IFactory<T extends Entity> {
        T create(EntityType<T> type, World world);
    }

    public static class Builder<T extends Entity> {
        private final IFactory<T> factory;

        private Builder(IFactory<T> factory) {
            this.factory = factory;
        }

        /**
         * Classification, size, tracking range and update interval are all ignored; only the
         * factory and the id reach the built type.
         */
        public static <T extends Entity> Builder<T> func_220322_a(IFactory<T> factory, EntityClassification classification) {
            return new Builder<>(factory);
        }

        public Builder<T> func_220321_a(float width, float height) {
            return this;
        }

        public Builder<T> func_233606_a_(int range) {
            return this;
        }

        public Builder<T> func_233608_b_(int interval) {
            return this;
        }

        public EntityType<T> func_206830_a(String id) {
            return new EntityType<>(factory, id);
        }
    }
}
