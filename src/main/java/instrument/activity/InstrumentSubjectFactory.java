package instrument.activity;

import de.oblefen.net.common.data.model.Instrument;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InstrumentSubjectFactory
    implements Factory<io.reactivex.subjects.a_2<Instrument>> {
  private final InstrumentModule module;

  public InstrumentSubjectFactory(InstrumentModule module) {
    this.module = module;
  }

  @Override
  public io.reactivex.subjects.a_2<Instrument> get() {
    // This reads beforeRequestInstrumentSubject(), whose field is assigned once at construction,
    // so the value checked here is never null.
    return Preconditions.checkNotNull(
        module.beforeRequestInstrumentSubject(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static InstrumentSubjectFactory create(InstrumentModule module) {
    return new InstrumentSubjectFactory(module);
  }
}
