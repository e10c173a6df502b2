/*
 * Checks the Swedish lookup: its language tag, a plain message, a regional entry chosen for an
 * exact region match, and error keys both known and unknown.
 */
package app.i18n.strings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class SwedishMessagesTest {

    private final StringLookup lookup = new SwedishMessages();

    @Test
    public void regionalEntryWinsOverBaseTextAndUnknownKeysGiveNull() {
        assertEquals("sv", lookup.getLanguageTag());
        assertEquals("Avbryt", lookup.getMessage(LocalizedStringKey.CANCEL, "AT"));
        assertEquals("Dela information om de <a href='%1$s'>betalningsalternativ</a> som är kopplade till ditt PayPal-konto.",
                lookup.getMessage(LocalizedStringKey.CONSENT_AGREEMENT_FINANCIAL_INSTRUMENTS, "AT"));
        // Lower-case "at" matches no regional entry, so the base wording comes back; the region
        // code is compared case-sensitively.
        assertEquals("Dela <a href='%1$s'>betalningsmetoderna</a> som är kopplade till ditt PayPal-konto.",
                lookup.getMessage(LocalizedStringKey.CONSENT_AGREEMENT_FINANCIAL_INSTRUMENTS, "at"));
        assertEquals("Godkännandet har redan slutförts.", lookup.getErrorMessage("AUTHORIZATION_ALREADY_COMPLETED"));
        // An unknown error key gives null, not an empty string or the key itself.
        assertNull(lookup.getErrorMessage("NO_SUCH_CODE"));
    }
}
