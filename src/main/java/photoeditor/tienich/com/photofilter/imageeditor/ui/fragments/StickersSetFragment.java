/*
 * Sticker panel that shows categories as tabs over a pager. onCreate caches the activity's editor
 * view, and each onResume switches it to the STICKERS tool and sets the action bar title.
 * setCategories, the CategoryListener callback, builds a StickerSetPagerAdapter on the child
 * fragment manager and links the tab strip to the pager. onDestroyView unbinds the views and then
 * hides the parent container that was saved in onCreateView.
 */
package photoeditor.tienich.com.photofilter.imageeditor.ui.fragments;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.List;

import photoeditor.tienich.com.photofilter.R;
import photoeditor.tienich.com.photofilter.imageeditor.adapters.StickerSetPagerAdapter;
import photoeditor.tienich.com.photofilter.imageeditor.core.ImageEditorView;
import photoeditor.tienich.com.photofilter.imageeditor.core.types.EditorTool;
import photoeditor.tienich.com.photofilter.imageeditor.models.Category;
import photoeditor.tienich.com.photofilter.imageeditor.presenters2.CategoryPresenter;
import photoeditor.tienich.com.photofilter.imageeditor.mvp.CategoryListener;
import photoeditor.tienich.com.photofilter.imageeditor.helpers.ActionBarUtils;

public class StickersSetFragment extends BaseToolFragment implements CategoryListener {
    CategoryPresenter presenter;
    @BindView(R.id.viewpager)
    ViewPager mStickerViewPager;
    /**
     * Replaced with a new adapter on each setCategories() call.
     */
    StickerSetPagerAdapter pagerAdapter;
    @BindView(R.id.sliding_tabs)
    TabLayout tabLayout;
    private Unbinder unbinder;
    /**
     * onDestroyView() calls setVisibility on it, so the fragment expects to be inflated with a
     * non-null parent.
     */
    private ViewGroup container;
    private ImageEditorView editorView;

    // Supplies the presenter instance for this screen.
    CategoryPresenter createPresenter() {
        return new CategoryPresenter(getContext());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The editor view is looked up once here and reused in onResume(), so the host screen must
        // contain image_editor_view by this point.
        editorView = (ImageEditorView) getActivity().findViewById(R.id.image_editor_view);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sticker_set_fragment_layout, container, false);
        // Kept so that onDestroyView() can hide the whole panel after unbinding.
        this.container = container;
        unbinder = ButterKnife.bind(this, view);
        return view;

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every onResume() call, so the sticker tool is reapplied even when returning to
        // this panel.
        editorView.setEditorTool(EditorTool.STICKERS);
        ActionBarUtils.setTitle(R.string.stickers, getActivity());
        // Passes null for the subtitle, unlike the tilt-shift panel, which sets one.
        ActionBarUtils.setSubtitle(null, getActivity());

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Runs after unbind(); only the saved container is touched here, not the bound views.
        container.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void setCategories(List<Category> categories) {
        // Uses the child fragment manager rather than the activity's, so the pages belong to this
        // fragment.
        pagerAdapter = new StickerSetPagerAdapter(getActivity(), getChildFragmentManager(), categories);
        mStickerViewPager.setAdapter(pagerAdapter);
        // The pager must already be bound, so this callback has to arrive after onCreateView();
        // passing true makes the tabs follow later changes to the adapter's data.
        tabLayout.setupWithViewPager(mStickerViewPager, true);
    }
}
