package im.getsocial.sdk.ui.internal.theme.model;

/** A theme dimension in density-independent pixels. */
public class DimensionValue {
    /**
     * Whole dp. ThemeManager multiplies by density and rounds to pixels.
     */
    private final int value;

    public DimensionValue(final int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
