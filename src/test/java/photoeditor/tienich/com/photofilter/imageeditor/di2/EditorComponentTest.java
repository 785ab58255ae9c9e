/*
 * Checks two things the editor's object graph supplies: the tools list a new ToolsPresenter holds,
 * and the corner handles a StickerItem draws. The tools test reads the presenter's private lazy
 * field and compares title string ids in exact order. The sticker test draws onto a 400x400 bitmap
 * and matches four corner pixels against pixel (24, 24) of each decoration icon.
 */
package photoeditor.tienich.com.photofilter.imageeditor.di2;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import dagger.Lazy;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import photoeditor.tienich.com.photofilter.R;
import photoeditor.tienich.com.photofilter.imageeditor.core.drawing.StickerDecorations;
import photoeditor.tienich.com.photofilter.imageeditor.core.drawing.StickerItem;
import photoeditor.tienich.com.photofilter.imageeditor.models.Tool;
import photoeditor.tienich.com.photofilter.imageeditor.presenters2.ToolsPresenter;

/**
 * The graph that App builds (App.getComponent()) as the tools presenter and a sticker use it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorComponentTest {

    @Test
    public void toolsPresenterIsHandedTheElevenToolsInOrder() throws Exception {
        ToolsPresenter presenter = new ToolsPresenter();
        // tools is private and holds a dagger Lazy, whose get() yields the list.
        Field tools = ToolsPresenter.class.getDeclaredField("tools");
        tools.setAccessible(true);
        List<Integer> titles = new ArrayList<>();
        for (Tool tool : ((Lazy<List<Tool>>) tools.get(presenter)).get()) {
            titles.add(tool.getTitle());
        }
        // Exactly eleven ids in this order; a tool that is added, dropped or moved fails the test.
        assertEquals(java.util.Arrays.asList(R.string.crop, R.string.art_effect, R.string.adjust,
                R.string.overlay, R.string.stickers, R.string.frames, R.string.tilt_shift,
                R.string.drawing, R.string.text, R.string.filters, R.string.transform), titles);
    }

    @Test
    public void stickerItemDrawsTheCornerIconsOfItsDecorations() {
        // A 100x100 bitmap placed in a 400x400 rect, matching the output bitmap's size.
        StickerItem sticker = new StickerItem(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888),
                new RectF(0, 0, 400, 400));
        Bitmap out = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        sticker.draw(new Canvas(out));

        // The sticker fills 150..250, its border 125..275; each corner's handle is centred on it.
        StickerDecorations icons = new StickerDecorations(RuntimeEnvironment.getApplication());
        // Each assertion compares one icon pixel with the output pixel at the matching corner of
        // the border.
        assertEquals(icons.getTopLeftIcon().getPixel(24, 24), out.getPixel(125, 125));
        assertEquals(icons.getTopRightIcon().getPixel(24, 24), out.getPixel(275, 125));
        assertEquals(icons.getBottomRightIcon().getPixel(24, 24), out.getPixel(275, 275));
        assertEquals(icons.getBottomLeftIcon().getPixel(24, 24), out.getPixel(125, 275));
    }
}
