// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;

public class Level {
    public record Sound(BlockPos pos, SoundEvent sound) {}

    public final boolean f_46443_;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    public final List<Sound> sounds = new ArrayList<>();
    public final List<ItemStack> dropped = new ArrayList<>();

    public Level(boolean clientSide) { f_46443_ = clientSide; }
    public boolean m_5776_() { return f_46443_; }
    /**
     * An empty position gives null here; Minecraft gives the air state.
     */
    public BlockState m_8055_(BlockPos pos) { return blocks.get(pos); }
    public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }
    /**
     * This only records the position and sound; player, source, volume and pitch are ignored, and
     * nothing plays.
     */
    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { sounds.add(new Sound(pos, sound)); }

    // An EntityBlock's block entity joins the level, then loads.
    public void m_46597_(BlockPos pos, BlockState state) {
        m_7471_(pos, false);
        blocks.put(pos, state);
        if (state.getBlock() instanceof EntityBlock block) {
            BlockEntity entity = block.m_142194_(pos, state);
            entity.m_142339_(this);
            entity.onLoad();
            blockEntities.put(pos, entity);
        }
    }

    public void m_7471_(BlockPos pos, boolean isMoving) {
        BlockEntity entity = blockEntities.remove(pos);
        if (entity != null) entity.invalidateCaps();
        blocks.remove(pos);
    }

    // One tick: each block entity runs the ticker that its block hands out for its type.
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void tick() {
        blockEntities.forEach((pos, entity) -> {
            BlockState state = blocks.get(pos);
            BlockEntityTicker ticker = ((EntityBlock) state.getBlock()).m_142354_(this, state, entity.type);
            if (ticker != null) ticker.m_155252_(this, pos, state, entity);
        });
    }
}
