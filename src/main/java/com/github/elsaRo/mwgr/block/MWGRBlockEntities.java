/*
 * Creates a deferred register of block entity types under the mod id and adds one type per
 * generator. Each type links its block entity's constructor to the generator block it belongs to.
 */
package com.github.elsaRo.mwgr.block;

import com.github.elsaRo.Tags;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The generators' block entity types.
 */
public class MWGRBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, Tags.MOD_ID);

    /**
     * The supplier runs only when the register fires, after blocks are registered, so
     * WATER_GENERATOR.get() has a value.
     */
    public static final RegistryObject<BlockEntityType<WaterGeneratorBlockEntity>> WATER_GENERATOR_BE = BLOCK_ENTITIES.register("water_generator",
            () -> BlockEntityType.Builder.m_155273_(WaterGeneratorBlockEntity::new, MWGRBlocks.WATER_GENERATOR.get()).m_58966_(null));
    public static final RegistryObject<BlockEntityType<LavaGeneratorBlockEntity>> LAVA_GENERATOR_BE = BLOCK_ENTITIES.register("lava_generator",
            () -> BlockEntityType.Builder.m_155273_(LavaGeneratorBlockEntity::new, MWGRBlocks.LAVA_GENERATOR.get()).m_58966_(null));
}
