/*
 * Spring repository for TableMoldAuthority built on AbstractRootEntityRepository. It supplies the
 * mapper and wires itself into each new model. Its batch lookup reduces a list of table mold
 * references to ids and runs one mapper query for all of them.
 */
package com.mirario.eams.tablemoldauthority.domain.repo;

import com.mirario.eams.infras.domain.AbstractRootEntityRepository;
import com.mirario.eams.infras.mybatis.RootEntityMapper;
import com.mirario.eams.system.tablemodel.domain.model.TableMoldAssoc;
import com.mirario.eams.tablemoldauthority.domain.model.TableMoldAuthority;
import com.mirario.eams.tablemoldauthority.domain.model.TableMoldAuthorityAssoc;
import com.mirario.eams.tablemoldauthority.domain.model.TableMoldAuthorityModel;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class TableMoldAuthorityRepositoryImpl extends AbstractRootEntityRepository<TableMoldAuthority, TableMoldAuthorityAssoc> implements TableMoldAuthorityRepository {

    @Autowired
    protected TableMoldAuthorityMapper tableMoldAuthorityMapper;

    protected RootEntityMapper getRootEntityMapper() {
        return this.tableMoldAuthorityMapper;
    }

    @Override
    public TableMoldAuthority newModel() {
        TableMoldAuthorityModel tableMoldAuthorityModel = new TableMoldAuthorityModel();
        this.wireSpringBeans(tableMoldAuthorityModel);
        return tableMoldAuthorityModel;
    }

    @Override
    protected void wireSpringBeans(TableMoldAuthority domainObject) {
        TableMoldAuthorityModel model = (TableMoldAuthorityModel) domainObject;
        // Sets the context's bean for this class on the model rather than this; a domain object of
        // any other implementation fails the cast.
        model.setTableMoldAuthorityRepository(applicationContext.getBean(this.getClass()));
        
    }

    /**
     * No child collections are assembled, so loaded lists are left unchanged.
     */
    protected void assembleCollectionProperty(List<TableMoldAuthority> domainObjectList) {    }

    @Override
    protected void updateCollectionProperties(TableMoldAuthority domainObject) {    }

    @Override
    public List<TableMoldAuthority> getAuthorityByMoldId(List<TableMoldAssoc> tableMoldAssocs) {
        // A null or empty list returns a new mutable empty list without calling the mapper.
        if (CollectionUtils.isEmpty(tableMoldAssocs)) {
            return new ArrayList<>();
        }
        // Maps each reference to its id in input order and keeps duplicates, so references with
        // ids 4 and 4 become [4, 4]. Every element must be non-null.
        List<Long> ids = tableMoldAssocs.stream().map(e -> e.getId()).collect(Collectors.toList());
        return tableMoldAuthorityMapper.getAuthorityByMoldId(ids);
    }
}
