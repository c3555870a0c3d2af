/*
 * Drives the mod end to end from a main method. After loading, it prints the tab and one tier's
 * tooltip from the registries. It then places an accelerator, a Machine and a Crop in one
 * ServerLevel. Each loop iteration offers energy through the accelerator's ENERGY capability
 * before advancing the level. At the end it prints the two blocks' public counters, the
 * accelerator's stored energy and its active flag. The block entity tests place the Machine and
 * Crop nested here and read the same counters.
 */
package com.lannotec.example;

import com.lannotec.LannoTecMod;
import com.lannotec.blockentity.AcceleratorBlockEntity;
import com.lannotec.registry.ModCreativeTabs;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Plays Forge's and the game's part: loads the mod as Forge does from the game folder {@code run/},
 * prints its creative tab and a tier's tooltip, then runs an accelerator beside a machine and a crop
 * in a server level, offering it RF each game tick as a cable would.
 *
 * <p>Arguments: tier (default 1), RF offered per tick (default 1000), game ticks (default 20).</p>
 */
public class AcceleratorExample {

    /** A machine, as vanilla content would stand beside the accelerator: its ticker counts the ticks. */
    public static class Machine extends Block implements EntityBlock {
        /**
         * Built per instance: the factory takes the type from the Machine that state.m_60734_()
         * returns. So every Machine has its own BlockEntityType, and what it creates is a plain
         * BlockEntity of that type. The block entity test registers one such type under
         * minecraft:chest.
         */
        public final BlockEntityType<BlockEntity> type = BlockEntityType.Builder.m_155273_(
                (pos, state) -> new BlockEntity(((Machine) state.m_60734_()).type, pos, state)).m_58966_(null);
        /**
         * Held on the block, so after a run it totals the level's own ticks plus any extra ones an
         * accelerator gave.
         */
        public int ticks;

        public Machine() {
            super(BlockBehaviour.Properties.m_284310_());
        }

        @Override
        public BlockEntity m_142194_(BlockPos pos, BlockState state) {
            return type.create(pos, state);
        }

        @Override
        public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state,
                                                                      BlockEntityType<T> type) {
            // Returned for whatever type is asked. It ignores its arguments and only counts, so at
            // tier 2 one powered game tick reads 1 + 3 = 4.
            return (tickLevel, pos, tickState, blockEntity) -> ticks++;
        }
    }

    /** A crop: it takes random ticks, and counts them. */
    public static class Crop extends Block {
        /**
         * Incremented once per random tick delivered, whoever delivers it.
         */
        public int randomTicks;

        public Crop() {
            super(BlockBehaviour.Properties.m_284310_().randomTicks());
        }

        @Override
        public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
            randomTicks++;
        }
    }

    /**
     * Arguments are read by position. One that is not a number makes Integer.parseInt throw
     * NumberFormatException before anything loads.
     */
    public static void main(String[] args) throws Exception {
        int tier = args.length > 0 ? Integer.parseInt(args[0]) : 1;
        int rfPerTick = args.length > 1 ? Integer.parseInt(args[1]) : 1000;
        int gameTicks = args.length > 2 ? Integer.parseInt(args[2]) : 20;
        // Loads for the client side with run/ as the game folder. The common config is read from,
        // or written with defaults to, run/config/lannotec-common.toml, and its values set the
        // tier's numbers used below.
        ModLoader.load(LannoTecMod.class, Dist.CLIENT, Path.of("run"));

        CreativeModeTab tab = ModCreativeTabs.ACCELERATOR_TAB.get();
        System.out.println("Creative tab: " + tab.title().getString()
                + ", icon " + ForgeRegistries.ITEMS.getKey(tab.icon().item()));
        tab.displayItems().forEach(stack -> System.out.println("  " + ForgeRegistries.ITEMS.getKey(stack.item())));

        // Tier 3 gives lannotec:accelerator_tier3, and the item and block are looked up under the
        // same id. When getValue gives null, the run stops here, before any level is built.
        ResourceLocation id = new ResourceLocation("lannotec", "accelerator_tier" + tier);
        Item item = ForgeRegistries.ITEMS.getValue(id);
        if (item == null) throw new IllegalArgumentException("No accelerator of tier " + tier);
        List<Component> tooltip = new ArrayList<>();
        item.appendHoverText(new ItemStack(item), tooltip, TooltipFlag.NORMAL);
        System.out.println("Tooltip of " + id + ":");
        tooltip.forEach(line -> System.out.println("  " + line.getString()));

        // Accelerator at the origin, machine one block along x, crop one up and one along z.
        // Whether they are reached depends on the tier's configured range.
        ServerLevel level = new ServerLevel();
        BlockPos pos = new BlockPos(0, 64, 0);
        Machine machine = new Machine();
        Crop crop = new Crop();
        level.setBlock(pos, ForgeRegistries.BLOCKS.getValue(id).defaultBlockState());
        level.setBlock(pos.m_7918_(1, 0, 0), machine.defaultBlockState());
        level.setBlock(pos.m_7918_(0, 1, 1), crop.defaultBlockState());
        AcceleratorBlockEntity accelerator = (AcceleratorBlockEntity) level.m_7702_(pos);
        // Energy is offered before each level tick, so the accelerator can draw its cost in that
        // same tick. It takes at most its per-call limit and its free room: at tier 1 (1000 a
        // call, 5000 buffer) an offer of 3000 adds 1000.
        for (int i = 0; i < gameTicks; i++) {
            accelerator.getCapability(ForgeCapabilities.ENERGY, Direction.NORTH).resolve()
                    .ifPresent(energy -> energy.receiveEnergy(rfPerTick, false));
            level.tick();
        }
        System.out.printf("After %d game ticks with %d RF offered per tick:%n", gameTicks, rfPerTick);
        // These counts include the level's own ticks as well as the ones the accelerator added.
        System.out.println("  machine ticks: " + machine.ticks);
        System.out.println("  crop random ticks: " + crop.randomTicks);
        System.out.println("  energy: " + accelerator.getEnergyStored() + " / " + accelerator.getMaxEnergy() + " RF");
        System.out.println("  active: " + accelerator.isActive());
    }
}
