// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class ServerLevel extends Level {
    private final List<ServerPlayer> players = new ArrayList<>();
    public final List<Entity> entities = new ArrayList<>();
    public int particles;

    public List<ServerPlayer> players() { return players; }

    public void addFreshEntity(Entity entity) {
        entities.add(entity);
        if (entity instanceof ServerPlayer player) players.add(player);
    }

    public Entity getEntity(UUID uuid) { return entities.stream().filter(entity -> entity.getUUID().equals(uuid)).findFirst().orElse(null); }
    /**
     * Tests only each entity's position point, where Minecraft checks bounding-box overlap.
     */
    public List<Entity> getEntities(Entity except, AABB area) { return entities.stream().filter(entity -> entity != except && area.contains(entity.position())).toList(); }
    /**
     * Only counts the particles, whereas Minecraft sends them to the player's client.
     */
    public void sendParticles(ServerPlayer player, ParticleTypes type, boolean overrideLimiter, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) { particles += count; }

    public void tick() {
        entities.removeIf(Entity::isRemoved);
        entities.forEach(Entity::tick);
    }
}
