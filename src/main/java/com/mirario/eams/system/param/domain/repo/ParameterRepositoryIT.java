/*
 * Integration test for ParameterRepository against the database set up by
 * FlywayIntegrationTestConfig, plus a check of how Parameter turns its string value into a typed
 * one. The tests declare no order, and testUpdate rewrites the parameter that testGetByKey reads.
 * That causes no conflict, because the new value "10" still converts to an Integer.
 */
package com.mirario.eams.system.param.domain.repo;

import com.mirario.eams.infras.test.integration.FlywayIntegrationTestConfig;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTests;
import com.mirario.eams.system.param.domain.model.Parameter;
import com.mirario.eams.system.param.domain.model.ParameterType;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.testng.Assert;
import org.testng.annotations.Test;

@SpringBootTest(classes = FlywayIntegrationTestConfig.class)
@Test(groups = "ParameterRepositoryIT")
public class ParameterRepositoryIT extends FlywayIntegrationTests {

    @Autowired
    private ParameterRepository parameterRepository;

    @Test
    public void testGetAll() throws Exception {
        List<Parameter> parameters = parameterRepository.getAll();

        // Requires exactly two parameters in the database when the test runs, so adding a
        // parameter row makes this test fail.
        Assert.assertEquals(parameters.size(), 2);

        for (Parameter parameter : parameters) {
            Assert.assertNotNull(parameter.getTypedValue());
            Assert.assertNotNull(parameter.getKey());
            Assert.assertNotNull(parameter.getName());
            Assert.assertNotNull(parameter.getType());
        }
    }

    @Test
    public void testGetByKey() throws Exception {
        Parameter parameter = parameterRepository.getByKey("server.user.max-concurrent-session");

        Assert.assertNotNull(parameter.getTypedValue());
        Assert.assertNotNull(parameter.getKey());
        Assert.assertNotNull(parameter.getName());
        Assert.assertNotNull(parameter.getType());

        // Requires this key's type to convert to Integer, which testParameter shows is what
        // ParameterType.INT produces.
        Assert.assertEquals(parameter.getTypedValue().getClass(), Integer.class);
    }

    @Test
    public void testParameter() {
        // Worked conversions: BOOLEAN "true" gives Boolean.TRUE, STRING keeps "true" as text, INT
        // "2" gives Integer 2, and REAL "1.1" gives Double 1.1.
        Parameter p1 = new Parameter("abc", "def", ParameterType.BOOLEAN, "true");
        Assert.assertEquals(p1.getTypedValue(), Boolean.TRUE);
        Parameter p2 = new Parameter("abc", "def", ParameterType.STRING, "true");
        Assert.assertEquals(p2.getTypedValue(), "true");
        Parameter p3 = new Parameter("abc", "def", ParameterType.INT, "2");
        Assert.assertEquals(p3.getTypedValue(), new Integer(2));
        Parameter p4 = new Parameter("abc", "def", ParameterType.REAL, "1.1");
        Assert.assertEquals(p4.getTypedValue(), Double.valueOf("1.1"));
    }

    @Test
    public void testUpdate() {
        Parameter parameter = parameterRepository.getByKey("server.user.max-concurrent-session");
        parameter.setValue("10");

        // update must persist the value so that a fresh getByKey returns it; the comparison is on
        // the raw string, not the typed value.
        parameterRepository.update(parameter);

        Parameter parameter2 = parameterRepository.getByKey("server.user.max-concurrent-session");
        Assert.assertEquals(parameter.getValue(), parameter2.getValue());
    }

}
