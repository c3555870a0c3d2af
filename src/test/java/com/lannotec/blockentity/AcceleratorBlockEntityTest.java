/*
 * Places accelerators and test blocks in a ServerLevel, advances it with level.tick(), then reads
 * the blocks' counters and the accelerator's energy, active flag and change count.
 * placeAccelerator puts a tier 2 block down and fills it through the ENERGY capability, so each
 * test starts from a known amount. Tests that change a config value restore it in a finally block,
 * because the config is static and shared by every test.
 */
package com.lannotec.blockentity;

import static org.junit.jupiter.api.Assertions.*;

import com.lannotec.LannoTecMod;
import com.lannotec.block.AcceleratorBlock;
import com.lannotec.config.LannoTecConfig;
import com.lannotec.example.AcceleratorExample.Crop;
import com.lannotec.example.AcceleratorExample.Machine;
import com.lannotec.registry.ModBlockEntities;
import com.lannotec.registry.ModBlocks;

import java.nio.file.Path;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The accelerator in a server level. Tier 2 at the default config: 3 extra ticks, range 2, 100 RF/t,
 * at most 2000 RF a call.
 */
class AcceleratorBlockEntityTest {

    private static final BlockPos ORIGIN = new BlockPos(0, 64, 0);
    /**
     * A new level for each test, since JUnit builds a fresh instance per test method. The mod
     * itself is loaded only once.
     */
    private final ServerLevel level = new ServerLevel();

    /** A machine with no ticker: the accelerator runs its block's tick, which counts, or throws. */
    static class Still extends Machine {
        private final boolean throwing;

        Still(boolean throwing) {
            this.throwing = throwing;
        }

        @Override
        public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
            // With no ticker, every count this block gets comes from the accelerator calling the
            // method below.
            return null;
        }

        @Override
        public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
            if (throwing) throw new IllegalStateException("broken machine");
            ticks++;
        }
    }

    @BeforeAll
    static void load(@TempDir Path gameDir) throws Exception {
        ModLoader.load(LannoTecMod.class, Dist.CLIENT, gameDir);
    }

    /**
     * Returns the block passed in, so a test keeps a typed handle on its counter.
     */
    private <B extends Block> B place(BlockPos pos, B block) {
        level.setBlock(pos, block.defaultBlockState());
        return block;
    }

    private AcceleratorBlockEntity placeAccelerator(BlockPos pos, int energy) {
        place(pos, ModBlocks.ACCELERATOR_TIER2.get());
        AcceleratorBlockEntity accelerator = (AcceleratorBlockEntity) level.m_7702_(pos);
        // Filled in a single call, so amounts above tier 2's 2000-a-call limit would be cut.
        // orElseThrow fails the test if the capability is absent.
        accelerator.getCapability(ForgeCapabilities.ENERGY, Direction.DOWN).resolve().orElseThrow().receiveEnergy(energy, false);
        return accelerator;
    }

    @Test
    void eachTierGivesABlockEntityOfItsTierThroughTheBlockAndTheType() {
        for (int tier = 1; tier <= 5; tier++) {
            // Each tier sits at its own x so the five do not replace each other.
            BlockPos pos = ORIGIN.m_7918_(tier, 0, 0);
            AcceleratorBlock block = place(pos, (AcceleratorBlock) ForgeRegistries.BLOCKS.getValue(
                    new ResourceLocation("lannotec", "accelerator_tier" + tier)));
            assertEquals(tier, ((AcceleratorBlockEntity) level.m_7702_(pos)).getTier());
            // The type's factory, given only the block state, must also come up with the tier.
            assertEquals(tier, ModBlockEntities.ACCELERATOR_BLOCK_ENTITY.get().create(pos, block.defaultBlockState()).getTier());
            assertEquals(RenderShape.MODEL, block.m_7514_(block.defaultBlockState()));
        }
    }

    @Test
    void removingTheBlockTakesTheEnergyCapabilityAway() {
        AcceleratorBlockEntity accelerator = placeAccelerator(ORIGIN, 0);
        LazyOptional<IEnergyStorage> energy = accelerator.getCapability(ForgeCapabilities.ENERGY, Direction.NORTH);
        level.setBlock(ORIGIN, null);
        assertTrue(accelerator.m_58901_());
        // A capability handle fetched before removal must resolve empty afterwards.
        assertTrue(energy.resolve().isEmpty());
    }

    @Test
    void aPoweredTickGivesEachBlockEntityInRangeItsExtraTicks() {
        // Saved and restored in finally, since every test shares this config value.
        int limit = LannoTecConfig.MAX_BLOCK_ENTITIES_PER_TICK.get();
        LannoTecConfig.MAX_BLOCK_ENTITIES_PER_TICK.set(4);
        try {
            // Its range (x -4..0) reaches none of the machines; the scan reaches it first.
            AcceleratorBlockEntity other = placeAccelerator(ORIGIN.m_7918_(-2, 0, 0), 1000);
            // Throws on every accelerated tick. level.tick() must still return, and the counts
            // below must still hold for the other blocks.
            place(ORIGIN.m_7918_(1, 0, -2), new Still(true));
            Machine chest = place(ORIGIN.m_7918_(1, 0, -1), new Machine());
            // Registering its type as minecraft:chest leaves it with only its own single tick, so
            // that type gets no acceleration.
            ForgeRegistries.BLOCK_ENTITY_TYPES.register(new ResourceLocation("minecraft", "chest"), chest.type);
            Machine machine = place(ORIGIN.m_7918_(1, 0, 0), new Machine());
            Still still = place(ORIGIN.m_7918_(1, 0, 1), new Still(false));
            // Within range 2 of the accelerator, yet it keeps its single tick because the limit of
            // 4 is used up first.
            Machine pastLimit = place(ORIGIN.m_7918_(2, 0, 0), new Machine());
            Machine beside = place(ORIGIN.m_7918_(3, 0, 0), new Machine());
            Machine above = place(ORIGIN.m_7918_(0, 3, 0), new Machine());
            // Placed last. Tier 2 reaches blocks within 2 on each axis, so x+3 and y+3 are out.
            AcceleratorBlockEntity accelerator = placeAccelerator(ORIGIN, 1000);

            level.tick();

            // The machine gets 1 own tick + 3 extra = 4. Still has no ticker, so it gets the 3
            // extra only. Chest, pastLimit, beside and above keep their own 1.
            assertEquals(4, machine.ticks);
            assertEquals(3, still.ticks);
            assertEquals(1, chest.ticks);
            assertEquals(1, pastLimit.ticks);
            assertEquals(1, beside.ticks);
            assertEquals(1, above.ticks);
            // Each accelerator drew one tier 2 cost: 1000 - 100 = 900. The other one, although in
            // range, drew nothing more.
            assertEquals(1000 - accelerator.getRfPerTick(), accelerator.getEnergyStored());
            assertEquals(1000 - other.getRfPerTick(), other.getEnergyStored());
            assertTrue(accelerator.isActive());
        } finally {
            LannoTecConfig.MAX_BLOCK_ENTITIES_PER_TICK.set(limit);
        }
    }

    @Test
    void cropsInRangeGetTheMultipliersRandomTicksUnlessBlacklistedOrOff() {
        placeAccelerator(ORIGIN, 1000);
        // With the default multiplier of 3, a crop 2 along x and z and 4 up still gets 3 random
        // ticks, while the one 5 up gets none.
        Crop crop = place(ORIGIN.m_7918_(2, 4, -2), new Crop());
        Crop bedrock = place(ORIGIN.m_7918_(0, -2, 1), new Crop());
        // Registered as minecraft:bedrock, which the default blacklist names, so it gets no random
        // ticks.
        ForgeRegistries.BLOCKS.register(new ResourceLocation("minecraft", "bedrock"), bedrock);
        Crop above = place(ORIGIN.m_7918_(0, 5, 0), new Crop());
        Crop grown = new Crop();
        // After its first random tick the sapling replaces itself with grown, and the other 2 of
        // the 3 go to grown. So the block at the position is read again for each random tick.
        Crop sapling = place(ORIGIN.m_7918_(1, 0, 1), new Crop() {
            @Override
            public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
                super.m_213898_(state, level, pos, random);
                level.setBlock(pos, grown.defaultBlockState());
            }
        });
        level.tick();
        assertEquals(1, sapling.randomTicks);
        assertEquals(2, grown.randomTicks);
        assertEquals(3, crop.randomTicks);
        assertEquals(0, bedrock.randomTicks);
        assertEquals(0, above.randomTicks);

        int multiplier = LannoTecConfig.RANDOM_TICK_MULTIPLIER.get();
        // With multiplier 0, a second powered tick adds no random ticks to the crop.
        LannoTecConfig.RANDOM_TICK_MULTIPLIER.set(0);
        try {
            level.tick();
            assertEquals(3, crop.randomTicks);
        } finally {
            LannoTecConfig.RANDOM_TICK_MULTIPLIER.set(multiplier);
        }
    }

    @Test
    void withTooLittleEnergyNothingIsTickedOrDrawnAndActiveTurnsFalseOnce() {
        // 150 RF covers one tier 2 cost of 100 and leaves 50.
        AcceleratorBlockEntity accelerator = placeAccelerator(ORIGIN, 150);
        Machine machine = place(ORIGIN.m_7918_(1, 0, 0), new Machine());
        level.tick();
        assertTrue(accelerator.isActive());
        int changes = accelerator.changes();

        // Ticks two and three each find 50 < 100: nothing is drawn, and the machine gets only its
        // own tick, so 4 + 1 + 1 = 6.
        level.tick();
        level.tick();
        assertEquals(4 + 1 + 1, machine.ticks);
        assertEquals(50, accelerator.getEnergyStored());
        assertFalse(accelerator.isActive());
        // Two unpowered ticks, but active turns false only once, so the change count rises by one.
        assertEquals(changes + 1, accelerator.changes());
    }

    @Test
    void aClientLevelGetsNoTicker() {
        AcceleratorBlock block = ModBlocks.ACCELERATOR_TIER2.get();
        BlockEntityType<AcceleratorBlockEntity> type = ModBlockEntities.ACCELERATOR_BLOCK_ENTITY.get();
        // A level built with true, the client level of the test's name, gets a null ticker, while
        // the server level gets one.
        assertNull(block.m_142354_(new Level(true), block.defaultBlockState(), type));
        assertNotNull(block.m_142354_(level, block.defaultBlockState(), type));
    }

    @Test
    void saveAndLoadBringBackEnergyAndActiveWithinTheBufferInForce() {
        AcceleratorBlockEntity accelerator = placeAccelerator(ORIGIN, 1100);
        // 1100 goes in and one tick draws 100, so the tag holds 1000.
        level.tick();
        CompoundTag tag = accelerator.save();
        AcceleratorBlockEntity loaded = ModBlockEntities.ACCELERATOR_BLOCK_ENTITY.get()
                .create(ORIGIN, ModBlocks.ACCELERATOR_TIER2.get().defaultBlockState());
        loaded.m_142466_(tag);
        assertEquals(1000, loaded.getEnergyStored());
        assertTrue(loaded.isActive());

        int buffer = LannoTecConfig.TIER2_BUFFER.get();
        // With the buffer lowered to 600, the same tag loads as 600. The saved 1000 is clamped to
        // the buffer in force, and the maximum follows the config as well.
        LannoTecConfig.TIER2_BUFFER.set(600);
        try {
            loaded.m_142466_(tag);
            assertEquals(600, loaded.getEnergyStored());
            assertEquals(600, loaded.getMaxEnergy());
        } finally {
            LannoTecConfig.TIER2_BUFFER.set(buffer);
        }
    }
}
