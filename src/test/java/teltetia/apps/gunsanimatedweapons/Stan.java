package teltetia.apps.gunsanimatedweapons;

import java.io.File;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Test helper: the app keeps its state in statics, and Robolectric runs every test of a sandbox in
 * one class loader. The first call records each app class's statics as its static initialisers
 * left them; every later call puts them back, so each test starts as a new process would.
 */
final class Stan {
    private static final Map<Field, Object> poczatek = new HashMap<>();

    static void przywroc() throws Exception {
        if (poczatek.isEmpty()) {
            for (File f : new File("target/classes/teltetia/apps/gunsanimatedweapons").listFiles()) {
                if (f.getName().matches("R(\\$.*)?\\.class")) continue;
                Class<?> c = Class.forName("teltetia.apps.gunsanimatedweapons." + f.getName().replace(".class", ""));
                for (Field p : c.getDeclaredFields()) {
                    if (!Modifier.isStatic(p.getModifiers()) || Modifier.isFinal(p.getModifiers())) continue;
                    p.setAccessible(true);
                    poczatek.put(p, kopia(p.get(null)));
                }
            }
        }
        for (Map.Entry<Field, Object> e : poczatek.entrySet()) {
            Object v = e.getKey().get(null);
            if (v instanceof Collection) ((Collection<?>) v).clear();
            else e.getKey().set(null, kopia(e.getValue()));
        }
    }

    private static Object kopia(Object v) {
        if (v == null || !v.getClass().isArray()) return v;
        int n = Array.getLength(v);
        Object k = Array.newInstance(v.getClass().getComponentType(), n);
        System.arraycopy(v, 0, k, 0, n);
        return k;
    }
}
