/*
 * Builds and starts intents for instrument pages, provider overviews and the fullscreen chart.
 * Instrument pages and provider overviews both resolve an InstrumentIntentProvider from the
 * application's components by an integer type in getProviderForType. When no provider matches, the
 * create methods return null and the open methods start nothing. Instrument intents also carry the
 * calling BaseActivity's saved state when one is found, and always get the clear-top and new-task
 * flags.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.data.model.BaseData;
import de.oblefen.net.common.data.model.Instrument;
import de.oblefen.net.common.ui.chart.ChartFullscreenActivity;

import app.injection.ServiceProvider;
import app.injection.NewsProvider;
import app.injection.TrackingProvider;
import app.injection.SearchProvider;
import app.injection.WatchlistProvider;
import app.injection.ConfigProvider;

import java.util.List;

import app.core.ServiceLocator;

import app.base.BaseActivity;

/**
 * The Instrument Navigator is responsible for resolving intent instances for matching callers.
 */
public class InstrumentNavigator {


    /**
     * The extras use literal key strings, so the receiving activity has to read these same keys.
     */
    private static Intent createChartFullscreenIntent(Context callingContext, Instrument instrument, int period) {
        final Intent chartFullscreenIntent = new Intent(callingContext, ChartFullscreenActivity.class);
        chartFullscreenIntent.putExtra("ChartFullscreenActivity.CHART_INSTRUMENT_EXTRA_KEY", instrument);
        chartFullscreenIntent.putExtra("ChartFullscreenActivity.PERIOD_EXTRA_KEY", period);
        return chartFullscreenIntent;
    }


    /**
     * open instrument page
     *
     * @param context the calling context
     * @param data    the selected instrument
     */
    public static void openInstrumentWithFlags(Context context, Instrument data, List<Integer> instrumentTypes, int flags) {
        Intent intent = createInstrumentIntent(context, data, instrumentTypes);
        if (intent != null) {
            // Integer.MIN_VALUE means no extra flags and is what openInstrument passes; any other
            // value is added on top of the flags createInstrumentIntent already set.
            if (flags != Integer.MIN_VALUE) {
                intent.addFlags(flags);
            }
            context.startActivity(intent);
        }
    }

    /**
     * open instrument page
     *
     * @param context the calling context
     * @param data    the selected instrument
     */
    public static void openInstrument(Context context, Instrument data, List<Integer> instrumentTypes) {
        openInstrumentWithFlags(context, data, instrumentTypes, Integer.MIN_VALUE);
    }

    /**
     * The intent for an instrument page.
     *
     * @return an intent or null
     */
    public static Intent createInstrumentIntent(Context context, Instrument data, List<Integer> instrumentTypes) {
        if (data == null) {
            return null;
        }
        BaseData baseData = data.baseData();
        // The instrument's type has to be in the allowed list, e.g. type 3 with the list [1, 2]
        // returns null before any provider lookup; contains is called on instrumentTypes directly,
        // so that list must not be null.
        if (baseData == null || !instrumentTypes.contains(baseData.instrumentType())) {
            return null;
        }

        InstrumentIntentProvider provider = getProviderForType(context, baseData.instrumentType());
        if (provider != null) {
            Intent intent = provider.createInstrumentIntent(context, data);
            // When the context resolves to a BaseActivity, its saved-state bundle, if any, is
            // attached under TRANSITIVE_BUNDLE_ARGS_KEY.
            BaseActivity baseActivity = ServiceLocator.get(BaseActivity.class, context);
            if (baseActivity != null) {
                Bundle extras = baseActivity.buildSavedState();
                if (extras != null) {
                    intent.putExtra("TRANSITIVE_BUNDLE_ARGS_KEY", extras);
                }
            }
            // NEW_TASK lets startActivity work from a non-Activity context, and CLEAR_TOP reuses
            // an existing instance of the target by finishing the activities above it.
            intent
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return intent;
        }
        return null;
    }

    private static InstrumentIntentProvider getProviderForType(Context context, int instrumentType) {
        // Types 1 to 10 map to a component's provider; types 1 to 4 call the component directly,
        // while 5 to 10 return null if the component is null. Type 9 uses getRouteConfig and type
        // 10 getRouteTracker, and any other type gives null.
        switch (instrumentType) {
            case 1:
                return ApplicationBase.getInstance(context).getNewsComponent().getIntentProvider();
            case 2:
                return ApplicationBase.getInstance(context).getPushComponent().getIntentProvider();
            case 3:
                return ApplicationBase.getInstance(context).getDetailComponent().getIntentProvider();
            case 4:
                return ApplicationBase.getInstance(context).getStorageComponent().getIntentProvider();
            case 5:
                final WatchlistProvider networkComponent = ApplicationBase.getInstance(context).getNetworkComponent();
                return networkComponent != null ? networkComponent.getIntentProvider() : null;
            case 6:
                final SearchProvider localeComponent = ApplicationBase.getInstance(context).getLocaleComponent();
                return localeComponent != null ? localeComponent.getIntentProvider() : null;
            case 7:
                final NewsProvider appComponent = ApplicationBase.getInstance(context).getNavigationComponent();
                return appComponent != null ? appComponent.getIntentProvider() : null;
            case 8:
                final ServiceProvider listComponent = ApplicationBase.getInstance(context).getListComponent();
                return listComponent != null ? listComponent.getIntentProvider() : null;
            case 9:
                final ConfigProvider syncComponent = ApplicationBase.getInstance(context).getSyncComponent();
                return syncComponent != null ? syncComponent.getRouteConfig() : null;
            case 10:
                final TrackingProvider formatComponent = ApplicationBase.getInstance(context).getFormatComponent();
                return formatComponent != null ? formatComponent.getRouteTracker() : null;
            default:
                return null;
        }
    }

    /**
     * open the fullscreen chart for an instrument
     *
     * @param context    the calling context
     * @param instrument the selected instrument
     * @param period     the chart period
     */
    public static void openChartFullscreen(Context context, Instrument instrument, int period) {
        // The chart intent is always built, so this always starts an activity; instrument and
        // period go in unchecked.
        context.startActivity(createChartFullscreenIntent(context, instrument, period));
    }

    /**
     * open provider overview page
     *
     * @param context      the calling context
     * @param providerType the provider type
     */
    public static void openProviderOverview(Context context, int providerType) {
        Intent intent = createProviderOverviewIntent(context, providerType);
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    /**
     * provide overview intent with provided provider and calling context.
     *
     * @param callingContext the calling context
     * @param providerCode   the identifier for the current provider
     * @return a provider Intent or null
     */
    public static Intent createProviderOverviewIntent(Context callingContext, int providerCode) {
        // Provider codes go through the same table as instrument types, so a code with no provider
        // gives null and openProviderOverview starts nothing.
        InstrumentIntentProvider provider = getProviderForType(callingContext, providerCode);
        if (provider != null) {
            return provider.createOverviewIntent(callingContext);
        }
        return null;
    }
}
