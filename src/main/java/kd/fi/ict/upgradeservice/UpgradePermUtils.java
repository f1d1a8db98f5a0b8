/*
 * Wraps one call to addPermItemsByExistPermItem: whoever holds the existing item on the old entity
 * is granted the listed new items on the new entity, with one fixed application id given for both
 * entities. For example, passing VIEW as both source and single new item copies view rights
 * unchanged.
 */
package kd.fi.ict.upgradeservice;

import java.util.Arrays;

import kd.bos.ext.permission.mservice.PermissionUpgradeServiceImpl;

public class UpgradePermUtils {

    private static final String GL = PermItemEnum.GL_APPID;


    /**
     * 增加新权限的分配
     *
     * @param permissionUpgradeService 权限升级帮助类
     * @param existPermItemID 旧权限点id
     * @param existEntityTypeID 旧实体id
     * @param newEntityTypeID 新实体id
     * @param newPermItemIds 新功能点数组
     */
    public static void addPermission(PermissionUpgradeServiceImpl permissionUpgradeService, String existPermItemID, String existEntityTypeID, String newEntityTypeID,
                                     String... newPermItemIds) {
        // A null or empty list of new items returns before the service is called, so nothing is
        // granted.
        if (newPermItemIds == null || newPermItemIds.length == 0) {
            return;
        }
        // 新旧实体所属应用
        permissionUpgradeService.addPermItemsByExistPermItem(existPermItemID, existEntityTypeID, "0Z3C0V97O7VT",
                newEntityTypeID, "0Z3C0V97O7VT", Arrays.asList(newPermItemIds));
    }
}
