/*
 * Builds a fresh DatabaseStore from the helper its provider supplies on every get call; caching a
 * single instance is left to a wrapper such as DoubleCheck.provider.
 */
package app.elneto;

import dagger.internal.Factory;

public final class DatabaseStoreFactory implements Factory<DatabaseStore> {
  private final javax.inject.Provider<DatabaseHelper> providerOfContext;

  public DatabaseStoreFactory(javax.inject.Provider<DatabaseHelper> providerOfContext) {
    this.providerOfContext = providerOfContext;
  }

  @Override
  public DatabaseStore get() {
    return new DatabaseStore(providerOfContext.get());
  }
  
  public static DatabaseStoreFactory create(javax.inject.Provider<DatabaseHelper> providerOfContext) {
    return new DatabaseStoreFactory(providerOfContext);  
  }
}
