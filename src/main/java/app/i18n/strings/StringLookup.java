package app.i18n.strings;

/**
 * Looks up the messages of one language.
 */
public interface StringLookup {

    /**
     * The text for the key, in the given region's wording where it has its own.
     */
    String getMessage(Enum stringKey, String region);

    /**
     * Error texts are keyed by a string, not by the Enum keys that getMessage takes.
     */
    String getErrorMessage(String errorKey);

    String getLanguageTag();
}
