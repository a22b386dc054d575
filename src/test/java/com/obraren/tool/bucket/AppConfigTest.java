/*
 * Checks that AppConfig.Builder.build() copies every builder value into a new config and sets the
 * global debug flags read through LogConfig and LogUtils. It then builds a second time from the
 * same builder and checks that the first config keeps its values.
 */
package com.obraren.tool.bucket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.obraren.tool.utils.LogConfig;
import com.obraren.tool.utils.LogUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppConfigTest {

    @Test
    public void buildCopiesTheBuilderIntoANewConfig() {
        AppConfig.Builder builder = new AppConfig.Builder()
                .setAppId("app-1")
                .setDeviceId("device-1")
                .setManufacturer("maker")
                .setImei("imei-1")
                .setRetryCount(5)
                .setDebugMode(true)
                .setTargetClass(String.class)
                .setLogEnabled(true);
        AppConfig config = builder.build();

        assertEquals("app-1", config.getAppId());
        assertEquals("device-1", config.getDeviceId());
        assertEquals("imei-1", config.getImei());
        assertEquals(5, config.getRetryCount());
        assertTrue(config.getDebugMode());
        // Crash reporting is expected to be on even though the builder never set it.
        assertTrue(config.getCrashReporting());
        assertTrue(LogConfig.isDebug());
        assertTrue(LogUtils.isDebug());

        // The same builder is changed and built again; the second config must be a new object, and
        // the first must still read "app-1".
        AppConfig second = builder.setAppId("app-2").setImei("").setLogEnabled(false).build();
        assertNotSame(config, second);
        assertEquals("app-1", config.getAppId());
        assertEquals("app-2", second.getAppId());
        // An empty IMEI is expected to be replaced by the manufacturer value, so the second config
        // reports "maker".
        assertEquals("maker", second.getImei());
        // These flags are read through static methods, so building with logging off clears them
        // for all callers, not just for the second config.
        assertFalse(LogConfig.isDebug());
        assertFalse(LogUtils.isDebug());
    }
}
