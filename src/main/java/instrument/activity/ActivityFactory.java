package instrument.activity;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityFactory implements Factory<Activity> {
  /**
   * This needs the package-private activity(), so it stays in InstrumentModule's package; a null
   * Activity passed to the constructor reaches this check.
   */
  public static Activity provideActivity(InstrumentModule instance) {
    return Preconditions.checkNotNull(
        instance.activity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  // This factory holds no module; the activity is only handed out through provideActivity.
  @Override
  public Activity get() {
    throw new UnsupportedOperationException();
  }
}
