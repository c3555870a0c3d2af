// Stand-in for Minecraft's CreativeModeTab: a title, an icon and the items its generator accepts.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;

public class CreativeModeTab {

    private final Builder builder;

    private CreativeModeTab(Builder builder) {
        this.builder = builder;
    }

    public static Builder builder() {
        return new Builder();
    }

    public Component title() {
        return builder.title;
    }

    public ItemStack icon() {
        // Asks the supplier on every call; Minecraft's tab asks once and keeps the result.
        return builder.icon.get();
    }

    /** The items the tab shows, in the order its generator accepts them. */
    public List<ItemStack> displayItems() {
        List<ItemStack> items = new ArrayList<>();
        // The generator gets null parameters here, where Minecraft passes display parameters.
        builder.generator.accept(null, item -> items.add(new ItemStack(item)));
        return items;
    }

    public interface DisplayItemsGenerator {
        void accept(Object parameters, Output output);
    }

    public interface Output {
        void m_246326_(Item item);
    }

    public static class Builder {
        private Component title;
        private Supplier<ItemStack> icon;
        private DisplayItemsGenerator generator;

        public Builder m_257941_(Component title) {
            this.title = title;
            return this;
        }

        public Builder m_257737_(Supplier<ItemStack> icon) {
            this.icon = icon;
            return this;
        }

        public Builder m_257501_(DisplayItemsGenerator generator) {
            this.generator = generator;
            return this;
        }

        public CreativeModeTab m_257652_() {
            return new CreativeModeTab(this);
        }
    }
}
