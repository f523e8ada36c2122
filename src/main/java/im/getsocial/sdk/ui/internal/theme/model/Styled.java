/*
 * Margins of a themed element, each as a density-independent DimensionValue.
 */
package im.getsocial.sdk.ui.internal.theme.model;

public interface Styled {

    DimensionValue getMarginLeft();

    DimensionValue getMarginRight();

    DimensionValue getMarginTop();

    DimensionValue getMarginBottom();
}
