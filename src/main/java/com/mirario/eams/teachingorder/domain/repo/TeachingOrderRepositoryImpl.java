/*
 * Spring repository that fulfils TeachingOrderRepository by delegating to the injected
 * TeachingOrderMapper, which it also hands to the abstract base. New models are created here and
 * given the repository bean before being returned. Both collection-property hooks have empty
 * bodies.
 */
package com.mirario.eams.teachingorder.domain.repo;

import com.mirario.eams.infras.domain.AbstractRootEntityRepository;
import com.mirario.eams.infras.mybatis.RootEntityMapper;
import com.mirario.eams.teachingorder.domain.model.TeachingOrder;
import com.mirario.eams.teachingorder.domain.model.TeachingOrderAssoc;
import com.mirario.eams.teachingorder.domain.model.TeachingOrderModel;
import com.mirario.eams.teachingorderrecord.domain.model.TeachingOrderRecordAssoc;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class TeachingOrderRepositoryImpl extends AbstractRootEntityRepository<TeachingOrder, TeachingOrderAssoc>
        implements TeachingOrderRepository {

    @Autowired
    protected TeachingOrderMapper teachingOrderMapper;

    /**
     * Returns the injected mapper as a raw RootEntityMapper for the abstract base.
     */
    protected RootEntityMapper getRootEntityMapper() {
        return teachingOrderMapper;
    }

    @Override
    public TeachingOrder newModel() {
        TeachingOrderModel teachingOrderModel = new TeachingOrderModel();
        wireSpringBeans(teachingOrderModel);
        return teachingOrderModel;
    }

    @Override
    public List<String> getYearsOrBatch(int type) {
        List<String> modelList;
        if (type == 1) {
            modelList = teachingOrderMapper.getYears();
        } else {
            modelList = teachingOrderMapper.getBatch();
        }
        return modelList;
    }

    @Override
    protected void wireSpringBeans(TeachingOrder domainObject) {
        TeachingOrderModel model = (TeachingOrderModel) domainObject;
        model.setTeachingOrderRepository(this.applicationContext.getBean(this.getClass()));
    }

    protected void assembleCollectionProperty(List<TeachingOrder> domainObjectList) {

    }

    @Override
    protected void updateCollectionProperties(TeachingOrder domainObject) {

    }

    @Override
    public void deleteByRecord(TeachingOrderRecordAssoc teachingOrderRecordAssoc) {
        if (null == teachingOrderRecordAssoc) {
            return;
        }
        teachingOrderMapper.deleteByRecord(teachingOrderRecordAssoc);
    }

    @Override
    public void insertBatch(List<TeachingOrder> teachingOrders) {
        teachingOrderMapper.insertBatch(teachingOrders);
    }

}
