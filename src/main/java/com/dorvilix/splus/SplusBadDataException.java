package com.dorvilix.splus;

/**
 * Thrown when an evaluation's result holds no data of the type asked for.
 */
public class SplusBadDataException extends Exception {
    /**
     * A checked exception, so callers of the typed getters must handle a type mismatch.
     */
    public SplusBadDataException(String message) {
        super(message);
    }
}
