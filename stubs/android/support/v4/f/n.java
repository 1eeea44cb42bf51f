/* Stand-in for the support library's SparseArrayCompat (obfuscated name n). */
package android.support.v4.f;

import android.util.SparseArray;

public class n<E> extends SparseArray<E> {
    public n(int initialCapacity) {
        super(initialCapacity);
    }

    public void b(int key, E value) {
        put(key, value);
    }

    public void c(int key) {
        remove(key);
    }
}
