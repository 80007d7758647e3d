package com.mirario.eams.security.norvavik.cache;

/**
 * Description: 存放哪些权限需要加密狗验证的缓存
 * <p>
 */
public interface NorvaVikSecurityCache {

    /**
     * 根据权限名判断该权限是否需要加密狗才能访问
     *
     * @param permCode 权限（perm）名称，不区分大小写
     * @return true: 该权限需要登录加密狗才能访问，否则无需加密狗
     */
    boolean needNorvaVik(String permCode);

    /**
     * 根据账号id和所请求的权限判断是否放行
     *
     * @return true - 放行，false - 不放行
     */
    boolean isGranted(Long accountId, String permCode);

    /**
     * 检查此账户是否属于 加密狗用户
     */
    boolean isNorvaVikUser(Long accountId);

    /**
     * 根据账号id获取关联的加密狗
     */
    String getDogId(Long accountId);
}
