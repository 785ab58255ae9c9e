/*
 * Implements the abstract database: it creates, checks and drops the category, STICKERS and STYLE
 * tables, and hands out one DAO of each kind. createOpenHelper wires a RoomOpenHelper delegate
 * into the SQLite open helper. On first creation createAllTables runs; on every open, onOpen
 * stores the handle, starts invalidation tracking and runs the registered callbacks. After a
 * migration, validateMigration compares the live schema with the expected one. The DAO getters
 * build each DAO once per database instance and then share it.
 */
package photoeditor.tienich.com.photofilter.imageeditor.provider;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

public class AlohaRoomDatabase_Impl extends AlohaRoomDatabase {
    /**
     * Each DAO field starts null and is set once inside synchronized(this); volatile lets the
     * unsynchronized first check see a finished object.
     */
    private volatile photoeditor.tienich.com.photofilter.imageeditor.provider.CategoryDao _categoryDao;

    private volatile photoeditor.tienich.com.photofilter.imageeditor.provider.StickerDao _stickerDao;

    private volatile photoeditor.tienich.com.photofilter.imageeditor.provider.StyleDao _styleDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 2 is the schema version. When the stored version differs and
        // fallbackToDestructiveMigration is set, as it is in AlohaRoomDatabase, RoomOpenHelper
        // calls dropAllTables and then createAllTables.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // category_name is the primary key, so each name is stored once; sticker rows
                // refer to a category only by copying its name, with no foreign key.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `category` (`category_name` TEXT NOT NULL, PRIMARY KEY(`category_name`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `STICKERS` (`sticker_path` TEXT NOT NULL, `category_name` TEXT NOT NULL, `is_new` INTEGER NOT NULL, PRIMARY KEY(`sticker_path`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `STYLE` (`StylePath` TEXT NOT NULL, `StyleName` TEXT NOT NULL, `StyleThumb` TEXT NOT NULL, PRIMARY KEY(`StylePath`))");
                // room_master_table stores the identity string, and RoomOpenHelper compares it
                // with the strings passed to its constructor on open, throwing if none match; a
                // schema change must therefore change both places.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single row with id 42, so running createAllTables
                // again overwrites the stored string instead of adding a second row.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"a6a1174bd42fb53a277832d5f5de89a9\")");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Only the three entity tables are dropped; room_master_table stays, and the
                // INSERT OR REPLACE in createAllTables overwrites its row when that runs.
                _db.execSQL("DROP TABLE IF EXISTS `category`");
                _db.execSQL("DROP TABLE IF EXISTS `STICKERS`");
                _db.execSQL("DROP TABLE IF EXISTS `STYLE`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                // mCallbacks holds the callbacks given to the builder and may be null; each one
                // gets onCreate in list order, and only when the database file is first created.
                if(AlohaRoomDatabase_Impl.this.mCallbacks != null) {
                    for(int _i = 0, _size = AlohaRoomDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        AlohaRoomDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The field is set before the tracker starts and the listeners run, so anything
                // they reach sees this database.
                AlohaRoomDatabase_Impl.this.mDatabase = _db;
                // Starting the tracker here is what lets the DAOs' LiveData queries learn about
                // writes to category, STICKERS and STYLE.
                AlohaRoomDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if(AlohaRoomDatabase_Impl.this.mCallbacks != null) {
                    for(int _i = 0, _size = AlohaRoomDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        AlohaRoomDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // Verifies that the tables on disk match the expected schema
            @Override
            protected void validateMigration(SupportSQLiteDatabase _db) {
                // Column(name, type, notNull, primaryKeyPosition): position 1 marks the first key
                // column and 0 a column outside the key. So category passes only when its single
                // column is category_name, TEXT, NOT NULL and the sole key, with no foreign keys
                // or indices.
                final HashMap<String, TableInfo.Column> _columnsCategory = new HashMap<String, TableInfo.Column>(1);
                _columnsCategory.put("category_name", new TableInfo.Column("category_name", "TEXT", true, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCategory = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCategory = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCategory = new TableInfo("category", _columnsCategory, _foreignKeysCategory, _indicesCategory);
                final TableInfo _existingCategory = TableInfo.read(_db, "category");
                // Tables are checked one after another, so the first mismatch throws and later
                // tables are never compared. Example: if category matches but STICKERS declares
                // is_new nullable, the second check throws.
                if (! _infoCategory.equals(_existingCategory)) {
                    throw new IllegalStateException("Migration didn't properly handle category(photoeditor.tienich.com.photofilter.imageeditor.provider.models.Category).\n"
                            + " Expected:\n" + _infoCategory + "\n"
                            + " Found:\n" + _existingCategory);
                }
                // STICKERS must have exactly these three NOT NULL columns, with sticker_path alone
                // as the key.
                final HashMap<String, TableInfo.Column> _columnsStickers = new HashMap<String, TableInfo.Column>(3);
                _columnsStickers.put("sticker_path", new TableInfo.Column("sticker_path", "TEXT", true, 1));
                _columnsStickers.put("category_name", new TableInfo.Column("category_name", "TEXT", true, 0));
                _columnsStickers.put("is_new", new TableInfo.Column("is_new", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysStickers = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesStickers = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoStickers = new TableInfo("STICKERS", _columnsStickers, _foreignKeysStickers, _indicesStickers);
                final TableInfo _existingStickers = TableInfo.read(_db, "STICKERS");
                if (! _infoStickers.equals(_existingStickers)) {
                    throw new IllegalStateException("Migration didn't properly handle STICKERS(photoeditor.tienich.com.photofilter.imageeditor.provider.models.Sticker).\n"
                            + " Expected:\n" + _infoStickers + "\n"
                            + " Found:\n" + _existingStickers);
                }
                // StylePath is the key of STYLE; StyleName and StyleThumb must also be NOT NULL
                // TEXT, matching the CREATE statement above.
                final HashMap<String, TableInfo.Column> _columnsStyle = new HashMap<String, TableInfo.Column>(3);
                _columnsStyle.put("StylePath", new TableInfo.Column("StylePath", "TEXT", true, 1));
                _columnsStyle.put("StyleName", new TableInfo.Column("StyleName", "TEXT", true, 0));
                _columnsStyle.put("StyleThumb", new TableInfo.Column("StyleThumb", "TEXT", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysStyle = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesStyle = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoStyle = new TableInfo("STYLE", _columnsStyle, _foreignKeysStyle, _indicesStyle);
                final TableInfo _existingStyle = TableInfo.read(_db, "STYLE");
                if (! _infoStyle.equals(_existingStyle)) {
                    throw new IllegalStateException("Migration didn't properly handle STYLE(photoeditor.tienich.com.photofilter.imageeditor.provider.models.Style).\n"
                            + " Expected:\n" + _infoStyle + "\n"
                            + " Found:\n" + _existingStyle);
                }
            }
        }, "a6a1174bd42fb53a277832d5f5de89a9", "4bdbbde3a4475dad321b62b23499e309");
        // The file name comes from configuration.name, which is the name given to
        // Room.databaseBuilder; _openCallback receives the helper's create, upgrade and open
        // events.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    /**
     * Empties the three entity tables in one transaction; room_master_table keeps its row.
     */
    @Override
    public void clearAllTables() {
        // beginTransaction goes through the open helper's writable database, which opens the file
        // on first use and so runs onOpen, the step that sets the mDatabase used below.
        beginTransaction();
        try {
            // If any DELETE throws, setTransactionSuccessful is skipped and endTransaction rolls
            // back all three deletes, so the tables are not left partly cleared.
            mDatabase.execSQL("DELETE FROM `category`");
            mDatabase.execSQL("DELETE FROM `STICKERS`");
            mDatabase.execSQL("DELETE FROM `STYLE`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // These names must be spelled exactly as created in createAllTables, mixed case included
        // (category, STICKERS, STYLE).
        return new InvalidationTracker(this, "category","STICKERS","STYLE");
    }

    @Override
    public photoeditor.tienich.com.photofilter.imageeditor.provider.CategoryDao getCategoryDao() {
        // Once the field is set, this fast path returns without locking. Inside the lock the null
        // test runs again, so two threads racing here still create only one CategoryDaoImpl.
        if (_categoryDao != null) {
            return _categoryDao;
        } else {
            synchronized(this) {
                if(_categoryDao == null) {
                    _categoryDao = new photoeditor.tienich.com.photofilter.imageeditor.provider.CategoryDaoImpl(this);
                }
                return _categoryDao;
            }
        }
    }

    @Override
    public photoeditor.tienich.com.photofilter.imageeditor.provider.StickerDao getStickerDao() {
        // Same double-checked pattern; each database instance has one StickerDaoImpl.
        if (_stickerDao != null) {
            return _stickerDao;
        } else {
            synchronized(this) {
                if(_stickerDao == null) {
                    _stickerDao = new photoeditor.tienich.com.photofilter.imageeditor.provider.StickerDaoImpl(this);
                }
                return _stickerDao;
            }
        }
    }

    @Override
    public photoeditor.tienich.com.photofilter.imageeditor.provider.StyleDao getStyleDao() {
        // Same pattern for StyleDaoImpl. All three getters lock on this database object, so while
        // one is creating its DAO the others wait.
        if (_styleDao != null) {
            return _styleDao;
        } else {
            synchronized(this) {
                if(_styleDao == null) {
                    _styleDao = new photoeditor.tienich.com.photofilter.imageeditor.provider.StyleDaoImpl(this);
                }
                return _styleDao;
            }
        }
    }
}
