/*
 * Carries one state name as a row for states_table.
 */
package co.caldefen.loadowner.data.database;

public final class StateEntity
{
    public String state;

    public StateEntity(String state)
    {
        this.state = state;
    }
}
