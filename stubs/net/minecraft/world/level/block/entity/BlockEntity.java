// Stand-in for Minecraft's BlockEntity with Forge's additions.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;

public class BlockEntity {
    public final BlockEntityType<?> type;
    protected Level f_58857_;

    /**
     * Position and state are ignored here; Minecraft's block entity keeps both.
     */
    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { this.type = type; }
    public void m_142339_(Level level) { f_58857_ = level; }
    public void m_6596_() {}
    public void onLoad() {}
    public void invalidateCaps() {}
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) { return LazyOptional.empty(); }
}
