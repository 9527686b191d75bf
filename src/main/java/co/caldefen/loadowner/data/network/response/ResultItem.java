/*
 * Holds one entry of a JSON list as Gson maps it: each field takes the JSON key named in its
 * @SerializedName, and text values such as createdAt and updatedAt stay exactly as sent. equals
 * and hashCode use the same twelve fields, so items can be compared or kept in hash-based
 * collections. The profile image is the one field left out of both.
 */
package co.caldefen.loadowner.data.network.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

@Keep
public class ResultItem {
    @SerializedName("createdAt")
    private String createdAt;

    @SerializedName("barbar")
    private String barbar;

    @SerializedName("__type")
    private String type;

    @SerializedName("vehicle")
    private String vehicle;

    @SerializedName("living_city")
    private String livingCity;

    @SerializedName("name")
    private String name;

    @SerializedName("className")
    private String className;

    @SerializedName("hamkar_drivers")
    private HamkarDrivers hamkarDrivers;

    /**
     * Not read by equals or hashCode, so two items that differ only in profile image compare equal
     * and hash alike.
     */
    @SerializedName("profile_image")
    private ProfileImage image;

    @SerializedName("living_ostan")
    private String livingOstan;

    @SerializedName("objectId")
    private String objectId;

    @SerializedName("username")
    private String username;

    @SerializedName("updatedAt")
    private String updatedAt;

    /**
     * Requires exactly the same class, not a subclass, and then compares field by field with
     * Objects.equals, which treats two nulls as equal. hamkarDrivers is compared through its own
     * equals, which is reference identity unless HamkarDrivers overrides it.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ResultItem that = (ResultItem) o;
        return Objects.equals(createdAt, that.createdAt) &&
                Objects.equals(barbar, that.barbar) &&
                Objects.equals(type, that.type) &&
                Objects.equals(name, that.name) &&
                Objects.equals(hamkarDrivers, that.hamkarDrivers) &&
                Objects.equals(livingCity, that.livingCity) &&
                Objects.equals(className, that.className) &&
                Objects.equals(livingOstan, that.livingOstan) &&
                Objects.equals(objectId, that.objectId) &&
                Objects.equals(username, that.username) &&
                Objects.equals(vehicle, that.vehicle) &&
                Objects.equals(updatedAt, that.updatedAt);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares, so equal items always give equal hashes.
        // Argument order changes the resulting number but not this consistency.
        return Objects.hash(createdAt, barbar, type, name, hamkarDrivers,
                livingCity, className, livingOstan, objectId, username, vehicle, updatedAt);
    }

    public String getBarbar() {
        return barbar;
    }

    public String getClassName() {
        return className;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public HamkarDrivers getHamkarDrivers() {
        return hamkarDrivers;
    }

    public ProfileImage getImage() {
        return image;
    }

    public String getLivingCity() {
        return livingCity;
    }

    public String getLivingOstan() {
        return livingOstan;
    }

    public String getName() {
        return name;
    }

    public String getObjectId() {
        return objectId;
    }

    public String getType() {
        return type;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getUsername() {
        return username;
    }

    public String getVehicle() {
        return vehicle;
    }
}
