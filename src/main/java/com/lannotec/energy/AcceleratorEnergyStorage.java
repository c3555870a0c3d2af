package com.lannotec.energy;

import net.minecraftforge.energy.IEnergyStorage;

/**
 * Energy buffer of the accelerator, handed out as its ENERGY capability.
 *
 * <p>It only takes energy in: cables and generators can fill it, nothing can extract from it, and
 * the accelerator draws its cost with {@link #consumeEnergy(int)}.</p>
 */
public class AcceleratorEnergyStorage implements IEnergyStorage {

    private final int capacity;
    private final int maxReceive;
    /** Called when a real receive changes the amount, so the block entity gets saved. */
    private final Runnable onChanged;
    private int energy;

    public AcceleratorEnergyStorage(int capacity, int maxReceive, Runnable onChanged) {
        this.capacity = capacity;
        this.maxReceive = maxReceive;
        this.onChanged = onChanged;
    }

    @Override
    public int receiveEnergy(int maxReceive, boolean simulate) {
        // Limited by the per-call input rate and by the room left in the buffer.
        int received = Math.min(capacity - energy, Math.min(this.maxReceive, maxReceive));
        if (!simulate && received > 0) {
            energy += received;
            onChanged.run();
        }
        return received;
    }

    @Override
    public int extractEnergy(int maxExtract, boolean simulate) {
        return 0;
    }

    /**
     * Takes the amount when at least that much is stored. Otherwise nothing is taken and false is
     * returned. An amount of 0 always succeeds, so a tier set to 0 RF/t runs on an empty buffer.
     */
    public boolean consumeEnergy(int amount) {
        if (energy < amount) return false;
        energy -= amount;
        return true;
    }

    /** Restores a saved amount, kept within 0..capacity since the capacity follows the config. */
    public void setEnergy(int energy) {
        this.energy = Math.max(0, Math.min(capacity, energy));
    }

    @Override
    public int getEnergyStored() {
        return energy;
    }

    @Override
    public int getMaxEnergyStored() {
        return capacity;
    }

    @Override
    public boolean canExtract() {
        return false;
    }

    @Override
    public boolean canReceive() {
        return true;
    }
}
