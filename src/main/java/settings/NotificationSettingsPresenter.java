/*
 * On attach it reads the cached definitions once off the main thread, splits their push channels
 * into general and share lists, appends one channel per share held in the depot, seeds each
 * switch's preference from the stored subscription, and hands the channels to the view.
 * setDepotDetail has to come before attach for depot shares to appear. Later preference changes
 * reach onPreferenceChanged, which acts only on keys seeded here.
 */
package settings;

import android.text.TextUtils;

import app.core.Disposables;
import app.elneto.Preferences;
import app.market2.MarketRepository;

import config.remote.RemoteConfigManager;

import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.R;
import de.oblefen.net.common.data.model.DepotInstrument;
import de.oblefen.net.common.data.model.DepotInstrumentGroup;
import de.oblefen.net.common.data.model.JsonDefinition;
import de.oblefen.net.common.data.model.JsonDepotDetail;
import de.oblefen.net.common.data.model.PushChannel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import push.PushTopics;
import timber.log.Timber;

/**
 * Fills the push settings screen with one switch per channel of the definitions (and, when opened
 * for a depot, one per share of that depot) and subscribes or unsubscribes the channel's topic
 * when its switch changes. The switch's preference key is the channel.
 */
public class NotificationSettingsPresenter {

    private final MarketRepository marketRepository;
    private final Preferences preferences;
    /**
     * Every channel key seeded so far; onPreferenceChanged acts only on keys in this set, and a
     * key added twice keeps one entry.
     */
    private final Set<String> channels = new HashSet<>();
    private JsonDepotDetail depotDetail;
    private NotificationSettingsView view;
    private Disposable definitionsDisposable;

    @Inject
    public NotificationSettingsPresenter(MarketRepository marketRepository, RemoteConfigManager remoteConfigManager) {
        this.marketRepository = marketRepository;
        // Channel switches and subscription records are read from and written to these settings
        // preferences.
        this.preferences = marketRepository.getSettings();
    }

    public void setDepotDetail(JsonDepotDetail depotDetail) {
        this.depotDetail = depotDetail;
    }

    public void attach(NotificationSettingsView view) {
        this.view = view;
        // Disposing first leaves only one definitions request live when attach runs again.
        Disposables.dispose(definitionsDisposable);
        // take(1) ends after the first cached definitions, so later emissions do not add channels
        // to the view a second time.
        definitionsDisposable = marketRepository.getCachedDefinitions()
                .take(1L)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showChannels, Timber::e);
    }

    public void detach() {
        Disposables.dispose(definitionsDisposable);
        view = null;
    }

    private void showChannels(JsonDefinition definition) {
        // The result can arrive after detach; without this check the view calls would hit null.
        if (view == null) return;
        List<PushChannel> general = new ArrayList<>();
        List<PushChannel> share = new ArrayList<>();
        // Definitions without push channels still go on, so depot share channels can show on their
        // own.
        if (definition.pushChannels() != null) {
            for (PushChannel channel : definition.pushChannels()) {
                (channel.isShareChannel() ? share : general).add(channel);
            }
        }
        // Depot share channels follow the definitions' share channels in the share section.
        share.addAll(getDepotShareChannels());

        for (PushChannel channel : general) {
            showSubscriptionState(channel);
            view.addGeneralChannel(channel);
        }
        for (PushChannel channel : share) {
            showSubscriptionState(channel);
            view.addShareChannel(channel);
        }
        view.setGeneralSectionVisible(!general.isEmpty());
        view.setShareSectionVisible(!share.isEmpty());
        // onNoChannels fires only when both lists are empty, for example no channels in the
        // definitions and no depot set.
        if (general.isEmpty() && share.isEmpty()) {
            view.onNoChannels();
        }
    }

    // The share-news channel of every share in the depot, named after the share.
    private List<PushChannel> getDepotShareChannels() {
        List<PushChannel> result = new ArrayList<>();
        if (depotDetail != null && depotDetail.instrumentGroups() != null) {
            // The channel prefix is read once per call, not once per instrument.
            String shareNewsPart = ApplicationBase.getAppContext().getString(R.string.push_channels_share_news_part);
            for (DepotInstrumentGroup group : depotDetail.instrumentGroups()) {
                for (DepotInstrument instrument : group.instruments()) {
                    // Only instruments of type 1 with a non-empty ISIN count; each becomes channel
                    // prefix plus ISIN, with its name as description and its ISIN as teaser.
                    if (instrument.type() == 1 && !TextUtils.isEmpty(instrument.isin())) {
                        PushTopics.saveShareName(instrument.isin(), instrument.name(), preferences);
                        result.add(PushChannel.builder()
                                .channel(shareNewsPart + instrument.isin())
                                .description(instrument.name())
                                .teaser(instrument.isin())
                                .isShareChannel(true)
                                .build());
                    }
                }
            }
        }
        return result;
    }

    // The switch reads its state from the channel key, so that key mirrors the stored subscription.
    private void showSubscriptionState(PushChannel channel) {
        // Recorded before the preference write, so from here on a change to this key counts as a
        // channel change.
        channels.add(channel.channel());
        // The subscription record is keyed by the prefix followed by PushTopics.buildChannelTopic
        // of the channel; its boolean is copied to the bare channel key.
        preferences.putBoolean2(channel.channel(), preferences.getBoolean(
                "de.oblefen.PUSH_SUBSCRIPTION_PREFIX_" + PushTopics.buildChannelTopic(channel.channel())));
    }

    /**
     * Other keys of the preference file (the subscription records among them) are ignored.
     */
    public void onPreferenceChanged(String key) {
        // A null key is dropped as well.
        if (key == null || !channels.contains(key)) return;
        // The switch's new value is read back by key: true subscribes and false unsubscribes the
        // channel's topic.
        if (preferences.getBoolean(key)) {
            PushTopics.subscribeChannel(key, preferences);
        } else {
            PushTopics.unsubscribeChannel(key, preferences);
        }
    }
}
