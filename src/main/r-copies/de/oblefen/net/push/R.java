package de.oblefen.net.push;

public final class R {
    private R() {
    }
}
