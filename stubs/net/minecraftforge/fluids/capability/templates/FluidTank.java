// Stand-in for Forge's FluidTank.
package net.minecraftforge.fluids.capability.templates;

import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;

public class FluidTank implements IFluidHandler {
    protected FluidStack fluid = FluidStack.EMPTY;

    /**
     * The capacity is dropped here; Forge's tank keeps it as its limit.
     */
    public FluidTank(int capacity) {}
    public FluidStack getFluid() { return fluid; }
    public void setFluid(FluidStack stack) { fluid = stack; }
    public FluidStack getFluidInTank(int tank) { return fluid; }
    protected void onContentsChanged() {}

    public FluidStack drain(int maxDrain, FluidAction action) {
        int drained = Math.min(maxDrain, fluid.getAmount());
        if (action == FluidAction.EXECUTE && drained > 0) {
            fluid = new FluidStack(fluid.getFluid(), fluid.getAmount() - drained);
            onContentsChanged();
        }
        return new FluidStack(fluid.getFluid(), drained);
    }
}
