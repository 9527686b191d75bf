/*
 * Mutable header settings: CityAdapter reads showHeader and typeface and binds the whole object to
 * the header row.
 */
package app.citypicker;

import android.graphics.Typeface;

public final class CityHeaderState {
    public Boolean showHeader;
    public String headerText;
    public Typeface typeface;
    public Integer textColor;
    public String tintColor;
    public Integer iconRes;
    public Boolean showSearch;
}
