/*
 * Represents the failure side of a result. Failure wraps a throwable, and exceptionOrNull takes
 * the throwable out of any object, returning null for anything that is not a Failure.
 */
package e;

import java.io.Serializable;

import app.text.StringHelper;

import kotlin.jvm.internal.Intrinsics;

public final class Result<T> implements Serializable {
    /**
     * failure state
     */
    public final static class Failure implements Serializable {
        /**
         * 异常值
         */
        public final Throwable exception;

        public Failure(Throwable exception) {
            this.exception = exception;
        }


        @Override
        public boolean equals(Object other) {
            // Two Failures are equal when their exceptions are equal. For a Throwable that keeps
            // Object's equals, this means the same instance.
            return other instanceof Failure && Intrinsics.areEqual(this.exception, ((Failure)other).exception);
        }


        @Override
        public int hashCode() {
            // Requires exception to be non-null; a null throwable throws here.
            return this.exception.hashCode();
        }

        @Override
        public String toString() {
            // Produces text such as "Failure(java.io.IOException: disk)", using the throwable's
            // own toString.
            StringBuilder sb = StringHelper.newBuilder("Failure(");
                    sb.append(exception)
                    .append(')');
            return sb.toString();
        }
    }

    /**
     * The argument is typed Object, so a success value such as "ok", or null, simply yields null.
     */
    public final static Throwable exceptionOrNull(Object v) {
        return v instanceof Failure ? ((Failure)v).exception : null;
    }
}
