/* Stand-in for Realm's query (see Realm.java): filters the stored objects by field name. */
package io.realm;

import java.util.Comparator;
import java.util.List;

public class RealmQuery<E> {

    private final RealmResults<E> matches = new RealmResults<>();

    @SuppressWarnings("unchecked")
    RealmQuery(List<Object> table) {
        table.forEach(object -> matches.add((E) object));
    }

    static Object field(Object object, String name) {
        try {
            return object.getClass().getField(name).get(object);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(name, e);
        }
    }

    public RealmQuery<E> equalTo(String fieldName, Object value) {
        matches.removeIf(object -> !value.equals(field(object, fieldName)));
        return this;
    }

    /** Case.INSENSITIVE, the only case that the app asks for. */
    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        // The casing argument is ignored and matching is always case-insensitive, whereas Realm
        // also honours Case.SENSITIVE.
        matches.removeIf(object -> !String.valueOf(field(object, fieldName)).toLowerCase()
                .contains(value.toLowerCase()));
        return this;
    }

    public RealmResults<E> findAll() {
        return matches;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmResults<E> findAllSorted(String fieldName, Sort sortOrder) {
        // sortOrder is ignored and the order is always ascending, whereas Realm sorts by the given
        // order.
        matches.sort(Comparator.comparing(object -> (Comparable) field(object, fieldName)));
        return matches;
    }
}
