/*
 * An endless source of one fluid: the block offers a fluid handler that refuses fills and answers
 * any drain of its fluid with the full amount asked for. While auto-eject is on, each server tick
 * offers Integer.MAX_VALUE units to every neighbouring fluid handler, and each receiver caps how
 * much it takes. The auto-eject flag starts from config, flips through toggleAutoEject and is kept
 * in NBT under "AutoEject".
 */
package com.github.elsaRo.block;

import com.github.elsaRo.config.MWGRConfig;

import javax.annotation.Nullable;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fluids.capability.FluidTankProperties;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fluids.capability.IFluidTankProperties;

abstract public class FluidGeneratorTileEntity extends TileEntity implements ITickable {
  private final Fluid fluid;
  private boolean autoEject = MWGRConfig.GENERAL.defaultAutoEject;

  public FluidGeneratorTileEntity(final Fluid fluid) {
    this.fluid = fluid;
  }

  public boolean toggleAutoEject() {
    this.autoEject = !this.autoEject;
    // Marks the tile entity changed so the flipped flag is saved.
    func_70296_d();
    return this.autoEject;
  }

  @Override
  public void func_73660_a() {
    if (!this.autoEject) {
      return;
    }
    final World world = this.field_145850_b;
    // Skips client worlds so fluid is only pushed on the server.
    if (world == null || world.field_72995_K) {
      return;
    }
    for (final EnumFacing facing : EnumFacing.values()) {
      final TileEntity te = world.func_175625_s(this.field_174879_c.func_177972_a(facing));
      if (te != null) {
        final IFluidHandler handler = te.getCapability(
            CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY,
            facing.func_176734_d());
        if (handler != null) {
          // The returned amount is ignored because nothing is subtracted here; each neighbour
          // takes as much as it can hold every tick.
          handler.fill(new FluidStack(this.fluid, Integer.MAX_VALUE), true);
        }
      }
    }
  }

  private final IFluidHandler handler = new IFluidHandler() {
    @Override
    public IFluidTankProperties[] getTankProperties() {
      // Reports one tank both full and sized at Integer.MAX_VALUE.
      return new IFluidTankProperties[]
          {new FluidTankProperties(new FluidStack(fluid, Integer.MAX_VALUE), Integer.MAX_VALUE)};
    }

    @Override
    public int fill(final FluidStack resource, final boolean doFill) {
      // Do not accept fill.
      return 0;
    }

    @Nullable
    @Override
    public FluidStack drain(final FluidStack resource, final boolean doDrain) {
      // Only a stack of this same Fluid is drained; null or any other fluid yields null.
      return (resource != null && resource.getFluid() == fluid)
          ? drain(resource.amount, doDrain) : null;
    }

    @Nullable
    @Override
    public FluidStack drain(final int maxDrain, final boolean doDrain) {
      // Returns exactly maxDrain and never reduces a store, so doDrain has no effect and the
      // source never empties.
      return new FluidStack(fluid, maxDrain);
    }
  };

  @Override
  public void func_145839_a(final NBTTagCompound compound) {
    super.func_145839_a(compound);
    // Keeps the config default when the saved data lacks the key.
    if (compound.func_74764_b("AutoEject")) {
      this.autoEject = compound.func_74767_n("AutoEject");
    }
  }

  @Override
  public NBTTagCompound func_189515_b(final NBTTagCompound compound) {
    super.func_189515_b(compound);
    compound.func_74757_a("AutoEject", this.autoEject);
    return compound;
  }

  @Override
  public boolean hasCapability(final Capability<?> capability, @Nullable final EnumFacing facing) {
    // Claims the fluid capability on every side, including a null facing.
    return capability == CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY
      || super.hasCapability(capability, facing);
  }

  @Nullable
  @Override
  @SuppressWarnings("unchecked")
  public <T> T getCapability(final Capability<T> capability, @Nullable final EnumFacing facing) {
    if (capability == CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY) {
      // The same handler instance serves all sides.
      return (T)CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY.cast(handler);
    }
    return super.getCapability(capability, facing);
  }
}
