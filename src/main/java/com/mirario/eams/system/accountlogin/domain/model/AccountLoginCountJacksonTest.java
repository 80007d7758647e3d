/*
 * Round-trips an AccountLoginCount through the JacksonTester supplied by the Spring JSON test
 * setup, checking the written JSON in one test and the parsed fields in the other. The two tests
 * share no state and can run in any order.
 */
package com.mirario.eams.system.accountlogin.domain.model;

import com.mirario.eams.infras.test.json.InfrasJsonTest;
import com.mirario.eams.system.account.domain.model.AccountAssoc;

import java.io.IOException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.json.JsonTest;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.json.JacksonTester;
import org.springframework.test.context.testng.AbstractTestNGSpringContextTests;
import org.testng.Assert;
import org.testng.annotations.Test;

/**
 * test class on AccountLoginCount json.
 */
@SpringBootTest
@InfrasJsonTest
@JsonTest
@Test
public class AccountLoginCountJacksonTest extends AbstractTestNGSpringContextTests {

	/**
	 * Supplied by the JSON test setup, so it writes and reads with the ObjectMapper configured in
	 * the test context.
	 */
	@Autowired
	private JacksonTester<AccountLoginCount> jacksonTester;

    @Test
    public void testSerialize() throws IOException {
        AccountLoginCount foo = new AccountLoginCount();
        foo.setAccountAssoc(new AccountAssoc(2L));
        foo.setCount(100);

        String content = this.jacksonTester.write(foo).getJson();
        // The raw strings are compared, so both the property order and the account reference
        // written as its bare id 2, not as a nested object, are part of the expected format.
        Assert.assertEquals(content, "{\"accountAssoc\":2,\"count\":100}");
    }

    @Test
    public void testDeserialize() throws IOException {
        String content = "{\"accountAssoc\":2,\"count\":100}";
        AccountLoginCount foo = this.jacksonTester.parse(content).getObject();
        Assert.assertEquals(foo.getAccountAssoc().getId(), new Long(2L));
        Assert.assertEquals(foo.getCount(), 100);
    }
}
