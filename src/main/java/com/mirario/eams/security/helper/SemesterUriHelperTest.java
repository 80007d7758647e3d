/*
 * Checks that SemesterUriHelper.extractSemesterIdFromURI reads the segment after semester in a
 * request URI, given the context path first, with and without a preceding bizTypeId/1 part and
 * with /eams or an empty context. The cases require that the id is returned only when a slash
 * follows it.
 */
package com.mirario.eams.security.helper;

import org.testng.annotations.Test;

import static org.testng.Assert.assertEquals;

public class SemesterUriHelperTest {

    @Test
    public void testExtractSemesterIdFromURI() throws Exception {
        // With no slash after the id, as in /semester/2, the expected result is null rather than
        // 2; the 2/ case on the next line returns 2.
        assertEquals(SemesterUriHelper.extractSemesterIdFromURI("/eams","/eams/bizTypeId/1/semester/2"),null);
        assertEquals(SemesterUriHelper.extractSemesterIdFromURI("/eams","/eams/bizTypeId/1/semester/2/"),"2");
        assertEquals(SemesterUriHelper.extractSemesterIdFromURI("/eams","/eams/bizTypeId/1/semester/22"),null);
        assertEquals(SemesterUriHelper.extractSemesterIdFromURI("/eams","/eams/bizTypeId/1/semester/22/"),"22");
        // Further segments after the slash, as in 22/abc, still give 22.
        assertEquals(SemesterUriHelper.extractSemesterIdFromURI("/eams","/eams/bizTypeId/1/semester/22/abc"),"22");
        assertEquals(SemesterUriHelper.extractSemesterIdFromURI("","/bizTypeId/1/semester/2"),null);
        assertEquals(SemesterUriHelper.extractSemesterIdFromURI("","/bizTypeId/1/semester/2/"),"2");
        assertEquals(SemesterUriHelper.extractSemesterIdFromURI("","/bizTypeId/1/semester/22"),null);
        assertEquals(SemesterUriHelper.extractSemesterIdFromURI("","/bizTypeId/1/semester/22/"),"22");
        assertEquals(SemesterUriHelper.extractSemesterIdFromURI("","/bizTypeId/1/semester/22/abc"),"22");

        // The same results hold when semester comes directly after the context path.
        assertEquals(SemesterUriHelper.extractSemesterIdFromURI("/eams","/eams/semester/2"),null);
        assertEquals(SemesterUriHelper.extractSemesterIdFromURI("/eams","/eams/semester/2/"),"2");
        assertEquals(SemesterUriHelper.extractSemesterIdFromURI("/eams","/eams/semester/22"),null);
        assertEquals(SemesterUriHelper.extractSemesterIdFromURI("/eams","/eams/semester/22/"),"22");
        assertEquals(SemesterUriHelper.extractSemesterIdFromURI("/eams","/eams/semester/22/abc"),"22");
        assertEquals(SemesterUriHelper.extractSemesterIdFromURI("","/semester/2"),null);
        assertEquals(SemesterUriHelper.extractSemesterIdFromURI("","/semester/2/"),"2");
        assertEquals(SemesterUriHelper.extractSemesterIdFromURI("","/semester/22"),null);
        assertEquals(SemesterUriHelper.extractSemesterIdFromURI("","/semester/22/"),"22");
        assertEquals(SemesterUriHelper.extractSemesterIdFromURI("","/semester/22/abc"),"22");
    }

}
