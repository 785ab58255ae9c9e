package photoeditor.tienich.com.photofilter.extra_effect;

import android.opengl.GLES20;

/**
 * GL set-up of the image texture the effects screen draws from.
 */
class EffectRenderer {
    /**
     * Sets the sampling of the texture bound to GL_TEXTURE_2D: linear, clamped to the edge, so
     * that a texture of any size and without mipmaps draws. Call on the GL thread.
     */
    static void apply() {
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
    }
}
