/*
 * This is the mod's entry point. It registers the two meteor entity types through a deferred
 * register. On the game event bus it connects the /meteors command and a per-tick call into
 * MeteorManager, and on the client it adds renderers. METEOR and GIANT_METEOR return a value from
 * get only after the constructor has registered ENTITY_TYPES on the mod bus.
 */
package com.example.meteors;

import com.mojang.logging.LogUtils;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.slf4j.Logger;

@Mod(Meteors.MODID)
public class Meteors {
    public static final String MODID = "meteors";
    private static final Logger LOGGER = LogUtils.getLogger();

    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(net.minecraft.core.registries.Registries.ENTITY_TYPE, MODID);

    /**
     * The small meteor has a 0.98-block hitbox, is tracked by clients within 10 chunks and sends
     * updates every tick.
     */
    public static final java.util.function.Supplier<EntityType<CustomMeteorEntity>> METEOR = ENTITY_TYPES.register("meteor",
            () -> EntityType.Builder.<CustomMeteorEntity>of(CustomMeteorEntity::new, MobCategory.MISC)
                    .sized(0.98f, 0.98f)
                    .clientTrackingRange(10)
                    .updateInterval(1)
                    .build("meteor"));

    /**
     * The giant meteor has a 5-block hitbox and a 20-chunk client tracking range so it is seen
     * from farther away.
     */
    public static final java.util.function.Supplier<EntityType<GiantMeteorEntity>> GIANT_METEOR = ENTITY_TYPES.register("giant_meteor",
            () -> EntityType.Builder.<GiantMeteorEntity>of(GiantMeteorEntity::new, MobCategory.MISC)
                    .sized(5.0f, 5.0f)
                    .clientTrackingRange(20)
                    .updateInterval(1)
                    .build("giant_meteor"));

    public Meteors(IEventBus modEventBus, Dist dist) {
        NeoForge.EVENT_BUS.register(this);
        ENTITY_TYPES.register(modEventBus);
        if (dist == Dist.CLIENT) modEventBus.addListener(this::registerEntityRenderers);
    }

    private void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(METEOR.get(), CustomMeteorEntityRenderer::new);
        event.registerEntityRenderer(GIANT_METEOR.get(), GiantMeteorEntityRenderer::new);
    }

    @SubscribeEvent
    public void onRegisterCommands(RegisterCommandsEvent event) {
        MeteorsCommand.register(event.getDispatcher());
    }

    @SubscribeEvent
    public void onServerTick(ServerTickEvent.Post event) {
        MeteorManager.tick();
    }

}
