/*
 * Accumulates prompt texts per field in call order and flattens each field's list into one string
 * for the prompt row of a template. Fields keep the order in which they were first named, and
 * later calls append to earlier ones.
 */
package com.mirario.eams.infras.excel.o2w;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Collects the prompts of an import template per field; build joins a field's prompts with commas,
 * e.g. "必填,格式:yyyy-MM-dd".
 */
public class PromptBuilder {

    private final Map<String, List<String>> prompts = new LinkedHashMap<>();

    public PromptBuilder require(String... fields) {
        return add("必填", fields);
    }

    public PromptBuilder format(String pattern, String... fields) {
        return add("格式:" + pattern, fields);
    }

    public PromptBuilder number(String... fields) {
        return add("数字", fields);
    }

    public PromptBuilder bool(String... fields) {
        return add("是/否", fields);
    }

    public Map<String, String> build() {
        Map<String, String> result = new LinkedHashMap<>();
        // Each call returns a new map; a builder that received no calls gives an empty map.
        prompts.forEach((field, texts) -> result.put(field, String.join(",", texts)));
        return result;
    }

    private PromptBuilder add(String prompt, String... fields) {
        for (String field : fields) {
            // A field named twice, in one call or in two, gets the prompt twice, because nothing
            // removes duplicates.
            prompts.computeIfAbsent(field, f -> new ArrayList<>()).add(prompt);
        }
        return this;
    }

}
