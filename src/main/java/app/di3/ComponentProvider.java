package app.di3;

import app.ads.AdKeywordProvider;

/**
 * Ad accessors of the application component; ad code reaches them by casting
 * ApplicationBase.getAppComponent().
 */
public interface ComponentProvider {

    AdKeywordProvider getAdKeywordProvider();
}
