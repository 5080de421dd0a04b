/*
 * Checks that the cache store factory builds a store from the Robolectric application context and
 * from the config object that was handed to the config module, and that each get call builds a new
 * store.
 */
package app.cache.di;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CacheStoreFactoryTest {

    @Test
    public void getBuildsANewStoreWithTheAppsContextAndTheModulesConfig() {
        CacheConfig config = new CacheConfig();
        CacheStoreFactory factory = new CacheStoreFactory(new ContextFactory(),
                new CacheConfigFactory(new CacheConfigFactory.Module(config)), new TimeSourceFactory(), new CacheStorageFactory());
        CacheStore store = (CacheStore) factory.get();
        assertSame(RuntimeEnvironment.getApplication(), store.context);
        assertSame(config, store.config);
        // A second get returning a different object shows that the factory makes a new store on
        // every call and does not keep one.
        assertNotSame(store, factory.get());
    }
}
