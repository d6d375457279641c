// Stand-in for Forge's ForgeConfigSpec (not Forge's code): values hold their default until set.
package net.minecraftforge.common;

public class ForgeConfigSpec {
    public static class Builder {
        public Builder comment(String... comment) { return this; }

        /**
         * Name and comments are dropped and nothing is read from a file, unlike Forge.
         */
        public BooleanValue define(String name, boolean defaultValue) { return new BooleanValue(defaultValue); }

        public ForgeConfigSpec build() { return new ForgeConfigSpec(); }
    }

    public static class ConfigValue<T> {
        private T value;

        ConfigValue(T defaultValue) { this.value = defaultValue; }

        public T get() { return value; }

        public void set(T value) { this.value = value; }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(boolean defaultValue) { super(defaultValue); }
    }
}
