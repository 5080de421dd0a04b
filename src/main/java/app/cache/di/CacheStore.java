package app.cache.di;

import android.content.Context;

/**
 * A cache built from the app's context, its configuration, a clock and a storage.
 */
public final class CacheStore {
    public final Context context;
    public final CacheConfig config;
    public final TimeSource timeSource;
    public final CacheStorage storage;

    public CacheStore(Context context, CacheConfig config, TimeSource timeSource, CacheStorage storage) {
        this.context = context;
        this.config = config;
        this.timeSource = timeSource;
        this.storage = storage;
    }
}
