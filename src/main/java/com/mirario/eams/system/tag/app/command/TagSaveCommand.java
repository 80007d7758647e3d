/*
 * Tag creation input: names, the business types it applies to (starting empty) and its entity
 * type.
 */
package com.mirario.eams.system.tag.app.command;

import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;

import java.util.HashSet;
import java.util.Set;

import javax.validation.constraints.NotNull;

import lombok.Getter;
import lombok.Setter;

/**
 * 标签新增表单; entityType comes from the URL path.
 */
@Getter
@Setter
public class TagSaveCommand {

    @NotNull
    private String nameZh;

    private String nameEn;

    private Set<BizTypeAssoc> bizTypes = new HashSet<>();

    /**
     * Required; a request that leaves it null fails validation.
     */
    @NotNull
    private String entityType;

}
