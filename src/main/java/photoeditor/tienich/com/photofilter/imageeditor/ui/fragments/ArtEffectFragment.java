/*
 * Lists art effects as a horizontal strip. On a tap it sends the effect, the current image uri and
 * a device id to the presenter, and the styled bitmap comes back through artEffectChanged to be
 * drawn on the shared editor view. The presenter's other callbacks are setupArtEffectsAdapter,
 * showDialog and hideLoadingDialog. One loading dialog, built in onCreate, is reused for every
 * request. A tap without a network connection only shows a message dialog. The editor view is put
 * into the art effect tool on resume, and its art effect is cleared when this fragment's view is
 * destroyed.
 */
package photoeditor.tienich.com.photofilter.imageeditor.ui.fragments;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.List;

import photoeditor.tienich.com.photofilter.R;
import photoeditor.tienich.com.photofilter.imageeditor.adapters.ArtEffectAdapter;
import photoeditor.tienich.com.photofilter.imageeditor.core.ImageEditorView;
import photoeditor.tienich.com.photofilter.imageeditor.core.types.EditorTool;
import photoeditor.tienich.com.photofilter.imageeditor.constants.AppConstants;
import photoeditor.tienich.com.photofilter.imageeditor.helpers.ActionBarUtils;
import photoeditor.tienich.com.photofilter.imageeditor.models.FilterModel;
import photoeditor.tienich.com.photofilter.imageeditor.presenters2.ArtEffectPresenter;
import photoeditor.tienich.com.photofilter.imageeditor.mvp.ArtEffectView;
import photoeditor.tienich.com.photofilter.imageeditor.ui.activities.EditorActivity;
import photoeditor.tienich.com.photofilter.imageeditor.ui.dialogs.LoadingDialog;
import photoeditor.tienich.com.photofilter.utils.AppUtils;

public class ArtEffectFragment extends BaseToolFragment implements ArtEffectView {

    @BindView(R.id.recycler_view_filters)
    RecyclerView mFiltersRecyclerView;

    @BindView(R.id.text_nodata)
    TextView nodata;
    ArtEffectPresenter presenter;
    /**
     * Looked up in onCreate, so every later callback that touches it relies on onCreate having run
     * first.
     */
    ImageEditorView editorView;
    private Unbinder unbinder;
    /**
     * Created once in onCreate. showDialog with show=true shows it, and hideLoadingDialog
     * dismisses it.
     */
    private LoadingDialog progressDialog;
    private String loadingMessage;
    private FilterModel selectedFilter;

    ArtEffectPresenter createPresenter() {
        return new ArtEffectPresenter(getContext());
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity's view hierarchy must already contain image_editor_view when this fragment
        // is created.
        editorView = (ImageEditorView) getActivity().findViewById(R.id.image_editor_view);

        loadingMessage = getString(R.string.loading_message_styling);
        // Built once here, so every request reuses the same dialog; its message is reset on each
        // tap.
        progressDialog = new LoadingDialog(getActivity(), true, loadingMessage);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_filters, container, false);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        ActionBarUtils.setTitle(R.string.art_effect, getActivity());
        editorView.setEditorTool(EditorTool.ART_EFFECT);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Clears the editor view's art effect after releasing the bindings, so the styled image
        // does not stay once this screen's view is gone.
        editorView.clearArtEffect();
    }

    /**
     * Builds the device id by putting AppConstants.DEVICE_ID_PREFIX in front of the secure
     * ANDROID_ID setting. It then passes that id, the effect and EditorActivity's current image
     * uri to the presenter.
     */
    public void applyFilter(FilterModel filterModel) {
        Uri imageUri = ((EditorActivity) getActivity()).getImageUri();
        String deviceId = AppConstants.DEVICE_ID_PREFIX + Settings.Secure.getString(getActivity().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        presenter.applyArtEffect(filterModel, imageUri, deviceId);
    }

    @Override
    public void setupArtEffectsAdapter(List<? extends FilterModel> lists) {
        // A null list is treated exactly like an empty one.
        if (lists == null) {
            lists = new ArrayList<>();
        }
        // With no effects, the activity shows message dialog type 1 and the nodata text appears;
        // no adapter is attached, so the strip stays empty.
        if (lists.size() == 0) {
            showDialog(1, false);
            nodata.setVisibility(View.VISIBLE);
            return;
        }
        // Hides the no-data text in case an earlier call showed it.
        nodata.setVisibility(View.GONE);
        ArtEffectAdapter artEffectAdapter = new ArtEffectAdapter(lists);
        artEffectAdapter.setListener(new ArtEffectAdapter.OnEffectSelectedListener() {
            @Override
            public void onEffectSelected(FilterModel filterModel, int position) {
                selectedFilter = filterModel;
                // Resets the shared dialog's text to the styling message before each request.
                progressDialog.setMessage(loadingMessage);
                // The art effect is rendered remotely, so it needs a connection
                if (AppUtils.isNetworkConnected(getActivity())) {
                    applyFilter(filterModel);
                    ((EditorActivity) getActivity()).onArtEffectRequested();
                    ((EditorActivity) getActivity()).onArtEffectStarted();
                } else {
                    ((EditorActivity) getActivity()).showMessageDialog(1);
                }
            }
        });
        // Effects scroll in a single horizontal row.
        mFiltersRecyclerView.setLayoutManager(new LinearLayoutManager(null, LinearLayoutManager.HORIZONTAL, false));
        mFiltersRecyclerView.setAdapter(artEffectAdapter);
    }

    @Override
    public void artEffectChanged(final Bitmap bitmap) {
        // runOnUiThread lets this callback arrive on any thread, while the editor view is only
        // touched on the main thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                editorView.setArtEffect(bitmap);
            }
        });
    }

    @Override
    public void showDialog(int type, boolean show) {
        // show=true shows the loading dialog and ignores type. show=false does not dismiss
        // anything; it passes type on to the activity's message dialog.
        if (show) {
            progressDialog.show();
        } else {
            ((EditorActivity) getActivity()).showMessageDialog(type);
        }
    }

    @Override
    public void hideLoadingDialog() {
        // This is the only place the loading dialog is dismissed.
        progressDialog.dismiss();
    }
}
