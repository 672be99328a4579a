/*
 * Assembles three RegistryConfiguration objects once, during class initialization. The 1.0.0 set
 * combines only the core and standard configs. The 1.1.0 and latest sets also add the optional and
 * additional configs at the matching level.
 */
package crypto.keyset;

import cryptoconfig.additional.AdditionalConfigs;
import cryptoconfig.core.CoreConfigs;
import cryptoconfig.optional.OptionalConfigs;
import cryptoconfig.registry.RegistryConfiguration;
import cryptoconfig.standard.StandardConfigs;

/**
 * Builds the registry configurations named "TINK_1_0_0", "TINK_1_1_0" and "TINK" and keeps them
 * in TINK_1_0_0, TINK_1_1_0 and LATEST.
 */
public final class KeysetConfigs {

    public static final int version;

    public static final RegistryConfiguration TINK_1_0_0;

    public static final RegistryConfiguration TINK_1_1_0;

    public static final RegistryConfiguration LATEST;

    static {
        version = 0;

        RegistryConfiguration.Builder builder;

        // Each set starts from a new builder, so it holds only the configs added in its own block.
        builder = RegistryConfiguration.newBuilder();
        builder.addConfig(CoreConfigs.V1_0_0);
        builder.addConfig(StandardConfigs.V1_0_0);
        builder.setConfigName("TINK_1_0_0");
        TINK_1_0_0 = builder.build();

        builder = RegistryConfiguration.newBuilder();
        builder.addConfig(CoreConfigs.V1_1_0);
        builder.addConfig(StandardConfigs.V1_1_0);
        builder.addConfig(OptionalConfigs.V1_1_0);
        builder.addConfig(AdditionalConfigs.V1_1_0);
        builder.setConfigName("TINK_1_1_0");
        TINK_1_1_0 = builder.build();

        // Unlike the two fixed sets, this one pulls each group's LATEST config and is named
        // plainly "TINK".
        builder = RegistryConfiguration.newBuilder();
        builder.addConfig(CoreConfigs.LATEST);
        builder.addConfig(StandardConfigs.LATEST);
        builder.addConfig(OptionalConfigs.LATEST);
        builder.addConfig(AdditionalConfigs.LATEST);
        builder.setConfigName("TINK");
        LATEST = builder.build();
    }
}
