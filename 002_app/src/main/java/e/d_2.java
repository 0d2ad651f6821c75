package e;

import java.io.Serializable;

import app.text.StringHelper;

import kotlin.jvm.internal.Intrinsics;

public final class d_2<T> implements Serializable {
    /**
     * failure state
     */
    public final static class a implements Serializable {
        /**
         * 异常值
         */
        public final Throwable e_4;

        public a(Throwable e_4) {
            this.e_4 = e_4;
        }


        @Override
        public boolean equals(Object other) {
            return other instanceof a && Intrinsics.areEqual(this.e_4, ((a)other).e_4);
        }


        @Override
        public int hashCode() {
            // Requires e_4 to be non-null; a null throwable throws here.
            return this.e_4.hashCode();
        }

        @Override
        public String toString() {
            // Prints as "Failure(<throwable>)".
            StringBuilder sb = StringHelper.newBuilder("Failure(");
                    sb.append(e_4)
                    .append(')');
            return sb.toString();
        }
    }

    /**
     * Returns the throwable when v is a failure wrapper, null for any other value, including null.
     */
    public final static Throwable a(Object v) {
        return v instanceof a ? ((a)v).e_4 : null;
    }
}
