/*
 * Provides FragmentFactory instances through one shared stateless provider, whose get call
 * constructs a new FragmentFactory each time it is called.
 */
package app.fragment.factory;

import dagger.internal.Factory;

public final class FragmentFactory_Factory implements Factory<FragmentFactory> {
  private static final FragmentFactory_Factory INSTANCE = new FragmentFactory_Factory();

  public static FragmentFactory_Factory create() {
    return INSTANCE;
  }

  @Override
  public FragmentFactory get() {
    return new FragmentFactory();
  }
}
