/*
 * Spring repository implementing TeachingOrderRecordRepository on the injected
 * TeachingOrderRecordMapper, in the same shape as the teaching order repository. It returns that
 * mapper as the root-entity mapper and creates models already wired with the repository bean. Both
 * collection hooks have empty bodies.
 */
package com.mirario.eams.teachingorderrecord.domain.repo;

import com.mirario.eams.infras.domain.AbstractRootEntityRepository;
import com.mirario.eams.infras.mybatis.RootEntityMapper;
import com.mirario.eams.teachingorderrecord.domain.model.TeachingOrderRecord;
import com.mirario.eams.teachingorderrecord.domain.model.TeachingOrderRecordAssoc;
import com.mirario.eams.teachingorderrecord.domain.model.TeachingOrderRecordModel;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class TeachingOrderRecordRepositoryImpl extends AbstractRootEntityRepository<TeachingOrderRecord, TeachingOrderRecordAssoc> implements TeachingOrderRecordRepository {

    @Autowired
    protected TeachingOrderRecordMapper teachingOrderRecordMapper;

    protected RootEntityMapper getRootEntityMapper() {
        return teachingOrderRecordMapper;
    }

    @Override
    public TeachingOrderRecord newModel() {
        TeachingOrderRecordModel teachingOrderRecordModel = new TeachingOrderRecordModel();
        wireSpringBeans(teachingOrderRecordModel);
        return teachingOrderRecordModel;
    }

    @Override
    protected void wireSpringBeans(TeachingOrderRecord domainObject) {
        TeachingOrderRecordModel model = (TeachingOrderRecordModel)domainObject;
        model.setTeachingOrderRecordRepository(this.applicationContext.getBean(this.getClass()));
    }

    protected void assembleCollectionProperty(List<TeachingOrderRecord> domainObjectList) {

    }

    @Override
    protected void updateCollectionProperties(TeachingOrderRecord domainObject) {

    }

}
