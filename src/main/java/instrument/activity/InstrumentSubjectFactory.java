/*
 * Wraps InstrumentModule.instrumentSubject in the Factory interface for injection.
 */
package instrument.activity;

import de.oblefen.net.common.data.model.Instrument;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.subjects.BehaviorSubject;

public final class InstrumentSubjectFactory
    implements Factory<BehaviorSubject<Instrument>> {
  private final InstrumentModule module;

  public InstrumentSubjectFactory(InstrumentModule module) {
    this.module = module;
  }

  @Override
  public BehaviorSubject<Instrument> get() {
    // Every call re-reads the module and gets the same subject object each time. That object is
    // separate from the one BeforeRequestSubjectFactory returns, and a null result throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.instrumentSubject(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static InstrumentSubjectFactory create(InstrumentModule module) {
    return new InstrumentSubjectFactory(module);
  }
}
