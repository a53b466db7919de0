/*
 * Immutable OsInfo value with release and code-name strings plus a rooted flag. Equality compares
 * through the OsInfo getters, so it works across implementations of that type.
 */
package app.osdata;

/**
 * Value class holding basic information about the operating system.
 */
public final class OsData extends DeviceReport.OsInfo {
    public final String osRelease;
    public final String osCodeName;
    public final boolean rooted;

    /**
     * Both strings are checked before assignment, so neither field is ever null.
     */
    public OsData(String osRelease, String osCodeName, boolean rooted) {
        if (osRelease == null) {
            throw new NullPointerException("Null osRelease");
        }
        this.osRelease = osRelease;
        if (osCodeName == null) {
            throw new NullPointerException("Null osCodeName");
        }
        this.osCodeName = osCodeName;
        this.rooted = rooted;
    }

    @Override
    public final boolean isRooted() {
        return this.rooted;
    }

    @Override
    public final String getOsCodeName() {
        return this.osCodeName;
    }

    @Override
    public final String getOsRelease() {
        return this.osRelease;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any OsInfo is compared through its getters; a null getter result makes equals return
        // false.
        if (o instanceof DeviceReport.OsInfo) {
            DeviceReport.OsInfo that = (DeviceReport.OsInfo) o;
            return (this.osRelease.equals(that.getOsRelease()))
                    && (this.osCodeName.equals(that.getOsCodeName()))
                    && (this.rooted == that.isRooted());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash folds each field as (h ^ 1000003 multiplier) and wraps on int overflow. rooted
        // adds 1231 for true and 1237 for false, the same values Boolean.hashCode uses. Equal
        // OsData objects therefore hash alike.
        return ((
                (this.osRelease.hashCode() ^ 1000003) * 1000003 ^ this.osCodeName.hashCode())
                * 1000003 ^ (this.rooted ? 1231 : 1237));
    }

    @Override
    public final String toString() {
        return "OsData{osRelease=" + this.osRelease
                + ", osCodeName=" + this.osCodeName
                + ", isRooted=" + this.rooted + "}";
    }
}
