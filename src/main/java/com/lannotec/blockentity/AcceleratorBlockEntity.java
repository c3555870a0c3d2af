package com.lannotec.blockentity;

import com.lannotec.LannoTecMod;
import com.lannotec.config.LannoTecConfig;
import com.lannotec.energy.AcceleratorEnergyStorage;
import com.lannotec.registry.ModBlockEntities;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Block entity of the accelerator.
 *
 * <p>Every server tick this block entity:</p>
 * <ol>
 *   <li>Consumes {@code rfPerTick} from its buffer.</li>
 *   <li>If energy is available, scans nearby block entities and ticks each one
 *       {@code extraTicks} additional times, respecting the blacklist.</li>
 *   <li>Optionally random-ticks nearby blocks.</li>
 * </ol>
 */
public class AcceleratorBlockEntity extends BlockEntity {

    /**
     * Fixed at construction. Config is read by tier on every tick, so config changes take effect
     * without replacing the entity.
     */
    private final int tier;
    private AcceleratorEnergyStorage energyStorage;

    /** Shared random source for random-tick emulation. */
    private static final RandomSource RANDOM = RandomSource.m_216327_();

    /** Whether this block is currently operating (has enough energy). */
    private boolean isActive = false;

    public AcceleratorBlockEntity(BlockPos pos, BlockState state, int tier) {
        super(ModBlockEntities.ACCELERATOR_BLOCK_ENTITY.get(), pos, state);
        this.tier = tier;
        // Set up in the constructor so the energy capability exists before any saved data is
        // loaded.
        initEnergy();
    }

    private void initEnergy() {
        int capacity = LannoTecConfig.getEnergyBuffer(tier);
        // Input rate is 20 ticks' worth of cost, with a floor of 1000. For example, 200 RF/t gives
        // 4000, and 30 RF/t gives 600, which is raised to 1000.
        int maxIn = Math.max(
                LannoTecConfig.getRfPerTick(tier) * 20, // 20 ticks of max throughput
                1_000);
        this.energyStorage = new AcceleratorEnergyStorage(capacity, maxIn, this::m_6596_);
        energyHandler = LazyOptional.of(() -> energyStorage);
    }

    // --- Capability ---

    private LazyOptional<IEnergyStorage> energyHandler;

    @NotNull
    @Override
    public <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap,
                                              @Nullable Direction side) {
        // Energy is exposed on every side, including a null side.
        if (cap == ForgeCapabilities.ENERGY) {
            return energyHandler.cast();
        }
        return super.getCapability(cap, side);
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        // Invalidated after super so holders of the handler drop it once the entity goes away.
        energyHandler.invalidate();
    }

    // --- NBT ---

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        // The keys "Energy" and "Active" must match the ones read on load.
        tag.m_128405_("Energy", energyStorage.getEnergyStored());
        tag.m_128379_("Active", isActive);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // The storage is rebuilt first so its capacity follows the current config, then the saved
        // amount is restored into it.
        initEnergy();
        energyStorage.setEnergy(tag.m_128451_("Energy"));
        isActive = tag.m_128471_("Active");
    }

    // --- Server Tick ---

    /**
     * Called every server tick by the block's ticker lambda.
     */
    @SuppressWarnings("unchecked")
    public static void serverTick(Level level, BlockPos pos, BlockState state, AcceleratorBlockEntity be) {
        // Keeps the tick server-only even if it is called from elsewhere.
        if (!(level instanceof ServerLevel serverLevel)) return;

        int rfCost = LannoTecConfig.getRfPerTick(be.tier);
        int extraTicks = LannoTecConfig.getExtraTicks(be.tier);
        int range = LannoTecConfig.getRange(be.tier);
        int maxBE = LannoTecConfig.MAX_BLOCK_ENTITIES_PER_TICK.get();
        int randMult = LannoTecConfig.RANDOM_TICK_MULTIPLIER.get();

        // -- 1. Consume energy --
        if (!be.energyStorage.consumeEnergy(rfCost)) {
            // The entity is only marked dirty on the change from active to idle, not on every
            // unpowered tick. Without energy, none of the steps below run.
            if (be.isActive) {
                be.isActive = false;
                be.m_6596_(); // mark the state change as dirty
            }
            return; // not enough energy, do nothing this tick
        }
        be.isActive = true;

        // -- 2. Accelerate nearby block entities --
        List<BlockEntity> nearbyBEs = getNearbyBlockEntities(serverLevel, pos, range, maxBE);
        for (BlockEntity target : nearbyBEs) {
            // Targets may have been removed since the scan.
            if (target.m_58901_()) continue; // removed
            if (isBlockEntityBlacklisted(target)) continue;

            BlockPos targetPos = target.m_58899_();
            BlockState targetState = serverLevel.m_8055_(targetPos);

            // Find ticker
            BlockEntityTicker<BlockEntity> ticker = null;
            // The ticker is fetched from the target's current state on every pass. It stays null
            // when the block gives no ticker.
            if (targetState.m_60734_() instanceof EntityBlock eb) {
                ticker = (BlockEntityTicker<BlockEntity>)
                        eb.m_142354_(serverLevel, targetState, target.m_58903_());
            }

            // Each target gets extraTicks calls on top of its normal tick. For example, with
            // extraTicks 3 it runs 4 times in one game tick.
            for (int i = 0; i < extraTicks; i++) {
                // One of the extra ticks may remove the target, so stop there.
                if (target.m_58901_()) break;
                // Failures are caught per call and logged at debug, so one failing target stops
                // neither the other targets nor the accelerator.
                try {
                    if (ticker != null) {
                        ticker.m_155252_(serverLevel, targetPos, targetState, target);
                    } else {
                        // Fallback: run the block's own tick logic
                        targetState.m_60734_().m_213897_(targetState, serverLevel, targetPos, RANDOM);
                    }
                } catch (Exception e) {
                    LannoTecMod.LOGGER.debug(
                            "Accelerator: skipping BE at {} ({})", targetPos, e.getMessage());
                }
            }
        }

        // -- 3. Random-tick nearby blocks (crops, etc.) --
        if (randMult > 0) {
            tickBlocksRandomly(serverLevel, pos, range, randMult);
        }

        // Marked dirty on every powered tick, so the energy change gets saved.
        be.m_6596_();
    }

    // --- Block Entity scanning ---

    private static List<BlockEntity> getNearbyBlockEntities(ServerLevel level,
                                                             BlockPos center, int range, int limit) {
        List<BlockEntity> result = new ArrayList<>();
        int count = 0;
        // The limit ends all three loops, so the block entities closest to the -x, -y, -z corner
        // are taken first. With range 4, up to 9*5*9 = 405 positions are checked.
        for (int x = -range; x <= range && count < limit; x++) {
            for (int y = -2; y <= 2 && count < limit; y++) {
                for (int z = -range; z <= range && count < limit; z++) {
                    BlockPos checkPos = center.m_7918_(x, y, z);
                    BlockEntity be = level.m_7702_(checkPos);
                    // Other accelerators are left out, so accelerators never tick one another.
                    if (be != null && !(be instanceof AcceleratorBlockEntity)) {
                        result.add(be);
                        count++;
                    }
                }
            }
        }
        return result;
    }

    // --- Random tick emulation ---

    private static void tickBlocksRandomly(ServerLevel level, BlockPos center,
                                            int range, int multiplier) {
        // Entries are compared as registry-id strings.
        List<String> blacklist = LannoTecConfig.BLACKLISTED_BLOCKS.get().stream()
                .map(Object::toString).toList();

        for (int x = -range; x <= range; x++) {
            // The vertical span is -2..4 here, wider than the -2..2 used for block entities. With
            // range 4, that is 9*7*9 = 567 positions per tick, each ticked up to multiplier times.
            for (int y = -2; y <= 4; y++) {
                for (int z = -range; z <= range; z++) {
                    BlockPos checkPos = center.m_7918_(x, y, z);
                    BlockState state = level.m_8055_(checkPos);
                    if (!state.m_60823_()) continue; // not random-ticking
                    // Check blacklist
                    ResourceLocation key = ForgeRegistries.BLOCKS
                            .getKey(state.m_60734_());
                    // A block with no registry key is never blacklisted.
                    if (key != null && blacklist.contains(key.toString())) continue;
                    // Read again after each tick, as a tick may grow or replace the block.
                    for (int i = 0; i < multiplier && state.m_60823_(); i++) {
                        try {
                            state.m_60734_().m_213898_(state, level, checkPos, RANDOM);
                        } catch (Exception e) {
                            LannoTecMod.LOGGER.debug(
                                    "Accelerator: random tick error at {}", checkPos);
                        }
                        state = level.m_8055_(checkPos);
                    }
                }
            }
        }
    }

    // --- Blacklist check ---

    private static boolean isBlockEntityBlacklisted(BlockEntity be) {
        // The list is rebuilt from config on every call, so edits apply immediately.
        List<String> blacklist = LannoTecConfig.BLACKLISTED_BLOCK_ENTITIES.get().stream()
                .map(Object::toString).toList();
        ResourceLocation key = ForgeRegistries.BLOCK_ENTITY_TYPES
                .getKey(be.m_58903_());
        return key != null && blacklist.contains(key.toString());
    }

    // --- Getters ---

    public int getEnergyStored() {
        return energyStorage.getEnergyStored();
    }

    public int getMaxEnergy() {
        return energyStorage.getMaxEnergyStored();
    }

    public int getRfPerTick() {
        return LannoTecConfig.getRfPerTick(tier);
    }

    public boolean isActive() {
        return isActive;
    }

    public int getTier() {
        return tier;
    }
}
