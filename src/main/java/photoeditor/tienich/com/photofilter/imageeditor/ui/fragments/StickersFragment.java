/*
 * Shows one category of stickers as a four-column grid and passes a chosen sticker to the editor.
 * newInstance stores the category title and a sticker list in the arguments, and onActivityCreated
 * reads the title and calls loadStickers. loadStickers observes the repository's records for the
 * lowercased title, turns each into a Sticker and hands the list to showStickers, which shows
 * either the empty-state text or a grid adapter. A tap goes through applySticker to the presenter,
 * and addSticker, the StickerListener callback, posts a bitmap to the UI thread and adds it to the
 * activity's image_editor_view.
 */
package photoeditor.tienich.com.photofilter.imageeditor.ui.fragments;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.arellomobile.mvp.MvpAppCompatFragment;

import java.util.ArrayList;
import java.util.List;

import photoeditor.tienich.com.photofilter.R;
import photoeditor.tienich.com.photofilter.imageeditor.adapters.StickersAdapter;
import photoeditor.tienich.com.photofilter.imageeditor.core.ImageEditorView;
import photoeditor.tienich.com.photofilter.imageeditor.models.Sticker;
import photoeditor.tienich.com.photofilter.imageeditor.presenters2.StickerImagePresenter;
import photoeditor.tienich.com.photofilter.imageeditor.mvp.StickerListener;
import photoeditor.tienich.com.photofilter.imageeditor.provider.DataRepository;
import photoeditor.tienich.com.photofilter.imageeditor.provider.data.StickerRecord;
import photoeditor.tienich.com.photofilter.utils.DownloadEmojiTask;
import photoeditor.tienich.com.photofilter.utils.DownloadResourceURLOnlyTask;

public class StickersFragment extends MvpAppCompatFragment implements StickerListener {

    /**
     * Cancelled in both onDestroyView() and onDestroy() whenever it is non-null.
     */
    private DownloadResourceURLOnlyTask resourceTask;

    /**
     * Set in onActivityCreated() and needed before loadStickers(), which calls toLowerCase() on it
     * and would throw on null.
     */
    private String stickerTitle;

    /**
     * Used by applySticker() to load the full image for a tapped sticker.
     */
    StickerImagePresenter presenter;

    /**
     * Filled by ButterKnife in onCreateView() and set back to null on unbind, which is why
     * showStickers() checks it before use.
     */
    @BindView(R.id.stickersRecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.text_nodata)
    TextView mNodata;

    private Unbinder unbinder;
    private DownloadEmojiTask emojiTask;

    // Supplies the presenter instance for this screen.
    StickerImagePresenter createPresenter() {
        // Receives the whole arguments bundle, so it sees both the "stickers_title" and the
        // "stickers" entries written by newInstance().
        return new StickerImagePresenter(getArguments(), getContext());
    }

    /**
     * The two keys written here must match the ones read back; onActivityCreated() reads
     * "stickers_title".
     */
    public static StickersFragment newInstance(String title, ArrayList<Sticker> stickers) {
        StickersFragment fragment = new StickersFragment();

        Bundle args = new Bundle();
        args.putString("stickers_title", title);
        args.putParcelableArrayList("stickers", stickers);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getArguments() is non-null only if the fragment was created through newInstance() or had
        // setArguments() called.
        stickerTitle = getArguments().getString("stickers_title");
        loadStickers(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_show_stickers, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    /**
     * Either download task may be null if it was never started, so each is checked before
     * cancel(true) is called. This happens before the views are unbound.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (resourceTask != null) {
            resourceTask.cancel(true);
        }
        if(emojiTask!=null){
            emojiTask.cancel(true);
        }
        unbinder.unbind();
    }

    /**
     * Each StickerRecord from the repository becomes a Sticker with only its name and URL, in the same
     * order. The callback can run after the views are unbound.
     */
    public void loadStickers(boolean isrefresh) {
        DataRepository dataRepository = new DataRepository(getActivity());
        // The observer is tied to this fragment's lifecycle and may fire again when the data
        // changes, rebuilding the adapter each time; a title of "Emoji" queries "emoji".
        dataRepository.getStickers(stickerTitle.toLowerCase()).observe(this, new Observer<List<StickerRecord>>() {
            @Override
            public void onChanged(List<StickerRecord> models) {

                List<Sticker> items = new ArrayList<>();
                for (int i = 0; i < models.size(); i++) {
                    StickerRecord stickerRecord = models.get(i);
                    Sticker sticker = new Sticker(stickerRecord.getName(),stickerRecord.getUrl());
                    items.add(sticker);
                }

                showStickers(items);

            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (resourceTask != null) {
            resourceTask.cancel(true);
        }
        if(emojiTask!=null){
            emojiTask.cancel(true);
        }
    }

    /**
     * An empty list shows the no-data text and returns early, leaving any earlier adapter in
     * place; the null checks cover a callback that arrives after the views are unbound.
     */
    public void showStickers(List<Sticker> stickers) {
        if (stickers.size() == 0) {
            if (mNodata != null) mNodata.setVisibility(View.VISIBLE);
            return;
        } else {
            if (mNodata != null) mNodata.setVisibility(View.GONE);
        }
        final StickersAdapter adapter = new StickersAdapter(stickers);
        // Each tapped item goes to applySticker().
        adapter.setListener(this::applySticker);
        if (mRecyclerView != null) {
            // A new four-column layout manager is set on every call, so each page of results lays
            // out as rows of four.
            mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            mRecyclerView.setAdapter(adapter);
        }
    }

    void applySticker(Sticker sticker) {
        // Passes the host activity as the context for the image load.
        presenter.loadStickerImage(getActivity(), sticker);
    }

    @Override
    public void addSticker(final Bitmap bitmap) {
        // The bitmap may arrive from a background thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Looks the editor up in the activity rather than in this fragment's own layout.
                ImageEditorView editorView = (ImageEditorView) getActivity().findViewById(R.id.image_editor_view);
                editorView.addSticker(bitmap);
            }
        });

    }
}
