/*
 * Defines a block that carries a water-supplying block entity and can be picked up with a Mekanism
 * configurator. When a sneaking player holds a configurator in wrench mode, the server removes the
 * block and drops it as an item, while any other item lets the interaction pass on. Each position
 * gets its own WaterGeneratorBlockEntity, and for that type the block returns a ticker that calls
 * tick on every side, leaving the entity to ignore client ticks.
 */
package com.github.elsaRo.mwgr.block;

import mekanism.api.IConfigurable;
import mekanism.common.item.ItemConfigurator;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class WaterGeneratorBlock extends Block implements EntityBlock, IConfigurable {

    public WaterGeneratorBlock(BlockBehaviour.Properties props) {
        super(props);
    }

    @Override
    public @NotNull InteractionResult m_6227_(@NotNull BlockState state, @NotNull Level level, @NotNull BlockPos pos, @NotNull Player player, @NotNull InteractionHand hand, @NotNull BlockHitResult hit) {
        // The configurator must be in the hand used for the click, and either hand qualifies.
        ItemStack stack = player.m_21120_(hand);
        if (stack.m_41720_() instanceof ItemConfigurator configurator) {
            ItemConfigurator.ConfiguratorMode mode = configurator.getMode(stack);
            if (mode == ItemConfigurator.ConfiguratorMode.WRENCH && player.m_6144_()) {
                // The block is removed and dropped on the server only.
                if (!level.f_46443_) {
                    // Removal comes before the drop, and the dropped item is a new stack of this
                    // block, so it holds none of the entity's tank data.
                    level.m_7471_(pos, false);
                    Block.m_49840_(level, pos, new ItemStack(this));
                }
                return InteractionResult.m_19078_(level.f_46443_);
            }
            // Any configurator mode other than sneaking with the wrench still returns a
            // side-dependent result, which consumes the click with no effect.
            return InteractionResult.m_19078_(level.f_46443_);
        }
        return InteractionResult.PASS;
    }

    @Override
    public @NotNull InteractionResult onSneakRightClick(@NotNull Player player) {
        // Only reports success, because the pickup itself is handled by the interaction method
        // above.
        return InteractionResult.SUCCESS;
    }

    @Override
    public @NotNull InteractionResult onRightClick(@NotNull Player player) {
        return InteractionResult.PASS;
    }

    @Override
    public BlockEntity m_142194_(@NotNull BlockPos pos, @NotNull BlockState state) {
        return new WaterGeneratorBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(@NotNull Level level, @NotNull BlockState state, @NotNull BlockEntityType<T> type) {
        if (type == MWGRBlockEntities.WATER_GENERATOR_BE.get()) {
            return (lvl, pos, st, be) -> {
                if (be instanceof WaterGeneratorBlockEntity generator) {
                    generator.tick();
                }
            };
        }
        return null;
    }
}
