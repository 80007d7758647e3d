/*
 * Abstract parent of all base-code types. It builds on RootI18nCodeModel, which takes a code and
 * Chinese and English names. On top of that it adds an enabled flag and a set of business-type
 * associations, with getBizTypeIds flattening the set into bare ids. The constructors only forward
 * to the parent, so a new instance starts disabled with an empty association set.
 */
package com.mirario.eams.system.basecode.domain.model;

import com.mirario.eams.infras.domain.AssociationBase;
import com.mirario.eams.infras.domain.RootI18nCodeEntity;
import com.mirario.eams.infras.domain.RootI18nCodeModel;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;

import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;

public abstract class BaseCode extends RootI18nCodeModel implements RootI18nCodeEntity<BaseCode> {

    private static final long serialVersionUID = -3262170995235347008L;

    /**
     * A primitive boolean, so it defaults to false and is never null.
     */
    protected boolean enabled;
    
    /**
     * 关联的业务类型
     */
    protected Set<BizTypeAssoc> bizTypeAssocs = new HashSet<>();

    /**
     * None of the overloads touches enabled or bizTypeAssocs, so these keep false and an empty
     * HashSet whichever overload is used.
     */
    public BaseCode() {
    }

    public BaseCode(String nameZh, String nameEn) {
        super(nameZh, nameEn);
    }

    public BaseCode(Long id) {
        super(id);
    }

    public BaseCode(Long id, String nameZh, String nameEn) {
        super(id, nameZh, nameEn);
    }

    public BaseCode(String code) {
        super(code);
    }

    public BaseCode(String code, String nameZh, String nameEn) {
        super(code, nameZh, nameEn);
    }

    public BaseCode(Long id, String code) {
        super(id, code);
    }

    public BaseCode(Long id, String code, String nameZh, String nameEn) {
        super(id, code, nameZh, nameEn);
    }

    /**
     * True while id is null, so a code built with a non-null id counts as non-transient even if it
     * was never saved.
     */
    public boolean isTransient() {
        return id == null;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public Set<BizTypeAssoc> getBizTypeAssocs() {
        return bizTypeAssocs;
    }

    /**
     * Stores the caller's set by reference, so later changes to that set show through here.
     * Passing null makes getBizTypeIds throw NullPointerException.
     */
    public void setBizTypeAssocs(Set<BizTypeAssoc> bizTypeAssocs) {
        this.bizTypeAssocs = bizTypeAssocs;
    }

    public Set<Long> getBizTypeIds() {
        // Builds a fresh set on each call, so changing it never touches bizTypeAssocs. Ids are
        // deduplicated: two associations with id 5 and one with id 9 give {5, 9}. An association
        // with a null id adds a null entry, and an empty association set gives an empty result.
        Set<Long> bizTypeIds = new HashSet<>(bizTypeAssocs.size());
        bizTypeIds.addAll(bizTypeAssocs.stream().map(AssociationBase::getId).collect(Collectors.toList()));
        return bizTypeIds;
    }
    
}
