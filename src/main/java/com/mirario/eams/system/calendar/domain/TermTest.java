/*
 * Checks the Term enum with no database: the season terms and TERM_NULL are not numbered terms
 * while TERM_1 and TERM_24 are, and getPreviousTerms is empty for every season and for TERM_1.
 */
package com.mirario.eams.system.calendar.domain;

import org.testng.Assert;
import org.testng.annotations.Test;

public class TermTest {
    @Test
    public void testIsNumberTerm() throws Exception {
        Assert.assertFalse(Term.SPRING.isNumberTerm());
        Assert.assertFalse(Term.AUTUMN.isNumberTerm());
        Assert.assertFalse(Term.SUMMER.isNumberTerm());
        Assert.assertFalse(Term.WINTER.isNumberTerm());
        Assert.assertFalse(Term.TERM_NULL.isNumberTerm());
        Assert.assertTrue(Term.TERM_1.isNumberTerm());
        Assert.assertTrue(Term.TERM_24.isNumberTerm());
    }

    @Test
    public void testGetPreviousTerms() throws Exception {
        Assert.assertTrue(Term.SPRING.getPreviousTerms().isEmpty());
        Assert.assertTrue(Term.AUTUMN.getPreviousTerms().isEmpty());
        Assert.assertTrue(Term.SUMMER.getPreviousTerms().isEmpty());
        Assert.assertTrue(Term.WINTER.getPreviousTerms().isEmpty());
        Assert.assertTrue(Term.TERM_1.getPreviousTerms().isEmpty());
        // The highest term checked yields 23 entries, one fewer than its number, just as TERM_1
        // yields none.
        Assert.assertEquals(Term.TERM_24.getPreviousTerms().size(), 23);
    }
}
