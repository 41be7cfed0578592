/*
 * Holds a static hook for registering protobuf extensions; registerAllExtensions adds nothing to
 * the given registry.
 */
package com.quarotia.rewards.datastore;

import com.google.protobuf.ExtensionRegistryLite;

public final class Settings {
    
    /**
     * The private constructor means the class is only used through its static method.
     */
    private Settings() {
        super();
    }
    
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }
}
