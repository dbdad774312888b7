package app.core;

/**
 * Order matters: styleable indexes refer to positions in this array.
 */
public final class ThemeAttrs {
    // Attribute ids of a styleable, in declaration order
    public static final int[] attributeIds = {android.R.attr.inputType, 2130969178, 2130969179, 2130969187, 2130969250, 2130969251,
            2130969253, 2130969291, 2130969360, 2130969485};
}
