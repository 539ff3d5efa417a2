/*
 * Searches the disk cache for each pair of source key and registered resource class, then asks the
 * model loaders registered for the found file to build a fetcher whose data source the helper
 * accepts, and starts it. startNext keeps its position in sourceIndex, cacheKeyIndex and
 * loaderIndex, so a repeat call resumes the search rather than restarting it. It returns true once
 * a fetch has started asynchronously. Results reach callback through onDataReady or onLoadFailed,
 * tagged as RESOURCE_DISK_CACHE, with the load request of the current cache file.
 */
package app.engine;

import app.fetch.DataFetcher;
import app.key.DataSource;
import app.key.Key;
import app.key.Transformation;
import app.model.ModelLoader;

import java.io.File;
import java.util.List;

/**
 * Generates {@link DataFetcher DataFetchers} from cache files found on disk
 * for each source key and resource class.
 */
class DataCacheGenerator implements DataFetcherGenerator, DataFetcher.DataCallback<Object> {

    private final DataProvider<?> helper;
    private final FetcherCallback callback;
    private int sourceIndex;
    private Key sourceKey;
    /**
     * Starts at -1 so the first increment in startNext selects resource class 0.
     */
    private int cacheKeyIndex = -1;
    private List<ModelLoader<File, ?>> loaders;
    private int loaderIndex;
    private volatile ModelLoader.LoadData<?> loadData;
    private File cacheFile;

    private LoadRequest loadRequest;

    DataCacheGenerator(DataProvider<?> helper, FetcherCallback callback) {
        this.helper = helper;
        this.callback = callback;
    }

    @Override
    public boolean startNext() {
        List<Key> sourceKeys = helper.getCacheKeys();
        boolean started = false;
        if (sourceKeys.isEmpty()) {
            return false;
        }
        List<Class<?>> resourceClasses = helper.getRegisteredResourceClasses();
        if (resourceClasses.isEmpty() && File.class.equals(helper.getTranscodeClass())) {
            return false;
        }
        // 依次查找缓存文件，如果获取不到对应的缓存文件，
        // 那么就会进行 sourceKey & ResourceClass 的切换
        while (loaders == null || !hasNextModelLoader()) {
            // The resource class index advances fastest: with 2 keys and 3 classes the order is
            // (k0,c0), (k0,c1), (k0,c2), (k1,c0) and so on, and the method gives up after the last
            // key.
            if (++cacheKeyIndex >= resourceClasses.size()) {
                if (++sourceIndex >= sourceKeys.size()) {
                    return false;
                }
                cacheKeyIndex = 0;
            }
            Key currentKey = sourceKeys.get(sourceIndex);
            Class<?> resourceClass = resourceClasses.get(cacheKeyIndex);
            Transformation<?> transformation = helper.getTransformation(resourceClass);
            loadRequest = new LoadRequest(helper.getArrayPool(), currentKey, helper.getSignature(),
                    helper.getWidth(), helper.getHeight(), transformation, resourceClass, helper.getOptions());
            File file = helper.getDiskCache().get(loadRequest);
            cacheFile = file;
            // A missing file keeps the loop on the next key and class pair.
            if (file != null) {
                sourceKey = currentKey;
                loaders = helper.getModelLoaders(file);
                loaderIndex = 0;
            }
        }
        // Cleared so that cancel cannot reach a fetcher from an earlier call.
        loadData = null;
        // 依次获取缓存文件对应的 LoadData()，然后进行加载的工作。异步的，方法就返回了
        while (!started && hasNextModelLoader()) {
            // The index moves past every loader tried, so a later call continues with the next
            // loader for the same file.
            ModelLoader<File, ?> modelLoader = loaders.get(loaderIndex++);
            loadData = modelLoader.buildLoadData(cacheFile,
                    helper.getWidth(), helper.getHeight(), helper.getOptions());
            // Loaders that build no LoadData, or whose fetcher source the helper rejects, are
            // skipped.
            if (loadData != null
                    && helper.isSource(loadData.fetcher.getDataSource())) {
                loadData.fetcher.loadData(helper.getPriority(), this);
                started = true;
            }
        }
        return started;
    }

    @Override
    public void cancel() {
        ModelLoader.LoadData<?> local = loadData;
        if (local != null) {
            local.fetcher.cancel();
        }
    }

    private boolean hasNextModelLoader() {
        // Assumes loaders is non-null; startNext checks that first.
        return loaderIndex < loaders.size();
    }

    @Override
    public void onDataReady(Object data) {
        callback.onDataFetcherReady(sourceKey, data, loadData.fetcher, DataSource.RESOURCE_DISK_CACHE, loadRequest);
    }

    @Override
    public void onLoadFailed(Exception e) {
        callback.onDataFetcherFailed(loadRequest, e, loadData.fetcher, DataSource.RESOURCE_DISK_CACHE);
    }
}
