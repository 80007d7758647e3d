/*
 * Spring repository for DataFieldAuthority built on AbstractRootEntityRepository. It supplies the
 * mapper and wires itself into each new model. Its batch lookup turns a list of data field
 * references into ids and hands them to the mapper in a single query.
 */
package com.mirario.eams.tablemoldauthority.domain.repo;

import com.mirario.eams.datawarehouse.domain.domain.model.DataFieldAssoc;
import com.mirario.eams.infras.domain.AbstractRootEntityRepository;
import com.mirario.eams.infras.mybatis.RootEntityMapper;
import com.mirario.eams.tablemoldauthority.domain.model.DataFieldAuthority;
import com.mirario.eams.tablemoldauthority.domain.model.DataFieldAuthorityAssoc;
import com.mirario.eams.tablemoldauthority.domain.model.DataFieldAuthorityModel;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class DataFieldAuthorityRepositoryImpl extends AbstractRootEntityRepository<DataFieldAuthority, DataFieldAuthorityAssoc> implements DataFieldAuthorityRepository {

    @Autowired
    protected DataFieldAuthorityMapper dataFieldAuthorityMapper;

    protected RootEntityMapper getRootEntityMapper() {
        return this.dataFieldAuthorityMapper;
    }

    @Override
    public DataFieldAuthority newModel() {
        DataFieldAuthorityModel dataFieldAuthorityModel = new DataFieldAuthorityModel();
        this.wireSpringBeans(dataFieldAuthorityModel);
        return dataFieldAuthorityModel;
    }

    @Override
    protected void wireSpringBeans(DataFieldAuthority domainObject) {
        DataFieldAuthorityModel model = (DataFieldAuthorityModel) domainObject;
        // Sets the context's bean for this class on the model rather than this; a domain object of
        // any other implementation fails the cast.
        model.setDataFieldAuthorityRepository(applicationContext.getBean(this.getClass()));
        
    }

    protected void assembleCollectionProperty(List<DataFieldAuthority> domainObjectList) {    }

    @Override
    protected void updateCollectionProperties(DataFieldAuthority domainObject) {    }

    @Override
    public List<DataFieldAuthority> getAuthorityByDataFieldId(List<DataFieldAssoc> dataFieldAssocs) {
        // A null or empty list returns a new mutable empty list without calling the mapper.
        if (CollectionUtils.isEmpty(dataFieldAssocs)) {
            return new ArrayList<>();
        }
        // Maps each reference to its id in input order and keeps duplicates, so references with
        // ids 3, 7 and 3 become [3, 7, 3]. Every element must be non-null.
        List<Long> ids = dataFieldAssocs.stream().map(d -> d.getId()).collect(Collectors.toList());
        return dataFieldAuthorityMapper.getAuthorityByDataFieldId(ids);
    }
}
