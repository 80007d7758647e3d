/*
 * Turns an encoded derived-formula string of the form simple&complex into a list of Formula
 * segments, then evaluates them to a number string. Parsing reads three id-keyed caches of
 * warehouse tables, data fields and indexes. The refresh methods fill these caches, and they must
 * be loaded before any table, field or index segment is parsed. Evaluation resolves each segment
 * on its own, by a repository query, by recursively evaluating a referenced index's formula, or by
 * its stored constant. It then joins the results with their operators and runs the text through a
 * JavaScript engine. Parse and evaluation failures are logged and give null.
 */
package com.mirario.eams.formula.app;

import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.mirario.eams.constant.FormulaConstant;
import com.mirario.eams.datawarehouse.domain.domain.model.DataField;
import com.mirario.eams.datawarehouse.domain.domain.model.Datawarehouse;
import com.mirario.eams.datawarehouse.domain.domain.model.DatawarehouseAssoc;
import com.mirario.eams.datawarehouse.domain.domain.repo.DataFieldRepository;
import com.mirario.eams.datawarehouse.domain.domain.repo.DatawarehouseRepository;
import com.mirario.eams.formula.domain.Condition;
import com.mirario.eams.formula.domain.Formula;
import com.mirario.eams.formula.domain.FormulaData;
import com.mirario.eams.formula.domain.RelationshipTableColumn;
import com.mirario.eams.index.domain.model.Indexs;
import com.mirario.eams.index.domain.model.IndexsAssoc;
import com.mirario.eams.index.domain.repo.IndexsRepository;
import com.mirario.eams.indexcategory.domain.model.IndexCategoryAssoc;
import com.mirario.eams.indexcategorydetail.domain.model.IndexCategoryDetail;
import com.mirario.eams.indexcategorydetail.domain.repo.IndexCategoryDetailQueryCmd;
import com.mirario.eams.indexcategorydetail.domain.repo.IndexCategoryDetailRepository;
import com.mirario.eams.infras.number.BigDecimalUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Registered under an explicit bean name; as a default-scoped Spring bean it is one instance, so
 * the three lookup maps below are shared by every caller and are replaced wholesale on each
 * refresh.
 */
@Service("DefaultFormulaAppImpl")
public class DefaultFormulaAppImpl implements FormulaApp {
    private static final Logger LOG = LoggerFactory.getLogger(DefaultFormulaAppImpl.class);

    /**
     * Finds the logic word joining successive SELECT conditions in the value text; the matches are
     * consumed in order, one per condition after the first.
     */
    private static final Pattern PATTERN = Pattern.compile("and|or");
    /**
     * Relationship codes that separate the left and right halves of a B_ZD condition's value text;
     * only the first match is read and mapped through RELATIONSHIP_MAP.
     */
    private static final Pattern PATTERN2 = Pattern.compile("o5|o6|o7|o8|o11|o12");
    /**
     * Operator codes between items within one half of a B_ZD condition; item m takes the match
     * found after item m-1, so matches must follow the item order.
     */
    private static final Pattern PATTERN3 = Pattern.compile("o1|o2|o3|o4");
    /**
     * Top-level operator markers between segments of the complex part, with their '#' delimiters;
     * '#' is stripped before the OPERATOR_MAP lookup, so "#o1#" looks up "o1".
     */
    private static final Pattern PATTERN4 = Pattern.compile("#o10|o9#|#o1#|#o2#|#o3#|#o4#");

    /**
     * Warehouse tables keyed by the decimal text of their id, matching the ids written in formula
     * value text; filled by refreshData and refreshDataTableField.
     */
    private Map<String, Datawarehouse> datawarehouseMap;
    @Autowired
    protected IndexCategoryDetailRepository indexCategoryDetailRepository;
    /**
     * Data fields keyed by id text; together with the table map it turns a "tableId;fieldId" pair
     * into a RelationshipTableColumn, and an unknown id yields null at lookup rather than an
     * error.
     */
    private Map<String, DataField> dataFieldMap;
    /**
     * Indexes keyed by id text, read when a YBTXZB segment names another index; refreshData loads
     * all indexes, while refreshDataIndex narrows it to one category.
     */
    private Map<String, Indexs> indexsMap;

    @Autowired
    private IndexsRepository indexsRepository;
    @Autowired
    private DatawarehouseRepository datawarehouseRepository;
    @Autowired
    private DataFieldRepository dataFieldRepository;

    /**
     * Evaluates one parsed segment by its function. SELECT segments run a query through the index
     * repository. YBTXZB segments parse and evaluate the referenced index's own formula string
     * with this segment's collection time, recursing as deep as indexes reference each other.
     * Anything else returns the stored value, which is null for blank placeholder segments.
     */
    @Override
    public String calculate(Formula formula) {
        if (formula.getFunction().contains("SELECT")) {
            // The raw query result may be null, in which case it is returned unchanged.
            String result = (indexsRepository.getResultByFormula(formula));
            if (formula.getRelationshipTableColumn() != null && formula.getRelationshipTableColumn().getDataField() != null
                    && formula.getRelationshipTableColumn().getDataField().getDatawarehouseAssoc() != null) {
                //有关联中台，需要解析
                DatawarehouseAssoc datawarehouseAssoc = formula.getRelationshipTableColumn().getDataField()
                        .getDatawarehouseAssoc();
                Datawarehouse datawarehouse = datawarehouseRepository.getByAssoc( datawarehouseAssoc );
                if (result != null) {
                    // Here the query result is a record id in the associated table; it must be
                    // whole-number text, since Long.valueOf throws otherwise, and the list
                    // evaluator catches that and returns null.
                    result = datawarehouseRepository.getDataByDatawarehouseAndDataId(datawarehouse, Long.valueOf(result));
                }
            }
            return result;
        } else if (formula.getFunction().contains("YBTXZB")) {
            if (StringUtils.isEmpty(formula.getDwh())) {
                // An empty or null dwh takes the two-argument path, so '?' placeholders in the
                // referenced formula stay in place and BL conditions whose value is '?' are
                // dropped during parsing.
                return calculate(formula.getIndexs().getFormulaStr(), formula.getCollectionTime());
            } else {
                // Passing dwh down makes every '?' in the referenced formula become dwh before it
                // is parsed.
                return calculate(formula.getIndexs().getFormulaStr(), formula.getCollectionTime(), formula.getDwh());
            }
        } else {
            // Covers XS constants and blank placeholders; the value is returned unchanged even
            // when it is not numeric.
            return formula.getValue();
        }
    }

    /**
     * The part before '&' lists segment types separated by JSCZF, each wrapped in '$'. The part
     * after lists each segment's content, separated by operator markers. Pieces of the two parts
     * are paired by position. Explicit format checks return null, and any exception thrown while
     * parsing is caught and also returns null.
     */
    @Override
    public List<Formula> generateFormulas(String formulaString) {
        try {
            List<Formula> formulas = Lists.newArrayList();

            // Null or empty input returns null, not an empty list.
            if (StringUtils.isEmpty(formulaString)) {
                LOG.warn("衍生公式内容为空");
                return null;
            }
            // String.split drops trailing empty strings, so "a&" gives one part and is rejected,
            // and a second '&' gives three parts and is rejected too.
            String[] split = formulaString.split("&");
            if (split.length != 2) {
                LOG.warn("衍生公式不符合规范， formulaString:{}", formulaString);
                return null;
            }
            String formulaSimpleStr = split[0];
            String formulaComplexStr = split[1];

            //解决特殊符号结尾，分割后丢失问题
            if (formulaSimpleStr.endsWith("JSCZF")) {
                // Example: "$SELECT$JSCZF" alone splits into one type; with the space it yields
                // "$SELECT$" and " ", and the space becomes a blank segment that can still carry
                // the last operator, while the matching space on the complex part keeps the piece
                // counts equal.
                formulaSimpleStr += " ";
                formulaComplexStr += " ";
            }

            String[] formulaSimpleArr = formulaSimpleStr.split("JSCZF");
            // The alternatives are tried in order, so "#o10" is consumed whole before "#o1" can
            // match its prefix; the '#' after "#o1".."#o4" stays at the start of the next piece
            // and is removed by the replaceFirst below.
            String[] formulaComplexArr = formulaComplexStr.split("#o10|o9#|#o1|#o2|#o3|#o4");
            // Walks the same markers in step with the loop, one find per segment after the first,
            // so marker i belongs to segment i.
            Matcher matcher1 = PATTERN4.matcher(formulaComplexStr);

            // Both parts must describe the same number of segments; otherwise pairing by index
            // would misalign, so null is returned.
            if (formulaComplexArr.length != formulaSimpleArr.length) {
                LOG.warn("衍生公式前后不对应， formulaString:{}", formulaString);
                return null;
            }

            for (int i = 0; i < formulaSimpleArr.length; i++) {
                // Every '$' is removed, so "$SELECT$" becomes "SELECT".
                String type = formulaSimpleArr[i].replace("$", "");
                Formula formula = new Formula();
                formula.setFunction(type);
                // The first segment has no leading operator; every later segment, recognised or
                // not, consumes one marker so the matcher stays aligned.
                if (i != 0) {
                    matcher1.find();
                    formula.setOperator(FormulaConstant.OPERATOR_MAP.get(matcher1.group().replace("#", "")));
                    formulaComplexArr[i] = formulaComplexArr[i].replaceFirst("#", "");
                }

                //把#替换空（因为有些会有前面，有些会有后面，有些两边都有，有些两边都没有）
                String complexStr = formulaComplexArr[i].replace("#", "");
                // SELECT content is "names|values", both ';'-separated and aligned token by token;
                // the first name must be YYZB and the first two values are the table id and field
                // id being selected.
                if (type.contains("SELECT")) {
                    String[] complexArr = complexStr.split("\\|");
                    // A malformed SELECT piece is skipped with a warning rather than aborting the
                    // parse; its marker is already consumed and the segment is not added.
                    if (complexArr.length != 2) {
                        LOG.warn("公式内容不符合规范, complexArr:{}", complexArr);
                        continue;
                    }
                    String formulaNames = complexArr[0];
                    String formulaValues = complexArr[1];
                    String[] formulaNameArr = formulaNames.split(";");
                    Arrays.asList(formulaNameArr);
                    int nameLen = formulaNameArr.length;
                    String[] formulaValueArr = formulaValues.split(";");
                    int valueLen = formulaValueArr.length;
                    // Fewer than two values or any other leading name falls to the else branch and
                    // aborts the whole parse with null.
                    if ( nameLen >= 1 && valueLen >=2 && formulaNameArr[0].equals("YYZB")) {
                        //先把获取数据的信息放进去，YYZB;是表信息，剩余是条件
                        formula.setRelationshipTableColumn(new RelationshipTableColumn(
                                datawarehouseMap.get(formulaValueArr[0]),
                                dataFieldMap.get(formulaValueArr[1])));
                        // Added before its conditions are parsed; the conditions are attached to
                        // this same object afterwards.
                        formulas.add(formula);

                        //如果有后面的条件，继续解析
                        if (nameLen != 1) {
                            // Skips "YYZB;", exactly five characters, leaving only the condition
                            // names.
                            String nameSubString = formulaNames.substring(5);
                            // Drops the two leading value tokens and their separators by length,
                            // e.g. "12;34;" removes six characters.
                            String valueSubString = formulaValues.substring((formulaValueArr[0] + ";" + formulaValueArr[1] + ";").length());
                            // Condition names are separated by YHF and condition values by "and;"
                            // or "or;", so conditionStrs[k] and valueConditionStrs[k] describe the
                            // same condition.
                            String[] conditionStrs = nameSubString.split("YHF;");
                            String[] valueConditionStrs = valueSubString.split("and;|or;");
                            Matcher matcher = PATTERN.matcher(valueSubString);
                            List<Condition> conditions = Lists.newArrayList();
                            for (int k = 0; k < conditionStrs.length; k++) {
                                Condition condition = new Condition();
                                // The first condition always gets "and"; later ones take the next
                                // and/or match in order.
                                if (k > 0) {
                                    matcher.find();
                                    condition.setLogic(matcher.group());
                                } else {
                                    condition.setLogic("and");
                                }
                                List<FormulaData> beforeDatas = Lists.newArrayList();
                                condition.setBeforeFormulaDatas(beforeDatas);
                                List<FormulaData> afterDatas = Lists.newArrayList();
                                condition.setAfterFormulaDatas(afterDatas);

                                String[] conditionNames = conditionStrs[k].split(";");
                                String[] conditionValues = valueConditionStrs[k].split(";");
                                String conditionName = conditionNames[0];
                                // The first name token picks the condition kind and how its value
                                // tokens are read; an unknown kind aborts the whole parse with
                                // null.
                                switch (conditionName) {
                                    case "B_ZD":
                                        String conditionNameStr = conditionStrs[k];
                                        String valueConditionStr = valueConditionStrs[k];
                                        // Names split at GXF and values split at the relationship
                                        // code into left and right sides; each side is a chain of
                                        // items split at YSF in the names and at the o1..o4 codes
                                        // in the values.
                                        String[] bzdNames = conditionNameStr.split("GXF;");
                                        String[] bzdValues = valueConditionStr.split("o5;|o6;|o7;|o8;|o11;|o12;");

                                        String[] beforeBzdNames = bzdNames[0].split("YSF;");
                                        String[] beforeBzdValues = bzdValues[0].split("o1;|o2;|o3;|o4;");
                                        Matcher matcher3 = PATTERN3.matcher(bzdValues[0]);
                                        // The first item on each side has a null operator; item m
                                        // takes the operator found between it and item m-1.
                                        for (int m = 0; m < beforeBzdNames.length; m++) {
                                            String operator = null;
                                            if (m > 0) {
                                                matcher3.find();
                                                operator = FormulaConstant.OPERATOR_MAP.get(matcher3.group());
                                            }
                                            // "B_ZD" items hold "tableId;fieldId" and "CL" items a
                                            // constant; any other type on the left side is
                                            // ignored.
                                            String bzdType = beforeBzdNames[m].replace(";", "");
                                            switch (bzdType) {
                                                case "B_ZD":
                                                    String[] sp = beforeBzdValues[m].split(";");
                                                    beforeDatas.add(new FormulaData(operator, bzdType, new RelationshipTableColumn(
                                                            datawarehouseMap.get(sp[0]), dataFieldMap.get(sp[1]))));
                                                    break;
                                                case "CL":
                                                    beforeDatas.add(new FormulaData(operator, bzdType, beforeBzdValues[m].replace(";", "")));
                                                    break;
                                            }
                                        }
                                        Matcher matcher2 = PATTERN2.matcher(valueConditionStr);
                                        // Only the first relationship code is used; it is found
                                        // again by pattern because the split above discarded it.
                                        matcher2.find();
                                        condition.setRelationship(FormulaConstant.RELATIONSHIP_MAP.get(matcher2.group()));
                                        // bzdNames[1] and bzdValues[1] must exist, so a B_ZD
                                        // condition without a right side throws and the parse
                                        // returns null.
                                        String[] afterBzdNames = bzdNames[1].split("YSF;");
                                        String[] afterBzdValues = bzdValues[1].split("o1;|o2;|o3;|o4;");
                                        Matcher matcher4 = PATTERN3.matcher(bzdValues[1]);
                                        for (int m = 0; m < afterBzdNames.length; m++) {
                                            String operator = null;
                                            if (m > 0) {
                                                matcher4.find();
                                                operator = FormulaConstant.OPERATOR_MAP.get(matcher4.group());
                                            }
                                            String bzdType = afterBzdNames[m].replace(";", "");
                                            switch (bzdType) {
                                                case "B_ZD":
                                                    String[] sp = afterBzdValues[m].split(";");
                                                    afterDatas.add(new FormulaData(operator, bzdType, new RelationshipTableColumn(
                                                            datawarehouseMap.get(sp[0]), dataFieldMap.get(sp[1]))));
                                                    break;
                                                case "CL":
                                                    afterDatas.add(new FormulaData(operator, bzdType, afterBzdValues[m].replace(";", "")));
                                                    break;
                                                case "BL":
                                                    //如果之前表有关联ID，则去查询并替换
                                                    RelationshipTableColumn beforeColumn = beforeDatas.get(0).getRelationshipTableColumn();
                                                    String afterValue = afterBzdValues[m].replace(";", "");
                                                    //?这种类型不需要处理
                                                    if ( beforeColumn != null &&
                                                            beforeColumn.getDataField().getDatawarehouseAssoc() != null
                                                            && !afterValue.equals("?")) {
                                                        // The associated table is taken from the cached
                                                        // warehouse map by association id, and the record is
                                                        // found by that table's physical name and the code;
                                                        // the record's id text replaces the code so the
                                                        // value matches the left column.
                                                        afterValue = String.valueOf(datawarehouseRepository
                                                                .getByTableNameAndCode(datawarehouseMap.get(beforeColumn.getDataField().getDatawarehouseAssoc().getId().toString()).getPhysicsTableName(), afterValue).getId());
                                                    }
                                                    // A '?' value reaches this line unchanged, so the
                                                    // removal pass after the loop can find and drop this
                                                    // condition.
                                                    afterDatas.add(new FormulaData(operator, bzdType, afterValue));
                                                    break;
                                                // FLCS keeps its raw value; a "*" value marks the
                                                // condition for removal after the loop.
                                                case "FLCS":
                                                    afterDatas.add(new FormulaData(operator, bzdType, afterBzdValues[m].replace(";", "")));
                                                    break;
                                                default:
                                                    break;
                                            }
                                        }
                                        condition.setFunction(conditionName);
                                        conditions.add(condition);
                                        break;
                                    case "JSNL":
                                        // Fixed layout tableId;fieldId;relationship code;constant,
                                        // with the code mapped through RELATIONSHIP_MAP.
                                        beforeDatas.add(new FormulaData(null, conditionName, new RelationshipTableColumn(datawarehouseMap.get(conditionValues[0]),
                                                dataFieldMap.get(conditionValues[1]))));
                                        condition.setRelationship(FormulaConstant.RELATIONSHIP_MAP.get(conditionValues[2]));
                                        afterDatas.add(new FormulaData(null, "CL", conditionValues[3]));
                                        condition.setFunction(conditionName);
                                        conditions.add(condition);
                                        break;
                                    // Layout tableId;fieldId;relationship;tableId;fieldId. The
                                    // relationship text is stored as written, and the CZGX pass
                                    // after the loop acts on "exists" and "not exists". No
                                    // function is set on this condition.
                                    case "CZGX":
                                        beforeDatas.add(new FormulaData(null, conditionName, new RelationshipTableColumn(datawarehouseMap.get(conditionValues[0]),
                                                dataFieldMap.get(conditionValues[1]))));
                                        condition.setRelationship(conditionValues[2]);
                                        afterDatas.add(new FormulaData(null, conditionName, new RelationshipTableColumn(datawarehouseMap.get(conditionValues[3]),
                                                dataFieldMap.get(conditionValues[4]))));
                                        conditions.add(condition);
                                        break;
                                    // Layout tableId;fieldId;relationship;[a,b,...].
                                    case "BHGX":
                                        beforeDatas.add(new FormulaData(null, conditionName, new RelationshipTableColumn(datawarehouseMap.get(conditionValues[0]),
                                                dataFieldMap.get(conditionValues[1]))));
                                        condition.setRelationship(conditionValues[2]);
                                        // The list loses its first and last characters and splits
                                        // on commas, so "[1,2,3]" becomes ["1","2","3"], stored as
                                        // an ARRAY item.
                                        afterDatas.add(new FormulaData(null, "ARRAY", Arrays.asList(conditionValues[3].substring(1, conditionValues[3].length() - 1).split(","))));
                                        condition.setFunction(conditionName);
                                        conditions.add(condition);
                                        break;
                                    // Only a constant on the right is set; there is no left item
                                    // and no relationship.
                                    case "LSSJ":
                                        afterDatas.add(new FormulaData(null, "CL", conditionValues[0]));
                                        condition.setFunction(conditionName);
                                        conditions.add(condition);
                                        break;
                                    // Laid out like JSNL, but the left item is typed B_ZD.
                                    case "FWGX":
                                        //只有一对字典字段
                                        beforeDatas.add(new FormulaData(null, "B_ZD", new RelationshipTableColumn(datawarehouseMap.get(conditionValues[0]),
                                                dataFieldMap.get(conditionValues[1]))));
                                        condition.setRelationship(FormulaConstant.RELATIONSHIP_MAP.get(conditionValues[2]));
                                        afterDatas.add(new FormulaData(null, "CL", conditionValues[3]));
                                        condition.setFunction(conditionName);
                                        conditions.add(condition);
                                        break;
                                    default:
                                        return null;
                                }
                            }
                            // Set only when conditions follow YYZB; otherwise the formula keeps
                            // whatever conditions Formula starts with.
                            formula.setConditions(conditions);
                        }
                    } else {
                        LOG.warn("无效公式， complexStr：{}", complexArr);
                        return null;
                    }
                } else if (type.equals("JSCZF")) {
                    //运算符，无需处理
                } else if (type.equals("YBTXZB")) {
                    // The index id is the second '#'-separated piece of the raw content, so "#25#"
                    // splits into "" and "25".
                    String[] indexsIds = formulaComplexArr[i].split("#");
                    formula.setIndexs(indexsMap.get(indexsIds[1]));
                    formulas.add(formula);
                } else if (type.equals("XS")) {
                    // Stores the raw piece rather than the '#'-stripped complexStr.
                    formula.setValue(formulaComplexArr[i]);
                    formulas.add(formula);
                } else if (type.equals("") || type.equals(" ")) {
                    formulas.add(formula);
                } else {
                    // Unknown types are not added, though they already consumed an operator marker
                    // above.
                    LOG.warn("未知的计算类型，type:{}", type);
                }
            }
            //删除公式中含有？的比例
            if (formulaString.contains("?")) {
                // Only SELECT formulas carry conditions; each pass iterates a copy while removing
                // from the real list, which avoids a ConcurrentModificationException.
                formulas.forEach(formula -> {
                    if (!formula.getFunction().contains("SELECT")) {
                        return;
                    }
                    List<Condition> conditions = formula.getConditions();
                    if (CollectionUtils.isEmpty(conditions)) {
                        return;
                    }
                    List<Condition> useConditions = Lists.newArrayList(conditions);
                    useConditions.forEach(condition -> {
                        boolean isBl = condition.getAfterFormulaDatas().stream()
                                .anyMatch(v -> v.getType().equals("BL") && v.getValue().equals("?"));
                        if (isBl) {
                            conditions.remove(condition);
                        }
                    });
                });
            }
            //删除公式中含有*的分类参数
            if (formulaString.contains("*")) {
                // Drops conditions whose right side has an FLCS item equal to "*", the category
                // parameter left as the wildcard.
                formulas.forEach(formula -> {
                    if (!formula.getFunction().contains("SELECT")) {
                        return;
                    }
                    List<Condition> conditions = formula.getConditions();
                    if (CollectionUtils.isEmpty(conditions)) {
                        return;
                    }
                    List<Condition> useConditions = Lists.newArrayList(conditions);
                    useConditions.forEach(condition -> {
                        boolean isBl = condition.getAfterFormulaDatas().stream()
                                .anyMatch(v -> v.getType().equals("FLCS") && v.getValue().equals("*"));
                        if (isBl) {
                            conditions.remove(condition);
                        }
                    });
                });
            }
            //如果有认定某个字段在另一个表中存在或者不存在，把符合条件的放进去，增加另一个属性
            if (formulaString.contains("CZGX")) {
                formulas.forEach(formula -> {
                    if (!formula.getFunction().contains("SELECT")) {
                        return;
                    }
                    List<Condition> conditions = formula.getConditions();
                    if (CollectionUtils.isEmpty(conditions)) {
                        return;
                    }
                    List<Condition> useConditions = Lists.newArrayList(conditions);
                    useConditions.forEach(condition -> {
                        // getRelationship() is null for conditions whose relation lookup found no
                        // entry or that never set one, such as LSSJ; those are passed over here.
                        if ("exists".equals(condition.getRelationship()) || "not exists".equals(condition.getRelationship())) {
                            // The table is taken from the first right-hand item, a column for
                            // CZGX. Every top-level condition whose first left item reads that
                            // table is moved under this condition.
                            Long czId = condition.getAfterFormulaDatas().get(0).getRelationshipTableColumn().getDatawarehouse().getId();
                            condition.setConditions(Lists.newArrayList());
                            //遍历外面，重点找出一个表中的
                            useConditions.forEach(v -> {
                                // Conditions with no left items, such as LSSJ, are passed over by
                                // the emptiness check before their first item is read.
                                if (!v.getBeforeFormulaDatas().isEmpty()
                                        && v.getBeforeFormulaDatas().get(0).getRelationshipTableColumn().getDatawarehouse().getId().equals(czId)) {
                                    conditions.remove(v);
                                    condition.getConditions().add(v);
                                }
                            });
                        }
                    });
                });
            }
            // An empty list comes back when no segment was recognised.
            return formulas;
        } catch (Exception e) {
            // Runtime failures such as a missing split piece, a null cache entry being
            // dereferenced, or group() after a failed find end here and give null.
            LOG.error("解析公式出错, formula:{}, Exception:{}", formulaString, e);
        }
        return null;
    }

    /**
     * Stamps the collection time on every segment so SELECT queries and nested YBTXZB evaluations
     * use it.
     */
    @Override
    public List<Formula> generateFormulas(String formulaString, String collectionTime) {
        List<Formula> formulas = generateFormulas(formulaString);
        if (CollectionUtils.isEmpty(formulas)) {
            return null;
        }
        formulas.forEach(formula -> {
            formula.setCollectionTime(collectionTime);
        });
        return formulas;
    }

    /**
     * Every '?' becomes dwh before parsing, so BL values take the dwh value and the '?' removal
     * pass only acts if dwh itself contains '?'.
     */
    @Override
    public List<Formula> generateFormulas(String formulaString, String collectionTime, String dwh) {
        if (formulaString != null) {
            //替换？
            formulaString = formulaString.replace("?", dwh);
        }
        List<Formula> formulas = generateFormulas(formulaString);
        if (CollectionUtils.isEmpty(formulas)) {
            return null;
        }
        formulas.forEach(formula -> {
            formula.setCollectionTime(collectionTime);
            // Stored so nested YBTXZB segments hand dwh on to the referenced index's formula.
            formula.setDwh(dwh);
        });
        return formulas;
    }

    /**
     * A single segment's result is returned as is, without expression evaluation or rounding. With
     * several, each segment's operator and numeric text are concatenated in order, e.g. 10 and 4
     * joined by a "/" operator give "10/4", which the engine evaluates to 2.5. That value is then
     * passed to BigDecimalUtil with scale 2 and HALF_UP.
     */
    @Override
    public String calculate(List<Formula> formulas) {
        if (CollectionUtils.isEmpty(formulas)) {
            return null;
        }
        try {
            if (formulas.size() == 1) {
                return calculate(formulas.get(0));
            } else {
                StringBuilder resultStr = new StringBuilder();
                for (Formula formula : formulas) {
                    if (formula.getOperator() != null) {
                        resultStr.append(formula.getOperator());
                    }
                    String calculate = calculate(formula);
                    if (StringUtils.isNotBlank(formula.getFunction())) {
                        // A null segment result counts as 0; blank placeholder segments add only
                        // their operator.
                        resultStr.append((calculate == null) ? 0 : toNumberLiteral(calculate));
                    }
                }
                ScriptEngineManager maneger = new ScriptEngineManager();
                // A new manager is made per call and the engine is looked up by the name
                // "javascript"; any failure in the lookup or evaluation is caught below and gives
                // null.
                ScriptEngine engine = maneger.getEngineByName("javascript");
                Object eval = engine.eval(resultStr.toString());
                // A NaN result, e.g. from "0/0", becomes 0.
                if (Double.isNaN(Double.valueOf(eval.toString()))) {
                    eval = "0";
                }
                BigDecimal convert = BigDecimalUtil.convert(Double.valueOf(eval.toString()), 2, RoundingMode.HALF_UP);
                return convert.toString();
            }
        } catch (Exception e) {
            // Logs the segment list as JSON, since the built expression string is local to the try
            // block.
            LOG.error("计算公式结果出错， resultStr:{}, exception:{}",
                JSONObject.toJSONString(formulas), e);
            return null;
        }
    }

    /**
     * Normalises a result into plain number text, e.g. "1.5E3" becomes "1500" and " 12 " becomes
     * "12". Text that BigDecimal rejects but Double accepts, such as "NaN" or "Infinity", is
     * printed by Double. Anything else throws NumberFormatException, which the caller catches.
     */
    private static String toNumberLiteral(String value) {
        String trimmed = value.trim();
        try {
            return new BigDecimal(trimmed).toPlainString();
        } catch (NumberFormatException e) {
            return String.valueOf(Double.parseDouble(trimmed));
        }
    }

    /**
     * Parses and evaluates without a collection time; a null parse result gives null.
     */
    @Override
    public String calculate(String formulaStr) {
        return calculate(this.generateFormulas(formulaStr));
    }

    @Override
    public String calculate(String formulaStr, String collectionTime) {
        List<Formula> formulas = this.generateFormulas(formulaStr, collectionTime);
        return calculate(formulas);
    }

    @Override
    public String calculate(String formulaStr, String collectionTime, String dwh) {
        List<Formula> formulas = this.generateFormulas(formulaStr, collectionTime, dwh);
        return calculate(formulas);
    }

    @Override
    public String calculate(String formulaStr, String collectionTime, String dwh, String param) {
        List<Formula> formulas = this.generateFormulas(formulaStr, collectionTime, dwh, param);
        return calculate(formulas);
    }

    @Override
    public List<Formula> generateFormulas(String formulaString, String collectionTime, String dwh, String param) {
        // Every '?' becomes dwh and every '*' becomes param before parsing, so the removal passes
        // for '?' and '*' only act if dwh or param contain those characters.
        String categoryParam = "*";
        if (formulaString != null) {
            //替换？
            formulaString = formulaString.replace("?", dwh);
            //替换*
            if (formulaString.contains(categoryParam)) {
                formulaString = formulaString.replace(categoryParam, param);
            }
        }
        List<Formula> formulas = generateFormulas(formulaString);
        if (CollectionUtils.isEmpty(formulas)) {
            return null;
        }
        formulas.forEach(formula -> {
            formula.setCollectionTime(collectionTime);
            formula.setDwh(dwh);
        });
        return formulas;
    }

    /**
     * Reloads all three caches from the repositories with empty filters; Collectors.toMap throws
     * IllegalStateException on a duplicate id, and each map is fully built before it is assigned.
     */
    @Override
    public void refreshData() {
        List<Datawarehouse> datawarehouses = datawarehouseRepository.findAll(Maps.newHashMap());
        datawarehouseMap = datawarehouses.stream().collect(Collectors.toMap(v -> String.valueOf(v.getId()), v -> v));
        List<DataField> dataFields = dataFieldRepository.findAll(Maps.newHashMap());
        dataFieldMap = dataFields.stream().collect(Collectors.toMap(v -> String.valueOf(v.getId()), v -> v));
        List<Indexs> indexses = indexsRepository.findAll(Maps.newHashMap());
        indexsMap = indexses.stream().collect(Collectors.toMap(v -> String.valueOf(v.getId()), v -> v));
    }

    /**
     * Like refreshData but leaves the index cache untouched.
     */
    @Override
    public void refreshDataTableField() {
        List<Datawarehouse> datawarehouses = datawarehouseRepository.findAll(Maps.newHashMap());
        datawarehouseMap = datawarehouses.stream().collect(Collectors.toMap(v -> String.valueOf(v.getId()), v -> v));
        List<DataField> dataFields = dataFieldRepository.findAll(Maps.newHashMap());
        dataFieldMap = dataFields.stream().collect(Collectors.toMap(v -> String.valueOf(v.getId()), v -> v));
    }

    /**
     * Replaces the index cache with only the indexes listed in one category's details, queried
     * with the page setting cleared; YBTXZB look-ups for indexes outside that category then find
     * no entry.
     */
    @Override
    public void refreshDataIndex(IndexCategoryAssoc indexCategoryAssoc) {
        IndexCategoryDetailQueryCmd queryCmd = new IndexCategoryDetailQueryCmd();
        queryCmd.setQueryPage__(null);
        queryCmd.setIndexCategoryAssoc(indexCategoryAssoc);
        List<IndexCategoryDetail> categoryDetailList = indexCategoryDetailRepository.advanceQuery(queryCmd);
        List<IndexsAssoc> indexsAssocs = categoryDetailList.stream().map(IndexCategoryDetail::getIndexsAssoc).collect(Collectors.toList());
        List<Indexs> indexsList = indexsRepository.getByAssocs(indexsAssocs);
        this.indexsMap = indexsList.stream().collect(Collectors.toMap(v -> String.valueOf(v.getId()), v -> v));
    }
}
