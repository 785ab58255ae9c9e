package photoeditor.tienich.com.photofilter.imageeditor.provider;

import android.arch.b.b.i;
import android.arch.b.b.j;
import android.arch.lifecycle.LiveData;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import photoeditor.tienich.com.photofilter.imageeditor.provider.data.CategoryItem;

public class CategoryDaoImpl implements CategoryDao {
    private final android.arch.b.b.f_2 db;

    private final android.arch.b.b.c_2<CategoryItem> insertionAdapter;

    private final j clearAllStatement;

    public CategoryDaoImpl(android.arch.b.b.f_2 database) {
        this.db = database;
        this.insertionAdapter = new android.arch.b.b.c_2<CategoryItem>(database) {
            @Override
            public String a() {
                // With OR IGNORE, a name already stored or repeated within one batch is skipped
                // without error and the first row stays. A row breaking NOT NULL is skipped the
                // same way, so re-inserting the same list changes nothing.
                return "INSERT OR IGNORE INTO `category`(`category_name`) VALUES (?)";
            }

            @Override
            public void a(android.arch.b.a.f_2 stmt, CategoryItem value) {
                if (value.getName() == null) {
                    stmt.a(1);
                } else {
                    stmt.a(1, value.getName());
                }
            }
        };
        this.clearAllStatement = new j(database) {
            @Override
            public String a() {
                final String _query = "DELETE FROM category";
                return _query;
            }
        };
    }

    @Override
    public void insertCategories(List<CategoryItem> categories) {
        // h is reached only when every insert succeeded; g always runs from finally, even when an
        // insert throws.
        this.db.f();
        try {
            this.insertionAdapter.a(categories);
            this.db.h();
        } finally {
            this.db.g();
        }
    }

    @Override
    public LiveData<List<CategoryItem>> getAllCategories() {
        // ASC uses SQLite's default BINARY collation, so uppercase sorts before lowercase: "Zoo"
        // comes before "animals".
        final String _sql = "SELECT * from category ORDER BY category_name ASC";
        final i _statement = i.a(_sql, 0);
        return new android.arch.lifecycle.b_2<List<CategoryItem>>() {
            private android.arch.b.b.d_2.b_2 _observer;

            @Override
            protected List<CategoryItem> c() {
                // The observer is made and passed to db.i().b only on the first compute. Later
                // computes reuse it, so observers don't pile up.
                if (_observer == null) {
                    _observer = new android.arch.b.b.d_2.b_2("category") {
                        @Override
                        public void a(Set<String> tables) {
                            b();
                        }
                    };
                    db.i().b(_observer);
                }
                final Cursor _cursor = db.a(_statement);
                try {
                    final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("category_name");
                    // getCount sizes the list up front; the cursor is closed in finally even if a
                    // column lookup throws.
                    final List<CategoryItem> _result = new ArrayList<CategoryItem>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final CategoryItem _item;
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        _item = new CategoryItem(_tmpName);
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
