/*
 * Supplies detail tabs, market tabs, an intent provider and a main fragment factory. The builder
 * creates a PreferencesModule for the tabs and a CoreModule for navigation. initialize keeps the
 * CoreModule and wraps ShareDetailTabsFactory and MarketTabsFactory over the PreferencesModule in
 * DoubleCheck providers. The tab getters read those providers, and the other two getters pass the
 * kept CoreModule to static factory methods each time.
 */
package de.oblefen.ch.injection.component;

import app.di2.DoubleCheck;
import app.fragment.factory.MainFragmentFactory;
import app.injection.NotificationProvider;
import app.navigation.InstrumentIntentProvider;
import app.notifications.ShareTabs;
import app.notifications.MarketTabs;
import de.oblefen.ch.injection.module.ShareDetailTabsFactory;
import de.oblefen.ch.injection.module.MarketTabsFactory;
import de.oblefen.ch.injection.module.PreferencesModule;
import di.providers.CoreModuleProvideRepositoryFactory;
import di.providers.CoreModuleProvideStoreFactory;
import di.providers.CoreModule;

import javax.inject.Provider;

/**
 * Share screens. The tabs are built once per component; the intent provider and the fragment
 * factory are asked from the navigation module on each call.
 */
public final class NotificationComponent implements NotificationProvider {
    /**
     * The only module kept after construction; both navigation getters depend on it.
     */
    private CoreModule navigationModule;

    private Provider<ShareTabs> notificationDetailTabsProvider;

    private Provider<MarketTabs> notificationTabsProvider;

    private void initialize(final Builder builder) {
        this.navigationModule = builder.navigationModule;
        // The detail-tab and market-tab providers share the one PreferencesModule from the
        // builder.
        this.notificationDetailTabsProvider = DoubleCheck.provider(ShareDetailTabsFactory.create(builder.tabsModule));
        this.notificationTabsProvider = DoubleCheck.provider(MarketTabsFactory.create(builder.tabsModule));
    }

    private NotificationComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public InstrumentIntentProvider getIntentProvider() {
        // Asked for afresh on each call; nothing is cached in this class.
        return CoreModuleProvideStoreFactory.provide(navigationModule);
    }

    @Override
    public MainFragmentFactory getFragmentFactory() {
        return CoreModuleProvideRepositoryFactory.provide(navigationModule);
    }

    @Override
    public ShareTabs getNotificationDetailTabs() {
        return notificationDetailTabsProvider.get();
    }

    @Override
    public MarketTabs getNotificationTabs() {
        return notificationTabsProvider.get();
    }

    public static final class Builder {
        private PreferencesModule tabsModule;

        private CoreModule navigationModule;

        private Builder() {}

        /**
         * Without setters, the first build() creates both modules, and later builds on the same
         * builder reuse them.
         */
        public NotificationProvider build() {
            if (tabsModule == null) {
                this.tabsModule = new PreferencesModule();
            }
            if (navigationModule == null) {
                this.navigationModule = new CoreModule();
            }
            return new NotificationComponent(this);
        }
    }
}
