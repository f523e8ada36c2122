package im.getsocial.sdk.invites;

import im.getsocial.sdk.GetSocial;

import java.util.Map;

/** A text in several languages, by language code. */
public final class LocalizableText {
    private static final String DEFAULT_LANGUAGE = "en";
    private final Map<String, String> texts;

    public LocalizableText(final Map<String, String> texts) {
        this.texts = texts;
    }

    /** The text in the SDK's language, else in English, else in any language it has. */
    public String getLocalisedString() {
        final String text = texts.get(GetSocial.getLanguage());
        if (text != null) {
            return text;
        }
        return texts.containsKey(DEFAULT_LANGUAGE) || texts.isEmpty() ? texts.get(DEFAULT_LANGUAGE) : texts.values().iterator().next();
    }
}
