/*
 * Holds a water tank that starts full and is reset to full on each server tick that finds it
 * short, so it behaves as an endless water source. Other blocks reach the tank only through the
 * Forge fluid-handler capability. That capability is created in onLoad and invalidated together
 * with the entity's capabilities. Each tank change marks the entity dirty so that its state is
 * saved.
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

public class WaterGeneratorBlockEntity extends BlockEntity {
    private static final int MAX_WATER = Integer.MAX_VALUE;
    /**
     * Capacity and fill both use Integer.MAX_VALUE, so a drain of N millibuckets leaves MAX_VALUE
     * - N until the next server tick tops it back up.
     */
    private final FluidTank tank = new FluidTank(MAX_WATER) {
        @Override
        protected void onContentsChanged() {
            m_6596_();
        }
    };
    private LazyOptional<IFluidHandler> handler;

    public WaterGeneratorBlockEntity(BlockPos pos, BlockState state) {
        super(MWGRBlockEntities.WATER_GENERATOR_BE.get(), pos, state);
        tank.setFluid(new FluidStack(Fluids.f_76193_, MAX_WATER)); // 水源で満タン
    }

    @Override
    public void onLoad() {
        super.onLoad();
        // Before this runs, handler is null, so getCapability returns the parent result instead of
        // the tank.
        handler = LazyOptional.of(() -> tank);
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        if (handler != null) handler.invalidate();
    }

    public void tick() {
        // Nothing happens without a level or on the client.
        if (f_58857_ == null || f_58857_.f_46443_) return;
        FluidStack current = tank.getFluid();
        // A short tank, whether partly or fully drained, is given a new full stack of water rather
        // than having only the missing amount added.
        if (current.getAmount() < MAX_WATER) {
            tank.setFluid(new FluidStack(Fluids.f_76193_, MAX_WATER));
            m_6596_();
        }
    }

    @NotNull
    public static <T extends BlockEntity> BlockEntityTicker<T> getTicker(
            Level level,
            BlockState state,
            BlockEntityType<T> type) {
        // Returns no ticker on the client; on the server a ticker comes back only for the water
        // generator type.
        if (level.f_46443_) return null;
        return (type == MWGRBlockEntities.WATER_GENERATOR_BE.get())
                ? (lvl, pos, st, be) -> {
                    if (be instanceof WaterGeneratorBlockEntity generator) {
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
