/*
 * Runnable that passes owner.sourceName and cacheDir to RealmCache.a when cacheDir is set, and,
 * when clearAll is true, calls RealmCache.a with cacheName after checking owner and
 * CacheResolver.get(false).
 */
package unnamed;

import io.realm.RealmCache;

import java.io.File;

public class CacheCleanupTask implements Runnable {
    public final File cacheDir; // might be null
    public final CacheEntry owner;
    public final boolean clearAll;
    public final String cacheName;

    public CacheCleanupTask(File cacheDir, CacheEntry owner, boolean clearAll, String cacheName) {
        this.cacheDir = cacheDir;
        this.owner = owner;
        this.clearAll = clearAll;
        this.cacheName = cacheName;
    }

    @Override
    public void run() {
        // cacheDir may be null, as its field notes; the first step is then skipped, but the
        // clearAll step still runs.
        if (cacheDir != null)
            RealmCache.a(owner.sourceName, cacheDir);

        if (clearAll) {
            if (owner == null)
                throw null;
            if (CacheResolver.get(false) == null)
                throw null;
            File file = new File((String) null);
            RealmCache.a(cacheName, file);
        }
    }
}
