// Stand-in for Minecraft's BaseEntityBlock: invisible unless overridden.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public abstract class BaseEntityBlock extends Block implements EntityBlock {

    protected BaseEntityBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    public RenderShape m_7514_(BlockState state) {
        return RenderShape.INVISIBLE;
    }

    /** The ticker, only when the requested type is the expected one. */
    @Nullable
    protected static <T extends BlockEntity> BlockEntityTicker<T> m_152132_(
            BlockEntityType<T> requested, BlockEntityType<?> expected, BlockEntityTicker<T> ticker) {
        return requested == expected ? ticker : null;
    }
}
