/* Stand-in for Realm's database, which can't load on the JVM: in memory, emptied by init. */
package io.realm;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Realm {

    private static Map<Class<?>, List<Object>> store = new HashMap<>();
    private List<Object> pending;

    public static void init(Context context) {
        // init empties the store in this stub, unlike Realm, whose init keeps data already stored.
        store = new HashMap<>();
    }

    public static Realm getDefaultInstance() {
        return new Realm();
    }

    private static List<Object> table(Class<?> clazz) {
        return store.computeIfAbsent(clazz, c -> new ArrayList<>());
    }

    public <E> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(table(clazz));
    }

    public <E> List<E> copyFromRealm(Iterable<E> objects) {
        final List<E> copy = new ArrayList<>();
        objects.forEach(copy::add);
        return copy;
    }

    public void beginTransaction() {
        pending = new ArrayList<>();
    }

    public <E> E copyToRealm(E object) {
        pending.add(object);
        // Returns the same object here; Realm returns a managed copy.
        return object;
    }

    public void commitTransaction() {
        pending.forEach(object -> table(object.getClass()).add(object));
        pending = null;
    }

    public void close() {
    }
}
