// Stand-in for Realm's RealmConfiguration: a store is known by its name, kept in path.
package unnamed;

public class RealmConfig {
    public final String path;

    RealmConfig(String path) {
        this.path = path;
    }

    // an in-memory store is never migrated, so the schema version and the migration flag change nothing
    public static class Builder {
        private String name = "default.realm";

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder schemaVersion(long version) {
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public RealmConfig build() {
            return new RealmConfig(name);
        }
    }
}
