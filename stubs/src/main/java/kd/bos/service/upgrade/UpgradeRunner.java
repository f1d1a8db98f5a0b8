/*
 * Stand-in for the platform's upgrade framework: creates an upgrade service by class name, calls it
 * before the SQL, and prints the result on one line.
 * Arguments: the service's class name, then ver, iteration, dbKey and sqlFileName.
 */
package kd.bos.service.upgrade;

public class UpgradeRunner {

    public static void main(String[] args) throws Exception {
        IUpgradeService service = (IUpgradeService) Class.forName(args[0]).getDeclaredConstructor().newInstance();
        UpgradeResult result = service.beforeExecuteSqlWithResult(args[1], args[2], args[3], args[4]);
        System.out.println("success=" + result.isSuccess() + " errorInfo=" + result.getErrorInfo() + " log=" + result.getLog());
    }
}
