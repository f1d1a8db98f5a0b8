/*
 * Runs before the upgrade SQL to copy existing view and delete permission assignments from two old
 * pull-detail log entities to their new counterparts, account-detail first and then
 * cash-flow-detail. One permission service instance is shared by all four copies, each made
 * through UpgradePermUtils.addPermission with the same item as source and target. Any throwable
 * stops the remaining copies and turns the result into a failure carrying the exception message.
 */
package kd.fi.ict.upgradeservice;

import kd.bos.ext.permission.mservice.PermissionUpgradeServiceImpl;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.service.upgrade.IUpgradeService;
import kd.bos.service.upgrade.UpgradeResult;

/**
 * @desc 拉取数据日志表权限升级服务,复制旧业务日志权限
 * 注：本插件采用全量复制功能点方案，如租户未配置过旧业务日志权限，则不会自动分配任何权限
 */
public class PullLogPermissionUpgradeService implements IUpgradeService {
    private final static Log log = LogFactory.getLog(PullLogPermissionUpgradeService.class);

    /**
     * Old and new entity numbers come in pairs, each old entity being the source whose holders
     * receive rights on its new entity.
     */
    private static final String ACC_OLD_LOG = "ict_pullacctdetaillog";
    private static final String ACC_NEW_LOG = "ict_pullacctdetail_log";

    private static final String CF_OLD_LOG = "ict_pullcfdetaillog";
    private static final String CF_NEW_LOG = "ict_pullcfdetail_log";


    @Override
    public UpgradeResult beforeExecuteSqlWithResult(String ver, String iteration, String dbKey, String sqlFileName) {
        UpgradeResult result = new UpgradeResult();
        // Starts as success so that only a caught throwable can mark the upgrade as failed.
        result.setSuccess(true);
        try {
            PermissionUpgradeServiceImpl permissionUpgradeService = new PermissionUpgradeServiceImpl();
            //给功能点“查看”复制权限
            UpgradePermUtils.addPermission(permissionUpgradeService, PermItemEnum.VIEW, ACC_OLD_LOG, ACC_NEW_LOG, PermItemEnum.VIEW);
            //给功能点“删除”复制权限
            UpgradePermUtils.addPermission(permissionUpgradeService, PermItemEnum.DELETE, ACC_OLD_LOG, ACC_NEW_LOG, PermItemEnum.DELETE);
            // Reached only when both account-detail copies returned without throwing; a later
            // cash-flow failure still marks the whole result as failed.
            log.info("UPGRADE_PullLogPermissionUpgradeService_ACC_SUCCESS");
            //给功能点“查看”复制权限
            UpgradePermUtils.addPermission(permissionUpgradeService, PermItemEnum.VIEW, CF_OLD_LOG, CF_NEW_LOG, PermItemEnum.VIEW);
            //给功能点“删除”复制权限
            UpgradePermUtils.addPermission(permissionUpgradeService, PermItemEnum.DELETE, CF_OLD_LOG, CF_NEW_LOG, PermItemEnum.DELETE);
            log.info("UPGRADE_PullLogPermissionUpgradeService_CF_SUCCESS");
        } catch (Throwable e) {
            log.error("UPGRADE_PullLogPermissionUpgradeService: " + e.getMessage(), e);
            // Error info and log both take the exception message, which can be null for exceptions
            // created without one.
            result.setSuccess(false);
            result.setErrorInfo(e.getMessage());
            result.setLog(e.getMessage());
        }

        return result;
    }

}
