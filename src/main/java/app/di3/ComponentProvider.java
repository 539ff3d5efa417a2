package app.di3;

import app.ads.AdKeywordProvider;
import bannerstore.BannerRepository;

/**
 * Ad accessors of the application component; ad code reaches them by casting
 * ApplicationBase.getAppComponent().
 */
public interface ComponentProvider {

    AdKeywordProvider getAdKeywordProvider();

    BannerRepository bannerRepository();
}
