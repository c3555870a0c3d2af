// Stand-in for Minecraft's BlockEntity with Forge's capability provider.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BlockEntity {

    private final BlockEntityType<?> type;
    private final BlockPos pos;
    private boolean removed;
    private int changes;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        this.type = type;
        this.pos = pos;
    }

    public BlockEntityType<?> m_58903_() {
        return type;
    }

    public BlockPos m_58899_() {
        return pos;
    }

    public boolean m_58901_() {
        return removed;
    }

    /** Marks the block entity changed, so that it is saved. */
    public void m_6596_() {
        changes++;
    }

    /** How often the block entity was marked changed. */
    public int changes() {
        return changes;
    }

    /** The level removes the block entity: it is marked removed and its capabilities go away. */
    public void setRemoved() {
        removed = true;
        invalidateCaps();
    }

    @NotNull
    public <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        return LazyOptional.empty();
    }

    public void invalidateCaps() {
    }

    protected void m_183515_(CompoundTag tag) {
    }

    public void m_142466_(CompoundTag tag) {
    }

    /** What the game saves of this block entity. */
    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        m_183515_(tag);
        return tag;
    }
}
