/*
 * Registers the bounty hunter entity type through a deferred register and attaches its attribute
 * set during common setup. BOUNTY_HUNTER only resolves with get() once the registry has filled it.
 * That is why registerAttributes runs from the setup event rather than when the class loads.
 */
package com.velvavia.bountyhunters.init;

import com.velvavia.bountyhunters.entity.BountyHunterEntity;

import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.GlobalEntityTypeAttributes;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "bountyhunters", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModEntities {

    /**
     * Entries in this register are only created once it is hooked to the mod event bus. They are
     * stored under the bountyhunters namespace.
     */
    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(ForgeRegistries.ENTITIES, "bountyhunters");

    // Register the bounty hunter entity type
    public static final RegistryObject<EntityType<BountyHunterEntity>> BOUNTY_HUNTER =
            ENTITIES.register("bounty_hunter",
                    () -> EntityType.Builder.<BountyHunterEntity>func_220322_a(BountyHunterEntity::new, EntityClassification.MONSTER)
                            .func_220321_a(0.6F, 1.95F)  // Width, Height
                            .func_233606_a_(80)           // Tracking range
                            .func_233608_b_(3)            // Update interval
                            .func_206830_a("bountyhunters:bounty_hunter"));  // Entity ID

    @SubscribeEvent
    public static void onCommonSetup(FMLCommonSetupEvent event) {
        // enqueueWork runs registerAttributes on the main thread after the parallel setup phase,
        // because the global attribute map is shared state.
        event.enqueueWork(ModEntities::registerAttributes);
    }

    // Register attributes through GlobalEntityTypeAttributes
    public static void registerAttributes() {
        // The builder from createAttributes is finished and stored against the resolved entity
        // type. Calling this before registration completes would fail at get().
        GlobalEntityTypeAttributes.put(BOUNTY_HUNTER.get(),
            BountyHunterEntity.createAttributes().func_233813_a_());
    }
}
