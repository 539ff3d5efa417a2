/*
 * Plain data holder for ad setup: lists of sizes and a linked list of ad contexts, plus constant
 * keys.
 */
package de.oblefen.ch.data.model.ads;

import java.util.LinkedList;
import java.util.List;

public class AdConfiguration {

    public static final int MEMBER_ID = 0;
    public static final String ADS_BANNER_ENABLED = "ads_banner_enabled";
    public static final String ADS_BANNER_ENABLED_TABLET = "ads_banner_enabled_tablet";

    public List<List<Integer>> sizes;
    public LinkedList<AdContext> adContexts;

}
