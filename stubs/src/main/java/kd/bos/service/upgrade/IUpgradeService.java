/*
 * Stand-in for the platform's upgrade plug-in type: the one method the plug-in overrides.
 */
package kd.bos.service.upgrade;

public interface IUpgradeService {

    UpgradeResult beforeExecuteSqlWithResult(String ver, String iteration, String dbKey, String sqlFileName);
}
