/*
 * Shows the editor's tools in a horizontal list and opens the fragment of the chosen tool. Each
 * onResume sets the editor tool to NONE. setupTools, the ToolsView callback, builds the adapter,
 * and a selection goes to EditorActivity.showToolFragment, except that the stickers tool may first
 * need an unlock. Confirming the unlock dialog checks the network, then stores the sticker
 * fragment as pending on the activity and asks it to show a rewarded video. The host activity must
 * be an EditorActivity, because the code casts to it.
 */
package photoeditor.tienich.com.photofilter.imageeditor.ui.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.arellomobile.mvp.MvpAppCompatFragment;

import java.util.List;

import photoeditor.tienich.com.photofilter.R;
import photoeditor.tienich.com.photofilter.imageeditor.adapters.ToolsAdapter;
import photoeditor.tienich.com.photofilter.imageeditor.core.ImageEditorView;
import photoeditor.tienich.com.photofilter.imageeditor.core.types.EditorTool;
import photoeditor.tienich.com.photofilter.imageeditor.models.Tool;
import photoeditor.tienich.com.photofilter.imageeditor.presenters2.ToolsPresenter;
import photoeditor.tienich.com.photofilter.imageeditor.mvp.ToolsView;
import photoeditor.tienich.com.photofilter.imageeditor.ui.activities.EditorActivity;
import photoeditor.tienich.com.photofilter.imageeditor.ui.dialogs.LoadingDialog;
import photoeditor.tienich.com.photofilter.imageeditor.constants.AppConstants;
import photoeditor.tienich.com.photofilter.utils.AppUtils;

public class ToolsFragment extends MvpAppCompatFragment implements ToolsView {

    ToolsPresenter presenter;
    @BindView(R.id.recycler_view_tools)
    RecyclerView mRecyclerView;
    private Unbinder unbinder;
    /**
     * Created afresh with each view in onCreateView().
     */
    private LoadingDialog progressDialog;
    /**
     * Holds the last tool tapped, set before any lock check.
     */
    private Tool selectedTool;


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tools, container, false);
        unbinder = ButterKnife.bind(this, view);
        progressDialog = new LoadingDialog(getActivity(), false, "Loading ads");
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        ImageEditorView editorView = (ImageEditorView) getActivity().findViewById(R.id.image_editor_view);
        // Returning to the tool list leaves the editor with no tool active.
        editorView.setEditorTool(EditorTool.NONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void setupTools(List<Tool> toolList) {
        final ToolsAdapter toolAdapter = new ToolsAdapter(toolList);
        toolAdapter.setListener(new ToolsAdapter.OnToolSelectedListener() {
            @Override
            public void onSelected(Tool tool) {
                selectedTool = tool;
                // Stickers may be locked until a video has been watched.
                if (tool.getNameRes() == R.string.stickers) {
                    // The check is keyed by STICKERS_UNLOCK_KEY; when it returns false, stickers
                    // open directly.
                    if (AppUtils.shouldShowRewardAd(getActivity(), AppConstants.STICKERS_UNLOCK_KEY)) {
                        showUnlockDialog(tool.getFragment());
                    } else {
                        ((EditorActivity) getActivity()).showToolFragment(tool.getFragment());
                    }
                } else {
                    ((EditorActivity) getActivity()).showToolFragment(tool.getFragment());
                }
            }
        });
        // Horizontal and not reversed, so tools run left to right in list order.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.setAdapter(toolAdapter);
    }

    public void showUnlockDialog(final Fragment fragment) {

        // The chosen fragment is captured by the positive button so it reaches
        // onUnlockConfirmed(); the negative button only dismisses the dialog.
        new android.support.v7.app.AlertDialog.Builder(getActivity())
                .setMessage("This item is locked. Watch a short video to unlock it")
                .setPositiveButton(getString(R.string.ok),
                        (dialog, which) -> onUnlockConfirmed(fragment, dialog, which))
                .setNegativeButton(getString(R.string.cancel), ToolsFragment::dismissDialog).show();
    }

    void onUnlockConfirmed(Fragment fragment, DialogInterface dialog, int i) {

        // The dialog is dismissed first, whether or not the network check passes.
        dialog.dismiss();
        // When offline, an error dialog is shown and no pending fragment is stored.
        if (!AppUtils.isNetworkConnected(getContext())) {
            showNetworkError();
        } else {
            ((EditorActivity) getActivity()).setPendingFragment(fragment);
            ((EditorActivity) getActivity()).showRewardedVideo();
        }

    }

    /**
     * Static with the OnClickListener signature, so it can be passed as a method reference.
     */
    static void dismissDialog(DialogInterface dialog, int id) {
        dialog.dismiss();
    }

    public void showNetworkError() {
        new android.support.v7.app.AlertDialog.Builder(getActivity())
                .setMessage("Please check network connection and try again.")
                .setPositiveButton(getString(R.string.ok),
                        ToolsFragment::dismissCancelDialog).show();
    }

    /**
     * Same shape as dismissDialog(), used for the network error dialog's only button.
     */
    static void dismissCancelDialog(DialogInterface dialog, int id) {
        dialog.dismiss();
    }
}
