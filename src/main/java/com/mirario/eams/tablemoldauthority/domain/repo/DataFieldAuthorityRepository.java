/*
 * Repository contract for DataFieldAuthority that adds, on top of the inherited factory and
 * persistence methods, a lookup taking data field references rather than raw ids.
 */
package com.mirario.eams.tablemoldauthority.domain.repo;

import com.mirario.eams.datawarehouse.domain.domain.model.DataFieldAssoc;
import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.domain.RootModelFactory;
import com.mirario.eams.tablemoldauthority.domain.model.DataFieldAuthority;
import com.mirario.eams.tablemoldauthority.domain.model.DataFieldAuthorityAssoc;

import java.util.List;

public interface DataFieldAuthorityRepository extends RootModelFactory<DataFieldAuthority>,
        RootEntityRepository<DataFieldAuthority, DataFieldAuthorityAssoc> {

    /**
     * 根据数据字段id查询数据字段权限
     *
     * @param dataFieldAssocs
     * @return
     */
    List<DataFieldAuthority> getAuthorityByDataFieldId(List<DataFieldAssoc> dataFieldAssocs);
}
