/*
 * Turns a bucket use aimed at the mod's water or lava generator block into an item exchange that
 * leaves the block in place. The hook runs inside BucketItem's use just before its first
 * BlockState getBlock call, reading the held stack and hit result as captured locals; on a
 * generator hit it plays a sound, swaps the stack and returns early, otherwise vanilla handling
 * continues.
 */
package com.github.elsaRo.mwgr.block.mixin;

import com.github.elsaRo.mwgr.block.MWGRBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;
import org.spongepowered.asm.mixin.injection.callback.LocalCapture;

@Mixin(BucketItem.class)
public class BucketItemMixin {

    /**
     * With CAPTURE_FAILSOFT, a local table that does not match the two captured parameters makes
     * Mixin skip this hook with a warning instead of failing.
     */
    @Inject(method = "use(Lnet/minecraft/world/level/Level;Lnet/minecraft/world/entity/player/Player;Lnet/minecraft/world/InteractionHand;)Lnet/minecraft/world/InteractionResultHolder;", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/level/block/state/BlockState;getBlock()Lnet/minecraft/world/level/block/Block;", ordinal = 0), cancellable = true, locals = LocalCapture.CAPTURE_FAILSOFT)
    private void mwgr$onHandleGenerator(Level level, Player player, InteractionHand hand, CallbackInfoReturnable<InteractionResultHolder<ItemStack>> cir, ItemStack itemstack, BlockHitResult hitResult) {
        // Non-block hits fall through untouched to vanilla logic.
        if (hitResult.m_6662_() == HitResult.Type.BLOCK) {
            BlockPos pos = hitResult.m_82425_();
            BlockState state = level.m_8055_(pos);

            if (state.m_60713_(MWGRBlocks.WATER_GENERATOR.get())) {
                level.m_5594_(player, pos, SoundEvents.f_11781_, SoundSource.BLOCKS, 1.0F, 1.0F);

                // The ItemUtils call's result becomes the stack returned to the player, built from
                // a fresh single item.
                ItemStack result = ItemUtils.m_41813_(itemstack, player, new ItemStack(Items.f_42447_));

                // Setting a return value on this cancellable callback stops use here, so vanilla
                // never acts on the generator position.
                cir.setReturnValue(InteractionResultHolder.m_19092_(result, level.m_5776_()));
            }
            else if (state.m_60713_(MWGRBlocks.LAVA_GENERATOR.get())) {
                level.m_5594_(player, pos, SoundEvents.f_11783_, SoundSource.BLOCKS, 1.0F, 1.0F);

                ItemStack result = ItemUtils.m_41813_(itemstack, player, new ItemStack(Items.f_42448_));

                cir.setReturnValue(InteractionResultHolder.m_19092_(result, level.m_5776_()));
            }
        }
    }
}
