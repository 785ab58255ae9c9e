/*
 * Lists the frames category from DataRepository as a horizontal strip and draws a chosen frame
 * over the activity's ImageEditorView. downloadData observes the query and rebuilds the adapter on
 * each result, with taps handled by a FramesStickerListenerImpl made for this fragment. applyFrame
 * asks FramePresenter for the bitmap, which comes back through onFrameChanged and is set on the UI
 * thread. onResume selects the FRAMES tool and sets the title.
 */
package photoeditor.tienich.com.photofilter.imageeditor.ui.fragments;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import photoeditor.tienich.com.photofilter.R;
import photoeditor.tienich.com.photofilter.imageeditor.adapters.FramesAdapter;
import photoeditor.tienich.com.photofilter.imageeditor.core.ImageEditorView;
import photoeditor.tienich.com.photofilter.imageeditor.core.types.EditorTool;
import photoeditor.tienich.com.photofilter.imageeditor.helpers.ActionBarUtils;
import photoeditor.tienich.com.photofilter.imageeditor.models.Sticker;
import photoeditor.tienich.com.photofilter.imageeditor.mvp.FrameView;
import photoeditor.tienich.com.photofilter.imageeditor.presenters2.FramePresenter;
import photoeditor.tienich.com.photofilter.imageeditor.provider.DataRepository;
import photoeditor.tienich.com.photofilter.imageeditor.provider.data.StickerRecord;

/**
 * Frame panel: the frames of the database's frames category; the one chosen is loaded by the
 * presenter and drawn over the image.
 */
public class FramesFragment extends BaseToolFragment implements FrameView {
    FramePresenter presenter;
    private RecyclerView recyclerView;
    private ImageEditorView editorView;

    /**
     * A chosen frame is loaded by the presenter and comes back through onFrameChanged.
     */
    static void applyFrame(FramesFragment fragment, Sticker sticker) {
        // The activity serves as the loading context.
        fragment.presenter.loadStickerBitmap(fragment.getActivity(), sticker);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        editorView = (ImageEditorView) getActivity().findViewById(R.id.image_editor_view);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_frames, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view_frames);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        editorView.setEditorTool(EditorTool.FRAMES);
        ActionBarUtils.setTitle(R.string.frames, getActivity());
        ActionBarUtils.setSubtitle(null, getActivity());
    }

    /**
     * Lists the frames (one list, no progress shown, whatever index and progress say).
     */
    @Override
    public void downloadData(int index, boolean progress) {
        // The category key is the localized frames string in lower case (default locale), the same
        // resource onResume uses for the title.
        new DataRepository(getActivity()).getStickers(getString(R.string.frames).toLowerCase())
                .observe(getViewLifecycleOwner(), stickers -> {
                    List<Sticker> frames = new ArrayList<>();
                    for (StickerRecord sticker : stickers) {
                        // The name is the part of the stored path after the last slash; the path
                        // itself is kept whole for loading.
                        frames.add(new Sticker(sticker.getName(), sticker.getPath()));
                    }
                    // Every emission builds a fresh adapter, so the strip shows the latest query
                    // result.
                    FramesAdapter adapter = new FramesAdapter(frames);
                    adapter.setListener(FramesStickerListenerImpl.create(this));
                    recyclerView.setAdapter(adapter);
                });
    }

    @Override
    public void onFrameChanged(final Bitmap resultBitmap) {
        // The presenter loads the bitmap on a worker thread.
        getActivity().runOnUiThread(() -> editorView.setFrame(resultBitmap));
    }
}
