/*
 * Calls the weighting, rule, result and comparison services directly against a database built by
 * Flyway. The @BeforeClass method seeds two teaching departments, a collection task at 2020-09-01,
 * a system whose two indexes carry formulas, and category 7400 that holds both indexes. Each test
 * then calls services and checks what they wrote by counting or reading rows with JdbcTemplate.
 * resultsKeptWhenRebuildFails depends on results, so TestNG runs it afterwards, once result rows
 * exist to be protected.
 */
package com.mirario.eams.indexweighting.app;

import com.google.common.collect.Lists;
import com.mirario.eams.assessrulesystem.app.AssessRuleSystemApp;
import com.mirario.eams.assessrulesystem.app.command.AssessRuleSystemSaveCmd;
import com.mirario.eams.assessrulesystem.app.command.AssessRuleSystemUpdateCmd;
import com.mirario.eams.assessrulesystem.domain.model.AssessRuleSystemAssoc;
import com.mirario.eams.evaluation.app.EvaluationApp;
import com.mirario.eams.evaluation.domain.EvaluationQueryCmd;
import com.mirario.eams.index.domain.model.IndexsAssoc;
import com.mirario.eams.indexcategory.domain.model.IndexCategoryAssoc;
import com.mirario.eams.indexsresults.app.IndexsResultsApp;
import com.mirario.eams.indexsresults.app.ResultsCompareApp;
import com.mirario.eams.indexsresults.domain.repo.IndexsResultsQueryCmd;
import com.mirario.eams.indexsresults.domain.repo.ResultsCompareQueryCmd;
import com.mirario.eams.indexsrules.app.IndexsRulesApp;
import com.mirario.eams.indexsrules.app.exporter.IndexsRulesExportApp;
import com.mirario.eams.indexsrules.app.exporter.IndexsRulesExportCmd;
import com.mirario.eams.indexsrules.domain.model.IndexsRules;
import com.mirario.eams.indexsrules.domain.repo.IndexsRulesQueryCmd;
import com.mirario.eams.indexsrules.domain.repo.IndexsRulesRepository;
import com.mirario.eams.indexsrulesystem.app.IndexsRulesSystemApp;
import com.mirario.eams.indexsrulesystem.app.command.IndexsRulesSystemSaveCmd;
import com.mirario.eams.indexsrulesystem.domain.model.IndexsRulesSystemAssoc;
import com.mirario.eams.indexweighting.app.command.IndexWeightingUpdateCmd;
import com.mirario.eams.indexweighting.domain.repo.IndexWeightingQueryCmd;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTestConfig;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTests;
import com.mirario.eams.system.department.domain.model.DepartmentAssoc;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.testng.Assert;
import org.testng.annotations.BeforeClass;
import org.testng.annotations.Test;

/** The assessment jobs (008, 009) on an index category (7400) of two indexes (7301, 7302) and two teaching departments. */
@SpringBootTest(classes = FlywayIntegrationTestConfig.class)
public class AssessmentAppsIT extends FlywayIntegrationTests {
    /**
     * JSON with maxCode and minCode, used as the rule system's content and as each index rule's
     * rule string.
     */
    private static final String RULE = "{\"maxCode\":\"100\",\"minCode\":\"60\"}";
    @Autowired JdbcTemplate jdbc;
    @Autowired EvaluationApp evaluationApp;
    @Autowired IndexWeightingApp indexWeightingApp;
    @Autowired IndexsResultsApp indexsResultsApp;
    @Autowired ResultsCompareApp resultsCompareApp;
    @Autowired AssessRuleSystemApp assessRuleSystemApp;
    @Autowired IndexsRulesApp indexsRulesApp;
    @Autowired IndexsRulesExportApp indexsRulesExportApp;
    @Autowired IndexsRulesSystemApp indexsRulesSystemApp;
    @Autowired IndexsRulesRepository indexsRulesRepository;

    /**
     * Runs a single-value query and returns it as a long. A null result, such as MAX over an empty
     * table, fails when it is unboxed.
     */
    private long count(String sql) {
        return jdbc.queryForObject(sql, Long.class);
    }

    /**
     * Runs once before the tests of this class, seeding rows with fixed IDs from 7001 to 7502 that
     * every test refers to.
     */
    @BeforeClass
    public void data() {
        jdbc.execute("INSERT INTO DEPARTMENT (ID, CODE, NAME_ZH, IS_TEACHING) VALUES (7001, 'D1', '学院一', 1)");
        jdbc.execute("INSERT INTO DEPARTMENT (ID, CODE, NAME_ZH, IS_TEACHING) VALUES (7002, 'D2', '学院二', 1)");
        // The collection time 2020-09-01 matches the point of time that the results and comparison
        // queries ask for.
        jdbc.execute("INSERT INTO COLLECTION_TASK_MANAGER (ID, TASK_NAME, COLLECTION_TIME) VALUES (7100, 't', DATE '2020-09-01')");
        jdbc.execute("INSERT INTO INDEX_SYSTEM (ID, NAME, STATUS, INDEX_SYSTEM_TYPE_ID) VALUES (7200, 's', 1, 1)");
        // Index 7301 is ordered DESC and 7302 ASC, so both orderings take part in the results.
        jdbc.execute("INSERT INTO INDEXS (ID, NAME, INDEX_SYSTEM_ID, ORDER_NO, FORMULA_STR, ORDER_BY, DERIVE_FORMULA) VALUES (7301, 'a', 7200, 1, 'XS&7', 'DESC', 'XS&7')");
        jdbc.execute("INSERT INTO INDEXS (ID, NAME, INDEX_SYSTEM_ID, ORDER_NO, FORMULA_STR, ORDER_BY, DERIVE_FORMULA) VALUES (7302, 'b', 7200, 2, 'XS&3', 'ASC', 'XS&3')");
        jdbc.execute("INSERT INTO INDEX_CATEGORY (ID, NAME, ADD_TIME) VALUES (7400, 'c', DATE '2020-01-01')");
        jdbc.execute("INSERT INTO INDEX_CATEGORY_DETAIL (ID, INDEX_CATEGORY_ID, INDEXS_ID) VALUES (7501, 7400, 7301)");
        jdbc.execute("INSERT INTO INDEX_CATEGORY_DETAIL (ID, INDEX_CATEGORY_ID, INDEXS_ID) VALUES (7502, 7400, 7302)");
    }

    @Test
    public void weightings() {
        IndexWeightingQueryCmd query = new IndexWeightingQueryCmd();
        query.setIndexCategoryAssoc(new IndexCategoryAssoc(7400L));
        query.setDepartmentAssocList(new Long[] { 7001L, 7002L });
        // The search is called for what it writes: weighting rows for each index and department
        // pair, 2 × 2 = 4, which the next line counts.
        indexWeightingApp.getSearchPageDatum(query);
        Assert.assertEquals(count("SELECT COUNT(*) FROM INDEX_WEIGHTING WHERE INDEXS_ID IN (7301, 7302)"), 4L);
        IndexWeightingUpdateCmd update = new IndexWeightingUpdateCmd();
        // MIN(ID) picks the weighting row of index 7301 and department 7001 that the search just
        // created.
        update.setId(count("SELECT MIN(ID) FROM INDEX_WEIGHTING WHERE INDEXS_ID = 7301 AND DEPARTMENT_ID = 7001"));
        update.setWeighting("0.5");
        update.setIndexAssoc(new IndexsAssoc(7301L));
        update.setDepartmentAssoc(new DepartmentAssoc(7001L));
        indexWeightingApp.updateWeighting(Lists.newArrayList(update));
        // The weighting is stored as the string "0.5", so it is read back and compared as a
        // string.
        Assert.assertEquals(jdbc.queryForObject("SELECT WEIGHTING FROM INDEX_WEIGHTING WHERE ID = " + update.getId(), String.class), "0.5");
        Assert.assertEquals(indexWeightingApp.getWeitingInfo(new Long[] { 7301L, 7302L }, new Long[] { 7001L, 7002L }).size(), 2);
    }

    @Test
    public void rules() throws Exception {
        AssessRuleSystemSaveCmd save = new AssessRuleSystemSaveCmd();
        save.setName("r");
        save.setContent(RULE);
        assessRuleSystemApp.executeSave(save);
        // MAX(ID) is taken as the rule system just saved, so the update and the rule assignments
        // below refer to it.
        long ruleSystem = count("SELECT MAX(ID) FROM ASSESS_RULE_SYSTEM");
        AssessRuleSystemUpdateCmd update = new AssessRuleSystemUpdateCmd();
        update.setId(ruleSystem);
        update.setName("r2");
        update.setContent(RULE);
        assessRuleSystemApp.executeUpdate(update);
        // For the existing rule system's ID, updateAssessRule is expected to return 1.
        Assert.assertEquals(assessRuleSystemApp.updateAssessRule(String.valueOf(ruleSystem), RULE), 1);
        Assert.assertEquals(jdbc.queryForObject("SELECT NAME FROM ASSESS_RULE_SYSTEM WHERE ID = " + ruleSystem, String.class), "r2");

        // the rules of an index category: one per index, each given the rule system
        IndexsRulesSystemSaveCmd systemSave = new IndexsRulesSystemSaveCmd();
        systemSave.setIndexCategoryAssoc(new IndexCategoryAssoc(7400L));
        // Creates a rule system for category 7400; the search that follows is expected to give it
        // one rule for each of the category's two indexes.
        indexsRulesSystemApp.executeSave(systemSave);
        IndexsRulesSystemAssoc system = new IndexsRulesSystemAssoc(count("SELECT MAX(ID) FROM INDEXS_RULES_SYSTEM"));
        IndexsRulesQueryCmd query = new IndexsRulesQueryCmd();
        query.setIndexsRulesSystemAssoc(system);
        indexsRulesApp.getSearchPageDatum(query);
        Assert.assertEquals(count("SELECT COUNT(*) FROM INDEXS_RULES WHERE INDEXS_RULES_SYSTEM_ID = " + system.getId()), 2L);
        // The page is cleared before the repository query, as it is for the export below; both
        // work on every rule of the system.
        query.setQueryPage__(null);
        List<IndexsRules> rules = indexsRulesRepository.advanceQuery(query);
        rules.forEach(r -> {
            r.setAssessRuleSystemAssoc(new AssessRuleSystemAssoc(ruleSystem));
            r.setAssessRuleString(RULE);
        });
        // Each of the two rules now points to the rule system and carries RULE, so both are
        // expected to be counted under that system.
        indexsRulesApp.updateBatchSetRules(rules);
        Assert.assertEquals(count("SELECT COUNT(*) FROM INDEXS_RULES WHERE ASSESS_RULE_SYSTEM_ID = " + ruleSystem), 2L);
        IndexsRulesExportCmd export = new IndexsRulesExportCmd();
        export.setIndexsRulesSystemAssoc(system);
        export.setQueryPage__(null);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The export is written to memory, and the test only checks that some bytes came out.
        indexsRulesExportApp.write(out, export);
        Assert.assertTrue(out.size() > 0);
        indexsRulesSystemApp.executeDelete(new IndexsRulesSystemAssoc[] { system });
        Assert.assertEquals(count("SELECT COUNT(*) FROM INDEXS_RULES_SYSTEM WHERE ID = " + system.getId()), 0L);
    }

    @Test
    public void results() {
        // calculated twice, kept once: a result per index and teaching department
        indexsResultsApp.saveAllReasult();
        // The second calculation must not duplicate rows, because the count after executeSaveData
        // expects exactly one result per index and department.
        indexsResultsApp.saveAllReasult();
        indexsResultsApp.executeSaveData();
        // The expected count is 2 times every teaching department in the table, not only the two
        // seeded ones, since the results cover all teaching departments.
        Assert.assertEquals(count("SELECT COUNT(*) FROM INDEXS_RESULTS WHERE INDEXS_ID IN (7301, 7302)"),
                2 * count("SELECT COUNT(*) FROM DEPARTMENT WHERE IS_TEACHING = 1"));
        IndexsResultsQueryCmd query = new IndexsResultsQueryCmd();
        query.setIndexCategoryAssoc(new IndexCategoryAssoc(7400L));
        query.setDepartmentAssocs(Lists.newArrayList(new DepartmentAssoc(7001L), new DepartmentAssoc(7002L)));
        query.setPointOfTime("2020-09-01");
        Map<String, Object> results = indexsResultsApp.getSearchPageDatum(query);
        Assert.assertFalse(((List<?>) results.get("data")).isEmpty(), results.toString());
        ResultsCompareQueryCmd compare = new ResultsCompareQueryCmd();
        compare.setIndexCategoryAssoc(new IndexCategoryAssoc(7400L));
        compare.setDepartmentAssocs(Lists.newArrayList(new DepartmentAssoc(7001L)));
        // The systemId in the JSON is category 7400, paired with the point of time that has
        // results.
        compare.setIndexSystemJson("[{\"systemId\":7400,\"pointOfTime\":\"2020-09-01\"}]");
        Assert.assertNotNull(resultsCompareApp.getSearchPageDatum(compare));
        // a time without results beside one with results
        compare.setIndexSystemJson("[{\"systemId\":7400,\"pointOfTime\":\"2019-09-01\"},{\"systemId\":7400,\"pointOfTime\":\"2020-09-01\"}]");
        // Adding 2019-09-01, which has no results, next to 2020-09-01 must still give non-empty
        // data.
        Assert.assertFalse(((List<?>) resultsCompareApp.getSearchPageDatum(compare).get("data")).isEmpty());
        // An empty evaluation query is expected to return a page rather than fail.
        Assert.assertNotNull(evaluationApp.getSearchPageDatum(new EvaluationQueryCmd()));
    }

    @Test(dependsOnMethods = "results")
    public void resultsKeptWhenRebuildFails() {
        // Counts the results of both indexes before the failing rebuild, to compare against after
        // it.
        long before = count("SELECT COUNT(*) FROM INDEXS_RESULTS WHERE INDEXS_ID IN (7301, 7302)");
        // the database refuses new result rows, so the insert after the delete fails
        jdbc.execute("ALTER TABLE INDEXS_RESULTS ADD CONSTRAINT NO_NEW_RESULTS CHECK (ID <= "
                + count("SELECT MAX(ID) FROM INDEXS_RESULTS") + ")");
        // The CHECK constraint allows IDs only up to the current maximum, so any new result row is
        // refused. This makes the rebuild fail after it has deleted the old rows.
        try {
            indexsResultsApp.executeSaveData();
            Assert.fail("the rebuild should fail");
        } catch (RuntimeException expected) {
            // An unchanged count shows that the delete was undone together with the failed insert.
            Assert.assertEquals(count("SELECT COUNT(*) FROM INDEXS_RESULTS WHERE INDEXS_ID IN (7301, 7302)"), before);
        } finally {
            // The constraint is dropped in every case, so result rows can be inserted again in the
            // shared database.
            jdbc.execute("ALTER TABLE INDEXS_RESULTS DROP CONSTRAINT NO_NEW_RESULTS");
        }
    }
}
