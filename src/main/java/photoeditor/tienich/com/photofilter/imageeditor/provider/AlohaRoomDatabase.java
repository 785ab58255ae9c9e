package photoeditor.tienich.com.photofilter.imageeditor.provider;

import android.content.Context;

import photoeditor.tienich.com.photofilter.imageeditor.App;

public abstract class AlohaRoomDatabase extends android.arch.b.b.f_2 {

    private static volatile AlohaRoomDatabase INSTANCE;

    private static android.arch.b.b.f_2.b_2 callback = new android.arch.b.b.f_2.b_2() {

        @Override
        public void b(android.arch.b.a.b_2 db) {
            super.b(db);
        }
    };

    public abstract CategoryDao getCategoryDao();

    public abstract StickerDao getStickerDao();
    public abstract StyleDao getStyleDao();
    /**
     * Double-checked locking: the outer check skips the lock once built, and the inner check stops
     * two threads that both saw null from each building a database. INSTANCE must stay volatile
     * for this.
     */
    static AlohaRoomDatabase getInstance(final Context context) {
        if (INSTANCE == null) {
            synchronized (AlohaRoomDatabase.class) {
                if (INSTANCE == null) {
                    INSTANCE = (AlohaRoomDatabase) android.arch.b.b.e_2.a(App.getComponent().getContext(),
                            AlohaRoomDatabase.class, "aloha_database")
                            .a()
                            .a(callback)
                            .b();
                }
            }
        }
        return INSTANCE;
    }

}
