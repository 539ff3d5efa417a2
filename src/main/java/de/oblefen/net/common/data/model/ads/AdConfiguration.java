/*
 * Mutable root of the ad setup: a linked list of ad contexts, with AdConfigKey as its string key.
 */
package de.oblefen.net.common.data.model.ads;

import java.util.LinkedList;

public class AdConfiguration {

    public static final String AdConfigKey = "ads_config";
    
    public LinkedList<AdContext> adContexts;
}
