// Stand-in for Realm's schema: plain, the object schemas by class name.
package io.realm.internal;

import java.util.HashMap;
import java.util.Map;

public class OsSchemaInfo {
    private final Map<String, OsObjectSchemaInfo> schemas = new HashMap<>();

    public OsSchemaInfo(OsObjectSchemaInfo... infos) {
        for (OsObjectSchemaInfo info : infos) {
            schemas.put(info.name, info);
        }
    }

    public OsObjectSchemaInfo getObjectSchemaInfo(String className) {
        return schemas.get(className);
    }
}
