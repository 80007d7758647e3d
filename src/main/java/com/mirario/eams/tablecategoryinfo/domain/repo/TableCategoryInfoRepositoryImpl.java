/*
 * A Spring repository that persists TableCategoryInfo through the MyBatis mapper and builds models
 * already linked back to a repository. newModel creates a TableCategoryInfoModel and passes it to
 * wireSpringBeans. That method fetches this class's bean from the application context instead of
 * using this, so calls made from the model go through the container-managed instance.
 */
package com.mirario.eams.tablecategoryinfo.domain.repo;

import com.mirario.eams.infras.domain.AbstractRootEntityRepository;
import com.mirario.eams.infras.mybatis.RootEntityMapper;
import com.mirario.eams.tablecategoryinfo.domain.model.TableCategoryInfo;
import com.mirario.eams.tablecategoryinfo.domain.model.TableCategoryInfoAssoc;
import com.mirario.eams.tablecategoryinfo.domain.model.TableCategoryInfoModel;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class TableCategoryInfoRepositoryImpl extends AbstractRootEntityRepository<TableCategoryInfo, TableCategoryInfoAssoc> implements TableCategoryInfoRepository {

    @Autowired
    protected TableCategoryInfoMapper tableCategoryInfoMapper;

    /**
     * Supplies the autowired TableCategoryInfoMapper for the inherited persistence operations.
     */
    protected RootEntityMapper getRootEntityMapper() {
        return this.tableCategoryInfoMapper;
    }

    @Override
    public TableCategoryInfo newModel() {
        TableCategoryInfoModel tableCategoryInfoModel = new TableCategoryInfoModel();
        wireSpringBeans(tableCategoryInfoModel);
        return tableCategoryInfoModel;
    }

    @Override
    protected void wireSpringBeans(TableCategoryInfo domainObject) {
        // The cast assumes every TableCategoryInfo passed in is a TableCategoryInfoModel. Any
        // other implementation causes a ClassCastException.
        TableCategoryInfoModel model = (TableCategoryInfoModel) domainObject;
        model.setTableCategoryInfoRepository(this.applicationContext.getBean(this.getClass()));
    }

    /**
     * A no-op, because TableCategoryInfoModel has no collection fields to fill in.
     */
    protected void assembleCollectionProperty(List<TableCategoryInfo> domainObjectList) {
    }

    /**
     * Also empty: the model has only two single association fields and no collections to update.
     */
    @Override
    protected void updateCollectionProperties(TableCategoryInfo domainObject) {
    }

}
