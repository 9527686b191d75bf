/*
 * Immutable pairing of optional coordinates with an optional LocationAddressInfo. Its equals and
 * hashCode are value-based over the three fields, and its toString prints them in constructor
 * order.
 */
package device.info;

import checks.Checks;

public final class LocationInfo {
    public final LocationAddressInfo addressInfo;
    /**
     * Uses a boxed Double, so an unknown coordinate is null rather than 0.0, unlike the primitive
     * coordinates in LocationAddressInfo.
     */
    public final Double latitude;
    public final Double longitude;

    @Override
    public String toString() {
        StringBuilder builder = android.support.v4.media.d_2.a("LocationInfo(latitude=");
        builder.append(this.latitude);
        builder.append(", longitude=");
        builder.append(this.longitude);
        builder.append(", addressInfo=");
        builder.append(this.addressInfo);
        builder.append(')');
        return builder.toString();
    }

    public LocationInfo(Double latitude, Double longitude, LocationAddressInfo locationAddressInfo) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.addressInfo = locationAddressInfo;
    }

    @Override
    public int hashCode() {
        Double latitude = this.latitude;
        // Null fields contribute 0, and the result is (lat × 31 + lon) × 31 + address, so an
        // all-null instance hashes to 0.
        int hashCode = (latitude == null ? 0 : latitude.hashCode()) * 31;
        Double longitude = this.longitude;
        int hashCode2 = (hashCode + (longitude == null ? 0 : longitude.hashCode())) * 31;
        LocationAddressInfo locationAddressInfo = this.addressInfo;
        return hashCode2 + (locationAddressInfo != null ? locationAddressInfo.hashCode() : 0);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocationInfo)) {
            return false;
        }
        LocationInfo locationInfo = (LocationInfo) obj;
        return Checks.areEqual(this.latitude, locationInfo.latitude) && Checks.areEqual(this.longitude, locationInfo.longitude) && Checks.areEqual(this.addressInfo, locationInfo.addressInfo);
    }
}
