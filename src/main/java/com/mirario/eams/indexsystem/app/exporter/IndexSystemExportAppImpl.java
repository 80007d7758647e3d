/*
 * Each write asks the factory for a new Exporter and passes it the same command. The command
 * therefore first configures the exporter and then selects the rows it writes. The factory is
 * injected through the setter.
 */
package com.mirario.eams.indexsystem.app.exporter;

import com.mirario.eams.infras.excel.exporter.Exporter;

import java.io.IOException;
import java.io.OutputStream;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class IndexSystemExportAppImpl implements IndexSystemExportApp {

    private IndexSystemExporterFactory exporterFactory;

    @Override
    public void write(OutputStream os, IndexSystemExportCmd exportCmd) throws IOException {
        Exporter exporter = exporterFactory.create(exportCmd);
        exporter.write(os, exportCmd);
    }

    @Autowired
    public void setExporterFactory(IndexSystemExporterFactory exporterFactory) {
        this.exporterFactory = exporterFactory;
    }
}
