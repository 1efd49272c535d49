// Stand-in for Icepick (frankiesardo/icepick), which no Maven registry here serves. The
// {@code $$Icepick} injectors are in the sources; this finds and runs them.
package icepick;

import android.os.Bundle;
import android.os.Parcelable;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Icepick {

    private static final Injector.Object<Object> NO_OBJECT_STATE = new Injector.Object<>();
    private static final Injector.View<Object> NO_VIEW_STATE = new Injector.View<>();
    private static final Map<Class<?>, Injector> INJECTORS = new LinkedHashMap<>();

    private Icepick() {
    }

    public static <T> void saveInstanceState(T target, Bundle state) {
        Injector.Object<T> injector = find(target, NO_OBJECT_STATE);
        injector.save(target, state);
    }

    public static <T> void restoreInstanceState(T target, Bundle state) {
        Injector.Object<T> injector = find(target, NO_OBJECT_STATE);
        injector.restore(target, state);
    }

    public static <T extends android.view.View> Parcelable saveInstanceState(T target, Parcelable state) {
        Injector.View<T> injector = find(target, NO_VIEW_STATE);
        return injector.save(target, state);
    }

    public static <T extends android.view.View> Parcelable restoreInstanceState(T target, Parcelable state) {
        Injector.View<T> injector = find(target, NO_VIEW_STATE);
        return injector.restore(target, state);
    }

    @SuppressWarnings("unchecked")
    private static synchronized <I extends Injector> I find(Object target, Injector none) {
        Class<?> cls = target.getClass();
        Injector injector = INJECTORS.get(cls);
        if (injector == null) {
            injector = lookUp(cls, none);
            INJECTORS.put(cls, injector);
        }
        return (I) injector;
    }

    /** The injector of the nearest class in the hierarchy that has one; framework classes have none. */
    private static Injector lookUp(Class<?> cls, Injector none) {
        for (; cls != null; cls = cls.getSuperclass()) {
            String name = cls.getName();
            if (name.startsWith("android.") || name.startsWith("androidx.") || name.startsWith("java.")) {
                break;
            }
            try {
                return (Injector) Class.forName(name + "$$Icepick", true, cls.getClassLoader())
                        .getDeclaredConstructor().newInstance();
            } catch (ClassNotFoundException e) {
                // no state in this class: try its parent
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Unable to create the Icepick injector of " + name, e);
            }
        }
        return none;
    }
}
