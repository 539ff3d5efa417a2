/*
 * Holds four network flags that are fixed at construction, because the fields are private and have
 * no setters. equals compares all four flags, and hashCode packs each flag into its own hex digit,
 * so the two methods stay consistent.
 */
package app.work.constraints;

import androidx.annotation.NonNull;

@SuppressWarnings("WeakerAccess")
public class NetworkState {
    private boolean connected;
    private boolean validated;
    private boolean metered;
    private boolean notRoaming;

    public NetworkState(boolean connected, boolean validated, boolean metered, boolean notRoaming) {
        this.connected = connected;
        this.validated = validated;
        this.metered = metered;
        this.notRoaming = notRoaming;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        NetworkState that = (NetworkState) o;

        if (connected != that.connected) return false;
        if (validated != that.validated) return false;
        if (metered != that.metered) return false;
        return notRoaming == that.notRoaming;

    }

    @Override
    public int hashCode() {
        // Each flag adds a distinct power of 16 (1, 16, 256, 4096), so all 16 combinations hash to
        // different values. For example, connected plus metered gives 0x101, which is 257.
        int result = connected ? 0x1 : 0;
        result += validated ? 0x10 : 0;
        result += metered ? 0x100 : 0;
        result += notRoaming ? 0x1000 : 0;
        return result;
    }

    @NonNull
    @Override
    public String toString() {
        return String.format("[ Connected=%b Validated=%b Metered=%b NotRoaming=%b ]", connected, validated, metered, notRoaming);
    }

    public boolean isConnected() {
        return connected;
    }

    public boolean isMetered() {
        return metered;
    }

    public boolean isNotRoaming() {
        return notRoaming;
    }

    public boolean isValidated() {
        return validated;
    }
}
