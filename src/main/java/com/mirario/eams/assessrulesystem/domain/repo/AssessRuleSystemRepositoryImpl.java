/*
 * Spring repository for assess rule systems. newModel builds an AssessRuleSystemModel and gives it
 * a back-reference to this repository. Persistence is otherwise left to the inherited base class
 * working through the mapper, and getAll reads straight from the mapper.
 */
package com.mirario.eams.assessrulesystem.domain.repo;

import com.mirario.eams.assessrulesystem.domain.model.AssessRuleSystem;
import com.mirario.eams.assessrulesystem.domain.model.AssessRuleSystemAssoc;
import com.mirario.eams.assessrulesystem.domain.model.AssessRuleSystemModel;
import com.mirario.eams.infras.domain.AbstractRootEntityRepository;
import com.mirario.eams.infras.mybatis.RootEntityMapper;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class AssessRuleSystemRepositoryImpl
        extends AbstractRootEntityRepository<AssessRuleSystem, AssessRuleSystemAssoc>
        implements AssessRuleSystemRepository {

    @Autowired
    protected AssessRuleSystemMapper assessRuleSystemMapper;

    /**
     * Hands the base class the mapper that its generic insert, update, delete and load operations
     * run against.
     */
    protected RootEntityMapper getRootEntityMapper() {
        return assessRuleSystemMapper;
    }

    @Override
    public AssessRuleSystem newModel() {
        AssessRuleSystem assessRuleSystem = new AssessRuleSystemModel();
        wireSpringBeans(assessRuleSystem);
        return assessRuleSystem;
    }

    @Override
    protected void wireSpringBeans(AssessRuleSystem domainObject) {
        AssessRuleSystemModel model = (AssessRuleSystemModel) domainObject;
        // Looks up the bean registered for this class from the application context instead of
        // passing this, so the model holds the container-managed instance.
        model.setAssessRuleSystemRepository(applicationContext.getBean(this.getClass()));
    }

    /**
     * Left empty because this entity has no collection properties to load or save.
     */
    protected void assembleCollectionProperty(List<AssessRuleSystem> domainObjectList) {}

    @Override
    protected void updateCollectionProperties(AssessRuleSystem domainObject) {}

    @Override
    public List<AssessRuleSystem> getAll() {
        // Rows come straight from the mapper and skip wireSpringBeans, so the returned models
        // carry no repository reference.
        return assessRuleSystemMapper.getAll();
    }
}
