package app.cache.di;

/**
 * Where a CacheStore keeps its entries.
 */
public final class CacheStorage {
}
