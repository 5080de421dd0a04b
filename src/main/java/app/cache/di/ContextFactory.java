/*
 * Supplies the Context a CacheStore needs by returning the static App.instance field.
 */
package app.cache.di;

import android.content.Context;

import com.branoro.indian.army.uniform_changer.App;

/**
 * Provides the application context.
 */
public final class ContextFactory implements Provider<Context> {

    public Context provide() {
        return App.instance;
    }
}
