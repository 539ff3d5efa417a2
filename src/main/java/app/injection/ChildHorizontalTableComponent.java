/*
 * Injects two facts-table fragments using two parents: an AppComponent for app-wide objects and a
 * UiInjector for the current instrument screen. A caller supplies both through the Builder, and
 * every later inject call reads from them on demand. Each inject path first hands the RxBus from
 * getImageLoader to FragmentInjector.inject. It then gives the fragment a new presenter built from
 * the MarketRepository, the UiInjector's InstrumentSource and its instrument BehaviorSubject.
 */
package app.injection;

import app.base.FragmentInjector;
import dagger.internal.Preconditions;
import de.oblefen.net.common.ui.factstable.ChildHorizontalTableFragment;
import de.oblefen.net.common.ui.factstable.ChildHorizontalTableFragmentMembersInjector;
import de.oblefen.net.share.ui.detail.facts.ChildShareVerticalTableFragment;
import de.oblefen.net.share.ui.detail.facts.ChildShareVerticalTableFragmentInjector;
import facts.view.InstrumentFactsPresenter;
import app.sharedetail.ShareInstrumentPresenter;

public final class ChildHorizontalTableComponent implements ChildHorizontalTableInjector {
    private AppComponent appComponent;

    private UiInjector uiInjector;

    /**
     * A new presenter is built on each call, so each injected fragment gets its own.
     * Preconditions.checkNotNull throws a NullPointerException with the given message when a
     * parent returns null.
     */
    private InstrumentFactsPresenter newTableModel() {
        return new InstrumentFactsPresenter(Preconditions.checkNotNull(appComponent.getAccountService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(uiInjector.getPortfolioComponent(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(uiInjector.instrumentSubject(), "Cannot return null from a non-@Nullable component method"));
    }

    private void initialize(final Builder builder) {
        this.appComponent = builder.appComponent;
        this.uiInjector = builder.uiInjector;
    }

    private ChildHorizontalTableFragment injectFragment(ChildHorizontalTableFragment instance) {
        // The RxBus goes in before the presenter on both inject paths.
        FragmentInjector.inject(instance, Preconditions.checkNotNull(appComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
        ChildHorizontalTableFragmentMembersInjector.injectPresenter(instance, newTableModel());
        return instance;
    }

    /**
     * Private: only Builder.build creates instances, and only after checking both parents.
     */
    private ChildHorizontalTableComponent(final Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(ChildHorizontalTableFragment child) {
        injectFragment(child);
    }

    @Override
    public void inject(ChildShareVerticalTableFragment child) {
        injectVerticalTableFragment(child);
    }

    /**
     * Same inputs as the facts table presenter: repository, the parent's instrument source and
     * its instrument subject.
     */
    private ChildShareVerticalTableFragment injectVerticalTableFragment(ChildShareVerticalTableFragment instance) {
        FragmentInjector.inject(instance, Preconditions.checkNotNull(appComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method"));
        // The presenter is built inline here and handed over through injectService, not through a
        // presenter setter.
        ChildShareVerticalTableFragmentInjector.injectService(instance, new ShareInstrumentPresenter(Preconditions.checkNotNull(appComponent.getAccountService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(uiInjector.getPortfolioComponent(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(uiInjector.instrumentSubject(), "Cannot return null from a non-@Nullable component method")));
        return instance;
    }

    public static final class Builder {
        private AppComponent appComponent;

        private UiInjector uiInjector;

        private Builder() {
        }

        public Builder setUiInjector(UiInjector parent) {
            // Null is rejected at set time, so build only needs to catch a setter that was never
            // called.
            this.uiInjector = Preconditions.checkNotNull(parent);
            return this;
        }

        public Builder setAppComponent(AppComponent parent) {
            this.appComponent = Preconditions.checkNotNull(parent);
            return this;
        }

        /**
         * Throws IllegalStateException naming the first parent not set; AppComponent is checked
         * before UiInjector.
         */
        public ChildHorizontalTableInjector build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (uiInjector == null) {
                throw new IllegalStateException(UiInjector.class.getCanonicalName() + " must be set");
            }
            return new ChildHorizontalTableComponent(this);
        }
    }
}
