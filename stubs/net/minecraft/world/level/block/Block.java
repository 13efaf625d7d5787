// Stand-in for Minecraft's Block.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;

public class Block extends BlockBehaviour implements ItemLike {
    private final BlockState defaultState = new BlockState(this);
    public Item item;

    public Block(Properties properties) { super(properties); }
    public BlockState m_49966_() { return defaultState; }
    public Item m_5456_() { return item; }

    /** popResource: drops the stack at pos, on a server level only. */
    public static void m_49840_(Level level, BlockPos pos, ItemStack stack) { if (!level.f_46443_ && !stack.m_41619_()) level.dropped.add(stack); }
}
