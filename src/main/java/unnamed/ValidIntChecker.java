/*
 * Stateless singleton u67 check that accepts only 0 and 1 and rejects every other int, negatives
 * included.
 */
package unnamed;

public final class ValidIntChecker implements u67 {
    public static final ValidIntChecker INSTANCE = new ValidIntChecker();

    private ValidIntChecker() {
    }

    @Override // unnamed.u67
    public final boolean a(int n) {
        if (n != 0) {
            return n == 1;
        }
        return true;
    }
}
