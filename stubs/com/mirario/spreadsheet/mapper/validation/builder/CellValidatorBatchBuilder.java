// Stand-in for the maker's Excel mapping library (com.mirario.spreadsheet), written from its callers on Apache POI.
package com.mirario.spreadsheet.mapper.validation.builder;

import com.mirario.spreadsheet.mapper.validation.SheetValidationJob;
import com.mirario.spreadsheet.mapper.validation.builder.cell.CellBuildUnitParam;
import com.mirario.spreadsheet.mapper.validation.builder.cell.CellValidatorFactory;
import com.mirario.spreadsheet.mapper.validation.builder.unioncell.UnionCellBuildUnitParam;
import com.mirario.spreadsheet.mapper.validation.builder.unioncell.UnionCellValidatorFactory;
import com.mirario.spreadsheet.mapper.validation.validator.cell.CellValidatorTemplate;
import com.mirario.spreadsheet.mapper.validation.validator.unioncell.UnionCellValidator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

/**
 * Builds cell validators unit by unit: start(factory), the fields, an optional param, end(). Each
 * unit makes one validator per field (one for all fields for a union-cell factory), in its own group,
 * depending on the groups of the earlier units on the same fields: on a row, a field's later checks
 * run only when its earlier ones passed, so a cell gets at most one message.
 */
public class CellValidatorBatchBuilder {

    private final List<Consumer<SheetValidationJob>> validators = new ArrayList<>();
    private final Map<String, List<String>> fieldGroups = new HashMap<>();
    private int units;

    public CellBuildUnit start(CellValidatorFactory<?> factory) {
        return new CellBuildUnit(factory);
    }

    public UnionCellBuildUnit start(UnionCellValidatorFactory<?> factory) {
        return new UnionCellBuildUnit(factory);
    }

    public void addToSheetValidationJob(SheetValidationJob sheetValidationJob) {
        validators.forEach(v -> v.accept(sheetValidationJob));
    }

    private Set<String> groupsOf(List<String> fields) {
        Set<String> groups = new LinkedHashSet<>();
        fields.forEach(f -> groups.addAll(fieldGroups.getOrDefault(f, Collections.emptyList())));
        return groups;
    }

    private void addGroup(List<String> fields, String group) {
        fields.forEach(f -> fieldGroups.computeIfAbsent(f, k -> new ArrayList<>()).add(group));
    }

    public class CellBuildUnit {

        private final CellValidatorFactory<?> factory;
        private List<String> fields = Collections.emptyList();
        private Object param;

        private CellBuildUnit(CellValidatorFactory<?> factory) {
            this.factory = factory;
        }

        public CellBuildUnit matchFields(String... fields) {
            this.fields = Arrays.asList(fields);
            return this;
        }

        public CellBuildUnit param(Object param) {
            this.param = param;
            return this;
        }

        public CellValidatorBatchBuilder end() {
            units++;
            for (String field : fields) {
                String group = field + "#" + units;
                List<String> single = Collections.singletonList(field);
                CellValidatorTemplate<?> validator = factory.create(new CellBuildUnitParam(group, field, groupsOf(single), param));
                if (validator != null) {
                    validators.add(job -> job.addValidator(validator));
                    addGroup(single, group);
                }
            }
            return CellValidatorBatchBuilder.this;
        }
    }

    public class UnionCellBuildUnit {

        private final UnionCellValidatorFactory<?> factory;
        private List<String> fields = Collections.emptyList();

        private UnionCellBuildUnit(UnionCellValidatorFactory<?> factory) {
            this.factory = factory;
        }

        public UnionCellBuildUnit matchFields(String... fields) {
            this.fields = Arrays.asList(fields);
            return this;
        }

        public CellValidatorBatchBuilder end() {
            units++;
            String group = String.join("+", fields) + "#" + units;
            UnionCellValidator validator = factory.create(new UnionCellBuildUnitParam(group, fields, groupsOf(fields)));
            if (validator != null) {
                validators.add(job -> job.addValidator(validator));
                addGroup(fields, group);
            }
            return CellValidatorBatchBuilder.this;
        }
    }
}
