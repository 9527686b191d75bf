/*
 * Keeps a navigation bar's checked menu items in step with the current route, checking on each
 * route change every item whose id matches the destination. The bar is held only weakly, and once
 * it is gone the listener removes itself from the controller.
 */
package app.ui.wiring;

import android.view.Menu;
import android.view.MenuItem;

import navigation.DefaultBuffers;

import routing.RouteController;
import routing.RouteDestination;

import java.lang.ref.WeakReference;

import widget.NavBarView;

public final class MenuNavListener implements RouteController.DestinationListener {
    public final WeakReference<NavBarView> menuRef;
    public final RouteController controller;


    public MenuNavListener(WeakReference<NavBarView> weakReference, RouteController navController) {
        this.menuRef = weakReference;
        this.controller = navController;
    }

    @Override
    public final void onRouteChanged(RouteController controller, RouteDestination destination) {
        WeakReference<NavBarView> weakReference = this.menuRef;
        NavBarView view = weakReference.get();
        if (view == null) {
            // Removes itself from the stored controller's listener list, not from the controller
            // passed in.
            this.controller.listeners.remove(this);
        }
        else {
            Menu menu = view.getMenu();
            int size = menu.size();
            // There is no break, so every matching item is checked, and no item is ever unchecked
            // here.
            for (int i = 0; i < size; i++) {
                MenuItem item = menu.getItem(i);
                if (DefaultBuffers.matchesDestination(destination, item.getItemId())) {
                    item.setChecked(true);
                }
            }
        }
    }
}
