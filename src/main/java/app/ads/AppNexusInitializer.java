/*
 * Prepares the AppNexus SDK from the remote "ads_config" value and records in a static flag
 * whether that value parsed; isInitialized reports the flag. It also decides whether an activity's
 * tab title belongs to one of eleven fixed screens.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.appnexus.opensdk.ANGDPRSettings;
import com.appnexus.opensdk.SDKSettings;
import com.google.gson.Gson;

import app.analysis.AnalysisOverviewActivity;

import config.remote.RemoteConfigManager;

import de.oblefen.ch.R;
import de.oblefen.ch.data.model.ads.AdConfiguration;
import de.oblefen.net.bond.ui.overview.ValmeMexActivity;
import de.oblefen.net.commodity.ui.overview.CommodityOverviewActivity;
import de.oblefen.net.common.ui.news.overview.NewsOverviewActivity;
import de.oblefen.net.derivative.ui.overview.DerivativeOverviewActivity;
import de.oblefen.net.etf.ui.overview.EtfOverviewActivity;
import de.oblefen.net.exchangerate.ui.overview.ExchangeRateOverviewActivity;
import de.oblefen.net.fond.ui.overview.FondOverviewActivity;
import de.oblefen.net.home.ui.HomeActivity;
import de.oblefen.net.index.ui.overview.IndexOverviewActivity;
import de.oblefen.net.share.ui.overview.ShareOverviewActivity;

import logging.Logger;

public class AppNexusInitializer {
   /**
    * The flag is shared across the process, and only initialize changes it.
    */
   private static boolean initialized = false;

   public static void initialize(Context context, RemoteConfigManager mRemoteConfigManager) {
      // Consent is marked as not required first, whether or not the remote configuration loads.
      ANGDPRSettings.setConsentRequired(context, false);

      try {
         String json = mRemoteConfigManager.getInstance().getString("ads_config");
         // An empty or missing value leaves the flag as it was. Any exception or error from
         // reading or parsing sets the flag to false and is logged.
         if (!TextUtils.isEmpty(json)) {
            AdConfiguration configuration = new Gson().fromJson(json, AdConfiguration.class);
            // The parsed configuration only proves the JSON is usable. HTTPS is switched on and
            // the flag set only when Gson returns a non-null object, which it does not do for a
            // JSON null.
            if (configuration != null) {
               SDKSettings.useHttps(true);
               initialized = true;
            }
         }
      } catch (Throwable e) {
         initialized = false;
         Logger.logError(e);
      }

   }

   /**
    * Each branch pairs one activity type with the string resource of one tab, so a title counts
    * only on the activity it is listed for. The markets title passes on HomeActivity but fails on
    * ShareOverviewActivity unless it equals the top/flop string. An empty title or a null activity
    * always gives false.
    */
   public static boolean matchesScreenTitle(Activity activity, String title) {
      boolean matches;
      if (!TextUtils.isEmpty(title) && activity != null) {
         if (activity instanceof HomeActivity && title.equals(activity.getString(R.string.activity_home_tab_title_markets))) {
            matches = true;
         } else if (activity instanceof ShareOverviewActivity && title.equals(activity.getString(R.string.activity_share_overview_tab_title_topflop))) {
            matches = true;
         } else if (activity instanceof ValmeMexActivity && title.equals(activity.getString(R.string.activity_bond_overview_tab_title_new_emissions))) {
            matches = true;
         } else if (activity instanceof ExchangeRateOverviewActivity && title.equals(activity.getString(R.string.activity_exchangerate_overview_tab_title_top))) {
            matches = true;
         } else if (activity instanceof EtfOverviewActivity && title.equals(activity.getString(R.string.activity_etf_overview_tab_title_shares))) {
            matches = true;
         } else if (activity instanceof FondOverviewActivity && title.equals(activity.getString(R.string.activity_fond_overview_tab_title_shares))) {
            matches = true;
         } else if (activity instanceof IndexOverviewActivity && title.equals(activity.getString(R.string.activity_index_overview_tab_title_top))) {
            matches = true;
         } else if (activity instanceof NewsOverviewActivity && title.equals(activity.getString(R.string.activity_news_overview_tab_top))) {
            matches = true;
         } else if (activity instanceof CommodityOverviewActivity && title.equals(activity.getString(R.string.activity_commodity_overview_tab_title_realtime))) {
            matches = true;
         } else if (activity instanceof DerivativeOverviewActivity && title.equals(activity.getString(R.string.activity_derivative_overview_tab_title_top_volume))) {
            matches = true;
         } else {
            // The last pair is tested directly, so any other activity type reaching this point
            // yields false.
            matches = activity instanceof AnalysisOverviewActivity && title.equals(activity.getString(R.string.activity_analysis_overview_current_index_0));
         }
      } else {
         matches = false;
      }

      return matches;
   }

   /**
    * Gives the result of the most recent initialize call, and false before any call.
    */
   public static boolean isInitialized() {
      return initialized;
   }
}
