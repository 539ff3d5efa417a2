/*
 * Adapts InstrumentModule.beforeRequestInstrumentSubject to the Factory interface and checks the
 * result for null on every get().
 */
package instrument.activity;

import de.oblefen.net.common.data.model.Instrument;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.subjects.BehaviorSubject;

public final class BeforeRequestSubjectFactory
    implements Factory<BehaviorSubject<Instrument>> {
  private final InstrumentModule module;

  public BeforeRequestSubjectFactory(InstrumentModule module) {
    this.module = module;
  }

  @Override
  public BehaviorSubject<Instrument> get() {
    // Asks the module on each call. Because InstrumentModule creates its subjects once, repeated
    // calls return the same subject, and a null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.beforeRequestInstrumentSubject(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BeforeRequestSubjectFactory create(InstrumentModule module) {
    return new BeforeRequestSubjectFactory(module);
  }
}
