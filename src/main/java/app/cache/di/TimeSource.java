package app.cache.di;

/**
 * The clock a CacheStore reads.
 */
public final class TimeSource {
}
