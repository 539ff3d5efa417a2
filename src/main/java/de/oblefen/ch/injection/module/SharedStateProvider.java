/*
 * Factory returning the NewsService from AppModule.provideRecorder, a new NewsListProvider on each
 * get(); this one passes the result on without a null check.
 */
package de.oblefen.ch.injection.module;

import dagger.internal.Factory;
import instrument.api.NewsService;

public final class SharedStateProvider implements Factory<NewsService> {
  private final AppModule module;
  public SharedStateProvider(AppModule module) {
    this.module = module;
  }

  @Override public NewsService get() {
    return module.provideRecorder();
  }

  public static SharedStateProvider create(AppModule module) {
    return new SharedStateProvider(module);
  }
}
