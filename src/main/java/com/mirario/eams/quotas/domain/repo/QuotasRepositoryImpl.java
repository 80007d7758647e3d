/*
 * Spring repository for Quotas that supplies QuotasMapper to AbstractRootEntityRepository through
 * getRootEntityMapper. newModel returns models already linked to this repository's Spring bean.
 */
package com.mirario.eams.quotas.domain.repo;

import com.mirario.eams.infras.domain.AbstractRootEntityRepository;
import com.mirario.eams.infras.mybatis.RootEntityMapper;
import com.mirario.eams.quotas.domain.model.Quotas;
import com.mirario.eams.quotas.domain.model.QuotasAssoc;
import com.mirario.eams.quotas.domain.model.QuotasModel;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class QuotasRepositoryImpl extends AbstractRootEntityRepository<Quotas, QuotasAssoc> implements QuotasRepository{

    @Autowired
    protected QuotasMapper quotasMapper;

    @Override
    protected RootEntityMapper getRootEntityMapper() {
        return quotasMapper;
    }

    @Override
    public Quotas newModel() {
        QuotasModel quotasModel = new QuotasModel();
        wireSpringBeans(quotasModel);
        return quotasModel;
    }

    @Override
    protected void wireSpringBeans(Quotas domainObject) {
        // The cast makes any other Quotas implementation throw ClassCastException;
        // applicationContext is inherited, since it is not declared here.
        QuotasModel model = (QuotasModel) domainObject;
        model.setQuotasRepository(applicationContext.getBean(this.getClass()));
    }

    /**
     * Left empty, so Quotas loads no collection properties after a query and saves none on update.
     */
    @Override
    protected void assembleCollectionProperty(List<Quotas> domainObjectList) {
    }

    @Override
    protected void updateCollectionProperties(Quotas domainObject) {
    }

    @Override
    public String getFormula(String code){
        // A null or empty list yields an empty string. With several rows, only the first row's
        // formula is returned, and that value may itself be null.
        List<Quotas> quotases = quotasMapper.getFormula(code);
        if(CollectionUtils.isNotEmpty(quotases)){
            return quotases.get(0).getFormula();
        }
        return "";
    }
}
