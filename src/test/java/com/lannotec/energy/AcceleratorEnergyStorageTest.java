/*
 * Exercises AcceleratorEnergyStorage through the capability of a tier 1 block entity made without
 * placing it in a level. The handle is cast back to the concrete class where consumeEnergy is
 * needed. The field builds a new block entity for each test. That works because the static
 * @BeforeAll load runs before JUnit creates the test instances.
 */
package com.lannotec.energy;

import static org.junit.jupiter.api.Assertions.*;

import com.lannotec.LannoTecMod;
import com.lannotec.block.AcceleratorBlock;
import com.lannotec.registry.ModBlocks;

import java.nio.file.Path;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.fml.ModLoader;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The energy store's rules, through the ENERGY capability of a tier 1 accelerator (25 RF/t, 5000 RF buffer). */
class AcceleratorEnergyStorageTest {

    private final BlockEntity accelerator = create();

    @BeforeAll
    static void load(@TempDir Path gameDir) throws Exception {
        ModLoader.load(LannoTecMod.class, Dist.CLIENT, gameDir);
    }

    private static BlockEntity create() {
        AcceleratorBlock block = ModBlocks.ACCELERATOR_TIER1.get();
        return block.m_142194_(new BlockPos(0, 64, 0), block.defaultBlockState());
    }

    private AcceleratorEnergyStorage energy(Direction side) {
        // Every side asked for, and null, gives the same buffer.
        return (AcceleratorEnergyStorage) accelerator.getCapability(ForgeCapabilities.ENERGY, side).resolve().orElseThrow();
    }

    @Test
    void receivesAtMost1000ACallAndNeverBeyondTheBuffer() {
        IEnergyStorage energy = energy(null);
        // A simulated receive reports 1000, the per-call cap, but stores nothing and records no
        // change.
        assertEquals(1000, energy.receiveEnergy(3000, true));
        assertEquals(0, energy.getEnergyStored());
        assertEquals(0, accelerator.changes());
        for (int i = 0; i < 4; i++) assertEquals(1000, energy.receiveEnergy(3000, false));
        // The north side fills the same buffer: 4000 + 800 = 4800, which leaves 200 of room for
        // the next call.
        assertEquals(800, energy(Direction.NORTH).receiveEnergy(800, false));
        assertEquals(200, energy.receiveEnergy(1000, false));
        // The buffer is full, so 0 is received and changes stays at 6, since only a real receive
        // of more than 0 marks a change.
        assertEquals(0, energy.receiveEnergy(1, false));
        assertEquals(5000, energy.getEnergyStored());
        assertEquals(6, accelerator.changes());
    }

    @Test
    void nothingCanBeExtracted() {
        IEnergyStorage energy = energy(Direction.UP);
        energy.receiveEnergy(1000, false);
        assertFalse(energy.canExtract());
        assertEquals(0, energy.extractEnergy(500, false));
        assertEquals(1000, energy.getEnergyStored());
    }

    @Test
    void consumeEnergyTakesTheAmountOnlyWhenItIsStored() {
        AcceleratorEnergyStorage energy = energy(null);
        energy.receiveEnergy(50, false);
        // 51 > 50 fails and takes nothing. Consuming 0 later succeeds even on the empty buffer.
        assertFalse(energy.consumeEnergy(51));
        assertEquals(50, energy.getEnergyStored());
        assertTrue(energy.consumeEnergy(50));
        assertEquals(0, energy.getEnergyStored());
        assertTrue(energy.consumeEnergy(0));
    }
}
