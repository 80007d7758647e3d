/*
 * Spring repository for IndexsRulesSystem roots that hands the injected MyBatis mapper to its
 * generic base class and builds new models that already hold a repository reference.
 */
package com.mirario.eams.indexsrulesystem.domain.repo;

import com.mirario.eams.indexsrulesystem.domain.model.IndexsRulesSystem;
import com.mirario.eams.indexsrulesystem.domain.model.IndexsRulesSystemAssoc;
import com.mirario.eams.indexsrulesystem.domain.model.IndexsRulesSystemModel;
import com.mirario.eams.infras.domain.AbstractRootEntityRepository;
import com.mirario.eams.infras.mybatis.RootEntityMapper;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 *
 * 指标力度系数维护服务
 */

@Repository
public class IndexsRulesSystemRepositoryImpl
    extends AbstractRootEntityRepository<IndexsRulesSystem,IndexsRulesSystemAssoc>
    implements IndexsRulesSystemRepository {

    @Autowired
    protected IndexsRulesSystemMapper indexsRulesSystemMapper;

    /**
     * Returns the injected mapper so the inherited generic operations run against the
     * IndexsRulesSystem mapping.
     */
    protected RootEntityMapper getRootEntityMapper() {
        return this.indexsRulesSystemMapper;
    }

    @Override
    public IndexsRulesSystem newModel() {
        IndexsRulesSystemModel indexsRulesSystemModel = new IndexsRulesSystemModel();
        this.wireSpringBeans(indexsRulesSystemModel);
        return indexsRulesSystemModel;
    }

    @Override
    protected void wireSpringBeans(IndexsRulesSystem domainObject) {
        IndexsRulesSystemModel model = (IndexsRulesSystemModel) domainObject;
        // Looks the repository up from the application context by runtime class, giving the model
        // the container-managed bean; the cast throws ClassCastException for any other
        // IndexsRulesSystem implementation.
        model.setIndexsRulesSystemRepository(applicationContext.getBean(this.getClass()));
    }


}
