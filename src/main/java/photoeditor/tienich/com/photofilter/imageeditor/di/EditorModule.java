/*
 * Builds the fixed catalogues the editor offers: tools with their fragments, colour-matrix
 * filters, adjust tools, blend modes, a colour palette and brush sizes. The art-style and font
 * lists start empty. Each method builds its result again on every call, so callers never share a
 * list. The factories in this package call these package-private methods and reject a null result.
 * Lists made with Arrays.asList have a fixed size, while the two ArrayList results can grow.
 */
package photoeditor.tienich.com.photofilter.imageeditor.di;

import android.graphics.ColorMatrix;
import android.graphics.PorterDuff;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import photoeditor.tienich.com.photofilter.R;
import photoeditor.tienich.com.photofilter.imageeditor.App;
import photoeditor.tienich.com.photofilter.imageeditor.core.types.EditorTool;
import photoeditor.tienich.com.photofilter.imageeditor.core.drawing.StickerDecorations;
import photoeditor.tienich.com.photofilter.imageeditor.models.AdjustItem;
import photoeditor.tienich.com.photofilter.imageeditor.models.ArtStyleItem;
import photoeditor.tienich.com.photofilter.imageeditor.models.BlendModeItem;
import photoeditor.tienich.com.photofilter.imageeditor.models.BrushSize;
import photoeditor.tienich.com.photofilter.imageeditor.models.ColorItem;
import photoeditor.tienich.com.photofilter.imageeditor.models.FilterItem;
import photoeditor.tienich.com.photofilter.imageeditor.models.FontItem;
import photoeditor.tienich.com.photofilter.imageeditor.models.Tool;
import photoeditor.tienich.com.photofilter.imageeditor.ui.fragments.AdjustFragment;
import photoeditor.tienich.com.photofilter.imageeditor.ui.fragments.ArtEffectFragment;
import photoeditor.tienich.com.photofilter.imageeditor.ui.fragments.CropFragment;
import photoeditor.tienich.com.photofilter.imageeditor.ui.fragments.DrawingFragment;
import photoeditor.tienich.com.photofilter.imageeditor.ui.fragments.FiltersFragment;
import photoeditor.tienich.com.photofilter.imageeditor.ui.fragments.FramesFragment;
import photoeditor.tienich.com.photofilter.imageeditor.ui.fragments.ImageAdjustmentFragment;
import photoeditor.tienich.com.photofilter.imageeditor.ui.fragments.OverlaysFragment;
import photoeditor.tienich.com.photofilter.imageeditor.ui.fragments.StickersSetFragment;
import photoeditor.tienich.com.photofilter.imageeditor.ui.fragments.TextFragment;
import photoeditor.tienich.com.photofilter.imageeditor.ui.fragments.TiltShiftFragment;
import photoeditor.tienich.com.photofilter.imageeditor.ui.fragments.TransformFragment;

/**
 * Has no fields, so its methods can be called in any order and any number of times.
 */
public class EditorModule {
    /**
     * Each call creates new fragment instances, so two calls never share fragments. The list has a
     * fixed size: add or remove throws UnsupportedOperationException. The crop tool is handed its
     * image when it opens (EditorActivity.showToolFragment).
     */
    List<Tool> toolItems() {
        // Eleven entries, each pairing a title string, an icon and the fragment for that tool.
        // Only crop is built through a newInstance factory, here with null and false arguments.
        return Arrays.asList(
                new Tool(R.string.crop, R.drawable.ic_crop, CropFragment.newInstance(R.string.crop, null, false)),
                new Tool(R.string.art_effect, R.drawable.ic_art_effect, new ArtEffectFragment()),
                new Tool(R.string.adjust, R.drawable.ic_adjust_white_50dp, new AdjustFragment()),
                new Tool(R.string.overlay, R.drawable.ic_overlay_white_50dp, new OverlaysFragment()),
                new Tool(R.string.stickers, R.drawable.ic_stiker_white_50dp, new StickersSetFragment()),
                new Tool(R.string.frames, R.drawable.ic_frame_white_50dp, new FramesFragment()),
                new Tool(R.string.tilt_shift, R.drawable.ic_tilt_shift_white_50dp, new TiltShiftFragment()),
                new Tool(R.string.drawing, R.drawable.ic_drawing_white_50dp, new DrawingFragment()),
                new Tool(R.string.text, R.drawable.ic_letters_white_50dp, new TextFragment()),
                new Tool(R.string.filters, R.drawable.ic_filters, new FiltersFragment()),
                new Tool(R.string.transform, R.drawable.ic_transform, new TransformFragment())
        );
    }

    /**
     * Adding ArtStyleItem objects to this new growable list is what fills the list that
     * ArtStyleItemsFactory hands out.
     */
    List<ArtStyleItem> artStyleItems() {
        List<ArtStyleItem> artStyleItemList = new ArrayList<>();
        return artStyleItemList;
    }

    // Each filter is a 4x5 RGBA color matrix
    List<FilterItem> filterItems() {
        // Each row gives one output channel: R, G, B, then A. The first four columns weight input
        // R, G, B and A, and the fifth adds an offset in 0..255 units. Android clamps each result
        // to 0..255. Every matrix here keeps the alpha row 0,0,0,1,0, so transparency passes
        // through unchanged. With this matrix, black becomes about (9.7, 7.5, 5.2) from the
        // offsets alone, and gray 100 becomes about (100.5, 77.7, 53.7).
        ColorMatrix color1 = new ColorMatrix(new float[]{
                0.6279346f, 0.32021835f, -0.039654084f, 0f, 9.651286f,
                0.025783977f, 0.64411885f, 0.032591276f, 0f, 7.462829f,
                0.046605557f, -0.0851233f, 0.5241648f, 0f, 5.1591907f,
                0f, 0f, 0f, 1f, 0f
        });
        // Large positive offsets lift the shadows: black becomes about (63.7, 24.7, 35.6), and
        // gray 100 becomes about (132.9, 111.2, 123.0).
        ColorMatrix color2 = new ColorMatrix(new float[]{
                1.1285583f, -0.39673823f,
                -0.03992559f, 0, 63.729588f,
                -0.1640434f, 1.0835252f,
                -0.054988053f, 0, 24.732409f, -0.1678601f, -0.56034166f,
                1.6014851f, 0, 35.62983f,
                0, 0, 0, 1, 0
        });
        // Green gains 2.2 of itself minus 0.4 of red and of blue, and red is scaled by 1.3. Gray
        // 100 becomes (130, 139.9, 100), since green is 220 - 40 - 40 - 0.1.
        ColorMatrix color3 = new ColorMatrix(new float[]{
                1.3f, 0, 0, 0, 0,
                -0.4f, 2.2f, -0.4f, 0, -0.1f,
                0, 0, 1, 0, 0,
                0, 0, 0, 1, 0
        });
        // Red takes 0.3R - 0.3G + 1.1B, so blue feeds red. Blue also gets 0.2 of alpha, which adds
        // 51 on an opaque pixel. Opaque gray 100 becomes (110, 50, 131).
        ColorMatrix color4 = new ColorMatrix(new float[]{
                0.3f, -0.3f, 1.1f, 0, 0,
                0, 0.3f, 0.2f, 0, 0,
                0, 0, 0.8f, 0.2f, 0,
                0, 0, 0, 1, 0
        });
        // On white, the red and green rows sum to 1.351 and 1.203, so both clamp at 255. The blue
        // row sums to 0.937, giving (255, 255, 238.9).
        ColorMatrix color5 = new ColorMatrix(new float[]{
                0.393f, 0.769f, 0.189f, 0, 0,
                0.349f, 0.686f, 0.168f, 0, 0,
                0.272f, 0.534f, 0.131f, 0, 0,
                0, 0, 0, 1, 0
        });
        // Gray 100 becomes about (108.4, 64.8, 117.6). For black, green's -70.4 offset clamps to
        // 0, giving (11.8, 0, 31.0).
        ColorMatrix color6 = new ColorMatrix(new float[]{
                1.9125278f, -0.8545345f,
                -0.09155508f, 0, 11.793604f,
                -0.30878335f, 1.7658908f,
                -0.10601743f, 0, -70.35205f,
                -0.23110338f, -0.7501899f, 1.8475978f, 0, 30.950941f,
                0, 0, 0, 1, 0
        });
        // Red and blue each gain 0.2 of alpha, so on an opaque pixel both rise by 51 while green
        // stays. A fully transparent pixel is left as it is.
        ColorMatrix color7 = new ColorMatrix(new float[]{
                1, 0, 0, 0.2f, 0,
                0, 1, 0, 0, 0,
                0, 0, 1, 0.2f, 0,
                0, 0, 0, 1, 0
        });
        // Blue is replaced by half the alpha, so every opaque pixel gets blue 127.5 whatever its
        // input blue. Green is scaled by 1.25, so green 220 becomes 275 and clamps to 255.
        ColorMatrix color8 = new ColorMatrix(new float[]{
                1, 0, 0, 0, 0,
                0, 1.25f, 0, 0, 0,
                0, 0, 0, 0.5f, 0,
                0, 0, 0, 1, 0
        });

        // Same blue rule as the previous matrix, but green is halved, so opaque gray 100 becomes
        // (100, 50, 127.5).
        ColorMatrix color9 = new ColorMatrix(new float[]{
                1, 0, 0, 0, 0,
                0, 0.5f, 0, 0, 0,
                0, 0, 0, 0.5f, 0,
                0, 0, 0, 1, 0
        });

        // Green drops to 0, and blue becomes input blue plus alpha. Any opaque pixel therefore
        // ends with blue 255 after clamping, and opaque gray 100 becomes (100, 0, 255).
        ColorMatrix color10 = new ColorMatrix(new float[]{
                1, 0, 0, 0, 0,
                0, 0, 0, 0, 0,
                0, 0, 1, 1, 0,
                0, 0, 0, 1, 0
        });

        // Rows sum to 1.314, 1.134 and 1.451, so gray 100 becomes about (131.4, 113.4, 145.1).
        ColorMatrix color11 = new ColorMatrix(new float[]{
                1.438f, -0.062f, -0.062f, 0, 0,
                -0.122f, 1.378f, -0.122f, 0, 0,
                -0.016f, -0.016f, 1.483f, 0, 0,
                0, 0, 0, 1, 0
        });
        ColorMatrix color13 = new ColorMatrix(new float[]{
                1.1285583f, -0.39673823f,
                -0.03992559f, 0, 63.729588f,
                -0.1640434f, 1.0835252f,
                -0.054988053f, 0, 24.732409f, -0.1678601f, -0.56034166f,
                1.6014851f, 0, 35.62983f,
                0, 0, 0, 1, 0
        });

        // Own-channel gains of 2 to 3 push most pixels into clamping. Gray 100 becomes (210, 110,
        // 210), and gray 150 becomes (255, 165, 255).
        ColorMatrix color14 = new ColorMatrix(new float[]{
                2, -0.4f, 0.5f, 0f, 0f,
                -0.5f, 2, -0.4f, 0f, 0f,
                -0.4f, -0.5f, 3, 0f, 0f,
                0, 0, 0, 1f, 0f
        });

        ColorMatrix color15 = new ColorMatrix(new float[]{
                0.6279346f, 0.32021835f, -0.039654084f, 0f, 9.651286f,
                0.025783977f, 0.64411885f, 0.032591276f, 0f, 7.462829f,
                0.046605557f, -0.0851233f, 0.5241648f, 0f, 5.1591907f,
                0f, 0f, 0f, 1f, 0f
        });

        // For black, the negative green and blue offsets clamp, giving (47.4, 0, 0). Gray 100
        // becomes about (114.9, 60.4, 54.1).
        ColorMatrix color16 = new ColorMatrix(new float[]{
                0.59970236f, 0.34553242f, -0.27082986f, 0 , 47.431927f,
                -0.03770325f, 0.86095774f, 0.15059553f, 0 ,-36.968414f,
                0.24113636f, -0.07441038f,  0.4497218f,  0 , -7.562075f,
                0f, 0f, 0f, 1f, 0f
        });


        // All three outputs copy input red, so the result is gray built from red alone: (200, 50,
        // 10) becomes (200, 200, 200).
        ColorMatrix color17 = new ColorMatrix(new float[]{
                1f, 0f, 0f, 0f, 0f,
                1f, 0f, 0f, 0f, 0f,
                1f, 0f, 0f, 0f, 0f,
                0f, 0f, 0f, 1f, 0f
        });

        // Same idea from green: (200, 50, 10) becomes (50, 50, 50).
        ColorMatrix color18 = new ColorMatrix(new float[]{
                0, 1f, 0f, 0f, 0f,
                0, 1f, 0f, 0f, 0f,
                0, 1f, 0f, 0f, 0f,
                0f, 0f, 0f, 1f, 0f
        });

        // Same idea from blue: (200, 50, 10) becomes (10, 10, 10).
        ColorMatrix color19 = new ColorMatrix(new float[]{
                0f, 0f, 1f, 0f, 0f,
                0f, 0f, 1f, 0f, 0f,
                0f, 0f, 1f, 0f, 0f,
                0f, 0f, 0f, 1f, 0f
        });
        // Eighteen entries. Each filter's index comes from list order, not from its label text.
        return Arrays.asList(
                new FilterItem("F02", color1),
                new FilterItem("F03", color2),
                new FilterItem("F01", color3),
                new FilterItem("F011", color4),
                new FilterItem("F02", color5),
                new FilterItem("F12", color6),
                new FilterItem("F04", color7),
                new FilterItem("F05", color8),
                new FilterItem("F06", color9),
                new FilterItem("F07", color10),
                new FilterItem("F08", color11),
                new FilterItem("F09", color13),
                new FilterItem("F10", color14),
                new FilterItem("F11", color15),
                new FilterItem("F13", color16),
                new FilterItem("BW01", color17),
                new FilterItem("BW02", color18),
                new FilterItem("BW03", color19)
        );
    }

    List<AdjustItem> adjustItems() {
        // Four entries, each with an ImageAdjustmentFragment set to one EditorTool value.
        // newInstance runs again on every call, so each factory get() repeats it.
        return Arrays.asList(
                new AdjustItem(R.string.brightness, R.drawable.ic_brightness, ImageAdjustmentFragment.newInstance(EditorTool.BRIGHTNESS)),
                new AdjustItem(R.string.contrast, R.drawable.ic_contrast, ImageAdjustmentFragment.newInstance(EditorTool.CONTRAST)),
                new AdjustItem(R.string.saturation, R.drawable.ic_saturation, ImageAdjustmentFragment.newInstance(EditorTool.SATURATION)),
                new AdjustItem(R.string.warmth, R.drawable.ic_warmth, ImageAdjustmentFragment.newInstance(EditorTool.WARMTH))
        );
    }

    List<BlendModeItem> blendModeItems() {
        // The labels are literal strings matching the mode names, unlike the string resource ids
        // used by the tool and adjust lists.
        return Arrays.asList(
                new BlendModeItem("ADD", PorterDuff.Mode.ADD),
                new BlendModeItem("MULTIPLY", PorterDuff.Mode.MULTIPLY),
                new BlendModeItem("OVERLAY", PorterDuff.Mode.OVERLAY),
                new BlendModeItem("SCREEN", PorterDuff.Mode.SCREEN)
        );
    }

    List<FontItem> fontItems(){
        // Adding FontItem objects to this new growable list is what fills the list that
        // FontItemsFactory hands out.
        return new ArrayList<>();
    }


    List<ColorItem> colorItems(){
        // Twenty-two entries holding R.color resource ids, not colour values. Turning an id into a
        // colour needs a Context and its Resources.
        return  Arrays.asList(
                new ColorItem(R.color.white),
                new ColorItem(R.color.black),
                new ColorItem(R.color.brown),
                new ColorItem(R.color.red),
                new ColorItem(R.color.crimson),
                new ColorItem(R.color.indian_red),
                new ColorItem(R.color.khaki),
                new ColorItem(R.color.yellow),
                new ColorItem(R.color.gold),
                new ColorItem(R.color.orange),
                new ColorItem(R.color.green_yellow),
                new ColorItem(R.color.spring_green),
                new ColorItem(R.color.lime),
                new ColorItem(R.color.olive_drab),
                new ColorItem(R.color.aqua),
                new ColorItem(R.color.sky_blue),
                new ColorItem(R.color.blue),
                new ColorItem(R.color.cyan),
                new ColorItem(R.color.magenta),
                new ColorItem(R.color.purple),
                new ColorItem(R.color.dark_violet),
                new ColorItem(R.color.indigo)
        );
    }

    List<BrushSize> brushSizeItems(){
        // Ten sizes, where index i holds 5 + 2.5 * i, so index 4 is 15 and the last is 27.5.
        return Arrays.asList(
                new BrushSize(5f),
                new BrushSize(7.5f),
                new BrushSize(10f),
                new BrushSize(12.5f),
                new BrushSize(15f),
                new BrushSize(17.5f),
                new BrushSize(20f),
                new BrushSize(22.5f),
                new BrushSize(25f),
                new BrushSize(27.5f)
        );
    }

    /**
     * The context comes from the global App component, not from a ContextModule passed in, so the
     * component must exist before this runs. Each call creates a new StickerDecorations.
     */
    StickerDecorations provideStickerDecorations(){
        return new StickerDecorations(App.getComponent().getContext());
    }
}
