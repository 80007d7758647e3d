/*
 * Spring repository for TableMold built on AbstractRootEntityRepository and TableMoldMapper.
 * TableMold has no collection properties, so both collection hooks do nothing. The extra queries
 * are derived in Java: filtering in memory and comparing the mapper's count.
 */
package com.mirario.eams.system.tablemodel.domain.repo;

import com.mirario.eams.infras.domain.AbstractRootEntityRepository;
import com.mirario.eams.infras.mybatis.RootEntityMapper;
import com.mirario.eams.system.tablemodel.domain.model.TableMold;
import com.mirario.eams.system.tablemodel.domain.model.TableMoldAssoc;
import com.mirario.eams.system.tablemodel.domain.model.TableMoldModel;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class TableMoldRepositoryImpl
        extends AbstractRootEntityRepository<TableMold, TableMoldAssoc>
        implements TableMoldRepository {

    @Autowired
    protected TableMoldMapper tableMoldMapper;


    @Override
    protected RootEntityMapper getRootEntityMapper() {
        return tableMoldMapper;
    }

    @Override
    public TableMold newModel() {
        TableMoldModel tableMoldModel = new TableMoldModel();
        this.wireSpringBeans(tableMoldModel);
        return tableMoldModel;
    }

    @Override
    protected void wireSpringBeans(TableMold domainObject) {
        TableMoldModel model = (TableMoldModel) domainObject;
        // The container's bean for this class is injected rather than this, so the model receives
        // the managed instance.
        model.setTableMoldRepository(this.applicationContext.getBean(this.getClass()));
    }

    /**
     * No collection properties exist, so nothing extra is loaded after select or saved on update.
     */
    protected void assembleCollectionProperty(List<TableMold> domainObjectList) {

    }

    @Override
    protected void updateCollectionProperties(TableMold domainObject) {

    }
    
    @Override
    public List<TableMold> getAllEnabled() {
        
        // getAll loads every row, and these results do not pass through postSelect.
        List<TableMold> all = tableMoldMapper.getAll();
        
        // Filtering keeps the original order: rows that are enabled true, false, true give a
        // two-element list.
        return all.stream().filter(b -> b.isEnabled())
        .collect(Collectors.toList());

    }
    
    @Override
    public Boolean isUnique(String code, Long id) {
        // A count of 0 gives true and a count of 1 gives false; the comparison result is autoboxed
        // to Boolean.
        return 0 == tableMoldMapper.isUnique(code, id);
    }

}
