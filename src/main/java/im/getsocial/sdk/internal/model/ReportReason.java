/*
 * Lists the two report reasons with their integer wire codes and maps a code back to its constant.
 */
package im.getsocial.sdk.internal.model;

public enum ReportReason {
        /**
         * Spam
         */
        SPAM(0),
        /**
         * Inappropriate content
         */
        INAPPROPRIATE_CONTENT(1);

        public final int value;
        ReportReason(int val) {
            value = val;
        }
        public static ReportReason findByValue(int val) {
            switch (val) {
                case 0:
                    return SPAM;
                case 1:
                    return INAPPROPRIATE_CONTENT;
                default:
                    // Any code other than 0 or 1 gives null, so callers must check the result
                    // before use.
                    return null;
            }
        }
    }
