package e;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable pair of two values; either value may be null.
 */
public final class c_2<A, B> implements Serializable {
    public final A e_4;
    public final B f;

    public c_2(A e_4, B f) {
        this.e_4 = e_4;
        this.f = f;
    }


    @Override
    public boolean equals(Object other) {
        // The same instance is always equal; otherwise both values are compared, with null
        // allowed.
        if (this != other) {
            if (other instanceof c_2) {
                c_2 that = (c_2)other;
                if (Intrinsics.areEqual(this.e_4, that.e_4) && Intrinsics.areEqual(this.f, that.f)) {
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
        A left = this.e_4;
        int rightHash = 0;
        int result = (left != null ? left.hashCode() : 0) * 31;
        B right = this.f;
        if (right != null) {
            rightHash = right.hashCode();
        }

        // h(e_4)*31 + h(f), with null hashing as 0; hashes 2 and 5 give 67.
        return result + rightHash;
    }

    @Override
    public String toString() {
        // Prints as "(first, second)"; a null value prints as "null".
        StringBuilder sb = (new StringBuilder()).append('(');
        sb.append(this.e_4);
        sb.append(", ");
        sb.append(this.f);
        sb.append(')');
        return sb.toString();
    }
}
