/*
 * Adds typed text to the editor view's image in a chosen font and colour. The font and colour are
 * held here until the add handler passes them, with the text, to the presenter. The TextEditView
 * callbacks put a TextStyle on the editor view or show a short message. Fonts come from
 * FontPickerDialog, or from the fonts screen when the fonts folder holds no font files.
 */
package photoeditor.tienich.com.photofilter.imageeditor.ui.fragments;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import photoeditor.tienich.com.photofilter.R;
import photoeditor.tienich.com.photofilter.imageeditor.constants.AppConstants;
import photoeditor.tienich.com.photofilter.imageeditor.core.ImageEditorView;
import photoeditor.tienich.com.photofilter.imageeditor.core.types.EditorTool;
import photoeditor.tienich.com.photofilter.imageeditor.helpers.ActionBarUtils;
import photoeditor.tienich.com.photofilter.imageeditor.models.TextStyle;
import photoeditor.tienich.com.photofilter.imageeditor.mvp.TextEditView;
import photoeditor.tienich.com.photofilter.imageeditor.presenters2.TextPresenter;
import photoeditor.tienich.com.photofilter.imageeditor.ui.activities.EditorActivity;
import photoeditor.tienich.com.photofilter.imageeditor.ui.dialogs.ColorPickerDialog;
import photoeditor.tienich.com.photofilter.imageeditor.ui.dialogs.FontPickerDialog;
import photoeditor.tienich.com.photofilter.utils.AppUtils;

/**
 * Text panel: the typed text goes on the image (a text sticker of the editor view) in the colour
 * picked in ColorPickerDialog and the font picked in FontPickerDialog. While there are no font
 * files yet, the font button opens the fonts screen, which downloads them.
 */
public class TextFragment extends BaseToolFragment implements TextEditView,
        FontPickerDialog.OnTypefaceChosenListener {
    TextPresenter presenter;
    EditText mEditText;
    private Unbinder unbinder;
    private ImageEditorView editorView;
    /**
     * These are used until the user picks a font or colour: the default typeface and white. Both
     * stay for later adds while this fragment lives.
     */
    private Typeface activeFont = Typeface.DEFAULT;
    private int activeColor = Color.WHITE;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        editorView = (ImageEditorView) getActivity().findViewById(R.id.image_editor_view);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_text, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on each resume, so coming back from the fonts screen puts the editor view back
        // on the text tool.
        editorView.setEditorTool(EditorTool.TEXT);
        ActionBarUtils.setTitle(R.string.text, getActivity());
        ActionBarUtils.setSubtitle(null, getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unbinder is released here, not in onDestroy, because the view can be destroyed and
        // created again while the fragment lives.
        unbinder.unbind();
    }

    void onClickAddText() {
        // The text is read when the button is tapped, and an empty field is not filtered out here.
        presenter.addText(mEditText.getText().toString(), activeFont, activeColor);
    }

    void onClickTextColorButton() {
        // The dialog only stores activeColor, and the new colour is used by the next add.
        new ColorPickerDialog(getActivity(), color -> activeColor = color).show();
    }

    /** The font button. */
    void onClickTextButton() {
        // listFontFiles searches this folder and its subfolders for .ttf and .otf files. A missing
        // or unreadable folder also gives an empty list, which opens the fonts screen. That screen
        // gets this fragment as its target, with request code 0.
        if (AppUtils.listFontFiles(AppConstants.APP_FOLDER + "/fonts").isEmpty()) {
            FontsFragment fonts = new FontsFragment();
            fonts.setTargetFragment(this, 0);
            ((EditorActivity) getActivity()).openFragment(fonts);
        } else {
            new FontPickerDialog(getActivity(), this).show();
        }
    }

    /** A font picked in FontPickerDialog or on the fonts screen. */
    @Override
    public void onTypefaceChosen(Typeface typeface) {
        // The font is only stored here, and the image does not change until the next add.
        activeFont = typeface;
    }

    @Override
    public void addText(TextStyle textStyle) {
        editorView.addText(textStyle);
    }

    @Override
    public void showToastMessage(int resId) {
        Toast.makeText(getActivity(), resId, Toast.LENGTH_SHORT).show();
    }
}
