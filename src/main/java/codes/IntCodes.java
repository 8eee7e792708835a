/*
 * ordinal undoes the offset: code 1 gives ordinal 0, and code 0 gives -1.
 */
package codes;

/**
 * Int codes stand for the constants of an enum: each code is the constant's ordinal + 1.
 */
public final class IntCodes {
    private IntCodes() {
    }

    public static int ordinal(int code) {
        return code - 1;
    }
}
