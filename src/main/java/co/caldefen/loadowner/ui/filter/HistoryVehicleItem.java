/*
 * Holds one vehicle value and its list of barbars strings as a plain mutable pair. equals and
 * hashCode both compare the two fields, null-safely, so two items match only when both are equal.
 */
package co.caldefen.loadowner.ui.filter;

import androidx.annotation.Keep;

import java.util.List;
import java.util.Objects;

/**
 * Keep stops code shrinking from removing or renaming this class, whose fields are read by name.
 */
@Keep
public class HistoryVehicleItem {
  public String vehicle;
  public List<String>barbars;

  public HistoryVehicleItem(String vehicle, List<String> barbars) {
    this.vehicle = vehicle;
    this.barbars = barbars;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    HistoryVehicleItem that = (HistoryVehicleItem) o;
    // List equality is element by element and order matters, so ["a","b"] and ["b","a"] are not
    // equal.
    return Objects.equals(vehicle, that.vehicle) && Objects.equals(barbars, that.barbars);
  }

  @Override
  public int hashCode() {
    return Objects.hash(vehicle, barbars);
  }

  public void setBarbars(List<String> barbars) {
    this.barbars = barbars;
  }

  public void setVehicle(String vehicle) {
    this.vehicle = vehicle;
  }

  public List<String> getBarbars() {
    return barbars;
  }

  public String getVehicle() {
    return vehicle;
  }

}
