/*
 * Holds a three-part version number and packs it into one int code that drives equality, hashing
 * and ordering, while toString rebuilds the dotted form from the parts. The code is computed once
 * in the constructor, which rejects any part outside 0 to 255. DEFAULT is built by VersionDefaults
 * when the class is initialised.
 */
package app.version;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Version implements Comparable<Version> {
    private final int code;

    public static final Companion COMPANION = new Companion(null);

    public static final Version DEFAULT = VersionDefaults.defaultVersion();

    private final int major;

    private final int minor;

    private final int patch;

    public Version(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        this.code = encode(major, minor, patch);
    }

    /**
     * Encodes the version numbers into a single integer version code.
     * @throws IllegalArgumentException version component values are out of range
     */
    private final int encode(int major, int minor, int patch) {
        // Each part must lie in 0..255 to fit in eight bits; a part of 256 or -1 throws before any
        // code is stored.
        if (!(0 <= major ? major <= 255 : false) || !(0 <= minor ? minor <= 255 : false) || !(0 <= patch ? patch <= 255 : false)) {
            String message = "Version components are out of range: " + major + "." + minor + "." + patch;
            throw new IllegalArgumentException(message.toString());
        }
        // The shifts place major in bits 16 to 23, minor in 8 to 15 and patch in 0 to 7: 1.4.32
        // gives 65536 + 1024 + 32 = 66592.
        return (major << 16) + (minor << 8) + patch;
    }

    @Override public boolean equals(Object other) {
        if (this == other) return true;
        Version version = (Version) (!(other instanceof Version) ? null : other);
        if (version != null) {
            return this.code == version.code;
        }
        return false;
    }

    @Override public int compareTo(Version other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Codes lie between 0 and 16777215, so the difference cannot overflow an int; 1.4.32
        // against 1.5.0 gives 66592 - 66816 = -224.
        return this.code - other.code;
    }

    @Override public int hashCode() {
        return this.code;
    }

    @Override public String toString() {
        return this.major + "." + this.minor + "." + this.patch;
    }

    public static final class Companion {
        // Synthetic-style constructor; the marker argument is ignored.
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }
}
