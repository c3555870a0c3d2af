package com.lannotec.block;

import com.lannotec.blockentity.AcceleratorBlockEntity;
import com.lannotec.registry.ModBlockEntities;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

/**
 * The Tiered Accelerator Block.
 *
 * <p>Each tier carries its own speed multiplier and RF/t cost, shown in the tooltip.</p>
 */
public class AcceleratorBlock extends BaseEntityBlock {

    /**
     * In this class, speedMultiplier and rfPerTick only feed the tooltip. The block entity reads
     * its cost and speed from config by tier.
     */
    private final int tier;
    private final int speedMultiplier;
    private final int rfPerTick;

    public AcceleratorBlock(BlockBehaviour.Properties properties, int tier, int speedMultiplier, int rfPerTick) {
        super(properties);
        this.tier = tier;
        this.speedMultiplier = speedMultiplier;
        this.rfPerTick = rfPerTick;
    }

    public int getTier() {
        return tier;
    }

    /**
     * BaseEntityBlock defaults to an invisible render shape, so MODEL is returned to draw the
     * block model.
     */
    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    // --- Tooltip ---

    @Override
    public void m_5871_(ItemStack stack, @Nullable BlockGetter level,
                                   List<Component> tooltip, TooltipFlag flag) {
        // These lines come first in the tooltip, in this order. Anything super adds is appended
        // after them.
        tooltip.add(Component.m_237113_("Tier " + tier + " Accelerator")
                .m_130940_(ChatFormatting.YELLOW));
        tooltip.add(Component.m_237113_("Speed: ").m_130940_(ChatFormatting.GOLD)
                .m_7220_(Component.m_237113_(speedMultiplier + "x").m_130940_(ChatFormatting.WHITE)));
        tooltip.add(Component.m_237113_("Energy: ").m_130940_(ChatFormatting.GOLD)
                .m_7220_(Component.m_237113_(rfPerTick + " RF/t").m_130940_(ChatFormatting.WHITE)));
        tooltip.add(Component.m_237113_("Accelerates machines and crops in range.")
                .m_130940_(ChatFormatting.GRAY));
        tooltip.add(Component.m_237113_("Requires continuous RF/FE power to operate.")
                .m_130940_(ChatFormatting.GRAY));
        super.m_5871_(stack, level, tooltip, flag);
    }

    // --- Block Entity ---

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // The tier is handed over so the entity can look up its per-tier config values.
        return new AcceleratorBlockEntity(pos, state, tier);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level,
                                                                   BlockState state,
                                                                   BlockEntityType<T> type) {
        // When f_46443_ is set, no ticker is returned, so serverTick never runs for that level.
        if (level.f_46443_) return null;
        // A ticker is only returned when the requested type is the accelerator type, so the cast
        // inside the lambda holds.
        return m_152132_(type,
                ModBlockEntities.ACCELERATOR_BLOCK_ENTITY.get(),
                (tickLevel, tickPos, tickState, tickBlockEntity) ->
                        AcceleratorBlockEntity.serverTick(tickLevel, tickPos, tickState,
                                (AcceleratorBlockEntity) tickBlockEntity));
    }
}
