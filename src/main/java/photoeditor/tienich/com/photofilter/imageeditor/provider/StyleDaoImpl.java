/*
 * Implements StyleDao over the STYLE table, mapping each ArtStyleRecord's style, title and
 * thumbnail path to the StylePath, StyleName and StyleThumb columns. insertStyles writes each
 * batch in one transaction. getAllStyles returns LiveData that rereads the whole table whenever
 * the invalidation tracker reports a write to STYLE. A deletion adapter keyed on StylePath is
 * built alongside the insert adapter.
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

import photoeditor.tienich.com.photofilter.imageeditor.provider.data.ArtStyleRecord;

public class StyleDaoImpl implements StyleDao {
    private final RoomDatabase db;

    /**
     * Compiled once in the constructor and reused for every insertStyles batch.
     */
    private final EntityInsertionAdapter<ArtStyleRecord> insertionAdapter;

    private final EntityDeletionOrUpdateAdapter<ArtStyleRecord> deletionAdapter;

    public StyleDaoImpl(RoomDatabase database) {
        this.db = database;
        this.insertionAdapter = new EntityInsertionAdapter<ArtStyleRecord>(database) {
            @Override
            public String createQuery() {
                // OR IGNORE keeps the first row per StylePath, which holds the style id. Later
                // inserts with the same style id are skipped without error.
                return "INSERT OR IGNORE INTO `STYLE`(`StylePath`,`StyleName`,`StyleThumb`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ArtStyleRecord value) {
                // Binding order: style goes to StylePath, title to StyleName, thumbnailPath
                // to StyleThumb. The read loop uses the same mapping, so a change must be made in
                // both places.
                if (value.getStyle() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getStyle());
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getTitle());
                }
                if (value.getThumbnailPath() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getThumbnailPath());
                }
            }
        };
        // Deletes by StylePath, the primary key, so only the record's style value decides which
        // row is removed.
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<ArtStyleRecord>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `STYLE` WHERE `StylePath` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ArtStyleRecord value) {
                if (value.getStyle() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getStyle());
                }
            }
        };
    }

    @Override
    public void insertStyles(List<ArtStyleRecord> styles) {
        // setTransactionSuccessful is reached only when every row was inserted; endTransaction
        // always runs from finally.
        this.db.beginTransaction();
        try {
            // One statement runs per record, in list order; if one throws partway, the transaction
            // is never marked successful and none of the batch is kept.
            this.insertionAdapter.insert(styles);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public LiveData<List<ArtStyleRecord>> getAllStyles() {
        // With no ORDER BY, SQLite returns rows in whatever order it scans them; a caller that
        // needs a fixed order must sort the list.
        final String _sql = "SELECT * FROM STYLE";
        // The query takes no arguments; the pooled query is reused for every compute and released
        // only in finalize.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return new ComputableLiveData<List<ArtStyleRecord>>() {
            private InvalidationTracker.Observer _observer;

            @Override
            protected List<ArtStyleRecord> compute() {
                // The observer for STYLE is made and passed to addWeakObserver once; later
                // computes reuse it.
                if (_observer == null) {
                    _observer = new InvalidationTracker.Observer("STYLE") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            // Schedules a fresh compute while the LiveData has active observers,
                            // so a new insertStyles batch reaches them.
                            invalidate();
                        }
                    };
                    // The tracker holds this observer weakly, so it stays reachable only through
                    // the _observer field of this ComputableLiveData.
                    db.getInvalidationTracker().addWeakObserver(_observer);
                }
                final Cursor _cursor = db.query(_statement);
                try {
                    // These names must match the columns in the STYLE CREATE statement;
                    // getColumnIndexOrThrow throws IllegalArgumentException if one is absent, and
                    // the finally still closes the cursor.
                    final int _cursorIndexOfImgPath = _cursor.getColumnIndexOrThrow("StylePath");
                    final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("StyleName");
                    final int _cursorIndexOfThumbnailPath = _cursor.getColumnIndexOrThrow("StyleThumb");
                    // Sized from getCount; a table with no styles yields an empty list.
                    final List<ArtStyleRecord> _result = new ArrayList<>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final ArtStyleRecord _item;
                        final String _tmpImgPath;
                        _tmpImgPath = _cursor.getString(_cursorIndexOfImgPath);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final String _tmpThumbnailPath;
                        _tmpThumbnailPath = _cursor.getString(_cursorIndexOfThumbnailPath);
                        // Each row becomes a fresh record filled through setters, so the list
                        // holds no shared objects between rows.
                        _item = new ArtStyleRecord();
                        _item.setStyle( _tmpImgPath);
                        _item.setTitle( _tmpName);
                        _item.setThumbnailPath( _tmpThumbnailPath);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Returns the statement to Room's query pool when this object is
                // garbage-collected.
                _statement.release();
            }
        }.getLiveData();
    }
}
