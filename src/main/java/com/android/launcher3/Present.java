package com.android.launcher3;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * The non-empty case of Optional. It wraps one reference, reports itself present, and bases
 * equality, hashing and text on that reference.
 */
public final class Present<T> extends Optional<T> {
    public final T reference;

    @Override
    public final boolean isPresent() {
        return true;
    }

    public Present(T t2) {
        this.reference = t2;
    }

    @Override
    public final T get() {
        return this.reference;
    }

    @Override
    public final boolean equals(@NullableDecl Object obj) {
        if (obj instanceof Present) {
            // Two instances are equal when their wrapped references are equal. A null reference
            // throws here and in hashCode.
            return this.reference.equals(((Present) obj).reference);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Adds a fixed constant to the reference's hash, so the wrapper's hash differs from the
        // bare value's hash.
        return this.reference.hashCode() + 1502476572;
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(this.reference);
        // The capacity is the value's length plus 13, which is 12 characters for "Optional.of("
        // and 1 for ")". String.valueOf means a null reference prints as "null".
        StringBuilder sb = new StringBuilder(valueOf.length() + 13);
        sb.append("Optional.of(");
        sb.append(valueOf);
        sb.append(")");
        return sb.toString();
    }
}
