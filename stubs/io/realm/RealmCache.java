// Stand-in for Realm's file cache: plain, only the call CacheCleanupTask makes.
package io.realm;

import java.io.File;

public class RealmCache {
    // removes the cached file of that name from the directory
    public static void a(String name, File dir) {
        new File(dir, name).delete();
    }
}
