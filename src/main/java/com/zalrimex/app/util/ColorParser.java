/*
 * Converts a #RGB, #RRGGBB or #AARRGGBB string to a packed ARGB int, returning 0 for blank input,
 * a missing '#', an unsupported length or unparsable hex; withAlpha replaces the alpha byte of a
 * packed color.
 */
package com.zalrimex.app.util;

import io.pritatec.utils.util.StringUtils;

public class ColorParser {
    /** Supported formats are: #RGB #RRGGBB #AARRGGBB */
    public static int parseColor(String colorString) {
        if (StringUtils.hasBlank(colorString)) {
            return 0;
        }
        try {
            if (colorString.charAt(0) == '#') {
                // Use a long to avoid rollovers on #ffXXXXXX
                long color = Long.parseLong(colorString.substring(1), 16);
                // Six digits get an opaque alpha: #336699 parses to 0x336699 and becomes
                // 0xff336699.
                if (colorString.length() == 7) {
                    // Set the alpha value
                    color |= 0x00000000ff000000;
                } else if (colorString.length() == 9) {
                    // ARGB 格式，已含透明度
                } else if (colorString.length() == 4) {
                    // Expand shorthand #RGB to RRGGBB
                    String shortColor = colorString.substring(1);
                    // The hex parsed above is discarded and replaced by the doubled digits, e.g.
                    // #f0a becomes ff00aa and then 0xffff00aa.
                    String longcolor = expandShortHex(shortColor);
                    color = Long.parseLong(longcolor, 16);
                    color |= 0x00000000ff000000;
                } else {
                    throw new IllegalArgumentException("Unknown color");
                }
                // The cast keeps the low 32 bits, so #80ff0000 becomes a negative int carrying
                // alpha 0x80.
                return (int) color;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }
    private static String expandShortHex(String shortColor) {
        StringBuilder longcolor = new StringBuilder();
        int count = shortColor.length();
        for (int i = 0; i < count; i++) {
            char c = shortColor.charAt(i);
            //一个字母扩展
            longcolor.append(c);
            longcolor.append(c);
        }
        return longcolor.toString();
    }
    /**
     * Set the alpha component of {@code color} to be {@code alpha}.
     */
    public static int withAlpha(int color, int alpha) {
        if (alpha < 0 || alpha > 255) {
            throw new IllegalArgumentException("alpha must be between 0 and 255.");
        }
        // Clears the old alpha and shifts the new one in: 0xff336699 with alpha 128 gives
        // 0x80336699.
        return (color & 0x00ffffff) | (alpha << 24);
    }
}
