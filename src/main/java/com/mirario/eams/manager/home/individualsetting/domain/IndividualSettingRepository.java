package com.mirario.eams.manager.home.individualsetting.domain;

import com.mirario.eams.system.account.domain.model.AccountAssoc;

/**
 * Per-account settings stored as single string values, one per setting key such as the names in
 * IndividualSettingConstants.
 */
public interface IndividualSettingRepository {

    /**
     *
     * 功能描述: 保存个性化设置
     *
     * @param :
     *            setting[0]:"navigation-bizType", "navigation-language","menu-index"
     *            setting[1]:{biztypeid"202" locale"zh_CN"}
     * @return void
     */
    void save(AccountAssoc accountAssoc, String[]setting);

    /**
     *
     * 功能描述: 删除缓存设置
     *
     * @param : Key
     * @return void
     */
    void delete(AccountAssoc accountAssoc, String Key);

    /**
     *
     * 功能描述: 根据用户信息和设置键查询缓存设置信息
     *
     * @param : account, key
     * @return java.lang.String
     */
    String getSetting(AccountAssoc account, String key);

}
