/*
 * Resolves the placeholders of report templates into values. caculateValue finds each ${...} in a
 * text, and getVarValue takes its value from the Redis cache or, on a miss, from getSqlValue,
 * which runs the quota's SQL through TeachingReportRepository and writes the rows back to the
 * cache. evaluate then computes any arithmetic with SpEL. List and sum placeholders are resolved
 * from rows the caller already holds, by the column name that getKeyCode and split leave. The
 * marker fields are read directly here and exposed to callers through the getters.
 */
package com.mirario.eams.qualityreport.app.dataanalysisreportcollegenew;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.mirario.eams.quotas.domain.repo.QuotasRepository;
import com.mirario.eams.teachingreport.domain.repo.TeachingReportRepository;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.LocalDate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.RedisOperations;
import org.springframework.expression.spel.standard.SpelExpressionParser;

/**
 * Placeholders of the college report templates and their values.
 * <ul>
 * <li>${code}: the value of the quota named code (its SQL's first column of the first row);
 * ${code@-1}: the same one year before the statistic time. Several of them with arithmetic, e.g.
 * ${a}/${b}*100, give the result with two decimals.</li>
 * <li>$[code:COLUMN]: a column of the rows of the quota code; the table row holding it is repeated
 * for every row.</li>
 * <li>$sum{code:COLUMN}: the sum of that column over the rows.</li>
 * <li>$&lt;no&gt;: the row number; $&lt;no,10&gt; shows the first 10 rows only, $&lt;no,10,3&gt;
 * also the last 3.</li>
 * </ul>
 * A quota's SQL (QUOTAS.FORMULA) may use $DATE$ (the statistic date), $year$ (its year) and $DWH$
 * (the college id). Results are cached in Redis per statistic time and college, under the key
 * statisticTime+collegeId, as one JSON object keyed by quota code.
 */
public abstract class AbstractDataReplaceHandler implements IDataReplaceHandler {

    @Autowired
    protected QuotasRepository quotasRepository;

    @Autowired
    protected TeachingReportRepository teachingReportRepository;

    protected String varSymbol = "$";
    protected String prefix = "${";
    protected String suffix = "}";
    /**
     * Matches ${...} with no braces inside, so "${a}/${b}" yields "${a}" and "${b}", while
     * "$sum{x:Y}" is not matched because it does not begin with "${".
     */
    protected String match = "\\$\\{[^{}]+\\}";
    protected String yearSplit = "@";
    protected String split = ":";
    protected String listPrefix = "$[";
    protected String listSuffix = "]";
    /**
     * Matches $[...] with no square brackets inside, for example "$[dept:NAME]".
     */
    protected String listMatch = "\\$\\[[^\\[\\]]+\\]";
    protected String sumPrefix = "$sum{";
    protected String sumSuffix = "}";
    protected String sumMatch = "\\$sum\\{[^{}]+\\}";
    protected String noPrefix = "$<";
    protected String noSuffix = ">";
    protected String noSplit = ",";
    /**
     * Shown in the readable text in place of a variable whose value is null.
     */
    protected String nullValue = "--";

    @Override
    public Object findRedis(RedisOperations<String, String> redisOperations, String statisticTime, String collegId, String key) {
        // All quota results for one statistic time and college share a single Redis string that
        // holds a JSON object. A missing string, or a code absent from the object, gives null.
        String json = redisOperations.boundValueOps(statisticTime + collegId).get();
        return json == null ? null : JSON.parseObject(json).get(key);
    }

    @Override
    public void toRedis(RedisOperations<String, String> redisOperations, String statisticTime, String collegId, String key, Object value) {
        String json = redisOperations.boundValueOps(statisticTime + collegId).get();
        // The whole object is read and written back with this entry added or replaced, so codes
        // already cached for the same time and college are kept.
        JSONObject values = json == null ? new JSONObject() : JSON.parseObject(json);
        values.put(key, value);
        redisOperations.boundValueOps(statisticTime + collegId).set(values.toJSONString());
    }

    @Override
    public Object getSqlValue(RedisOperations<String, String> redisOperations, String statisticTime, String collegId, String moduleId, String key) {
        String formula = getFormula(key);
        // A quota with no formula, or a blank one, yields null and nothing is cached, so the
        // lookup runs again on the next call.
        if (StringUtils.isBlank(formula)) {
            return null;
        }
        // Every occurrence of each token is replaced. $year$ takes only the first four characters
        // of statisticTime with the yyyy pattern, so statisticTime must start with the year for
        // both date tokens.
        String sql = formula.replace("$DATE$", "TO_DATE('" + escape(statisticTime) + "','yyyy-MM-dd')")
                .replace("$year$", "TO_DATE('" + escape(StringUtils.left(statisticTime, 4)) + "','yyyy')")
                .replace("$DWH$", "'" + escape(collegId) + "'");
        List<Map<String, Object>> value = teachingReportRepository.getParamBySql(sql);
        // The rows are cached even when the list is empty, so a later findRedis returns that empty
        // array and the SQL is not rerun.
        toRedis(redisOperations, statisticTime, collegId, key, value);
        return value;
    }

    private static String escape(String value) {
        // Doubling each single quote keeps the value inside its quoted SQL literal, so O'B becomes
        // O''B. String.valueOf turns null into the text null.
        return String.valueOf(value).replace("'", "''");
    }

    @Override
    public String getFormula(String varKey) {
        return quotasRepository.getFormula(varKey);
    }

    @Override
    public Object caculateValue(RedisOperations<String, String> redisOperations, String statisticTime, String key, String... args) {
        // The LinkedHashMap keeps the order of first appearance. A placeholder that repeats is
        // resolved again on each match but stored once.
        Map<String, Object> values = new LinkedHashMap<>();
        Matcher m = Pattern.compile(getMatch()).matcher(key);
        while (m.find()) {
            values.put(m.group(), getVarValue(redisOperations, statisticTime, m.group(), args));
        }
        // A text with no ${...} gives null, not the text itself.
        if (values.isEmpty()) {
            return null;
        }
        String text = key;
        String expression = key;
        for (Map.Entry<String, Object> value : values.entrySet()) {
            // Two strings are built: text shows each value, with "--" for null, and expression
            // appends f to each value. For a=3 and b=4, "${a}/${b}*100" becomes text "3/4*100" and
            // expression "3f/4f*100".
            text = text.replace(value.getKey(), value.getValue() == null ? nullValue : value.getValue().toString());
            expression = expression.replace(value.getKey(), value.getValue() + "f");
        }
        // A key that is one placeholder and nothing else returns the raw value, which keeps its
        // type and may be null, with no formatting. "${a}%" is not such a key and goes on to
        // evaluate.
        if (values.size() == 1) {
            Map.Entry<String, Object> value = values.entrySet().iterator().next();
            if (key.trim().equals(value.getKey())) {
                return value.getValue();
            }
        }
        // "3f/4f*100" evaluates to 75.0 and returns "75.00". "3f%" fails to parse, so the text
        // "3%" is returned instead.
        String result = evaluate(expression);
        return result == null ? text : result;
    }

    /**
     * The value of one ${code} or ${code@years}: from the cache, else by the quota's SQL.
     */
    protected Object getVarValue(RedisOperations<String, String> redisOperations, String statisticTime, String placeholder, String... args) {
        // "${rate@-1}" strips to "rate@-1" and splits into "rate" and "-1", so the value is looked
        // up one year before statisticTime. statisticTime must be an ISO date for LocalDate.parse
        // to accept it.
        String[] codeYear = getKeyCode(placeholder).split(yearSplit);
        String time = statisticTime;
        if (codeYear.length > 1) {
            time = LocalDate.parse(statisticTime).plusYears(Integer.parseInt(codeYear[1].trim())).toString();
        }
        String code = codeYear[0].trim();
        // args[1] is the college id and args[0] is passed on as moduleId, so callers must pass at
        // least two args in that order.
        Object value = findRedis(redisOperations, time, args[1], code);
        if (value == null) {
            value = getSqlValue(redisOperations, time, args[1], args[0], code);
        }
        // Rows fresh from SQL and rows parsed from the cache both pass these checks, because
        // fastjson reads arrays as JSONArray, which is a List, and objects as JSONObject, which is
        // a Map. An empty result or an empty first row gives null.
        if (value instanceof List) {
            List<?> rows = (List<?>) value;
            if (rows.isEmpty() || !(rows.get(0) instanceof Map) || ((Map<?, ?>) rows.get(0)).isEmpty()) {
                return null;
            }
            // The variable's value is the first value the first row's map yields.
            value = ((Map<?, ?>) rows.get(0)).values().iterator().next();
        }
        return value;
    }

    /**
     * The arithmetic of an expression whose numbers end with f, with two decimals; null when it
     * is not arithmetic or not a number.
     */
    protected String evaluate(String expression) {
        try {
            // SpEL reads 3f as a float literal, and the result is converted to Double.
            Double value = new SpelExpressionParser().parseExpression(expression).getValue(Double.class);
            // NaN counts as no result, so 0f/0f falls back to the text. Other results are
            // formatted with two decimals: 75.0 gives "75.00" and 1f/3f gives "0.33".
            return value == null || value.isNaN() ? null : new DecimalFormat("0.00").format(value);
        } catch (Exception e) {
            // Any parse or evaluation error gives null, and caculateValue then returns the
            // readable text.
            return null;
        }
    }

    @Override
    public String caculateListValue(Map<String, Object> valueMap, Map<String, Object> otherValueMap, String key) {
        // "$[dept:NAME]" strips to "dept:NAME" and takes "NAME" as the column. A key without ":"
        // has no element 1 and throws.
        return caculateColumnValue(valueMap, getKeyCode(key).split(split)[1]);
    }

    @Override
    public String caculateListSumValue(List<Map<String, Object>> valueMapList, Map<String, Object> otherValueMap, String key) {
        return caculateSumColumnValue(valueMapList, getKeyCode(key).split(split)[1]);
    }

    protected String caculateColumnValue(Map<String, Object> valueMap, String column) {
        // The column name is trimmed and must then equal a key of the row exactly. A null row or a
        // missing column gives null.
        Object value = valueMap == null ? null : valueMap.get(column.trim());
        return value == null ? null : value.toString();
    }

    protected String caculateSumColumnValue(List<Map<String, Object>> valueMapList, String column) {
        // A null list gives null, while an empty list gives "0".
        if (valueMapList == null) {
            return null;
        }
        BigDecimal sum = BigDecimal.ZERO;
        for (Map<String, Object> valueMap : valueMapList) {
            String value = caculateColumnValue(valueMap, column);
            // Only plain decimals with an optional minus sign are added. "1e3", "+5", "1,000" and
            // non-numbers are skipped, so the rows "2", "3.50" and "n/a" sum to 5.50.
            if (value != null && value.trim().matches("-?\\d+(\\.\\d+)?")) {
                sum = sum.add(new BigDecimal(value.trim()));
            }
        }
        // stripTrailingZeros turns 5.50 into "5.5". toPlainString keeps a sum of 10 as "10"
        // instead of the "1E+1" that stripping would otherwise print.
        return sum.stripTrailingZeros().toPlainString();
    }

    @Override
    public String getKeyCode(String keyCode) {
        // sumSuffix is not listed because it equals suffix. Each marker is removed wherever it
        // occurs, so "$<no,10,3>" becomes "no,10,3", and a code containing "}", "]" or ">" would
        // lose those characters.
        List<String> markers = new ArrayList<>();
        markers.add(sumPrefix);
        markers.add(prefix);
        markers.add(listPrefix);
        markers.add(noPrefix);
        markers.add(suffix);
        markers.add(listSuffix);
        markers.add(noSuffix);
        String code = keyCode;
        for (String marker : markers) {
            code = code.replace(marker, "");
        }
        return code.trim();
    }

    @Override
    public String getPrefix() {
        return prefix;
    }

    @Override
    public String getSuffix() {
        return suffix;
    }

    @Override
    public String getSplit() {
        return split;
    }

    @Override
    public String getNoSplit() {
        return noSplit;
    }

    @Override
    public String getNoPrefix() {
        return noPrefix;
    }

    @Override
    public String getNoSuffix() {
        return noSuffix;
    }

    @Override
    public String getYearSplit() {
        return yearSplit;
    }

    @Override
    public String getSumPrefix() {
        return sumPrefix;
    }

    @Override
    public String getSumSuffix() {
        return sumSuffix;
    }

    @Override
    public String getVarSymbol() {
        return varSymbol;
    }

    /**
     * The regex fields are separate from the prefix and suffix fields, so a subclass that changes
     * a marker must change the matching regex as well.
     */
    @Override
    public String getMatch() {
        return match;
    }

    @Override
    public String getSumMatch() {
        return sumMatch;
    }

    @Override
    public String getNullValue() {
        return nullValue;
    }

    @Override
    public String getListSuffix() {
        return listSuffix;
    }

    @Override
    public String getListPrefix() {
        return listPrefix;
    }

    @Override
    public String getListMatch() {
        return listMatch;
    }
}
