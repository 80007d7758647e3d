/*
 * Parses a query spec with three sorts and checks that their types come back in order as ASC, MR
 * and DESC, accepting both the lower-case "asc" and "desc" and the text "MR".
 */
package com.mirario.eams.infras.querybuilder.json;

import com.mirario.eams.infras.query.SortType;

import org.testng.Assert;
import org.testng.annotations.Test;

/**
 * Sort types read from a query spec in JSON.
 */
public class JSONQuerySpecDeserizlizerTest {

    @Test
    public void sortTypes() {
        String json = "{\"queryPage\":{\"pageNo\":1,\"rowsPerPage\":20},"
                + "\"sorts\":[{\"name\":\"a\",\"type\":\"asc\"},{\"name\":\"b\",\"type\":\"MR\"},{\"name\":\"c\",\"type\":\"desc\"}]}";
        Assert.assertEquals(JSONQuerySpecDeserizlizer.deserizlize(json).getSorts().stream().map(s -> s.getType()).toArray(),
                new SortType[] { SortType.ASC, SortType.MR, SortType.DESC });
    }
}
