/*
 * Wraps a text style name so it can key the map from ThemeConfig.getTextStyles. Equality and hash
 * depend only on the name, a null name hashes to 0, and two null names compare equal.
 */
package im.getsocial.sdk.ui.internal.theme.model;

public class TextStyleName {

    private final String name;

    public TextStyleName(String name) {
        this.name = name;
    }

    @Override
    public int hashCode() {
        return name == null ? 0 : name.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        return name == null ? ((TextStyleName) obj).name == null : name.equals(((TextStyleName) obj).name);
    }
}
