/*
 * Builds the criteria bean trees while fastjson binds a QuerySpecBean. processExtra takes the
 * queryCriteria and groupCriteria values, creates a root group bean from the value's first key and
 * passes the JSON to genSubConditions. That method walks the JSON recursively: each array element
 * gets a new bean from its leading key through createCriterionByKey, and the same element is then
 * walked again to fill that bean. Object levels whose first value is nested are unwrapped into the
 * current bean, while leaf objects set the properties of a field or common bean.
 * JSONQuerySpecDeserizlizer.genSubCriteria later reads the finished trees.
 */
package com.mirario.eams.infras.querybuilder.json;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.deserializer.ExtraProcessor;
import com.mirario.eams.infras.querybuilder.json.pojo.CommonCriterionBean;
import com.mirario.eams.infras.querybuilder.json.pojo.CriterionBean;
import com.mirario.eams.infras.querybuilder.json.pojo.FieldCriterionBean;
import com.mirario.eams.infras.querybuilder.json.pojo.GroupCriterionBean;
import com.mirario.eams.infras.querybuilder.json.pojo.NotCriterionBean;
import com.mirario.eams.infras.querybuilder.json.pojo.QuerySpecBean;

import java.util.ArrayList;

import static com.mirario.eams.infras.querybuilder.json.JSONQuerySpecDeserizlizer.COMMON_LEFT;
import static com.mirario.eams.infras.querybuilder.json.JSONQuerySpecDeserizlizer.COMMON_RIGHT;
import static com.mirario.eams.infras.querybuilder.json.JSONQuerySpecDeserizlizer.COMPARISON;
import static com.mirario.eams.infras.querybuilder.json.JSONQuerySpecDeserizlizer.FIELD_FIELD;
import static com.mirario.eams.infras.querybuilder.json.JSONQuerySpecDeserizlizer.FIELD_VALUE;
import static com.mirario.eams.infras.querybuilder.json.JSONQuerySpecDeserizlizer.GROUP_CRITERIA;
import static com.mirario.eams.infras.querybuilder.json.JSONQuerySpecDeserizlizer.LOGIC_AND;
import static com.mirario.eams.infras.querybuilder.json.JSONQuerySpecDeserizlizer.LOGIC_NOT;
import static com.mirario.eams.infras.querybuilder.json.JSONQuerySpecDeserizlizer.LOGIC_OR;
import static com.mirario.eams.infras.querybuilder.json.JSONQuerySpecDeserizlizer.QUERY_CRITERIA;

/**
 * Keeps no state between calls.
 */
public class QuerySpecJSONProcessor implements ExtraProcessor {

    /**
     * fastjson calls this with the bean being filled, the unmatched key and that key's parsed
     * value, and a null value is skipped. For the two criteria keys, the value must be a JSON
     * object whose first key is and or or: other keys either throw in createCriterionByKey or
     * produce a non-group bean that fails the cast. For example, {"and":[...]} gives a root
     * GroupCriterionBean with logic "and".
     */
    public void processExtra(Object object, String key, Object value) {
        QuerySpecBean querySpecBean = ((QuerySpecBean) object);

        JSON conditionJson = ((JSON) value);
        if (conditionJson == null) {
            return;
        }
        JSONObject jsonObject = ((JSONObject) conditionJson);
        // This is the first key in the order this JSONObject's keySet yields.
        String logicKey = new ArrayList<>(jsonObject.keySet()).get(0);

        if(QUERY_CRITERIA.equals(key)) {
            querySpecBean.setQueryCriteriaBean((GroupCriterionBean) createCriterionByKey(logicKey));
            // The whole object is passed, not its inner value, and the object branch of
            // genSubConditions strips the and/or level.
            genSubConditions(querySpecBean.getQueryCriteriaBean(), conditionJson);
        } else if(GROUP_CRITERIA.equals(key)) {
            querySpecBean.setGroupCriteriaBean((GroupCriterionBean) createCriterionByKey(logicKey));
            genSubConditions(querySpecBean.getGroupCriteriaBean(), conditionJson);
        }

    }

    private void genSubConditions(CriterionBean criterion, JSON json) {
        if (isJSONArray(json)) { //圆括号
            JSONArray jsonArray = (JSONArray) json;

            // Each object element adds one child bean, chosen by its first key, and the call at
            // the end of the loop parses the same element again to fill that bean. Elements that
            // are not objects are ignored.
            for (int i = 0; i < jsonArray.size(); i++) {
                Object object = jsonArray.get(i);
                if (isJSONObject(object)) {
                    JSONObject jsonObject = (JSONObject) object;
                    CriterionBean newCriterion = null;
                    String logicKey = new ArrayList<>(jsonObject.keySet()).get(0);
                    // A leaf that lists comparison first is typed by its second key, so
                    // {comparison:eq, field:x, value:1} gives a field bean. If there is only one
                    // key, or the second key is some other key, null is added as the child.
                    if(COMPARISON.equals(logicKey)) {
                        String nextLogicKey = null;
                        if(jsonObject.keySet().size() > 1) {
                            nextLogicKey = new ArrayList<>(jsonObject.keySet()).get(1);
                        }
                        if (isFieldCriterion(nextLogicKey) || isCommonCriterion(nextLogicKey)) {
                            newCriterion = createCriterionByKey(nextLogicKey);
                        }
                        ((GroupCriterionBean)criterion).getSubCriteria().add(newCriterion);
                    } else if(isCommonCriterion(logicKey) || isFieldCriterion(logicKey)) {
                        newCriterion = createCriterionByKey(logicKey);
                        ((GroupCriterionBean)criterion).getSubCriteria().add(newCriterion);
                    } else if(LOGIC_AND.equals(logicKey) || LOGIC_OR.equals(logicKey)) {
                        newCriterion = createCriterionByKey(logicKey);
                        ((GroupCriterionBean)criterion).getSubCriteria().add(newCriterion);
                    } else if(LOGIC_NOT.equals(logicKey)) {
                        // The inner object picks the wrapped bean by the same first-key rules, and
                        // the not bean holding it is what joins the parent's list.
                        JSONObject subJsonObject = (JSONObject)jsonObject.get(logicKey);
                        String subLogicKey = new ArrayList<>(subJsonObject.keySet()).get(0);
                        if(COMPARISON.equals(subLogicKey)) {
                            String nextSubLogicKey = null;
                            if(subJsonObject.keySet().size() > 1) {
                                nextSubLogicKey = new ArrayList<>(subJsonObject.keySet()).get(1);
                            }
                            if (isFieldCriterion(nextSubLogicKey) || isCommonCriterion(nextSubLogicKey)) {
                                newCriterion = createCriterionByKey(nextSubLogicKey);
                            }
                        } else {
                            newCriterion = createCriterionByKey(subLogicKey);
                        }
                        NotCriterionBean notCriterionBean = new NotCriterionBean();
                        notCriterionBean.setCriterionBean(newCriterion);
                        ((GroupCriterionBean)criterion).getSubCriteria().add(notCriterionBean);
                    }
                    // Parses the element again into the new bean. For and, or and not elements,
                    // the object branch unwraps the outer key, so {not:{or:[...]}} ends with the
                    // array filling the inner or bean.
                    genSubConditions(newCriterion, (JSONObject) object);
                }
            }
        } else if (isJSONObject(json)) {
            JSONObject jsonObject = (JSONObject) json;
            String logicKey = new ArrayList<>(jsonObject.keySet()).get(0);
            Object object = jsonObject.get(logicKey);
            // A nested object or array under any key but "value" is unwrapped into the same bean,
            // so keys such as "and" add no new level at this point.
            if ((isJSONObject(object)||isJSONArray(object)) && !FIELD_VALUE.equals(logicKey)) {
                genSubConditions(criterion, (JSON) object);
            } else {
                // Leaf keys are read in any order. field or value marks a field bean, and
                // leftField or rightField marks a common bean, and the bean passed in must be of
                // that kind. Field names, sides and comparison are stored as strings, while value
                // keeps the parsed object, so {value:[1,2], field:id, comparison:in} keeps the
                // list.
                if(jsonObject.containsKey(FIELD_FIELD)||jsonObject.containsKey(FIELD_VALUE)){
                    for(String field : jsonObject.keySet()){
                        if(COMPARISON.equals(field)){
                            ((FieldCriterionBean)criterion).setComparison(jsonObject.get(field).toString());
                        } else if(FIELD_FIELD.equals(field)){
                            ((FieldCriterionBean)criterion).setField(jsonObject.get(field).toString());
                        } else if(FIELD_VALUE.equals(field)){
                            ((FieldCriterionBean)criterion).setValue(jsonObject.get(field));
                        }
                    }
                } else if(jsonObject.containsKey(COMMON_LEFT)||jsonObject.containsKey(COMMON_RIGHT)){
                    for(String field : jsonObject.keySet()){
                        if(COMPARISON.equals(field)){
                            ((CommonCriterionBean)criterion).setComparison(jsonObject.get(field).toString());
                        } else if(COMMON_RIGHT.equals(field)){
                            ((CommonCriterionBean)criterion).setRightField(jsonObject.get(field).toString());
                        } else if(COMMON_LEFT.equals(field)){
                            ((CommonCriterionBean)criterion).setLeftField(jsonObject.get(field).toString());
                        }
                    }
                }
            }
        }
    }

    /**
     * Maps a key to a new empty bean: field or value gives a field bean, leftField or rightField a
     * common bean, and and or or a group bean whose logic is that word. Keys must match exactly,
     * so "AND" or null throws IllegalArgumentException.
     */
    private CriterionBean createCriterionByKey(String key) {
        CriterionBean criterionBean;
        if(isFieldCriterion(key)) {
            criterionBean = new FieldCriterionBean();
        } else if(isCommonCriterion(key)) {
            criterionBean = new CommonCriterionBean();
        } else if(LOGIC_AND.equals(key)) {
            criterionBean = new GroupCriterionBean();
            ((GroupCriterionBean)criterionBean).setLogic(LOGIC_AND);
        } else if(LOGIC_OR.equals(key)) {
            criterionBean = new GroupCriterionBean();
            ((GroupCriterionBean)criterionBean).setLogic(LOGIC_OR);
        } else {
            throw new IllegalArgumentException(" unsupported key " + key + ". ");
        }
        return criterionBean;
    }

    private boolean isFieldCriterion(String key) {
        if( FIELD_FIELD.equals(key) || FIELD_VALUE.equals(key) ) {
            return true;
        }
        return false;
    }

    private boolean isCommonCriterion(String key) {
        if( COMMON_LEFT.equals(key) || COMMON_RIGHT.equals(key) ) {
            return true;
        }
        return false;
    }

    private boolean isJSONObject(Object object) {
        // This is true only when the runtime class is JSONObject or one of its supertypes, so a
        // subclass of JSONObject does not match. A null argument throws NullPointerException.
        return object.getClass().isAssignableFrom(JSONObject.class);
    }

    private boolean isJSONArray(Object object) {
        // Applies the same test against JSONArray.
        return object.getClass().isAssignableFrom(JSONArray.class);
    }

}
