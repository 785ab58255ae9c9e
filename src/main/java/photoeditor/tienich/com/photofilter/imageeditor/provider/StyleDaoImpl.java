package photoeditor.tienich.com.photofilter.imageeditor.provider;

import android.arch.b.b.i;
import android.arch.lifecycle.LiveData;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import photoeditor.tienich.com.photofilter.imageeditor.provider.data.ArtStyleRecord;

public class StyleDaoImpl implements StyleDao {
    private final android.arch.b.b.f_2 db;

    private final android.arch.b.b.c_2<ArtStyleRecord> insertionAdapter;

    private final android.arch.b.b.b_2<ArtStyleRecord> deletionAdapter;

    public StyleDaoImpl(android.arch.b.b.f_2 database) {
        this.db = database;
        this.insertionAdapter = new android.arch.b.b.c_2<ArtStyleRecord>(database) {
            @Override
            public String a() {
                // OR IGNORE keeps the first row per StylePath, which holds the style id. Later
                // inserts with the same style id are skipped without error.
                return "INSERT OR IGNORE INTO `STYLE`(`StylePath`,`StyleName`,`StyleThumb`) VALUES (?,?,?)";
            }

            @Override
            public void a(android.arch.b.a.f_2 stmt, ArtStyleRecord value) {
                // Binding order: style goes to StylePath, title to StyleName, thumbnailPath
                // to StyleThumb. The read loop uses the same mapping, so a change must be made in
                // both places.
                if (value.getStyle() == null) {
                    stmt.a(1);
                } else {
                    stmt.a(1, value.getStyle());
                }
                if (value.getTitle() == null) {
                    stmt.a(2);
                } else {
                    stmt.a(2, value.getTitle());
                }
                if (value.getThumbnailPath() == null) {
                    stmt.a(3);
                } else {
                    stmt.a(3, value.getThumbnailPath());
                }
            }
        };
        this.deletionAdapter = new android.arch.b.b.b_2<ArtStyleRecord>(database) {
            @Override
            public String a() {
                return "DELETE FROM `STYLE` WHERE `StylePath` = ?";
            }

            @Override
            public void a(android.arch.b.a.f_2 stmt, ArtStyleRecord value) {
                if (value.getStyle() == null) {
                    stmt.a(1);
                } else {
                    stmt.a(1, value.getStyle());
                }
            }
        };
    }

    @Override
    public void insertStyles(List<ArtStyleRecord> styles) {
        // h is reached only when every row was inserted; g always runs from finally.
        this.db.f();
        try {
            this.insertionAdapter.a(styles);
            this.db.h();
        } finally {
            this.db.g();
        }
    }

    @Override
    public LiveData<List<ArtStyleRecord>> getAllStyles() {
        // With no ORDER BY, SQLite guarantees no row order; callers needing one must sort.
        final String _sql = "SELECT * FROM STYLE";
        final i _statement = i.a(_sql, 0);
        return new android.arch.lifecycle.b_2<List<ArtStyleRecord>>() {
            private android.arch.b.b.d_2.b_2 _observer;

            @Override
            protected List<ArtStyleRecord> c() {
                // The observer for STYLE is made and passed to db.i().b once; later computes reuse
                // it.
                if (_observer == null) {
                    _observer = new android.arch.b.b.d_2.b_2("STYLE") {
                        @Override
                        public void a(Set<String> tables) {
                            b();
                        }
                    };
                    db.i().b(_observer);
                }
                final Cursor _cursor = db.a(_statement);
                try {
                    final int _cursorIndexOfImgPath = _cursor.getColumnIndexOrThrow("StylePath");
                    final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("StyleName");
                    final int _cursorIndexOfThumbnailPath = _cursor.getColumnIndexOrThrow("StyleThumb");
                    final List<ArtStyleRecord> _result = new ArrayList<>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final ArtStyleRecord _item;
                        final String _tmpImgPath;
                        _tmpImgPath = _cursor.getString(_cursorIndexOfImgPath);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final String _tmpThumbnailPath;
                        _tmpThumbnailPath = _cursor.getString(_cursorIndexOfThumbnailPath);
                        _item = new ArtStyleRecord();
                        // Columns are read back into the same properties the insert binding takes
                        // them from.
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
                _statement.b();
            }
        }.a();
    }
}
