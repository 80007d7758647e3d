/*
 * Writes an export of the indexs rules selected by a command to a stream.
 */
package com.mirario.eams.indexsrules.app.exporter;

import java.io.IOException;
import java.io.OutputStream;

public interface IndexsRulesExportApp {
	
	public void write(OutputStream os, IndexsRulesExportCmd exportCmd) throws IOException;
	
}
