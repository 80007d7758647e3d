/*
 * Runs a round trip on in-memory bytes, and every later stage reads the same upload buffer, so the
 * template layout written and the layout read must agree. The Importer gets its context from a
 * factory using SingleSheetWorkbookMetaFactory, validation reports one missing name, import still
 * yields both objects, and POI reads the written comment back.
 */
package com.mirario.eams.infras.excel.importer;

import com.mirario.eams.infras.excel.exporter.Exporter;
import com.mirario.eams.infras.excel.model.SingleSheetWorkbookMetaBuilder;
import com.mirario.eams.infras.excel.o2w.PromptBuilder;
import com.mirario.eams.infras.excel.o2w.converter.EamsBooleanPropertyStringifier;
import com.mirario.eams.infras.excel.validation.builder.DateTimeFormatValidatorFactory;
import com.mirario.eams.infras.excel.validation.builder.RequireValidatorFactory;
import com.mirario.eams.infras.excel.w2o.SingleSheetWorkbookMetaFactory;
import com.mirario.eams.infras.excel.w2o.setter.EamsBooleanPropertySetter;
import com.mirario.spreadsheet.mapper.m2f.excel.ExcelMessageWriter;
import com.mirario.spreadsheet.mapper.model.msg.Message;
import com.mirario.spreadsheet.mapper.o2w.DefaultObject2SheetComposer;
import com.mirario.spreadsheet.mapper.validation.builder.CellValidatorBatchBuilder;
import com.mirario.spreadsheet.mapper.w2o.setter.JodaLocalDatePropertySetter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.joda.time.LocalDate;
import org.testng.Assert;
import org.testng.annotations.Test;

/**
 * Objects go out through the Exporter as an import template with data, come back in through the
 * importer, an empty required cell comes back as a message on its row and column, and the message
 * writer puts it on that cell of the uploaded file.
 */
@Test
public class ImporterTest {

    /**
     * Bean whose property names match the fields given to the meta builder and the field names the
     * converters and setters match on.
     */
    public static class Holiday {
        private String nameZh;
        private LocalDate date;
        private Boolean workday;

        public String getNameZh() { return nameZh; }
        public void setNameZh(String nameZh) { this.nameZh = nameZh; }
        public LocalDate getDate() { return date; }
        public void setDate(LocalDate date) { this.date = date; }
        public Boolean getWorkday() { return workday; }
        public void setWorkday(Boolean workday) { this.workday = workday; }
    }

    /**
     * Builds one Holiday; a null name here produces the empty required cell the test looks for.
     */
    private static Holiday holiday(String nameZh, LocalDate date, Boolean workday) {
        Holiday holiday = new Holiday();
        holiday.setNameZh(nameZh);
        holiday.setDate(date);
        holiday.setWorkday(workday);
        return holiday;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void testExportImportAndErrorMessage() throws IOException {
        // rows 1-3 are titles, fields and prompts; row 4 is complete, row 5 lacks its name
        ByteArrayOutputStream upload = new ByteArrayOutputStream();
        // The three lambdas supply sheet meta, composer and data, and all of them ignore their
        // command argument, which is why write can be called with null. Data rows start at row 4,
        // so the second holiday, with no name, lands on row 5.
        new Exporter(cmd -> new SingleSheetWorkbookMetaBuilder()
                        .fields("nameZh", "date", "workday")
                        .titles("名称", "日期", "工作日")
                        .prompts(new PromptBuilder().require("nameZh", "date").format("yyyy-MM-dd", "date").build())
                        .toWorkbookMeta().getFirstSheetMeta(),
                cmd -> new DefaultObject2SheetComposer<Holiday>()
                        .addFieldConverter(new EamsBooleanPropertyStringifier<Holiday>().matchField("workday")),
                cmd -> Arrays.asList(
                        holiday("元旦", new LocalDate(2020, 1, 1), false),
                        holiday(null, new LocalDate(2020, 1, 2), true)))
                .write(upload, null);

        // The context needs no parameter, so the type argument is Void and populateContext has
        // nothing to fill.
        AbstractImportContextFactory<ImportContext, Void> contextFactory = new AbstractImportContextFactory<ImportContext, Void>() {
            @Override
            protected ImportContext newContext() {
                return new ImportContext() { };
            }

            @Override
            protected void populateContext(ImportContext context, Void param) {
            }
        };
        // This factory reads the same title, field and prompt rows the builder above wrote; a
        // different layout would misplace the fields.
        contextFactory.setWorkbookMetaFactory(new SingleSheetWorkbookMetaFactory());
        Importer<Holiday, ImportContext> importer = new Importer<>();
        // The context is created from a fresh stream over the exported bytes, so the importer sees
        // exactly what was written.
        importer.setImportContext(contextFactory.create(new ByteArrayInputStream(upload.toByteArray()), null));
        // Both nameZh and date are required and date must match yyyy-MM-dd. Only nameZh on row 5
        // is empty, so exactly one message is expected.
        importer.setCellValidatorBatchBuilderProvider(ctx -> new CellValidatorBatchBuilder()
                .start(RequireValidatorFactory.getInstance()).matchFields("nameZh", "date").end()
                .start(DateTimeFormatValidatorFactory.getInstance()).param("yyyy-MM-dd").matchFields("date").end());
        // A fresh Holiday is created for each data row.
        importer.setObjectFactoryProvider(ctx -> (row, sheetMeta) -> new Holiday());
        // The date and workday cells are text and need these setters. nameZh has none listed, yet
        // the assertions below show its string still arrives.
        importer.setPropertySetterProvider(ctx -> Arrays.asList(
                new JodaLocalDatePropertySetter("yyyy-MM-dd").matchField("date"),
                new EamsBooleanPropertySetter().matchField("workday")));

        Assert.assertFalse(importer.validate());
        Assert.assertEquals(importer.getErrorMessages().size(), 1);
        Message message = importer.getErrorMessages().get(0);
        Assert.assertEquals(message.getMessage(), "必填");
        // Sheet, row and column in the message are one-based: row 5 is the second data row, and
        // column 1 is nameZh, the first field.
        Assert.assertEquals(message.getSheetIndex(), 1);
        Assert.assertEquals(message.getRowIndex(), Integer.valueOf(5));
        Assert.assertEquals(message.getColumnIndex(), Integer.valueOf(1));

        // doImport runs even though validate returned false, and it still maps both rows; the row
        // that failed yields a Holiday with a null name.
        List<Holiday> holidays = importer.doImport();
        Assert.assertEquals(holidays.size(), 2);
        Assert.assertEquals(holidays.get(0).getNameZh(), "元旦");
        Assert.assertEquals(holidays.get(0).getDate(), new LocalDate(2020, 1, 1));
        // The workday values survive the trip through EamsBooleanPropertyStringifier on export and
        // EamsBooleanPropertySetter on import.
        Assert.assertEquals(holidays.get(0).getWorkday(), Boolean.FALSE);
        Assert.assertNull(holidays.get(1).getNameZh());
        Assert.assertEquals(holidays.get(1).getWorkday(), Boolean.TRUE);

        ByteArrayOutputStream marked = new ByteArrayOutputStream();
        // The writer reads the original upload and writes a copy carrying the messages into a
        // second buffer, leaving upload untouched.
        new ExcelMessageWriter(new ByteArrayInputStream(upload.toByteArray())).write(importer.getErrorMessages(), marked);
        try (org.apache.poi.ss.usermodel.Workbook workbook = WorkbookFactory.create(new ByteArrayInputStream(marked.toByteArray()))) {
            // POI indexes are zero-based, so sheet 0, row 4, cell 0 is the one-based sheet 1, row
            // 5, column 1 reported above.
            Assert.assertEquals(workbook.getSheetAt(0).getRow(4).getCell(0).getCellComment().getString().getString(), "必填");
        }
    }
}
