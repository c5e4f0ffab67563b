// Stand-in for Realm's column types: plain, the types the proxy's schema declares.
package io.realm;

public enum RealmFieldType {
    INTEGER, BOOLEAN, STRING
}
