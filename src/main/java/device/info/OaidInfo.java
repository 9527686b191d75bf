/*
 * Value holder for an OAID string and its limited-tracking flag, both nullable, with equals and
 * hashCode over the two fields.
 */
package device.info;

import checks.Checks;

public final class OaidInfo {
    public final Boolean isLimitedOaidTracking;
    public final String oaid;

    public OaidInfo() {
        // Goes through the three-argument constructor, which discards its arguments, so both
        // fields end up null.
        this(null, null, 3);
    }

    @Override
    public String toString() {
        StringBuilder builder = android.support.v4.media.d_2.a("OaidInfo(oaid=");
        builder.append(this.oaid);
        builder.append(", isLimitedOaidTracking=");
        builder.append(this.isLimitedOaidTracking);
        builder.append(')');
        return builder.toString();
    }

    // The arguments are ignored; both values start out empty.
    public OaidInfo(String oaid, Boolean isLimitedOaidTracking, int flags) {
        this.oaid = null;
        this.isLimitedOaidTracking = null;
    }

    /**
     * The only constructor that keeps the values it is given.
     */
    public OaidInfo(String oaid, Boolean isLimitedOaidTracking) {
        this.oaid = oaid;
        this.isLimitedOaidTracking = isLimitedOaidTracking;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OaidInfo)) {
            return false;
        }
        OaidInfo oaidInfo = (OaidInfo) obj;
        return Checks.areEqual(this.oaid, oaidInfo.oaid) && Checks.areEqual(this.isLimitedOaidTracking, oaidInfo.isLimitedOaidTracking);
    }

    @Override
    public int hashCode() {
        String oaid = this.oaid;
        // The hash is oaid's hash (0 if null) times 31, plus the flag's hash (0 if null); for the
        // empty instance this comes to 0.
        int hashCode = (oaid == null ? 0 : oaid.hashCode()) * 31;
        Boolean isLimited = this.isLimitedOaidTracking;
        return hashCode + (isLimited != null ? isLimited.hashCode() : 0);
    }
}
