// Stand-in for Minecraft's BucketItem.
package net.minecraft.world.item;

import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.*;

public class BucketItem extends Item {
    private final Fluid content;

    public BucketItem(Fluid content, Properties properties) { super(properties); this.content = content; }

    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        BlockHitResult hitResult = player.hitResult;
        // An empty bucket asks the block it hit for a fluid to pick up; no stand-in block has one.
        if (content == Fluids.f_76191_ && hitResult.m_6662_() == HitResult.Type.BLOCK) level.m_8055_(hitResult.m_82425_()).getBlock();
        return InteractionResultHolder.m_19098_(itemstack);
    }

    public String toString() { return content + " bucket"; }
}
