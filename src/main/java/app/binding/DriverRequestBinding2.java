/*
 * Binds one driver-request row. A ResultDriverRequest fills four text views, and four buttons send
 * clicks through numbered ClickListener instances back into onClick. Setters record a bit in
 * mDirtyFlags and ask for a rebind; executeBindings later takes and clears those bits and touches
 * only the views whose inputs changed. Clicks read the handler when they happen, so it may be set
 * after binding. Two click ids call the view holder's handleClick. The other two start a call on
 * the adapter's api behind a progress dialog and add the subscription to the adapter's
 * CompositeDisposable.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.caldefen.loadowner.data.network.response.ResultDriverRequest;

import com.google.android.material.button.MaterialButton;

import app.callback2.RequestCallbackDispatcher;
import app.callbacks2.CallbackHandler2;
import driverrequest.DriversRequestAdapter;
import app.support.CallbackDispatcher;

import callback.ClickListener;

public final class DriverRequestBinding2 extends DriverRequestBinding implements ClickListener.ClickHandler{

  /**
   * Maps layout ids to slots in the array that mapBindings returns; slots 9 to 15 are filled from
   * this map, while slots 0 to 8 are found through the layout's own binding tags.
   */
  public static final SparseIntArray viewIdsMap = new SparseIntArray();

  /**
   * Bits of pending work: 0x1 means the request changed, 0x2 means the handler changed, and 0x4 is
   * a full rebind that also attaches the click listeners. It starts at -1, but the constructor's
   * invalidateAll replaces it with 0x4.
   */
  public long mDirtyFlags = -1L;

  public final MaterialButton acceptButton2;
  public final MaterialButton rejectButton2;

  /**
   * Each listener carries the source id that onClick switches on. Following the wiring in
   * executeBindings, acceptButton sends 1, acceptButton2 sends 2, rejectButton sends 3 and
   * rejectButton2 sends 4.
   */
  public final ClickListener rejectListener;
  public final ClickListener acceptListener;
  public final ClickListener rejectButtonListener;
  public final ClickListener acceptButtonListener;

  static {
    viewIdsMap.put(co.caldefen.loadowner.R.id.parent_layout, 9);
    viewIdsMap.put(co.caldefen.loadowner.R.id.profile, 10);
    viewIdsMap.put(co.caldefen.loadowner.R.id.txtPrice, 11);
    viewIdsMap.put(co.caldefen.loadowner.R.id.txtSafi, 12);
    viewIdsMap.put(co.caldefen.loadowner.R.id.parent_btn, 13);
    viewIdsMap.put(co.caldefen.loadowner.R.id.parent_confirm, 14);
    viewIdsMap.put(co.caldefen.loadowner.R.id.parent_reject, 15);
  }

  public DriverRequestBinding2(DataBindingComponent bindingComponent,
      View root) {
    // Asks mapBindings for 16 view slots, one more than the highest index (15) in viewIdsMap, and
    // passes the array to the private constructor.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, viewIdsMap));
  }

  private DriverRequestBinding2(DataBindingComponent bindingComponent,
      View root, Object[] binding) {
    // Slot order must match the super constructor's parameter order; if the layout has a view of
    // another type at a slot, this throws ClassCastException.
    super(bindingComponent, root, (MaterialButton) binding[5], (MaterialButton) binding[7],
        (AppCompatTextView) binding[3], (RelativeLayout) binding[13], (RelativeLayout) binding[14],
        (RelativeLayout) binding[15], (TextView) binding[2], (TextView) binding[1],
        (TextView) binding[11], (AppCompatTextView) binding[12], (AppCompatTextView) binding[4]);
    // Clearing the tags that mapBindings used to find the views releases them. The root then gets
    // this binding under the dataBinding id so it can be fetched back from the view.
    this.acceptButton.setTag(null);
    this.rejectButton.setTag(null);
    this.titleText.setTag(null);
    ((LinearLayout) binding[0]).setTag(null);
    this.acceptButton2 = (MaterialButton) binding[6];
    this.acceptButton2.setTag(null);
    this.rejectButton2 = (MaterialButton) binding[8];
    this.rejectButton2.setTag(null);
    this.dateText.setTag(null);
    this.routeText.setTag(null);
    this.valueText.setTag(null);
    root.setTag(co.caldefen.loadowner.R.id.dataBinding, this);
    // The listeners are built before invalidateAll because the first executeBindings attaches
    // them. As final fields they are never rebuilt.
    rejectListener = new ClickListener(this,4);
    acceptListener = new ClickListener(this,2);
    rejectButtonListener = new ClickListener(this,3);
    acceptButtonListener = new ClickListener(this,1);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  public final void setRequest(ResultDriverRequest Request) {

    // The row is stored before bit 0x1 is set, so the pass this schedules already sees it;
    // property id 47 is announced to observers of this binding.
    this.request = Request;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(47);
    super.requestRebind();
  }
  @Override
  public final void setHandler(DriversRequestAdapter.ViewHolder Handler) {
    // Bit 0x2 triggers no view work in executeBindings, because onClick reads handler at click
    // time rather than at bind time.
    this.handler = Handler;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(25);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    // Copying and zeroing the flags under the lock means a setter that runs during this pass sets
    // fresh bits and gets its own pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String requestDriverBarbar = null;
    java.lang.String stringFormatStringRequestDriverOstanStringRequestDriverCity = null;
    java.lang.String stringFormatStringRequestDriverBarbarStringRequestDriverVehicle = null;
    java.lang.String requestDriverCity = null;
    java.lang.String requestDriverVehicle = null;
    java.lang.String requestDriverOstan = null;
    java.lang.String requestDriverName = null;
    co.caldefen.loadowner.data.network.response.ResultDriverRequest request = this.request;

    // Runs when the request changed (0x1) or on a full rebind (0x4). With a null request every
    // part stays null, and %S upper-cases each argument and prints null as NULL; for example ostan
    // "abc" with city null gives "ABC - NULL".
    if ((dirtyFlags & 0x5L) != 0) {



        if (request != null) {
          // read request.driverBarbar
          requestDriverBarbar = request.getDriverBarbar();
          // read request.driverCity
          requestDriverCity = request.getDriverCity();
          // read request.driverVehicle
          requestDriverVehicle = request.getDriverVehicle();
          // read request.driverOstan
          requestDriverOstan = request.getDriverOstan();
          // read request.driverName
          requestDriverName = request.getDriverName();
        }


        // read String.format("%S - %S", request.driverOstan, request.driverCity)
        stringFormatStringRequestDriverOstanStringRequestDriverCity = java.lang.String.format("%S - %S", requestDriverOstan, requestDriverCity);
        // read String.format("%S - %S", request.driverBarbar, request.driverVehicle)
        stringFormatStringRequestDriverBarbarStringRequestDriverVehicle = java.lang.String.format("%S - %S", requestDriverBarbar, requestDriverVehicle);
    }
    // Only a full rebind attaches listeners; ordinary data changes skip this block because the
    // listeners never change.
    if ((dirtyFlags & 0x4L) != 0) {

      this.acceptButton.setOnClickListener(acceptButtonListener);
      this.rejectButton.setOnClickListener(rejectButtonListener);
      this.acceptButton2.setOnClickListener(acceptListener);
      this.rejectButton2.setOnClickListener(rejectListener);
    }
    if ((dirtyFlags & 0x5L) != 0) {

      // A null value passed to TextViewBindingAdapter.setText empties the view, and text equal to
      // the current text is left alone.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, stringFormatStringRequestDriverOstanStringRequestDriverCity);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, requestDriverName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.routeText, requestDriverName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, stringFormatStringRequestDriverBarbarStringRequestDriverVehicle);
    }
  }
  // Listener Stub Implementations
  // callback impls
  @Override
  public final void onClick(int sourceId, android.view.View callbackArg_0) {
    // sourceId is the number each ClickListener was built with; an id outside 1 to 4 does nothing.
    switch(sourceId) {
      // Id 1 (acceptButton) and id 4 (rejectButton2) only forward the click to the view holder's
      // handleClick.
      case 1: {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        DriversRequestAdapter.ViewHolder handler = this.handler;



        handlerJavaLangObjectNull = (handler) != (null);
        // A null handler means no view holder is attached yet, so the click is dropped.
        if (handlerJavaLangObjectNull) {


          handler.handleClick();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        DriversRequestAdapter.ViewHolder handler = this.handler;



        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {

          // reject the driver's request behind a progress dialog
          DriversRequestAdapter adapter = handler.getAdapter();
          // The dialog is made non-cancelable and shown before the call starts, so it is already
          // up when the callbacks run.
          adapter.progressDialog.setCancelable(false);
          // The cast requires adapter.context to be an AppCompatActivity; with any other context
          // it throws ClassCastException before the call starts.
          adapter.progressDialog.show(((androidx.appcompat.app.AppCompatActivity) adapter.context).getSupportFragmentManager(), "progressFragment");
          io.reactivex.disposables.CompositeDisposable disposables = adapter.disposables;
          // Rejection sends only the request id. Acceptance below also sends the adapter's isHamkar flag.
          io.reactivex.Single call = adapter.api.rejectDriverRequest(handler.objectId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
          CallbackDispatcher onSuccess = new CallbackDispatcher(handler, 5);
          RequestCallbackDispatcher onError = new RequestCallbackDispatcher(handler, 5);
          // The observer is built by hand so the same object can be subscribed and added to
          // disposables; disposing the adapter's CompositeDisposable then disposes the pending
          // call.
          io.reactivex.internal.observers.ConsumerSingleObserver observer = new io.reactivex.internal.observers.ConsumerSingleObserver<>(onSuccess, onError);
          call.subscribe(observer);
          disposables.add(observer);
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        DriversRequestAdapter.ViewHolder handler = this.handler;



        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {

          // accept the driver's request behind a progress dialog
          DriversRequestAdapter adapter = handler.getAdapter();
          adapter.progressDialog.setCancelable(false);
          adapter.progressDialog.show(((androidx.appcompat.app.AppCompatActivity) adapter.context).getSupportFragmentManager(), "progressFragment");
          io.reactivex.disposables.CompositeDisposable disposables = adapter.disposables;
          // Id 3, wired to rejectButton, sends handler.objectId together with adapter.enabled to
          // acceptDriverRequest on the same schedulers as case 2.
          io.reactivex.Single call = adapter.api.acceptDriverRequest(handler.objectId, adapter.enabled).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
          CallbackHandler2 onSuccess = new CallbackHandler2(handler, 7);
          RequestCallbackDispatcher onError = new RequestCallbackDispatcher(handler, 5);
          // subscribe returns the Disposable directly, and it joins the adapter's disposables just
          // like the hand-built observer in case 2.
          disposables.add(call.subscribe(onSuccess, onError));
        }
        break;
      }
      case 4: {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        DriversRequestAdapter.ViewHolder handler = this.handler;



        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


          handler.handleClick();
        }
        break;
      }
    }
  }
}
