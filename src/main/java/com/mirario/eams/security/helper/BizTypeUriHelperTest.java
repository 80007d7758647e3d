/*
 * Checks that BizTypeUriHelper.extractBizTypeIdFromURI returns the path segment that follows
 * bizType in a request URI, given the context path as its first argument. Each group repeats the
 * same URIs with a context path of /eams and with an empty one, and the second half adds a ws
 * segment before bizType.
 */
package com.mirario.eams.security.helper;

import org.testng.annotations.Test;

import static org.testng.Assert.assertEquals;

public class BizTypeUriHelperTest {

    @Test
    public void testExtractBizTypeIdFromURI() throws Exception {
        // Example: with context /eams, /eams/bizType/1/semester/2 yields 1; only the single
        // segment after bizType is taken, so the later semester segment never leaks into the
        // result.
        assertEquals(BizTypeUriHelper.extractBizTypeIdFromURI("/eams","/eams/bizType/1/semester/2"),"1");
        // A two-digit id followed by a trailing slash still gives just 22, so the id ends at the
        // next slash.
        assertEquals(BizTypeUriHelper.extractBizTypeIdFromURI("/eams","/eams/bizType/22/semester/2/"),"22");
        assertEquals(BizTypeUriHelper.extractBizTypeIdFromURI("/eams","/eams/bizType/1/semester/22"),"1");
        assertEquals(BizTypeUriHelper.extractBizTypeIdFromURI("/eams","/eams/bizType/22/semester/22/"),"22");
        assertEquals(BizTypeUriHelper.extractBizTypeIdFromURI("/eams","/eams/bizType/1/semester/22/abc"),"1");
        assertEquals(BizTypeUriHelper.extractBizTypeIdFromURI("","/bizType/1/semester/2"),"1");
        assertEquals(BizTypeUriHelper.extractBizTypeIdFromURI("","/bizType/22/semester/2/"),"22");
        assertEquals(BizTypeUriHelper.extractBizTypeIdFromURI("","/bizType/1/semester/22"),"1");
        assertEquals(BizTypeUriHelper.extractBizTypeIdFromURI("","/bizType/22/semester/22/"),"22");
        assertEquals(BizTypeUriHelper.extractBizTypeIdFromURI("","/bizType/1/semester/22/abc"),"1");

        // A ws segment between the context path and bizType does not change the result.
        assertEquals(BizTypeUriHelper.extractBizTypeIdFromURI("/eams","/eams/ws/bizType/1/semester/2"),"1");
        assertEquals(BizTypeUriHelper.extractBizTypeIdFromURI("/eams","/eams/ws/bizType/22/semester/2/"),"22");
        assertEquals(BizTypeUriHelper.extractBizTypeIdFromURI("/eams","/eams/ws/bizType/1/semester/22"),"1");
        assertEquals(BizTypeUriHelper.extractBizTypeIdFromURI("/eams","/eams/ws/bizType/22/semester/22/"),"22");
        assertEquals(BizTypeUriHelper.extractBizTypeIdFromURI("/eams","/eams/ws/bizType/1/semester/22/abc"),"1");
        assertEquals(BizTypeUriHelper.extractBizTypeIdFromURI("","/ws/bizType/1/semester/2"),"1");
        assertEquals(BizTypeUriHelper.extractBizTypeIdFromURI("","/ws/bizType/22/semester/2/"),"22");
        assertEquals(BizTypeUriHelper.extractBizTypeIdFromURI("","/ws/bizType/1/semester/22"),"1");
        assertEquals(BizTypeUriHelper.extractBizTypeIdFromURI("","/ws/bizType/22/semester/22/"),"22");
        assertEquals(BizTypeUriHelper.extractBizTypeIdFromURI("","/ws/bizType/1/semester/22/abc"),"1");
    }

}
