/*
 * Data holder pairing an adContextId with its linked list of ads.
 */
package de.oblefen.ch.data.model.ads;

import java.util.LinkedList;

public class AdContext {

    public String adContextId;
    public LinkedList<AppNexusAd> ads;

}
