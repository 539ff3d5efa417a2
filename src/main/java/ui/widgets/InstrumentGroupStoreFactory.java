/*
 * Stateless Dagger factory, shared as one static instance. Each get() builds a new
 * InstrumentGroupStore and the factory caches nothing itself.
 */
package ui.widgets;

import dagger.internal.Factory;

public final class InstrumentGroupStoreFactory implements Factory<InstrumentGroupStore> {

  private static final InstrumentGroupStoreFactory INSTANCE = new InstrumentGroupStoreFactory();

  public static InstrumentGroupStoreFactory getInstance() {
    return INSTANCE;
  }

  @Override
  public InstrumentGroupStore get() {
    return new InstrumentGroupStore();
  }
}
