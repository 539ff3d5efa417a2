/*
 * Builds and launches Android intents for the app's screens, for external links and for
 * notification actions. Links go from openUrl to openLink, which tries resolveUrlIntent for
 * non-http addresses and otherwise opens a custom tab through openInCustomTab. Notification taps
 * go through getNotificationIntent, which picks a target from the notification's kind, type and
 * link and falls back to the notification overview. Many screens have a get or create method that
 * returns a configured intent and a start method that launches it on the given context.
 * Notification actions become PendingIntent broadcasts to NotificationActionBroadcastReceiver,
 * told apart by action and request code.
 */
package app.navigation;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;

import analysis.AnalysisDetailActivity;
import app.analysis.AnalysisOverviewActivity;
import compat.ColorCompat;
import app.core.ServiceLocator;
import depot.DepotOverviewFragment;
import dortatix.DortaTixActivity;
import app.limit.LimitOverviewActivity;
import logging.Logger;
import app.market.InstrumentLabels;
import app.topranking.ui.TopRankingDetailActivity;
import app.video.VideoDetailActivity;
import videooverview.VideoOverviewActivity;

import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.R;
import de.oblefen.net.common.data.local.NotificationActionBroadcastReceiver;
import de.oblefen.net.common.data.model.BaseData;
import de.oblefen.net.common.data.model.Depot;
import de.oblefen.net.common.data.model.DepotInstrument;
import de.oblefen.net.common.data.model.Instrument;
import de.oblefen.net.common.data.model.JsonDepotDetail;
import de.oblefen.net.common.data.model.Limit;
import de.oblefen.net.common.data.model.NewsInfo;
import de.oblefen.net.common.data.model.NotificationObject;
import de.oblefen.net.common.ui.chart.ChartOverviewActivity;
import de.oblefen.net.common.ui.depotdetail.DepotDetailActivity;
import de.oblefen.net.common.ui.depotentrysell.DepotEntrySellActivity;
import de.oblefen.net.common.ui.depotentrysetup.DepotEntrySetupActivity;
import de.oblefen.net.common.ui.integrationdialog.IntegrationActivity;
import de.oblefen.net.common.ui.login.LoginActivity;
import de.oblefen.net.common.ui.news.detail.NewsDetailActivity;
import de.oblefen.net.common.ui.news.overview.NewsOverviewActivity;
import de.oblefen.net.common.ui.notification.overview.NotificationOverviewActivity;
import de.oblefen.net.common.ui.notification.settings.NotificationSettingsHolderActivity;
import de.oblefen.net.common.ui.register.AppRegisterActivity;
import de.oblefen.net.common.ui.register.RegisterActivity;
import de.oblefen.net.common.ui.settings.SettingsActivity;

import java.util.List;

@SuppressLint("WrongConstant")
public class Navigator {
    /**
     * Convenience entry with no extra headers; it returns false only when the custom-tab attempt
     * inside openLink throws, which startNewsDetailWithFlags uses to fall back to the in-app
     * detail screen.
     */
    public static boolean openUrl(Context context, String url) {
        return openLink(context, url, null);
    }

    public static boolean openLink(Context context, String url, Bundle headers) {
        // A null context or empty url returns true without opening anything, so it is reported as
        // handled rather than as a failure.
        if (context == null || TextUtils.isEmpty(url)) {
            return true;
        }
        Intent intent = null;
        if (!url.startsWith("http")) {
            intent = resolveUrlIntent(context, url);
        }
        // A resolved intent is started directly and outside the try, so only failures inside
        // openInCustomTab are caught and turned into a false result.
        if (intent != null)
            context.startActivity(intent);
        else {
            try {
                openInCustomTab(context, url, headers);
            } catch (Throwable ignored) {
                Logger.log(ignored);
                // return false in case opening fails so we can fallback to something else
                return false;
            }
        }
        return true;
    }

    /**
     * Verify if the app referred to by <tt>uri</tt> is installed on the phone and if so, return an intent to open it
     *
     * @param context context used to access the package manager
     * @param uri     market or other non-http uri
     * @return the resolved intent, or null if nothing can handle it
     */
    public static Intent resolveUrlIntent(Context context, String uri) {
        // resolved decides whether intent is handed back; an intent can be built even when nothing
        // handles it, and then null is returned instead.
        Intent intent = null;
        boolean resolved = false;
        if (context != null) {
            PackageManager pm = ApplicationBase.getInstance(context).getPackageManager();
            if (!TextUtils.isEmpty(uri) && uri.startsWith("market://")) {
                int idIndex = uri.indexOf("id=");
                if (idIndex > 0) {
                    String url = uri.substring(idIndex + 3);
                    int attributePos = url.indexOf('&');
                    if (attributePos > 0)
                        url = url.substring(0, attributePos);
                    if (!TextUtils.isEmpty(url)) {
                        try {
                            // getLaunchIntentForPackage returns null for packages that are not
                            // installed or have no launcher activity; that null leaves resolved
                            // false, so the generic view intent below is tried.
                            intent = pm.getLaunchIntentForPackage(url);
                            if (intent != null)
                                resolved = true;
                        } catch (Throwable ignored) {
                        }
                    }
                }
            }

            // Any uri not resolved as an installed package becomes an ACTION_VIEW intent, returned
            // only if queryIntentActivities finds at least one activity to handle it; errors from
            // the package manager count as unresolved.
            if (!resolved) {
                intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(uri));
                try {
                    resolved = pm.queryIntentActivities(intent, 0).size() > 0;
                } catch (Throwable ignored) {
                }
            }
        }
        if (resolved)
            return intent;
        else
            return null;
    }

    private static void openInCustomTab(Context context, String url, Bundle headers) {
        // Built before the branch so that the custom-tab fallback and the non-activity path open
        // the same view intent; NEW_TASK lets it start from a non-activity context.
        final Intent fallbackIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(url)).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // Custom tabs are launched only from an Activity, so other contexts go straight to the
        // plain view intent and a null context opens nothing.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
                    .setToolbarColor(ColorCompat.getColor(context, R.color.colorPrimary))
                    .build();
            // Headers travel in the "com.android.browser.headers" extra of the custom tab's
            // underlying intent; with no headers the extra is left unset.
            if (headers != null)
                customTabsIntent.intent.putExtra("com.android.browser.headers", headers);
            CustomTabsLauncher.launchCustomTab(activity, customTabsIntent, Uri.parse(url),
                    new CustomTabsLauncher.CustomTabFallback() {
                        @Override
                        public void openFallback(Activity activity, Uri fallbackUri) {
                            // The callback ignores fallbackUri and starts the prebuilt intent, so
                            // the fallback opens the original url; a null activity opens nothing.
                            if (activity != null) {
                                activity.startActivity(fallbackIntent);
                            }
                        }
                    });
        } else if (context != null)
            context.startActivity(fallbackIntent);
    }

    /**
     * Used by startLimitOverview; setFlags replaces any earlier flags with CLEAR_TASK alone.
     */
    public static Intent createLimitOverviewIntent(Context context) {
        return new Intent(context, LimitOverviewActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    public static void startSettings(Context context) {
        Intent intent = new Intent(context, SettingsActivity.class);
        // REORDER_TO_FRONT brings an existing settings activity in the task to the top instead of
        // stacking a second one.
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        context.startActivity(intent);
    }

    public static void startNewsOverviewForInstrumentType(Context context, int instrumentType) {
        Intent intent = new Intent(context, NewsOverviewActivity.class);
        // The instrument type travels as an int extra under this key; the key string has to match
        // the one the receiving screen reads.
        intent.putExtra("NewsPagerItemFragment.NEWS_INFO_INSTRUMENT_TYPE_KEY", instrumentType);
        context.startActivity(intent);
    }

    // opens the special or external url of the news if there is one, otherwise the news detail screen
    public static void startNewsDetailWithFlags(Context context, NewsInfo info, int flags) {

        if (info != null) {
            // specialUrl wins over externalUrl whenever it is non-null, even if it is an empty
            // string; an empty choice then skips the link and opens the detail screen.
            final String articleId = info.specialUrl() == null ? info.externalUrl() : info.specialUrl();
            // The detail screen opens when there is no link or when openUrl returns false, for
            // example when launching the custom tab throws; the flags apply only to that detail
            // screen, not to the link.
            if (TextUtils.isEmpty(articleId) || !openUrl(context, articleId)) {
                startNewsDetailActivity(context, info, flags);
            }
        }
    }

    public static void startNewsDetail(Context context, NewsInfo info) {
        // Integer.MIN_VALUE is the sentinel for "no extra flags", so the detail intent keeps only
        // the NEW_TASK and CLEAR_TOP set by getNewsDetailIntent.
        startNewsDetailWithFlags(context, info, Integer.MIN_VALUE);
    }

    // Integer.MIN_VALUE means no additional flags
    private static void startNewsDetailActivity(Context context, NewsInfo info, int flags) {
        Intent intent = getNewsDetailIntent(context, info);
        // addFlags merges with the NEW_TASK and CLEAR_TOP flags from getNewsDetailIntent rather
        // than replacing them.
        if (flags != Integer.MIN_VALUE) {
            intent.addFlags(flags);
        }
        context.startActivity(intent);
    }

    public static PendingIntent getDeleteNotificationIntent(Context context, NotificationObject notificationObject) {

        // The notification id appears both as an extra and as the request code, so each
        // notification gets its own PendingIntent for this action.
        Intent intent = new Intent(context, NotificationActionBroadcastReceiver.class)
                .setAction("NotificationActionBroadcastReceiver.ACTION_DELETE_NOTIFICATION")
                .putExtra("NotificationActionBroadcastReceiver.EXTRA_NOTIFICATION_ID", notificationObject.id())
                .putExtra("NotificationActionBroadcastReceiver.EXTRA_NOTIFICATION_OBJECT", notificationObject);

        // PendingIntents are matched by request code and by the intent's action and component, not
        // its extras; with FLAG_UPDATE_CURRENT a repeat call for the same id reuses the existing
        // one and replaces its extras with the newest notification object.
        return PendingIntent.getBroadcast(context, notificationObject.id(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public static PendingIntent getFlagReadIntent(Context context, NotificationObject notificationObject) {

        // Same request code as the delete intent but a different action, so the two PendingIntents
        // stay distinct and both can sit on one notification.
        Intent intent = new Intent(context, NotificationActionBroadcastReceiver.class)
                .setAction("NotificationActionBroadcastReceiver.ACTION_FLAG_READ_NOTIFICATION")
                .putExtra("NotificationActionBroadcastReceiver.EXTRA_NOTIFICATION_OBJECT", notificationObject);

        return PendingIntent.getBroadcast(context, notificationObject.id(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public static PendingIntent getFlagReadArrayIntent(Context context, List<NotificationObject> notificationObjectList) {

        // putExtra takes a Parcelable[] rather than a List, so the objects are copied one by one;
        // an empty list yields an empty array.
        Parcelable[] parceledArray = new Parcelable[notificationObjectList.size()];
        for (int index=0; index<notificationObjectList.size();index++) {
            parceledArray[index] = notificationObjectList.get(index);
        }

        Intent intent = new Intent(context, NotificationActionBroadcastReceiver.class)
                .setAction("NotificationActionBroadcastReceiver.ACTION_FLAG_READ_NOTIFICATION_ARRAY")
                .putExtra("NotificationActionBroadcastReceiver.EXTRA_NOTIFICATION_OBJECT_ARRAY", parceledArray);

        // The request code is the array's identity hash, because arrays don't override hashCode,
        // so each call usually gets a separate PendingIntent instead of overwriting an earlier
        // batch.
        return PendingIntent.getBroadcast(context, parceledArray.hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public static PendingIntent getDeleteNotificationsByTypeIntent(Context context, int notificationTypeId, List<NotificationObject> notificationObjectList) {

        // Same copy into a Parcelable array as in getFlagReadArrayIntent.
        Parcelable[] parceledArray = new Parcelable[notificationObjectList.size()];
        for (int index=0; index<notificationObjectList.size();index++) {
            parceledArray[index] = notificationObjectList.get(index);
        }

        Intent intent = new Intent(context, NotificationActionBroadcastReceiver.class)
                .setAction("NotificationActionBroadcastReceiver.ACTION_DELETE_NOTIFICATIONS_BY_TYPE")
                .putExtra("NotificationActionBroadcastReceiver.EXTRA_NOTIFICATION_TYPE_ID", notificationTypeId)
                .putExtra("NotificationActionBroadcastReceiver.EXTRA_NOTIFICATION_OBJECT_ARRAY", parceledArray);

        // Keyed by the type id, so a later call for the same type updates the single PendingIntent
        // for that type and replaces its array extra with the newest list.
        return PendingIntent.getBroadcast(context, notificationTypeId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * "GENERIC" notifications open their link; other kinds need a non-empty
     * instrumentTypeProviderTypes and then open a limit, instrument, top-ranking or news screen.
     * Whatever stays unresolved falls back to the notification overview, so the method never
     * returns null.
     */
    public static Intent getNotificationIntent(Context context, NotificationObject notification, boolean startedFromActions, List<Integer> instrumentTypeProviderTypes, Limit limit) {
        Intent result = null;

        if (notification != null) {
            if ("GENERIC".equals(notification.kind())) {
                // An http or https externalNewsUrl takes priority and becomes a plain view intent;
                // the catch falls back to the app's overview screen from the intent provider.
                if (notification.externalNewsUrl() != null && notification.externalNewsUrl().startsWith("http")) {
                    try {
                        result = new Intent(Intent.ACTION_VIEW, Uri.parse(notification.externalNewsUrl()))
                                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    } catch (Throwable t) {
                        result = ApplicationBase.getInstance(context).getAnalyticsComponent().getIntentProvider().createOverviewIntent(context);
                    }
                } else {
                    // non-http links are resolved to an installed app first
                    String externalUrl = notification.link();
                    if (externalUrl != null && !externalUrl.startsWith("http")) {
                        result = resolveUrlIntent(context, externalUrl);
                    }
                    if (result == null) {
                        // A null link makes Uri.parse throw, and the catch turns that into the
                        // overview intent from the intent provider.
                        try {
                            result = new Intent(Intent.ACTION_VIEW, Uri.parse(externalUrl)).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        } catch (Throwable t) {
                            result = ApplicationBase.getInstance(context).getAnalyticsComponent().getIntentProvider().createOverviewIntent(context);
                        }
                    }
                }
            } else {
                // With no provider types nothing is chosen here, and the method ends on the
                // notification overview.
                if (instrumentTypeProviderTypes != null && instrumentTypeProviderTypes.size() > 0) {
                    // handle limit object
                    if (limit != null) {
                        // A limit argument overrides the notification's own link.
                        result = getDortaTixIntent(context, null, limit);
                    } else {
                        String uri = notification.link();
                        // The link is expected to hold an object id after its first dot, for
                        // example "news.12345" gives objectId 12345; text after the dot that is
                        // not a plain integer, such as "a.b.c", makes parseInt throw, the error is
                        // logged and the notification overview fallback applies.
                        if (uri != null && uri.contains(".")) {
                            try {
                                int objectId = Integer.parseInt(uri.substring(uri.indexOf('.') + 1));
                                // Type -3 opens an instrument built with instrumentType 2 and the
                                // parsed id; type -2 opens a top-ranking detail when topRankingId
                                // is set and news detail otherwise; any other type leaves result
                                // null.
                                if (notification.type() == -3) {
                                    result = InstrumentNavigator.createInstrumentIntent(context, Instrument.builder().baseData(BaseData.builder().instrumentType(2).id(objectId).build()).build(), instrumentTypeProviderTypes);
                                } else if (notification.type() == -2) {
                                    String topRankingId = notification.topRankingId();
                                    // topRankingId is a string that must parse as an int; a
                                    // non-numeric value throws into the catch below.
                                    if (!TextUtils.isEmpty(topRankingId))
                                        result = newTopRankingsDetailIntent(context, NewsInfo.builder().topRankingId(Integer.parseInt(topRankingId)).id(objectId).build());
                                    else
                                        result = getNewsDetailIntent(context, NewsInfo.builder().id(objectId).build());
                                }
                            } catch (Throwable t) {
                                Logger.log(t);
                            }
                        } else {
                            // Links without a dot, including a null link, go to the overview
                            // screen from the intent provider rather than the notification
                            // overview.
                            result = ApplicationBase.getInstance(context).getAnalyticsComponent().getIntentProvider().createOverviewIntent(context);
                        }
                    }
                }
            }
        }

        // Reached for a null notification, for non-generic notifications without provider types,
        // and for unmatched types or parse failures.
        if (result == null) {
            result = createNotificationOverviewIntent(context);
        }

        // The tracking extra is added only when there was a notification, so the null-notification
        // fallback carries no tracking request.
        if (notification != null) {
            result.putExtra("NOTIFICATION_TRACKING_REQUESTED", true);
        }
        // setFlags replaces every flag set above, so an intent started from notification actions
        // carries only CLEAR_TASK.
        if (startedFromActions) result.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return result;
    }

    public static Intent createNewsOverviewIntent(Context context) {
        return new Intent(context, NewsOverviewActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    public static void startRegister(Context context) {
        Intent intent = new Intent(context, RegisterActivity.class);
        // REORDER_TO_FRONT reuses an existing register screen, FORWARD_RESULT hands the caller's
        // result target on to it, and NEW_TASK allows starting from a non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startLoginTask(Context context) {
        // Same three flags as startRegister, here for the login screen.
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void launchActivity(Context context, Intent intent) {
        // The caller's intent object itself gains the flag; it is not copied first.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        context.startActivity(intent);
    }

    public static void startNotification(Context context, NotificationObject notification, boolean startedFromActions,
                                         List<Integer> instrumentTypeProviderTypes, Limit limit) {

        // getNotificationIntent never returns null, so the result is started without a check.
        context.startActivity(getNotificationIntent(context, notification, startedFromActions, instrumentTypeProviderTypes, limit));
    }

    public static Intent getVideoOverviewIntent(Context context) {
        // createVideoOverviewIntent already sets only CLEAR_TASK, so this setFlags leaves the
        // flags unchanged.
        return createVideoOverviewIntent(context).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    public static void startVideoDetail(Context context, String url) {
        context.startActivity(getVideoDetailIntent(context, url));
    }

    public static Intent getVideoDetailIntent(Context context, String url) {
        Intent intent = new Intent(context, VideoDetailActivity.class);
        intent.putExtra("VideoDetailActivity.VIDEO_URL_EXTRA", url);
        return intent;
    }

    public static Intent getIntegrationIntent(Context context, String clickMeterTracking,
                                              String integrationUrl) {
        return new Intent(context, IntegrationActivity.class)
                .putExtra("IntegrationActivity.CLICKMETER_TRACKING_URL_EXTRA_KEY", clickMeterTracking)
                .putExtra("IntegrationActivity.INTEGRATION_URL_INTENT_EXTRA_KEY", integrationUrl);
    }

    public static Intent getNewsDetailIntent(Context context, NewsInfo newsInfo) {
        Intent intent = new Intent(context, NewsDetailActivity.class);
        intent.putExtra("NewsDetailActivity.NEWS_EXTRA_KEY", newsInfo);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    public static Intent createVideoOverviewIntent(Context context) {
        return new Intent(context, VideoOverviewActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    public static void shareText(Context context, String title, String message) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, message);
        context.startActivity(Intent.createChooser(share, title));
    }

    public static void startAppRegister(Context context, int loginMode) {
        // The given login mode replaces the default 2 written by getAppRegisterIntent, because a
        // second putExtra with the same key overwrites the first.
        context.startActivity(getAppRegisterIntent(context).putExtra("AppRegisterPresenter.LOGIN_MODE_EXTRA_KEY", loginMode));
    }

    public static Intent getAppRegisterIntent(Context context) {
        // Defaults the login mode to 2; NO_HISTORY keeps the register screen out of the back stack
        // once it is left, and NEW_TASK lets non-activity contexts start it.
        return new Intent(context, AppRegisterActivity.class).putExtra("AppRegisterPresenter.LOGIN_MODE_EXTRA_KEY", 2)
                .setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
    }

    public static Intent getLastNotificationsIntent(Context context) {
        // createNotificationOverviewIntent already carries only CLEAR_TASK, so this setFlags
        // changes nothing.
        return createNotificationOverviewIntent(context).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    public static Intent createNotificationOverviewIntent(Context context) {
        return new Intent(context, NotificationOverviewActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    public static void startNotificationOverview(Context context) {
        context.startActivity(createNotificationSettingsIntent(context));
    }

    public static Intent createNotificationSettingsIntent(Context context) {
        return new Intent(context, NotificationSettingsHolderActivity.class);
    }

    public static void startDepotNotificationSettings(Context context, JsonDepotDetail jsonDepotDetail) {
        context.startActivity(getDepotNotificationSettingsIntent(context, jsonDepotDetail));
    }

    public static Intent getDepotNotificationSettingsIntent(Context context, JsonDepotDetail jsonDepotDetail) {
        // Same holder activity as createNotificationSettingsIntent, with the depot detail attached
        // as an extra.
        return new Intent(context, NotificationSettingsHolderActivity.class).putExtra("NotificationSettingsHolderActivity.DEPOT_DETAIL_EXTRA", jsonDepotDetail);
    }

    public static Intent getNewsOverviewIntent(Context context) {
        // Starts from the CLEAR_TASK intent and adds REORDER_TO_FRONT and NEW_TASK; addFlags keeps
        // all three.
        return createNewsOverviewIntent(context).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    public static void startNewsOverview(Context context) {
        // Unlike getNewsOverviewIntent, this starts the bare intent, which carries only
        // CLEAR_TASK.
        context.startActivity(createNewsOverviewIntent(context));
    }

    public static Intent getPushSettingsIntent(Context context) {
        // NO_HISTORY drops the settings screen from the back stack once it is left.
        return new Intent(context, NotificationSettingsHolderActivity.class).addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
    }

    public static void startAnalysisDetail(Context context, int analysisId) {
        context.startActivity(getAnalysisDetailIntent(context, analysisId));
    }

    public static Intent getAnalysisDetailIntent(Context context, int analysisId) {
        Intent intent = new Intent(context, AnalysisDetailActivity.class);
        intent.putExtra("AnalysisDetailActivity.ANALYSIS_ID_EXTRA", analysisId);
        return intent;
    }

    public static Intent getAnalysisOverviewIntent(Context context) {
        return newAnalysisOverviewIntent(context).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    public static Intent getLoginIntent(Context context) {
        return new Intent(context, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
    }

    /**
     * Returns an intent based on the url endpoint.
     *
     * @param url name of the target screen
     * @return intent, or null if none
     */
    public static Intent getNavigationIntent(Context context, String url) {
        // The checks run in order and don't exclude each other: a later matching name overwrites
        // navigationIntent, while the three early returns skip the flags added at the end. Unknown
        // names give null.
        Intent navigationIntent = null;
        if (context == null || TextUtils.isEmpty(url)) {
            return null;
        } else {
            // When InstrumentLabels maps the name to a nonzero instrument type, a provider
            // overview is chosen; 0 means no mapping.
            int instrumentType = InstrumentLabels.overviewToInstrumentType(url);
            if (instrumentType != 0) {
                navigationIntent = InstrumentNavigator.createProviderOverviewIntent(context, instrumentType);
            }
            if ("Home".equals(url)) {
                navigationIntent = ApplicationBase.getInstance(context).getAnalyticsComponent().getIntentProvider().createOverviewIntent(context);
            }
            // Both app-only overviews go to app registration with its default login mode 2,
            // returned as built.
            if ("AppDepotOverview".equals(url) || "AppWatchlistOverview".equals(url)) {
                return getAppRegisterIntent(context);
            }
            if ("DepotOverview".equals(url)) {
                // DepotOverview returns the login screen in mode 2 with NO_HISTORY, also without
                // the flags added at the end.
                return getLoginIntentWithMode(context, 2);
            }
            if ("LastNotifications".equals(url)) {
                navigationIntent = getLastNotificationsIntent(context);
            }
            if ("PushSettings".equals(url)) {
                return getPushSettingsIntent(context);
            }
            if ("NewsOverview".equals(url)) {
                navigationIntent = getNewsOverviewIntent(context);
            }
            if ("AnalysisOverview".equals(url)) {
                navigationIntent = getAnalysisOverviewIntent(context);
            }
            if ("VideoOverview".equals(url)) {
                navigationIntent = getVideoOverviewIntent(context);
            }
            if (navigationIntent != null) {
                // Each intent reaching here gets NEW_TASK alongside CLEAR_TASK; the platform
                // applies CLEAR_TASK only together with NEW_TASK, so the target task is cleared
                // and the screen becomes its root.
                navigationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            }
            return navigationIntent;
        }
    }

    public static Intent newAnalysisOverviewIntent(Context context) {
        return new Intent(context, AnalysisOverviewActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    public static void startIntegration(Context context, String integrationTitle, String integrationUrl) {
        context.startActivity(getIntegrationIntent(context, integrationTitle, integrationUrl));
    }

    public static void startPortfolioDortaTix(Context context, Instrument instrument, long portfolioId, long entryId) {
        context.startActivity(getPortfolioDortaTixIntent(context, instrument, portfolioId, entryId));
    }

    public static Intent getPortfolioDortaTixIntent(Context context, Instrument instrument, long portfolioId, long entryId) {
        // Carries the portfolio id, the entry id and the instrument as extras; unlike
        // getDortaTixIntent, no limit extra is written.
        return new Intent(context, DortaTixActivity.class).putExtra("DortaTixActivity.PORTFOLIO_ID_EXTRA_KEY", portfolioId).putExtra("DortaTixActivity.PORTFOLIO_ENTRY_ID_EXTRA_KEY", entryId).putExtra("DortaTixActivity.INSTRUMENT_EXTRA_KEY", instrument);
    }

    public static void startDortaTix(Context context, Instrument instrument) {
        // Passes a null limit, so the limit extra is present but null.
        context.startActivity(getDortaTixIntent(context, instrument, null));
    }

    public static void startLimitOverviewWithInstrument(Context context, Instrument instrument) {
        context.startActivity(getLimitOverviewIntent(context, instrument));
    }

    public static Intent getDortaTixIntent(Context context, Instrument instrument, Limit limit) {
        // Both extras are written even when null; startDortaTixForLimit passes a null instrument
        // and startDortaTix a null limit.
        return new Intent(context, DortaTixActivity.class).putExtra("DortaTixActivity.INSTRUMENT_EXTRA_KEY", instrument).putExtra("DortaTixActivity.LIMIT_EXTRA_KEY", limit);
    }

    public static void startDortaTixForLimit(Context context, Limit limit) {
        context.startActivity(getDortaTixIntent(context, null, limit));
    }

    public static void startLimitAuth(Context context, Instrument instrument) {
        context.startActivity(getLimitAuthIntent(context, instrument, null));
    }

    public static Intent getLimitAuthIntent(Context context, Instrument instrument, Limit limit) {
        // Same extras as getDortaTixIntent plus SHOW_AUTH_VIEW_KEY set to true; startLimitAuth
        // passes a null limit.
        return new Intent(context, DortaTixActivity.class).putExtra("DortaTixActivity.INSTRUMENT_EXTRA_KEY", instrument).putExtra("DortaTixActivity.LIMIT_EXTRA_KEY", limit).putExtra("DortaTixActivity.SHOW_AUTH_VIEW_KEY", true);
    }

    public static void startTopRankingsDetail(Context context, NewsInfo newsInfo) {
        context.startActivity(newTopRankingsDetailIntent(context, newsInfo));
    }

    public static Intent newTopRankingsDetailIntent(Context context, NewsInfo newsInfo) {
        Intent intent = new Intent(context, TopRankingDetailActivity.class);
        intent.putExtra("TopRankingsDetailActivity.NEWS_INFO_EXTRA_KEY", newsInfo);
        // NEW_TASK lets getNotificationIntent's result start without an activity, and CLEAR_TOP
        // finishes activities above an existing instance of the detail screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    public static Intent getLimitOverviewIntent(Context context, Instrument instrument) {
        // STARTED_FROM is 1 here and 2 in startLimitOverviewForDepot, so the limit overview
        // receives different values for the two entry points.
        return new Intent(context, LimitOverviewActivity.class).putExtra("LimitOverviewActivity.INSTRUMENT_EXTRA", instrument).putExtra("LimitOverviewActivity.STARTED_FROM_EXTRA", 1);

    }

    public static void startLimitOverviewForDepot(Context context, DepotInstrument depotInstrument) {
        // Also sets FILTER_EXTRA to 2 and passes a depot instrument instead of an instrument.
        context.startActivity(new Intent(context, LimitOverviewActivity.class).putExtra("LimitOverviewActivity.DEPOT_INSTRUMENT_EXTRA", depotInstrument).putExtra("LimitOverviewActivity.FILTER_EXTRA", 2).putExtra("LimitOverviewActivity.STARTED_FROM_EXTRA", 2));
    }

    public static void startLimitOverview(Context context) {
        context.startActivity(createLimitOverviewIntent(context));
    }

    public static void showDepotOverview(Context context) {
        showDepotOverviewWithOptions(context, false);
    }

    public static void showDepotOverviewWithOptions(Context context, boolean closeActivityOnDismiss) {
        // The overview is shown as a fragment on the activity's support fragment manager, so
        // contexts that aren't an AppCompatActivity show nothing.
        if (context instanceof AppCompatActivity) {
            DepotOverviewFragment overviewFragment = new DepotOverviewFragment();
            // Arguments are set only when closing is requested; otherwise the fragment has no
            // arguments bundle at all.
            if (closeActivityOnDismiss) {
                Bundle arguments = new Bundle();
                arguments.putBoolean("DepotOverviewFragment.CLOSE_ACTIVITY_ARG", true);
                overviewFragment.setArguments(arguments);
            }
            // "depotOverview" is the fragment manager tag under which the fragment is shown.
            overviewFragment.show(((AppCompatActivity) context).getSupportFragmentManager(), "depotOverview");
        }
    }

    public static void startInstrumentEntrySetup(Context context, Instrument instrument) {
        // A null instrument opens nothing.
        if (instrument != null) {
            Intent intent = new Intent(context, DepotEntrySetupActivity.class).putExtra("DepotEntrySetupActivity.INSTRUMENT_EXTRA_KEY", instrument)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            // Copied before starting, so the transitive bundle from the current activity's intent
            // travels on to the setup screen.
            copyTransitiveBundle(context, intent);
            context.startActivity(intent);
        }
    }

    public static void startInstrumentEntrySetupWithLogin(Context context, Instrument instrument) {
        if (instrument != null) {
            // Same as startInstrumentEntrySetup, plus SHOW_LOGIN_REGISTER_KEY set to true.
            Intent intent = new Intent(context, DepotEntrySetupActivity.class).putExtra("DepotEntrySetupActivity.INSTRUMENT_EXTRA_KEY", instrument)
                    .putExtra("DepotEntrySetupActivity.SHOW_LOGIN_REGISTER_KEY", true)
                    .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            copyTransitiveBundle(context, intent);
            context.startActivity(intent);
        }
    }

    public static void startDepotEntrySetup(Context context, DepotInstrument depotInstrument, Depot depot) {
        if (depotInstrument != null) {
            Intent intent = new Intent(context, DepotEntrySetupActivity.class).putExtra("DepotEntrySetupActivity.DEPOT_INSTRUMENT_EXTRA_KEY", depotInstrument)
                    .putExtra("DepotEntrySetupActivity.DEPOT_EXTRA_KEY", depot);
            copyTransitiveBundle(context, intent);
            // For an Activity the screen starts for a result with request code 0, so the caller's
            // onActivityResult receives it; other contexts start it without a result.
            if (Activity.class.isAssignableFrom(context.getClass()))
                ((Activity) context).startActivityForResult(intent, 0);
            else
                context.startActivity(intent);
        }
    }

    public static void startDepotEntrySell(Context context, DepotInstrument depotInstrument, Depot depot) {
        Intent intent = new Intent(context, DepotEntrySellActivity.class);
        intent.putExtra("DepotEntrySellActivity.DEPOT_INSTRUMENT_KEY", depotInstrument);
        intent.putExtra("DepotEntrySellActivity.DEPOT_KEY", depot);
        // Same result handling as startDepotEntrySetup with request code 0; no transitive bundle
        // is copied here.
        if (Activity.class.isAssignableFrom(context.getClass()))
            ((Activity) context).startActivityForResult(intent, 0);
        else
            context.startActivity(intent);
    }

    public static void startDepotDetailDefault(Context context, Depot depot) {
        startDepotDetail(context, depot, false);
    }

    public static void startDepotDetail(Context context, Depot depot, boolean depotStartedFromNotification) {
        // NEW_TASK allows non-activity contexts, and REORDER_TO_FRONT reuses an existing detail
        // screen in the task.
        Intent intent = new Intent(context, DepotDetailActivity.class).putExtra("DepotDetailActivity.DEPOT_KEY", depot)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // When opened from a notification, CLEAR_TASK together with NEW_TASK clears the task so
        // the detail screen becomes its root.
        if (depotStartedFromNotification) intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * Pass the bundle via the leading activity to the navigated activity
     * @param context leading activity to search for the {@link Activity#getIntent()}
     * @param intent the intent that performs the transition
     */
    private static void copyTransitiveBundle(Context context, Intent intent) {
        // ServiceLocator.findInstance supplies the Activity for the context; a null activity or a
        // missing intent, extras or bundle leaves the new intent untouched.
        final Activity activity = ServiceLocator.findInstance(Activity.class, context);
        final Bundle previousBundle = activity != null && activity.getIntent() != null && activity.getIntent().getExtras() != null
                ? activity.getIntent().getExtras().getBundle("TRANSITIVE_BUNDLE_ARGS_KEY") : null;
        // The bundle goes under the same key, so a chain of navigations passes it from screen to
        // screen as long as each step goes through this method.
        if (previousBundle != null)
            intent.putExtra("TRANSITIVE_BUNDLE_ARGS_KEY", previousBundle);
    }

    public static void startLoginWithMode(Context context, int loginMode) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Same flags as startLoginTask, plus the login mode.
        intent.putExtra("LoginPresenter.LOGIN_MODE_EXTRA_KEY", loginMode);
        context.startActivity(intent);
    }

    public static Intent getLoginIntentWithMode(Context context, int loginMode) {
        // NO_HISTORY keeps login out of the back stack; getNavigationIntent returns this intent as
        // built for DepotOverview.
        return new Intent(context, LoginActivity.class).putExtra("LoginPresenter.LOGIN_MODE_EXTRA_KEY", loginMode).addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
    }

    public static void startRegisterWithMode(Context context, int loginMode) {
        Intent intent = new Intent(context, RegisterActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The mode goes under the register presenter's key, not the login key used by
        // startLoginWithMode.
        intent.putExtra("RegisterPresenter.LOGIN_MODE_EXTRA_KEY", loginMode);
        context.startActivity(intent);
    }

    public static void startLoginForResult(Context context, int mode) {
        // Only an Activity can receive a result, so other contexts do nothing; request code 1
        // identifies the login result.
        if (context instanceof Activity) {
            Intent intent = new Intent(context, LoginActivity.class);
            intent.putExtra("LoginPresenter.LOGIN_MODE_EXTRA_KEY", mode);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            ((Activity) context).startActivityForResult(intent, 1);
        }
    }

    /**
     * The caller picks the request code here, and no mode extra is set on the register intent.
     */
    public static void startAppRegisterForResult(Context context, int requestCode) {
        if (context instanceof Activity) {
            Intent intent = new Intent(context, AppRegisterActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            ((Activity) context).startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Request code 2 tells the register result apart from login's 1.
     */
    public static void startRegisterForResult(Context context, int mode) {
        if (context instanceof Activity) {
            Intent intent = new Intent(context, RegisterActivity.class);
            intent.putExtra("RegisterPresenter.LOGIN_MODE_EXTRA_KEY", mode);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            ((Activity) context).startActivityForResult(intent, 2);
        }
    }

    public static void startChartOverview(Context context) {
        // Only an AppCompatActivity starts the chart overview; other contexts do nothing.
        if (context instanceof AppCompatActivity)
            context.startActivity(new Intent(context, ChartOverviewActivity.class).addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
    }
}
