/*
 * Feeds a grid with the images of one album, addressed by its index in a shared album list. Each
 * image path is loaded by Picasso into an ImageView cell. Every call goes back to the list instead
 * of caching the album, so the count and cells follow whatever album is at that index when the
 * grid asks.
 */
package photoeditor.tienich.com.photofilter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

import photoeditor.tienich.com.photofilter.R;
import photoeditor.tienich.com.photofilter.activity.Album;

/**
 * The grid of one album's images, in the album's order.
 */
public class FolderAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Holds the whole list plus an index rather than one Album, so a refill of the list changes
     * which album this grid shows.
     */
    private final List<Album> albums;
    private final int folderIndex;

    public FolderAdapter(Context context, List<Album> albums, int folderIndex) {
        this.context = context;
        this.albums = albums;
        this.folderIndex = folderIndex;
    }

    @Override
    public int getCount() {
        return albums.get(folderIndex).getImagePaths().size();
    }

    @Override
    public Object getItem(int position) {
        // The item is the image's file path, not a Uri or an Album.
        return albums.get(folderIndex).getImagePaths().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast requires photo_item's root view to be an ImageView; a recycled view is reused
        // as it is.
        ImageView view = (ImageView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.photo_item, parent, false));
        Picasso.get().load(new File(albums.get(folderIndex).getImagePaths().get(position)))
                .fit().centerCrop().into(view);
        return view;
    }
}
