/*
 * Checks the Jackson mapping of AccountLoginLog. Serialization is checked field by field with JSON
 * path lookups. Deserialization is checked by parsing a fixed document and comparing the result
 * with an object built by hand. The date-time is written and read as a patterned string rather
 * than a structured value, so both tests pin that format.
 */
package com.mirario.eams.system.accountlogin.domain.model;

import com.mirario.eams.infras.random.RandomGenerator;
import com.mirario.eams.infras.test.json.InfrasJsonTest;
import com.mirario.eams.system.account.domain.model.AccountAssoc;

import java.io.IOException;

import org.assertj.core.api.Assertions;
import org.joda.time.LocalDateTime;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.json.JsonTest;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.json.JacksonTester;
import org.springframework.boot.test.json.JsonContent;
import org.springframework.test.context.testng.AbstractTestNGSpringContextTests;
import org.testng.annotations.Test;

/**
 * test class on AccountLoginLog json.
 */
@SpringBootTest
@InfrasJsonTest
@JsonTest
@Test
public class AccountLoginLogJacksonTest extends AbstractTestNGSpringContextTests {

    @Autowired
    private JacksonTester<AccountLoginLog> jacksonTester;

    @Test
    public void testSerialize() throws IOException {
        AccountLoginLog foo = new AccountLoginLog();
        foo.setAccountAssoc(new AccountAssoc(2L));
        foo.setLoginDateTime(new LocalDateTime(2017, 2, 2, 12, 11, 22));
        // Random ten-character values are enough here because the assertions read the expected
        // values back from the object rather than from fixed literals.
        foo.setLoginIp(RandomGenerator.randomStringAlphanumeric(10));
        foo.setLoginUa(RandomGenerator.randomStringAlphanumeric(10));

        JsonContent<AccountLoginLog> json = this.jacksonTester.write(foo);

        // The JSON path reader returns a small number such as 2 as an Integer, so the Long id is
        // narrowed with intValue for the equality check to hold.
        Assertions.assertThat(json).extractingJsonPathNumberValue("@.accountAssoc").isEqualTo(
            foo.getAccountAssoc().getId().intValue()
        );
        // Expects the text form, for example 2017-02-02 12:11:22 for the time set above.
        Assertions.assertThat(json).extractingJsonPathStringValue("@.loginDateTime").isEqualTo(
            foo.getLoginDateTime().toString("yyyy-MM-dd HH:mm:ss")
        );
        Assertions.assertThat(json).extractingJsonPathStringValue("@.loginIp").isEqualTo(
            foo.getLoginIp()
        );
        Assertions.assertThat(json).extractingJsonPathStringValue("@.loginUa").isEqualTo(
            foo.getLoginUa()
        );
    }

    @Test
    public void testDeserialize() throws IOException {
        AccountLoginLog foo= new AccountLoginLog();
        foo.setAccountAssoc(new AccountAssoc(2L));
        foo.setLoginDateTime(new LocalDateTime(2017, 2, 2, 12, 11, 22));
        foo.setLoginIp("aaa");
        foo.setLoginUa("bbb");

        String content = "{\"accountAssoc\":2,\"loginDateTime\":\"2017-02-02 12:11:22\",\"loginIp\":\"aaa\",\"loginUa\":\"bbb\"}";

        // Whole objects are compared, so the outcome rests on how AccountLoginLog defines
        // equality.
        Assertions.assertThat(this.jacksonTester.parse(content)).isEqualTo(foo);
    }
}
