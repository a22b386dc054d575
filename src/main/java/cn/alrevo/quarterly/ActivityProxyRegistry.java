package cn.alrevo.quarterly;

import android.app.Activity;

import androidx.lifecycle.component.IActivityLifecycle;

import com.obraren.step_obraren.TextResolver;

import java.io.Serializable;
import java.util.HashMap;

/**
 * OA类注册表
 */
public class ActivityProxyRegistry implements Serializable {

    private static HashMap<String, String> classNameMap = new HashMap<>();
    static {
        classNameMap.put(TextResolver.resolve(""), TextResolver.resolve(""));
        classNameMap.put(TextResolver.resolve(""), TextResolver.resolve(""));
        classNameMap.put(TextResolver.resolve(""), TextResolver.resolve(""));
        classNameMap.put(TextResolver.resolve(""), TextResolver.resolve(""));
        classNameMap.put(TextResolver.resolve(""), TextResolver.resolve(""));
        classNameMap.put(TextResolver.resolve(""), TextResolver.resolve(""));
        classNameMap.put(TextResolver.resolve(""), TextResolver.resolve(""));
        classNameMap.put(TextResolver.resolve(""), TextResolver.resolve(""));
        classNameMap.put(TextResolver.resolve(""), TextResolver.resolve(""));
        classNameMap.put(TextResolver.resolve(""), TextResolver.resolve(""));
        classNameMap.put(TextResolver.resolve(""), TextResolver.resolve(""));
        classNameMap.put(TextResolver.resolve(""), TextResolver.resolve(""));
        classNameMap.put(TextResolver.resolve(""), TextResolver.resolve(""));
        classNameMap.put(TextResolver.resolve(""), TextResolver.resolve(""));
        classNameMap.put(TextResolver.resolve(""), TextResolver.resolve(""));
        classNameMap.put(TextResolver.resolve(""), TextResolver.resolve(""));
        classNameMap.put(TextResolver.resolve(""), TextResolver.resolve(""));
        classNameMap.put(TextResolver.resolve(""), TextResolver.resolve(""));
        classNameMap.put(TextResolver.resolve(""), TextResolver.resolve(""));
        classNameMap.put(TextResolver.resolve(""), TextResolver.resolve(""));
        classNameMap.put(TextResolver.resolve(""), TextResolver.resolve(""));
        classNameMap.put(TextResolver.resolve(""), TextResolver.resolve(""));
        classNameMap.put(TextResolver.resolve(""), TextResolver.resolve(""));
        classNameMap.put(TextResolver.resolve(""), TextResolver.resolve(""));
        classNameMap.put(TextResolver.resolve(""), TextResolver.resolve(""));
        classNameMap.put(TextResolver.resolve(""), TextResolver.resolve(""));
        classNameMap.put(TextResolver.resolve(""), TextResolver.resolve(""));
        classNameMap.put(TextResolver.resolve(""), TextResolver.resolve(""));
        classNameMap.put(TextResolver.resolve(""), TextResolver.resolve(""));
    }

    public static String getClassName(String key) {
        return classNameMap.get(key);
    }

    public static boolean isOA(Activity activity) {
        return classNameMap.containsValue(activity.getClass().getName());
    }

    public static IActivityLifecycle getProxy(String className) {
        Class clazz;
        IActivityLifecycle activityLifecycle = null;
        try {
            clazz = Class.forName(className);
            activityLifecycle = (IActivityLifecycle) clazz.newInstance();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
        return activityLifecycle;
    }


}
