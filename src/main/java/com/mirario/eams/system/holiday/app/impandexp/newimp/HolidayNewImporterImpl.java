/*
 * Writes the holiday Excel template and imports filled-in sheets. The template's fields, titles
 * and prompts come from HolidayConstants. Import reads the workbook, derives its meta from the
 * file and validates it before anything is saved. That validation covers field scope, required and
 * date-format cells, and a single-sheet check. Only when validation passes are rows turned into
 * HolidaySaveCmd objects, through HolidayNewModelFactory and the inherited date setter. Each
 * command is then handed to HolidayApp.executeSave. Failures come back as a Message whose third
 * argument is a JSON string of the error messages.
 */
package com.mirario.eams.system.holiday.app.impandexp.newimp;

import com.alibaba.fastjson.JSON;
import com.mirario.eams.infras.application.Message;
import com.mirario.eams.infras.excel.model.SingleSheetWorkbookMetaBuilder;
import com.mirario.eams.infras.excel.o2w.PromptBuilder;
import com.mirario.eams.infras.excel.validation.validator.sheet.FieldScopeValidator;
import com.mirario.eams.infras.excel.validation.validator.workbook.DefaultWorkbookValidationJob;
import com.mirario.eams.infras.excel.validation.validator.workbook.SingleSheetValidator;
import com.mirario.eams.infras.excel.w2o.SingleSheetWorkbookMetaFactory;
import com.mirario.eams.infras.excel.w2o.WorkbookMetaFactory;
import com.mirario.eams.system.holiday.app.HolidayApp;
import com.mirario.eams.system.holiday.app.command.HolidaySaveCmd;
import com.mirario.eams.system.holiday.app.impandexp.HolidayImporterBase;
import com.mirario.spreadsheet.mapper.f2w.excel.Excel2WorkbookReader;
import com.mirario.spreadsheet.mapper.model.core.Workbook;
import com.mirario.spreadsheet.mapper.model.meta.WorkbookMeta;
import com.mirario.spreadsheet.mapper.o2w.DefaultObject2SheetComposer;
import com.mirario.spreadsheet.mapper.o2w.DefaultObject2WorkbookComposer;
import com.mirario.spreadsheet.mapper.validation.DefaultSheetValidationJob;
import com.mirario.spreadsheet.mapper.validation.SheetValidationJob;
import com.mirario.spreadsheet.mapper.validation.WorkbookValidateException;
import com.mirario.spreadsheet.mapper.validation.WorkbookValidationJob;
import com.mirario.spreadsheet.mapper.w2f.WorkbookWriter;
import com.mirario.spreadsheet.mapper.w2f.excel.Workbook2ExcelWriter;
import com.mirario.spreadsheet.mapper.w2o.DefaultSheet2ObjectComposer;
import com.mirario.spreadsheet.mapper.w2o.Sheet2ObjectComposer;
import com.mirario.spreadsheet.mapper.w2o.setter.PropertySetter;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class HolidayNewImporterImpl extends HolidayImporterBase<HolidaySaveCmd> implements HolidayNewImporter {

    @Autowired
    private HolidayApp holidayApp;

    @Override
    public void generateTemplate(OutputStream os) throws IOException {
        // Fields and titles come from HolidayConstants in the same order, so each title heads its
        // field. The prompts mark all three columns required and date as yyyy-MM-dd, matching the
        // checks doImport applies.
        WorkbookMeta workbookMeta = new SingleSheetWorkbookMetaBuilder()
                .fields(HolidayConstants.getTemplateSupportedFields())
                .titles(HolidayConstants.getTemplateSupportedTitles())
                .prompts(new PromptBuilder()
                        .require("nameZh", "nameEn", "date")
                        .format("yyyy-MM-dd", "date")
                        .build())
                .toWorkbookMeta();

        // 编写工作簿
        Workbook workbook = new DefaultObject2WorkbookComposer()
                .addObject2SheetComposer(new DefaultObject2SheetComposer())
                .compose(Collections.singletonList(null), workbookMeta);
        // 写入文件
        WorkbookWriter workbookWriter = new Workbook2ExcelWriter();
        // The workbook is composed from a one-element list holding null, not from stored holidays,
        // and is written to os. The stream is not closed here.
        workbookWriter.write(workbook, os);
    }

    /**
     * 导入
     *
     * @param is 输入流
     * @return 导入结果
     */
    @Override
    public Message doImport(InputStream is) throws IOException {
        // 读取工作簿
        Workbook workbook = new Excel2WorkbookReader().read(is);
        // The meta is read from the uploaded workbook, not built from HolidayConstants. The
        // field-scope validator added next is what receives the supported field list.
        WorkbookMetaFactory workbookMetaFactory = new SingleSheetWorkbookMetaFactory();
        WorkbookMeta workbookMeta = workbookMetaFactory.create(workbook);
        // 创建校验器并校验
        SheetValidationJob sheetValidationJob = new DefaultSheetValidationJob().addValidator(new FieldScopeValidator().fieldScopes(HolidayConstants.getTemplateSupportedFields()));
        // Adds the required and yyyy-MM-dd rules from HolidayTemplateBase to the same sheet job,
        // so their failures are read from sheetValidationJob's messages below.
        getCommonValidators().addToSheetValidationJob(sheetValidationJob);
        WorkbookValidationJob workbookValidationJob = new DefaultWorkbookValidationJob()
                .addValidator(new SingleSheetValidator())
                .addSheetValidationJob(sheetValidationJob);
        // Starts true; a caught validation exception sets it to false and blocks the import.
        boolean result = true;
        try {
            result = workbookValidationJob.validate(workbook, workbookMeta);
        } catch (WorkbookValidateException e) {
            // A sheet-count mismatch is reported from the workbook-level job's messages, since the
            // sheet job never ran; any other validation exception sets result false and the
            // import stops.
            if (e.getMessage() != null && e.getMessage().contains("not equals workbook meta's sheet meta size")) {
                // fastjson serializes the workbook job's error messages into the Message's text.
                return new Message(false, "error", JSON.toJSONString(workbookValidationJob.getErrorMessages()));
            }
            result = false;
        }
        // This branch is reached both when validate returns false and when any other
        // WorkbookValidateException was caught. In either case it reports the sheet job's messages
        // and saves nothing.
        if (!result) {
            return new Message(false, "error", JSON.toJSONString(sheetValidationJob.getErrorMessages()));
        }
        // sheet转对象
        Sheet2ObjectComposer<HolidaySaveCmd> sheet2ObjectComposer = new DefaultSheet2ObjectComposer().setObjectFactory(new HolidayNewModelFactory());
        // 批量添加映射器
        for (PropertySetter fieldSetter : this.getCommonPropertySetters()) {
            // The common setters, here the yyyy-MM-dd LocalDate setter for date, must be
            // registered before compose runs.
            sheet2ObjectComposer.addPropertySetter(fieldSetter);
        }
        // Each row of the first sheet becomes a new HolidaySaveCmd from HolidayNewModelFactory,
        // filled in by the composer with its registered setters.
        List<HolidaySaveCmd> commandList = sheet2ObjectComposer.compose(workbook.getFirstSheet(), workbookMeta.getFirstSheetMeta());
        // 执行导入并返回结果
        commandList.forEach(model -> holidayApp.executeSave(model));
        // If compose returned no commands, nothing is saved and success is still reported.
        return new Message(true, "success", "导入成功");
    }

}
