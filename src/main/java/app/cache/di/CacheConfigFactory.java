package app.cache.di;

/**
 * Provides the CacheConfig that its module holds.
 */
public final class CacheConfigFactory implements Provider<CacheConfig> {

    public final Module module;

    public CacheConfigFactory(Module module) {
        this.module = module;
    }

    /**
     * Holds the configuration that the cache is built with.
     */
    public static final class Module {
        public final CacheConfig cacheConfig;

        public Module(CacheConfig cacheConfig) {
            this.cacheConfig = cacheConfig;
        }
    }
}
