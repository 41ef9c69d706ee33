// Stand-in for Minecraft's EntityType.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public record EntityType<T extends Entity>(EntityFactory<T> factory, EntityDimensions dimensions) {
    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private EntityDimensions dimensions;

        private Builder(EntityFactory<T> factory) { this.factory = factory; }
        /**
         * Drops the category, and clientTrackingRange and updateInterval store nothing, unlike
         * Minecraft's builder.
         */
        public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory); }

        public Builder<T> sized(float width, float height) {
            dimensions = new EntityDimensions(width, height);
            return this;
        }

        public Builder<T> clientTrackingRange(int chunks) { return this; }
        public Builder<T> updateInterval(int ticks) { return this; }
        public EntityType<T> build(String name) { return new EntityType<>(factory, dimensions); }
    }

    public T create(Level level) { return factory.create(this, level); }
}
