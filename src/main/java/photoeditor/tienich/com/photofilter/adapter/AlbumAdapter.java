/*
 * Feeds a grid with one cell per album, each showing the album's name and a cover loaded by
 * Picasso from the album's first image path. Counts and items are read live from the list it was
 * given, so changes to that list show once notifyDataSetChanged is called.
 */
package photoeditor.tienich.com.photofilter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

import photoeditor.tienich.com.photofilter.R;
import photoeditor.tienich.com.photofilter.activity.Album;

/**
 * The grid of albums: each cell shows an album's newest image and its name.
 */
public class AlbumAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Kept by reference, not copied; GalleryActivityAll refills this same list and then notifies
     * the adapter.
     */
    private final List<Album> albums;

    public AlbumAdapter(Context context, List<Album> albums) {
        this.context = context;
        this.albums = albums;
    }

    @Override
    public int getCount() {
        return albums.size();
    }

    @Override
    public Object getItem(int position) {
        return albums.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled cell when the grid offers one and only inflates album_item otherwise.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.album_item, parent, false);
        Album album = albums.get(position);
        ((TextView) view.findViewById(R.id.album_name)).setText(album.getName());
        // The cover is the first path, which is the newest image given the DATE_ADDED DESC load
        // order. Each album needs at least one image, which loadAlbums guarantees because it
        // creates an album only on seeing an image row.
        Picasso.get().load(new File(album.getImagePaths().get(0))).fit().centerCrop()
                .into((ImageView) view.findViewById(R.id.album_cover));
        return view;
    }
}
