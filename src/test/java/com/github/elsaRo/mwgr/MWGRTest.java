/*
 * Checks the generators as registered: registry entries, the endless tank and its server-side
 * refill, the sneaking wrench pickup, configurator answers and empty-bucket filling. Each test
 * builds a fresh Level and Player through the helpers, with one block at POS, so no test sees
 * another's blocks, sounds or drops. Clicks go straight to the block's m_6227_, while bucket use
 * goes through the held item's use, with the result written back into the hand.
 */
package com.github.elsaRo.mwgr;

import static mekanism.common.item.ItemConfigurator.ConfiguratorMode.*;
import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static net.minecraft.world.InteractionResult.*;
import static org.junit.jupiter.api.Assertions.*;

import com.github.elsaRo.mwgr.block.*;
import java.util.List;
import mekanism.api.IConfigurable;
import mekanism.common.item.ItemConfigurator;
import net.minecraft.core.*;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

/** Runs against the mod as GameStart loaded it. */
class MWGRTest {
    private static final BlockPos POS = new BlockPos(0, 64, 0);
    /**
     * This item is shared, but modes are kept per stack object, so each click's mode stays on its
     * own stack.
     */
    private static final ItemConfigurator CONFIGURATOR = new ItemConfigurator(new Item.Properties());
    /**
     * These get() calls run when the class loads, so the mod must already be registered.
     */
    private static final Block WATER = MWGRBlocks.WATER_GENERATOR.get(), LAVA = MWGRBlocks.LAVA_GENERATOR.get();
    /**
     * An untouched generator tank reports this amount; after draining 500 it holds FULL - 500 =
     * 2147483147.
     */
    private static final int FULL = Integer.MAX_VALUE;

    /**
     * For an EntityBlock, placing through m_46597_ also builds, attaches and loads the block
     * entity; clientSide picks client or server behaviour.
     */
    private static Level levelWith(Block block, boolean clientSide) {
        Level level = new Level(clientSide);
        level.m_46597_(POS, block.m_49966_());
        return level;
    }

    /**
     * Throws if POS holds no block entity or the handler is absent; a null side is accepted.
     */
    private static IFluidHandler tank(Level level, Direction side) {
        return level.m_7702_(POS).getCapability(ForgeCapabilities.FLUID_HANDLER, side).orElseThrow();
    }

    /**
     * The hit always targets POS, which is where the bucket looks for a block.
     */
    private static Player holding(ItemStack stack, boolean sneaking) {
        Player player = new Player();
        player.sneaking = sneaking;
        player.hitResult = new BlockHitResult(POS);
        player.m_21008_(MAIN_HAND, stack);
        return player;
    }

    // A null mode clicks with a bucket.
    private static InteractionResult click(Level level, Block block, ItemConfigurator.ConfiguratorMode mode, boolean sneaking) {
        ItemStack stack = new ItemStack(mode == null ? Items.f_42446_ : CONFIGURATOR);
        CONFIGURATOR.setMode(stack, mode);
        return block.m_6227_(block.m_49966_(), level, POS, holding(stack, sneaking), MAIN_HAND, new BlockHitResult(POS));
    }

    private static Item use(Level level, Player player) {
        // The holder's object replaces the hand, so a filled bucket from a single stack lands
        // there.
        player.m_21008_(MAIN_HAND, player.m_21120_(MAIN_HAND).m_41720_().use(level, player, MAIN_HAND).m_19095_());
        return player.m_21120_(MAIN_HAND).m_41720_();
    }

    @Test
    void registersBlocksItemsAndBlockEntityTypes() {
        assertInstanceOf(WaterGeneratorBlock.class, ForgeRegistries.BLOCKS.getValue("mwgr:water_generator"));
        assertInstanceOf(LavaGeneratorBlock.class, ForgeRegistries.BLOCKS.getValue("mwgr:lava_generator"));
        assertInstanceOf(BlockItem.class, ForgeRegistries.ITEMS.getValue("mwgr:water_generator"));
        // assertInstanceOf returns its argument cast, so this also checks that the registered lava
        // item is LAVA's own item.
        assertSame(LAVA.m_5456_(), assertInstanceOf(BlockItem.class, ForgeRegistries.ITEMS.getValue("mwgr:lava_generator")));
        assertSame(MWGRBlockEntities.WATER_GENERATOR_BE.get(), ForgeRegistries.BLOCK_ENTITY_TYPES.getValue("mwgr:water_generator"));
        assertSame(MWGRBlockEntities.LAVA_GENERATOR_BE.get(), ForgeRegistries.BLOCK_ENTITY_TYPES.getValue("mwgr:lava_generator"));
    }

    private static void assertEndlessTank(Block block, Fluid fluid) {
        Level level = levelWith(block, false);
        for (Direction side : Direction.values()) assertSame(fluid, tank(level, side).getFluidInTank(0).getFluid());
        IFluidHandler tank = tank(level, null);
        assertEquals(FULL, tank.getFluidInTank(0).getAmount());
        assertEquals(500, tank.drain(500, IFluidHandler.FluidAction.EXECUTE).getAmount());
        assertEquals(FULL - 500, tank.getFluidInTank(0).getAmount());
        // The level is server-side, so the tick refills the tank back to FULL.
        level.tick();
        assertEquals(FULL, tank.getFluidInTank(0).getAmount());
    }

    @Test
    void waterGeneratorRefillsOnServerTick() {
        assertEndlessTank(WATER, Fluids.f_76193_);
    }

    @Test
    void lavaGeneratorRefillsOnServerTick() {
        assertEndlessTank(LAVA, Fluids.f_76195_);
    }

    @Test
    void tankRefillsOnlyOnServerThroughItsOwnTickerAfterOnLoad() {
        Level client = levelWith(LAVA, true);
        // On a client level the tick leaves the 500 mB gap, because refilling is server-only.
        tank(client, null).drain(500, IFluidHandler.FluidAction.EXECUTE);
        client.tick();
        assertEquals(FULL - 500, tank(client, null).getFluidInTank(0).getAmount());
        // A generator hands out no ticker for a type other than its own.
        assertNull(((EntityBlock) WATER).m_142354_(null, null, MWGRBlockEntities.LAVA_GENERATOR_BE.get()));
        // A block entity that was never placed in a level, and so never loaded, offers no fluid
        // handler.
        assertFalse(new WaterGeneratorBlockEntity(POS, null).getCapability(ForgeCapabilities.FLUID_HANDLER, null).isPresent());
    }

    @Test
    void sneakingWrenchPicksUpGenerator() {
        for (Block block : new Block[] {WATER, LAVA}) {
            Level level = levelWith(block, false);
            // This is taken before the click so that its invalidation by the removal can be
            // checked.
            var tank = level.m_7702_(POS).getCapability(ForgeCapabilities.FLUID_HANDLER, null);
            assertEquals(CONSUME, click(level, block, WRENCH, true));
            assertNull(level.m_8055_(POS));
            assertFalse(tank.isPresent());
            // Exactly one drop is expected, and it is the block's own item.
            assertSame(block.m_5456_(), level.dropped.remove(0).m_41720_());
            assertTrue(level.dropped.isEmpty());
        }
    }

    @Test
    void configurableAnswersSneakRightClickOnly() {
        assertEquals(SUCCESS, ((IConfigurable) WATER).onSneakRightClick(null));
        assertEquals(PASS, ((IConfigurable) WATER).onRightClick(null));
        assertEquals(SUCCESS, ((IConfigurable) LAVA).onSneakRightClick(null));
        assertEquals(PASS, ((IConfigurable) LAVA).onRightClick(null));
    }

    @Test
    void otherClicksLeaveGeneratorInPlace() {
        Level level = levelWith(WATER, false), client = levelWith(LAVA, true);
        // Only a sneaking wrench on a server removes the block. Configure mode, no sneak and a
        // bucket leave it in place, and the client answers SUCCESS without removing it.
        assertEquals(CONSUME, click(level, WATER, CONFIGURATE, true));
        assertEquals(CONSUME, click(level, WATER, WRENCH, false));
        assertEquals(PASS, click(level, WATER, null, true));
        assertEquals(SUCCESS, click(client, LAVA, WRENCH, true));
        assertNotNull(level.m_8055_(POS));
        assertNotNull(client.m_8055_(POS));
        assertTrue(level.dropped.isEmpty());
    }

    @Test
    void emptyBucketFillsFromGenerators() {
        Level level = levelWith(WATER, false);
        // A single empty bucket becomes a water bucket, the water fill sound plays at POS, and the
        // generator stays.
        assertSame(Items.f_42447_, use(level, holding(new ItemStack(Items.f_42446_), false)));
        assertEquals(List.of(new Level.Sound(POS, SoundEvents.f_11781_)), level.sounds);
        assertNotNull(level.m_8055_(POS));
        level = levelWith(LAVA, false);
        assertSame(Items.f_42448_, use(level, holding(new ItemStack(Items.f_42446_), false)));
        assertEquals(List.of(new Level.Sound(POS, SoundEvents.f_11783_)), level.sounds);
    }

    @Test
    void bucketFromStackGoesToInventoryAndOtherBlocksKeepBucketLogic() {
        // From a stack of 2, one bucket is used: the hand keeps 1 empty bucket and the filled one
        // goes to the inventory.
        Player player = holding(new ItemStack(Items.f_42446_, 2), false);
        assertSame(Items.f_42446_, use(levelWith(WATER, false), player));
        assertEquals(1, player.m_21120_(MAIN_HAND).m_41613_());
        assertSame(Items.f_42447_, player.inventory.get(0).m_41720_());
        // A plain block is not a generator, so the bucket stays empty and no sound plays.
        Level level = levelWith(new Block(BlockBehaviour.Properties.m_284310_()), false);
        assertSame(Items.f_42446_, use(level, holding(new ItemStack(Items.f_42446_), false)));
        assertTrue(level.sounds.isEmpty());
    }
}
