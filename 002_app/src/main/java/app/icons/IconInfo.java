/*
 * An immutable value for one icon that holds a name, a start activity, a package and a resource
 * id, with equality, hashing and text built from all four fields.
 */
package app.icons;

import app.text.StringHelper;

import kotlin.jvm.internal.Intrinsics;

public final class IconInfo {

    public final String name;
    public final String startActivity;
    public final String pkg;
    public final int iconRes;

    public IconInfo(String name, String startActivity, String pkg, int iconRes) {
        this.name = name;
        this.startActivity = startActivity;
        this.pkg = pkg;
        this.iconRes = iconRes;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference is equal at once. Otherwise all three strings must be equal, with two
        // nulls counting as equal, and the resource ids must match exactly.
        if (this != other) {
            if (other instanceof IconInfo) {
                IconInfo that = (IconInfo) other;
                if (Intrinsics.areEqual(name, that.name) && Intrinsics.areEqual(startActivity, that.startActivity)
                        && Intrinsics.areEqual(pkg, that.pkg) && iconRes == that.iconRes) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Computes ((h(name)*31 + h(startActivity))*31 + h(pkg))*31 + iconRes, with null hashing
        // as 0 and int overflow wrapping. Hashes 1, 2 and 3 with iconRes 4 give 31810.
        int result = (name != null ? name.hashCode() : 0) * 31;
        result = (result + (startActivity != null ? startActivity.hashCode() : 0)) * 31;
        return (result + (pkg != null ? pkg.hashCode() : 0)) * 31 + iconRes;
    }

    @Override
    public String toString() {
        return StringHelper.newBuilder("IconInfo(name=").append(name).append(", startActivity=").append(startActivity)
                .append(", pkg=").append(pkg).append(", iconRes=").append(iconRes).append(")").toString();
    }
}
