package app.notpublished;

import app.loads.PublishedLoadsViewModel;

import kotlin.reflect.KProperty;

/**
 * View model of the not-published tab: the same pull-to-refresh "refreshing" flag (BR id 77) as
 * the published tab's, under the name this tab's fragment and binding give it.
 */
public class LoadListState extends PublishedLoadsViewModel {
    public static final KProperty[] properties = delegatedProperties;
}
