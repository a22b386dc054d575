/*
 * Reads a field by reflection. The field must be declared on clazz itself, since getDeclaredField
 * skips inherited fields, and target is ignored for a static field; a missing or unreadable field
 * throws ReflectiveOperationException.
 */
package com.xm.ark.utils;

import java.lang.reflect.Field;

/**
 * 反射读取字段
 */
public final class FieldHelp {

    private FieldHelp() {
    }

    /**
     * 读取 clazz 中声明的字段 name 在 target 上的值
     */
    public static Object getField(Object target, Class<?> clazz, String name) throws ReflectiveOperationException {
        Field field = clazz.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }
}
