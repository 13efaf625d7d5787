package com.github.elsaRo.mwgr;

import com.github.elsaRo.Tags;
import com.github.elsaRo.mwgr.block.MWGRBlockEntities;
import com.github.elsaRo.mwgr.block.MWGRBlocks;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The mod's entry point: hands its deferred registers to the mod event bus.
 */
@Mod(Tags.MOD_ID)
public class MWGR {

    public MWGR() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        MWGRBlocks.BLOCKS.register(modEventBus);
        MWGRBlocks.ITEMS.register(modEventBus);
        MWGRBlockEntities.BLOCK_ENTITIES.register(modEventBus);
    }
}
