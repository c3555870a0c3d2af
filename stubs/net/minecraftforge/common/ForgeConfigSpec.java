// Stand-in for Forge's ForgeConfigSpec: values with defaults and checks, kept in a TOML file through night-config.
package net.minecraftforge.common;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

public class ForgeConfigSpec {

    private final List<ConfigValue<?>> values;

    private ForgeConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
    }

    /**
     * Loads the file as Forge does. An absent file is written with every default and its comment; a value
     * that is missing, of the wrong type or fails its check is put back to its default, and the file is saved.
     */
    public void load(Path file) {
        try (CommentedFileConfig config = CommentedFileConfig.builder(file).preserveInsertionOrder().build()) {
            boolean changed = !Files.exists(file);
            config.load();
            // Only the defined values are checked; a key the spec does not define stays in the
            // file, where Forge removes it when it corrects the config.
            for (ConfigValue<?> value : values) {
                if (!value.validator.test(config.get(value.path))) {
                    config.set(value.path, value.defaultValue);
                    changed = true;
                }
                config.setComment(value.path, value.comment);
                value.load(config.get(value.path));
            }
            if (changed) config.save();
        }
    }

    public static class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private final List<String> section = new ArrayList<>();
        private final List<String> comment = new ArrayList<>();

        public Builder push(String name) {
            section.add(name);
            return this;
        }

        public Builder pop() {
            section.remove(section.size() - 1);
            return this;
        }

        /** Adds a comment line to the next value defined. */
        public Builder comment(String line) {
            comment.add(line);
            return this;
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            return add(new IntValue(path(name), String.join("\n", comment), defaultValue,
                    o -> o instanceof Integer i && i >= min && i <= max));
        }

        public <T> ConfigValue<List<? extends T>> defineList(String name, List<? extends T> defaultValue,
                                                            Predicate<Object> elementValidator) {
            return add(new ConfigValue<>(path(name), String.join("\n", comment), defaultValue,
                    o -> o instanceof List<?> list && list.stream().allMatch(elementValidator)));
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(List.copyOf(values));
        }

        private List<String> path(String name) {
            List<String> path = new ArrayList<>(section);
            path.add(name);
            return path;
        }

        private <V extends ConfigValue<?>> V add(V value) {
            values.add(value);
            comment.clear();
            return value;
        }
    }

    public static class ConfigValue<T> {
        private final List<String> path;
        private final String comment;
        private final T defaultValue;
        private final Predicate<Object> validator;
        private T value;

        ConfigValue(List<String> path, String comment, T defaultValue, Predicate<Object> validator) {
            this.path = path;
            this.comment = comment;
            this.defaultValue = defaultValue;
            this.validator = validator;
            this.value = defaultValue;
        }

        /** The loaded value, or the default before the file is loaded. */
        public T get() {
            // Gives the default before loading, where Forge's value throws when read before its
            // config is loaded.
            return value;
        }

        public void set(T value) {
            // Changes only this in-memory value, where Forge's set also writes it into the loaded
            // config for saving.
            this.value = value;
        }

        @SuppressWarnings("unchecked")
        private void load(Object loaded) {
            value = (T) loaded;
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(List<String> path, String comment, Integer defaultValue, Predicate<Object> validator) {
            super(path, comment, defaultValue, validator);
        }
    }
}
