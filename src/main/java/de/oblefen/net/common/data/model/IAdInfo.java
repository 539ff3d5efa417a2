/*
 * Contract for objects that expose an ad identifier string through adId().
 */
package de.oblefen.net.common.data.model;

public interface IAdInfo {
    String adId();
}
