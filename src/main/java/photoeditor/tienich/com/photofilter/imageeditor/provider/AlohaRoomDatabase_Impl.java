package photoeditor.tienich.com.photofilter.imageeditor.provider;

import android.arch.b.b.h;

import java.util.HashMap;
import java.util.HashSet;

public class AlohaRoomDatabase_Impl extends AlohaRoomDatabase {
    private volatile photoeditor.tienich.com.photofilter.imageeditor.provider.CategoryDao _categoryDao;

    private volatile photoeditor.tienich.com.photofilter.imageeditor.provider.StickerDao _stickerDao;

    private volatile photoeditor.tienich.com.photofilter.imageeditor.provider.StyleDao _styleDao;

    @Override
    protected android.arch.b.a.c_2 b(android.arch.b.b.a_2 configuration) {
        // This callback creates, drops and verifies the schema. The string passed after it must
        // equal the one written into room_master_table below. Changing a table means updating the
        // CREATE statement, the expected column map and the DAO SQL together.
        final h _openCallback = new h(configuration, new h.a_2(2) {
            @Override
            public void b(android.arch.b.a.b_2 _db) {
                // Every entity column is NOT NULL and each table has one text primary key. The DAO
                // inserts rely on these constraints for OR IGNORE to skip repeats.
                _db.c("CREATE TABLE IF NOT EXISTS `category` (`category_name` TEXT NOT NULL, PRIMARY KEY(`category_name`))");
                _db.c("CREATE TABLE IF NOT EXISTS `STICKERS` (`sticker_path` TEXT NOT NULL, `category_name` TEXT NOT NULL, `is_new` INTEGER NOT NULL, PRIMARY KEY(`sticker_path`))");
                _db.c("CREATE TABLE IF NOT EXISTS `STYLE` (`StylePath` TEXT NOT NULL, `StyleName` TEXT NOT NULL, `StyleThumb` TEXT NOT NULL, PRIMARY KEY(`StylePath`))");
                _db.c("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps exactly one row with this id, so running it again
                // overwrites that row instead of adding one.
                _db.c("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"a6a1174bd42fb53a277832d5f5de89a9\")");
            }

            @Override
            public void a(android.arch.b.a.b_2 _db) {
                // Only the three entity tables are dropped; room_master_table is left in place.
                _db.c("DROP TABLE IF EXISTS `category`");
                _db.c("DROP TABLE IF EXISTS `STICKERS`");
                _db.c("DROP TABLE IF EXISTS `STYLE`");
            }

            @Override
            protected void d(android.arch.b.a.b_2 _db) {
                // Listeners run in list order; a null list means none are called.
                if(AlohaRoomDatabase_Impl.this.c != null) {
                    for(int _i = 0, _size = AlohaRoomDatabase_Impl.this.c.size(); _i < _size; _i++) {
                        ((android.arch.b.b.f_2.b_2) AlohaRoomDatabase_Impl.this.c.get(_i)).a(_db);
                    }
                }
            }

            @Override
            public void c(android.arch.b.a.b_2 _db) {
                // The field is set before a(_db) and the listeners run, so anything they reach
                // sees this database.
                AlohaRoomDatabase_Impl.this.a = _db;
                AlohaRoomDatabase_Impl.this.a(_db);
                if(AlohaRoomDatabase_Impl.this.c != null) {
                    for(int _i = 0, _size = AlohaRoomDatabase_Impl.this.c.size(); _i < _size; _i++) {
                        ((android.arch.b.b.f_2.b_2) AlohaRoomDatabase_Impl.this.c.get(_i)).b(_db);
                    }
                }
            }

            // Verifies that the tables on disk match the expected schema
            @Override
            protected void e(android.arch.b.a.b_2 _db) {
                // Each entry lines up with the CREATE statement: every column there is NOT NULL
                // and every entry passes true, and only the key column gets 1. Any difference from
                // the table read back throws IllegalStateException showing both layouts, so
                // opening fails instead of reading a wrong layout.
                final HashMap<String, android.arch.b.b.b.a_2.a_3> _columnsCategory = new HashMap<String, android.arch.b.b.b.a_2.a_3>(1);
                _columnsCategory.put("category_name", new android.arch.b.b.b.a_2.a_3("category_name", "TEXT", true, 1));
                // No foreign keys or indices are declared, so the expected sets are empty. Adding
                // either to a table needs a matching entry here.
                final HashSet<android.arch.b.b.b.a_2.b_2> _foreignKeysCategory = new HashSet<android.arch.b.b.b.a_2.b_2>(0);
                final HashSet<android.arch.b.b.b.a_2.d_2> _indicesCategory = new HashSet<android.arch.b.b.b.a_2.d_2>(0);
                final android.arch.b.b.b.a_2 _infoCategory = new android.arch.b.b.b.a_2("category", _columnsCategory, _foreignKeysCategory, _indicesCategory);
                final android.arch.b.b.b.a_2 _existingCategory = android.arch.b.b.b.a_2.a(_db, "category");
                if (! _infoCategory.equals(_existingCategory)) {
                    throw new IllegalStateException("Migration didn't properly handle category(photoeditor.tienich.com.photofilter.imageeditor.provider.models.Category).\n"
                            + " Expected:\n" + _infoCategory + "\n"
                            + " Found:\n" + _existingCategory);
                }
                final HashMap<String, android.arch.b.b.b.a_2.a_3> _columnsStickers = new HashMap<String, android.arch.b.b.b.a_2.a_3>(3);
                _columnsStickers.put("sticker_path", new android.arch.b.b.b.a_2.a_3("sticker_path", "TEXT", true, 1));
                _columnsStickers.put("category_name", new android.arch.b.b.b.a_2.a_3("category_name", "TEXT", true, 0));
                _columnsStickers.put("is_new", new android.arch.b.b.b.a_2.a_3("is_new", "INTEGER", true, 0));
                final HashSet<android.arch.b.b.b.a_2.b_2> _foreignKeysStickers = new HashSet<android.arch.b.b.b.a_2.b_2>(0);
                final HashSet<android.arch.b.b.b.a_2.d_2> _indicesStickers = new HashSet<android.arch.b.b.b.a_2.d_2>(0);
                final android.arch.b.b.b.a_2 _infoStickers = new android.arch.b.b.b.a_2("STICKERS", _columnsStickers, _foreignKeysStickers, _indicesStickers);
                final android.arch.b.b.b.a_2 _existingStickers = android.arch.b.b.b.a_2.a(_db, "STICKERS");
                if (! _infoStickers.equals(_existingStickers)) {
                    throw new IllegalStateException("Migration didn't properly handle STICKERS(photoeditor.tienich.com.photofilter.imageeditor.provider.models.Sticker).\n"
                            + " Expected:\n" + _infoStickers + "\n"
                            + " Found:\n" + _existingStickers);
                }
                final HashMap<String, android.arch.b.b.b.a_2.a_3> _columnsStyle = new HashMap<String, android.arch.b.b.b.a_2.a_3>(3);
                _columnsStyle.put("StylePath", new android.arch.b.b.b.a_2.a_3("StylePath", "TEXT", true, 1));
                _columnsStyle.put("StyleName", new android.arch.b.b.b.a_2.a_3("StyleName", "TEXT", true, 0));
                _columnsStyle.put("StyleThumb", new android.arch.b.b.b.a_2.a_3("StyleThumb", "TEXT", true, 0));
                final HashSet<android.arch.b.b.b.a_2.b_2> _foreignKeysStyle = new HashSet<android.arch.b.b.b.a_2.b_2>(0);
                final HashSet<android.arch.b.b.b.a_2.d_2> _indicesStyle = new HashSet<android.arch.b.b.b.a_2.d_2>(0);
                final android.arch.b.b.b.a_2 _infoStyle = new android.arch.b.b.b.a_2("STYLE", _columnsStyle, _foreignKeysStyle, _indicesStyle);
                final android.arch.b.b.b.a_2 _existingStyle = android.arch.b.b.b.a_2.a(_db, "STYLE");
                if (! _infoStyle.equals(_existingStyle)) {
                    throw new IllegalStateException("Migration didn't properly handle STYLE(photoeditor.tienich.com.photofilter.imageeditor.provider.models.Style).\n"
                            + " Expected:\n" + _infoStyle + "\n"
                            + " Found:\n" + _existingStyle);
                }
            }
        }, "a6a1174bd42fb53a277832d5f5de89a9", "4bdbbde3a4475dad321b62b23499e309");
        final android.arch.b.a.c_2.b_2 _sqliteConfig = android.arch.b.a.c_2.b_2.a(configuration.b).a(configuration.c).a(_openCallback).a();
        final android.arch.b.a.c_2 _helper = configuration.a.a(_sqliteConfig);
        return _helper;
    }

    /**
     * Empties the three entity tables in one transaction; room_master_table keeps its row.
     */
    @Override
    public void clearAllTables() {
        f();
        try {
            a.c("DELETE FROM `category`");
            a.c("DELETE FROM `STICKERS`");
            a.c("DELETE FROM `STYLE`");
            h();
        } finally {
            g();
        }
    }

    @Override
    protected android.arch.b.b.d_2 c() {
        // These names must be spelled exactly as created in b, mixed case included (category,
        // STICKERS, STYLE).
        return new android.arch.b.b.d_2(this, "category","STICKERS","STYLE");
    }

    @Override
    public photoeditor.tienich.com.photofilter.imageeditor.provider.CategoryDao getCategoryDao() {
        // Double-checked locking on the volatile field, so each database object hands out one
        // CategoryDaoImpl even when first calls race.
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
        // Same one-instance pattern as getCategoryDao.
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
        // Same one-instance pattern as getCategoryDao.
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
