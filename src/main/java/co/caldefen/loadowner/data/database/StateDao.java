/*
 * Lists the state table operations: insert one name, delete all, and observe names as LiveData.
 */
package co.caldefen.loadowner.data.database;

import androidx.lifecycle.LiveData;

import java.util.List;

public interface StateDao
{

    public void insert(StateEntity state);

    public void clear();

    LiveData< List < String >> getStates();
}
