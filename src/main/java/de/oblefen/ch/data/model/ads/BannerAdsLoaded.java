/*
 * Empty class with no state; only its type tells its instances apart.
 */
package de.oblefen.ch.data.model.ads;

public class BannerAdsLoaded {

    public BannerAdsLoaded() {
    }
}
