/*
 * Singleton CategoryType printed as "STORAGE"; every StorageCategory instance equals every other
 * and shares one fixed hash code.
 */
package io.privonor.wave;

public final class StorageCategory extends CategoryType {
    public static final StorageCategory INSTANCE = new StorageCategory();

    public boolean equals(Object other) {
        return this == other || other instanceof StorageCategory;
    }

    public int hashCode() {
        return 346218440;
    }

    public String toString() {
        return "STORAGE";
    }

    public StorageCategory() {
        super();
    }
}
