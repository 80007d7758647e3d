/*
 * Spring repository for DatawarehouseAuthority on top of AbstractRootEntityRepository. It wires
 * itself into each new model and passes its three lookups to the mapper. Only the batch lookup
 * does work first: it skips the query on empty input and reduces references to ids.
 */
package com.mirario.eams.tablemoldauthority.domain.repo;

import com.mirario.eams.datawarehouse.domain.domain.model.DatawarehouseAssoc;
import com.mirario.eams.infras.domain.AbstractRootEntityRepository;
import com.mirario.eams.infras.mybatis.RootEntityMapper;
import com.mirario.eams.tablemoldauthority.domain.model.DatawarehouseAuthority;
import com.mirario.eams.tablemoldauthority.domain.model.DatawarehouseAuthorityAssoc;
import com.mirario.eams.tablemoldauthority.domain.model.DatawarehouseAuthorityModel;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class DatawarehouseAuthorityRepositoryImpl extends AbstractRootEntityRepository<DatawarehouseAuthority, DatawarehouseAuthorityAssoc> implements DatawarehouseAuthorityRepository {

    @Autowired
    protected DatawarehouseAuthorityMapper datawarehouseAuthorityMapper;

    protected RootEntityMapper getRootEntityMapper() {
        return this.datawarehouseAuthorityMapper;
    }

    @Override
    public DatawarehouseAuthority newModel() {
        DatawarehouseAuthorityModel datawarehouseAuthorityModel = new DatawarehouseAuthorityModel();
        this.wireSpringBeans(datawarehouseAuthorityModel);
        return datawarehouseAuthorityModel;
    }

    @Override
    protected void wireSpringBeans(DatawarehouseAuthority domainObject) {
        DatawarehouseAuthorityModel model = (DatawarehouseAuthorityModel) domainObject;
        // Sets the context's bean for this class on the model rather than this; objects that are
        // not a DatawarehouseAuthorityModel fail the cast.
        model.setDatawarehouseAuthorityRepository(applicationContext.getBean(this.getClass()));
        
    }

    protected void assembleCollectionProperty(List<DatawarehouseAuthority> domainObjectList) {    }

    @Override
    protected void updateCollectionProperties(DatawarehouseAuthority domainObject) {    }

    @Override
    public DatawarehouseAuthority getByDatawarehourseId(Long hourseId) {
        // Passes the id through unchanged, null included; MyBatis returns null when no row matches
        // and throws when more than one does.
        return datawarehouseAuthorityMapper.getByDatawarehourseId(hourseId);
    }

    @Override
    public List<DatawarehouseAuthority> getAuthorityByDatawarehouseId(List<DatawarehouseAssoc> datawarehouseAssocs) {
        // Null or empty input returns a new empty list and runs no query.
        if (CollectionUtils.isEmpty(datawarehouseAssocs)) {
            return new ArrayList<>();
        }
        // Ids keep their input order and their duplicates, so references with ids 5 and 9 give [5,
        // 9]. No element may be null.
        List<Long> ids = datawarehouseAssocs.stream().map(e -> e.getId()).collect(Collectors.toList());
        return datawarehouseAuthorityMapper.getAuthorityByDatawarehouseId(ids);
    }

    @Override
    public List<DatawarehouseAuthority> getAll() {
        // No filtering or paging happens here; the result is whatever the mapper's getAll returns.
        return datawarehouseAuthorityMapper.getAll();
    }
}
