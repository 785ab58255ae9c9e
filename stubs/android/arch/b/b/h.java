// Room replacement: stands in for the obfuscated android.arch.persistence.room.RoomOpenHelper.
package android.arch.b.b;

import android.database.Cursor;

/**
 * The open helper's callback for a generated database: creates the schema, drops and recreates it
 * on a version change when allowed and validates it, and on each open checks that the schema
 * identity stored in room_master_table is the code's.
 */
public class h extends android.arch.b.a.c_2.Callback {
    private final android.arch.b.b.a_2 configuration;
    private final a_2 delegate;
    private final String identityHash;
    private final String legacyHash;

    public h(android.arch.b.b.a_2 configuration, a_2 delegate, String identityHash, String legacyHash) {
        super(delegate.version);
        this.configuration = configuration;
        this.delegate = delegate;
        this.identityHash = identityHash;
        this.legacyHash = legacyHash;
    }

    @Override
    public void onCreate(android.arch.b.a.b_2 db) {
        delegate.b(db);
        delegate.d(db);
    }

    @Override
    public void onChange(android.arch.b.a.b_2 db, int oldVersion, int newVersion) {
        if (configuration.requireMigration) {
            throw new IllegalStateException("The database is at version " + oldVersion + ", the code at "
                    + newVersion + ", and no migration is given.");
        }
        delegate.a(db);
        delegate.b(db);
        delegate.e(db);
    }

    @Override
    public void onOpen(android.arch.b.a.b_2 db) {
        String stored = storedIdentity(db);
        if (!identityHash.equals(stored) && !legacyHash.equals(stored)) {
            throw new IllegalStateException("The schema of the database (identity " + stored
                    + ") is not the code's (" + identityHash + "): a schema change needs a new version.");
        }
        delegate.c(db);
    }

    private static String storedIdentity(android.arch.b.a.b_2 db) {
        try (Cursor tables = db.sqlite().rawQuery("SELECT 1 FROM sqlite_master WHERE type = ? AND name = ?",
                new String[]{"table", "room_master_table"})) {
            if (!tables.moveToFirst()) {
                return null;
            }
        }
        try (Cursor cursor = db.sqlite().rawQuery("SELECT identity_hash FROM room_master_table WHERE id = ?",
                new String[]{"42"})) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    /**
     * The generated schema code (RoomOpenHelper.Delegate).
     */
    public abstract static class a_2 {
        public final int version;

        public a_2(int version) {
            this.version = version;
        }

        /**
         * Drops the tables (dropAllTables).
         */
        public abstract void a(android.arch.b.a.b_2 db);

        /**
         * Creates the tables and stores the schema identity (createAllTables).
         */
        public abstract void b(android.arch.b.a.b_2 db);

        /**
         * The database opened (onOpen).
         */
        public abstract void c(android.arch.b.a.b_2 db);

        /**
         * The database file was created (onCreate).
         */
        protected abstract void d(android.arch.b.a.b_2 db);

        /**
         * Throws if the tables differ from the schema (validateMigration).
         */
        protected abstract void e(android.arch.b.a.b_2 db);
    }
}
