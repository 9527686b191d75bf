package location;

/**
 * A map point of the load detail screen (callers also name it geo.Coordinates): the loading or
 * destination city's latitude and longitude, read from the cities table.
 */
public final class Coordinates {
    public final double latitude;
    public final double longitude;

    public Coordinates(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
