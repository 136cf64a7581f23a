/*
 * Looks up classes, fields, methods and constructors by name through java.lang.reflect and reads,
 * writes or invokes them, with no state shared between calls. Most helpers wrap each reflection
 * failure in a RuntimeException. getCurrentContext, invokeStaticStringMethod, findMethodInClass,
 * invokeMethodOrNull, loadClassLogged and invokeQuietly instead log through JSLog and return null
 * or a fallback, and getPublicMethod prints the stack trace and returns null. findFieldByName,
 * findMethod and findFieldInHierarchy walk up the superclass chain. readField, writeField,
 * invokeMethod, invokeStaticMethod, getFieldValue and setFieldValue are built on those walks,
 * while the other field helpers see only the exact class given.
 */
package app.reflect;

import android.content.Context;
import android.os.IBinder;

import app.common.StringDecoder;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 反射辅助工具类
 */
public class ReflectUtils {
    /**
     * getField sees only public fields, inherited ones included, and no setAccessible call is
     * made, so normal public access rules apply; a null source throws NullPointerException before
     * the try takes effect.
     */
    public static Object getPublicFieldValue(Object source, String fieldName) {
        try {
            Field field = source.getClass().getField(fieldName);
            return field.get(source);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * getDeclaredField searches only the named class itself, not its superclasses; getInt also
     * accepts byte, short and char fields by widening, while other types throw
     * IllegalArgumentException, which is not caught and escapes unwrapped.
     */
    public static int getStaticIntField(String className, String fieldName) {
        try {
            Class<?> cz = Class.forName(className);
            Field field = cz.getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.getInt(null);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * Only fields declared directly on the runtime class are found, so a field inherited from a
     * superclass ends in a wrapped NoSuchFieldException; readField searches superclasses instead.
     */
    public static int getIntField(Object source, String fieldName) {
        try {
            Field field = source.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.getInt(source);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        }
    }

    // Obtains a Context through a static accessor method resolved by reflection.
    public static Context getCurrentContext() {
        // Stays null if any listed exception occurs, so callers must check for null; a
        // ClassCastException from the cast below is not in the catch list and propagates.
        Context result = null;
        try{
            String className = StringDecoder.decode("", "");
            final Class<?> targetClass = Class.forName(className);
            String methodName = StringDecoder.decode("", "");
            // The method is looked up with no parameter types and invoked with a null receiver, so
            // it must be a static no-argument method declared on that exact class.
            final Method targetMethod = targetClass.getDeclaredMethod(methodName);
            result = (Context) targetMethod.invoke(null);
        }catch  (ClassNotFoundException | SecurityException | IllegalArgumentException |
                NoSuchMethodException | InvocationTargetException | IllegalAccessException e){
            JSLog.eX(StringDecoder.decode("", ""), StringDecoder.decode("", ""), e);
        }
        return result;
    }

    /**
     * Returns null both for a null or empty name and for a missing method; getMethod matches
     * public methods only, inherited ones included, and needs the exact parameter types.
     */
    public static Method getPublicMethod(Class<?> clazz, String methodName, Class<?>... parameterTypes) {
        Method result = null;
        if (methodName != null && methodName.length() > 0) {
            try {
                result = clazz.getMethod(methodName, parameterTypes);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public static String invokeStaticStringMethod(String clazz, String string) {
        // Starting from the input means any caught failure returns the string unchanged, e.g. when
        // the class is missing, invokeStaticStringMethod("a", "b") returns "b".
        String result = string;
        try{
            String className = StringDecoder.decode("", "");
            final Class<?> targetClass = Class.forName(className);
            String methodName = StringDecoder.decode("", "");
            // The target must be a static method taking (String, String); clazz is passed as the
            // first argument and the current result as the second.
            final Method targetMethod = targetClass.getDeclaredMethod(methodName, String.class, String.class);
            result = (String) targetMethod.invoke(null, clazz, result);
        }catch  (ClassNotFoundException | SecurityException | IllegalArgumentException |
                NoSuchMethodException | IllegalAccessException | InvocationTargetException e){
            JSLog.eX(StringDecoder.decode("", ""), StringDecoder.decode("", ""), e);
        }
        return result;
    }

    /**
     * Only public constructors are matched; values must line up with parameterTypes in count and
     * order, and every failure, including an exception thrown by the constructor itself, is
     * wrapped.
     */
    public static Object newInstanceOf(String className, Class[] parameterTypes, Object... values) {
        try {
            Constructor constructor = Class.forName(className).getConstructor(parameterTypes);
            return constructor.newInstance(values);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * getConstructor matches public constructors only and needs the exact parameter types.
     */
    public static Constructor getConstructorOf(String className, Class... parameterTypes) {
        try {
            return Class.forName(className).getConstructor(parameterTypes);
        } catch (NoSuchMethodException e) {
            throw new RuntimeException(e);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * setAccessible opens private fields, but a static final field still cannot be assigned, and
     * that IllegalAccessException ends up wrapped here.
     */
    public static void setStaticFieldValue(String fullyQualifiedName, String fieldName, Object value) {
        try {
            Class<?> clazz = Class.forName(fullyQualifiedName);
            Field field = clazz.getDeclaredField(fieldName);
            field.setAccessible(true);
            field.set(null, value);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    public static Object getStaticFieldValue(String fullyQualifiedName, String fieldName) {
        try {
            Class<?> clazz = Class.forName(fullyQualifiedName);
            Field field = clazz.getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.get(null);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    public static String getStaticStringField(String fullyQualifiedName, String fieldName) {
        // A null field value returns null; a non-String value throws ClassCastException.
        return (String) getStaticFieldValue(fullyQualifiedName, fieldName);
    }

    /**
     * Same lookup as getIntField but returns the boxed value, so only fields declared on the
     * runtime class are found.
     */
    public static Object readDeclaredField(Object object, String fieldName) {
        try {
            Field field = object.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Differs from readDeclaredField by searching superclasses; every failure, including the
     * RuntimeException from findFieldByName, is rewrapped with source and fieldName in the
     * message.
     */
    public static Object readField(Object source, String fieldName) {
        try {
            Field field = findFieldByName(source, fieldName);
            field.setAccessible(true);
            return field.get(source);
        } catch (Exception e) {
            throw new RuntimeException(StringDecoder.decode("", "") + source + StringDecoder.decode("", "") + fieldName, e);
        }
    }

    /**
     * Uses the same superclass search as readField, so a field inherited from a parent can be
     * assigned.
     */
    public static void writeField(Object source, String fieldName, Object value) {
        try {
            Field field = findFieldByName(source, fieldName);
            field.setAccessible(true);
            field.set(source, value);
        } catch (Exception e) {
            throw new RuntimeException(StringDecoder.decode("", "") + source + StringDecoder.decode("", "") + fieldName, e);
        }
    }

    public static Object bindInterface(String fullyQualifiedName, IBinder binder) {
        Class clazz = forNameOrThrow(fullyQualifiedName);
        // Returns whatever that class's static IBinder-taking method returns; a missing class
        // fails in forNameOrThrow before any method lookup.
        return callAsInterface(clazz, binder);
    }

    public static Field findFieldByName(Object source, String fieldName) {
        Class<?> clazz = source.getClass();
        // The loop stops at Object without searching it, and the most-derived match wins: if B
        // extends A and both declare x, a B instance yields B.x.
        while (clazz != Object.class) {
            try {
                return clazz.getDeclaredField(fieldName);
            } catch (Exception e) {
                clazz = clazz.getSuperclass();
            }
        }
        throw new RuntimeException(StringDecoder.decode("", "") + source + StringDecoder.decode("", "") + fieldName);
    }

    public static Object callAsInterface(Class clazz, IBinder binder) {
        try {
            // The method name comes from StringDecoder; it must take exactly one IBinder and is
            // invoked with a null receiver, so it must be static, and no setAccessible call is
            // made.
            Method asInterfaceMethod = clazz.getDeclaredMethod(StringDecoder.decode("", ""), IBinder.class);
            return asInterfaceMethod.invoke(null, binder);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        } catch (NoSuchMethodException e) {
            throw new RuntimeException(e);
        }
    }

    public static Class forNameOrThrow(String fullyQualifiedName) {
        try {
            return Class.forName(fullyQualifiedName);
        } catch (ClassNotFoundException e) {
            // The original ClassNotFoundException is kept as the cause.
            throw new RuntimeException(StringDecoder.decode("", "") + fullyQualifiedName, e);
        }
    }

    public static Method findMethodInClass(String className, String name, Class<?>... parameterTypes) {
        Method method = null;
        try {
            // getDeclaredMethod does not look at superclasses; on failure the method stays null
            // after logging.
            method = Class.forName(className).getDeclaredMethod(name, parameterTypes);
        } catch (ClassNotFoundException | SecurityException | NoSuchMethodException e) {
            JSLog.eX(StringDecoder.decode("", ""), StringDecoder.decode("", ""), e);
        }
        return method;
    }

    public static Object invokeStaticMethod(String fullyQualifiedClassName, String methodName, Class<?>[] parameterTypes, Object... params) {
        try {
            final Class<?> clazz = forNameOrThrow(fullyQualifiedClassName);
            // Passing a Class to findMethod searches that class and its superclasses;
            // setAccessible below allows private static methods.
            final Method method = findMethod(clazz, methodName, parameterTypes);
            method.setAccessible(true);
            // Any exception thrown by the invoked method arrives as InvocationTargetException and
            // is wrapped with the class and method names.
            return method.invoke(null, params);
        } catch (Exception e) {
            throw new RuntimeException(StringDecoder.decode("", "") + fullyQualifiedClassName + StringDecoder.decode("", "") + methodName, e);
        }
    }

    /**
     * A null result is ambiguous: failure, a void method and a method returning null all give
     * null; a NullPointerException from a null target on an instance method is not caught.
     */
    public static Object invokeMethodOrNull(Object target, Method method, Object... params) {
        Object result = null;
        try {
            result = method.invoke(target, params);
        } catch (IllegalArgumentException | IllegalAccessException | InvocationTargetException e) {
            JSLog.eX(StringDecoder.decode("", ""), StringDecoder.decode("", ""), e);
            result = null;
        }
        return result;
    }

    public static Class<?> loadClassLogged(String name) {
        try {
            return Class.forName(name);
        } catch (Throwable e) {
            JSLog.w(StringDecoder.decode("", ""), StringDecoder.decode("", "") + name + StringDecoder.decode("", "") + e);
            return null;
        }
    }

    public static Object invokeQuietly(Method method, Object obj, Object... args) {
        try {
            return invokeLogged(method, obj, args);
        } catch (Throwable t) {
            return null;
        }
    }

    public static Object invokeLogged(Method method, Object obj, Object... args) throws Throwable {
        try {
            return method.invoke(obj, args);
        } catch (Throwable t) {
            JSLog.w(StringDecoder.decode("", ""), StringDecoder.decode("", "") + t);
            // The original throwable is rethrown as is, usually an InvocationTargetException
            // wrapping the invoked method's own exception.
            throw t;
        }
    }

    public static Method findMethod(Object target, String methodName,
                                    Class<?>... parameterTypes) {
        Class<?> clazz;
        // A Class target searches that class; any other object searches its runtime class.
        if (target instanceof Class) {
            clazz = (Class) target;
        } else {
            clazz = target.getClass();
        }
        // Stops at null or Object, so methods declared only on Object or only in interfaces are
        // never found; parameter types must match exactly, without boxing or subtype matching.
        while (clazz != null && clazz != Object.class) {
            try {
                return clazz.getDeclaredMethod(methodName, parameterTypes);
            } catch (Exception e) {
                clazz = clazz.getSuperclass();
            }
        }

        throw new RuntimeException(StringDecoder.decode("", "")
                + target + StringDecoder.decode("", "") + methodName);
    }

    public static Object invokeMethod(Object target, String methodName, Class<?>[] parameterTypes, Object... params) {
        try {
            Method method = findMethod(target, methodName, parameterTypes);
            method.setAccessible(true);
            // When target is a Class, that Class object is passed as the receiver, which only
            // works for static methods, where the receiver is ignored.
            return method.invoke(target, params);
        } catch (Exception e) {
            throw new RuntimeException(StringDecoder.decode("", "") + target + StringDecoder.decode("", "") + methodName, e);
        }
    }

    /**
     * Unlike readField, the checked lookup and access exceptions propagate unwrapped to the
     * caller.
     */
    public static Object getFieldValue(Object target, String fieldName)
            throws NoSuchFieldException, IllegalAccessException {
        Class<?> clazz = target.getClass();
        Field field = findFieldInHierarchy(clazz, fieldName);
        return field.get(target);
    }

    public static void setFieldValue(Object target, String fieldName,
                                     Object value) throws NoSuchFieldException,
            IllegalAccessException {

        Class<?> clazz = target.getClass();
        Field field = findFieldInHierarchy(clazz, fieldName);
        // The field is already accessible because findFieldInHierarchy set it, so private fields
        // can be assigned, though static final ones still reject assignment.
        field.set(target, value);
    }

    // Walks up the class hierarchy until the field is found.
    public static Field findFieldInHierarchy(Class<?> clazz, String fieldName)
            throws NoSuchFieldException {
        // Made ahead of the loop with no message; it is thrown only after every class up to and
        // including Object lacks the field.
        NoSuchFieldException exception = new NoSuchFieldException();

        Class<?> searchType = clazz;
        while (searchType != null) {
            try {
                Field field = searchType.getDeclaredField(fieldName);
                // Unlike findFieldByName, the returned field is already made accessible, and the
                // walk runs through Object until getSuperclass returns null.
                field.setAccessible(true);
                return field;
            } catch (Exception e) {
                searchType = searchType.getSuperclass();
            }
        }
        throw exception;
    }
}
