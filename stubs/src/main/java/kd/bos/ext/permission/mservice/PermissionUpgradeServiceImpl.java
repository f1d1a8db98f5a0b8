/*
 * Stand-in for the platform's permission upgrade service, with a small working store in place of
 * its database: assignments are text lines "holder,appId,entity,permItem" in the file named by the
 * system property permission.store. A missing or unreadable file throws.
 */
package kd.bos.ext.permission.mservice;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class PermissionUpgradeServiceImpl {

    /**
     * Grants each new item on the new entity to every holder of the existing item on the existing
     * entity, adding no line that is already there.
     */
    public void addPermItemsByExistPermItem(String existPermItemId, String existEntityTypeId, String existAppId,
                                            String newEntityTypeId, String newAppId, List<String> newPermItemIds) {
        Path store = Paths.get(System.getProperty("permission.store"));
        try {
            List<String> lines = Files.readAllLines(store);
            List<String> result = new ArrayList<>(lines);
            for (String line : lines) {
                String[] f = line.split(",");
                if (f.length == 4 && f[1].equals(existAppId) && f[2].equals(existEntityTypeId) && f[3].equals(existPermItemId)) {
                    for (String item : newPermItemIds) {
                        String granted = f[0] + "," + newAppId + "," + newEntityTypeId + "," + item;
                        if (!result.contains(granted)) {
                            result.add(granted);
                        }
                    }
                }
            }
            Files.write(store, result);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
