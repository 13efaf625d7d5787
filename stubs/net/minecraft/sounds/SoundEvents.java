// Stand-in for Minecraft's SoundEvents.
package net.minecraft.sounds;

public class SoundEvents {
    public static final SoundEvent f_11781_ = new SoundEvent("item.bucket.fill");
    public static final SoundEvent f_11783_ = new SoundEvent("item.bucket.fill_lava");
}
