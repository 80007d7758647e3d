/*
 * Builds two small tables and their warehouse metadata, reloads FormulaApp with refreshData, then
 * checks calculate against values worked out by hand from the inserted rows. Every call passes the
 * same collection date. Rows 1 to 3 carry that date in POINT_OF_TIME and row 4 an earlier one, so
 * row 4 counts only where a formula names its date with LSSJ.
 */
package com.mirario.eams.formula.app;

import com.mirario.eams.infras.test.integration.FlywayIntegrationTestConfig;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTests;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.testng.Assert;
import org.testng.annotations.Test;

/** The index formulas on a scores table (5001) and a departments table (5002) of the data warehouse. */
@SpringBootTest(classes = FlywayIntegrationTestConfig.class)
public class FormulaAppIT extends FlywayIntegrationTests {
    @Autowired
    private FormulaApp formulaApp;
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Runs calculate with the fixed date plus the first parameter, if one is given. The string
     * result is parsed as a double, and the formula serves as the failure message.
     */
    private void assertValue(String formula, double expected, String... param) {
        String value = param.length == 0 ? formulaApp.calculate(formula, "2020-09-01") : formulaApp.calculate(formula, "2020-09-01", param[0]);
        Assert.assertNotNull(value, formula);
        Assert.assertEquals(Double.parseDouble(value), expected, formula + " = " + value);
    }

    @Test
    public void calculate() {
        jdbc.execute("CREATE TABLE T_SCORE (ID NUMBER(19), DWH VARCHAR2(20), SCORE NUMBER(10,2), BIRTH DATE, POINT_OF_TIME DATE)");
        jdbc.execute("INSERT INTO T_SCORE VALUES (1, '001', 10, DATE '1980-01-01', DATE '2020-09-01')");
        jdbc.execute("INSERT INTO T_SCORE VALUES (2, '001', 20, DATE '2000-01-01', DATE '2020-09-01')");
        jdbc.execute("INSERT INTO T_SCORE VALUES (3, '002', 5, DATE '1970-01-01', DATE '2020-09-01')");
        // Row 4 has the earlier date, so the sum at the collection date is 10 + 20 + 5 = 35.
        jdbc.execute("INSERT INTO T_SCORE VALUES (4, '001', 7, DATE '1970-01-01', DATE '2019-09-01')");
        jdbc.execute("CREATE TABLE T_DEPT (ID NUMBER(19), CODE VARCHAR2(20), FLAG VARCHAR2(2))");
        jdbc.execute("INSERT INTO T_DEPT VALUES (1, '001', 'Y')");
        jdbc.execute("INSERT INTO T_DEPT VALUES (2, '002', 'N')");
        // Formulas refer to tables by these ids, and the field rows below link to them through
        // RELATE_DATAWAREHOUSE_ID.
        jdbc.execute("INSERT INTO DATAWAREHOUSE (ID, BUSINESS_TABLE_NAME, PHYSICS_TABLE_NAME, TABLE_MOLD_ID) VALUES (5001, '成绩', 'T_SCORE', 1)");
        jdbc.execute("INSERT INTO DATAWAREHOUSE (ID, BUSINESS_TABLE_NAME, PHYSICS_TABLE_NAME, TABLE_MOLD_ID) VALUES (5002, '单位', 'T_DEPT', 1)");
        String field = "INSERT INTO DATA_FIELD (ID, BUSINESS_FIELD_NAME, PHYSICS_FIELD_NAME, DATA_TYPE, RELATE_DATAWAREHOUSE_ID) VALUES ";
        jdbc.execute(field + "(5011, '分数', 'SCORE', 'DECIMAL_TYPE', 5001)");
        jdbc.execute(field + "(5012, '单位', 'DWH', 'STRING_TYPE', 5001)");
        jdbc.execute(field + "(5013, '生日', 'BIRTH', 'DATE_TYPE', 5001)");
        jdbc.execute(field + "(5022, '代码', 'CODE', 'STRING_TYPE', 5002)");
        jdbc.execute(field + "(5023, '标志', 'FLAG', 'STRING_TYPE', 5002)");
        // Index 9001 holds the sum formula, so the YBTXZB reference at the end resolves to 35.
        jdbc.execute("INSERT INTO INDEXS (ID, NAME, FORMULA_STR) VALUES (9001, 'sum', 'SELECT3&YYZB|5001;5011')");
        formulaApp.refreshData();

        // sum and count of the field at the collection time, the sum divided by a number, a sum times a count
        assertValue("SELECT3&YYZB|5001;5011", 35);
        // Three rows carry the collection date.
        assertValue("SELECT2&YYZB|5001;5011", 3);
        // 35 divided by 2 gives 17.5.
        assertValue("SELECT3JSCZFXS&YYZB|5001;5011#o4#2", 17.5);
        // 35 times the count of 3 gives 105.
        assertValue("SELECT3JSCZFSELECT2&YYZB|5001;5011#o3#YYZB|5001;5011", 105);
        // conditions: a constant, a parameter, an age, a list, two joined by or, another time
        assertValue("SELECT3&YYZB;B_ZD;GXF;CL;|5001;5011;5001;5012;o11;001;", 30);
        // The ? takes the parameter '002', leaving only row 3's score of 5.
        assertValue("SELECT3&YYZB;B_ZD;GXF;BL;|5001;5011;5001;5012;o11;?;", 5, "002");
        // The expected 2 matches rows 1 and 3, aged 40 and 50 at the collection date. Row 2 is 20.
        assertValue("SELECT2&YYZB;JSNL;|5001;5011;5001;5013;o6;30;", 2);
        // Only row 3's DWH is in the list, giving a count of 1.
        assertValue("SELECT2&YYZB;BHGX;|5001;5011;5001;5012;in;(002,003);", 1);
        // The first condition keeps rows 1 and 2 and the age condition keeps row 3, so the count
        // is 3.
        assertValue("SELECT2&YYZB;B_ZD;GXF;CL;YHF;JSNL;|5001;5011;5001;5012;o11;001;or;5001;5013;o6;45;", 3);
        // At the earlier date only row 4 exists, with a score of 7.
        assertValue("SELECT3&YYZB;LSSJ;|5001;5011;2019-09-01;", 7);
        // a row of another table exists (with a condition on it) or does not
        assertValue("SELECT3&YYZB;CZGX;YHF;B_ZD;GXF;CL;|5001;5011;5001;5012;exists;5002;5022;and;5002;5023;o11;Y;", 30);
        // Both score codes, 001 and 002, appear in T_DEPT, so not exists matches no row and
        // calculate returns null.
        Assert.assertNull(formulaApp.calculate("SELECT3&YYZB;CZGX;|5001;5011;5001;5012;not exists;5002;5022;", "2020-09-01"));
        // a row of another table exists, at another time
        assertValue("SELECT3&YYZB;CZGX;YHF;LSSJ;|5001;5011;5001;5012;exists;5002;5022;and;2019-09-01;", 7);
        // another index's value times a number
        assertValue("YBTXZBJSCZFXS&#9001##o3#2", 70);
    }
}
