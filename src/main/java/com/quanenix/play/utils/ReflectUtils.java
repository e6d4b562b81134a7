package com.quanenix.play.utils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectUtils {

    /**
     * Calls the method on the object (private ones too); what it throws is printed, not passed
     * on. Returns its result, or null when the call failed.
     */
    public static Object invokeMethod(Object obj, Method method, Object[] params) {
        try {
            method.setAccessible(true);
            return method.invoke(obj, params);
        } catch (IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
            return null;
        }
    }
}
