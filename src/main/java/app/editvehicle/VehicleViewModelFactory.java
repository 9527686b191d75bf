/*
 * Creates VehicleViewModel instances for a ViewModelProvider through their constructor that takes
 * one Application. For any other class, or when reflection fails, it prints the exception and
 * defers to the superclass's create.
 */
package app.editvehicle;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.InvocationTargetException;

public final class VehicleViewModelFactory extends ViewModelProvider.c_2 {
    public Application application;

    public VehicleViewModelFactory(Application application) {
        this.application = application;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> cls) {
        if (VehicleViewModel.class.isAssignableFrom(cls)) {
            try {
                // A VehicleViewModel subclass must also declare a public constructor taking only
                // an Application; otherwise NoSuchMethodException sends control on to
                // super.create.
                return cls.getConstructor(Application.class).newInstance(this.application);
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return super.create(cls);
    }
}
