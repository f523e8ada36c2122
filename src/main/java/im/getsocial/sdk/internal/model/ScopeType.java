/*
 * Defines two scopes with fixed integer codes, APP as 0 and USER as 1. findByValue maps a code
 * back to its constant and returns null for any other code, such as 2.
 */
package im.getsocial.sdk.internal.model;

public enum ScopeType {
    APP(0),
    USER(1);
    
    public final int value;

    private ScopeType(int value) {
        this.value = value;
    }

    public static ScopeType findByValue(int value) {
        switch (value) {
            case 0:
                return APP;
            case 1:
                return USER;
            default:
                return null;
        }
    }
}
