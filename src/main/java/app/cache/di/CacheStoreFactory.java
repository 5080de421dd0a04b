/*
 * Builds a CacheStore from a context, a config, a time source and a storage, each taken from one
 * of four providers set in the constructor. Each provider is cast to a specific factory class
 * before use.
 */
package app.cache.di;

import android.content.Context;

public final class CacheStoreFactory implements Factory {

    public final Provider<Context> contextProvider;
    public final Provider<CacheConfig> configProvider;
    public final Provider<TimeSource> timeSourceProvider;
    public final Provider<CacheStorage> storageProvider;

    @Override
    public final Object get() {
        // Each cast throws ClassCastException if the constructor received a Provider of another
        // class.
        Context context = ((ContextFactory) this.contextProvider).provide();
        // The config is read straight from the module held by its factory.
        CacheConfig config = ((CacheConfigFactory) this.configProvider).module.cacheConfig;
        TimeSource timeSource = ((TimeSourceFactory) this.timeSourceProvider).provide();
        CacheStorage storage = ((CacheStorageFactory) this.storageProvider).provide();
        // Every call to get() builds a new CacheStore instance.
        return new CacheStore(context, config, timeSource, storage);
    }

    public CacheStoreFactory(Provider<Context> contextProvider, Provider<CacheConfig> configProvider, Provider<TimeSource> timeSourceProvider, Provider<CacheStorage> storageProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.timeSourceProvider = timeSourceProvider;
        this.storageProvider = storageProvider;
    }
}
