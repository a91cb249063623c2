/* Stand-in for Realm's letter-case option (see Realm.java). */
package io.realm;

public enum Case {
    INSENSITIVE
}
