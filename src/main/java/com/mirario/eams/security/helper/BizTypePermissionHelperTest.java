/*
 * Checks, through TestNG assertions, how BizTypePermissionHelper finds and fills a {biztypeId}
 * placeholder in permission strings and in Shiro WildcardPermission objects. The placeholder name
 * matches in any letter case but must match whole, and input with no placeholder comes back
 * unchanged. The string and WildcardPermission overloads are expected to agree on the same inputs.
 */
package com.mirario.eams.security.helper;

import org.apache.shiro.authz.permission.WildcardPermission;
import org.testng.annotations.Test;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertFalse;
import static org.testng.Assert.assertTrue;

public class BizTypePermissionHelperTest {

    private BizTypePermissionHelper helper = new BizTypePermissionHelper();

    @Test
    public void testHasBizTypeIdField() throws Exception {
        assertTrue(helper.hasBizTypeIdField("c:{biztypeId}:1"));
        assertTrue(helper.hasBizTypeIdField("c:{bizTypeId}:1"));
        assertTrue(helper.hasBizTypeIdField("c:{biztYpeId}:1"));
        assertTrue(helper.hasBizTypeIdField("c:{BIztypeId}:1"));
        // The trailing digit makes the braces hold a different name, so no placeholder is
        // detected.
        assertFalse(helper.hasBizTypeIdField("c:{BIztypeId1}:1"));
        assertFalse(helper.hasBizTypeIdField("c1"));
    }

    @Test
    public void testPopulateBizTypeIdField() throws Exception {
        assertEquals(helper.populateBizTypeIdField("c:{biztypeId}:1", "a"), "c:a:1");
        assertEquals(helper.populateBizTypeIdField("c:{bizTypeId}:1", "a"), "c:a:1");
        assertEquals(helper.populateBizTypeIdField("c:{biztYpeId}:1", "a"), "c:a:1");
        assertEquals(helper.populateBizTypeIdField("c:{BIztypeId}:1", "a"), "c:a:1");
        assertEquals(helper.populateBizTypeIdField("c:{BIztypeId1}:1", "a"), "c:{BIztypeId1}:1");
        assertEquals(helper.populateBizTypeIdField("c1", "a"), "c1");
    }

    @Test
    public void testPopulateBizTypeIdFiel2() throws Exception {
        assertEquals(helper.populateBizTypeIdField(new WildcardPermission("c:{biztypeId}:1"), "a").toString(), "c:a:1");
        // WildcardPermission.toString joins sub-parts with commas and parts with colons, so the
        // c,b part survives next to the replaced value.
        assertEquals(helper.populateBizTypeIdField(new WildcardPermission("c,b:{biztypeId}:1"), "a").toString(), "c,b:a:1");
        // The placeholder is found as the second sub-part of a part too, not only when it fills
        // the part alone.
        assertEquals(helper.populateBizTypeIdField(new WildcardPermission("c,b:d,{biztypeId}:1"), "a").toString(), "c,b:d,a:1");
        assertEquals(helper.populateBizTypeIdField(new WildcardPermission("c:{biztypeId}:1"), "a").toString(), "c:a:1");
        assertEquals(helper.populateBizTypeIdField(new WildcardPermission("c:{bizTypeId}:1"), "a").toString(), "c:a:1");
        assertEquals(helper.populateBizTypeIdField(new WildcardPermission("c:{biztYpeId}:1"), "a").toString(), "c:a:1");
        assertEquals(helper.populateBizTypeIdField(new WildcardPermission("c:{BIztypeId}:1"), "a").toString(), "c:a:1");
        // WildcardPermission lowercases its parts by default, so the unreplaced placeholder comes
        // back as {biztypeid1} rather than in its original case.
        assertEquals(helper.populateBizTypeIdField(new WildcardPermission("c:{BIztypeId1}:1"), "a").toString(), "c:{biztypeid1}:1");
        assertEquals(helper.populateBizTypeIdField(new WildcardPermission("c1"), "a").toString(), "c1");
    }

}
