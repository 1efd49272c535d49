package com.pelranex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreScopeTest {

    /**
     * A call to get() that comes while the scope is being built (the barrier passed, no instance
     * yet) fails, and so does every later one: no second scope is started.
     */
    @Test
    public void getDuringConstructionFailsInsteadOfBuildingASecondScope() throws Exception {
        Class<?> coreScope = freshCopy("com.pelranex.CoreScope");
        Field barrier = coreScope.getDeclaredField("reentryBarrier");
        barrier.setAccessible(true);
        ((AtomicBoolean) barrier.get(null)).set(true);

        for (int call = 0; call < 2; call++) {
            try {
                coreScope.getMethod("get").invoke(null);
                fail("get() built a scope while one was being built");
            } catch (InvocationTargetException e) {
                assertEquals(IllegalStateException.class, e.getCause().getClass());
            }
        }
        Field instance = coreScope.getDeclaredField("instance");
        instance.setAccessible(true);
        assertEquals(null, instance.get(null));
    }

    /** The class loaded anew, so that its static state is this test's own. */
    private static Class<?> freshCopy(String name) throws ClassNotFoundException {
        return new ClassLoader(CoreScopeTest.class.getClassLoader()) {
            @Override
            protected Class<?> loadClass(String className, boolean resolve) throws ClassNotFoundException {
                if (!className.equals(name)) {
                    return super.loadClass(className, resolve);
                }
                try (InputStream in = getParent().getResourceAsStream(className.replace('.', '/') + ".class")) {
                    byte[] bytes = in.readAllBytes();
                    return defineClass(className, bytes, 0, bytes.length);
                } catch (IOException e) {
                    throw new ClassNotFoundException(className, e);
                }
            }
        }.loadClass(name);
    }
}
