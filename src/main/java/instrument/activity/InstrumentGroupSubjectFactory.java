/*
 * Exposes InstrumentModule.instrumentGroupSubject as a Factory, with create() as a static shortcut
 * for the constructor.
 */
package instrument.activity;

import de.oblefen.net.common.data.model.JsonInstrumentGroup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.subjects.BehaviorSubject;

public final class InstrumentGroupSubjectFactory
    implements Factory<BehaviorSubject<JsonInstrumentGroup>> {
  private final InstrumentModule module;

  public InstrumentGroupSubjectFactory(InstrumentModule module) {
    this.module = module;
  }

  @Override
  public BehaviorSubject<JsonInstrumentGroup> get() {
    // Nothing is cached here: each get() re-reads the module, which returns its one
    // JsonInstrumentGroup subject, and checkNotNull throws NullPointerException with this message
    // if that subject is null.
    return Preconditions.checkNotNull(
        module.instrumentGroupSubject(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static InstrumentGroupSubjectFactory create(InstrumentModule module) {
    return new InstrumentGroupSubjectFactory(module);
  }
}
