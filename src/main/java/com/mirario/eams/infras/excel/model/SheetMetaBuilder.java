/*
 * Collects row positions, field names, titles and prompts through chained setters. build then
 * turns them into a SheetMetaBean with one FieldMeta per field in column order. It adds header
 * metas for the title, field and prompt rows only when those row indexes are positive. A row index
 * left at its default of 0 means that header row is left out. Each build call creates a new meta
 * from the builder's current settings.
 */
package com.mirario.eams.infras.excel.model;

import com.mirario.spreadsheet.mapper.model.meta.FieldMeta;
import com.mirario.spreadsheet.mapper.model.meta.FieldMetaBean;
import com.mirario.spreadsheet.mapper.model.meta.HeaderMetaBean;
import com.mirario.spreadsheet.mapper.model.meta.SheetMeta;
import com.mirario.spreadsheet.mapper.model.meta.SheetMetaBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * Sheet Meta 实例便捷构建
 */
public class SheetMetaBuilder {

    /**
     * A value of 0 or below turns this header row off in build; the same holds for the field and
     * prompt row indexes.
     */
    private int titleRowIndex = 0;

    private int fieldRowIndex = 0;

    private int promptRowIndex = 0;

    private int dataStartRowIndex = 0;

    private List<String> fields = new ArrayList<>();

    private List<String> titles = new ArrayList<>();

    /**
     * Prompts per field name, kept in call order; build joins each list with commas into one
     * header value.
     */
    private Map<String, List<String>> fieldPrompts = new HashMap<>();

    public SheetMetaBuilder() {
    }

    public SheetMetaBuilder titleRowIndex(int titleRowIndex) {
        this.titleRowIndex = titleRowIndex;
        return this;
    }

    public SheetMetaBuilder fieldRowIndex(int fieldRowIndex) {
        this.fieldRowIndex = fieldRowIndex;
        return this;
    }

    public SheetMetaBuilder promptRowIndex(int promptRowIndex) {
        this.promptRowIndex = promptRowIndex;
        return this;
    }

    public SheetMetaBuilder dataStartRowIndex(int dataStartRowIndex) {
        this.dataStartRowIndex = dataStartRowIndex;
        return this;
    }

    /**
     * Replaces any earlier field list instead of appending, and each field's position in the array
     * decides its column in build.
     */
    public SheetMetaBuilder fields(String... fields) {
        this.fields.clear();
        this.fields.addAll(Arrays.asList(fields));
        return this;
    }

    public SheetMetaBuilder titles(String... titles) {
        this.titles.clear();
        this.titles.addAll(Arrays.asList(titles));
        return this;
    }

    /**
     * Unlike fields and titles, prompts accumulate: each call appends one prompt per entry to that
     * field's list, and duplicates are kept.
     */
    public SheetMetaBuilder prompts(Map<String, String> fieldPrompts) {
        for (Map.Entry<String, String> entry : fieldPrompts.entrySet()) {
            String field = entry.getKey();
            String prompt = entry.getValue();
            List<String> prompts = this.fieldPrompts.get(field);
            if (prompts == null) {
                prompts = new ArrayList<>();
                this.fieldPrompts.put(field, prompts);
            }
            prompts.add(prompt);
        }
        return this;
    }

    public SheetMetaBuilder prompt(String field, String... prompts) {
        List<String> prompts_ = fieldPrompts.get(field);
        if (prompts_ == null) {
            prompts_ = new ArrayList<>();
            fieldPrompts.put(field, prompts_);
        }
        prompts_.addAll(Arrays.asList(prompts));
        return this;
    }

    public SheetMeta build() {
        SheetMetaBean sheetMetaBean = new SheetMetaBean(dataStartRowIndex);
        // Columns start at 1: fields("code", "name") gives code column 1 and name column 2.
        for (int i = 0; i < fields.size(); i++) {
            String field = fields.get(i);
            sheetMetaBean.addFieldMeta(
                    new FieldMetaBean(field, i + 1)
            );
        }
        List<FieldMeta> fieldMetas = sheetMetaBean.getFieldMetas();
        // 标题
        if (titleRowIndex > 0 && CollectionUtils.isNotEmpty(titles)) {
            for (int i = 0; i < fieldMetas.size(); i++) {
                FieldMeta fieldMeta = fieldMetas.get(i);
                fieldMeta.addHeaderMeta(
                        new HeaderMetaBean(titleRowIndex, titles.get(i))
                );
            }
        }
        // 字段
        if (fieldRowIndex > 0) {
            for (int i = 0; i < fieldMetas.size(); i++) {
                FieldMeta fieldMeta = fieldMetas.get(i);
                fieldMeta.addHeaderMeta(
                        new HeaderMetaBean(fieldRowIndex, fields.get(i))
                );
            }
        }
        // 提示
        if (promptRowIndex > 0) {
            // Prompts for a name not among the fields are skipped. A field name present on several
            // columns gets the same joined prompt on each of them. For example, prompts "required"
            // and "max 20" become the single value "required,max 20".
            for (Map.Entry<String, List<String>> entry : fieldPrompts.entrySet()) {
                String field = entry.getKey();
                List<String> prompts = entry.getValue();
                List<FieldMeta> subFieldMetas = sheetMetaBean.getFieldMetas(field);
                if (CollectionUtils.isEmpty(subFieldMetas)) {
                    continue;
                }
                for (FieldMeta subFieldMeta : subFieldMetas) {
                    HeaderMetaBean headerMeta = new HeaderMetaBean(promptRowIndex, StringUtils.join(prompts, ','));
                    subFieldMeta.addHeaderMeta(headerMeta);
                }
            }
        }
        return sheetMetaBean;
    }

}
