/*
 * Holds a lava tank that is full from creation and is refilled whenever a server tick finds it
 * below full, so it works as an endless lava source. Other blocks reach the tank through the Forge
 * fluid-handler capability. That capability exists only after onLoad has created the handler, and
 * it is invalidated along with the entity's capabilities. Every change to the tank marks the
 * entity dirty so that the level saves it.
 */
package com.github.elsaRo.mwgr.block;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fluids.capability.templates.FluidTank;

import org.jetbrains.annotations.NotNull;

public class LavaGeneratorBlockEntity extends BlockEntity {
    private static final int MAX_LAVA = Integer.MAX_VALUE;
    /**
     * Capacity and fill amount are both Integer.MAX_VALUE, so draining N millibuckets leaves
     * MAX_VALUE - N, and the next server tick restores the full amount.
     */
    private final FluidTank tank = new FluidTank(MAX_LAVA) {
        @Override
        protected void onContentsChanged() {
            m_6596_(); // 変更を保存
        }
    };
    private LazyOptional<IFluidHandler> handler;

    public LavaGeneratorBlockEntity(BlockPos pos, BlockState state) {
        super(MWGRBlockEntities.LAVA_GENERATOR_BE.get(), pos, state);
        tank.setFluid(new FluidStack(Fluids.f_76195_, MAX_LAVA));
    }

    @Override
    public void onLoad() {
        super.onLoad();
        // Until this runs, handler is null and getCapability defers to the parent instead of
        // exposing the tank.
        handler = LazyOptional.of(() -> tank);
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        if (handler != null) handler.invalidate();
    }

    public void tick() {
        // Refilling is skipped without a level or on the client.
        if (f_58857_ == null || f_58857_.f_46443_) return;
        FluidStack current = tank.getFluid();
        // Any amount below the maximum, including an empty tank, is replaced with a new full stack
        // of lava rather than having the difference added.
        if (current.getAmount() < MAX_LAVA) {
            tank.setFluid(new FluidStack(Fluids.f_76195_, MAX_LAVA));
            m_6596_();
        }
    }

    @NotNull
    public static <T extends BlockEntity> BlockEntityTicker<T> getTicker(
            Level level,
            BlockState state,
            BlockEntityType<T> type) {
        // No ticker is returned on the client; on the server a ticker is returned only for the
        // lava generator type.
        if (level.f_46443_) return null;
        return (type == MWGRBlockEntities.LAVA_GENERATOR_BE.get())
                ? (lvl, pos, st, be) -> {
                    if (be instanceof LavaGeneratorBlockEntity generator) {
                        generator.tick();
                    }
                }
                : null;
    }

    @Override
    public @NotNull <T> LazyOptional<T> getCapability(
            @NotNull Capability<T> cap,
            @Nullable Direction side) {
        if (cap == ForgeCapabilities.FLUID_HANDLER && handler != null) {
            return handler.cast();
        }
        return super.getCapability(cap, side);
    }
}
