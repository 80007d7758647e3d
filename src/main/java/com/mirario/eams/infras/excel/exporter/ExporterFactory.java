/*
 * Creates an Exporter configured for a given export command.
 */
package com.mirario.eams.infras.excel.exporter;

public interface ExporterFactory<CMD> {

    Exporter create(CMD exportCmd);
}
