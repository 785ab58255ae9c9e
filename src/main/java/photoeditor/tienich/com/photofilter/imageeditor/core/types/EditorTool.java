/*
 * Identifies the editor's tools, with NONE as the no-tool value. ordinal() and values() follow
 * declaration order, so inserting a constant shifts later ordinals.
 */
package photoeditor.tienich.com.photofilter.imageeditor.core.types;

public enum EditorTool {
    NONE,
    FILTERS,
    ADJUST,
    OVERLAY,
    STICKERS,
    FRAMES,
    TEXT,
    DRAWING,
    ERASER,
    RADIAL_TILT_SHIFT,
    LINEAR_TILT_SHIFT,
    VIGNETTE,
    BRIGHTNESS,
    CONTRAST,
    SATURATION,
    WARMTH,
    EXPOSURE,
    SHADOWS,
    TINT,
    FADE,
    TRANSFORM,
    TRANSFORM_VERTICAL,
    TRANSFORM_HORIZONTAL,
    TRANSFORM_STRAIGHTEN,
    ART_EFFECT
}
