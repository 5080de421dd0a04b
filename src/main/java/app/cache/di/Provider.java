package app.cache.di;

/**
 * Marks a factory that provides a T; CacheStoreFactory takes one for each part of a CacheStore.
 */
public interface Provider<T> {
}
