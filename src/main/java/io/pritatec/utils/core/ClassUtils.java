package io.pritatec.utils.core;

public class ClassUtils {
    public static boolean isSameClass(Class<?> class1, Class<?> class2) {

        // Either side null gives false. Subclasses are not treated as the same.
        return class1 != null && class2 != null && class1.equals(class2);
    }
}
