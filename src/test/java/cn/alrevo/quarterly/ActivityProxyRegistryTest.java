/*
 * Checks ActivityProxyRegistry's lookups under Robolectric: class-name lookup answers only for
 * keys it holds, isOA is false for a plain Activity, and getProxy builds an instance from a class
 * name or returns null for an unknown one. Proxy is an empty public static IActivityLifecycle with
 * an implicit no-arg constructor, so that getProxy has a class it can create from its name alone.
 */
package cn.alrevo.quarterly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.lifecycle.component.IActivityLifecycle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityProxyRegistryTest {

    public static class Proxy implements IActivityLifecycle {
    }

    @Test
    public void answersFromTheRegistry() {
        // the hidden names all resolve to the same blank, so the registry holds "" -> ""
        assertEquals("", ActivityProxyRegistry.getClassName(""));
        assertNull(ActivityProxyRegistry.getClassName(Proxy.class.getName()));
        assertFalse(ActivityProxyRegistry.isOA(Robolectric.buildActivity(Activity.class).get()));
    }

    @Test
    public void createsTheNamedProxy() {
        assertTrue(ActivityProxyRegistry.getProxy(Proxy.class.getName()) instanceof Proxy);
        assertNull(ActivityProxyRegistry.getProxy("no.such.Proxy"));
    }
}
