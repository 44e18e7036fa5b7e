// Stand-in for Forge's ForgeConfigSpec: builds typed config values at dotted paths and checks/corrects a night-config config.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

import com.electronwill.nightconfig.core.CommentedConfig;
import org.apache.commons.lang3.tuple.Pair;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values = new ArrayList<>();
    private final Map<List<String>, String> tableComments = new LinkedHashMap<>();
    private CommentedConfig config;

    private ForgeConfigSpec() {
    }

    public void setConfig(CommentedConfig config) {
        // Stores the config without checking it, unlike Forge, which corrects an incorrect config
        // and saves it when it is a file.
        this.config = config;
    }

    public boolean isCorrect(CommentedConfig config) {
        // Checks only defined values, unlike Forge, which also fails a config holding keys the
        // spec does not define.
        for (ConfigValue<?> value : values) {
            if (!value.validator.test(config.get(value.path))) {
                return false;
            }
        }
        return true;
    }

    public int correct(CommentedConfig config) {
        int changed = 0;
        // Leaves undefined keys in place, unlike Forge, which removes them while correcting.
        for (ConfigValue<?> value : values) {
            if (!value.validator.test(config.get(value.path))) {
                config.set(value.path, value.defaultValue);
                changed++;
            }
            if (value.comment != null) {
                config.setComment(value.path, value.comment);
            }
        }
        for (Map.Entry<List<String>, String> table : tableComments.entrySet()) {
            config.setComment(table.getKey(), table.getValue());
        }
        return changed;
    }

    public static class Builder {
        private final ForgeConfigSpec spec = new ForgeConfigSpec();
        private final List<String> currentPath = new ArrayList<>();
        private String comment;

        public Builder comment(String... lines) {
            comment = String.join("\n", lines);
            return this;
        }

        public Builder push(String name) {
            currentPath.add(name);
            if (comment != null) {
                spec.tableComments.put(new ArrayList<>(currentPath), comment);
            }
            comment = null;
            return this;
        }

        public Builder pop() {
            currentPath.remove(currentPath.size() - 1);
            return this;
        }

        public BooleanValue define(String name, boolean defaultValue) {
            return add(new BooleanValue(spec, path(name), defaultValue, comment));
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            return add(new IntValue(spec, path(name), defaultValue, ranged(min, max), integral(min, max)));
        }

        public LongValue defineInRange(String name, long defaultValue, long min, long max) {
            return add(new LongValue(spec, path(name), defaultValue, ranged(min, max), integral(min, max)));
        }

        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            Predicate<Object> validator = o -> o instanceof Number
                && ((Number) o).doubleValue() >= min && ((Number) o).doubleValue() <= max;
            return add(new DoubleValue(spec, path(name), defaultValue, ranged(min, max), validator));
        }

        public <T> ConfigValue<List<? extends T>> defineList(String name, List<? extends T> defaultValue, Predicate<Object> elementValidator) {
            Predicate<Object> validator = o -> o instanceof List && ((List<?>) o).stream().allMatch(elementValidator);
            return add(new ConfigValue<List<? extends T>>(spec, path(name), defaultValue, comment, validator, null));
        }

        public <T> Pair<T, ForgeConfigSpec> configure(Function<Builder, T> consumer) {
            T result = consumer.apply(this);
            return Pair.of(result, spec);
        }

        private List<String> path(String name) {
            List<String> path = new ArrayList<>(currentPath);
            path.add(name);
            return path;
        }

        private String ranged(Object min, Object max) {
            return (comment == null ? "" : comment + "\n") + "Range: " + min + " ~ " + max;
        }

        private static Predicate<Object> integral(long min, long max) {
            return o -> (o instanceof Integer || o instanceof Long)
                && ((Number) o).longValue() >= min && ((Number) o).longValue() <= max;
        }

        private <V extends ConfigValue<?>> V add(V value) {
            spec.values.add(value);
            comment = null;
            return value;
        }
    }

    public static class ConfigValue<T> {
        private final ForgeConfigSpec spec;
        private final List<String> path;
        private final T defaultValue;
        private final String comment;
        private final Predicate<Object> validator;
        private final Function<Object, T> converter;

        ConfigValue(ForgeConfigSpec spec, List<String> path, T defaultValue, String comment, Predicate<Object> validator, Function<Object, T> converter) {
            this.spec = spec;
            this.path = path;
            this.defaultValue = defaultValue;
            this.comment = comment;
            this.validator = validator;
            this.converter = converter;
        }

        @SuppressWarnings("unchecked")
        public T get() {
            if (spec.config == null) {
                throw new IllegalStateException("Cannot get config value before config is loaded: " + String.join(".", path));
            }
            Object raw = spec.config.get(path);
            if (raw == null) {
                return defaultValue;
            }
            return converter == null ? (T) raw : converter.apply(raw);
        }

        public void set(T value) {
            spec.config.set(path, value);
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(ForgeConfigSpec spec, List<String> path, boolean defaultValue, String comment) {
            super(spec, path, defaultValue, comment, o -> o instanceof Boolean, null);
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(ForgeConfigSpec spec, List<String> path, int defaultValue, String comment, Predicate<Object> validator) {
            super(spec, path, defaultValue, comment, validator, o -> ((Number) o).intValue());
        }
    }

    public static class LongValue extends ConfigValue<Long> {
        LongValue(ForgeConfigSpec spec, List<String> path, long defaultValue, String comment, Predicate<Object> validator) {
            super(spec, path, defaultValue, comment, validator, o -> ((Number) o).longValue());
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(ForgeConfigSpec spec, List<String> path, double defaultValue, String comment, Predicate<Object> validator) {
            super(spec, path, defaultValue, comment, validator, o -> ((Number) o).doubleValue());
        }
    }
}
