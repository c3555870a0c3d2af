// Stand-in for Minecraft's BlockState: one state per block.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;

public final class BlockState {

    private final Block block;
    private final boolean randomTicks;

    BlockState(Block block, boolean randomTicks) {
        this.block = block;
        this.randomTicks = randomTicks;
    }

    public Block m_60734_() {
        return block;
    }

    public boolean m_60823_() {
        return randomTicks;
    }
}
