/*
 * Input for creating a template; validation rejects it when biz type, module, name or enabled is
 * null, while language, document body and edit control may be left out.
 */
package com.mirario.eams.system.structureddocumenttmpl.app.command;

import com.mirario.eams.infras.text.StructuredDocument;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.system.structureddocumenttmpl.domain.model.EditControl;

import javax.validation.constraints.NotNull;

import lombok.Getter;
import lombok.Setter;

/**
 * 结构化文档模板新增.
 */
@Getter
@Setter
public class StructuredDocumentTemplateSaveCmd {

    @NotNull
    private BizTypeAssoc bizTypeAssoc;

    @NotNull
    private String module;

    @NotNull
    private String name;

    private String language;

    @NotNull
    private Boolean enabled;

    private StructuredDocument structuredDocument;

    private EditControl editControl;

}
