package com.mirario.eams.system.structureddocumenttmpl.domain.repo;

import com.mirario.eams.infras.application.command.QueryCommand;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;

import lombok.Getter;
import lombok.Setter;

/**
 * Query filter for structured document templates; fields left null add no condition.
 */
@Getter
@Setter
public class StructuredDocumentTemplateQueryCmd extends QueryCommand {

    /**
     * A fixed value, so changing the class does not change its serial version.
     */
    private static final long serialVersionUID = 7391552103659217035L;

    protected BizTypeAssoc bizTypeAssoc;
    protected String module;
    protected String nameLike;
    protected Boolean enabled;

}
