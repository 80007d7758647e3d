/*
 * Repository contract for TableMoldAuthority that adds, on top of the inherited factory and
 * persistence methods, a lookup taking table mold references rather than raw ids.
 */
package com.mirario.eams.tablemoldauthority.domain.repo;

import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.domain.RootModelFactory;
import com.mirario.eams.system.tablemodel.domain.model.TableMoldAssoc;
import com.mirario.eams.tablemoldauthority.domain.model.TableMoldAuthority;
import com.mirario.eams.tablemoldauthority.domain.model.TableMoldAuthorityAssoc;

import java.util.List;

public interface TableMoldAuthorityRepository extends RootModelFactory<TableMoldAuthority>,
        RootEntityRepository<TableMoldAuthority, TableMoldAuthorityAssoc> {

    /**
     * 根据表模型id查询表模型权限
     *
     * @param tableMoldAssocs
     * @return
     */
    List<TableMoldAuthority> getAuthorityByMoldId(List<TableMoldAssoc> tableMoldAssocs);
}
