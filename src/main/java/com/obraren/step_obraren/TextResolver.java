/*
 * Returns every string given to resolve unchanged, null included, with no transformation of any
 * kind.
 */
package com.obraren.step_obraren;

/**
 * 字符串还原入口。本工程中的字符串是隐藏的，这里原样返回传入的值，不做解码。
 */
public final class TextResolver {

    private TextResolver() {
    }

    public static String resolve(String text) {
        return text;
    }
}
