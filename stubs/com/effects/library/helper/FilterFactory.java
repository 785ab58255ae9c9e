// Stand-in for the GL filter library's FilterFactory (no registry serves it here).
package com.effects.library.helper;

import com.gpu.filters.adjust.ImageFilter;

/**
 * Makes the ImageFilter of a FilterType: each type is a fragment shader over the input colour c.
 */
public class FilterFactory {

    public static ImageFilter createFilter(FilterType type) {
        switch (type) {
            case GRAYSCALE:
                return filter("vec4(vec3(dot(c.rgb, vec3(0.299, 0.587, 0.114))), c.a)");
            case SEPIA:
                return filter("vec4(dot(c.rgb, vec3(0.393, 0.769, 0.189)),"
                        + " dot(c.rgb, vec3(0.349, 0.686, 0.168)),"
                        + " dot(c.rgb, vec3(0.272, 0.534, 0.131)), c.a)");
            case INVERT:
                return filter("vec4(vec3(1.0) - c.rgb, c.a)");
            default:
                return new ImageFilter();
        }
    }

    /**
     * A filter whose fragment colour is the given expression of c, the texture's colour.
     */
    private static ImageFilter filter(String color) {
        return new ImageFilter(""
                + "precision mediump float;\n"
                + "varying vec2 textureCoordinate;\n"
                + "uniform sampler2D inputImageTexture;\n"
                + "void main() {\n"
                + "    vec4 c = texture2D(inputImageTexture, textureCoordinate);\n"
                + "    gl_FragColor = " + color + ";\n"
                + "}\n");
    }
}
