/*
 * Supplies Swedish display texts through three lookup tables. The first holds default texts keyed
 * by LocalizedStringKey constants. The second holds region-specific overrides keyed by strings of
 * the form KEY|REGION, and the third holds error texts keyed by raw code strings. The constructor
 * fills all three static maps, and getMessage, getErrorMessage and getLanguageTag are instance
 * methods, so they run only after that filling; code reading the public maps directly sees them
 * empty until an instance exists. getMessage tries the override built from key and region first
 * and falls back to the default table. Many texts are HTML fragments with Formatter-style
 * placeholders such as %s and %1$s, so the argument list a caller formats with must suit whichever
 * variant the region selects.
 */
package app.i18n.strings;

import java.util.HashMap;
import java.util.Map;

/**
 * A representation of the list of pre-translated messages to be displayed in the app.
 *
 */
public final class SwedishMessages implements StringLookup {
    /**
     * Default texts keyed by LocalizedStringKey constants, not strings. Enum equality is identity
     * and HashMap matches keys with equals, so a lookup with any other object, including the
     * constant's name as a String, finds nothing and returns null. The map is static and shared:
     * every instance fills the same map, and a second construction puts identical values again,
     * leaving the contents as they were. final fixes only the reference, so any code can still
     * add, replace or remove entries.
     */
    public static final Map messages = new HashMap();
    /**
     * Region overrides keyed by a String built from the key's text form, a vertical bar and a
     * region code, for example CONSENT_AGREEMENT_FUTURE_PAYMENTS|US. Every region code here is two
     * upper-case letters, and matching is exact and case-sensitive. A region passed as us, or with
     * surrounding spaces, selects no override, and getMessage falls back to the default. Values
     * are cast to String on read, so putting any other type into this public raw map would make
     * getMessage throw ClassCastException for that key.
     */
    public static final Map regionalMessages = new HashMap();
    /**
     * Error texts keyed by raw code strings rather than enum constants, and consulted with no
     * region step. Two spellings share this one map: upper-case codes such as AMOUNT_MISMATCH and
     * lower-case ones such as invalid_user. Because the lookup is exact and case-sensitive,
     * INVALID_USER would not find the lower-case entry. Many distinct codes map to the same
     * generic system-error sentence.
     */
    public static final Map errorMessages = new HashMap();

    /**
     * Fills the three static maps with a long run of put calls whose order has no effect on
     * lookups, since HashMap keeps no order. HashMap.put replaces the value for an equal key, so
     * if a key appeared twice in these lists the later text would win silently. The regional
     * blocks hold only overrides: for any key and region without an override, getMessage returns
     * the messages entry, which is null if messages has no entry for that key either.
     */
    public SwedishMessages() {
        messages.put(LocalizedStringKey.AGREE_AND_PAY, "Godkänn och betala");
        // Holds a sentence fragment with no placeholder, so any text that should follow it has to
        // be joined outside this table.
        messages.put(LocalizedStringKey.AND_OTHER_FUNDING_SOURCES, "och annan");
        messages.put(LocalizedStringKey.AUTHENTICATING, "Autentisering utförs");
        messages.put(LocalizedStringKey.BACK_BUTTON, "Tillbaka");
        messages.put(LocalizedStringKey.BACKUP_FUNDING_SOURCE, "Reservmetod");
        messages.put(LocalizedStringKey.CANCEL, "Avbryt");
        // The CARDTYPE_* entries keep card brand names as written rather than translating them;
        // the lookup treats them like any other default text and no region overrides any of them.
        messages.put(LocalizedStringKey.CARDTYPE_AMERICANEXPRESS, "American Express");
        messages.put(LocalizedStringKey.CARDTYPE_CARTAAURA, "Carta Aura");
        messages.put(LocalizedStringKey.CARDTYPE_CARTEAURORE, "Carte Aurore");
        messages.put(LocalizedStringKey.CARDTYPE_CARTAPREPAGATAPAYPAL, "Carta Prepagata PayPal");
        messages.put(LocalizedStringKey.CARDTYPE_CARTEBLEUE, "Carte Bancaire");
        messages.put(LocalizedStringKey.CARDTYPE_COFINOGA, "Cofinoga");
        messages.put(LocalizedStringKey.CARDTYPE_DELTA, "Delta");
        messages.put(LocalizedStringKey.CARDTYPE_DISCOVER, "Discover");
        messages.put(LocalizedStringKey.CARDTYPE_ELECTRON, "Electron");
        messages.put(LocalizedStringKey.CARDTYPE_JCB, "JCB");
        messages.put(LocalizedStringKey.CARDTYPE_MAESTRO, "Maestro");
        messages.put(LocalizedStringKey.CARDTYPE_MASTERCARD, "MasterCard");
        messages.put(LocalizedStringKey.CARDTYPE_POSTEPAY, "Postepay");
        // Contains a non-ASCII letter, as do many Swedish texts here with å, ä and ö. The source
        // file must be compiled with the same character encoding it is saved in, or these
        // characters are garbled in every text that holds them.
        messages.put(LocalizedStringKey.CARDTYPE_4ETOILES, "4 étoiles");
        messages.put(LocalizedStringKey.CARDTYPE_TARJETAAURORA, "Tarjeta Aurora");
        messages.put(LocalizedStringKey.CARDTYPE_VISA, "Visa");
        messages.put(LocalizedStringKey.CHANGE_PAYMENT_METHOD, "Ändra betalningsmetod");
        // CHECKING_ACCOUNT_FOR_INSTITUTION and SAVINGS_ACCOUNT_FOR_INSTITUTION further down hold
        // bare account-type words with no placeholder, so no institution name is substituted into
        // them by this table.
        messages.put(LocalizedStringKey.CHECKING_ACCOUNT_FOR_INSTITUTION, "Lönekonto");
        // Ends with a space and a single ellipsis character rather than three periods; ONE_MOMENT
        // further down uses the same form, so a change of style has to be made in both.
        messages.put(LocalizedStringKey.CHECKING_DEVICE, "Enheten kontrolleras …");
        messages.put(LocalizedStringKey.CLEAR_CREDIT_CARD_INFO, "Ta bort kortuppgifter");
        messages.put(LocalizedStringKey.CONFIRM, "Bekräfta");
        // CLEAR_CC_ALERT_TITLE further down also asks about removing the card, but under a
        // separate key, so changing the wording of one leaves the other as it is.
        messages.put(LocalizedStringKey.CONFIRM_CLEAR_CREDIT_CARD_INFO, "Vill du ta bort kortuppgifterna?");
        messages.put(LocalizedStringKey.CONFIRM_CHARGE_CREDIT_CARD, "Debitera kort");
        messages.put(LocalizedStringKey.CONFIRM_LOG_OUT, "Vill du logga ut från PayPal?");
        messages.put(LocalizedStringKey.CONFIRM_SEND_PAYMENT, "Betala");
        messages.put(LocalizedStringKey.CONSENT_AGREEMENT_AGREE, "Godkänn");
        // The CONSENT_AGREEMENT_ATTRIBUTE_* entries are plain labels with no placeholders and no
        // region overrides. ATTRIBUTE_PHONE holds the same word as the PHONE entry, under its own
        // key.
        messages.put(LocalizedStringKey.CONSENT_AGREEMENT_ATTRIBUTE_ACCOUNT_CREATION_DATE, "Datum då kontot skapades");
        messages.put(LocalizedStringKey.CONSENT_AGREEMENT_ATTRIBUTE_ACCOUNT_STATUS, "Kontostatus");
        messages.put(LocalizedStringKey.CONSENT_AGREEMENT_ATTRIBUTE_ACCOUNT_TYPE, "Kontotyp");
        messages.put(LocalizedStringKey.CONSENT_AGREEMENT_ATTRIBUTE_ADDRESS, "Adress");
        messages.put(LocalizedStringKey.CONSENT_AGREEMENT_ATTRIBUTE_AGE_RANGE, "Åldersintervall");
        messages.put(LocalizedStringKey.CONSENT_AGREEMENT_ATTRIBUTE_DATE_OF_BIRTH, "Födelsedatum");
        messages.put(LocalizedStringKey.CONSENT_AGREEMENT_ATTRIBUTE_EMAIL_ADDRESS, "E-postadress");
        messages.put(LocalizedStringKey.CONSENT_AGREEMENT_ATTRIBUTE_FULL_NAME, "Fullständigt namn");
        messages.put(LocalizedStringKey.CONSENT_AGREEMENT_ATTRIBUTE_GENDER, "Kön");
        messages.put(LocalizedStringKey.CONSENT_AGREEMENT_ATTRIBUTE_LANGUAGE, "Språk");
        // LOCALE and LANGUAGE are separate attributes with different words, so they should not be
        // merged when editing; TIME_ZONE follows the same label pattern.
        messages.put(LocalizedStringKey.CONSENT_AGREEMENT_ATTRIBUTE_LOCALE, "Språkinställning");
        messages.put(LocalizedStringKey.CONSENT_AGREEMENT_ATTRIBUTE_PHONE, "Telefon");
        messages.put(LocalizedStringKey.CONSENT_AGREEMENT_ATTRIBUTE_TIME_ZONE, "Tidszon");
        // Takes one %s placed just before a closing period inside the text, so a value that
        // already ends in a period would print two. With String.format, formatting this with no
        // argument throws MissingFormatArgumentException.
        messages.put(LocalizedStringKey.CONSENT_AGREEMENT_ATTRIBUTES, "Dela det här: %s.");
        messages.put(LocalizedStringKey.CONSENT_AGREEMENT_EXPRESS_CHECKOUT, "Betala smidigt.");
        // The %s opens the sentence and the text ends with a colon, so it reads as a lead-in to
        // whatever is shown after it rather than a complete sentence.
        messages.put(LocalizedStringKey.CONSENT_AGREEMENT_INTRO, "%s ber dig att:");
        // The single %1$s is the target of the only link in the text. Each regional override in
        // the CONSENT_AGREEMENT_FINANCIAL_INSTRUMENTS|xx entries also uses %1$s exactly once, so
        // the same one argument fits the default and all overrides. A literal percent sign added
        // to this or any formatted text here would have to be written %%.
        messages.put(LocalizedStringKey.CONSENT_AGREEMENT_FINANCIAL_INSTRUMENTS, "Dela <a href='%1$s'>betalningsmetoderna</a> som är kopplade till ditt PayPal-konto.");
        // No placeholder and no region override, so every region gets this exact text; if it is
        // passed through String.format anyway, any arguments are ignored.
        messages.put(LocalizedStringKey.CONSENT_AGREEMENT_FUNDING_OPTIONS, "Aktivera visning av dina betalningsalternativ så att du kan välja mellan dem.");
        // Uses three indexed placeholders: %1$s as the link target and %2$s and %3$s inside the
        // sentence, so formatting it needs at least three arguments. The overrides differ: AU and
        // CN keep all three, while MY, NZ, SG and US use only %1$s. Example: for region NZ,
        // getMessage returns the NZ text, and formatting it with the three values the default
        // needs prints only the first.
        messages.put(LocalizedStringKey.CONSENT_AGREEMENT_FUTURE_PAYMENTS, "<a href='%1$s'>Godkänna avgifter</a> för framtida köp hos %2$s som betalas med PayPal. Du ger PayPal i uppdrag att betala alla belopp som begärs av %3$s.");
        // No placeholder and no region override, so it is the same for every region.
        messages.put(LocalizedStringKey.CONSENT_AGREEMENT_LOYALTY_CARD, "Tillåt att de lägger till och hanterar sina lojalitetskort i din PayPal-e-plånbok.");
        // The indexes let the sentence order differ from the argument order: %2$s and %3$s, the
        // two link targets, appear before %1$s, which closes the sentence. Formatting with the
        // argument list (name, firstLink, secondLink) therefore prints both links first and the
        // name last.
        messages.put(LocalizedStringKey.CONSENT_AGREEMENT_MERCHANT_PRIVACY_POLICY, "godkänna <a href='%2$s'>sekretesspolicyn</a> och <a href='%3$s'>användaravtalet</a> för %1$s.");
        // Uses only %1$s, but the overrides for AT, BE, CH, DE, GB, NL and PL add %2$s at the
        // start of the sentence. A single argument works for every other region yet throws
        // MissingFormatArgumentException for those seven under String.format, so two arguments are
        // needed for the text to work in every region.
        messages.put(LocalizedStringKey.CONSENT_AGREEMENT_REQUEST_MONEY, "Tillåt dem att <a href='%1$s'>be om betalning</a> för din räkning tills du drar tillbaka ditt medgivande.");
        // Same placeholder split as REQUEST_MONEY: the default needs one argument, and the
        // overrides for the same seven regions need two, with %2$s printed before the %1$s link.
        messages.put(LocalizedStringKey.CONSENT_AGREEMENT_SEND_MONEY, "Tillåt dem att <a href='%1$s'>överföra pengar</a> för din räkning tills du drar tillbaka ditt medgivande.");
        // Title paired with the CONSENT_AGREEMENT_* texts above; no placeholder and no override.
        messages.put(LocalizedStringKey.CONSENT_AGREEMENT_TITLE, "Medgivande");
        messages.put(LocalizedStringKey.EMAIL, "E-post");
        // The ENVIRONMENT_* entries are short labels with no placeholders; SANDBOX is left
        // untranslated.
        messages.put(LocalizedStringKey.ENVIRONMENT_MOCK_DATA, "Exempeldata");
        messages.put(LocalizedStringKey.ENVIRONMENT_SANDBOX, "Sandbox");
        // Holds only the word with no date placeholder, so any date has to be placed next to it
        // outside this table.
        messages.put(LocalizedStringKey.EXPIRES_ON_DATE, "Går ut");
        // Default for regions without an override, and it has no placeholder. The twenty-six
        // regions listed in the FINANCIAL_INSTRUMENTS_LEGAL_DETAILS|xx entries get a differently
        // worded sentence. Regions such as SE, DK, NO and GB have no override for this key, so
        // they get this default.
        messages.put(LocalizedStringKey.FINANCIAL_INSTRUMENTS_LEGAL_DETAILS, "<h1><strong>Betalningsmetoder</strong></h1>" +
                "<p>PayPal delar bara information om vilken av dina betalningsmetoder som ska användas.</p>");
        messages.put(LocalizedStringKey.FORGOT_PASSWORD, "Har du glömt lösenordet?");
        messages.put(LocalizedStringKey.FROM_ACCOUNT, "Från");
        // Uses an explicit index even with one argument, so it formats the same whether the caller
        // passes exactly one value or a longer list whose first element is that value.
        messages.put(LocalizedStringKey.FUTURE_PAYMENT_METHOD_QUESTION, "På vilket sätt vill du göra framtida betalningar till %1$s?");
        // Takes one %s, used as the agreement link. The AU, BR, CN, MX and US variants have no
        // placeholder at all, while GB, HK, JP, MY, NZ and SG keep exactly one. With String.format
        // a surplus argument is ignored, so passing the one argument fits every region. The text
        // is HTML, so the menu path separators are written as &gt; entities.
        messages.put(LocalizedStringKey.FUTURE_PAYMENT_LEGAL_DETAILS, "<h1><strong>Avtal för framtida betalningar</strong>" +
                "</h1><p>Dina framtida PayPal-betalningar betalas med det betalningsalternativ du angett för den här handlaren.</p>" +
                "<p>Om du vill upphäva avtalet loggar du in på PayPal-kontot och går till <strong>Min profil</strong> &gt; " +
                "<strong>Mina inställningar</strong> &gt; <strong>Logga in med PayPal</strong> och tar bort handlaren från " +
                "listan.</p><p>Avsnittet Återkommande betalningar i <a href='%s'>PayPals användaravtal</a> gäller.</p>" +
                "<p>Appen simulerar eventuellt en liten testtransaktion för att se till att du kan göra betalningar från" +
                " ditt PayPal-konto, men inga pengar överförs.</p>");
        messages.put(LocalizedStringKey.INTERNAL_ERROR, "Internt fel");
        // Two indexed link targets: %1$s in the first link and %2$s in the second, so the argument
        // order must match. No region override exists for this key, so every region, whatever its
        // code, gets this text.
        messages.put(LocalizedStringKey.JAPANESE_COMPLIANCE_AGREEMENT, "<p>Genom att klicka på knappen godtar jag villkoren i <a href='%1$s'>PayPals användaravtal</a> och intygar att jag följer japanska lagar och regleringar, inklusive sanktionerna mot betalningar till Nordkorea och Iran enligt <a href='%2$s'>Foreign Exchange and Foreign Trade Act</a> för att slutföra transaktionen.</p>");
        messages.put(LocalizedStringKey.LOG_IN, "Logga in");
        // The AU and GB overrides further down hold this same text, so getMessage returns
        // identical strings for those regions and for the fallback.
        messages.put(LocalizedStringKey.LOG_IN_TO_PAYPAL, "Logga in med PayPal");
        // LOG_OUT_BUTTON and LOG_OUT are separate keys holding the same text, so editing one does
        // not change the other.
        messages.put(LocalizedStringKey.LOG_OUT_BUTTON, "Logga ut");
        messages.put(LocalizedStringKey.LOG_OUT, "Logga ut");
        messages.put(LocalizedStringKey.OK, "OK");
        messages.put(LocalizedStringKey.PASSWORD, "Lösenord");
        messages.put(LocalizedStringKey.PAY_AFTER_DELIVERY, "Betala efter leverans");
        messages.put(LocalizedStringKey.PAY_WITH, "Betala med");
        messages.put(LocalizedStringKey.PAY_WITH_CARD, "Betala med kort");
        messages.put(LocalizedStringKey.PAYPAL_BALANCE, "PayPal-saldo");
        messages.put(LocalizedStringKey.PAYPAL_CREDIT, "PayPal Credit");
        // Same word as CONSENT_AGREEMENT_ATTRIBUTE_PHONE, kept under a separate key.
        messages.put(LocalizedStringKey.PHONE, "Telefon");
        // PIN and PASSWORD pair with LOGIN_WITH_PHONE and LOGIN_WITH_EMAIL further down, whose
        // texts name a PIN code and a password respectively.
        messages.put(LocalizedStringKey.PIN, "Pinkod");
        messages.put(LocalizedStringKey.PREFERRED_PAYMENT_METHOD, "Favoritbetalningsmetod");
        // One %s as the link target, and no region override exists, so the same single argument is
        // used for every region.
        messages.put(LocalizedStringKey.PRIVACY, "PayPal skyddar dina <a href='%s'>personliga uppgifter</a> och dina betalningsuppgifter.");
        messages.put(LocalizedStringKey.PROCESSING, "Behandling");
        messages.put(LocalizedStringKey.REMEMBER_CARD, "Kom ihåg kort");
        messages.put(LocalizedStringKey.REQUEST_MONEY, "Be om betalning");
        // The %s fills the h1 heading. Every regional override of this key keeps that same %s
        // heading and no other placeholder, so one argument fits all regions. The US override ends
        // after the withdrawal paragraph and lacks the liability paragraph that this default
        // carries.
        messages.put(LocalizedStringKey.REQUEST_OR_SEND_MONEY_LEGAL_DETAILS, "<h1><strong>%s</strong></h1>" +
                "<p>Alla relevanta transaktionsuppgifter delas med handlaren.</p><p>Om du vill dra tillbaka ditt " +
                "medgivande loggar du in på paypal.com och går till avsnittet <strong>Logga in med PayPal</strong> under " +
                "inställningarna för <strong>Min profil</strong> och tar bort handlaren.</p>" +
                "<p>PayPal ansvarar inte för åtgärder eller fel från partnerns sida.</p>");
        messages.put(LocalizedStringKey.SAVINGS_ACCOUNT_FOR_INSTITUTION, "Sparkonto");
        messages.put(LocalizedStringKey.SEND_MONEY, "Överföra pengar");
        messages.put(LocalizedStringKey.SERVER_PROBLEM, "Det gick inte att kommunicera med PayPal-servrarna. Försök igen.");
        // SESSION_EXPIRED_MESSAGE and SESSION_EXPIRED_TITLE form a title and body pair under two
        // keys; neither has a placeholder.
        messages.put(LocalizedStringKey.SESSION_EXPIRED_MESSAGE, "Logga in på PayPal igen.");
        messages.put(LocalizedStringKey.SESSION_EXPIRED_TITLE, "Sessionen har upphört att gälla");
        messages.put(LocalizedStringKey.SHIPPING_ADDRESS, "Leveransadress");
        // Question and call to action sit in one string with no placeholder, so no separate text
        // exists for the account-creation part alone.
        messages.put(LocalizedStringKey.SIGN_UP, "Har du inte använt PayPal förut? Skapa konto");
        messages.put(LocalizedStringKey.STAY_LOGGED_IN, "Fortsätt att vara inloggad");
        // The %s sits inside parentheses, so the argument should be the bare code.
        // PP_SERVICE_ERROR_JSON_PARSE_ERROR and several errorMessages entries use the same
        // sentence without a code.
        messages.put(LocalizedStringKey.SYSTEM_ERROR_WITH_CODE, "Systemfel (%s). Försök igen senare.");
        messages.put(LocalizedStringKey.TRY_AGAIN, "Försök igen");
        // The second literal begins with a space; without it the two joined words would run
        // together.
        messages.put(LocalizedStringKey.TWO_FA_REQUIRED_ERROR, "Det gick inte att logga in eftersom"
                + " tvåfaktorautentisering har aktiverats för ditt konto.");
        messages.put(LocalizedStringKey.TWO_FACTOR_AUTH_TITLE, "Säkerhetskod");
        // The code length and the five-minute validity are written into the text as literals, not
        // placeholders, so a change in the real code length or lifetime has to be made here by
        // hand.
        messages.put(LocalizedStringKey.TWO_FACTOR_AUTH_SUBTITLE, "Skicka ett sms till din mobiltelefon."
                + " Den sexsiffriga koden du får är giltig i 5 minuter.");
        // Same text as TWO_FACTOR_AUTH_SEND_SMS, under a separate key.
        messages.put(LocalizedStringKey.TWO_FACTOR_AUTH_SENDING_DIALOG, "Skicka sms");
        // Repeats the six-digit length from TWO_FACTOR_AUTH_SUBTITLE as a literal, so the two
        // texts must be changed together.
        messages.put(LocalizedStringKey.TWO_FACTOR_AUTH_ENTER_SECURITY_CODE, "Ange den sexsiffriga säkerhetskoden");
        messages.put(LocalizedStringKey.TWO_FACTOR_AUTH_ENTER_MOBILE_NUMBER, "Ditt mobilnummer");
        messages.put(LocalizedStringKey.TWO_FACTOR_AUTH_SEND_SMS, "Skicka sms");
        messages.put(LocalizedStringKey.TWO_FACTOR_AUTH_SEND_SMS_AGAIN, "Skicka sms igen");
        // The first sentence repeats TWO_FA_REQUIRED_ERROR word for word; the second literal
        // begins with a space that separates the two sentences.
        messages.put(LocalizedStringKey.TWO_FACTOR_AUTH_NO_ACTIVE_TOKENS_ERROR,
                "Det gick inte att logga in eftersom tvåfaktorautentisering har aktiverats för ditt konto."
                        + " Gå till PayPals webbplats för att aktivera säkerhetsnyckeln.");
        // The UNAUTHORIZED_* entries come in title and message pairs for the device case and the
        // merchant case.
        messages.put(LocalizedStringKey.UNAUTHORIZED_DEVICE_MESSAGE, "Betalningar från den här enheten är inte tillåtna.");
        messages.put(LocalizedStringKey.UNAUTHORIZED_DEVICE_TITLE, "Obehörig enhet");
        // Split across two literals at a space inside the parenthesis; the break point has no
        // effect on the resulting text.
        messages.put(LocalizedStringKey.UNAUTHORIZED_MERCHANT_MESSAGE, "Betalningar till den här handlaren medges inte (ogiltigt"
                + " klient-id).");
        messages.put(LocalizedStringKey.UNAUTHORIZED_MERCHANT_TITLE, "Ogiltig handlare");
        messages.put(LocalizedStringKey.UNEXPECTED_PAYMENT_FLOW, "Det gick inte att behandla din betalning. Försök igen.");
        // Plain label with no placeholder; whatever unknown source it stands for is not named in
        // the text.
        messages.put(LocalizedStringKey.UNKNOWN_FUNDING_SOURCE, "Okänd betalningsmetod");
        messages.put(LocalizedStringKey.WE_ARE_SORRY, "Tyvärr");
        messages.put(LocalizedStringKey.YOUR_ORDER, "Din order");
        // Split across two literals with the separating space at the end of the first piece.
        messages.put(LocalizedStringKey.ANDROID_OS_TOO_OLD, "Den här enheten kan inte kommunicera med PayPal eftersom den här "
                + "versionen av Android är för gammal. Uppgradera Android eller försök med en nyare enhet.");
        messages.put(LocalizedStringKey.CLEAR_CC_ALERT_TITLE, "Vill du ta bort kortet?");
        // CONSENT_FAILED_ALERT_TITLE, CONNECTION_FAILED_TITLE, LOGIN_FAILED_ALERT_TITLE and
        // PAY_FAILED_ALERT_TITLE are short titles with no placeholder and no region override.
        messages.put(LocalizedStringKey.CONSENT_FAILED_ALERT_TITLE, "Samtycke misslyckades");
        messages.put(LocalizedStringKey.CONNECTION_FAILED_TITLE, "Anslutningen misslyckades");
        messages.put(LocalizedStringKey.LOGIN_FAILED_ALERT_TITLE, "Inloggningen misslyckades");
        messages.put(LocalizedStringKey.LOGIN_WITH_EMAIL, "Logga in med ditt lösenord");
        messages.put(LocalizedStringKey.LOGIN_WITH_PHONE, "Logga in med din pinkod");
        messages.put(LocalizedStringKey.ONE_MOMENT, "Ett ögonblick …");
        messages.put(LocalizedStringKey.PAY_FAILED_ALERT_TITLE, "Betalningen misslyckades");
        messages.put(LocalizedStringKey.SCAN_CARD_ICON_DESCRIPTION, "Skanna");
        // Ends with the same words as the TRY_AGAIN entry, written out rather than built from that
        // key.
        messages.put(LocalizedStringKey.TWO_FACTOR_AUTH_INVALID_ONE_TIME_PASSWORD, "Felaktig säkerhetskod. Försök igen.");
        // The entry after this one maps PP_SERVICE_ERROR_JSON_PARSE_ERROR to the generic
        // system-error sentence, the same text several codes in errorMessages use.
        messages.put(LocalizedStringKey.VIA_LABEL, "Via");
        // PP SERVICE ERROR CODES
        messages.put(LocalizedStringKey.PP_SERVICE_ERROR_JSON_PARSE_ERROR, "Systemfel. Försök igen senare.");

        // Regional variants
        regionalMessages.put("CONSENT_AGREEMENT_FINANCIAL_INSTRUMENTS|AT",
                "Dela information om de <a href='%1$s'>betalningsalternativ</a> som är kopplade till ditt PayPal-konto.");
        // Continues the CONSENT_AGREEMENT_FINANCIAL_INSTRUMENTS overrides that start with AT just
        // above. Every variant uses %1$s exactly once as a link target, matching the default. The
        // wording falls into a few families, and regions sharing a text each hold their own copy
        // of the string, so changing one family means editing each region's entry.
        regionalMessages.put("CONSENT_AGREEMENT_FINANCIAL_INSTRUMENTS|BE",
                "Dela informationen om de <a href='%1$s'>betalningsalternativ</a> som är kopplade till ditt PayPal-konto.");
        regionalMessages.put("CONSENT_AGREEMENT_FINANCIAL_INSTRUMENTS|BG",
                "Dela <a href='%1$s'>betalningsalternativen</a> för din räkning tills du drar tillbaka ditt medgivande.");
        regionalMessages.put("CONSENT_AGREEMENT_FINANCIAL_INSTRUMENTS|CH",
                "Dela information om de <a href='%1$s'>betalningsalternativ</a> som är kopplade till ditt PayPal-konto.");
        regionalMessages.put("CONSENT_AGREEMENT_FINANCIAL_INSTRUMENTS|CY",
                "Dela <a href='%1$s'>betalningsalternativen</a> för din räkning tills du drar tillbaka ditt medgivande.");
        regionalMessages.put("CONSENT_AGREEMENT_FINANCIAL_INSTRUMENTS|CZ",
                "Dela <a href='%1$s'>betalningsalternativen</a> för din räkning tills du drar tillbaka ditt medgivande.");
        regionalMessages.put("CONSENT_AGREEMENT_FINANCIAL_INSTRUMENTS|DE",
                "Dela information om de <a href='%1$s'>betalningsalternativ</a> som är kopplade till ditt PayPal-konto.");
        regionalMessages.put("CONSENT_AGREEMENT_FINANCIAL_INSTRUMENTS|DK",
                "Dela information om de <a href='%1$s'>betalningsmetoder</a> som är kopplade till ditt PayPal-konto.");
        regionalMessages.put("CONSENT_AGREEMENT_FINANCIAL_INSTRUMENTS|EE",
                "Dela <a href='%1$s'>betalningsalternativen</a> för din räkning tills du drar tillbaka ditt medgivande.");
        regionalMessages.put("CONSENT_AGREEMENT_FINANCIAL_INSTRUMENTS|ES",
                "Dela information med dem om de <a href='%1$s'>betalningsalternativ</a> som är kopplade till ditt PayPal-konto.");
        regionalMessages.put("CONSENT_AGREEMENT_FINANCIAL_INSTRUMENTS|FI",
                "Dela <a href='%1$s'>betalningsalternativen</a> för din räkning tills du drar tillbaka ditt medgivande.");
        // GB and IT use the default's sentence shape with a different noun for the linked word;
        // the longer families add either an information clause or a clause about acting on the
        // user's behalf.
        regionalMessages.put("CONSENT_AGREEMENT_FINANCIAL_INSTRUMENTS|GB",
                "Dela <a href='%1$s'>betalningsalternativen</a> som är kopplade till ditt PayPal-konto.");
        regionalMessages.put("CONSENT_AGREEMENT_FINANCIAL_INSTRUMENTS|GR",
                "Dela <a href='%1$s'>betalningsalternativen</a> för din räkning tills du drar tillbaka ditt medgivande.");
        regionalMessages.put("CONSENT_AGREEMENT_FINANCIAL_INSTRUMENTS|HU",
                "Dela <a href='%1$s'>betalningsalternativen</a> för din räkning tills du drar tillbaka ditt medgivande.");
        regionalMessages.put("CONSENT_AGREEMENT_FINANCIAL_INSTRUMENTS|IE",
                "Dela <a href='%1$s'>betalningsalternativen</a> för din räkning tills du drar tillbaka ditt medgivande.");
        regionalMessages.put("CONSENT_AGREEMENT_FINANCIAL_INSTRUMENTS|IT",
                "Dela <a href='%1$s'>betalningsalternativen</a> som är kopplade till ditt PayPal-konto.");
        regionalMessages.put("CONSENT_AGREEMENT_FINANCIAL_INSTRUMENTS|LI",
                "Dela <a href='%1$s'>betalningsalternativen</a> för din räkning tills du drar tillbaka ditt medgivande.");
        regionalMessages.put("CONSENT_AGREEMENT_FINANCIAL_INSTRUMENTS|LT",
                "Dela <a href='%1$s'>betalningsalternativen</a> för din räkning tills du drar tillbaka ditt medgivande.");
        regionalMessages.put("CONSENT_AGREEMENT_FINANCIAL_INSTRUMENTS|LU",
                "Dela <a href='%1$s'>betalningsalternativen</a> för din räkning tills du drar tillbaka ditt medgivande.");
        regionalMessages.put("CONSENT_AGREEMENT_FINANCIAL_INSTRUMENTS|LV",
                "Dela <a href='%1$s'>betalningsalternativen</a> för din räkning tills du drar tillbaka ditt medgivande.");
        regionalMessages.put("CONSENT_AGREEMENT_FINANCIAL_INSTRUMENTS|MT",
                "Dela <a href='%1$s'>betalningsalternativen</a> för din räkning tills du drar tillbaka ditt medgivande.");
        regionalMessages.put("CONSENT_AGREEMENT_FINANCIAL_INSTRUMENTS|NL",
                "Dela informationen om de <a href='%1$s'>betalningsalternativ</a> som är kopplade till ditt PayPal-konto.");
        regionalMessages.put("CONSENT_AGREEMENT_FINANCIAL_INSTRUMENTS|NO",
                "Dela information om de <a href='%1$s'>betalningsmetoder</a> som är kopplade till ditt PayPal-konto.");
        regionalMessages.put("CONSENT_AGREEMENT_FINANCIAL_INSTRUMENTS|PL",
                "Dela informationen om de <a href='%1$s'>betalningsalternativ</a> som är kopplade till ditt PayPal-konto.");
        regionalMessages.put("CONSENT_AGREEMENT_FINANCIAL_INSTRUMENTS|PT",
                "Dela <a href='%1$s'>betalningsalternativen</a> för din räkning tills du drar tillbaka ditt medgivande.");
        // Shares its text with DK and NO and differs from the default entry in messages, so a
        // lookup with region SE returns this wording rather than the default.
        regionalMessages.put("CONSENT_AGREEMENT_FINANCIAL_INSTRUMENTS|SE",
                "Dela information om de <a href='%1$s'>betalningsmetoder</a> som är kopplade till ditt PayPal-konto.");
        regionalMessages.put("CONSENT_AGREEMENT_FINANCIAL_INSTRUMENTS|SI",
                "Dela <a href='%1$s'>betalningsalternativen</a> för din räkning tills du drar tillbaka ditt medgivande.");
        regionalMessages.put("CONSENT_AGREEMENT_FINANCIAL_INSTRUMENTS|SK",
                "Dela <a href='%1$s'>betalningsalternativen</a> för din räkning tills du drar tillbaka ditt medgivande.");
        regionalMessages.put("CONSENT_AGREEMENT_FINANCIAL_INSTRUMENTS|SM",
                "Dela <a href='%1$s'>betalningsalternativen</a> för din räkning tills du drar tillbaka ditt medgivande.");
        regionalMessages.put("CONSENT_AGREEMENT_FINANCIAL_INSTRUMENTS|VA",
                "Dela <a href='%1$s'>betalningsalternativen</a> för din räkning tills du drar tillbaka ditt medgivande.");

        // Keeps all three placeholders of the default and appends a paragraph with a fixed link
        // whose target is a literal, so it consumes no argument. The text is wrapped in p tags
        // while the default is not, so the two render with different block structure.
        regionalMessages.put("CONSENT_AGREEMENT_FUTURE_PAYMENTS|AU",
                "<p><a href='%1$s'>Godkänna avgifter</a> för framtida köp hos %2$s som betalas med PayPal. Du ger " +
                        "PayPal i uppdrag att betala alla belopp som begärs av %3$s.</p><p>Mer information finns i " +
                        "<a href='https://www.paypal.com/webapps/mpp/ua/recurringpymts-full'>PayPals " +
                        "avtal om återkommande betalningar och fakturering</a>.</p>");
        // Same placeholders and layout as AU. The fixed link holds no percent sign, so it passes
        // through a formatter unchanged.
        regionalMessages.put("CONSENT_AGREEMENT_FUTURE_PAYMENTS|CN",
                "<p><a href='%1$s'>Godkänna avgifter</a> för framtida köp hos %2$s som betalas med PayPal. Du ger " +
                        "PayPal i uppdrag att betala alla belopp som begärs av %3$s.</p><p>Mer information finns i " +
                        "<a href='https://cms.paypal.com/c2/cgi-bin/?cmd=_render-content&content_ID=ua/UserAgreement_full'>" +
                        "PayPals avtal om återkommande betalningar och fakturering</a>.</p>");
        // MY, NZ and SG share one text using only %1$s; formatted with the three arguments the
        // default needs, the second and third are not shown.
        regionalMessages.put("CONSENT_AGREEMENT_FUTURE_PAYMENTS|MY",
                "<a href='%1$s'>Godkänn att pengar dras</a> för framtida köp som betalas med PayPal. Du ber PayPal betala alla belopp och godkänner detta.");
        regionalMessages.put("CONSENT_AGREEMENT_FUTURE_PAYMENTS|NZ",
                "<a href='%1$s'>Godkänn att pengar dras</a> för framtida köp som betalas med PayPal. Du ber PayPal betala alla belopp och godkänner detta.");
        regionalMessages.put("CONSENT_AGREEMENT_FUTURE_PAYMENTS|SG",
                "<a href='%1$s'>Godkänn att pengar dras</a> för framtida köp som betalas med PayPal. Du ber PayPal betala alla belopp och godkänner detta.");
        // Uses only %1$s, as the link target near the end of the text; the sentence names no
        // recipient.
        regionalMessages.put("CONSENT_AGREEMENT_FUTURE_PAYMENTS|US",
                "Godkänn på förhand framtida betalningar från ditt PayPal-konto utan att logga in på PayPal varje gång. <a href='%1$s'>Se fler villkor</a>, inklusive betalningsmetoder och information om hur du avbryter framtida betalningar.");

        // Seven regions, AT, BE, CH, DE, GB, NL and PL, share this text, in which %2$s is printed
        // before the %1$s link. Example: String.format(text, link, name) on this variant prints
        // the name and then the link, while the same call on the default prints only the link and
        // ignores the name.
        regionalMessages.put("CONSENT_AGREEMENT_REQUEST_MONEY|AT",
                "Tillåt %2$s att <a href='%1$s'>be om betalning</a> för din räkning tills du drar tillbaka ditt medgivande.");
        regionalMessages.put("CONSENT_AGREEMENT_REQUEST_MONEY|BE",
                "Tillåt %2$s att <a href='%1$s'>be om betalning</a> för din räkning tills du drar tillbaka ditt medgivande.");
        regionalMessages.put("CONSENT_AGREEMENT_REQUEST_MONEY|CH",
                "Tillåt %2$s att <a href='%1$s'>be om betalning</a> för din räkning tills du drar tillbaka ditt medgivande.");
        regionalMessages.put("CONSENT_AGREEMENT_REQUEST_MONEY|DE",
                "Tillåt %2$s att <a href='%1$s'>be om betalning</a> för din räkning tills du drar tillbaka ditt medgivande.");
        regionalMessages.put("CONSENT_AGREEMENT_REQUEST_MONEY|GB",
                "Tillåt %2$s att <a href='%1$s'>be om betalning</a> för din räkning tills du drar tillbaka ditt medgivande.");
        regionalMessages.put("CONSENT_AGREEMENT_REQUEST_MONEY|NL",
                "Tillåt %2$s att <a href='%1$s'>be om betalning</a> för din räkning tills du drar tillbaka ditt medgivande.");
        regionalMessages.put("CONSENT_AGREEMENT_REQUEST_MONEY|PL",
                "Tillåt %2$s att <a href='%1$s'>be om betalning</a> för din räkning tills du drar tillbaka ditt medgivande.");

        // Same seven regions and the same %2$s-before-%1$s layout as the REQUEST_MONEY overrides.
        // A region added to one list and not the other would make the two consent texts need
        // different argument counts for that region.
        regionalMessages.put("CONSENT_AGREEMENT_SEND_MONEY|AT",
                "Tillåt %2$s att <a href='%1$s'>överföra pengar</a> för din räkning tills du drar tillbaka ditt medgivande.");
        regionalMessages.put("CONSENT_AGREEMENT_SEND_MONEY|BE",
                "Tillåt %2$s att <a href='%1$s'>överföra pengar</a> för din räkning tills du drar tillbaka ditt medgivande.");
        regionalMessages.put("CONSENT_AGREEMENT_SEND_MONEY|CH",
                "Tillåt %2$s att <a href='%1$s'>överföra pengar</a> för din räkning tills du drar tillbaka ditt medgivande.");
        regionalMessages.put("CONSENT_AGREEMENT_SEND_MONEY|DE",
                "Tillåt %2$s att <a href='%1$s'>överföra pengar</a> för din räkning tills du drar tillbaka ditt medgivande.");
        regionalMessages.put("CONSENT_AGREEMENT_SEND_MONEY|GB",
                "Tillåt %2$s att <a href='%1$s'>överföra pengar</a> för din räkning tills du drar tillbaka ditt medgivande.");
        regionalMessages.put("CONSENT_AGREEMENT_SEND_MONEY|NL",
                "Tillåt %2$s att <a href='%1$s'>överföra pengar</a> för din räkning tills du drar tillbaka ditt medgivande.");
        regionalMessages.put("CONSENT_AGREEMENT_SEND_MONEY|PL",
                "Tillåt %2$s att <a href='%1$s'>överföra pengar</a> för din räkning tills du drar tillbaka ditt medgivande.");

        // Twenty-six regions, from AT through VA, carry this identical text with no placeholder;
        // it differs from the default only in the wording of the sentence. Because each region
        // holds its own copy, a change to this wording has to be repeated in all twenty-six
        // entries.
        regionalMessages.put("FINANCIAL_INSTRUMENTS_LEGAL_DETAILS|AT",
                "<h1><strong>Betalningsmetoder</strong></h1><p>PayPal delar bara information om vilka av dina betalningsalternativ som kan användas.</p>");
        regionalMessages.put("FINANCIAL_INSTRUMENTS_LEGAL_DETAILS|BE",
                "<h1><strong>Betalningsmetoder</strong></h1><p>PayPal delar bara information om vilka av dina betalningsalternativ som kan användas.</p>");
        regionalMessages.put("FINANCIAL_INSTRUMENTS_LEGAL_DETAILS|BG",
                "<h1><strong>Betalningsmetoder</strong></h1><p>PayPal delar bara information om vilka av dina betalningsalternativ som kan användas.</p>");
        regionalMessages.put("FINANCIAL_INSTRUMENTS_LEGAL_DETAILS|CH",
                "<h1><strong>Betalningsmetoder</strong></h1><p>PayPal delar bara information om vilka av dina betalningsalternativ som kan användas.</p>");
        regionalMessages.put("FINANCIAL_INSTRUMENTS_LEGAL_DETAILS|CY",
                "<h1><strong>Betalningsmetoder</strong></h1><p>PayPal delar bara information om vilka av dina betalningsalternativ som kan användas.</p>");
        regionalMessages.put("FINANCIAL_INSTRUMENTS_LEGAL_DETAILS|CZ",
                "<h1><strong>Betalningsmetoder</strong></h1><p>PayPal delar bara information om vilka av dina betalningsalternativ som kan användas.</p>");
        regionalMessages.put("FINANCIAL_INSTRUMENTS_LEGAL_DETAILS|DE",
                "<h1><strong>Betalningsmetoder</strong></h1><p>PayPal delar bara information om vilka av dina betalningsalternativ som kan användas.</p>");
        regionalMessages.put("FINANCIAL_INSTRUMENTS_LEGAL_DETAILS|EE",
                "<h1><strong>Betalningsmetoder</strong></h1><p>PayPal delar bara information om vilka av dina betalningsalternativ som kan användas.</p>");
        regionalMessages.put("FINANCIAL_INSTRUMENTS_LEGAL_DETAILS|ES",
                "<h1><strong>Betalningsmetoder</strong></h1><p>PayPal delar bara information om vilka av dina betalningsalternativ som kan användas.</p>");
        regionalMessages.put("FINANCIAL_INSTRUMENTS_LEGAL_DETAILS|FI",
                "<h1><strong>Betalningsmetoder</strong></h1><p>PayPal delar bara information om vilka av dina betalningsalternativ som kan användas.</p>");
        regionalMessages.put("FINANCIAL_INSTRUMENTS_LEGAL_DETAILS|GR",
                "<h1><strong>Betalningsmetoder</strong></h1><p>PayPal delar bara information om vilka av dina betalningsalternativ som kan användas.</p>");
        regionalMessages.put("FINANCIAL_INSTRUMENTS_LEGAL_DETAILS|HU",
                "<h1><strong>Betalningsmetoder</strong></h1><p>PayPal delar bara information om vilka av dina betalningsalternativ som kan användas.</p>");
        regionalMessages.put("FINANCIAL_INSTRUMENTS_LEGAL_DETAILS|IE",
                "<h1><strong>Betalningsmetoder</strong></h1><p>PayPal delar bara information om vilka av dina betalningsalternativ som kan användas.</p>");
        regionalMessages.put("FINANCIAL_INSTRUMENTS_LEGAL_DETAILS|IT",
                "<h1><strong>Betalningsmetoder</strong></h1><p>PayPal delar bara information om vilka av dina betalningsalternativ som kan användas.</p>");
        regionalMessages.put("FINANCIAL_INSTRUMENTS_LEGAL_DETAILS|LI",
                "<h1><strong>Betalningsmetoder</strong></h1><p>PayPal delar bara information om vilka av dina betalningsalternativ som kan användas.</p>");
        regionalMessages.put("FINANCIAL_INSTRUMENTS_LEGAL_DETAILS|LT",
                "<h1><strong>Betalningsmetoder</strong></h1><p>PayPal delar bara information om vilka av dina betalningsalternativ som kan användas.</p>");
        regionalMessages.put("FINANCIAL_INSTRUMENTS_LEGAL_DETAILS|LU",
                "<h1><strong>Betalningsmetoder</strong></h1><p>PayPal delar bara information om vilka av dina betalningsalternativ som kan användas.</p>");
        regionalMessages.put("FINANCIAL_INSTRUMENTS_LEGAL_DETAILS|LV",
                "<h1><strong>Betalningsmetoder</strong></h1><p>PayPal delar bara information om vilka av dina betalningsalternativ som kan användas.</p>");
        regionalMessages.put("FINANCIAL_INSTRUMENTS_LEGAL_DETAILS|MT",
                "<h1><strong>Betalningsmetoder</strong></h1><p>PayPal delar bara information om vilka av dina betalningsalternativ som kan användas.</p>");
        regionalMessages.put("FINANCIAL_INSTRUMENTS_LEGAL_DETAILS|NL",
                "<h1><strong>Betalningsmetoder</strong></h1><p>PayPal delar bara information om vilka av dina betalningsalternativ som kan användas.</p>");
        regionalMessages.put("FINANCIAL_INSTRUMENTS_LEGAL_DETAILS|PL",
                "<h1><strong>Betalningsmetoder</strong></h1><p>PayPal delar bara information om vilka av dina betalningsalternativ som kan användas.</p>");
        regionalMessages.put("FINANCIAL_INSTRUMENTS_LEGAL_DETAILS|PT",
                "<h1><strong>Betalningsmetoder</strong></h1><p>PayPal delar bara information om vilka av dina betalningsalternativ som kan användas.</p>");
        regionalMessages.put("FINANCIAL_INSTRUMENTS_LEGAL_DETAILS|SI",
                "<h1><strong>Betalningsmetoder</strong></h1><p>PayPal delar bara information om vilka av dina betalningsalternativ som kan användas.</p>");
        regionalMessages.put("FINANCIAL_INSTRUMENTS_LEGAL_DETAILS|SK",
                "<h1><strong>Betalningsmetoder</strong></h1><p>PayPal delar bara information om vilka av dina betalningsalternativ som kan användas.</p>");
        regionalMessages.put("FINANCIAL_INSTRUMENTS_LEGAL_DETAILS|SM",
                "<h1><strong>Betalningsmetoder</strong></h1><p>PayPal delar bara information om vilka av dina betalningsalternativ som kan användas.</p>");
        regionalMessages.put("FINANCIAL_INSTRUMENTS_LEGAL_DETAILS|VA",
                "<h1><strong>Betalningsmetoder</strong></h1><p>PayPal delar bara information om vilka av dina betalningsalternativ som kan användas.</p>");

        // Lists the settings steps as separate clicks rather than as a &gt;-separated path, and
        // uses typographic quotes around the setting name.
        regionalMessages.put("FUTURE_PAYMENT_LEGAL_DETAILS|AU",
                "<h1><strong>Avtal för framtida betalningar</strong></h1>" +
                        "<p>Med appen simuleras eventuellt en liten testtransaktion för att se till att ditt PayPal-konto kan debiteras senare, men inga pengar överförs.</p>" +
                        "<p>PayPal-köpen betalas med den betalningsmetod du har angett som standard (PayPal-saldo, kopplat bankkonto eller betalkort, i den ordningen). Tänk på att banken eller kortutfärdaren kan ta ut en avgift om det inte finns tillräckligt med pengar för att täcka köpet.</p>" +
                        "<p>Om du vill upphäva avtalet loggar du in på ditt PayPal-konto och går till <strong>Min profil</strong>. Klicka sedan på <strong>Mina inställningar</strong> och <strong>Ändra</strong> bredvid ”Logga in med PayPal”.</p>");

        // BR and MX hold the same text, so an edit to one has to be copied to the other.
        regionalMessages.put("FUTURE_PAYMENT_LEGAL_DETAILS|BR",
                "<h1><strong>Avtal för framtida betalningar</strong></h1>" +
                        "<p>En liten testtransaktion simuleras eventuellt med appen för att se till att ditt PayPal-konto kan debiteras senare, men inga pengar överförs.</p>" +
                        "<p>PayPal-köpen betalas med ditt PayPal-saldo eller ditt primära betalkort.</p>" +
                        "<p>Om du vill upphäva avtalet loggar du in på PayPal-kontot och går till <strong>Min profil</strong> &gt; <strong>Mina inställningar</strong> &gt; <strong>Logga in med PayPal</strong> och tar bort handlaren från listan.</p>");

        regionalMessages.put("FUTURE_PAYMENT_LEGAL_DETAILS|CN",
                "<h1><strong>Avtal för framtida betalningar</strong></h1>" +
                        "<p>En liten testtransaktion simuleras eventuellt med appen för att se till att ditt PayPal-konto kan debiteras senare, men inga pengar överförs.</p>" +
                        "<p>PayPal-köpen betalas med den betalningsmetod du har angett som standard.</p>" +
                        "<p>Om du vill upphäva avtalet loggar du in på ditt PayPal-konto och går till <strong>Min profil</strong> &gt; <strong>Inställningar</strong> &gt; <strong>Logga in med PayPal</strong> och tar bort handlaren från listan.</p>");

        // Identical to the default FUTURE_PAYMENT_LEGAL_DETAILS entry, so for GB getMessage
        // returns the same string the fallback would.
        regionalMessages.put("FUTURE_PAYMENT_LEGAL_DETAILS|GB",
                "<h1><strong>Avtal för framtida betalningar</strong></h1>" +
                        "<p>Dina framtida PayPal-betalningar betalas med det betalningsalternativ du angett för den här handlaren.</p>" +
                        "<p>Om du vill upphäva avtalet loggar du in på PayPal-kontot och går till <strong>Min profil</strong> &gt; <strong>Mina inställningar</strong> &gt; <strong>Logga in med PayPal</strong> och tar bort handlaren från listan.</p>" +
                        "<p>Avsnittet Återkommande betalningar i <a href='%s'>PayPals användaravtal</a> gäller.</p>" +
                        "<p>Appen simulerar eventuellt en liten testtransaktion för att se till att du kan göra betalningar från ditt PayPal-konto, men inga pengar överförs.</p>");

        // HK, JP, MY, NZ and SG carry identical text, with the single %s as the link target in the
        // last paragraph.
        regionalMessages.put("FUTURE_PAYMENT_LEGAL_DETAILS|HK",
                "<h1><strong>Godkännande för framtida betalningar</strong></h1>" +
                        "<p>En liten testtransaktion simuleras eventuellt med appen för att se till att ditt PayPal-konto kan debiteras senare, men inga pengar överförs.</p>" +
                        "<p>PayPal-köpen betalas med den betalningsmetod du har angett som standard.</p>" +
                        "<p>Om du vill avbryta godkännandet loggar du in på PayPal-kontot och går till <strong>Min profil</strong> &gt; <strong>Mina kontoinställningar</strong> &gt; <strong>Logga in med PayPal</strong> och tar bort handlaren från listan.</p>" +
                        "<p>Mer information finns i avsnittet ”Förgodkända betalningar” i <a href='%s'>PayPals användaravtal</a>.</p>");

        regionalMessages.put("FUTURE_PAYMENT_LEGAL_DETAILS|JP",
                "<h1><strong>Godkännande för framtida betalningar</strong></h1>" +
                        "<p>En liten testtransaktion simuleras eventuellt med appen för att se till att ditt PayPal-konto kan debiteras senare, men inga pengar överförs.</p>" +
                        "<p>PayPal-köpen betalas med den betalningsmetod du har angett som standard.</p>" +
                        "<p>Om du vill avbryta godkännandet loggar du in på PayPal-kontot och går till <strong>Min profil</strong> &gt; <strong>Mina kontoinställningar</strong> &gt; <strong>Logga in med PayPal</strong> och tar bort handlaren från listan.</p>" +
                        "<p>Mer information finns i avsnittet ”Förgodkända betalningar” i <a href='%s'>PayPals användaravtal</a>.</p>");

        regionalMessages.put("FUTURE_PAYMENT_LEGAL_DETAILS|MX",
                "<h1><strong>Avtal för framtida betalningar</strong></h1>" +
                        "<p>En liten testtransaktion simuleras eventuellt med appen för att se till att ditt PayPal-konto kan debiteras senare, men inga pengar överförs.</p>" +
                        "<p>PayPal-köpen betalas med ditt PayPal-saldo eller ditt primära betalkort.</p>" +
                        "<p>Om du vill upphäva avtalet loggar du in på PayPal-kontot och går till <strong>Min profil</strong> &gt; <strong>Mina inställningar</strong> &gt; <strong>Logga in med PayPal</strong> och tar bort handlaren från listan.</p>");

        regionalMessages.put("FUTURE_PAYMENT_LEGAL_DETAILS|MY",
                "<h1><strong>Godkännande för framtida betalningar</strong></h1>" +
                        "<p>En liten testtransaktion simuleras eventuellt med appen för att se till att ditt PayPal-konto kan debiteras senare, men inga pengar överförs.</p>" +
                        "<p>PayPal-köpen betalas med den betalningsmetod du har angett som standard.</p>" +
                        "<p>Om du vill avbryta godkännandet loggar du in på PayPal-kontot och går till <strong>Min profil</strong> &gt; <strong>Mina kontoinställningar</strong> &gt; <strong>Logga in med PayPal</strong> och tar bort handlaren från listan.</p>" +
                        "<p>Mer information finns i avsnittet ”Förgodkända betalningar” i <a href='%s'>PayPals användaravtal</a>.</p>");

        regionalMessages.put("FUTURE_PAYMENT_LEGAL_DETAILS|NZ",
                "<h1><strong>Godkännande för framtida betalningar</strong></h1>" +
                        "<p>En liten testtransaktion simuleras eventuellt med appen för att se till att ditt PayPal-konto kan debiteras senare, men inga pengar överförs.</p>" +
                        "<p>PayPal-köpen betalas med den betalningsmetod du har angett som standard.</p>" +
                        "<p>Om du vill avbryta godkännandet loggar du in på PayPal-kontot och går till <strong>Min profil</strong> &gt; <strong>Mina kontoinställningar</strong> &gt; <strong>Logga in med PayPal</strong> och tar bort handlaren från listan.</p>" +
                        "<p>Mer information finns i avsnittet ”Förgodkända betalningar” i <a href='%s'>PayPals användaravtal</a>.</p>");

        regionalMessages.put("FUTURE_PAYMENT_LEGAL_DETAILS|SG",
                "<h1><strong>Godkännande för framtida betalningar</strong></h1>" +
                        "<p>En liten testtransaktion simuleras eventuellt med appen för att se till att ditt PayPal-konto kan debiteras senare, men inga pengar överförs.</p>" +
                        "<p>PayPal-köpen betalas med den betalningsmetod du har angett som standard.</p>" +
                        "<p>Om du vill avbryta godkännandet loggar du in på PayPal-kontot och går till <strong>Min profil</strong> &gt; <strong>Mina kontoinställningar</strong> &gt; <strong>Logga in med PayPal</strong> och tar bort handlaren från listan.</p>" +
                        "<p>Mer information finns i avsnittet ”Förgodkända betalningar” i <a href='%s'>PayPals användaravtal</a>.</p>");

        // Names the site in plain text rather than as a link, so it consumes no argument; the
        // funding order is written out in the text.
        regionalMessages.put("FUTURE_PAYMENT_LEGAL_DETAILS|US",
                "<h1><strong>Avtal för framtida betalningar</strong></h1>" +
                        "<p>Vid köp dras pengar först från ditt PayPal-saldo. Om det inte täcker summan dras resterande summa från ditt bankkonto, PayPal Credit, betalkort, och/eller eCheck, i den ordningen.</p>" +
                        "<p>Gå till www.paypal.com <strong>Min profil</strong> &gt; <strong>Mina inställningar</strong> &gt; <strong>Logga in med PayPal</strong> och ta bort handlaren från listan om du vill upphäva avtalet.</p>" +
                        "<p>Det kan hända att en mindre betalning måste godkännas för att ditt PayPal-konto ska kunna debiteras i framtiden. Godkännandet annulleras sedan och du debiteras inte.</p>");

        // Both overrides equal the default text for this key, so removing them would not change
        // what getMessage returns for AU or GB.
        regionalMessages.put("LOG_IN_TO_PAYPAL|AU", "Logga in med PayPal");
        regionalMessages.put("LOG_IN_TO_PAYPAL|GB", "Logga in med PayPal");

        // Starts the largest override group. Every entry keeps the %s heading and no other
        // placeholder. Most regions share this AD text word for word; the rest vary in whether
        // they name the merchant or the partner and in the settings path they describe.
        regionalMessages.put("REQUEST_OR_SEND_MONEY_LEGAL_DETAILS|AD",
                "<h1><strong>%s</strong></h1>" +
                        "<p>Alla relevanta transaktionsuppgifter delas med handlaren.</p>" +
                        "<p>Om du vill dra tillbaka ditt medgivande loggar du in på paypal.com och går till <strong>Min profil</strong>. Välj sedan fliken <strong>Säkerhet</strong>, gå till avsnittet <strong>Logga in med PayPal</strong> och ta bort den här handlaren.</p>" +
                        "<p>PayPal ansvarar inte för åtgärder eller fel från handlarens sida.</p>");

        regionalMessages.put("REQUEST_OR_SEND_MONEY_LEGAL_DETAILS|AL",
                "<h1><strong>%s</strong></h1>" +
                        "<p>Alla relevanta transaktionsuppgifter delas med handlaren.</p>" +
                        "<p>Om du vill dra tillbaka ditt medgivande loggar du in på paypal.com och går till <strong>Min profil</strong>. Välj sedan fliken <strong>Säkerhet</strong>, gå till avsnittet <strong>Logga in med PayPal</strong> och ta bort den här handlaren.</p>" +
                        "<p>PayPal ansvarar inte för åtgärder eller fel från handlarens sida.</p>");

        // AT, CH and DE share a text that speaks of the partner throughout and describes a gear
        // icon instead of a profile page.
        regionalMessages.put("REQUEST_OR_SEND_MONEY_LEGAL_DETAILS|AT",
                "<h1><strong>%s</strong></h1>" +
                        "<p>Alla relevanta transaktionsuppgifter delas med partnern.</p>" +
                        "<p>Om du vill dra tillbaka ditt medgivande loggar du in på ditt PayPal-konto och klickar på kugghjulssymbolen. Gå till <strong>Säkerhet</strong>, välj <strong>Logga in med PayPal</strong> och ta bort den här partnern.</p>" +
                        "<p>PayPal ansvarar inte för åtgärder eller fel från partnerns sida.</p>");

        regionalMessages.put("REQUEST_OR_SEND_MONEY_LEGAL_DETAILS|AU",
                "<h1><strong>%s</strong></h1>" +
                        "<p>Alla relevanta transaktionsuppgifter delas med handlaren.</p>" +
                        "<p>Om du vill dra tillbaka ditt medgivande loggar du in på paypal.com och går till avsnittet <strong>Logga in med PayPal</strong> under inställningarna för <strong>Min profil</strong> och tar bort handlaren.</p>" +
                        "<p>PayPal ansvarar inte för åtgärder eller fel från partnerns sida.</p>");

        regionalMessages.put("REQUEST_OR_SEND_MONEY_LEGAL_DETAILS|BA",
                "<h1><strong>%s</strong></h1>" +
                        "<p>Alla relevanta transaktionsuppgifter delas med handlaren.</p>" +
                        "<p>Om du vill dra tillbaka ditt medgivande loggar du in på paypal.com och går till <strong>Min profil</strong>. Välj sedan fliken <strong>Säkerhet</strong>, gå till avsnittet <strong>Logga in med PayPal</strong> och ta bort den här handlaren.</p>" +
                        "<p>PayPal ansvarar inte för åtgärder eller fel från handlarens sida.</p>");

        // BE, DK, NL, NO, PL and SE share this text, which matches the default except for naming
        // the account instead of the site and naming the merchant in the last paragraph.
        regionalMessages.put("REQUEST_OR_SEND_MONEY_LEGAL_DETAILS|BE",
                "<h1><strong>%s</strong></h1>" +
                        "<p>Alla relevanta transaktionsuppgifter delas med handlaren.</p>" +
                        "<p>Om du vill dra tillbaka ditt medgivande loggar du in på ditt PayPal-konto och går till avsnittet <strong>Logga in med PayPal</strong> under inställningarna för <strong>Min profil</strong> och tar bort handlaren.</p>" +
                        "<p>PayPal ansvarar inte för åtgärder eller fel från handlarens sida.</p>");

        regionalMessages.put("REQUEST_OR_SEND_MONEY_LEGAL_DETAILS|BG",
                "<h1><strong>%s</strong></h1>" +
                        "<p>Alla relevanta transaktionsuppgifter delas med handlaren.</p>" +
                        "<p>Om du vill dra tillbaka ditt medgivande loggar du in på paypal.com och går till <strong>Min profil</strong>. Välj sedan fliken <strong>Säkerhet</strong>, gå till avsnittet <strong>Logga in med PayPal</strong> och ta bort den här handlaren.</p>" +
                        "<p>PayPal ansvarar inte för åtgärder eller fel från handlarens sida.</p>");

        regionalMessages.put("REQUEST_OR_SEND_MONEY_LEGAL_DETAILS|CH",
                "<h1><strong>%s</strong></h1>" +
                        "<p>Alla relevanta transaktionsuppgifter delas med partnern.</p>" +
                        "<p>Om du vill dra tillbaka ditt medgivande loggar du in på ditt PayPal-konto och klickar på kugghjulssymbolen. Gå till <strong>Säkerhet</strong>, välj <strong>Logga in med PayPal</strong> och ta bort den här partnern.</p>" +
                        "<p>PayPal ansvarar inte för åtgärder eller fel från partnerns sida.</p>");

        regionalMessages.put("REQUEST_OR_SEND_MONEY_LEGAL_DETAILS|CY",
                "<h1><strong>%s</strong></h1>" +
                        "<p>Alla relevanta transaktionsuppgifter delas med handlaren.</p>" +
                        "<p>Om du vill dra tillbaka ditt medgivande loggar du in på paypal.com och går till <strong>Min profil</strong>. Välj sedan fliken <strong>Säkerhet</strong>, gå till avsnittet <strong>Logga in med PayPal</strong> och ta bort den här handlaren.</p>" +
                        "<p>PayPal ansvarar inte för åtgärder eller fel från handlarens sida.</p>");

        regionalMessages.put("REQUEST_OR_SEND_MONEY_LEGAL_DETAILS|CZ",
                "<h1><strong>%s</strong></h1>" +
                        "<p>Alla relevanta transaktionsuppgifter delas med handlaren.</p>" +
                        "<p>Om du vill dra tillbaka ditt medgivande loggar du in på paypal.com och går till <strong>Min profil</strong>. Välj sedan fliken <strong>Säkerhet</strong>, gå till avsnittet <strong>Logga in med PayPal</strong> och ta bort den här handlaren.</p>" +
                        "<p>PayPal ansvarar inte för åtgärder eller fel från handlarens sida.</p>");

        regionalMessages.put("REQUEST_OR_SEND_MONEY_LEGAL_DETAILS|DE",
                "<h1><strong>%s</strong></h1>" +
                        "<p>Alla relevanta transaktionsuppgifter delas med partnern.</p>" +
                        "<p>Om du vill dra tillbaka ditt medgivande loggar du in på ditt PayPal-konto och klickar på kugghjulssymbolen. Gå till <strong>Säkerhet</strong>, välj <strong>Logga in med PayPal</strong> och ta bort den här partnern.</p>" +
                        "<p>PayPal ansvarar inte för åtgärder eller fel från partnerns sida.</p>");

        regionalMessages.put("REQUEST_OR_SEND_MONEY_LEGAL_DETAILS|DK",
                "<h1><strong>%s</strong></h1>" +
                        "<p>Alla relevanta transaktionsuppgifter delas med handlaren.</p>" +
                        "<p>Om du vill dra tillbaka ditt medgivande loggar du in på ditt PayPal-konto och går till avsnittet <strong>Logga in med PayPal</strong> under inställningarna för <strong>Min profil</strong> och tar bort handlaren.</p>" +
                        "<p>PayPal ansvarar inte för åtgärder eller fel från handlarens sida.</p>");

        regionalMessages.put("REQUEST_OR_SEND_MONEY_LEGAL_DETAILS|EE",
                "<h1><strong>%s</strong></h1>" +
                        "<p>Alla relevanta transaktionsuppgifter delas med handlaren.</p>" +
                        "<p>Om du vill dra tillbaka ditt medgivande loggar du in på paypal.com och går till <strong>Min profil</strong>. Välj sedan fliken <strong>Säkerhet</strong>, gå till avsnittet <strong>Logga in med PayPal</strong> och ta bort den här handlaren.</p>" +
                        "<p>PayPal ansvarar inte för åtgärder eller fel från handlarens sida.</p>");

        // The longest variant: it gives two sets of steps, one for each account-settings layout,
        // inside a single paragraph.
        regionalMessages.put("REQUEST_OR_SEND_MONEY_LEGAL_DETAILS|ES",
                "<h1><strong>%s</strong></h1>" +
                        "<p>Alla relevanta transaktionsuppgifter delas med handlaren.</p>" +
                        "<p>Om du vill dra tillbaka ditt medgivande loggar du in på ditt PayPal-konto och klickar på kugghjulssymbolen längst upp till höger. Välj sedan <strong>Säkerhet</strong>, gå till avsnittet <strong>Logga in med PayPal</strong> och tar bort handlaren. Om du fortfarande använder den gamla vyn ska du gå till <strong>Min profil</strong>, välja <strong>Mina kontoinställningar</strong>, gå till avsnittet <strong>Logga in med PayPal</strong> och ta bort handlaren.</p>" +
                        "<p>PayPal ansvarar inte för åtgärder eller fel från handlarens sida.</p>");

        regionalMessages.put("REQUEST_OR_SEND_MONEY_LEGAL_DETAILS|FI",
                "<h1><strong>%s</strong></h1>" +
                        "<p>Alla relevanta transaktionsuppgifter delas med handlaren.</p>" +
                        "<p>Om du vill dra tillbaka ditt medgivande loggar du in på paypal.com och går till <strong>Min profil</strong>. Välj sedan fliken <strong>Säkerhet</strong>, gå till avsnittet <strong>Logga in med PayPal</strong> och ta bort den här handlaren.</p>" +
                        "<p>PayPal ansvarar inte för åtgärder eller fel från handlarens sida.</p>");

        // Has its own wording, naming the partner and placing the removal step after the profile
        // page.
        regionalMessages.put("REQUEST_OR_SEND_MONEY_LEGAL_DETAILS|GB",
                "<h1><strong>%s</strong></h1>" +
                        "<p>Alla relevanta transaktionsuppgifter delas med partnern.</p>" +
                        "<p>Om du vill dra tillbaka ditt medgivande loggar du in på ditt PayPal-konto och går till <strong>Min profil</strong> och tar sedan bort partnern under <strong>Logga in med PayPal</strong>.</p>" +
                        "<p>PayPal ansvarar inte för åtgärder eller fel från partnerns sida.</p>");

        regionalMessages.put("REQUEST_OR_SEND_MONEY_LEGAL_DETAILS|GR",
                "<h1><strong>%s</strong></h1>" +
                        "<p>Alla relevanta transaktionsuppgifter delas med handlaren.</p>" +
                        "<p>Om du vill dra tillbaka ditt medgivande loggar du in på paypal.com och går till <strong>Min profil</strong>. Välj sedan fliken <strong>Säkerhet</strong>, gå till avsnittet <strong>Logga in med PayPal</strong> och ta bort den här handlaren.</p>" +
                        "<p>PayPal ansvarar inte för åtgärder eller fel från handlarens sida.</p>");

        regionalMessages.put("REQUEST_OR_SEND_MONEY_LEGAL_DETAILS|HR",
                "<h1><strong>%s</strong></h1>" +
                        "<p>Alla relevanta transaktionsuppgifter delas med handlaren.</p>" +
                        "<p>Om du vill dra tillbaka ditt medgivande loggar du in på paypal.com och går till <strong>Min profil</strong>. Välj sedan fliken <strong>Säkerhet</strong>, gå till avsnittet <strong>Logga in med PayPal</strong> och ta bort den här handlaren.</p>" +
                        "<p>PayPal ansvarar inte för åtgärder eller fel från handlarens sida.</p>");

        regionalMessages.put("REQUEST_OR_SEND_MONEY_LEGAL_DETAILS|HU",
                "<h1><strong>%s</strong></h1>" +
                        "<p>Alla relevanta transaktionsuppgifter delas med handlaren.</p>" +
                        "<p>Om du vill dra tillbaka ditt medgivande loggar du in på paypal.com och går till <strong>Min profil</strong>. Välj sedan fliken <strong>Säkerhet</strong>, gå till avsnittet <strong>Logga in med PayPal</strong> och ta bort den här handlaren.</p>" +
                        "<p>PayPal ansvarar inte för åtgärder eller fel från handlarens sida.</p>");

        regionalMessages.put("REQUEST_OR_SEND_MONEY_LEGAL_DETAILS|IE",
                "<h1><strong>%s</strong></h1>" +
                        "<p>Alla relevanta transaktionsuppgifter delas med handlaren.</p>" +
                        "<p>Om du vill dra tillbaka ditt medgivande loggar du in på paypal.com och går till <strong>Min profil</strong>. Välj sedan fliken <strong>Säkerhet</strong>, gå till avsnittet <strong>Logga in med PayPal</strong> och ta bort den här handlaren.</p>" +
                        "<p>PayPal ansvarar inte för åtgärder eller fel från handlarens sida.</p>");

        regionalMessages.put("REQUEST_OR_SEND_MONEY_LEGAL_DETAILS|IS",
                "<h1><strong>%s</strong></h1>" +
                        "<p>Alla relevanta transaktionsuppgifter delas med handlaren.</p>" +
                        "<p>Om du vill dra tillbaka ditt medgivande loggar du in på paypal.com och går till <strong>Min profil</strong>. Välj sedan fliken <strong>Säkerhet</strong>, gå till avsnittet <strong>Logga in med PayPal</strong> och ta bort den här handlaren.</p>" +
                        "<p>PayPal ansvarar inte för åtgärder eller fel från handlarens sida.</p>");

        // Differs from the AD family only in the site it names and in dropping one word before the
        // section name.
        regionalMessages.put("REQUEST_OR_SEND_MONEY_LEGAL_DETAILS|IT",
                "<h1><strong>%s</strong></h1>" +
                        "<p>Alla relevanta transaktionsuppgifter delas med handlaren.</p>" +
                        "<p>Om du vill dra tillbaka ditt medgivande loggar du in på paypal.it och går till <strong>Min profil</strong>. Välj sedan fliken <strong>Säkerhet</strong>, gå till <strong>Logga in med PayPal</strong> och ta bort den här handlaren.</p>" +
                        "<p>PayPal ansvarar inte för åtgärder eller fel från handlarens sida.</p>");

        regionalMessages.put("REQUEST_OR_SEND_MONEY_LEGAL_DETAILS|LI",
                "<h1><strong>%s</strong></h1>" +
                        "<p>Alla relevanta transaktionsuppgifter delas med handlaren.</p>" +
                        "<p>Om du vill dra tillbaka ditt medgivande loggar du in på paypal.com och går till <strong>Min profil</strong>. Välj sedan fliken <strong>Säkerhet</strong>, gå till avsnittet <strong>Logga in med PayPal</strong> och ta bort den här handlaren.</p>" +
                        "<p>PayPal ansvarar inte för åtgärder eller fel från handlarens sida.</p>");

        regionalMessages.put("REQUEST_OR_SEND_MONEY_LEGAL_DETAILS|LT",
                "<h1><strong>%s</strong></h1>" +
                        "<p>Alla relevanta transaktionsuppgifter delas med handlaren.</p>" +
                        "<p>Om du vill dra tillbaka ditt medgivande loggar du in på paypal.com och går till <strong>Min profil</strong>. Välj sedan fliken <strong>Säkerhet</strong>, gå till avsnittet <strong>Logga in med PayPal</strong> och ta bort den här handlaren.</p>" +
                        "<p>PayPal ansvarar inte för åtgärder eller fel från handlarens sida.</p>");

        regionalMessages.put("REQUEST_OR_SEND_MONEY_LEGAL_DETAILS|LU",
                "<h1><strong>%s</strong></h1>" +
                        "<p>Alla relevanta transaktionsuppgifter delas med handlaren.</p>" +
                        "<p>Om du vill dra tillbaka ditt medgivande loggar du in på paypal.com och går till <strong>Min profil</strong>. Välj sedan fliken <strong>Säkerhet</strong>, gå till avsnittet <strong>Logga in med PayPal</strong> och ta bort den här handlaren.</p>" +
                        "<p>PayPal ansvarar inte för åtgärder eller fel från handlarens sida.</p>");

        regionalMessages.put("REQUEST_OR_SEND_MONEY_LEGAL_DETAILS|LV",
                "<h1><strong>%s</strong></h1>" +
                        "<p>Alla relevanta transaktionsuppgifter delas med handlaren.</p>" +
                        "<p>Om du vill dra tillbaka ditt medgivande loggar du in på paypal.com och går till <strong>Min profil</strong>. Välj sedan fliken <strong>Säkerhet</strong>, gå till avsnittet <strong>Logga in med PayPal</strong> och ta bort den här handlaren.</p>" +
                        "<p>PayPal ansvarar inte för åtgärder eller fel från handlarens sida.</p>");

        regionalMessages.put("REQUEST_OR_SEND_MONEY_LEGAL_DETAILS|MT",
                "<h1><strong>%s</strong></h1>" +
                        "<p>Alla relevanta transaktionsuppgifter delas med handlaren.</p>" +
                        "<p>Om du vill dra tillbaka ditt medgivande loggar du in på paypal.com och går till <strong>Min profil</strong>. Välj sedan fliken <strong>Säkerhet</strong>, gå till avsnittet <strong>Logga in med PayPal</strong> och ta bort den här handlaren.</p>" +
                        "<p>PayPal ansvarar inte för åtgärder eller fel från handlarens sida.</p>");

        regionalMessages.put("REQUEST_OR_SEND_MONEY_LEGAL_DETAILS|NL",
                "<h1><strong>%s</strong></h1>" +
                        "<p>Alla relevanta transaktionsuppgifter delas med handlaren.</p>" +
                        "<p>Om du vill dra tillbaka ditt medgivande loggar du in på ditt PayPal-konto och går till avsnittet <strong>Logga in med PayPal</strong> under inställningarna för <strong>Min profil</strong> och tar bort handlaren.</p>" +
                        "<p>PayPal ansvarar inte för åtgärder eller fel från handlarens sida.</p>");

        regionalMessages.put("REQUEST_OR_SEND_MONEY_LEGAL_DETAILS|NO",
                "<h1><strong>%s</strong></h1>" +
                        "<p>Alla relevanta transaktionsuppgifter delas med handlaren.</p>" +
                        "<p>Om du vill dra tillbaka ditt medgivande loggar du in på ditt PayPal-konto och går till avsnittet <strong>Logga in med PayPal</strong> under inställningarna för <strong>Min profil</strong> och tar bort handlaren.</p>" +
                        "<p>PayPal ansvarar inte för åtgärder eller fel från handlarens sida.</p>");

        regionalMessages.put("REQUEST_OR_SEND_MONEY_LEGAL_DETAILS|PL",
                "<h1><strong>%s</strong></h1>" +
                        "<p>Alla relevanta transaktionsuppgifter delas med handlaren.</p>" +
                        "<p>Om du vill dra tillbaka ditt medgivande loggar du in på ditt PayPal-konto och går till avsnittet <strong>Logga in med PayPal</strong> under inställningarna för <strong>Min profil</strong> och tar bort handlaren.</p>" +
                        "<p>PayPal ansvarar inte för åtgärder eller fel från handlarens sida.</p>");

        regionalMessages.put("REQUEST_OR_SEND_MONEY_LEGAL_DETAILS|PT",
                "<h1><strong>%s</strong></h1>" +
                        "<p>Alla relevanta transaktionsuppgifter delas med handlaren.</p>" +
                        "<p>Om du vill dra tillbaka ditt medgivande loggar du in på paypal.com och går till <strong>Min profil</strong>. Välj sedan fliken <strong>Säkerhet</strong>, gå till avsnittet <strong>Logga in med PayPal</strong> och ta bort den här handlaren.</p>" +
                        "<p>PayPal ansvarar inte för åtgärder eller fel från handlarens sida.</p>");

        regionalMessages.put("REQUEST_OR_SEND_MONEY_LEGAL_DETAILS|RO",
                "<h1><strong>%s</strong></h1>" +
                        "<p>Alla relevanta transaktionsuppgifter delas med handlaren.</p>" +
                        "<p>Om du vill dra tillbaka ditt medgivande loggar du in på paypal.com och går till <strong>Min profil</strong>. Välj sedan fliken <strong>Säkerhet</strong>, gå till avsnittet <strong>Logga in med PayPal</strong> och ta bort den här handlaren.</p>" +
                        "<p>PayPal ansvarar inte för åtgärder eller fel från handlarens sida.</p>");

        // Names the partner throughout and describes the gear icon at the top right, like TR.
        regionalMessages.put("REQUEST_OR_SEND_MONEY_LEGAL_DETAILS|RU",
                "<h1><strong>%s</strong></h1>" +
                        "<p>Alla relevanta transaktionsuppgifter delas med partnern.</p>" +
                        "<p>Om du vill dra tillbaka ditt medgivande loggar du in på paypal.ru och klickar på kugghjulssymbolen längst upp till höger. Välj sedan fliken <strong>Säkerhet</strong>, gå till avsnittet <strong>Logga in med PayPal</strong> och ta bort den här partnern.</p>" +
                        "<p>PayPal ansvarar inte för åtgärder eller fel från partnerns sida.</p>");

        // For region SE, getMessage returns this text rather than the default, although both end
        // with a liability paragraph.
        regionalMessages.put("REQUEST_OR_SEND_MONEY_LEGAL_DETAILS|SE",
                "<h1><strong>%s</strong></h1>" +
                        "<p>Alla relevanta transaktionsuppgifter delas med handlaren.</p>" +
                        "<p>Om du vill dra tillbaka ditt medgivande loggar du in på ditt PayPal-konto och går till avsnittet <strong>Logga in med PayPal</strong> under inställningarna för <strong>Min profil</strong> och tar bort handlaren.</p>" +
                        "<p>PayPal ansvarar inte för åtgärder eller fel från handlarens sida.</p>");

        regionalMessages.put("REQUEST_OR_SEND_MONEY_LEGAL_DETAILS|SI",
                "<h1><strong>%s</strong></h1>" +
                        "<p>Alla relevanta transaktionsuppgifter delas med handlaren.</p>" +
                        "<p>Om du vill dra tillbaka ditt medgivande loggar du in på paypal.com och går till <strong>Min profil</strong>. Välj sedan fliken <strong>Säkerhet</strong>, gå till avsnittet <strong>Logga in med PayPal</strong> och ta bort den här handlaren.</p>" +
                        "<p>PayPal ansvarar inte för åtgärder eller fel från handlarens sida.</p>");

        regionalMessages.put("REQUEST_OR_SEND_MONEY_LEGAL_DETAILS|SK",
                "<h1><strong>%s</strong></h1>" +
                        "<p>Alla relevanta transaktionsuppgifter delas med handlaren.</p>" +
                        "<p>Om du vill dra tillbaka ditt medgivande loggar du in på paypal.com och går till <strong>Min profil</strong>. Välj sedan fliken <strong>Säkerhet</strong>, gå till avsnittet <strong>Logga in med PayPal</strong> och ta bort den här handlaren.</p>" +
                        "<p>PayPal ansvarar inte för åtgärder eller fel från handlarens sida.</p>");

        regionalMessages.put("REQUEST_OR_SEND_MONEY_LEGAL_DETAILS|SM",
                "<h1><strong>%s</strong></h1>" +
                        "<p>Alla relevanta transaktionsuppgifter delas med handlaren.</p>" +
                        "<p>Om du vill dra tillbaka ditt medgivande loggar du in på paypal.com och går till <strong>Min profil</strong>. Välj sedan fliken <strong>Säkerhet</strong>, gå till avsnittet <strong>Logga in med PayPal</strong> och ta bort den här handlaren.</p>" +
                        "<p>PayPal ansvarar inte för åtgärder eller fel från handlarens sida.</p>");

        // Mixes the two terms: the first and last paragraphs name the merchant while the removal
        // step names the partner.
        regionalMessages.put("REQUEST_OR_SEND_MONEY_LEGAL_DETAILS|TR",
                "<h1><strong>%s</strong></h1>" +
                        "<p>Alla relevanta transaktionsuppgifter delas med handlaren.</p>" +
                        "<p>Om du vill dra tillbaka ditt medgivande loggar du in på paypal.com.tr och klickar på kugghjulssymbolen längst upp till höger. Välj sedan fliken <strong>Säkerhet</strong>, gå till avsnittet <strong>Logga in med PayPal</strong> och ta bort den här partnern.</p>" +
                        "<p>PayPal ansvarar inte för åtgärder eller fel från handlarens sida.</p>");

        regionalMessages.put("REQUEST_OR_SEND_MONEY_LEGAL_DETAILS|UA",
                "<h1><strong>%s</strong></h1>" +
                        "<p>Alla relevanta transaktionsuppgifter delas med handlaren.</p>" +
                        "<p>Om du vill dra tillbaka ditt medgivande loggar du in på paypal.com och går till <strong>Min profil</strong>. Välj sedan fliken <strong>Säkerhet</strong>, gå till avsnittet <strong>Logga in med PayPal</strong> och ta bort den här handlaren.</p>" +
                        "<p>PayPal ansvarar inte för åtgärder eller fel från handlarens sida.</p>");

        // Has only two paragraphs after the heading, with no liability paragraph.
        regionalMessages.put("REQUEST_OR_SEND_MONEY_LEGAL_DETAILS|US",
                "<h1><strong>%s</strong></h1>" +
                        "<p>Alla relevanta transaktionsuppgifter delas med handlaren.</p>" +
                        "<p>Om du vill dra tillbaka ditt medgivande loggar du in på paypal.com och går till avsnittet <strong>Logga in med PayPal</strong> under inställningarna för <strong>Min profil</strong> och tar bort handlaren.</p>");

        regionalMessages.put("REQUEST_OR_SEND_MONEY_LEGAL_DETAILS|VA",
                "<h1><strong>%s</strong></h1>" +
                        "<p>Alla relevanta transaktionsuppgifter delas med handlaren.</p>" +
                        "<p>Om du vill dra tillbaka ditt medgivande loggar du in på paypal.com och går till <strong>Min profil</strong>. Välj sedan fliken <strong>Säkerhet</strong>, gå till avsnittet <strong>Logga in med PayPal</strong> och ta bort den här handlaren.</p>" +
                        "<p>PayPal ansvarar inte för åtgärder eller fel från handlarens sida.</p>");

        regionalMessages.put("REQUEST_OR_SEND_MONEY_LEGAL_DETAILS|ZA",
                "<h1><strong>%s</strong></h1>" +
                        "<p>Alla relevanta transaktionsuppgifter delas med handlaren.</p>" +
                        "<p>Om du vill dra tillbaka ditt medgivande loggar du in på paypal.com och går till <strong>Min profil</strong>. Välj sedan fliken <strong>Säkerhet</strong>, gå till avsnittet <strong>Logga in med PayPal</strong> och ta bort den här handlaren.</p>" +
                        "<p>PayPal ansvarar inte för åtgärder eller fel från handlarens sida.</p>");

        // Upper-case error codes. A code with no entry returns null from getErrorMessage, so any
        // text shown for an unlisted code has to come from outside this map.
        errorMessages.put("AMOUNT_MISMATCH", "Totalbeloppet för objekten i kundvagnen matchar inte försäljningsbeloppet.");
        errorMessages.put("AUTHORIZATION_ALREADY_COMPLETED", "Godkännandet har redan slutförts.");
        errorMessages.put("AUTHORIZATION_CANNOT_BE_VOIDED", "Godkännandets nuvarande status gör att det inte kan annulleras.");
        errorMessages.put("AUTHORIZATION_EXPIRED", "Godkännandet har gått ut.");
        errorMessages.put("AUTHORIZATION_ID_DOES_NOT_EXIST", "Det id för godkännande som har begärts finns inte.");
        errorMessages.put("AUTHORIZATION_VOIDED", "Ditt godkännande har annullerats.");
        errorMessages.put("CANNOT_REAUTH_CHILD_AUTHORIZATION", "Det går endast att omgodkänna det ursprungliga godkännandet, inte ett omgodkännande.");
        errorMessages.put("CANNOT_REAUTH_INSIDE_HONOR_PERIOD", "Det är inte tillåtet att omgodkänna inom garantiperioden.");
        errorMessages.put("CAPTURE_AMOUNT_LIMIT_EXCEEDED", "Beloppet överskrider den tillåtna gränsen.");
        errorMessages.put("CARD_TOKEN_PAYER_MISMATCH", "Det gick inte att komma åt de sparade kortuppgifterna.");
        errorMessages.put("CREDIT_CARD_CVV_CHECK_FAILED", "Kortuppgifterna är ogiltiga. Korrigera och skicka igen.");
        errorMessages.put("CREDIT_CARD_REFUSED", "Kortet nekades.");
        errorMessages.put("CURRENCY_MISMATCH", "Inkasseringsvalutan måste vara samma som valutan för godkännandet.");
        errorMessages.put("CURRENCY_NOT_ALLOWED", "Den här valutan stöds inte för närvarande av PayPal.");
        // DATA_RETRIEVAL, DUPLICATE_REQUEST_ID, INTERNAL_SERVICE_ERROR, INVALID_RESOURCE_ID,
        // REQUIRED_SCOPE_MISSING, UNKNOWN_ERROR, INVALID_EXPERIENCE_PROFILE_ID, server_error and
        // temporarily_unavailable all map to this same sentence, so the text alone does not tell
        // these codes apart.
        errorMessages.put("DATA_RETRIEVAL", "Systemfel. Försök igen senare.");
        errorMessages.put("DUPLICATE_REQUEST_ID", "Systemfel. Försök igen senare.");
        errorMessages.put("EXPIRED_CREDIT_CARD", "Kortet har upphört att gälla");
        // Contains an embedded line feed, so the text spans two lines wherever it is shown as
        // plain text.
        errorMessages.put("EXPIRED_CREDIT_CARD_TOKEN", "Informationen för det här kortet finns inte längre sparad.\nSkicka igen.");
        errorMessages.put("FEATURE_UNSUPPORTED_FOR_PAYEE", "Funktionen stöds inte för betalningsmottagaren.");
        errorMessages.put("FULL_REFUND_NOT_ALLOWED_AFTER_PARTIAL_REFUND", "Transaktionen har delvis återbetalats.");
        errorMessages.put("IMMEDIATE_PAY_NOT_SUPPORTED", "Direktbetalning stöds inte för det här.");
        errorMessages.put("INSTRUMENT_DECLINED", "Den betalningsmetod du valde godkändes inte. Välj en annan betalningsmetod.");
        errorMessages.put("INSUFFICIENT_FUNDS", "Köparen kan inte betala – pengar saknas.");
        errorMessages.put("INTERNAL_SERVICE_ERROR", "Systemfel. Försök igen senare.");
        errorMessages.put("INVALID_ACCOUNT_NUMBER", "Kontonumret finns inte.");
        errorMessages.put("INVALID_ARGUMENT", "Transaktionen nekades på grund av ett ogiltigt argument");
        errorMessages.put("INVALID_CITY_STATE_ZIP", "Ogiltig kombination av ort/delstat/postnummer.");
        // Split across two literals with the separating space at the end of the first piece.
        errorMessages.put("INVALID_FACILITATOR_CONFIGURATION", "Den här transaktionen kan inte behandlas på grund av ogiltig " +
                "konfiguration hos partnern.");
        // The reason appears in parentheses as fixed text, unlike SYSTEM_ERROR_WITH_CODE, where
        // the code comes from a placeholder.
        errorMessages.put("INVALID_PAYER_ID", "Systemfel (betalarens id är ogiltigt). Försök igen senare.");
        errorMessages.put("INVALID_RESOURCE_ID", "Systemfel. Försök igen senare.");
        errorMessages.put("PAYEE_ACCOUNT_INVALID", "Det finns ingen bekräftad e-postadress för betalningsmottagarens konto.");
        errorMessages.put("PAYEE_ACCOUNT_LOCKED_OR_CLOSED", "Den här säljaren kan inte ta emot betalningar just nu.");
        errorMessages.put("PAYEE_ACCOUNT_NO_CONFIRMED_EMAIL", "Det finns ingen bekräftad e-postadress för betalningsmottagarens konto.");
        errorMessages.put("PAYEE_ACCOUNT_RESTRICTED", "Den här säljaren kan inte ta emot betalningar just nu.");
        errorMessages.put("PAYER_ACCOUNT_LOCKED_OR_CLOSED", "Ditt konto är spärrat eller stängt.");
        errorMessages.put("PAYER_ACCOUNT_RESTRICTED", "Ditt konto är begränsat.");
        errorMessages.put("PAYER_CANNOT_PAY", "Du kan inte betala den här transaktionen med PayPal.");
        errorMessages.put("PAYER_EMPTY_BILLING_ADDRESS", "Faktureringsadress krävs för korttransaktioner som inte görs med PayPal.");
        errorMessages.put("PAYER_ID_MISSING_FOR_CARD_TOKEN", "Det gick inte att komma åt de sparade kortuppgifterna.");
        errorMessages.put("PAYMENT_APPROVAL_EXPIRED", "Godkännandet av betalningen har upphört att gälla.");
        errorMessages.put("PAYMENT_EXPIRED", "Betalningen har upphört att gälla.");
        errorMessages.put("PAYMENT_NOT_APPROVED_FOR_EXECUTION", "Betalaren inte har godkänt betalningen.");
        errorMessages.put("PAYMENT_REQUEST_ID_INVALID", "PayPals id för begäran är ogiltigt. Försök igen senare.");
        errorMessages.put("PAYMENT_STATE_INVALID", "Denna begäran är ogiltig på grund av betalningens nuvarande status.");
        errorMessages.put("PERMISSION_DENIED", "Det finns inget tillstånd för den begärda åtgärden.");
        errorMessages.put("REFUND_EXCEEDED_TRANSACTION_AMOUNT", "Den begärda återbetalningen överskrider beloppet för den ursprungliga transaktionen.");
        errorMessages.put("REFUND_TIME_LIMIT_EXCEEDED", "Transaktionen är för gammal för att återbetalas.");
        errorMessages.put("REQUIRED_SCOPE_MISSING", "Systemfel. Försök igen senare.");
        errorMessages.put("TOO_MANY_REAUTHORIZATIONS", "Inga fler omgodkännanden är tillåtna för det här godkännandet.");
        errorMessages.put("TRANSACTION_ALREADY_REFUNDED", "Transaktionen har redan återbetalats.");
        // Shares its text with CAPTURE_AMOUNT_LIMIT_EXCEEDED, and the two TRANSACTION_REFUSED
        // codes below also share one text.
        errorMessages.put("TRANSACTION_LIMIT_EXCEEDED", "Beloppet överskrider den tillåtna gränsen.");
        errorMessages.put("TRANSACTION_REFUSED", "Transaktionen nekades.");
        errorMessages.put("TRANSACTION_REFUSED_BY_PAYPAL_RISK", "Transaktionen nekades.");
        errorMessages.put("TRANSACTION_REFUSED_PAYEE_PREFERENCE", "Handlarens profil är inställd på att automatiskt neka vissa transaktioner.");
        errorMessages.put("UNKNOWN_ERROR", "Systemfel. Försök igen senare.");
        errorMessages.put("UNSUPPORTED_PAYEE_COUNTRY", "Landet stöds inte.");
        errorMessages.put("VALIDATION_ERROR", "Betalningsuppgifterna är ogiltiga. Korrigera och skicka igen.");
        errorMessages.put("ORDER_ALREADY_COMPLETED", "Beställningen har redan annullerats, gått ut eller slutförts.");
        errorMessages.put("MAXIMUM_ALLOWED_AUTHORIZATION_REACHED_FOR_ORDER", "Högsta antal tillåtna tillstånd för beställningen har uppnåtts.");
        errorMessages.put("ORDER_VOIDED", "Din order har annullerats.");
        errorMessages.put("ORDER_CANNOT_BE_VOIDED", "Beställningen är i ett skede som inte medger annullering.");
        errorMessages.put("INVALID_EXPERIENCE_PROFILE_ID", "Systemfel. Försök igen senare.");
        errorMessages.put("UNAUTHORIZED_PAYMENT", "Handlaren tar inte emot den här betalningstypen.");
        errorMessages.put("DCC_UNSUPPORTED_CURRENCY_CC_TYPE", "Valutan stöds inte för korttypen.");
        errorMessages.put("DCC_CC_TYPE_NOT_SUPPORTED", "Korttypen stöds inte.");
        errorMessages.put("ADDRESS_ADDITION_ERROR", "Fel påträffades när en leveransadress skulle läggas till PayPal-kontot.");
        errorMessages.put("DUPLICATE_TRANSACTION", "Dubblettransaktion.");
        errorMessages.put("INVALID_SHIPPING_ADDRESS", "Den angivna leveransadressen är ogiltig.");
        // PAYMENT_CREATION_ERROR and its suffixed variants share an opening clause and a closing
        // instruction; each suffixed variant inserts its reason after an en dash, so a new variant
        // should follow that layout.
        errorMessages.put("PAYMENT_CREATION_ERROR", "Det uppstod ett problem när betalningen skulle registreras. Kontrollera ditt konto på PayPals webbplats.");
        errorMessages.put("PAYMENT_CREATION_ERROR_EXPIRED_PAYMENT_CARD", "Det uppstod ett problem när betalningen skulle registreras – kortet har upphört att gälla. Kontrollera ditt konto på PayPals webbplats.");
        errorMessages.put("PAYMENT_CREATION_ERROR_INSTANT_PAYMENT_REQUIRED", "Det uppstod ett problem när betalningen skulle registreras – direktbetalning krävs, t.ex. med ett betalkort. Kontrollera ditt konto på PayPals webbplats.");
        errorMessages.put("PAYMENT_CREATION_ERROR_NEED_CONFIRMED_CARD", "Det uppstod ett problem när betalningen skulle registreras – kortet måste bekräftas. Kontrollera ditt konto på PayPals webbplats.");
        errorMessages.put("PAYMENT_CREATION_ERROR_NEED_PHONE_NUMBER", "Det uppstod ett problem när betalningen skulle registreras – kontot måste innehålla ett telefonnummer enligt villkoren för appen. Kontrollera ditt konto på PayPals webbplats.");
        errorMessages.put("PAYMENT_CREATION_ERROR_NEED_VALID_FUNDING_INSTRUMENT", "Det uppstod ett problem när betalningen skulle registreras – kontot behöver en giltig betalningsmetod, t.ex. ett bankkonto eller betalkort. Kontrollera ditt konto på PayPals webbplats.");
        errorMessages.put("PAYMENT_CREATION_ERROR_NEGATIVE_BALANCE", "Det uppstod ett problem när betalningen skulle registreras – saldot är övertrasserat. Kontrollera ditt konto på PayPals webbplats.");
        errorMessages.put("PAYMENT_CREATION_ERROR_SENDING_LIMIT_REACHED", "Det uppstod ett problem när betalningen skulle registreras – du har kommit upp till överföringsgränsen. Kontrollera ditt konto på PayPals webbplats.");
        // The AUTH_RC_* codes hold short texts; the two that follow share one wording.
        errorMessages.put("AUTH_RC_RISK_FAILURE", "Nekad på grund av risk.");
        errorMessages.put("AUTH_RC_OFAC_BLOCKED_IP", "Obehörig klient.");
        errorMessages.put("AUTH_RC_IP_COMPLIANCE_FAILURE", "Obehörig klient.");

        // Lower-case codes, matched exactly as written, sharing the map with the upper-case ones;
        // a code that arrived in both spellings would need two entries.
        errorMessages.put("invalid_user", "Fel användarnamn/lösenord. Försök igen.");
        errorMessages.put("locked_user", "Ditt PayPal-konto har tillfälligt låsts. Försök igen senare eller gå till www.paypal.com för att låsa upp ditt PayPal-konto direkt.");
        errorMessages.put("max_attempts_exceeded", "För många misslyckade inloggningsförsök. Försök igen senare.");
        errorMessages.put("invalid_request", "Ett fel har inträffat.");
        // unauthorized_client, access_denied and invalid_scope share one refusal text, and
        // invalid_request and unsupported_response_type share another.
        errorMessages.put("unauthorized_client", "Begäran medges ej.");
        errorMessages.put("access_denied", "Begäran medges ej.");
        errorMessages.put("unsupported_response_type", "Ett fel har inträffat.");
        errorMessages.put("invalid_scope", "Begäran medges ej.");
        errorMessages.put("server_error", "Systemfel. Försök igen senare.");
        errorMessages.put("temporarily_unavailable", "Systemfel. Försök igen senare.");
        errorMessages.put("stepup_required", "Det går inte att slutföra din inloggning just nu. Försök igen senare eller gå till www.paypal.com om du har några säkerhetsfrågor om ditt PayPal-konto.");
        errorMessages.put("account_locked_generate_challenge_limit_exceeded", "För många inloggningsförsök. Försök igen senare eller kontakta PayPal för att få hjälp.");
    }

    /**
     * Returns the regional override when one exists for the key and region, and otherwise the
     * default text. It returns null when neither table has the key. A null stringKey builds
     * null|REGION, which matches nothing, and then messages.get(null) returns null, since HashMap
     * accepts a null key and none is stored.
     */
    @Override
    public final String getMessage(final Enum stringKey, final String region) {
        // Concatenation uses the key's toString, which for java.lang.Enum is the constant's name;
        // the regional keys are written with those names, so a toString returning anything else
        // would match no override. A null region becomes the text null, giving for example
        // LOG_IN_TO_PAYPAL|null, which matches nothing, so the default is returned.
        final String regionalMessageKey = stringKey + "|" + region;
        // containsKey decides the branch, so an override stored with a null value would return
        // null rather than fall back. Example: CONSENT_AGREEMENT_REQUEST_MONEY with region PL
        // builds CONSENT_AGREEMENT_REQUEST_MONEY|PL, which exists, so the text with %2$s is
        // returned. With region SE the built key is absent, and the default with only %1$s comes
        // back.
        return regionalMessages.containsKey(regionalMessageKey) ?
            (String) regionalMessages.get(regionalMessageKey) : (String) messages.get(stringKey);
    }

    /**
     * Looks up the raw code with no region step and no fallback. An unknown code, or a null one,
     * returns null.
     */
    @Override
    public final String getErrorMessage(final String errorKey) {
        // The cast succeeds for every entry the constructor puts, since all of them are Strings.
        return (String) errorMessages.get(errorKey);
    }

    /**
     * Returns the fixed tag sv, the two-letter language code for Swedish, with no region subtag;
     * the region used by getMessage is passed separately and is not taken from this tag.
     */
    @Override
    public final String getLanguageTag() {
        return "sv";
    }
}
