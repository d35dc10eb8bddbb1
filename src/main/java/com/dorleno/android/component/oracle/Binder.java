/*
 * Builds a dynamic proxy for an ApiAttributes interface so that calling an endpoint method gathers
 * its metadata instead of running code. Each call creates a fresh Rest from the context, picks the
 * first ResultInterface argument, maps every annotated argument to its annotations and position,
 * and hands these with the method annotations to the BindComplete callback, which configures the
 * Rest. The proxy then returns that Rest; any exception is printed and swallowed.
 */
package com.dorleno.android.component.oracle;

import android.content.Context;
import android.support.annotation.Nullable;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;

public class Binder {

    /**
     * The cast to T is unchecked, and getClass must be an interface, since Proxy.newProxyInstance
     * rejects classes with IllegalArgumentException.
     */
    public static <T extends ApiAttributes> T createInstance(Class<? extends ApiAttributes> getClass, final Context context, final BindComplete callback) {
        return (T) Proxy.newProxyInstance(getClass.getClassLoader(), new Class[]{getClass}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, @Nullable Object[] args) {
                // Stays null if the Rest constructor throws, so the caller then receives null.
                Rest rest = null;
                try {
                    rest = new Rest(context);
                    if (method != null) {
                        ResultInterface anInterface = lookUp(args);
                        HashMap<BinderObject, Annotation[]> objects = lookUp(args, method.getParameterAnnotations());
                        Annotation[] methodAnnotations = method.getDeclaredAnnotations();
                        // getDeclaredAnnotations returns an empty array rather than null, so the
                        // callback runs for every method, including one with no annotations.
                        if (methodAnnotations != null) {
                            callback.onCall(anInterface, rest, methodAnnotations, objects);
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }

                return rest;
            }
        });
    }

    /**
     * Keys are new BinderObject instances without equals or hashCode, so each argument gets its
     * own entry and map order says nothing about position; use getPosition. Example: for
     * getAccessToken, position 0 (the ResultInterface) has no annotation and is skipped, while
     * position 1 is stored with its QUERYMAP annotation.
     */
    private static HashMap<BinderObject, Annotation[]> lookUp(Object[] objects, Annotation[][] annotations) {
        HashMap<BinderObject, Annotation[]> binderObject = new HashMap<>();
        if (objects != null && objects.length > 0 && annotations != null && annotations.length > 0) {
            int position = 0;
            for (java.lang.annotation.Annotation[] annotationEntry :
                    annotations) {
                if (annotationEntry != null && annotationEntry.length > 0) {
                    // BinderObject is an inner, non-static class, so it needs an enclosing Binder
                    // instance to be created.
                    binderObject.put(new Binder().new BinderObject(objects[position], position), annotationEntry);
                }
                position++;
            }
        }
        return binderObject;
    }

    /**
     * Returns the first non-null argument that is a ResultInterface, or null when there is none or
     * args is null.
     */
    private static ResultInterface lookUp(Object[] objects) {
        if (objects != null) {
            for (Object object :
                    objects) {
                if (object != null) {
                    if (object instanceof ResultInterface) {
                        return (ResultInterface) object;
                    }
                }
            }
        }
        return null;
    }

    public interface BindComplete {
        void onCall(ResultInterface anInterface, Rest rest, Annotation[] methodAnnotation, HashMap<BinderObject, Annotation[]> objects);
    }

    public class BinderObject {
        Object object;
        int position;

        public Object getObject() {
            return object;
        }

        public void setObject(Object object) {
            this.object = object;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public BinderObject(Object object, int position) {
            this.object = object;
            this.position = position;
        }
    }
}
