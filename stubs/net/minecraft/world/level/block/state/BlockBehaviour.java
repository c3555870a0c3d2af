// Stand-in for Minecraft's BlockBehaviour: a block's properties and its one state.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.MapColor;

public abstract class BlockBehaviour {

    private final BlockState defaultState;

    protected BlockBehaviour(Properties properties) {
        defaultState = new BlockState((Block) this, properties.randomTicks);
    }

    public BlockState defaultBlockState() {
        return defaultState;
    }

    /** Colour, tool, strength and sound are not modelled here; random ticks are. */
    public static class Properties {
        private boolean randomTicks;

        public static Properties m_284310_() {
            return new Properties();
        }

        public Properties m_284180_(MapColor color) {
            return this;
        }

        public Properties m_60999_() {
            return this;
        }

        public Properties m_60913_(float destroyTime, float explosionResistance) {
            return this;
        }

        public Properties m_60918_(SoundType sound) {
            return this;
        }

        /** The block takes random ticks. */
        public Properties randomTicks() {
            randomTicks = true;
            return this;
        }
    }
}
