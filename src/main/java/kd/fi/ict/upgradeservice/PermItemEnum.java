/*
 * Holds fixed string identifiers for the general ledger application and for the common bill
 * permission items, which the permission upgrade services pass to the permission service to name
 * which items to copy from and grant.
 */
package kd.fi.ict.upgradeservice;

/**
 * @desc 功能点枚举
 */
public class PermItemEnum {

    //总帐
    public static final String GL_APPID = "83bfebc8000017ac";

    //单据通用功能点
    public static final String VIEW = "47150e89000000ac"; //查看
    public static final String ADDNEW = "47156aff000000ac"; //新增
    public static final String MODIFY = "4715a0df000000ac"; //修改
    /**
     * The pull-log upgrade uses this and VIEW as both the existing item copied from and the new
     * item granted.
     */
    public static final String DELETE = "4715e1f1000000ac"; //删除
    public static final String DISABLE = "47160c2b000000ac"; //禁用
    public static final String AUDIT = "47162f66000000ac"; //审核
    public static final String ANTIAUDIT = "47165e8e000000ac"; //反审核
    public static final String ANTIDISABLE = "4730fc5d000000ac"; //反禁用
    public static final String DESKTOP = "4730fc9d000000ac"; //桌面
    public static final String PRINT = "4730fc9e000000ac"; //单据打印
    public static final String EXPORT = "4730fc9f000004ae"; //单据导出
    public static final String SUBMIT = "804f6478000000ac"; //提交
    public static final String DISPOSE = "80513207000000ac"; //处置
    public static final String ASSIGN = "80513208000000ac"; //指派
    /**
     * Values are opaque ids, so they must match the platform's stored permission items exactly.
     */
    public static final String UNASSIGN = "80513209000000ac"; //撤销


}
