/*
 * Maps event type strings to public methods marked with MethodType and calls the matching one
 * through reflection. registerMethods must run for an object's class before dispatchEvent.
 * Otherwise the class has no cache entry and dispatch returns without doing anything.
 */
package com.quanenix.play.utils;

import android.text.TextUtils;

import com.quanenix.play.model.Event;
import com.quanenix.play.model.MethodType;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;

public class EventDispatcher {

    /**
     * Class name to (annotation value to method), shared by all instances. Each class is scanned
     * only once.
     */
    private static final HashMap<String, HashMap<String, Method>> methodCache
            = new HashMap<>();

    public static void registerMethods(Object obj) {
        Class<? extends Object> clazz = obj.getClass();
        HashMap<String, Method> methods = methodCache.get(clazz.getName());
        if (methods == null) {
            methods = new HashMap<>();
            // getDeclaredMethods covers only methods declared on the runtime class itself, so
            // annotated methods inherited from a superclass are not registered.
            Method[] ms = obj.getClass().getDeclaredMethods();
            for (Method m : ms) {
                if ((m.getModifiers() & Modifier.PUBLIC) != 0) {
                    MethodType t = m.getAnnotation(MethodType.class);
                    if (t != null) {
                        // If two methods carry the same value, the one listed later by
                        // getDeclaredMethods replaces the earlier one.
                        methods.put(t.value(), m);
                    }
                }
            }
            methodCache.put(clazz.getName(), methods);
        }
    }

    public static void dispatchEvent(Object obj, Event event) {
        if (event == null || TextUtils.isEmpty(event.type)) {
            return;
        }

        HashMap<String, Method> methods = methodCache.get(obj.getClass().getName());
        if (methods == null) {
            return;
        }
        Method m = methods.get(event.type);
        if (m != null) {
            // A handler with no parameters gets null arguments. Any other handler gets
            // event.subscribe as its single argument.
            Object[] params = m.getParameterTypes().length == 0 ? null
                    : new Object[]{event.subscribe};
            ReflectUtils.invokeMethod(obj, m, params);
        }
    }
}
