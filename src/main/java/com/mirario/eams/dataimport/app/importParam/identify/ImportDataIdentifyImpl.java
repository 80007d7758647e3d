/*
 * Validates imported spreadsheet data against warehouse field definitions and collects each
 * problem found as an ExcelImportResultMessage. identifyTitle checks header text against the
 * context's per-warehouse title map. identifyCell checks one value for requiredness and then,
 * through getGenereteValidate, by data type or by lookup in associated data. identifyRow adds
 * three statistic columns to the row map and then looks for an identical row among earlier rows
 * and in the database. All three read the warehouse and its lookup maps from ImportDataContext and
 * build every message through getExcelImportResultMessages, using the warehouse's business table
 * name as the sheet name.
 */
package com.mirario.eams.dataimport.app.importParam.identify;

import com.google.common.base.Strings;
import com.mirario.eams.datagather.domain.model.ExcelImportResultMessage;
import com.mirario.eams.dataimport.app.ImportDataContext;
import com.mirario.eams.datawarehouse.domain.domain.model.DataField;
import com.mirario.eams.datawarehouse.domain.domain.model.DataFieldAssoc;
import com.mirario.eams.datawarehouse.domain.domain.model.DataFieldModel;
import com.mirario.eams.datawarehouse.domain.domain.model.DataType;
import com.mirario.eams.datawarehouse.domain.domain.model.Datawarehouse;
import com.mirario.eams.datawarehouse.domain.domain.model.DatawarehouseAssoc;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.springframework.stereotype.Component;

/**
 * Spring component with no fields of its own, so nothing is carried from one call to the next.
 */
@Component
public class ImportDataIdentifyImpl implements ImportDataIdentify {

    //必填字段为空时报错，有值时进行校验
    @Override
    public List<ExcelImportResultMessage> identifyCell(DataField dataField, int row, Object cellValue, ImportDataContext importDataContext, String col) {
        List<ExcelImportResultMessage> excelImportResultMessages = new ArrayList<>();
        Datawarehouse datawarehouse = importDataContext.getDatawarehouse();
        // cellValue must be non-null, because its text is read through toString. An empty required
        // value gets only the required-field message and is not type-checked.
        if (dataField.getRequire()) {
            if (Strings.isNullOrEmpty(cellValue.toString())) {
                getExcelImportResultMessages(excelImportResultMessages, row, dataField.getBusinessFieldName() + "\u5fc5\u586b", datawarehouse.getBusinessTableName(), "cell", col);
            }
            else {
                excelImportResultMessages.addAll(getGenereteValidate(dataField, row, cellValue, importDataContext, col));
            }
        }
        else{
            // An empty optional cell produces no message at all; only non-empty values go on to
            // the type or lookup checks.
            if (!Strings.isNullOrEmpty(cellValue.toString())) {
                excelImportResultMessages.addAll(getGenereteValidate(dataField, row, cellValue, importDataContext, col));
            }
        }
        return excelImportResultMessages;
    }

    //无关联表时按数据类型校验，有关联表时校验值在关联表中是否唯一存在
    public List<ExcelImportResultMessage> getGenereteValidate(DataField dataField, int row, Object cellValue, ImportDataContext importDataContext, String col) {
        List<ExcelImportResultMessage> excelImportResultMessages = new ArrayList<>();
        Datawarehouse datawarehouse = importDataContext.getDatawarehouse();
        // Fields with no association are checked by data type. A field has a single DataType, so
        // at most one of the type branches below adds a message.
        if (dataField.getDatawarehouseAssoc() == null) {
            if (!Strings.isNullOrEmpty(cellValue.toString())) {
                if (dataField.getDataType().name().equals(DataType.DATE_TYPE.name())) {
                    //将字段格式转换为SimpleDateFormat的格式
                    String format = dataField.getFormat();
                    // Only these four upper-case patterns are rewritten; for example "YYYY-MM-DD"
                    // becomes "yyyy-MM-dd". Any other format string is handed to SimpleDateFormat
                    // as it is.
                    if (format.equals("YYYYMMDD")) {
                        format = "yyyyMMdd";
                    } else if (format.equals("YYYY-MM-DD")) {
                        format = "yyyy-MM-dd";
                    } else if (format.equals("YYYY")) {
                        format = "yyyy";
                    } else if (format.equals("YYYY-MM")) {
                        format = "yyyy-MM";
                    }
                    SimpleDateFormat dateFormat = new SimpleDateFormat(format);
                    try {
                        // Non-lenient parsing rejects out-of-range parts, such as a month of 13,
                        // instead of rolling them over into the next year.
                        dateFormat.setLenient(false);
                        dateFormat.parse(cellValue.toString());
                    } catch (ParseException e) {
                        getExcelImportResultMessages(excelImportResultMessages, row, dataField.getBusinessFieldName() + "\u65f6\u95f4\u683c\u5f0f\u4e0d\u6b63\u786e\uff0c\u5e94\u4e3a[" + format + "]", datawarehouse.getBusinessTableName(), "cell", col);
                    }
                }
                if (dataField.getDataType().name().equals(DataType.BOOLEAN_TYPE.name())) {
                    // Exact, case-sensitive comparison: only the two fixed literals pass.
                    if (!cellValue.toString().equals("\u662f") && !cellValue.toString().equals("\u5426")) {
                        getExcelImportResultMessages(excelImportResultMessages, row, dataField.getBusinessFieldName() + "\u6570\u636e\u7c7b\u578b\u4e3a\u5e03\u5c14\u578b\uff0c\u53ea\u80fd\u586b\u5199[\u662f]\u6216[\u5426]", datawarehouse.getBusinessTableName(), "cell", col);
                    }
                }
                if (dataField.getDataType().name().equals(DataType.STRING_TYPE.name())) {
                    Long dataSize = dataField.getDataSize();
                    // Compares the character count with the field's size; with a dataSize of 10,
                    // an 11-character value gets the length message.
                    if (cellValue.toString().length() > dataSize) {
                        getExcelImportResultMessages(excelImportResultMessages, row, dataField.getBusinessFieldName() + "\u957f\u5ea6\u4e0a\u9650\u4e3a" + dataSize, datawarehouse.getBusinessTableName(), "cell", col);
                    }
                }
                if (dataField.getDataType().name().equals(DataType.LONG_TYPE.name())) {

                    // An optional sign followed by digits only, so "+12" and "-3" pass while "1.5"
                    // and "12a" fail.
                    Pattern pattern = Pattern.compile("^[-\\+]?[\\d]*$");
                    if (!pattern.matcher(cellValue.toString()).matches()) {
                        getExcelImportResultMessages(excelImportResultMessages, row, dataField.getBusinessFieldName() + "\u53ea\u80fd\u586b\u5199\u6574\u6570", datawarehouse.getBusinessTableName(), "cell", col);
                    }
                }
                if (dataField.getDataType().name().equals(DataType.DECIMAL_TYPE.name())) {
                    // Commons Lang's NumberUtils.isNumber accepts forms such as "1.5", "-3" and
                    // "1e3", and rejects text such as "abc".
                    if (!NumberUtils.isNumber(cellValue.toString())) {
                        getExcelImportResultMessages(excelImportResultMessages, row, dataField.getBusinessFieldName() + "\u53ea\u80fd\u586b\u5199\u6570\u5b57", datawarehouse.getBusinessTableName(), "cell", col);
                    }
                }
            }
        }
        else {
            //值在关联表中出现的次数
            int repeat = 0;
            // Lookup rows for this field come from the context map, keyed by a DataFieldAssoc
            // built from the field id. Each row is a map holding an "ID" key plus a value column.
            List<Map<Object, Object>> forignDataList = importDataContext.getForignDataMap().get(new DataFieldAssoc(dataField.getId()));
            for (Map<Object, Object> forignData : forignDataList) {
                // Takes the first key of the row that is not "ID" as the value column, so each
                // lookup row needs at least one such key.
                Object data = forignData.keySet().stream().filter(f -> !f.equals("ID")).findFirst().get();
                // Uses Object.equals, which also compares types, so a String cell does not match a
                // number stored in the lookup row.
                if (forignData.get(data).equals(cellValue)) {
                    repeat++;
                }
            }
            // Only exactly one match passes; zero matches and more than one match each get their
            // own message.
            if (repeat == 0) {
                getExcelImportResultMessages(excelImportResultMessages, row, dataField.getBusinessFieldName() + "\u4e0b\u7684[" + cellValue.toString() + "]\u5728\u5173\u8054\u8868\u4e2d\u627e\u4e0d\u5230", datawarehouse.getBusinessTableName(), "cell", col);
            }
            else if (repeat > 1) {
                getExcelImportResultMessages(excelImportResultMessages, row, dataField.getBusinessFieldName() + "\u4e0b\u7684[" + cellValue.toString() + "]\u5728\u5173\u8054\u8868\u4e2d\u627e\u5230\u591a\u6761\u6570\u636e", datawarehouse.getBusinessTableName(), "cell", col);
            }
        }
        return excelImportResultMessages;
    }


    //校验该行数据在excel和数据库中是否已存在
    @Override
    public List<ExcelImportResultMessage> identifyRow(int row, List resultList, Object curObject, ImportDataContext importDataContext) {
        List<ExcelImportResultMessage> excelImportResultMessages = new ArrayList<>();
        Datawarehouse datawarehouse = importDataContext.getDatawarehouse();
        // The row map is changed in place, so the caller also sees the three statistic keys added
        // below.
        Map<String, Object> curObjectMap = (Map<String, Object>) curObject;
        //补充统计时间点、学年和年份
        curObjectMap.put("POINT_OF_TIME", importDataContext.getStaticsDate().toString("yyyy-MM-dd"));
        curObjectMap.put("SCHOOL_YEAR", importDataContext.getSchoolYear());
        curObjectMap.put("YEAR", importDataContext.getYear());


        Boolean isRepeat = true;
        // With no earlier rows there is nothing to repeat, so the check goes on to the database.
        if (resultList.isEmpty()) {
            isRepeat = false;
        }
        // The flag is reset for each earlier row, and the search stops at the first earlier row
        // that is identical to this one.
        for (Object resultObj : resultList) {
            Map<String, Object> objectMap = (Map<String, Object>) resultObj;
            isRepeat = true;
            for (Map.Entry<String, Object> entry : objectMap.entrySet()) {
                // An earlier row matches only if every one of its keys has an equal value in the
                // current row. Keys that only the current row has are not compared.
                if (!curObjectMap.get(entry.getKey()).equals(entry.getValue())) {
                    isRepeat = false;
                    break;
                }
            }
            if (isRepeat) {
                break;
            }
        }
        // A repeat within the spreadsheet is reported on its own, and the database is not queried
        // for that row.
        if (isRepeat) {
            getExcelImportResultMessages(excelImportResultMessages, row, "excel\u4e2d\u5b58\u5728\u4e0e\u8be5\u884c\u4e00\u81f4\u6570\u636e", datawarehouse.getBusinessTableName(), "row", null);
        }
        else {
            List<DataField> dataFields = importDataContext.getWarehouseAndFieldMap().get(new DatawarehouseAssoc(datawarehouse.getId()));
            List<DataField> tmpDataFields = new ArrayList<>();
            addDataFields(tmpDataFields);
            tmpDataFields.addAll(dataFields);
            //判断是否已存在
            Long checkNum = importDataContext.getDatawarehouseRepository().checkIfRepeat(datawarehouse.getPhysicsTableName(), curObjectMap, dataFields);
            if (checkNum > 0) {
                getExcelImportResultMessages(excelImportResultMessages, row, "\u6570\u636e\u5e93\u4e2d\u5b58\u5728\u4e0e\u8be5\u884c\u4e00\u81f4\u6570\u636e", datawarehouse.getBusinessTableName(), "row", null);
            }
        }
        return excelImportResultMessages;

    }

    //校验标题是否都有对应字段
    @Override
    public List<ExcelImportResultMessage> identifyTitle(ImportDataContext importDataContext, List<Object> titles) {
        List<ExcelImportResultMessage> excelImportResultMessages = new ArrayList<>();
        Datawarehouse datawarehouse = importDataContext.getDatawarehouse();
        // Maps header text for this warehouse; only its keys are used here.
        Map<String, String> titleMap = importDataContext.getWareAndPhyMap().get(new DatawarehouseAssoc(datawarehouse.getId()));
        for (Object title : titles) {
            //获取对应的列
            String col = getColNum(titles.indexOf(title));
            // A null or empty title is skipped.
            if (title != null && StringUtils.isNotEmpty(String.valueOf(title))) {
                // Title problems are always reported on row 1, the header row, and tagged with the
                // column letter of the title.
                if (!titleMap.containsKey(title.toString())) {
                    getExcelImportResultMessages(excelImportResultMessages, 1, title.toString() + "\u627e\u4e0d\u5230\u5bf9\u5e94\u5b57\u6bb5", datawarehouse.getBusinessTableName(), "title", col);
                }
            }
        }
        return excelImportResultMessages;
    }

    /**
     * Appends the new message to the list passed in and returns that same list, so callers can
     * ignore the return value.
     */
    public List<ExcelImportResultMessage> getExcelImportResultMessages(List<ExcelImportResultMessage> excelImportResultMessages, int row, String content, String sheetName, String ErrorType, String col) {
        ExcelImportResultMessage excelImportResultMessage = new ExcelImportResultMessage();
        excelImportResultMessage.setContent(content);
        excelImportResultMessage.setRow(row);
        excelImportResultMessage.setSheetName(sheetName);
        excelImportResultMessage.setErrorType(ErrorType);
        // Row-level checks pass a null column, so those messages carry no cell reference.
        if (!Strings.isNullOrEmpty(col)) {
            excelImportResultMessage.setCell(col);
        }
        excelImportResultMessages.add(excelImportResultMessage);
        return excelImportResultMessages;
    }

    //添加统计时间点、年份和学年字段
    public List<DataField> addDataFields(List<DataField> dataFields) {
        // Builds three field definitions for the keys identifyRow adds to each row map:
        // POINT_OF_TIME as a date, YEAR and SCHOOL_YEAR as strings.
        DataField temp2 = new DataFieldModel();
        temp2.setPhysicsFieldName("POINT_OF_TIME");
        temp2.setDataType(DataType.DATE_TYPE);
        temp2.setFormat("YYYY-MM-DD");
        DataField temp3 = new DataFieldModel();
        temp3.setPhysicsFieldName("YEAR");
        temp3.setDataType(DataType.STRING_TYPE);
        DataField temp4 = new DataFieldModel();
        temp4.setPhysicsFieldName("SCHOOL_YEAR");
        temp4.setDataType(DataType.STRING_TYPE);
        dataFields.add(temp2);
        dataFields.add(temp3);
        dataFields.add(temp4);
        return dataFields;
    }

    //根据列序号获取excel列名
    public String getColNum(int index) {
        String[] tmpStrArr = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z",};
        // Bijective base-26 naming from a zero-based index. 25 gives "Z"; 26 gives
        // getColNum(0)+getColNum(0) = "AA"; 27 gives "A"+"B" = "AB"; 702 gives
        // getColNum(26)+getColNum(0) = "AA"+"A" = "AAA".
        if (index >= tmpStrArr.length) {
            return getColNum(index / tmpStrArr.length - 1) + getColNum(index % tmpStrArr.length);
        }
        List<String> stringList = Arrays.asList(tmpStrArr);
        return stringList.get(index);
    }


}
