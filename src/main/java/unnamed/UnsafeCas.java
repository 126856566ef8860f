package unnamed;

import sun.misc.Unsafe;

/**
 * CAS helper over Unsafe; offset must be the field offset of an object field in target.
 */
public abstract class UnsafeCas {
    // Retries while the field still holds the expected value, so a spurious CAS failure does not count as a lost race.
    public static boolean compareAndSetObjectWithRetry(Unsafe unsafe, AtomicStateHolder target, long offset,
                                                       Object expected, Object newValue) {
        do {
            if (unsafe.compareAndSwapObject(target, offset, expected, newValue)) {
                return true;
            }
        } while (unsafe.getObject(target, offset) == expected);

        // Reached only after the field no longer holds the expected value.
        return false;
    }
}
