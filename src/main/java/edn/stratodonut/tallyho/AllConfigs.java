/*
 * Builds the client config spec once and keeps the matching Client holder statically. client()
 * returns null until register() has run, and its one value can stop a click from leaving a
 * lectern-bound linked controller.
 */
package edn.stratodonut.tallyho;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;

public class AllConfigs {
    private static Client client;

    public static Client client() {
        return client;
    }

    public static void register() {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        // Client must define its values on the builder before build() is called, or they would be
        // left out of the registered spec.
        client = new Client(builder);
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, builder.build());
    }

    public static class Client {
        public final ForgeConfigSpec.BooleanValue disableQuickExit;

        Client(ForgeConfigSpec.Builder builder) {
            disableQuickExit = builder.comment("Stops a click from leaving a lectern-bound linked controller")
                    .define("disableQuickExit", false);
        }
    }
}
