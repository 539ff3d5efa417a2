/*
 * Mutable group of ads kept in order in a LinkedList under one context id.
 */
package de.oblefen.net.common.data.model.ads;

import java.util.LinkedList;

public class AdContext {

    public String adContextId;

    public LinkedList<Ad> ads;

}
