/*
 * Defines a block that carries a lava-supplying block entity and can be picked up with a Mekanism
 * configurator. If a sneaking player holds a configurator in wrench mode, the server removes the
 * block and drops it as an item; with any other held item the interaction passes on. Each position
 * gets its own LavaGeneratorBlockEntity, and for that entity type the block returns a ticker that
 * calls its tick method on both sides, though the entity skips client ticks.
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

public class LavaGeneratorBlock extends Block implements EntityBlock, IConfigurable {

    public LavaGeneratorBlock(BlockBehaviour.Properties props) {
        super(props);
    }

    //コンフィギュレーターのレンチモード＋スニークで回収
    @Override
    public @NotNull InteractionResult m_6227_(@NotNull BlockState state, @NotNull Level level, @NotNull BlockPos pos, @NotNull Player player, @NotNull InteractionHand hand, @NotNull BlockHitResult hit) {
        // The stack checked is the one in the hand used for the click, so a configurator in the
        // off hand counts too.
        ItemStack stack = player.m_21120_(hand);
        if (stack.m_41720_() instanceof ItemConfigurator configurator) {
            ItemConfigurator.ConfiguratorMode mode = configurator.getMode(stack);
            if (mode == ItemConfigurator.ConfiguratorMode.WRENCH && player.m_6144_()) {
                // Removal and the drop run on the server only.
                if (!level.f_46443_) {
                    // The block is removed first and a fresh stack of this block is then dropped
                    // at the same position, so the item carries no block-entity data.
                    level.m_7471_(pos, false);
                    Block.m_49840_(level, pos, new ItemStack(this));
                }
                return InteractionResult.m_19078_(level.f_46443_);
            }
            // A configurator in another mode, or held without sneaking, still returns a
            // side-dependent result, so the click is used up here with no effect instead of
            // passing on.
            return InteractionResult.m_19078_(level.f_46443_);
        }
        return InteractionResult.PASS;
    }

    //IConfigurableの実装
    @Override
    public @NotNull InteractionResult onSneakRightClick(@NotNull Player player) {
        // Reports success without changing anything, since the actual pickup happens in the
        // interaction handler above.
        return InteractionResult.SUCCESS;
    }

    @Override
    public @NotNull InteractionResult onRightClick(@NotNull Player player) {
        return InteractionResult.PASS;
    }

    @Override
    public BlockEntity m_142194_(@NotNull BlockPos pos, @NotNull BlockState state) {
        return new LavaGeneratorBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(@NotNull Level level, @NotNull BlockState state, @NotNull BlockEntityType<T> type) {
        if (type == MWGRBlockEntities.LAVA_GENERATOR_BE.get()) {
            return (lvl, pos, st, be) -> {
                if (be instanceof LavaGeneratorBlockEntity generator) {
                    generator.tick();
                }
            };
        }
        return null;
    }
}
