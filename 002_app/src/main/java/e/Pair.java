/*
 * An immutable pair of two values with equality and hashing based on those values, and text in the
 * form "(first, second)"; either value may be null.
 */
package e;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Serialization succeeds only when both stored values are themselves serializable.
 */
public final class Pair<A, B> implements Serializable {
    public final A first;
    public final B second;

    public Pair(A first, B second) {
        this.first = first;
        this.second = second;
    }


    @Override
    public boolean equals(Object other) {
        // The same reference is equal at once. Otherwise both components must be equal, with null
        // matching only null. Type arguments are erased and not compared, so only the stored
        // values decide.
        if (this != other) {
            if (other instanceof Pair) {
                Pair that = (Pair)other;
                if (Intrinsics.areEqual(this.first, that.first) && Intrinsics.areEqual(this.second, that.second)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }


    @Override
    public int hashCode() {
        A left = this.first;
        int rightHash = 0;
        int result = (left != null ? left.hashCode() : 0) * 31;
        B right = this.second;
        if (right != null) {
            rightHash = right.hashCode();
        }

        // h(first)*31 + h(second), with null hashing as 0; hashes 2 and 5 give 67.
        return result + rightHash;
    }

    @Override
    public String toString() {
        // Nulls print as "null", so a pair of 1 and null gives "(1, null)".
        StringBuilder sb = (new StringBuilder()).append('(');
        sb.append(this.first);
        sb.append(", ");
        sb.append(this.second);
        sb.append(')');
        return sb.toString();
    }
}
