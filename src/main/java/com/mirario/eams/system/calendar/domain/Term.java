/*
 * Labels for a semester's position in a sequence, plus season and null markers. Only the numbered
 * constants count as number terms, and getPreviousTerms depends on their being declared first.
 */
package com.mirario.eams.system.calendar.domain;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang.ArrayUtils;

public enum Term implements Serializable {
    TERM_1,
    TERM_2,
    TERM_3,
    TERM_4,
    TERM_5,
    TERM_6,
    TERM_7,
    TERM_8,
    TERM_9,
    TERM_10,
    TERM_11,
    TERM_12,
    TERM_13,
    TERM_14,
    TERM_15,
    TERM_16,
    TERM_17,
    TERM_18,
    TERM_19,
    TERM_20,
    TERM_21,
    TERM_22,
    TERM_23,

    TERM_24,

    SPRING,
    SUMMER,
    AUTUMN,
    WINTER,

    TERM_NULL
    ;

    public boolean isNumberTerm() {
        return !ArrayUtils
                .contains(new Term[]{TERM_NULL, SPRING, SUMMER, AUTUMN, WINTER}, this);
    }

    /**
     * Returns the number terms declared before this one, by ordinal; for example TERM_3 (ordinal
     * 2) gives TERM_1 and TERM_2, while any non-number term gives an immutable empty list.
     */
    public List<Term> getPreviousTerms() {
        if (!this.isNumberTerm()) {
            return Collections.emptyList();
        }
        int index = this.ordinal();
        List<Term> arrayList = new ArrayList<>(index);
        Term[] values = Term.values();
        for (int i = 0; i < index; i++) {
            arrayList.add(values[i]);
        }
        return arrayList;

    }
}
