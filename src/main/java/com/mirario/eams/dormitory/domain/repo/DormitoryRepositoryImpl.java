/*
 * Implements the dormitory repository by delegating to the injected MyBatis mapper. It builds new
 * models and wires the repository bean into each one. Collection-property assembly and updates are
 * deliberately empty, so a dormitory is persisted as a flat row.
 */
package com.mirario.eams.dormitory.domain.repo;

import com.mirario.eams.dormitory.domain.model.Dormitory;
import com.mirario.eams.dormitory.domain.model.DormitoryAssoc;
import com.mirario.eams.dormitory.domain.model.DormitoryModel;
import com.mirario.eams.dormitoryrecord.domain.model.DormitoryRecordAssoc;
import com.mirario.eams.infras.domain.AbstractRootEntityRepository;
import com.mirario.eams.infras.mybatis.RootEntityMapper;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class DormitoryRepositoryImpl extends AbstractRootEntityRepository<Dormitory, DormitoryAssoc> implements DormitoryRepository {

    @Autowired
    protected DormitoryMapper dormitoryMapper;

    /**
     * The base class uses this mapper for its generic CRUD calls.
     */
    protected RootEntityMapper getRootEntityMapper() {
        return this.dormitoryMapper;
    }

    @Override
    public Dormitory newModel() {
        DormitoryModel dormitoryModel = new DormitoryModel();
        // Without wiring, the new model would hold no repository.
        this.wireSpringBeans(dormitoryModel);
        return dormitoryModel;
    }

    @Override
    protected void wireSpringBeans(Dormitory domainObject) {
        DormitoryModel model = ((DormitoryModel) domainObject);
        // Hands the model the container's bean of this class rather than this, so the model calls
        // the instance the container manages.
        model.setDormitoryRepository(applicationContext.getBean(this.getClass()));

    }

    @Override
    public List<String> getYearsOrBatch(int type) {
        List<String>modelList;
        // Only the value 1 selects years, and any other value, including 0 or 2, selects batch.
        if (type == 1){
            modelList = dormitoryMapper.getYears();
        }else {
            modelList = dormitoryMapper.getBatch();
        }
        return modelList;
    }

    /**
     * Left empty because a dormitory has no child collections to load.
     */
    protected void assembleCollectionProperty(List<Dormitory> domainObjectList) {
    }

    @Override
    protected void updateCollectionProperties(Dormitory domainObject) {
    }

    @Override
    public int insertBatch(List<Dormitory> dormitoryList) {
        return dormitoryMapper.insertBatch(dormitoryList);
    }

    @Override
    public Long nextId() {
        // nextId is not declared in DormitoryMapper, so it comes from the inherited
        // RootEntityMapper.
        return dormitoryMapper.nextId();
    }

    @Override
    public List<Dormitory> getByDormitoryRecordId(DormitoryRecordAssoc dormitoryRecordAssoc) {

        // A null association yields an empty, modifiable list rather than null, and the mapper is
        // never called.
        List<Dormitory>modelList = new ArrayList<>();
        if (dormitoryRecordAssoc != null){
            modelList=dormitoryMapper.getByDormitoryRecordId(dormitoryRecordAssoc.getId());
        }
        return modelList;
    }
}
