/*
 * Argument type for building the index-system import template; it holds no instance state.
 */
package com.mirario.eams.indexsystem.app.importer.template;

public class IndexSystemImportTemplateCmd {

	private static final long serialVersionUID = 1L;
}
