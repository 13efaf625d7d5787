// Stand-in for Minecraft's Items.
package net.minecraft.world.item;

import net.minecraft.world.level.material.Fluids;

public class Items {
    public static final Item f_42446_ = new BucketItem(Fluids.f_76191_, new Item.Properties());
    public static final Item f_42447_ = new BucketItem(Fluids.f_76193_, new Item.Properties());
    public static final Item f_42448_ = new BucketItem(Fluids.f_76195_, new Item.Properties());
}
