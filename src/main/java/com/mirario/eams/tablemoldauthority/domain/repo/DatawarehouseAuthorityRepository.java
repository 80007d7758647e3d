/*
 * Repository contract for DatawarehouseAuthority that adds to the inherited factory and
 * persistence methods three lookups: by a list of warehouse references, by a single warehouse id,
 * and over all rows.
 */
package com.mirario.eams.tablemoldauthority.domain.repo;

import com.mirario.eams.datawarehouse.domain.domain.model.DatawarehouseAssoc;
import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.domain.RootModelFactory;
import com.mirario.eams.tablemoldauthority.domain.model.DatawarehouseAuthority;
import com.mirario.eams.tablemoldauthority.domain.model.DatawarehouseAuthorityAssoc;

import java.util.List;

public interface DatawarehouseAuthorityRepository extends RootModelFactory<DatawarehouseAuthority>,
        RootEntityRepository<DatawarehouseAuthority, DatawarehouseAuthorityAssoc> {

    /**
     * 根据数据仓库id查询数据仓库权限
     *
     * @param dataFieldAssocs
     * @return
     */
    List<DatawarehouseAuthority> getAuthorityByDatawarehouseId(List<DatawarehouseAssoc> dataFieldAssocs);

    /**
     * Returns a single authority for the given warehouse id, as the mapper delivers it.
     */
    DatawarehouseAuthority getByDatawarehourseId(Long hourseId);

    List<DatawarehouseAuthority> getAll();
}
