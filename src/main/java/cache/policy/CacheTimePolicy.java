package cache.policy;

/**
 * This interface provides a way to express a policy for
 * a given URL string and return the expected cache time.
 * This behaves like a filter that assigns a time value
 * to a given URL string.
 */

public interface CacheTimePolicy {

    /**
     * Returns the cache time of the given URL.
     * @param url URL as String
     * @return Desired cache time
     */
    int getCacheTimeForUrl(String url);

}
