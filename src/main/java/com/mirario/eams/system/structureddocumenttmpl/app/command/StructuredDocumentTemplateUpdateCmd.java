package com.mirario.eams.system.structureddocumenttmpl.app.command;

import javax.validation.constraints.NotNull;

import lombok.Getter;
import lombok.Setter;

/**
 * 结构化文档模板修改: the save fields plus the id of the template.
 */
@Getter
@Setter
public class StructuredDocumentTemplateUpdateCmd extends StructuredDocumentTemplateSaveCmd {

    /**
     * Id of the template to change. It is required here, unlike on save.
     */
    @NotNull
    private Long id;

}
