/*
 * Contract for objects that expose one disclaimer text through disclaimer().
 */
package de.oblefen.net.common.data.model;

public interface IDisclaimer {
    String disclaimer();
}
