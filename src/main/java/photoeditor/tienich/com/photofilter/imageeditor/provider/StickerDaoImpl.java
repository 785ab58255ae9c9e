/*
 * Implements StickerDao over the STICKERS table, where each sticker is keyed by its path and tied
 * to a category by name. Inserts run one statement per record inside a transaction. getStickers
 * binds the category once and returns LiveData that queries again whenever the invalidation
 * tracker reports a write to STICKERS. The is_new flag is stored as 1 or 0.
 */
package photoeditor.tienich.com.photofilter.imageeditor.provider;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import photoeditor.tienich.com.photofilter.imageeditor.provider.data.StickerRecord;

public class StickerDaoImpl implements StickerDao {
    private final RoomDatabase db;

    /**
     * Builds one STICKERS row per record; the paired deletionAdapter removes a row by
     * sticker_path.
     */
    private final EntityInsertionAdapter<StickerRecord> insertionAdapter;

    private final EntityDeletionOrUpdateAdapter<StickerRecord> deletionAdapter;

    public StickerDaoImpl(RoomDatabase database) {
        this.db = database;
        this.insertionAdapter = new EntityInsertionAdapter<StickerRecord>(database) {
            @Override
            public String createQuery() {
                // OR IGNORE leaves an existing row with the same sticker_path untouched. Example:
                // re-inserting a stored sticker with isNew changed from true to false keeps is_new
                // at 1.
                return "INSERT OR IGNORE INTO `STICKERS`(`sticker_path`,`category_name`,`is_new`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, StickerRecord value) {
                if (value.getStickerPath() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getStickerPath());
                }
                if (value.getCategoryName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getCategoryName());
                }
                final long _tmp;
                // The column is INTEGER, so true is stored as 1 and false as 0.
                _tmp = value.isNew() ? 1 : 0;
                stmt.bindLong(3, _tmp);
            }
        };
        // Its DELETE matches on the primary key only, so no other field of the record passed in
        // affects which row is removed.
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<StickerRecord>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `STICKERS` WHERE `sticker_path` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, StickerRecord value) {
                if (value.getStickerPath() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getStickerPath());
                }
            }
        };
    }

    @Override
    public void insertStickers(List<StickerRecord> stickers) {
        // setTransactionSuccessful is reached only when every row was inserted; endTransaction
        // always runs from finally.
        this.db.beginTransaction();
        try {
            // Records are bound and run one by one in list order; if one throws, the transaction
            // is never marked successful, so no row from this call is kept.
            this.insertionAdapter.insert(stickers);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public LiveData<List<StickerRecord>> getStickers(String categoryName) {
        // LIKE without wildcards compares the whole string and ignores ASCII case, so "animals"
        // finds rows stored as "Animals". A % or _ in the name acts as a wildcard, and a null name
        // matches no rows because LIKE NULL is never true.
        final String _sql = "SELECT * FROM STICKERS WHERE category_name LIKE ?";
        // The one argument is bound here, once, so every later compute reruns the query for this
        // same category.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (categoryName == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, categoryName);
        }
        return new ComputableLiveData<List<StickerRecord>>() {
            private InvalidationTracker.Observer _observer;

            @Override
            protected List<StickerRecord> compute() {
                // The observer for STICKERS is made and passed to addWeakObserver once; later
                // computes reuse it.
                if (_observer == null) {
                    _observer = new InvalidationTracker.Observer("STICKERS") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            invalidate();
                        }
                    };
                    db.getInvalidationTracker().addWeakObserver(_observer);
                }
                final Cursor _cursor = db.query(_statement);
                try {
                    final int _cursorIndexOfStickerPath = _cursor.getColumnIndexOrThrow("sticker_path");
                    final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("category_name");
                    // is_new is read as an int and any nonzero value becomes true, so a stored 1
                    // gives setNew(true).
                    final int _cursorIndexOfWasNew = _cursor.getColumnIndexOrThrow("is_new");
                    // Sized from getCount; a category with no stickers yields an empty list.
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
                        // The record is built empty and filled through setters, field by field as
                        // the insert binds them.
                        _item = new StickerRecord();
                        _item.setStickerPath( _tmpStickerPath);
                        _item.setCategoryName( _tmpCategoryName);
                        _item.setNew( _tmpWasNew);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // finally closes the cursor even when a column lookup throws.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The pooled query goes back to Room's pool only when this LiveData source is
                // garbage-collected.
                _statement.release();
            }
        }.getLiveData();
    }
}
