package com.base.library.cons;

/**
 * 配置常量
 */
public class ConfigConst {
    /**
     * 测试环境：打印完整的请求日志，并显示详细的错误提示
     */
    public static boolean isTest = false;
}
