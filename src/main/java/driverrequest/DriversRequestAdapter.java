/*
 * Paging adapter that binds ResultDriverRequest items into item_drivers_request rows. On bind it
 * formats the offer price, picks which row group to show from the request status, and copies the
 * phone and object id into the holder. A click on a row then sends an owner call for that object
 * id in the background, with a progress dialog shown meanwhile. Its subscription goes into the
 * CompositeDisposable passed in by the creator. handleClick relies on onBindViewHolder having run
 * first, since the id it sends is the one stored during bind.
 */
package driverrequest;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;

import app.binding.DriverRequestBinding;
import app.callback2.ResponseCallback;
import app.support.DispatchCallback;

import co.caldefen.loadowner.R;
import co.caldefen.loadowner.base.LoadOwnerApplication;
import co.caldefen.loadowner.data.network.response.ResultDriverRequest;
import co.caldefen.loadowner.data.network.service.ServiceApi;

import progress.ProgressDialog;

import java.text.NumberFormat;
import java.util.Objects;

import androidx.paging.PagingDataAdapter;

public final class DriversRequestAdapter extends PagingDataAdapter {
    /**
     * Rows count as the same item when their object ids match; Objects.equals also treats two null
     * ids as a match. Contents count as unchanged when the whole items are equal.
     */
    public static final DiffUtil.ItemCallback DIFF_CALLBACK = new DiffUtil.ItemCallback() {
        @Override public final boolean areContentsTheSame(Object resultDriverRequest, Object resultDriverRequest2) {
            return ((ResultDriverRequest) resultDriverRequest).equals(resultDriverRequest2);
        }

        @Override public final boolean areItemsTheSame(Object resultDriverRequest, Object resultDriverRequest2) {
            return Objects.equals(((ResultDriverRequest) resultDriverRequest).getObjectId(), ((ResultDriverRequest) resultDriverRequest2).getObjectId());
        }
    };
    public ServiceApi api;
    public Context context;
    public Boolean enabled;
    public ProgressDialog progressDialog;
    /**
     * Supplied by the creator; handleClick adds each request subscription here, so disposing the
     * composite from outside cancels pending calls.
     */
    public io.reactivex.disposables.CompositeDisposable disposables;
    /**
     * Set each time onCreateViewHolder runs, so it holds only the most recent row's binding; each
     * holder keeps its own binding for real use.
     */
    public DriverRequestBinding binding;

    /**
     * Holds one row's binding and the phone and object id copied from the item it was last bound
     * to.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder {
        public final DriversRequestAdapter adapter = DriversRequestAdapter.this;
        public DriverRequestBinding binding;
        public String driverPhone;
        public String objectId;
        public static final int TYPE = 0;

        public ViewHolder(DriverRequestBinding driverRequestBinding) {
            super(driverRequestBinding.getRoot());
            this.binding = driverRequestBinding;
        }

        /**
         * context must be an AppCompatActivity, or the cast throws ClassCastException. The request's
         * subscription is added to disposables so the owner of that composite can dispose it.
         */
        public final DriversRequestAdapter getAdapter() {
            return DriversRequestAdapter.this;
        }

        /**
         * Sends objectId as it was stored by the last bind; if that bind had a null item, the id
         * left over from earlier is sent instead.
         */
        public final void handleClick() {

            // Not cancelable, so the user cannot dismiss it while the request runs.
            DriversRequestAdapter.this.progressDialog.setCancelable(false);
            DriversRequestAdapter.this.progressDialog.show(((androidx.appcompat.app.AppCompatActivity) DriversRequestAdapter.this.context).getSupportFragmentManager(), "progressFragment");
            // The call runs on the io scheduler and its outcome comes back on the main thread;
            // subscribe takes the success consumer first and the error consumer second.
            DriversRequestAdapter.this.disposables.add(DriversRequestAdapter.this.api.ownerCall(this.objectId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResponseCallback(this, 2), new app.callback2.RequestCallbackDispatcher(this, 5)));
        }
    }

    @Override public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Paging can return null for a placeholder position, which is why every use below is
        // guarded.
        ResultDriverRequest resultDriverRequest = (ResultDriverRequest) getItem(i);
        if (resultDriverRequest != null) {
            if (resultDriverRequest.getOfferPrice() != null) {
                viewHolder.binding.statusText.setVisibility(View.VISIBLE);
                viewHolder.binding.labelText.setVisibility(View.VISIBLE);
                // The price must be whole-number text, or parseLong throws NumberFormatException;
                // for example "25000" is shown as "25,000" under a US locale.
                long parseLong = Long.parseLong(resultDriverRequest.getOfferPrice());
                NumberFormat integerInstance = NumberFormat.getIntegerInstance();
                viewHolder.binding.statusText.setText(integerInstance.format(parseLong));
            } else {
                viewHolder.binding.statusText.setVisibility(View.GONE);
                viewHolder.binding.labelText.setVisibility(View.GONE);
            }
        }

        // The request and handler are set even for a null item, so the layout's expressions see
        // null and not stale data.
        viewHolder.binding.setRequest(resultDriverRequest);
        viewHolder.binding.setHandler(viewHolder);
        // For a null item the holder keeps the phone, id and row visibility from its previous
        // bind.
        if (resultDriverRequest == null) {
            return;
        }
        viewHolder.driverPhone = resultDriverRequest.getDriverPhone();
        viewHolder.objectId = resultDriverRequest.getObjectId();

        // "accepted" shows only driverRow and "rejected" only detailRow; any other non-null status
        // leaves the three rows as a recycled holder last had them.
        if (resultDriverRequest.getRequestStatus() != null) {
            if (resultDriverRequest.getRequestStatus().equals("accepted")) {
                viewHolder.binding.requestRow.setVisibility(View.GONE);
                viewHolder.binding.detailRow.setVisibility(View.GONE);
                viewHolder.binding.driverRow.setVisibility(View.VISIBLE);
            } else if (resultDriverRequest.getRequestStatus().equals("rejected")) {
                viewHolder.binding.requestRow.setVisibility(View.GONE);
                viewHolder.binding.driverRow.setVisibility(View.GONE);
                viewHolder.binding.detailRow.setVisibility(View.VISIBLE);
            }
        } else {
            viewHolder.binding.detailRow.setVisibility(View.GONE);
            viewHolder.binding.requestRow.setVisibility(View.VISIBLE);
            viewHolder.binding.driverRow.setVisibility(View.GONE);
        }
    }

    @Override public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        this.binding = (DriverRequestBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_drivers_request, viewGroup, false, null);
        return new ViewHolder(this.binding);
    }

    @Override public final int getItemCount() {
        return super.getItemCount();
    }

    /**
     * Builds its own ServiceApi from the application's client and one ProgressDialog that every
     * row's click reuses.
     */
    public DriversRequestAdapter(Context context, Boolean bool, io.reactivex.disposables.CompositeDisposable compositeDisposable) {
        super(DIFF_CALLBACK);
        this.api = LoadOwnerApplication.getApiClient().create(ServiceApi.class);
        this.progressDialog = new ProgressDialog();
        this.context = context;
        this.enabled = bool;
        this.disposables = compositeDisposable;
    }
}
