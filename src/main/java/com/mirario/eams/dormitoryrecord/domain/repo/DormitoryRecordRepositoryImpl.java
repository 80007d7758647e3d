/*
 * Backs the dormitory-record repository with DormitoryRecordMapper, which getRootEntityMapper
 * hands to the abstract base. newModel builds a DormitoryRecordModel and wires it with this
 * repository bean. The extra queries delegate to the mapper, and isUnique adds a null guard and an
 * int-to-boolean step.
 */
package com.mirario.eams.dormitoryrecord.domain.repo;

import com.mirario.eams.dormitoryrecord.domain.model.DormitoryRecord;
import com.mirario.eams.dormitoryrecord.domain.model.DormitoryRecordAssoc;
import com.mirario.eams.dormitoryrecord.domain.model.DormitoryRecordModel;
import com.mirario.eams.infras.domain.AbstractRootEntityRepository;
import com.mirario.eams.infras.mybatis.RootEntityMapper;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class DormitoryRecordRepositoryImpl extends
    AbstractRootEntityRepository<DormitoryRecord, DormitoryRecordAssoc>
    implements DormitoryRecordRepository {

    @Autowired
    protected DormitoryRecordMapper dormitoryRecordMapper;

    protected RootEntityMapper getRootEntityMapper() {
        return dormitoryRecordMapper;
    }

    @Override
    public DormitoryRecord newModel() {
        DormitoryRecordModel dormitoryRecordModel = new DormitoryRecordModel();
        wireSpringBeans(dormitoryRecordModel);
        return dormitoryRecordModel;
    }

    @Override
    protected void wireSpringBeans(DormitoryRecord domainObject) {
        // The cast throws ClassCastException for any DormitoryRecord that is not a
        // DormitoryRecordModel.
        com.mirario.eams.dormitoryrecord.domain.model.DormitoryRecordModel model = (com.mirario.eams.dormitoryrecord.domain.model.DormitoryRecordModel) domainObject;
        // Takes the bean registered for this class from the context instead of passing this.
        model.setDormitoryRecordRepository(applicationContext.getBean(this.getClass()));
    }

    protected void assembleCollectionProperty(List<DormitoryRecord> domainObjectList) {
    }

    /**
     * Empty, so no collection properties are saved with a record.
     */
    @Override
    protected void updateCollectionProperties(DormitoryRecord domainObject) {
    }

    @Override
    public List<String> getYearsByDistinct(Integer type) {
        return dormitoryRecordMapper.getYearsByDistinct(type);
    }

    @Override
    public List<String> getBatchByDistinct(Integer type) {
        return dormitoryRecordMapper.getBatchByDistinct(type);
    }

    @Override
    public boolean isUnique(String addTypes, String addYears, String addyearsMonth) {
        // Any null argument skips the query and returns false, so incomplete input counts as not
        // unique.
        if(addTypes != null && addYears != null && addyearsMonth != null){
            int isTure = dormitoryRecordMapper.isUnique(addTypes, addYears, addyearsMonth);
            // A result of 0 gives true; any other value, such as 1, gives false.
            return  isTure == 0 ;
        }
        return false;
    }
}
