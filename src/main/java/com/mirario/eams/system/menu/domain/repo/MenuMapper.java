/*
 * A MyBatis mapper for menu rows and their biz-type links and buttons, extending the shared
 * root-entity mapper. The @Param names bind each argument to the name the mapped statements use.
 */
package com.mirario.eams.system.menu.domain.repo;

import com.mirario.eams.infras.mybatis.MybatisMapper;
import com.mirario.eams.infras.mybatis.RootEntityMapper;
import com.mirario.eams.system.menu.domain.model.Button;
import com.mirario.eams.system.menu.domain.model.Menu;
import com.mirario.eams.system.security.Identity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.ibatis.annotations.Param;

@MybatisMapper
public interface MenuMapper extends RootEntityMapper<Menu> {

    List<Menu> getEnabledByIdentityAndBizType(@Param("identity") Identity identity,
                                              @Param("bizTypeId") Long bizTypeId);

    int insertBizTypeAssoc(@Param("menuId") Long menuId,
                           @Param("bizTypeId") Long bizTypeId);

    int insertButton(@Param("menuId") Long menuId,
                     @Param("model") Button model);

    /**
     * These take an array of menu ids so that several menus' link rows can be cleared in one call.
     */
    int deleteBizTypeAssoc(@Param("menuIds") Long[] menuIds);

    int deleteButton(@Param("menuIds") Long[] menuIds);

    /**
     * Writes only the code column. The repository calls it repeatedly while renumbering.
     */
    int updateCode(@Param("id") Long id, @Param("code") String code);

    Menu getByCode(@Param("identity") Identity identity, @Param("code") String code);
    
    String getCodeById(@Param("menuId") Long menuId);

    /**
     * Each map is read by the repository under the keys "ID" (as BigDecimal) and "CODE" (as
     * String).
     */
    List<Map> getIdAndCodeByIdentity(@Param("identity") Identity identity);

    List<Menu> getEnabledByIdentity(@Param("identity") Identity identity);

    /**
     * Each map is joined by the repository on the keys "MENU_ID" and "BIZ_TYPE_ID".
     */
    List<HashMap> fetchBizTypes(@Param("ids") Set<Long> ids);

    List<Button> fetchButtons(@Param("ids") Set<Long> ids);

    List<Menu> getAll();

    Menu getByTableMoldId(@Param("t_id") Long t_id);
    
    Menu getByUrl(@Param("url") String url);

    String getCode(String code);
    List<Menu> queryByPermissionCodeList(@Param("permCodes") Set<String> permCodes);

}
