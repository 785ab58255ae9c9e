package photoeditor.tienich.com.photofilter.imageeditor.ui.fragments;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import photoeditor.tienich.com.photofilter.R;
import photoeditor.tienich.com.photofilter.imageeditor.adapters.OverlayTypeAdapter;
import photoeditor.tienich.com.photofilter.imageeditor.adapters.OverlaysAdapter;
import photoeditor.tienich.com.photofilter.imageeditor.core.ImageEditorView;
import photoeditor.tienich.com.photofilter.imageeditor.core.types.EditorTool;
import photoeditor.tienich.com.photofilter.imageeditor.helpers.ActionBarUtils;
import photoeditor.tienich.com.photofilter.imageeditor.models.BlendModeItem;
import photoeditor.tienich.com.photofilter.imageeditor.models.ParcelablePaint;
import photoeditor.tienich.com.photofilter.imageeditor.models.Sticker;
import photoeditor.tienich.com.photofilter.imageeditor.mvp.OverlayListener;
import photoeditor.tienich.com.photofilter.imageeditor.presenters2.OverlayPresenter;
import photoeditor.tienich.com.photofilter.imageeditor.ui.activities.EditorActivity;

/**
 * Overlay panel: the overlays of the database's overlay category and the blend modes. The chosen
 * overlay lies over the image in the chosen mode, at the alpha of this panel's paint, which the
 * transparency screen changes.
 */
public class OverlaysFragment extends BaseToolFragment implements OverlayListener {
    OverlayPresenter presenter;
    private RecyclerView overlaysView;
    private RecyclerView blendModesView;
    private ImageEditorView editorView;
    private Bitmap overlay;
    private PorterDuff.Mode mode;
    private final Paint paint = new Paint();
    private List<Sticker> listed;
    private OverlaysAdapter overlaysAdapter;
    private OverlayTypeAdapter typeAdapter;

    OverlayPresenter createPresenter() {
        return new OverlayPresenter(this);
    }

    /**
     * A tapped overlay is loaded by the presenter and comes back through setOverlay.
     */
    static void applyOverlay(OverlaysFragment fragment, Sticker sticker) {
        fragment.presenter.loadStickerBitmap(fragment.getActivity(), sticker);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        editorView = (ImageEditorView) getActivity().findViewById(R.id.image_editor_view);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_overlays, container, false);
        overlaysView = (RecyclerView) view.findViewById(R.id.recycler_view_overlays);
        blendModesView = (RecyclerView) view.findViewById(R.id.recycler_view_blend_modes);
        view.findViewById(R.id.button_transparency).setOnClickListener(v -> ((EditorActivity) getActivity())
                .openFragment(TransparencyFragment.newInstance(new ParcelablePaint(paint))));
        return view;
    }

    /**
     * Also on the way back from the transparency screen: the overlay takes the paint's alpha.
     */
    @Override
    public void onResume() {
        super.onResume();
        editorView.setEditorTool(EditorTool.OVERLAY);
        ActionBarUtils.setTitle(R.string.overlay, getActivity());
        ActionBarUtils.setSubtitle(null, getActivity());
        showOverlay();
    }

    /**
     * The same lists again come to the view rebuilt on the way back from the transparency screen:
     * the same adapters then, which keep the chosen overlay and mode.
     */
    @Override
    public void setupAdapter(List<Sticker> stickers, List<BlendModeItem> stickerPacks) {
        if (stickers != listed) {
            listed = stickers;
            overlaysAdapter = new OverlaysAdapter(stickers);
            overlaysAdapter.setListener(OverlaysStickerListenerImpl.create(this));
            typeAdapter = new OverlayTypeAdapter(stickerPacks);
            typeAdapter.setListener(item -> {
                mode = item.getMode();
                showOverlay();
            });
        }
        overlaysView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        overlaysView.setAdapter(overlaysAdapter);
        blendModesView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        blendModesView.setAdapter(typeAdapter);
    }

    @Override
    public void setOverlay(final Bitmap bitmap) {
        // The presenter loads the bitmap on a worker thread.
        getActivity().runOnUiThread(() -> {
            overlay = bitmap;
            showOverlay();
        });
    }

    private void showOverlay() {
        if (overlay != null) {
            editorView.setOverlay(overlay, mode, paint.getAlpha());
        }
    }
}
