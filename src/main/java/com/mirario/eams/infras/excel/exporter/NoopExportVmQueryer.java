/*
 * Queryer that ignores the command and always returns an empty, immutable list.
 */
package com.mirario.eams.infras.excel.exporter;

import java.util.Collections;
import java.util.List;

public class NoopExportVmQueryer implements ExportVmQueryer {

    @Override
    public List query(Object exportCmd) {
        return Collections.emptyList();
    }
}
