/*
 * Serves the data-validator pages and commands. Page loaders fill HashMaps under keys such as
 * "model", "datawarehouse" and "dataFieldList", drawing on the validator, datawarehouse,
 * data-field and base-code repositories, and turn search results into view models with the
 * injected factories. Save and update both run isValid on the rule text first and persist only
 * when it passes, mapping the command onto a new or loaded DataValidator before calling
 * saveOrUpdate. typeCheck parses a tag list and a semicolon-separated argument list out of the
 * rule text and walks them together, comparing the data types of the fields they name. No state is
 * kept between calls beyond the injected collaborators.
 */
package com.mirario.eotq.dataValidator.app;

import com.mirario.eams.datawarehouse.domain.domain.model.DataField;
import com.mirario.eams.datawarehouse.domain.domain.model.DataType;
import com.mirario.eams.datawarehouse.domain.domain.model.Datawarehouse;
import com.mirario.eams.datawarehouse.domain.domain.model.DatawarehouseAssoc;
import com.mirario.eams.datawarehouse.domain.domain.model.DisplayMode;
import com.mirario.eams.datawarehouse.domain.domain.model.FieldType;
import com.mirario.eams.datawarehouse.domain.domain.repo.DataFieldRepository;
import com.mirario.eams.datawarehouse.domain.domain.repo.DatawarehouseRepository;
import com.mirario.eams.infras.application.PaginationDatumExtractor;
import com.mirario.eams.infras.application.query.PageList;
import com.mirario.eams.infras.objectmapper.ObjectMapper;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;
import com.mirario.eams.system.basecodes.domain.model.EvaFieldLevel;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eotq.dataValidator.app.command.DataValidatorSaveCmd;
import com.mirario.eotq.dataValidator.app.command.DataValidatorUpdateCmd;
import com.mirario.eotq.dataValidator.app.viewmodel.DataValidatorSearchVm;
import com.mirario.eotq.dataValidator.app.viewmodel.factory.DataValidatorInfoVmFactory;
import com.mirario.eotq.dataValidator.app.viewmodel.factory.DataValidatorSearchVmFactory;
import com.mirario.eotq.dataValidator.app.viewmodel.factory.DataValidatorVmFactory;
import com.mirario.eotq.dataValidator.domain.model.DataValidator;
import com.mirario.eotq.dataValidator.domain.model.DataValidatorAssoc;
import com.mirario.eotq.dataValidator.domain.repo.DataValidatorQueryCmd;
import com.mirario.eotq.dataValidator.domain.repo.DataValidatorRepository;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 数据校验-系统应用服务实现.<br>
 */
@Component
public class DataValidatorAppImpl implements DataValidatorApp {

    /**
     * Supplies new empty models for save, and loads models for search, edit and update; it also
     * runs the deletes.
     */
    @Autowired
    protected DataValidatorRepository dataValidatorRepository;

    @Autowired
    protected DataValidatorVmFactory dataValidatorVmFactory;

    @Autowired
    protected DataValidatorSearchVmFactory dataValidatorSearchVmFactory;

    @Autowired
    protected DataValidatorInfoVmFactory dataValidatorInfoVmFactory;

    @Autowired
    protected BaseCodeRepository baseCodeRepository;

    @Autowired
    protected DatawarehouseRepository datawarehouseRepository;

    @Autowired
    protected ObjectMapper mapper;

    /**
     * Queried three ways: getDataFieldByID with the validator's datawarehouse assoc on the edit
     * page, getDataFieldByID with a referenced table's id in typeCheck, and
     * getDataFieldByDatawarehouse for the rule's own table.
     */
    @Autowired
    protected DataFieldRepository dataFieldRepository;

    @Override
    public Map<String, Object> getIndexPageDatum(Long tableId) {
        Map<String,Object> datum = new HashMap<>();
        Datawarehouse datawarehouse = datawarehouseRepository.getById(tableId);
        datum.put("datawarehouse",datawarehouse);
        datum.put("tableMoldId",datawarehouse.getTableMoldAssoc().getId());

        // Only the constants listed here are offered, in this order.
        Enum[] dataTypes = { DataType.BOOLEAN_TYPE,DataType.CLOB_TYPE,DataType.DATE_TYPE,DataType.DECIMAL_TYPE,
                DataType.LONG_TYPE,DataType.STRING_TYPE };
        datum.put("dataTypes", dataTypes);

        Enum[] displayModes = {DisplayMode.FIEL_CONTROL,DisplayMode.DATE_CONTROL,DisplayMode.MUL_INPUT,DisplayMode.MUL_SELECT,
                DisplayMode.RICH_TEXT,DisplayMode.SINGLE_INPUT,DisplayMode.SINGLE_SELECT};
        datum.put("displayModes", displayModes);

        Enum[] fieldTypes = {FieldType.ENTITY_COLUMN,FieldType.CALCULATION_COLUMN,FieldType.VIRTUAL_COLUMN};
        datum.put("fieldTypes", fieldTypes);
        datum.putAll(getBasecodeDatum());
        return datum;
    }

    @Override
    public Map<String, Object> getIndexPageDatum(BizTypeAssoc bizTypeAssoc) {
        Map<String,Object> datum = new HashMap<>();
        // getBasecodeDatum(BizTypeAssoc) adds nothing, so this page receives an empty map.
        datum.putAll(getBasecodeDatum(bizTypeAssoc));
        return datum;
    }

    protected Map<String,Object> getBasecodeDatum() {
        Map<String,Object> datum = new HashMap<>();
        // Only enabled EvaFieldLevel codes are listed, under evaFieldLevelList.
        datum.put("evaFieldLevelList", baseCodeRepository.getAllEnabled(EvaFieldLevel.class));
        return datum;
    }

    /**
     * Returns a new empty map whatever bizTypeAssoc is; the bizType index page and the new page
     * both build on it.
     */
    protected Map<String,Object> getBasecodeDatum(BizTypeAssoc bizTypeAssoc) {
        Map<String,Object> datum = new HashMap<>();
        return datum;
    }

    @Override
    public Map<String, Object> getSearchPageDatum(DataValidatorQueryCmd queryCmd) {
        Map<String,Object> datum = new HashMap<>();
        // populatePageInfo reads the view-model list, which is the PageList returned by
        // replaceDatas whenever the repository paged the query.
        List<DataValidatorSearchVm> modelSearchVmList = querySearchVm(queryCmd);
        PaginationDatumExtractor.populatePageInfo(modelSearchVmList, datum);
        return datum;
    }

    protected List<DataValidatorSearchVm> querySearchVm(DataValidatorQueryCmd queryCmd) {
        List<DataValidator> modelList = dataValidatorRepository.advanceQuery(queryCmd);
        // When advanceQuery returns a PageList, the view models are handed to its replaceDatas and
        // that call's result is returned; a plain list is converted directly.
        if (PageList.class.isAssignableFrom(modelList.getClass())) {
            PageList pageList = (PageList) modelList;
            return pageList.replaceDatas(dataValidatorSearchVmFactory.create(modelList));
        }
        return dataValidatorSearchVmFactory.create(modelList);
    }

    @Override
    public Map<String,Object> getNewPageDatum(BizTypeAssoc bizTypeAssoc) {
        // The new page gets only the form datum, which is empty.
        return getFormPageDatum(bizTypeAssoc);
    }

    @Override
    public Map<String,Object> getEditPageDatum(DataValidatorAssoc modelAssoc) {
        Map<String,Object> datum = new HashMap<>();
        DataValidator dataValidator = dataValidatorRepository.getByAssoc(modelAssoc);
        // Fields come from the validator's own datawarehouse; fieldsForDate keeps those whose type
        // is DATE_TYPE, so fields of types STRING, DATE, DATE yield a two-element list.
        List<DataField> dataFieldList = dataFieldRepository.getDataFieldByID(dataValidator.getDatawarehouseAssoc());
        datum.put("dataFieldList",dataFieldList);
        List<DataField> fieldsForDate = dataFieldList.stream().filter(d -> d.getDataType().equals(DataType.DATE_TYPE))
                .collect(Collectors.toList());
        datum.put("fieldsForDate",fieldsForDate);

        List<Datawarehouse> datawarehouseList = datawarehouseRepository.getAll();
        // Tables whose table mold id, as a string, equals "9999" are left out of the selectable
        // list; because toString is compared, a Long id of 9999 matches.
        List<Datawarehouse> datawarehouseList1 = datawarehouseList.stream()
                .filter(d -> ! "9999".equals(d.getTableMoldAssoc().getId().toString()) )
                .collect(Collectors.toList());
        datum.put("datawarehouseList",datawarehouseList1);
        datum.put("model", dataValidator);
        return datum;
    }

    protected Map<String,Object> getFormPageDatum(BizTypeAssoc bizTypeAssoc) {
        Map<String,Object> datum = new HashMap<>();
        datum.putAll(getBasecodeDatum(bizTypeAssoc));
        return datum;
    }

    @Override
    public Map<String,Object> getInfoPageDatum(DataValidatorAssoc modelAssoc) {
        Map<String,Object> datum = new HashMap<>();
        // The info factory loads the model from the assoc itself, so no repository call is made
        // here.
        datum.put("model", dataValidatorInfoVmFactory.createByAssoc(modelAssoc));
        return datum;
    }

    @Override
    public boolean executeSave(DataValidatorSaveCmd saveCmd) {
        // 校验规则文本后创建模型实体并持久化
        if(!isValid(saveCmd.getRuleText())){
            // A rule text that fails isValid returns false before any model is created, so nothing
            // is saved.
            return false;
        }
        DataValidator model = dataValidatorRepository.newModel();
        // The mapper copies the command's properties onto the fresh model before saveOrUpdate
        // persists it.
        mapper.map(saveCmd,model);
        model.saveOrUpdate();
        return true;
    }

    /**
     * SQL关键字检验  false:存在
     * true:不存在
     */
    @Override
    public boolean isValid(String str){
        String reg = "(?:')|(?:--)|(/\\*(?:.|[\\n\\r])*?\\*/)|"
                + "(\\b(select|update|union|delete|insert|trancate|char|into|substr|ascii|declare|exec|count|master|into|drop|execute|where)\\b)";
        // Flag 2 is Pattern.CASE_INSENSITIVE, so "SELECT" is caught, while "selection" is not
        // because of the \b word boundaries.
        Pattern sqlPattern = Pattern.compile(reg, 2);
        // find scans the whole string: "name='x'" fails on the quote, "a -- b" on the dashes.
        if( sqlPattern.matcher(str).find()) {
            return false;
        }
        return true;
    }

    /**
     * 存在性校验时检查规则中引用的各字段数据类型是否一致.
     */
    @Override
    public String typeCheck(String ruleType,DatawarehouseAssoc datawarehouseAssoc, String ruleText) {
        // result starts as the match message and is overwritten only by the mismatch message; once
        // it changes, the tag loop stops.
        String result = "字段类型匹配";
        String ruleStrAll = ruleText;
        int bt = 0;String checkDataType = "";
        // ruleText is tags, one extra char, "|", then args whose last char is dropped:
        // "b,k,|x;code;12;ref;" gives tags [b, k] and args [x, code, 12, ref]. With no "|",
        // lastIndexOf is -1 and the tag substring throws StringIndexOutOfBoundsException.
        String ruleStr = ruleStrAll.substring(ruleStrAll.lastIndexOf("|") + 1);
        String[] rule = ruleStr.substring(0, ruleStr.length() - 1).split(";");
        String ruleBsStr = ruleStrAll.substring(0, ruleStrAll.lastIndexOf("|") - 1);
        String[] ruleBs = ruleBsStr.split(",");

        // Only the 存在性校验 rule type compares types; any other type returns the match message,
        // though the parsing above still runs and can still throw.
        if("存在性校验".equals(ruleType)) {
            // bt indexes rule; this increment skips rule[0], and each tag then moves it by the
            // number of arguments it uses (b 1, k 2, l 3, g and o 1, n 2, a 3). Too few args for
            // the tags throws ArrayIndexOutOfBoundsException.
            bt++;
            List<DataField> dataFieldList = dataFieldRepository.getDataFieldByDatawarehouse(datawarehouseAssoc);
            for(int i=0;i<ruleBs.length;i++){
                // b names a field of the rule's own table in rule[bt]; in the example
                // rule[1]="code" is looked up, and its type becomes checkDataType if none is set
                // yet.
                if ("b".equals(ruleBs[i])) {
                    for (DataField dataField : dataFieldList) {
                        if (!dataField.getPhysicsFieldName().equals(rule[bt])) {
                            continue;
                        }
                        // checkDataType is shared across all tags, so the first matched field
                        // fixes the type that every later field must have.
                        if ("".equals(checkDataType)) {
                            checkDataType = dataField.getDataType().name();
                        } else {
                            if (!checkDataType.equals(dataField.getDataType().name())) {
                                result = "校验字段类型与目标类型不一致";
                                // This break leaves only the field loop; the check at the end of
                                // the tag loop then stops the whole walk.
                                break;
                            }
                        }
                    }
                    bt++;
                }
                if ("k".equals(ruleBs[i])) {
                    // k names another table by id in rule[bt] and one of its fields in rule[bt+1],
                    // in the example table 12 and field ref; a non-numeric id makes Long.parseLong
                    // throw NumberFormatException.
                    Datawarehouse datawarehouse = datawarehouseRepository.getById(Long.parseLong(rule[bt]));
                    // Uses a separate list for the referenced table, so a later b tag still
                    // searches the rule's own table's fields.
                    List<DataField> refFieldList = dataFieldRepository.getDataFieldByID(datawarehouse.getId());
                    for (DataField dataField : refFieldList) {
                        if (!dataField.getPhysicsFieldName().equals(rule[bt + 1])) {
                            continue;
                        }
                        if ("".equals(checkDataType)) {
                            checkDataType = dataField.getDataType().name();
                        } else {
                            if (!checkDataType.equals(dataField.getDataType().name())) {
                                result = "校验字段类型与目标类型不一致";
                                break;
                            }
                        }
                    }
                    bt += 2;
                }
                if ("l".equals(ruleBs[i])) {
                    // l takes a table id and two field names; each field of that table is tested
                    // against both names, so the types of both named fields are checked against
                    // checkDataType.
                    Datawarehouse datawarehouse = datawarehouseRepository.getById(Long.parseLong(rule[bt]));
                    List<DataField> refFieldList = dataFieldRepository.getDataFieldByID(datawarehouse.getId());
                    for (DataField dataField : refFieldList) {
                        if (dataField.getPhysicsFieldName().equals(rule[bt + 1])) {
                            if ("".equals(checkDataType)) {
                                checkDataType = dataField.getDataType().name();
                            } else {
                                if (!checkDataType.equals(dataField.getDataType().name())) {
                                    result = "校验字段类型与目标类型不一致";
                                    break;
                                }
                            }
                        }
                        if (!dataField.getPhysicsFieldName().equals(rule[bt + 2])) {
                            continue;
                        }
                        if ("".equals(checkDataType)) {
                            checkDataType = dataField.getDataType().name();
                        } else {
                            if (!checkDataType.equals(dataField.getDataType().name())) {
                                result = "校验字段类型与目标类型不一致";
                                break;
                            }
                        }
                    }
                    bt += 3;
                }
                // g, o, n and a use up their arguments with no type check, which keeps bt in step
                // for the tags after them.
                if ("g".equals(ruleBs[i])||"o".equals(ruleBs[i])) {
                     bt++;
                }
                if ("n".equals(ruleBs[i])) {
                    bt += 2;
                }
                if ("a".equals(ruleBs[i])) {
                    bt += 3;
                }
                // Ends the tag walk at the first mismatch.
                if(!"字段类型匹配".equals(result)){
                    break;
                }
            }
        }
        return result;
    }

    @Override
    public boolean executeUpdate(DataValidatorUpdateCmd updateCmd) {
        // 校验规则文本后更新模型实体并持久化
        if(!isValid(updateCmd.getRuleText())){
            // Same rule-text screen as save; on failure the stored model is not loaded or changed.
            return false;
        }
        // Loads the existing model by the command's id and overwrites it with the mapped command
        // fields.
        DataValidator model = dataValidatorRepository.getById(updateCmd.getId());
        mapper.map(updateCmd,model);
        model.saveOrUpdate();
        return true;
    }

    @Override
    public void executeDelete( DataValidatorAssoc[] modelAssocs ) {
        // Deletion goes straight to the repository with no rule-text check, passing all the given
        // assocs in one call.
        dataValidatorRepository.deleteByAssocs(modelAssocs);
    }
}
