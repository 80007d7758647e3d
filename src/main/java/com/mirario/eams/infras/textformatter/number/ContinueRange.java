/*
 * Number range that accepts only consecutive integers and carries no label text.
 */
package com.mirario.eams.infras.textformatter.number;

public class ContinueRange extends NumberRange {

    public ContinueRange(int start) {
        super(start);
        i18nKey = "";
    }

    @Override
    public boolean internalTest(int number) {
        // With end 4, testing 4 or 5 passes, while 6 or 3 fails.
        if( number == end ) {
            return true;
        } else if( number - end == 1) {
            return true;
        }
        return false;
    }

}
