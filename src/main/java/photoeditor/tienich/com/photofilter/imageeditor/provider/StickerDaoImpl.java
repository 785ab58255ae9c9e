package photoeditor.tienich.com.photofilter.imageeditor.provider;

import android.arch.b.b.i;
import android.arch.lifecycle.LiveData;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import photoeditor.tienich.com.photofilter.imageeditor.provider.data.StickerRecord;

public class StickerDaoImpl implements StickerDao {
    private final android.arch.b.b.f_2 db;

    private final android.arch.b.b.c_2<StickerRecord> insertionAdapter;

    private final android.arch.b.b.b_2<StickerRecord> deletionAdapter;

    public StickerDaoImpl(android.arch.b.b.f_2 database) {
        this.db = database;
        this.insertionAdapter = new android.arch.b.b.c_2<StickerRecord>(database) {
            @Override
            public String a() {
                // OR IGNORE keeps the first row for a sticker_path. A later insert with the same
                // path is skipped without error, even with another category or is_new value.
                return "INSERT OR IGNORE INTO `STICKERS`(`sticker_path`,`category_name`,`is_new`) VALUES (?,?,?)";
            }

            @Override
            public void a(android.arch.b.a.f_2 stmt, StickerRecord value) {
                if (value.getStickerPath() == null) {
                    stmt.a(1);
                } else {
                    stmt.a(1, value.getStickerPath());
                }
                if (value.getCategoryName() == null) {
                    stmt.a(2);
                } else {
                    stmt.a(2, value.getCategoryName());
                }
                final long _tmp;
                // is_new is stored as 1 or 0, and reading treats any nonzero value as true.
                _tmp = value.isNew() ? 1 : 0;
                stmt.a(3, _tmp);
            }
        };
        this.deletionAdapter = new android.arch.b.b.b_2<StickerRecord>(database) {
            @Override
            public String a() {
                return "DELETE FROM `STICKERS` WHERE `sticker_path` = ?";
            }

            @Override
            public void a(android.arch.b.a.f_2 stmt, StickerRecord value) {
                if (value.getStickerPath() == null) {
                    stmt.a(1);
                } else {
                    stmt.a(1, value.getStickerPath());
                }
            }
        };
    }

    @Override
    public void insertStickers(List<StickerRecord> stickers) {
        // h is reached only when every row was inserted; g always runs from finally.
        this.db.f();
        try {
            this.insertionAdapter.a(stickers);
            this.db.h();
        } finally {
            this.db.g();
        }
    }

    @Override
    public LiveData<List<StickerRecord>> getStickers(String categoryName) {
        // LIKE, not =: SQLite matches ASCII letters case-insensitively, so "Animals" also finds
        // "animals". A % or _ in categoryName acts as a wildcard.
        final String _sql = "SELECT * FROM STICKERS WHERE category_name LIKE ?";
        // The bound statement is built once per call and reused by every recompute of the returned
        // LiveData.
        final i _statement = i.a(_sql, 1);
        if (categoryName == null) {
            _statement.a(1);
        } else {
            _statement.a(1, categoryName);
        }
        return new android.arch.lifecycle.b_2<List<StickerRecord>>() {
            private android.arch.b.b.d_2.b_2 _observer;

            @Override
            protected List<StickerRecord> c() {
                // The observer for STICKERS is made and passed to db.i().b once; later computes
                // reuse it.
                if (_observer == null) {
                    _observer = new android.arch.b.b.d_2.b_2("STICKERS") {
                        @Override
                        public void a(Set<String> tables) {
                            b();
                        }
                    };
                    db.i().b(_observer);
                }
                final Cursor _cursor = db.a(_statement);
                try {
                    final int _cursorIndexOfStickerPath = _cursor.getColumnIndexOrThrow("sticker_path");
                    final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("category_name");
                    final int _cursorIndexOfWasNew = _cursor.getColumnIndexOrThrow("is_new");
                    final List<StickerRecord> _result = new ArrayList<StickerRecord>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final StickerRecord _item;
                        final String _tmpStickerPath;
                        _tmpStickerPath = _cursor.getString(_cursorIndexOfStickerPath);
                        final String _tmpCategoryName;
                        _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
                        final boolean _tmpWasNew;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfWasNew);
                        _tmpWasNew = _tmp != 0;
                        _item = new StickerRecord();
                        _item.setStickerPath( _tmpStickerPath);
                        _item.setCategoryName( _tmpCategoryName);
                        _item.setNew( _tmpWasNew);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.b();
            }
        }.a();
    }
}
