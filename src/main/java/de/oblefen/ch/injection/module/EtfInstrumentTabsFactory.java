/*
 * Supplies EtfInstrumentTabs from AnalyticsModule, which constructs a new EtfInstrumentsFragment
 * per call, so each get() yields a distinct fragment.
 */
package de.oblefen.ch.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.notifications.EtfInstrumentTabs;

public final class EtfInstrumentTabsFactory implements Factory<EtfInstrumentTabs> {
  private final AnalyticsModule module;

  public EtfInstrumentTabsFactory(AnalyticsModule module) {
    this.module = module;
  }

  @Override
  public EtfInstrumentTabs get() {
    // If the module returns null, checkNotNull throws a NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(module.provideEtfInstrumentTabs(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static EtfInstrumentTabsFactory create(AnalyticsModule module) {
    return new EtfInstrumentTabsFactory(module);
  }
}
