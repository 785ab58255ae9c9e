/*
 * Implements CategoryDao over the category table. Inserts go through one reusable INSERT OR IGNORE
 * statement inside a transaction. Reads come back as LiveData whose query reruns on a background
 * executor whenever the invalidation tracker reports a change to category.
 */
package photoeditor.tienich.com.photofilter.imageeditor.provider;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import photoeditor.tienich.com.photofilter.imageeditor.provider.data.CategoryItem;

public class CategoryDaoImpl implements CategoryDao {
    private final RoomDatabase db;

    /**
     * Holds the compiled insert; binding the item's name to the single placeholder turns each
     * CategoryItem into one row.
     */
    private final EntityInsertionAdapter<CategoryItem> insertionAdapter;

    /**
     * A shared DELETE FROM category statement; SharedSQLiteStatement reuses one compiled statement
     * across calls.
     */
    private final SharedSQLiteStatement clearAllStatement;

    public CategoryDaoImpl(RoomDatabase database) {
        this.db = database;
        this.insertionAdapter = new EntityInsertionAdapter<CategoryItem>(database) {
            @Override
            public String createQuery() {
                // OR IGNORE skips a name that is already stored instead of failing the batch.
                // Example: inserting ["Food", "Food", "Pets"] into an empty table leaves two rows.
                return "INSERT OR IGNORE INTO `category`(`category_name`) VALUES (?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CategoryItem value) {
                if (value.getName() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getName());
                }
            }
        };
        this.clearAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM category";
            }
        };
    }

    @Override
    public void insertCategories(List<CategoryItem> categories) {
        // setTransactionSuccessful is reached only when every insert succeeded; endTransaction
        // always runs from finally, even when an insert throws.
        this.db.beginTransaction();
        try {
            // insert(list) binds and runs the statement once per element, in list order.
            this.insertionAdapter.insert(categories);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public LiveData<List<CategoryItem>> getAllCategories() {
        // ORDER BY uses SQLite's default byte-wise comparison, so upper case sorts first: "Zoo"
        // comes before "animals".
        final String _sql = "SELECT * from category ORDER BY category_name ASC";
        // The query is taken from Room's pool once per call and reused by every compute of this
        // LiveData; it goes back to the pool only in finalize.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return new ComputableLiveData<List<CategoryItem>>() {
            private InvalidationTracker.Observer _observer;

            @Override
            protected List<CategoryItem> compute() {
                // The observer is made and passed to addWeakObserver only on the first compute.
                // Later computes reuse it, so observers don't pile up.
                if (_observer == null) {
                    _observer = new InvalidationTracker.Observer("category") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            // invalidate marks the data stale and, while the LiveData has active
                            // observers, schedules compute again, so they receive the new list
                            // after each write to category.
                            invalidate();
                        }
                    };
                    // The tracker holds the observer weakly; the _observer field keeps it
                    // reachable for as long as this LiveData source exists.
                    db.getInvalidationTracker().addWeakObserver(_observer);
                }
                final Cursor _cursor = db.query(_statement);
                try {
                    final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("category_name");
                    // The list is sized from getCount; an empty table gives an empty list, not
                    // null.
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
                    // Closing in finally frees the cursor even when getColumnIndexOrThrow throws
                    // because the column is missing.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Returns the pooled query when this object is garbage-collected, since the
                // LiveData may keep recomputing until then.
                _statement.release();
            }
        }.getLiveData();
    }
}
