/*
 * Spring repository for business types that plugs the injected MyBatis mapper into the shared
 * abstract repository, which runs its generic operations through getRootEntityMapper; getAll
 * passes straight to the mapper's query.
 */
package com.mirario.eams.system.biztype.domain.repo;

import com.mirario.eams.infras.domain.AbstractRootEntityRepository;
import com.mirario.eams.system.biztype.domain.model.BizType;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class BizTypeRepositoryImpl extends AbstractRootEntityRepository<BizType, BizTypeAssoc> implements
        BizTypeRepository {

    /**
     * Set by Spring field injection, so it is null until the bean is wired.
     */
    @Autowired
    private BizTypeMapper bizTypeMapper;

    @Override
    protected BizTypeMapper getRootEntityMapper() {
        return bizTypeMapper;
    }

    @Override
    public List<BizType> getAll() {
        return bizTypeMapper.getAll();
    }
}
