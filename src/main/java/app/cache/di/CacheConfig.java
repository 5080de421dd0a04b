package app.cache.di;

/**
 * The configuration a CacheStore is built with.
 */
public final class CacheConfig {
}
