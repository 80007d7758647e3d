package com.mirario.eams.manager.home.individualsetting.domain;

/**
 *
 * 描述 : 个性化设置常量
 *
 */
public class IndividualSettingConstants {

    /**
     * 导航栏业务类型
     */
    public static final String NAVIGATION_BIZTYPE = "navigation-bizType";
    /**
     * 导航栏用户身份
     */
    public static final String NAVIGATION_IDENTITY = "navigation-identity";
    /**
     * 导航栏语言
     */
    public static final String NAVIGATION_LANGUAGE = "navigation-language";

    /**
     * 菜单索引
     */
    public static final String MENU_INDEX = "menu-index";

    /**
     * 菜单查询条件
     */
    public static final String MENU_SEARCH = "menu-search";

}
