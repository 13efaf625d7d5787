/*
 * Loads the mod, then runs both generators through one scripted round each and prints the results.
 * A round places the block at a fixed position, drains its fluid handler and ticks the level. It
 * then uses an empty bucket on the block and sneak-clicks it with a wrench-mode configurator. The
 * level, player and configurator are shared by both rounds.
 */
package com.github.elsaRo.mwgr.example;

import static net.minecraft.world.InteractionHand.MAIN_HAND;

import com.github.elsaRo.mwgr.block.MWGRBlocks;
import mekanism.common.item.ItemConfigurator;
import net.minecraft.core.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/** Does the host's part: loads the mod, then plays a short session in a server level. */
public class Example {

    public static void main(String[] args) throws Exception {
        // The mixins go in before any game class loads, so Session is touched only after.
        FMLJavaModLoadingContext.load("com.github.elsaRo.mwgr.MWGR");
        Session.run();
    }

    static class Session {
        static void run() {
            // false makes a server level; the drop read below needs one, since only server levels
            // record drops.
            Level level = new Level(false);
            Player player = new Player();
            BlockPos pos = new BlockPos(0, 64, 0);
            player.hitResult = new BlockHitResult(pos);
            ItemConfigurator configurator = new ItemConfigurator(new Item.Properties());
            for (Block block : new Block[] {MWGRBlocks.WATER_GENERATOR.get(), MWGRBlocks.LAVA_GENERATOR.get()}) {
                level.m_46597_(pos, block.m_49966_());
                IFluidHandler tank = level.m_7702_(pos).getCapability(ForgeCapabilities.FLUID_HANDLER, Direction.UP).orElseThrow();
                System.out.println("placed a generator holding " + tank.getFluidInTank(0));
                // The tank starts at Integer.MAX_VALUE mB, so this prints 500 drained and
                // 2147483147 left.
                System.out.println("  drained " + tank.drain(500, IFluidHandler.FluidAction.EXECUTE) + ", left " + tank.getFluidInTank(0));
                level.tick();
                System.out.println("  after a tick: " + tank.getFluidInTank(0));
                // This is reset because the previous round left the player sneaking.
                player.sneaking = false;
                player.m_21008_(MAIN_HAND, new ItemStack(Items.f_42446_));
                player.m_21008_(MAIN_HAND, Items.f_42446_.use(level, player, MAIN_HAND).m_19095_());
                // remove(0) takes this round's one sound, which keeps the shared list empty for
                // the next round.
                System.out.println("  empty bucket used: holds " + player.m_21120_(MAIN_HAND) + ", " + level.sounds.remove(0) + ", generator stays: " + (level.m_8055_(pos) != null));
                player.sneaking = true;
                player.m_21008_(MAIN_HAND, new ItemStack(configurator));
                // Modes are keyed by stack object, so the mode is set on the very stack in hand.
                configurator.setMode(player.m_21120_(MAIN_HAND), ItemConfigurator.ConfiguratorMode.WRENCH);
                // Left-to-right concatenation makes the click happen before the state and the
                // drops are read; remove(0) throws if nothing dropped.
                System.out.println("  sneak + wrench: " + block.m_6227_(block.m_49966_(), level, pos, player, MAIN_HAND, player.hitResult) + ", block left: "
                        + level.m_8055_(pos) + ", dropped its item: " + (level.dropped.remove(0).m_41720_() == block.m_5456_()));
            }
        }
    }
}
