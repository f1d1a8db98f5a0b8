/*
 * Tests the pull-log permission upgrade against the stub permission store, a text file of
 * holder,appId,entity,permItem lines. Each test writes that file through store, which points the
 * process-wide permission.store property at it. It then runs the upgrade or
 * UpgradePermUtils.addPermission and reads the file back. The property must be set before the
 * upgrade runs.
 */
package kd.fi.ict.upgradeservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import kd.bos.ext.permission.mservice.PermissionUpgradeServiceImpl;
import kd.bos.service.upgrade.IUpgradeService;
import kd.bos.service.upgrade.UpgradeResult;

public class PullLogPermissionUpgradeServiceTest {
    private static final String APP = "0Z3C0V97O7VT";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Each call makes a fresh temporary file, so no lines carry over between tests.
     */
    private File store(String... lines) throws Exception {
        File file = folder.newFile();
        Files.write(file.toPath(), Arrays.asList(lines));
        System.setProperty("permission.store", file.getPath());
        return file;
    }

    private UpgradeResult upgrade() throws Exception {
        // Loads the service by class name and builds it with its no-argument constructor, as
        // UpgradeRunner does.
        IUpgradeService service = (IUpgradeService) Class.forName("kd.fi.ict.upgradeservice.PullLogPermissionUpgradeService")
                .getDeclaredConstructor().newInstance();
        return service.beforeExecuteSqlWithResult("1.0", "1", "ict", "ict.sql");
    }

    @Test
    public void upgradeCopiesViewAndDeleteToBothNewLogs() throws Exception {
        // Only VIEW and DELETE on the two old log entities under APP should be copied: u3 holds
        // MODIFY and u4 is under another app, so neither gains a line.
        File file = store(
                "u1," + APP + ",ict_pullacctdetaillog," + PermItemEnum.VIEW,
                "u2," + APP + ",ict_pullcfdetaillog," + PermItemEnum.DELETE,
                "u3," + APP + ",ict_pullacctdetaillog," + PermItemEnum.MODIFY,
                "u4,otherapp,ict_pullcfdetaillog," + PermItemEnum.VIEW);

        UpgradeResult result = upgrade();

        assertTrue(result.isSuccess());
        List<String> lines = Files.readAllLines(file.toPath());
        // The stub appends grants after the existing lines, so the four input lines stay first and
        // the two grants, for u1 then u2, fill indexes 4 and 5.
        assertEquals(Arrays.asList(
                "u1," + APP + ",ict_pullacctdetail_log," + PermItemEnum.VIEW,
                "u2," + APP + ",ict_pullcfdetail_log," + PermItemEnum.DELETE), lines.subList(4, lines.size()));
    }

    @Test
    public void upgradeFailsWithMessageWhenStoreIsMissing() throws Exception {
        // This file is never created, so reading the store fails, and the service must report that
        // in its result rather than throw.
        System.setProperty("permission.store", new File(folder.getRoot(), "missing.csv").getPath());

        UpgradeResult result = upgrade();

        assertFalse(result.isSuccess());
        assertTrue(result.getErrorInfo().contains("missing.csv"));
        assertEquals(result.getErrorInfo(), result.getLog());
    }

    @Test
    public void addPermissionGrantsEachNewItemAndNoneWithoutItems() throws Exception {
        File file = store("u1," + APP + ",old," + PermItemEnum.VIEW);

        // The one holder of VIEW on old gains VIEW and DELETE on new; no app id is passed, yet
        // both the match and the new lines use APP.
        UpgradePermUtils.addPermission(new PermissionUpgradeServiceImpl(), PermItemEnum.VIEW, "old", "new",
                PermItemEnum.VIEW, PermItemEnum.DELETE);
        // With no items the service is never called, so a null one is not touched.
        UpgradePermUtils.addPermission(null, PermItemEnum.VIEW, "old", "new");

        assertEquals(Arrays.asList(
                "u1," + APP + ",old," + PermItemEnum.VIEW,
                "u1," + APP + ",new," + PermItemEnum.VIEW,
                "u1," + APP + ",new," + PermItemEnum.DELETE), Files.readAllLines(file.toPath()));
    }
}
