package im.getsocial.sdk.invites;

import java.util.Collections;

/** Makes {@link LocalizableText}s. */
public final class LocalizableTexts {
    private LocalizableTexts() {
    }

    /** The same text in every language; none for none. */
    public static LocalizableText of(final String text) {
        return text == null ? null : new LocalizableText(Collections.singletonMap("en", text));
    }
}
