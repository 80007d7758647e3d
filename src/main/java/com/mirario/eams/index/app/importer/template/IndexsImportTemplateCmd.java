/*
 * Carries no data; it is passed to the template factory and meta provider.
 */
package com.mirario.eams.index.app.importer.template;

public class IndexsImportTemplateCmd {
    private static final long serialVersionUID=1L;
}
