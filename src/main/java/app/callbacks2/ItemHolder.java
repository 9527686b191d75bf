/*
 * Holds a mutable item list behind ItemsSource; FailureRunnable reads it.
 */
package app.callbacks2;

import database.ItemsSource;

import java.util.ArrayList;

public final class ItemHolder implements ItemsSource {
    public ArrayList items;
}
