/*
 * Supplies the default version 1.4.32 and builds a new Version on each call.
 */
package app.version;

final class VersionDefaults {

    public static final VersionDefaults INSTANCE = new VersionDefaults();

    private VersionDefaults() {}

    public static final Version defaultVersion() {
        return new Version(1, 4, 32);
    }
}
