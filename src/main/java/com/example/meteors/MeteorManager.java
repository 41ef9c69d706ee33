/*
 * Controls a meteor shower on the server. start sets a countdown for a chosen difficulty. tick is
 * called once per server tick: it spawns waves on that difficulty's interval and follows each
 * tracked meteor until it lands. All state is static and shared, so only one shower runs at a time
 * and a new start replaces the old tracking list. This class, not the entities, decides when a
 * meteor has landed. It makes either a blast sized by the difficulty or, for the giant meteor, a
 * wide area effect.
 */
package com.example.meteors;

import java.util.Random;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;

public class MeteorManager {
    /**
     * spawnInterval is the number of ticks between spawn waves, and explosionPower is the blast
     * strength for small meteors. DESTRUCTIVE uses neither. tick skips interval spawning for it,
     * so the zero is never used as a modulo divisor, and its one giant meteor goes through
     * explodeGiant.
     */
    public enum Difficulty {
        EASY(100, 2.0f),
        MEDIUM(50, 4.0f),
        HARD(20, 6.0f),
        DESTRUCTIVE(0, 0f);

        final int spawnInterval;
        final float explosionPower;

        Difficulty(int spawnInterval, float explosionPower) {
            this.spawnInterval = spawnInterval;
            this.explosionPower = explosionPower;
        }
    }

    /**
     * A spawned meteor is tracked by UUID so it can be found again each tick. lastPos is the
     * latest position seen and becomes the blast center. isGiant chooses the trail size and the
     * impact routine.
     */
    private static class MeteorData {
        UUID uuid;
        Vec3 lastPos;
        boolean isGiant;

        MeteorData(UUID uuid, Vec3 lastPos, boolean isGiant) {
            this.uuid = uuid;
            this.lastPos = lastPos;
            this.isGiant = isGiant;
        }
    }

    private static boolean active = false;
    private static int timer = 0;
    private static Difficulty currentDifficulty = Difficulty.EASY;
    private static ServerLevel level;
    private static final int DURATION = 6000; // 5 minutes
    private static final Random random = new Random();
    private static final java.util.List<MeteorData> activeMeteors = new java.util.ArrayList<>();

    /**
     * Clearing the list stops tracking meteors from an earlier shower, so those entities are never
     * detonated here. For DESTRUCTIVE, the single giant meteor spawns at once.
     */
    public static void start(ServerLevel serverLevel, Difficulty difficulty) {
        active = true;
        timer = DURATION;
        currentDifficulty = difficulty;
        level = serverLevel;
        activeMeteors.clear();

        if (difficulty == Difficulty.DESTRUCTIVE) {
            spawnGiantMeteor();
            active = true;
        }
    }

    /**
     * Tracked meteors are checked before the active test, so meteors already in the air still
     * explode after the timer runs out. While the level has no players, the timer does not count
     * down.
     */
    public static void tick() {
        if (level != null) {
            checkMeteors();
        }

        if (!active) return;
        if (level == null || level.players().isEmpty()) return;

        // This is a post-decrement, so timer values 5999 down to 0 reach the spawn check and the
        // shower ends on the tick after that. On EASY, waves come at 5900, 5800 and so on down to
        // 0, which makes 60 waves.
        if (timer-- <= 0) {
            active = false;
            return;
        }

        if (currentDifficulty != Difficulty.DESTRUCTIVE) {
            if (timer % currentDifficulty.spawnInterval == 0) {
                spawnMeteors();
            }
        }
    }

    /**
     * Picks a random player and spawns the meteor above their block column at y 320. Every player
     * in the level then gets a title and subtitle (10 ticks fade-in, 100 ticks on screen, 20 ticks
     * fade-out) and a chat warning.
     */
    private static void spawnGiantMeteor() {
        if (level.players().isEmpty()) return;
        ServerPlayer player = level.players().get(random.nextInt(level.players().size()));

        int x = player.getBlockX();
        int z = player.getBlockZ();
        int y = 320;

        BlockPos spawnPos = new BlockPos(x, y, z);
        BlockState obsidian = Blocks.OBSIDIAN.defaultBlockState();
        GiantMeteorEntity meteor = new GiantMeteorEntity(level, spawnPos.getX() + 0.5, spawnPos.getY(), spawnPos.getZ(), obsidian);
        level.addFreshEntity(meteor);
        activeMeteors.add(new MeteorData(meteor.getUUID(), meteor.position(), true));

        net.minecraft.network.chat.Component title = net.minecraft.network.chat.Component.literal("§c§lWARNING");
        net.minecraft.network.chat.Component subtitle = net.minecraft.network.chat.Component.literal("§6Massive Meteor Detected!");

        for (ServerPlayer p : level.players()) {
            p.connection.send(new net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket(title));
            p.connection.send(new net.minecraft.network.protocol.game.ClientboundSetSubtitleTextPacket(subtitle));
            p.connection.send(new net.minecraft.network.protocol.game.ClientboundSetTitlesAnimationPacket(10, 100, 20));
            p.sendSystemMessage(net.minecraft.network.chat.Component.literal("§c§lWARNING: MASSIVE METEOR DETECTED! IMPACT IMMINENT!"));
        }
    }

    /**
     * Spawns one meteor per player per wave. Each one starts -50 to 49 blocks away on each
     * horizontal axis and 50 to 69 blocks above that player.
     */
    private static void spawnMeteors() {
        for (ServerPlayer player : level.players()) {
            // Random position around player
            int x = player.getBlockX() + random.nextInt(100) - 50;
            int z = player.getBlockZ() + random.nextInt(100) - 50;
            int y = player.getBlockY() + 50 + random.nextInt(20);

            // For example, a player at y 280 would get 330 to 349, which is clamped to 319.
            if (y > 319) y = 319;

            BlockPos spawnPos = new BlockPos(x, y, z);
            BlockState obsidian = Blocks.OBSIDIAN.defaultBlockState();

            CustomMeteorEntity meteor = new CustomMeteorEntity(Meteors.METEOR.get(), level);
            meteor.setPos(spawnPos.getX() + 0.5, spawnPos.getY(), spawnPos.getZ());
            meteor.setMeteorBlockState(obsidian);
            meteor.setStartPos(spawnPos);
            level.addFreshEntity(meteor);
            
            meteor.dropItem = false;

            // Random horizontal velocity in a random direction
            double speed = 0.5 + random.nextDouble() * 1.0;
            // Horizontal speed is 0.5 to 1.5 blocks per tick at a random angle, plus a fixed -1.0
            // downward. Speed 1.0 at angle pi/2 gives roughly (0, -1.0, 1.0).
            double angle = random.nextDouble() * Math.PI * 2;
            double motionX = Math.cos(angle) * speed;
            double motionZ = Math.sin(angle) * speed;
            meteor.setDeltaMovement(motionX, -1.0, motionZ);
            activeMeteors.add(new MeteorData(meteor.getUUID(), meteor.position(), false));
        }
    }

    /**
     * Uses an explicit iterator so entries can be removed during the loop. Each pass drops entries
     * whose entity is gone or dead, updates lastPos, sends trails and detonates any meteor that is
     * on the ground.
     */
    private static void checkMeteors() {
        java.util.Iterator<MeteorData> it = activeMeteors.iterator();
        while (it.hasNext()) {
            MeteorData data = it.next();
            Entity entity = level.getEntity(data.uuid);

            if (entity == null || !entity.isAlive()) {
                it.remove();
                continue;
            }

            // Update last known position to where it is before it despawns/hits
            data.lastPos = entity.position();

            // Render trail particles only to players near the meteor
            ServerLevel serverLevel = (ServerLevel) entity.level();
            for (ServerPlayer player : serverLevel.players()) {
                // Comparing against 1024 squared avoids taking a square root for each player.
                if (player.distanceToSqr(entity) < 1024 * 1024) { // 1024 blocks render distance
                    // A giant meteor sends 20 particles of each type with spread 2.0, 2.5 blocks
                    // above its position. A small one sends 3 with spread 0.2, 0.5 blocks up.
                    int count = data.isGiant ? 20 : 3;
                    float spread = data.isGiant ? 2.0f : 0.2f;
                    serverLevel.sendParticles(player, net.minecraft.core.particles.ParticleTypes.FLAME, true, entity.getX(), entity.getY() + (data.isGiant ? 2.5 : 0.5), entity.getZ(), count, spread, spread, spread, 0.05);
                    serverLevel.sendParticles(player, net.minecraft.core.particles.ParticleTypes.LARGE_SMOKE, true, entity.getX(), entity.getY() + (data.isGiant ? 2.5 : 0.5), entity.getZ(), count, spread, spread, spread, 0.05);
                }
            }

            if (entity.onGround()) {
                if (data.isGiant) {
                    explodeGiant(data.lastPos);
                } else {
                    explode(data.lastPos);
                }
                // The entity is discarded and its entry removed in the same step, so each meteor
                // detonates only once.
                entity.discard();
                it.remove();
            }
        }
    }

    /**
     * The blast strength comes from the difficulty, for example 6.0 on HARD. Half the time, fire
     * is also placed in the impact block if that block is air.
     */
    private static void explode(Vec3 pos) {
        level.explode(null, pos.x, pos.y, pos.z, currentDifficulty.explosionPower, true, Level.ExplosionInteraction.TNT);

        if (random.nextBoolean()) {
            BlockPos blockPos = BlockPos.containing(pos.x, pos.y, pos.z);
            if (level.getBlockState(blockPos).isAir()) {
                level.setBlockAndUpdate(blockPos, Blocks.FIRE.defaultBlockState());
            }
        }
    }

    /**
     * Sets off a power 50 blast and three loud sounds, then applies surface effects and
     * distance-tiered damage. Finally every player in the level is told that the impact happened.
     */
    private static void explodeGiant(Vec3 pos) {
        int radius = 250;

        // Massive initial explosion
        level.explode(null, pos.x, pos.y, pos.z, 50.0f, true, Level.ExplosionInteraction.TNT);
        level.playSound(null, pos.x, pos.y, pos.z, net.minecraft.sounds.SoundEvents.GENERIC_EXPLODE, net.minecraft.sounds.SoundSource.HOSTILE, 100.0f, 0.1f);
        level.playSound(null, pos.x, pos.y, pos.z, net.minecraft.sounds.SoundEvents.GENERIC_EXPLODE, net.minecraft.sounds.SoundSource.HOSTILE, 100.0f, 0.5f);
        level.playSound(null, pos.x, pos.y, pos.z, net.minecraft.sounds.SoundEvents.WITHER_DEATH, net.minecraft.sounds.SoundSource.HOSTILE, 100.0f, 0.5f);

        BlockPos center = BlockPos.containing(pos.x, pos.y, pos.z);

        // Area effects
        for (int x = -radius; x <= radius; x += 5) {
            for (int z = -radius; z <= radius; z += 5) {
                if (x * x + z * z <= radius * radius) {
                    if (random.nextInt(10) == 0) {
                        BlockPos target = level.getHeightmapPos(Heightmap.Types.MOTION_BLOCKING, center.offset(x, 0, z));
                        if (level.getBlockState(target).isAir()) {
                            level.setBlockAndUpdate(target, Blocks.FIRE.defaultBlockState());
                        }
                        if (random.nextInt(5) == 0) {
                            level.setBlockAndUpdate(target.below(), Blocks.OBSIDIAN.defaultBlockState());
                        }
                        if (random.nextInt(100) == 0) {
                            // ExplosionInteraction.NONE means these small explosions break no
                            // blocks.
                            level.explode(null, target.getX(), target.getY(), target.getZ(), 4.0f, true, Level.ExplosionInteraction.NONE);
                        }
                    }
                }
            }
        }

        // Entity damage
        net.minecraft.world.phys.AABB damageArea = new net.minecraft.world.phys.AABB(center).inflate(150);
        // The box reaches 150 blocks from the center block, and the real distance is checked
        // afterward. Entities in the corners of the box beyond 150 blocks take no damage.
        java.util.List<Entity> victims = level.getEntities((Entity) null, damageArea);

        for (Entity victim : victims) {
            if (victim instanceof LivingEntity) {
                double distSqr = victim.distanceToSqr(pos);
                double dist = Math.sqrt(distSqr);

                // The first matching tier applies. Within 25 blocks the damage is Float.MAX_VALUE;
                // a victim 60 blocks away falls in the 100-block tier and takes 40.
                if (dist <= 25) {
                    victim.hurt(level.damageSources().explosion(null, null), Float.MAX_VALUE);
                } else if (dist <= 50) {
                    victim.hurt(level.damageSources().explosion(null, null), 100.0f);
                } else if (dist <= 100) {
                    victim.hurt(level.damageSources().explosion(null, null), 40.0f);
                } else if (dist <= 150) {
                    victim.hurt(level.damageSources().explosion(null, null), 10.0f);
                }
            }
        }
        
        for (net.minecraft.server.level.ServerPlayer p : level.players()) {
            p.sendSystemMessage(net.minecraft.network.chat.Component.literal("§4§lIMPACT CONFIRMED."));
        }
    }
}
