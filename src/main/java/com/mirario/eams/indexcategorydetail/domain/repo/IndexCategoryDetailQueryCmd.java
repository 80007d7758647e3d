/*
 * Filter holder for IndexCategoryDetail queries. Three id-only associations narrow by index
 * category, index-system type and index system. Two Like strings, an order-number range and two
 * Boolean flags complete the filter. Every field starts null, and the accessors only store and
 * return values, so what an unset filter means is decided by the query that reads this object.
 */
package com.mirario.eams.indexcategorydetail.domain.repo;

import com.mirario.eams.indexcategory.domain.model.IndexCategoryAssoc;
import com.mirario.eams.indexsystem.domain.model.IndexSystemAssoc;
import com.mirario.eams.infras.application.command.QueryCommand;
import com.mirario.eams.system.basecodes.domain.model.IndexSystemTypeAssoc;

public class IndexCategoryDetailQueryCmd extends QueryCommand {
    /**
     * A fixed serialVersionUID keeps serialized commands readable after recompiling, as long as
     * the fields stay compatible.
     */
    private static final long serialVersionUID = -8908224071210133088L;

    /**
     * The filters are associations that carry only an id, so callers can filter without loading
     * the related entity.
     */
    protected IndexCategoryAssoc indexCategoryAssoc;
    protected IndexSystemTypeAssoc indexSystemTypeAssoc;
    protected IndexSystemAssoc indexSystemAssoc;

    protected String nameLike;
    protected String paramsLike;
    /**
     * The bounds are kept as String, unlike the Integer step bounds in IndexSystemQueryCmd, so
     * values pass through unparsed and nothing here checks that they are numeric or that the lower
     * bound is at most the upper one.
     */
    protected String orderNoGte;
    protected String orderNoLte;
    /**
     * Boxed Boolean gives three states: null, true and false each reach the query as distinct
     * values.
     */
    protected Boolean undergraduateCore;
    protected Boolean postgraduateCore;

    public IndexCategoryAssoc getIndexCategoryAssoc() {
        return indexCategoryAssoc;
    }

    public void setIndexCategoryAssoc(IndexCategoryAssoc indexCategoryAssoc) {
        this.indexCategoryAssoc = indexCategoryAssoc;
    }

    public IndexSystemTypeAssoc getIndexSystemTypeAssoc() {
        return indexSystemTypeAssoc;
    }

    public void setIndexSystemTypeAssoc(IndexSystemTypeAssoc indexSystemTypeAssoc) {
        this.indexSystemTypeAssoc = indexSystemTypeAssoc;
    }

    public IndexSystemAssoc getIndexSystemAssoc() {
        return indexSystemAssoc;
    }

    public void setIndexSystemAssoc(IndexSystemAssoc indexSystemAssoc) {
        this.indexSystemAssoc = indexSystemAssoc;
    }

    public String getNameLike() {
        return nameLike;
    }

    public void setNameLike(String nameLike) {
        this.nameLike = nameLike;
    }

    public String getParamsLike() {
        return paramsLike;
    }

    public void setParamsLike(String paramsLike) {
        this.paramsLike = paramsLike;
    }

    public String getOrderNoGte() {
        return orderNoGte;
    }

    public void setOrderNoGte(String orderNoGte) {
        this.orderNoGte = orderNoGte;
    }

    public String getOrderNoLte() {
        return orderNoLte;
    }

    public void setOrderNoLte(String orderNoLte) {
        this.orderNoLte = orderNoLte;
    }

    public Boolean getUndergraduateCore() {
        return undergraduateCore;
    }

    public void setUndergraduateCore(Boolean undergraduateCore) {
        this.undergraduateCore = undergraduateCore;
    }

    public Boolean getPostgraduateCore() {
        return postgraduateCore;
    }

    public void setPostgraduateCore(Boolean postgraduateCore) {
        this.postgraduateCore = postgraduateCore;
    }
}
