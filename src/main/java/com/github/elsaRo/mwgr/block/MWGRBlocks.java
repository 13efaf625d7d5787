/*
 * Holds the deferred block and item registers under the mod id, which MWGR hands to the mod event
 * bus. It adds one block per generator, plus a block item wrapping each.
 */
package com.github.elsaRo.mwgr.block;

import com.github.elsaRo.Tags;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The generator blocks and their block items.
 */
public class MWGRBlocks {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, Tags.MOD_ID);
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, Tags.MOD_ID);

    /**
     * The block, its item and its block entity type all share this id; the test looks each up as
     * mwgr:water_generator.
     */
    public static final RegistryObject<Block> WATER_GENERATOR = BLOCKS.register("water_generator",
            () -> new WaterGeneratorBlock(BlockBehaviour.Properties.m_284310_()));
    public static final RegistryObject<Block> LAVA_GENERATOR = BLOCKS.register("lava_generator",
            () -> new LavaGeneratorBlock(BlockBehaviour.Properties.m_284310_()));

    /**
     * get() resolves here because item suppliers run after block registration.
     */
    public static final RegistryObject<Item> WATER_GENERATOR_ITEM = ITEMS.register("water_generator",
            () -> new BlockItem(WATER_GENERATOR.get(), new Item.Properties()));
    public static final RegistryObject<Item> LAVA_GENERATOR_ITEM = ITEMS.register("lava_generator",
            () -> new BlockItem(LAVA_GENERATOR.get(), new Item.Properties()));
}
