/*
 * Streams one sheet of an .xlsx through POI's event model and turns its data rows into maps of
 * physical column name to stored value. The public readExcel methods open the package and hand it
 * to the private one, which connects POI's XSSFSheetXMLHandler to a RowCollector. The collector
 * gathers each row's cells by column position and passes them to an ISaxRowRead: the caller's, or
 * else a DataRowRead built from the params, handler and import context. DataRowRead skips title
 * rows, keeps the header row as column titles, and checks, converts and collects rows inside the
 * startRows/readRows window. Every check message is appended to the context's result list, so the
 * context is state shared by the whole read.
 */
package com.mirario.eams.dataimport.app.importParam;

import cn.afterturn.easypoi.excel.entity.ImportParams;
import cn.afterturn.easypoi.excel.entity.enmus.CellValueType;
import cn.afterturn.easypoi.excel.entity.sax.SaxReadCellEntity;
import cn.afterturn.easypoi.excel.imports.sax.parse.ISaxRowRead;
import cn.afterturn.easypoi.exception.excel.ExcelImportException;
import cn.afterturn.easypoi.handler.inter.IReadHandler;

import com.mirario.eams.dataimport.app.ImportDataContext;
import com.mirario.eams.datawarehouse.domain.domain.model.DataField;
import com.mirario.eams.datawarehouse.domain.domain.model.DatawarehouseAssoc;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.ooxml.util.SAXHelper;
import org.apache.poi.openxml4j.opc.OPCPackage;
import org.apache.poi.openxml4j.opc.PackageAccess;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.util.CellReference;
import org.apache.poi.xssf.eventusermodel.ReadOnlySharedStringsTable;
import org.apache.poi.xssf.eventusermodel.XSSFReader;
import org.apache.poi.xssf.eventusermodel.XSSFSheetXMLHandler;
import org.apache.poi.xssf.eventusermodel.XSSFSheetXMLHandler.SheetContentsHandler;
import org.apache.poi.xssf.usermodel.XSSFComment;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

/**
 * easypoi's SAX read of an .xlsx (cells placed by their references through POI's sheet handler, each
 * row handed to an easypoi ISaxRowRead as its cells' text), reading one sheet (params.sheetNum is its index) and the window of
 * data rows params.startRows .. startRows + readRows. Each data row becomes a map of physical column
 * name to stored value: the title row is matched to the fields of the context's table, every cell and
 * row is checked by the context's ImportDataIdentify (messages go to the context) and converted by
 * its Transform.
 */
public class SaxReadBigExcel {

    /**
     * Opens the package from the stream; any exception, including one raised while parsing, is
     * rethrown as ExcelImportException with the original as its cause.
     */
    public <T> List<T> readExcel(InputStream inputstream, Class<?> pojoClass, ImportParams params,
                                 ISaxRowRead rowRead, IReadHandler handler, ImportDataContext importDataContext) {
        try {
            return readExcel(OPCPackage.open(inputstream), params, rowRead, handler, importDataContext);
        } catch (Exception e) {
            throw new ExcelImportException(e.getMessage(), e);
        }
    }

    /**
     * Same as the stream variant, but the file is opened read-only through PackageAccess.READ.
     */
    public <T> List<T> readExcel(File file, Class<?> pojoClass, ImportParams params,
                                 ISaxRowRead rowRead, IReadHandler handler, ImportDataContext importDataContext) {
        try {
            return readExcel(OPCPackage.open(file, PackageAccess.READ), params, rowRead, handler, importDataContext);
        } catch (Exception e) {
            throw new ExcelImportException(e.getMessage(), e);
        }
    }

    /**
     * Only the sheet whose position in getSheetsData order equals params.getSheetNum() is parsed,
     * and the loop stops after it; a sheetNum past the last sheet parses nothing and returns an
     * empty list.
     */
    private <T> List<T> readExcel(OPCPackage opcPackage, ImportParams params, ISaxRowRead rowRead,
                                  IReadHandler handler, ImportDataContext importDataContext) throws Exception {
        try {
            XSSFReader xssfReader = new XSSFReader(opcPackage);
            // A caller-supplied rowRead replaces DataRowRead entirely, so the context's identify
            // and transform steps then run only if that reader does them.
            ISaxRowRead read = rowRead != null ? rowRead : new DataRowRead(params, handler, importDataContext);
            XMLReader parser = SAXHelper.newXMLReader();
            // The DataFormatter turns every cell into its displayed text, so numbers and dates
            // arrive as formatted strings; the final false asks POI for formula results instead of
            // formula text.
            parser.setContentHandler(new XSSFSheetXMLHandler(xssfReader.getStylesTable(),
                    new ReadOnlySharedStringsTable(opcPackage), new RowCollector(read), new DataFormatter(), false));
            Iterator<InputStream> sheets = xssfReader.getSheetsData();
            for (int index = 0; sheets.hasNext(); index++) {
                // try-with-resources closes each sheet stream the loop opens, including those
                // skipped before the wanted index.
                try (InputStream sheet = sheets.next()) {
                    if (index == params.getSheetNum()) {
                        parser.parse(new InputSource(sheet));
                        break;
                    }
                }
            }
            // doAfterAll runs once after parsing, even when no sheet matched the index.
            if (handler != null) {
                handler.doAfterAll();
            }
            return read.getList();
        } finally {
            // revert closes the package without saving, on both success and failure.
            opcPackage.revert();
        }
    }

    /**
     * Collects a row's cells at their column positions (missing cells stay null).
     */
    private static class RowCollector implements SheetContentsHandler {

        private final ISaxRowRead read;
        private List<SaxReadCellEntity> cells;

        RowCollector(ISaxRowRead read) {
            this.read = read;
        }

        @Override
        public void startRow(int rowNum) {
            // Each row starts a fresh list, so cells never leak from one row into the next.
            cells = new ArrayList<>();
        }

        @Override
        public void cell(String cellReference, String formattedValue, XSSFComment comment) {
            // POI leaves out empty cells, so nulls fill the gap to keep the list index equal to
            // the column index. For example, cells A5 and C5 give [A, null, C]. Trailing empty
            // cells stay missing, so a row can be shorter than the titles. A cell without a
            // reference is placed right after the last one.
            int col = cellReference == null ? cells.size() : new CellReference(cellReference).getCol();
            while (cells.size() < col) {
                cells.add(null);
            }
            cells.add(new SaxReadCellEntity(CellValueType.String, formattedValue));
        }

        @Override
        public void endRow(int rowNum) {
            // rowNum is POI's 0-based row number, which DataRowRead compares against the title,
            // header and window counts.
            read.parse(rowNum, cells);
        }
    }

    private static class DataRowRead implements ISaxRowRead {

        private final ImportParams params;
        private final IReadHandler handler;
        private final ImportDataContext context;
        private final List<Object> list = new ArrayList<>();
        /**
         * Holds header texts in column order. Each header row resets it, so data rows are read
         * against the last header row seen.
         */
        private List<Object> titles = new ArrayList<>();

        DataRowRead(ImportParams params, IReadHandler handler, ImportDataContext context) {
            this.params = params;
            this.handler = handler;
            this.context = context;
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T> List<T> getList() {
            return (List<T>) list;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void parse(int index, List<SaxReadCellEntity> datas) {
            // Rows with no cells are dropped before any check, so they yield neither messages nor
            // maps.
            if (datas == null || datas.isEmpty() || index < params.getTitleRows()) {
                return;
            }
            if (index < params.getTitleRows() + params.getHeadRows()) {
                titles = new ArrayList<>();
                datas.forEach(cell -> titles.add(text(cell)));
                // Every batch reads the title row again; its check is reported with the first batch only.
                if (params.getStartRows() == 0) {
                    context.getExcelImportResultMessages().addAll(context.getImportDataIdentify().identifyTitle(context, titles));
                }
                return;
            }
            // dataIndex counts data rows from 0. With titleRows 0, headRows 1, startRows 100 and
            // readRows 50, sheet indexes 101 to 150 give dataIndex 100 to 149 and are kept. A
            // readRows of 0 or less sets no upper bound.
            int dataIndex = index - params.getTitleRows() - params.getHeadRows();
            if (dataIndex < params.getStartRows()
                    || (params.getReadRows() > 0 && dataIndex >= params.getStartRows() + params.getReadRows())) {
                return;
            }
            DatawarehouseAssoc datawarehouseAssoc = new DatawarehouseAssoc(context.getDatawarehouse().getId());
            // physicsNames maps header text to physical column name, and dataFields maps physical
            // name to field definition, both looked up under this table's assoc. If physicsNames
            // is null, no column matches, yet the empty row map is still row-checked and
            // collected.
            Map<String, String> physicsNames = context.getWareAndPhyMap().get(datawarehouseAssoc);
            Map<String, DataField> dataFields = context.getWareAndPhyFieldMap().get(datawarehouseAssoc);
            // row is the 1-based sheet row used in messages; sheet index 2 (the third row) is
            // reported as row 3.
            int row = index + 1;
            Map<String, Object> rowMap = new LinkedHashMap<>();
            for (int col = 0; col < titles.size(); col++) {
                // Header cells that match no field are skipped here; problems with the titles are
                // left to identifyTitle.
                String physicsName = physicsNames == null ? null : physicsNames.get(String.valueOf(titles.get(col)));
                if (physicsName == null) {
                    continue;
                }
                DataField dataField = dataFields.get(physicsName);
                // A column past the end of a short row yields "", so missing trailing cells are
                // still checked, for example as required. convertNumToColString gives the
                // message's column letter: 0 becomes "A" and 26 becomes "AA".
                Object value = col < datas.size() ? text(datas.get(col)) : "";
                context.getExcelImportResultMessages().addAll(context.getImportDataIdentify()
                        .identifyCell(dataField, row, value, context, CellReference.convertNumToColString(col)));
                Object stored = context.getTransform().transToDatabase(context, dataField, value);
                // A null conversion is stored as "", so every matched column has an entry in the
                // map.
                rowMap.put(physicsName, stored == null ? "" : stored);
            }
            // identifyRow receives the rows collected so far, without the current one, which is
            // appended only afterwards and then passed to the handler.
            context.getExcelImportResultMessages().addAll(context.getImportDataIdentify().identifyRow(row, list, rowMap, context));
            list.add(rowMap);
            if (handler != null) {
                handler.handler(rowMap);
            }
        }

        /**
         * A missing cell or value reads as ""; any other value becomes its trimmed string.
         */
        private static Object text(SaxReadCellEntity cell) {
            Object value = cell == null ? null : cell.getValue();
            return value == null ? "" : value.toString().trim();
        }
    }
}
