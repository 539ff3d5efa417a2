/*
 * Routes an incoming Intent carrying a deep-link URI to the matching app screen. handleDeeplink
 * parses the URI through parseDeeplink, which first checks the URI with isDeeplink. It then tries,
 * in order, the home target, openList, openDetail, openNews and the video list, and stops at the
 * first one that reports success. The target strings it compares against are read from string
 * resources once in the constructor and kept in final fields, so routing depends entirely on those
 * resource values. Screens are opened through intent providers taken from ApplicationBase
 * components, or through Navigator for news and video.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import app.injection.TrackingProvider;
import app.injection.SearchProvider;
import app.injection.NewsProvider;
import logging.Logger;
import app.navigation.Navigator;
import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.R;
import de.oblefen.net.common.data.model.BaseData;
import de.oblefen.net.common.data.model.Instrument;
import de.oblefen.net.common.data.model.NewsInfo;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DeeplinkRouter {

    /******* Fields ********/

    private final String deeplinkScheme;
    /**
     * Each ident field holds the path-segment text that selects one route. The detail and list
     * pairs are matched in openDetail and openList, the news pair in openNews, and home and video
     * directly in handleDeeplink.
     */
    private final String homeIdent;
    
    private final String shareDetailIdent;
    private final String shareListIdent;
    
    private final String newsDetailIdent;
    private final String newsListIdent;
    
    private final String indicesDetailIdent;
    private final String indicesListIdent;
    
    private final String commoditiesDetailIdent;
    private final String commoditiesListIdent;
    
    private final String fundsDetailIdent;
    private final String fundsListIdent;
    
    private final String exchangeRateDetailIdent;
    private final String exchangeRateListIdent;
    
    private final String bondsDetailIdent;
    private final String bondsListIdent;
    
    private final String analyticsDetailIdent;
    private final String analyticsListIdent;
    
    private final String etfDetailIdent; 
    private final String etfListIdent; 
    
    private final String etcDetailIdent; 
    private final String etcListIdent;
    
    private final String interestRatesDetailIdent;
    private final String interestRatesListIdent;
    
    private final String derivativesDetailIdent;
    private final String derivativesListIdent;
    
    private final String videoListIdent;


    /** Parsed information from the uri of a deeplink.
     * A deeplink uri looks like this:
     * yyyy://zzzz/<target>/1234567890/<exchange>/<id>/<subtype>
     **/
    private class DeeplinkTarget {
        /**
         * Taken from path segment 0 and compared against the ident fields.
         */
        String target;
        /**
         * Taken from segment 2 and upper-cased. It is later passed on as the deep-link value of
         * the built instrument.
         */
        String exchange;
        /**
         * Taken from segment 3. Detail and news routes parse it as a numeric id.
         */
        String identifier;
        /**
         * Taken from segment 4. It is passed to openDetail as the slug stored in the instrument's
         * extra field.
         */
        String subtype;
    }
    
    
    /***** Constructor *****/

    /**
     * Constructor
     * @param context Application context
     */
    @Inject
    DeeplinkRouter(final Context context) {
        // isDeeplink compares this string exactly, with case-sensitive equals, against the scheme
        // of the Intent's URI.
        deeplinkScheme = context.getString(R.string.deeplink_scheme);
        
        shareDetailIdent = context.getString(R.string.deeplink_share_detail_ident);
        shareListIdent = context.getString(R.string.deeplink_share_list_ident);
        
        newsDetailIdent = context.getString(R.string.deeplink_news_detail_ident);
        newsListIdent = context.getString(R.string.deeplink_news_list_ident);
        
        indicesDetailIdent = context.getString(R.string.deeplink_indices_detail_ident);
        indicesListIdent = context.getString(R.string.deeplink_indices_list_ident);
        
        commoditiesDetailIdent = context.getString(R.string.deeplink_commodities_detail_ident);
        commoditiesListIdent = context.getString(R.string.deeplink_commodities_list_ident);
        
        fundsDetailIdent = context.getString(R.string.deeplink_funds_detail_ident);
        fundsListIdent = context.getString(R.string.deeplink_funds_list_ident);
        
        exchangeRateDetailIdent = context.getString(R.string.deeplink_exchangerate_detail_ident);
        exchangeRateListIdent = context.getString(R.string.deeplink_exchangerate_list_ident);
        
        bondsDetailIdent = context.getString(R.string.deeplink_bonds_detail_ident);
        bondsListIdent = context.getString(R.string.deeplink_bonds_list_ident);
        
        analyticsDetailIdent = context.getString(R.string.deeplink_analytics_detail_ident);
        analyticsListIdent = context.getString(R.string.deeplink_analytics_list_ident);
        
        etfDetailIdent = context.getString(R.string.deeplink_etf_detail_ident); 
        etfListIdent = context.getString(R.string.deeplink_etf_list_ident); 
        
        etcDetailIdent = context.getString(R.string.deeplink_etc_detail_ident); 
        etcListIdent = context.getString(R.string.deeplink_etc_list_ident);
        
        interestRatesDetailIdent = context.getString(R.string.deeplink_interestrates_detail_ident);
        interestRatesListIdent = context.getString(R.string.deeplink_interestrates_list_ident);
        
        derivativesDetailIdent = context.getString(R.string.deeplink_derivatives_detail_ident);
        derivativesListIdent = context.getString(R.string.deeplink_derivatives_list_ident);
        
        videoListIdent = context.getString(R.string.deeplink_video_list_ident);
        
        homeIdent = context.getString(R.string.deeplink_home_ident);
    }

    /*******  Builder to build Instrument objects *******/

    /**
     * Utility method for building Instrument objects.
     * @param id Instrument id
     * @param type Instrument type
     * @param slug Slug to be set as extra field
     * @param deeplink Value to be set as deep link
     * @return Instrument
     */
    private Instrument buildInstrument(final int id, final int type, final String slug, final String deeplink) {
        // Only id, extra, instrumentType and deepLink carry data from the link. Every price and
        // flag is zero or false and currency is null, so the instrument holds only identity and
        // link data.
        @SuppressWarnings("ConstantConditions")
        BaseData baseData = BaseData.builder()
                .id(id)
                .extra(slug)
                .instrumentType(type)
                .currency(null)
                .pushMode(0)
                .ask(0.0)
                .previousDayQuote(0.0)
                .percent(0.0)
                .absolute(0.0)
                .bid(0.0)
                .pushNewsEnabled(0)
                .tag(0)
                .preferredBrokerId(0)
                .limitsEnabled(false)
                .deepLink(deeplink)
                .build();
        // Wraps the stub BaseData in an Instrument with isLoadFurtherItems set to false.
        return Instrument.builder()
               .baseData(baseData)
               .isLoadFurtherItems(false)
               .build();
    }

    
    /***** Helper methods *****/
    
    private boolean isDeeplink(final Intent intent) {
        // Returns false for a null Intent, a null URI, an empty or different scheme, or a segment
        // count other than five.
        if (intent != null) {
            final Uri uri = intent.getData();
            if (uri != null) {
                final String scheme = uri.getScheme();
                if (!TextUtils.isEmpty(scheme) && scheme.equals(deeplinkScheme)) {
                    final List<String> pathSegments = uri.getPathSegments();
                    // Exactly five segments are required, matching the indices 0 to 4 read in
                    // parseDeeplink. A URI with four or six segments is rejected here.
                    if (pathSegments != null && pathSegments.size() == 5) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Parse all information from the deeplink uri into a DeeplinkTarget object.
     * @param intent Intent that should contain a deeplink uri
     * @return DeeplinkTarget object, or null if no deeplink.
     */
    private DeeplinkTarget parseDeeplink(final Intent intent) {
        // Because isDeeplink has already confirmed five segments, the get calls below cannot go
        // out of range. Segment 1 is never read.
        if (isDeeplink(intent)) {
            Uri uri = intent.getData();
            if (uri != null) {
                List<String> pathSegments = uri.getPathSegments();
                DeeplinkTarget result = new DeeplinkTarget();
                result.target = pathSegments.get(0);
                // Upper-casing uses the device's default locale. For example, "abc" becomes "ABC",
                // but in a Turkish locale a lowercase "i" becomes a dotted capital I.
                result.exchange = pathSegments.get(2).toUpperCase(Locale.getDefault());
                result.identifier = pathSegments.get(3);
                result.subtype = pathSegments.get(4);
                return result;
            }
        }
        return null;
    }
    
    /**
     * Check if a the targeted route we are about to open is currently blocked.
     */
    private boolean isBlockedRoute(String routeIdentifier) {
        if (routeIdentifier.equals(analyticsListIdent)) {
            return false;  
        }
        routeIdentifier.equals(analyticsDetailIdent);
        
        return false;
    }
    
    private boolean openDetail(final String target, final String slug, final String identifier,
                               final Context context, final String deeplink) {

        // Integer.MIN_VALUE is the sentinel parseId returns on failure. A non-numeric identifier
        // therefore returns false before any target is compared. Since openDetail runs for every
        // target that openList did not handle, news and video links with a non-numeric id also
        // pass through here and come back false.
        final int instrumentId = parseId(identifier, Integer.MIN_VALUE);
        if (instrumentId == Integer.MIN_VALUE)
            return false;
        
        // Each branch builds a stub instrument with its own type code and opens it through a
        // different component. For example, a bonds detail link with identifier "42" opens
        // instrument 42 with type 8.
        if (target.equals(shareDetailIdent)) {
            ApplicationBase.getInstance(context).getNewsComponent().getIntentProvider()
                    .openInstrument(context, buildInstrument(instrumentId, 1, slug, deeplink));
            return true;
        }
        else if (target.equals(bondsDetailIdent)) {
            ApplicationBase.getInstance(context).getListComponent().getIntentProvider()
                    .openInstrument(context, buildInstrument(instrumentId, 8, slug, deeplink));
            return true;
        }
        else if (target.equals(exchangeRateDetailIdent)) {
            ApplicationBase.getInstance(context).getStorageComponent().getIntentProvider()
                    .openInstrument(context, buildInstrument(instrumentId, 4, slug, deeplink));
            return true;
        }
        else if (target.equals(etfDetailIdent)) {
            // The etf, derivatives and etc branches check their component for null. When it is
            // absent, the branch does nothing and falls through to the final false.
            final SearchProvider locale = ApplicationBase.getInstance(context).getLocaleComponent();
            if (locale != null) {
                locale.getIntentProvider().openInstrument(context, buildInstrument(instrumentId, 6, slug, deeplink));
                return true;
            }
        }
        else if (target.equals(fundsDetailIdent)) {
            ApplicationBase.getInstance(context).getNetworkComponent().getIntentProvider()
                    .openInstrument(context, buildInstrument(instrumentId, 5, slug, deeplink));
            return true;
        }
        else if (target.equals(indicesDetailIdent)) {
            ApplicationBase.getInstance(context).getPushComponent().getIntentProvider()
                    .openInstrument(context, buildInstrument(instrumentId, 2, slug, deeplink));
            return true;
        }
        else if (target.equals(commoditiesDetailIdent)) {
            ApplicationBase.getInstance(context).getDetailComponent().getIntentProvider()
                    .openInstrument(context, buildInstrument(instrumentId, 3, slug, deeplink));
            return true;
        }
        else if (target.equals(interestRatesDetailIdent)) {
            // Interest rates go through the sync component's getRouteConfig rather than
            // getIntentProvider, but make the same openInstrument call.
            ApplicationBase.getInstance(context).getSyncComponent().getRouteConfig()
                    .openInstrument(context, buildInstrument(instrumentId, 9, slug, deeplink));
            return true;
        }
        else if (target.equals(derivativesDetailIdent)) {
            final NewsProvider navi = ApplicationBase.getInstance(context).getNavigationComponent();
            if (navi != null) {
                navi.getIntentProvider().openInstrument(context, buildInstrument(instrumentId, 7, slug, deeplink));
                return true;
            }
        }
        else if (target.equals(etcDetailIdent)) {
            final TrackingProvider format = ApplicationBase.getInstance(context).getFormatComponent();
            if (format != null) {
                //noinspection ConstantConditions
                format.getRouteTracker().openInstrument(context, buildInstrument(instrumentId, 10, slug, deeplink));
                return true;
            }
        }
        // Reached for targets that match no detail ident, and for the null-component cases above.
        return false;
    }
    
    /**
     * Needs no identifier. It mirrors openDetail's mapping from target to component but calls
     * openOverview instead of opening an instrument.
     */
    private boolean openList(final String target, final Context context) {
        
        if (target.equals(shareListIdent)) {
            ApplicationBase.getInstance(context).getNewsComponent().getIntentProvider().openOverview(context);
            return true;
        }
        else if (target.equals(bondsListIdent)) {
            ApplicationBase.getInstance(context).getListComponent().getIntentProvider().openOverview(context);
            return true;
        }
        else if (target.equals(exchangeRateListIdent)) {
            ApplicationBase.getInstance(context).getStorageComponent().getIntentProvider().openOverview(context);
            return true;
        }
        else if (target.equals(etfListIdent)) {
            final SearchProvider locale = ApplicationBase.getInstance(context).getLocaleComponent();
            if (locale != null) {
                locale.getIntentProvider().openOverview(context);
                return true;
            }
        }
        else if (target.equals(fundsListIdent)) {
            ApplicationBase.getInstance(context).getNetworkComponent().getIntentProvider().openOverview(context);
            return true;
        }
        else if (target.equals(indicesListIdent)) {
            ApplicationBase.getInstance(context).getPushComponent().getIntentProvider().openOverview(context);
            return true;
        }
        else if (target.equals(commoditiesListIdent)) {
            ApplicationBase.getInstance(context).getDetailComponent().getIntentProvider().openOverview(context);
            return true;
        }
        else if (target.equals(interestRatesListIdent)) {
            ApplicationBase.getInstance(context).getSyncComponent().getRouteConfig().openOverview(context);
            return true;
        }
        else if (target.equals(derivativesListIdent)) {
            final NewsProvider navi = ApplicationBase.getInstance(context).getNavigationComponent();
            if (navi != null) {
                navi.getIntentProvider().openOverview(context);
                return true;
            }
        }
        // Reached after any earlier branch that did not return, including an etf or derivatives
        // target whose component was null.
        if (target.equals(etcListIdent)) {
            final TrackingProvider format = ApplicationBase.getInstance(context).getFormatComponent();
            if (format != null) {
                format.getRouteTracker().openOverview(context);
                return true;
            }
        }
        return false;
    }
    
    /**
     * Open the news overview or the detail view of a news item, using the ident parameter
     * from the url as news id.
     * @param target Target/Rubric from the deeplink description
     * @param ident News id from the deeplink
     * @param context A Context for creating the Activities
     * @return True if the news detail has been opened, false otherwise.
     */
    private boolean openNews(final String target, final String ident, final Context context) {
        // The news list needs no identifier, while the news detail requires a numeric id.
        if (target.equals(newsListIdent)) {
            Navigator.startNewsOverview(context);
            return true;
        }
        else if (target.equals(newsDetailIdent)) {
            // Follows the same sentinel rule as openDetail: an identifier such as "abc" yields
            // MIN_VALUE and the method returns false.
            final int newsId = parseId(ident, Integer.MIN_VALUE);
            if (newsId == Integer.MIN_VALUE)
                return false;
            Navigator.startNewsDetail(context, buildNewsInfo(newsId));
            return true;
        }
        return false;
    }
    
    
    /**
     * Returns the parsed int, or fallbackId on any exception. For example, "123" gives 123, while
     * null, "12a" or an out-of-range "3000000000" each throw NumberFormatException, which is
     * logged and swallowed.
     */
    private int parseId(final String identifier, final int fallbackId) {
        int retval = fallbackId;
        try {
            retval = Integer.parseInt(identifier);
        }
        catch (Exception e) {
            Logger.logMessage(e.toString());
        }
        return retval;
    }

    
    /*****  Router method  *****/
    
    /**
     * Handle deeplink uri from a given Intent and jump to the Activity defined
     * by the data contained in the deeplink.
     * @param intent Intent holding the deeplink uri
     * @param context A Context for creating the Activities
     * @return True if the deeplink has been handled, false otherwise.
     */
    public boolean handleDeeplink(final Intent intent, final Context context) {
        // A null result means the Intent held no valid deep link, and the method returns false.
        DeeplinkTarget target = parseDeeplink(intent);
        if (target != null) {
            // Home is checked first and opens the analytics component's overview.
            if (target.target.equals(homeIdent)) {
                ApplicationBase.getInstance(context).getAnalyticsComponent().getIntentProvider().openOverview(context);
                return true;
            }
            // The order matters: lists come before details, and the first route that succeeds ends
            // the search.
            if (openList(target.target, context)) {
                return true;
            }
            // Arguments are passed by position: the subtype becomes the slug and the exchange
            // becomes the deep-link value, matching openDetail's parameters.
            if (openDetail(target.target, target.subtype, target.identifier, context, target.exchange)) {
                return true;
            }
            // Reached only when no list or detail route matched, so this check can only stop news
            // and video targets.
            if (isBlockedRoute(target.target))
                return false;
            if (openNews(target.target, target.identifier, context)) {
                return true;
            }
            // Starts the Intent built by Navigator directly on the given context.
            if (target.target.equals(videoListIdent)) {
                context.startActivity(Navigator.createVideoOverviewIntent(context));
                return true;
            }
        }
        return false;
    }


    /**
     * Builds a minimal NewsInfo holding only the id, with rank 0, for Navigator.startNewsDetail.
     */
    private NewsInfo buildNewsInfo(int id) {
        return NewsInfo.builder()
            .id(id)
            .rank(0)
            .build();
    }
}
