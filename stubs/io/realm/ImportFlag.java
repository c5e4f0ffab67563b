// Stand-in for Realm's import flags: plain, only the type the proxy's copy methods take.
package io.realm;

public enum ImportFlag {
    CHECK_SAME_VALUES_BEFORE_SET
}
