// Stand-in for Minecraft's ItemUtils.
package net.minecraft.world.item;

import net.minecraft.world.entity.player.Player;

public class ItemUtils {
    /** createFilledResult: one of the held stack is used up; the filled stack goes into the hand, or the inventory while some are left. */
    public static ItemStack m_41813_(ItemStack held, Player player, ItemStack filled) {
        held.m_41774_(1);
        if (held.m_41619_()) return filled;
        player.inventory.add(filled);
        return held;
    }
}
