package util;

/**
 * Receives the text of a search field as it changes (the city picker and the map search implement
 * it; bindings forward the field's onTextChanged here).
 */
public interface SearchTextListener {
    void onTextChanged(CharSequence s, int start, int before, int count);
}
