/*
 * Holds one process-wide Room database whose three tables are reached through category, sticker
 * and style DAOs. getInstance builds it lazily under a class lock, so every later caller gets the
 * same object. A stored schema version that differs and has no migration makes Room drop and
 * recreate the tables instead of failing.
 */
package photoeditor.tienich.com.photofilter.imageeditor.provider;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;

import photoeditor.tienich.com.photofilter.imageeditor.App;

public abstract class AlohaRoomDatabase extends RoomDatabase {

    /**
     * volatile lets a thread that skips the synchronized block still see a fully built instance
     * once the field is non-null.
     */
    private static volatile AlohaRoomDatabase INSTANCE;

    /**
     * Passed to addCallback, so its onOpen runs each time the database opens; it only defers to
     * the base class.
     */
    private static RoomDatabase.Callback callback = new RoomDatabase.Callback() {

        @Override
        public void onOpen(SupportSQLiteDatabase db) {
            super.onOpen(db);
        }
    };

    public abstract CategoryDao getCategoryDao();

    public abstract StickerDao getStickerDao();
    public abstract StyleDao getStyleDao();
    static AlohaRoomDatabase getInstance(final Context context) {
        if (INSTANCE == null) {
            synchronized (AlohaRoomDatabase.class) {
                if (INSTANCE == null) {
                    INSTANCE = Room.databaseBuilder(App.getComponent().getContext(),
                            AlohaRoomDatabase.class, "aloha_database")
                            .fallbackToDestructiveMigration()
                            .addCallback(callback)
                            .build();
                }
            }
        }
        return INSTANCE;
    }

}
