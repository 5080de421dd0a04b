package app.cache.di;

/**
 * Makes an object on each get().
 */
public interface Factory {
    Object get();
}
