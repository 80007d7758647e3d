/*
 * Loads the list of view models to export for a command.
 */
package com.mirario.eams.infras.excel.exporter;

import java.util.List;

public interface ExportVmQueryer<CMD, VM> {

    List<VM> query(CMD exportCmd);
}
