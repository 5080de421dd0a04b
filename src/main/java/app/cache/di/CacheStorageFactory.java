package app.cache.di;

/**
 * Provides a new CacheStorage.
 */
public final class CacheStorageFactory implements Provider<CacheStorage> {

    public CacheStorage provide() {
        return new CacheStorage();
    }
}
