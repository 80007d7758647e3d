/*
 * Exercises the college and major quality report services and their Word and ratio helpers against
 * the Flyway database and Redis. The report tests store quota formulas and major parameters as SQL
 * through the repositories. They clear the Redis values for the same time, college and major
 * before and after each run, so values cached by another run cannot stand in for freshly computed
 * ones. The other tests call the helpers on maps and on Word documents built in memory, and reload
 * rewrites a document so its tables read back what was set.
 */
package com.mirario.eams.qualityreport.app;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertTrue;

import com.mirario.eams.infras.test.integration.FlywayIntegrationTestConfig;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTests;
import com.mirario.eams.qualityreport.app.dataanalysisreportcollegenew.DataAnalysisCollegeNewApp;
import com.mirario.eams.qualityreport.app.dataanalysisreportcollegenew.DataAnalysisCollegeNewAppImpl;
import com.mirario.eams.qualityreport.app.dataanalysisreportcollegenew.IDataReplaceHandler;
import com.mirario.eams.qualityreport.app.dataanalysisreportmajor.DataAnalysisMajorApp;
import com.mirario.eams.qualityreport.app.getDataUtils.GetMajorParamData;
import com.mirario.eams.qualityreport.app.getDataUtils.GetNewParamData;
import com.mirario.eams.qualityreport.app.getDataUtils.WordMajorUtils;
import com.mirario.eams.qualityreport.app.getDataUtils.WordUtilsForCoreData;
import com.mirario.eams.quotas.domain.model.Quotas;
import com.mirario.eams.quotas.domain.repo.QuotasRepository;
import com.mirario.eams.teachingreport.domain.model.TeachingReportMajorParam;
import com.mirario.eams.teachingreport.domain.repo.TeachingReportMajorRepository;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.apache.poi.xwpf.extractor.XWPFWordExtractor;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFTable;
import org.jsoup.Jsoup;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTcPr;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.redis.core.RedisOperations;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockServletContext;
import org.testng.annotations.Test;

/** The per-college and per-major quality report jobs on the test database and Redis. */
@SpringBootTest(classes = FlywayIntegrationTestConfig.class)
public class QualityReportJobsIT extends FlywayIntegrationTests {
    @Autowired DataAnalysisCollegeNewApp collegeApp;
    @Autowired DataAnalysisMajorApp majorApp;
    @Autowired QuotasRepository quotasRepository;
    @Autowired TeachingReportMajorRepository majorRepository;
    @Autowired JdbcTemplate jdbc;
    /**
     * The qualifier picks the IDataReplaceHandler bean named singleDataReplaceHandler.
     */
    @Autowired @Qualifier("singleDataReplaceHandler") IDataReplaceHandler singleHandler;
    @Autowired RedisOperations<String, String> redis;
    @Autowired GetMajorParamData majorParamData;
    @Autowired GetNewParamData newParamData;
    @Autowired WordMajorUtils wordMajorUtils;
    @Autowired WordUtilsForCoreData wordCoreData;

    @Test
    public void collegeReportHtmlAndWord() throws Exception {
        // College C1 has two majors on 2019-09-30 with 30 and 10 students and one on 2018-09-30.
        // That gives the expected 2 majors (1 the year before) and 40 students.
        jdbc.execute("CREATE TABLE T_ZY (DWH VARCHAR2(10), ZYMC VARCHAR2(50), ZXSS NUMBER, POINT_OF_TIME DATE)");
        jdbc.execute("INSERT INTO T_ZY VALUES ('C1','数学',30,DATE '2019-09-30'),('C1','物理',10,DATE '2019-09-30'),('C1','化学',5,DATE '2018-09-30')");
        // The formulas contain the $DWH$ and $DATE$ markers; the expected figures only come out if
        // these become C1 and the dates being reported on.
        quota("zys", "SELECT COUNT(*) N FROM T_ZY WHERE DWH = $DWH$ AND POINT_OF_TIME = $DATE$");
        quota("bkss", "SELECT SUM(ZXSS) N FROM T_ZY WHERE DWH = $DWH$ AND POINT_OF_TIME = $DATE$");
        quota("zylb", "SELECT ZYMC, ZXSS FROM T_ZY WHERE DWH = $DWH$ AND POINT_OF_TIME = $DATE$ ORDER BY ZYMC");
        MockHttpServletRequest req = new MockHttpServletRequest(web());
        // Clears any cached values for this time and college, so the report is computed from the
        // quotas just saved.
        collegeApp.deleteRedis(req, "2019-09-30", "C1");
        try {
            String text = Jsoup.parse(collegeApp.generateHtml(req, "public/static/doc/college/", "r", "1", "2019-09-30", "C1")).text();
            // 40 is 30 + 10, and physics' 10 of 40 is 25.00 percent.
            assertTrue(text.contains("本科专业数：2个（上一年1个），在校本科生数：40人") && text.contains("物理 10 25.00") && text.contains("合计 40"), text);
            assertTrue(collegeApp.exportWord(req, "public/static/doc/college/", "r", "1", "2019-09-30", "C1").length() > 0);
        } finally {
            collegeApp.deleteRedis(req, "2019-09-30", "C1");
        }
    }

    @Test
    public void majorReportContentAndWord() throws Exception {
        // Three parameters: two for module 1, which getContentByModule reads, and one for module
        // 2.1.
        param("1", "zymc1", "SELECT '软件工程' FROM DUAL");
        param("1", "zyhxkcqk", "SELECT 'C语言' KCMC, 'K01' KCH FROM DUAL UNION ALL SELECT '数据结构', 'K02' FROM DUAL");
        param("2.1", "zyrzxx1", "SELECT 'Z1' XNZYDM, '软件工程' XNZYMC FROM DUAL");
        majorApp.deleteRedisValByKeys("2019-09-30", "C1", "Z1");
        try {
            // The module 1 content is expected to hold the major name and the second course row,
            // 数据结构.
            String value = majorApp.getContentByModule("2019-09-30", "1", "C1", "Z1").getValue();
            assertTrue(value.contains("软件工程") && value.contains("数据结构"), value);
            MockHttpServletRequest req = new MockHttpServletRequest(web());
            req.setParameter("collegeId", "C1");
            req.setParameter("collegeName", "信息学院");
            req.setParameter("majorId", "Z1");
            req.setParameter("majorName", "软件工程");
            req.setParameter("collectionTime", "2019-09-30");
            // The request parameters supply the college and major names that make up the title
            // checked in the Word text.
            File f = majorApp.writeWord(req, 0);
            try (XWPFDocument d = new XWPFDocument(new FileInputStream(f))) {
                String text = new XWPFWordExtractor(d).getText();
                assertTrue(text.contains("信息学院软件工程专业数据分析报告") && text.contains("数据结构"), text);
            }
        } finally {
            majorApp.deleteRedisValByKeys("2019-09-30", "C1", "Z1");
        }
    }

    @Test
    public void singlePlaceholderArithmeticIsComputed() {
        quota("xsn", "SELECT 5 N FROM DUAL");
        // The key is the date followed by the college ID, the same values passed to caculateValue,
        // so no older cached value is used.
        redis.delete("2019-09-30C9");
        try {
            // ${xsn} is 5, so 5 × 100 / 8 = 62.5, which is expected with two decimals as "62.50".
            assertEquals(singleHandler.caculateValue(redis, "2019-09-30", "${xsn}*100/8", "1", "C9"), "62.50");
        } finally {
            redis.delete("2019-09-30C9");
        }
    }

    @Test
    public void spanMarkerStopsAtItsOwnParenthesis() {
        // The $(2,1) marker becomes rowspan 2 and colspan 1, and the cell keeps "合计(人)" with its
        // own parentheses intact.
        String html = DataAnalysisCollegeNewAppImpl.resolveHtml("<table><tr><td><p><span>$(2,1)合计(人)</span></p></td></tr></table>");
        org.jsoup.nodes.Element td = Jsoup.parse(html).select("td").first();
        assertEquals(td.attr("rowspan") + "," + td.attr("colspan") + "," + td.text(), "2,1,合计(人)");
    }

    @Test
    public void majorTeacherShareDividesByTotal() {
        Map<String, Object> m = new HashMap<>();
        m.put("bkzyjssl", "30");
        m.put("bkzyjszs", "40");
        // 30 of 40 teachers is 0.75, expected as 75.00.
        assertEquals(majorParamData.getResultParams(m).get("bkzyjsbl"), new BigDecimal("75.00"));
    }

    @Test
    public void majorTeacherBachelorShareCountsBachelors() {
        Map<String, Object> m = new HashMap<>();
        m.put("major_profession_teacher_count", "40");
        m.put("major_bachelor_count", "30");
        m.put("major_no_degree_count", "2");
        // 30 bachelors of 40 teachers gives 75.00; the no-degree count of 2 does not change it.
        assertEquals(newParamData.getResultParams(m).get("zydtrxs"), new BigDecimal("75.00"));
    }

    @Test
    public void majorRatiosAcceptNullCount() {
        Map<String, Object> m = new HashMap<>();
        m.put("xwbssl", "—");
        m.put("zyjszs", "—");
        // With both counts "—", the ratio is expected to come out as zero rather than fail.
        assertEquals(majorParamData.getResultParams(m).get("xwbsbl"), BigDecimal.ZERO);
    }

    @Test
    public void majorWordSkipsMissingImage() throws Exception {
        XWPFDocument d = new XWPFDocument();
        d.createTable().getRow(0).getCell(0).setText("${imagezyjsjg1}");
        // reload is needed so the table cell's text is present when getBuild reads it.
        d = reload(d);
        wordMajorUtils.getBuild(new HashMap<>(), new HashMap<>(), d);
        // No image is supplied for the placeholder, so the cell keeps its text unchanged.
        assertEquals(d.getTables().get(0).getRow(0).getCell(0).getText(), "${imagezyjsjg1}");
    }

    @Test
    public void majorWordJoinsPlaceholderStartingInRunWithAnother() {
        XWPFDocument d = new XWPFDocument();
        XWPFParagraph p = d.createParagraph();
        // ${b} starts in the first run and ends in the second, so the runs must be joined for both
        // placeholders to be replaced, giving "1/2".
        p.createRun().setText("${a}/${");
        p.createRun().setText("b}");
        Map<String, String> text = new HashMap<>();
        text.put("a", "1");
        text.put("b", "2");
        wordMajorUtils.getBuild(text, new HashMap<>(), d);
        assertEquals(p.getText(), "1/2");
    }

    @Test
    public void coreDataTotalRowKeepsOneCellProperties() throws Exception {
        XWPFDocument d = new XWPFDocument();
        d.createTable(2, 2).getRow(1).getCell(0).setText("{experience_teaching_credit}");
        d = reload(d);
        XWPFTable t = d.getTables().get(0);
        Map<String, Object> lists = new HashMap<>();
        // One empty map in the list makes the table grow by a row, and the last row is the total
        // row that the check below looks at.
        lists.put("experience_teaching_credit", Collections.singletonList(new HashMap<>()));
        wordCoreData.getBuild(new HashMap<>(), lists, d);
        CTTcPr pr = t.getRow(t.getNumberOfRows() - 1).getCell(0).getCTTc().getTcPr();
        // The first cell of that last row must keep both a horizontal merge and a vertical
        // alignment.
        assertTrue(pr.isSetHMerge() && pr.isSetVAlign(), pr.xmlText());
    }

    /**
     * Saves a quota of type "1" whose code is the name used in report placeholders and whose
     * formula is the given SQL.
     */
    private void quota(String code, String sql) {
        Quotas q = quotasRepository.newModel();
        q.setCode(code);
        q.setFormula(sql);
        q.setType("1");
        q.saveOrUpdate();
    }

    /**
     * Saves a major report parameter, keyed by module and key, whose value is the SQL to run.
     */
    private void param(String module, String key, String sql) {
        TeachingReportMajorParam p = majorRepository.newModel();
        p.setModule(module);
        p.setKey(key);
        p.setValue(sql);
        p.saveOrUpdate();
    }

    /** Written and read again, so that the tables' text includes what was set. */
    private static XWPFDocument reload(XWPFDocument d) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        d.write(out);
        return new XWPFDocument(new ByteArrayInputStream(out.toByteArray()));
    }

    /** A web root in a temporary folder, where the jobs write their files. */
    private static MockServletContext web() throws Exception {
        // Each call to web() makes a new temporary folder, and getRealPath returns that same
        // folder for every path asked.
        String root = Files.createTempDirectory("web").toFile().getAbsolutePath() + "/";
        return new MockServletContext() {
            @Override
            public String getRealPath(String path) {
                return root;
            }
        };
    }
}
