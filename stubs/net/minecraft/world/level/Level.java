// Stand-in for Minecraft's Level: block states and block entities by position, ticked by the host.
package net.minecraft.world.level;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class Level implements BlockGetter {

    private static final BlockState AIR = new Block(BlockBehaviour.Properties.m_284310_()).defaultBlockState();

    /** True for a client level. */
    public final boolean f_46443_;
    private final Map<BlockPos, BlockState> states = new LinkedHashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();

    public Level(boolean client) {
        this.f_46443_ = client;
    }

    public BlockState m_8055_(BlockPos pos) {
        return states.getOrDefault(pos, AIR);
    }

    @Nullable
    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    /**
     * Sets a block, or removes it with null. A replaced block entity is removed; a block that is an
     * EntityBlock creates its own.
     */
    public void setBlock(BlockPos pos, @Nullable BlockState state) {
        BlockEntity old = blockEntities.remove(pos);
        if (old != null) old.setRemoved();
        if (state == null) {
            states.remove(pos);
            return;
        }
        states.put(pos, state);
        if (state.m_60734_() instanceof EntityBlock block) {
            BlockEntity blockEntity = block.m_142194_(pos, state);
            if (blockEntity != null) blockEntities.put(pos, blockEntity);
        }
    }

    /** One game tick: every block entity's ticker, asked of its block, runs once. */
    public void tick() {
        for (BlockEntity blockEntity : List.copyOf(blockEntities.values())) {
            if (blockEntity.m_58901_()) continue;
            BlockState state = m_8055_(blockEntity.m_58899_());
            if (state.m_60734_() instanceof EntityBlock block) {
                @SuppressWarnings("unchecked")
                BlockEntityTicker<BlockEntity> ticker = (BlockEntityTicker<BlockEntity>) block.m_142354_(this, state, blockEntity.m_58903_());
                if (ticker != null) ticker.m_155252_(this, blockEntity.m_58899_(), state, blockEntity);
            }
        }
    }
}
