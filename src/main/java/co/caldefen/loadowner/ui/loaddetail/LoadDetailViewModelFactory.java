/*
 * Creates LoadDetailViewModel instances that carry one ResultLoadItem, using the one-argument
 * constructor through reflection. For other classes, or when reflection fails, it falls back to
 * the default factory.
 */
package co.caldefen.loadowner.ui.loaddetail;

import androidx.annotation.Keep;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import co.caldefen.loadowner.data.network.response.ResultLoadItem;

import java.lang.reflect.InvocationTargetException;

@Keep
public class LoadDetailViewModelFactory extends ViewModelProvider.NewInstanceFactory
{
  /**
   * The item handed to every view model this factory creates.
   */
  public ResultLoadItem object;

  public LoadDetailViewModelFactory(ResultLoadItem object)
  {
    this.object = object;
  }

  @Override
  public <T extends ViewModel> T create(Class<T> modelClass)
  {
    if (LoadDetailViewModel.class.isAssignableFrom(modelClass)) {
      try {
        // Any reflective failure prints its trace and falls through to super.create.
        return (T)modelClass.getConstructor(new Class[] { ResultLoadItem.class }).newInstance(new Object[] { object });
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
    return (T)super.create(modelClass);
  }
}
