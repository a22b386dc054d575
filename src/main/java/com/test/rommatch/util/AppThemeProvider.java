/*
 * Serves one eagerly created shared instance whose theme color is always the same fixed #RRGGBB
 * string, a form ColorUtil.parseColor accepts.
 */
package com.test.rommatch.util;

/**
 * 应用主题色。
 */
public class AppThemeProvider {

    private static final AppThemeProvider INSTANCE = new AppThemeProvider();

    public static AppThemeProvider getInstance() {
        return INSTANCE;
    }

    /** 主题色，颜色字符串 */
    public String getThemeColor() {
        return "#1E88E5";
    }
}
