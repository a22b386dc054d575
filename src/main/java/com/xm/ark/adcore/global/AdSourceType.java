/*
 * Defines a single SPLASH constant, the type that BaseAdLoader.getAdSourceType can return; the
 * base version returns null.
 */
package com.xm.ark.adcore.global;

/**
 * 广告类型
 */
public enum AdSourceType {
    SPLASH
}
