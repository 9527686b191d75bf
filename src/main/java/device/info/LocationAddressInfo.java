/*
 * Immutable address record with eleven nullable text fields and a latitude/longitude pair. Its
 * equals, hashCode and toString all walk the fields in the same order as the thirteen-argument
 * constructor: featureName through countryName, then latitude and longitude. The no-argument
 * constructor produces the empty record, with every string null and both coordinates 0.0.
 */
package device.info;

import checks.Checks;

public final class LocationAddressInfo {
    public final String adminArea;
    public final String countryCode;
    public final String countryName;
    public final String featureName;
    public final double latitude;
    public final String locality;
    public final double longitude;
    public final String postalCode;
    public final String premises;
    public final String subAdminArea;
    public final String subLocality;
    public final String subThoroughfare;
    public final String thoroughfare;

    public LocationAddressInfo() {
        // Delegates to the full constructor, so an empty record has coordinates of 0.0 rather than
        // missing ones and cannot be told apart from a real address at latitude 0, longitude 0
        // with no text.
        this(null, null, null, null, null, null, null, null, null, null, null, 0.0d, 0.0d);
    }

    @Override
    public String toString() {
        StringBuilder builder = android.support.v4.media.d_2.a("LocationAddressInfo(featureName=");
        builder.append(this.featureName);
        builder.append(", adminArea=");
        builder.append(this.adminArea);
        builder.append(", subAdminArea=");
        builder.append(this.subAdminArea);
        builder.append(", locality=");
        builder.append(this.locality);
        builder.append(", subLocality=");
        builder.append(this.subLocality);
        builder.append(", thoroughfare=");
        builder.append(this.thoroughfare);
        builder.append(", subThoroughfare=");
        builder.append(this.subThoroughfare);
        builder.append(", premises=");
        builder.append(this.premises);
        builder.append(", postalCode=");
        builder.append(this.postalCode);
        builder.append(", countryCode=");
        builder.append(this.countryCode);
        builder.append(", countryName=");
        builder.append(this.countryName);
        builder.append(", latitude=");
        builder.append(this.latitude);
        builder.append(", longitude=");
        builder.append(this.longitude);
        builder.append(')');
        return builder.toString();
    }

    /**
     * Stores the arguments as given, with no validation. The parameter order differs from the
     * field declaration order: featureName comes first and the two doubles come last.
     */
    public LocationAddressInfo(String featureName, String adminArea, String subAdminArea, String locality, String subLocality, String thoroughfare, String subThoroughfare, String premises, String postalCode, String countryCode, String countryName, double latitude, double longitude) {
        this.featureName = featureName;
        this.adminArea = adminArea;
        this.subAdminArea = subAdminArea;
        this.locality = locality;
        this.subLocality = subLocality;
        this.thoroughfare = thoroughfare;
        this.subThoroughfare = subThoroughfare;
        this.premises = premises;
        this.postalCode = postalCode;
        this.countryCode = countryCode;
        this.countryName = countryName;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public boolean equals(Object obj) {
        // A same-instance shortcut that skips the thirteen field comparisons.
        if (this == obj) {
            return true;
        }
        // Rejects null and any other type; because the class is final, no subclass can make
        // equality asymmetric.
        if (!(obj instanceof LocationAddressInfo)) {
            return false;
        }
        LocationAddressInfo locationAddressInfo = (LocationAddressInfo) obj;
        // Compares the fields in constructor order and stops at the first difference; all thirteen
        // must match.
        return Checks.areEqual(this.featureName, locationAddressInfo.featureName) && Checks.areEqual(this.adminArea, locationAddressInfo.adminArea) && Checks.areEqual(this.subAdminArea, locationAddressInfo.subAdminArea) && Checks.areEqual(this.locality, locationAddressInfo.locality) && Checks.areEqual(this.subLocality, locationAddressInfo.subLocality) && Checks.areEqual(this.thoroughfare, locationAddressInfo.thoroughfare) && Checks.areEqual(this.subThoroughfare, locationAddressInfo.subThoroughfare) && Checks.areEqual(this.premises, locationAddressInfo.premises) && Checks.areEqual(this.postalCode, locationAddressInfo.postalCode) && Checks.areEqual(this.countryCode, locationAddressInfo.countryCode) && Checks.areEqual(this.countryName, locationAddressInfo.countryName) && Checks.areEqual(this.latitude, locationAddressInfo.latitude) && Checks.areEqual(this.longitude, locationAddressInfo.longitude);
    }

    @Override
    public int hashCode() {
        String featureName = this.featureName;
        // Standard 31-multiplier chain: each step adds one field's hash, or 0 for null, to the
        // running total and multiplies by 31, so field order changes the result. For the empty
        // record every string step adds 0, giving 0 before the coordinates are mixed in.
        int hashCode = (featureName == null ? 0 : featureName.hashCode()) * 31;
        String adminArea = this.adminArea;
        int hashCode2 = (hashCode + (adminArea == null ? 0 : adminArea.hashCode())) * 31;
        String subAdminArea = this.subAdminArea;
        int hashCode3 = (hashCode2 + (subAdminArea == null ? 0 : subAdminArea.hashCode())) * 31;
        String locality = this.locality;
        int hashCode4 = (hashCode3 + (locality == null ? 0 : locality.hashCode())) * 31;
        String subLocality = this.subLocality;
        int hashCode5 = (hashCode4 + (subLocality == null ? 0 : subLocality.hashCode())) * 31;
        String thoroughfare = this.thoroughfare;
        int hashCode6 = (hashCode5 + (thoroughfare == null ? 0 : thoroughfare.hashCode())) * 31;
        String subThoroughfare = this.subThoroughfare;
        int hashCode7 = (hashCode6 + (subThoroughfare == null ? 0 : subThoroughfare.hashCode())) * 31;
        String premises = this.premises;
        int hashCode8 = (hashCode7 + (premises == null ? 0 : premises.hashCode())) * 31;
        String postalCode = this.postalCode;
        int hashCode9 = (hashCode8 + (postalCode == null ? 0 : postalCode.hashCode())) * 31;
        String countryCode = this.countryCode;
        int hashCode10 = (hashCode9 + (countryCode == null ? 0 : countryCode.hashCode())) * 31;
        String countryName = this.countryName;
        int hashCode11 = (hashCode10 + (countryName != null ? countryName.hashCode() : 0)) * 31;
        // Each double is hashed through its raw bit pattern, folded to an int by XORing the high
        // 32 bits into the low 32. With both coordinates at 0.0 the bits are 0, so the empty
        // record hashes to 0 overall.
        long latitudeBits = Double.doubleToLongBits(this.latitude);
        long longitudeBits = Double.doubleToLongBits(this.longitude);
        // Latitude is added and the sum multiplied by 31 before longitude is added; longitude is
        // the last term and is not multiplied.
        return (hashCode11 + (int) (latitudeBits ^ (latitudeBits >>> 32))) * 31 + (int) (longitudeBits ^ (longitudeBits >>> 32));
    }
}
