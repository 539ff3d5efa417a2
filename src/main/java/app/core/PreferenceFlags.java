/*
 * Holds two mutable boolean flags, with active starting as false and enabled starting as true; the
 * accessors only read and write them.
 */
package app.core;

public final class PreferenceFlags {

    private boolean active;
    private boolean enabled;

    public PreferenceFlags() {
        this.enabled = true;
    }

    public boolean getActive() {
        return this.active;
    }

    public boolean getEnabled() {
        return this.enabled;
    }

    public void setActive(final boolean active) {
        this.active = active;
    }

    public void setEnabled(final boolean enabled) {
        this.enabled = enabled;
    }
}
