package app.cache.di;

/**
 * Provides a new TimeSource.
 */
public final class TimeSourceFactory implements Provider<TimeSource> {

    public TimeSource provide() {
        return new TimeSource();
    }
}
