/*
 * Runs WhitePaperReportApp against a Flyway-backed test database. A static block starts a local
 * JDK HTTP server on a free port before the Spring context loads. It publishes the port as a
 * system property, and the property placeholder in @SpringBootTest turns that into the
 * finereportURL setting. The server returns the bytes in the shared static field served for any
 * path, so a test sets served before calling the export. The tests also share the database, and
 * the server is stopped after the class.
 */
package com.mirario.eams.whitereport.app;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertTrue;

import com.lowagie.text.Document;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfWriter;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTestConfig;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTests;
import com.mirario.eams.whitereport.app.command.WhitePaperExcelUploadCmd;
import com.mirario.eams.whitereport.domain.model.WhitePaperReport;
import com.mirario.eams.whitereport.domain.repo.WhitePaperReportRepository;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockMultipartFile;
import org.testng.annotations.AfterClass;
import org.testng.annotations.Test;

/**
 * The white-paper jobs. The report server the export fetches from is a stand-in on a free local port,
 * started here before the context and named by the setting finereportURL.
 */
@SpringBootTest(classes = FlywayIntegrationTestConfig.class, properties = "finereportURL=http://127.0.0.1:${whitepaper.test.port}/")
public class WhitePaperJobsIT extends FlywayIntegrationTests {
    /**
     * volatile because the server's handler thread reads it while the test thread writes it. The
     * empty start value makes sendResponseHeaders get length 0, which the JDK server treats as
     * chunked, so the body is still a valid empty response.
     */
    private static volatile byte[] served = new byte[0];
    private static final HttpServer SERVER;
    static {
        try {
            // Port 0 lets the operating system pick a free port, and a backlog of 0 means the
            // system default.
            SERVER = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (Exception e) {
            // Static initializers cannot throw checked exceptions, so the failure is wrapped; the
            // class then fails to load and none of its tests run.
            throw new ExceptionInInitializerError(e);
        }
        // A context on "/" matches every request path by prefix, so whatever URL the export builds
        // under finereportURL gets the same bytes.
        SERVER.createContext("/", ex -> {
            ex.sendResponseHeaders(200, served.length);
            ex.getResponseBody().write(served);
            ex.close();
        });
        SERVER.start();
        System.setProperty("whitepaper.test.port", String.valueOf(SERVER.getAddress().getPort()));
    }

    @Autowired WhitePaperReportApp whiteApp;
    @Autowired WhitePaperReportRepository whiteRepo;
    @Autowired JdbcTemplate jdbc;

    @AfterClass
    public void stopServer() {
        // A delay of 0 stops the server at once, without waiting for open exchanges.
        SERVER.stop(0);
    }

    @Test
    public void exportMergesServerPdfWithAttachments() throws Exception {
        // A single short paragraph fits on one page, so the served PDF has exactly one page.
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        Document doc = new Document();
        PdfWriter.getInstance(doc, pdf);
        doc.open();
        doc.add(new Paragraph("department report"));
        doc.close();
        // The export reads from the server, so served must be set before exportDepartReport is
        // called.
        served = pdf.toByteArray();
        File root = Files.createTempDirectory("wp").toFile();
        File word = new File(root, "a.docx");
        // try-with-resources closes both the document and the stream, so the .docx is complete on
        // disk before the export reads it.
        try (XWPFDocument d = new XWPFDocument(); OutputStream o = new FileOutputStream(word)) {
            d.createParagraph().createRun().setText("附件一 内容");
            d.write(o);
        }
        // Changes only an existing PARAMETER row; if no row has that key, nothing is updated and
        // the upload path stays as migrated.
        jdbc.update("UPDATE PARAMETER SET VALUE = ? WHERE KEY = 'server.upload-file-path'", root.getAbsolutePath() + "/");
        WhitePaperReport r = whiteRepo.newModel();
        r.setCatalogue("1");
        // attachment holds the bare file name, while ext below holds the full path of the same
        // file.
        r.setAttachment("a.docx");
        r.setExt(word.getPath());
        r.saveOrUpdate();
        MockHttpServletResponse resp = new MockHttpServletResponse();
        whiteApp.exportDepartReport("D1", "2019", resp, new MockHttpServletRequest());
        // The expected two pages are the one-page served PDF plus one page for the single
        // attachment.
        assertEquals(new PdfReader(resp.getContentAsByteArray()).getNumberOfPages(), 2);
    }

    @Test
    public void historyDataUpdateFromExcelAndTemplate() throws Exception {
        // Seeds index 9001 and its result for the department named in the command, with a point of
        // time in 2019 to match the command year "2019".
        jdbc.update("INSERT INTO INDEXS (ID, NAME, INDEX_SYSTEM_ID) VALUES (9001, '生师比', 24)");
        jdbc.update("INSERT INTO INDEXS_RESULTS (ID, INDEXS_ID, POINT_OF_TIME, INDEXS_NAME, DEPARTMENT_NAME, ORIGINAL_VALUE)"
                + " VALUES (9001, 9001, '2019-09-30', '生师比', '信息学院', '1')");
        HSSFWorkbook wb = new HSSFWorkbook();
        Sheet sheet = wb.createSheet("院系数据");
        // Row 0 is the header. Row 1 matches the seeded index by name, and row 2 names an index
        // with no result, which must not make the call report anything.
        String[][] rows = { { "编号", "指标", "权重", "原始值", "衍生值", "得分" },
                { "1.1", "生师比", "0.5", "18", "0.9", "45" },
                { "9.9", "无此指标", "0.1", "1", "1", "1" } }; // an index with no result that year: skipped
        for (int i = 0; i < rows.length; i++) {
            Row row = sheet.createRow(i);
            for (int j = 0; j < rows[i].length; j++) {
                row.createCell(j).setCellValue(rows[i][j]);
            }
        }
        ByteArrayOutputStream xls = new ByteArrayOutputStream();
        wb.write(xls);
        WhitePaperExcelUploadCmd cmd = new WhitePaperExcelUploadCmd();
        cmd.setMultipartFile(new MockMultipartFile("file", "history.xls", "application/vnd.ms-excel", xls.toByteArray()));
        cmd.setYears("2019");
        cmd.setDepartName("信息学院");
        // An empty returned collection means the upload reported nothing for this sheet.
        assertTrue(whiteApp.updateHistorytData(cmd).isEmpty());
        // queryForMap keeps the selected column order, so the values read original 18, derived
        // 0.9, score 45, weight 0.5 and number 1.1, matching the sheet's 原始值, 衍生值, 得分, 权重 and 编号
        // cells.
        assertEquals(jdbc.queryForMap("SELECT ORIGINAL_VALUE, DERIVE_VALUE, CONVERT_VALUE, INDEX_WEIGHTING_VAL, INDEXS_NUMBERS FROM INDEXS_RESULTS WHERE ID = 9001").values().toString(),
                "[18, 0.9, 45, 0.5, 1.1]");

        MockHttpServletResponse resp = new MockHttpServletResponse();
        // Only checks that the download is a readable .xls workbook with at least one sheet, not
        // what the sheets contain.
        whiteApp.downloadTemple(resp, new MockHttpServletRequest());
        assertTrue(new HSSFWorkbook(new ByteArrayInputStream(resp.getContentAsByteArray())).getNumberOfSheets() > 0);
    }

    @Test
    public void historyDataSkipsEmptyRow() throws Exception {
        HSSFWorkbook wb = new HSSFWorkbook();
        Sheet sheet = wb.createSheet("院系数据");
        sheet.createRow(0).createCell(0).setCellValue("编号");
        // Row 1 is never created, so sheet.getRow(1) returns null for the code that reads the
        // upload.
        sheet.createRow(2).createCell(0).setCellValue("9.9"); // row 1 left empty
        sheet.getRow(2).createCell(1).setCellValue("无此指标");
        ByteArrayOutputStream xls = new ByteArrayOutputStream();
        wb.write(xls);
        WhitePaperExcelUploadCmd cmd = new WhitePaperExcelUploadCmd();
        cmd.setMultipartFile(new MockMultipartFile("file", "empty.xls", "application/vnd.ms-excel", xls.toByteArray()));
        cmd.setYears("2018");
        cmd.setDepartName("信息学院");
        // This sheet is expected to give exactly one entry in the returned collection, unlike the
        // empty result in the previous test.
        assertEquals(whiteApp.updateHistorytData(cmd).size(), 1);
    }
}
