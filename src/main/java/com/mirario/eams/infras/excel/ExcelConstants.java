/*
 * Shared constants for spreadsheet handling: a business-key prefix and read-only sets of text
 * tokens accepted as true, as false, or as either.
 */
package com.mirario.eams.infras.excel;

import java.util.Arrays;
import java.util.Collections;
import java.util.Set;
import java.util.TreeSet;

public class ExcelConstants {

    public static final String BUSINESS_KEY_PREFIX = "businessKey.";

    public static final Set<String> TRUE_STRINGS;
    public static final Set<String> FALSE_STRINGS;
    public static final Set<String> BOOLEAN_STRINGS;

    static {
        Set<String> trueStrings = new TreeSet<>();
        // TreeSet uses natural String order, so matching is case-sensitive and only the listed
        // casings match; for example "Yes" is present but "yES" is not.
        trueStrings.addAll(Arrays.asList("是", "yes", "YES", "Yes", "y", "Y", "1", "true", "TRUE", "t", "T", "True"));
        TRUE_STRINGS = Collections.unmodifiableSet(trueStrings);

        Set<String> falseStrings = new TreeSet<>();
        falseStrings.addAll(Arrays.asList("否", "no", "NO", "No", "n", "N", "0", "false", "FALSE", "f", "F", "False"));
        FALSE_STRINGS = Collections.unmodifiableSet(falseStrings);

        // Built from the mutable sets before they are wrapped, giving the union of both lists; the
        // two lists share no entries, so no token counts as both true and false.
        Set<String> booleanStrings = new TreeSet<>();
        booleanStrings.addAll(trueStrings);
        booleanStrings.addAll(falseStrings);
        BOOLEAN_STRINGS = Collections.unmodifiableSet(booleanStrings);
    }

    private ExcelConstants() {
    }

}
