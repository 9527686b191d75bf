/*
 * Connects a tracking-request screen layout to its activity and a tracking view model. It caches
 * the views and turns clicks and pull-to-refresh into onClick and onRefresh calls. It also copies
 * view-model values into the views. Setters and change notifications from the observed view model
 * set bits in dirtyFlags and request a rebind; executeBindings then takes and clears those bits
 * under the lock and updates only the views whose bits are set. Edits to the phone field flow back
 * into the view model through an inverse listener.
 */
package app.binding

import android.app.Activity
import android.content.Intent
import android.provider.ContactsContract
import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import callback.ClickListener
import callback.RefreshListener
import app.callbacks2.CallbackHandler2
import app.login.callbacks.DispatchCallback
import app.tracking2.TrackingFragment as TrackingViewModel
import app.ui.handlers.DialogActionClickListener
import co.caldefen.loadowner.R
import co.caldefen.loadowner.ui.tracking.TrackingRequestActivity
import com.google.android.material.button.MaterialButton
import java.util.regex.Pattern
import androidx.databinding.adapters.TextViewBindingAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ActivityBindingImpl private constructor(bindingComponent: DataBindingComponent?, view: View, bindings: Array<Any?>) : TrackingRequestActivityBinding(bindingComponent, view, bindings[2] as EditText, bindings[1] as ImageView, bindings[0] as LinearLayout, bindings[8] as RecyclerView, bindings[6] as SwipeRefreshLayout, bindings[3] as AppCompatTextView), RefreshListener.RefreshCallback, ClickListener.ClickHandler {

	public override fun setActivity(value: TrackingRequestActivity?) {
			activity = value
			mActivity = value
			synchronized(this) { dirtyFlags = dirtyFlags or 2 }
			notifyPropertyChanged(1)
			requestRebind()
		}
	public override fun setViewModel(value: TrackingViewModel?) {
			viewModel = value
			// Watching the view model as local field 0 is what routes its property changes into
			// onFieldChange.
			updateRegistration(0, value)
			mViewModel = value
			synchronized(this) { dirtyFlags = dirtyFlags or 1 }
			notifyPropertyChanged(101)
			requestRebind()
		}

	override fun setVariable(variableId: Int, variable: Any?): Boolean = false

	// Bits: 1 view model, 2 activity, 4 phone, 8 empty text visibility,
	// 16 empty text, 32 refreshing, 64 listeners need binding.
	private var dirtyFlags: Long = -1

	/**
	 * Pull-to-refresh arrives here through refreshCallback (id 4) and reloads the list only when
	 * an activity is set.
	 */
	public override fun onRefresh() {
		mActivity?.loadTrackingRequests()

	}

	/**
	 * Source ids come from the ClickListener instances built in init: 1 is the filter icon, while
	 * 2 and 3 are the two buttons.
	 */
	override fun onClick(sourceId: Int, view: View) {
		if (sourceId == 1) {
			mViewModel?.let {
				((view.context) as Activity).finish()
			}

		} else if (sourceId == 2) {
			mActivity?.let {
				// Opens a phone contact picker; the result comes back to the activity under its
				// own request code.
				it.startActivityForResult(Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI), it.requestCode)
			}

		} else if (sourceId == 3) {
			mViewModel?.let {
				it.progressDialog.message = "چند لحظه صبر کنید..."
				it.progressDialog.isCancelable = false
				it.loadDialog.isCancelable = false
				it.loadDialog.trackListener = DialogActionClickListener(it, 5)
				it.loadDialog.message = "این راننده یک درخواست فعال داره و شما نمیوانید دوباره به آن درخواست بدید"

				val errorMessage =
					if (it.phone.length > 0) {
						// Whole-string match of 09 followed by nine digits, so 09123456789 passes
						// while 9123456789 or 091234567890 fail.
						if (Pattern.compile("09\\d{9}").matcher(it.phone).matches()) {
							it.progressDialog.show(((view.context) as FragmentActivity).supportFragmentManager, "progress_fragment")
							it.disposables.add(it.serviceApi.getDriverByPhone(it.phone).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(DispatchCallback(it, view, 1), CallbackHandler2(it, 15)))
							// Returns so the error display below is skipped; success and failure
							// go to the two subscriber callbacks, and the request is kept in
							// disposables.
							return
						} else {
							"شماره را صحیح وارد کنید."
						}
					} else {
						"شماره را وارد کنید."
					}
				// Reached for an empty or malformed number, with the message chosen above.
				it.showError(errorMessage)
				it.setErrorVisible(true)


			}
		}
	}

	companion object {
		/**
		 * Views without binding tags are looked up by id into slots 7 and 8 of the nine-slot
		 * bindings array; slot 8 is the list passed to the superclass.
		 */
		private val SPARSE_INDEXES = SparseIntArray().apply {
			put(R.id.toolbar_id, 7)
			put(R.id.rcv_tracking_load, 8)
		}
	}

	private var mActivity: TrackingRequestActivity? = null
	private var mViewModel: TrackingViewModel? = null
	private val mboundView1: MaterialButton
	private val mboundView2: MaterialButton
	private val phoneTextCallback: InverseBindingListener
	private val refreshCallback: RefreshListener
	private val callback1: ClickListener
	private val callback2: ClickListener
	private val callback3: ClickListener

	init {
		callback1 = ClickListener(this, 1)
		filterIcon.tag = null
		filterLayout.tag = null
		mboundView1 = bindings[4] as MaterialButton
		mboundView1.tag = null
		mboundView2 = bindings[5] as MaterialButton
		mboundView2.tag = null
		refreshLayout.tag = null
		emptyText.tag = null
		// Writes the typed phone number back to the view model.
		phoneTextCallback = object : InverseBindingListener {
			override fun onChange() {
				val phone = TextViewBindingAdapter.getTextString(searchInput)
				mViewModel?.phone = phone
			}
		}
		searchInput.tag = null
		view.setTag(R.id.dataBinding, this)
		refreshCallback = RefreshListener(this, 4)
		callback2 = ClickListener(this, 2)
		callback3 = ClickListener(this, 3)
		// Queues the first full binding pass, which also attaches all listeners.
		invalidateAll()
	}


	override fun executeBindings() {
		// Copy and clear under the lock, so a change that arrives while binding sets a fresh bit
		// and triggers another pass instead of being lost.
		val dirtyFlags: Long
		synchronized(this) {
			dirtyFlags = this.dirtyFlags
			this.dirtyFlags = 0
		}
		val mViewModel = this.mViewModel
		var isEmptyVisible = false
		var phone: String? = null
		var emptyMessage: String? = null
		var isRefreshing = false
		// 125 is every bit except the activity bit, and each value is read only if its own bit,
		// the view-model bit 1 or the full-rebind bit 64 is set. For example, a phone change alone
		// gives 4, and 4 and 69 is non-zero, so only the search text is rewritten.
		if (dirtyFlags and 125 != 0L) {
			isEmptyVisible = dirtyFlags and 73 != 0L && mViewModel != null && mViewModel.isEmptyVisible
			phone = if (dirtyFlags and 69 == 0L || mViewModel == null) null else mViewModel.phone
			emptyMessage = if (dirtyFlags and 81 == 0L || mViewModel == null) null else mViewModel.emptyMessage
			isRefreshing = dirtyFlags and 97 != 0L && mViewModel != null && mViewModel.isRefreshing
		}
		if (dirtyFlags and 69 != 0L) {
			TextViewBindingAdapter.setText(searchInput, phone)
		}
		// Listeners are attached only on a full rebind, so they are set once rather than on every
		// change.
		if (dirtyFlags and 64L != 0L) {
			TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, this.phoneTextCallback)
			this.filterIcon.setOnClickListener(this.callback1)
			this.mboundView1.setOnClickListener(this.callback2)
			this.mboundView2.setOnClickListener(this.callback3)
			this.refreshLayout.setOnRefreshListener(this.refreshCallback)
		}
		if (dirtyFlags and 97 != 0L) {
			this.refreshLayout.setRefreshing(isRefreshing)
		}
		if (dirtyFlags and 73 != 0L) {
			BindingAdapters.setVisible(this.emptyText, isEmptyVisible)
		}
		if (dirtyFlags and 81 != 0L) {
			TextViewBindingAdapter.setText(this.emptyText, emptyMessage)
		}

	}

	override fun hasPendingBindings(): Boolean {
		synchronized(this) {
			return dirtyFlags != 0L
		}
	}

	override fun invalidateAll() {
		synchronized(this) {
			// Bit 64 belongs to every mask in executeBindings, so the next pass refreshes every
			// view and reattaches the listeners.
			dirtyFlags = 64
		}
		requestRebind()
	}

	override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
		val obj = value
		// Only the view model, registered as local field 0, is observed.
		if (localFieldId != 0) {
			return false
		}
		obj as TrackingViewModel?

		if (fieldId == 0) {
			synchronized(this) {
				dirtyFlags = dirtyFlags or 1
			}
			return true
		} else if (fieldId == 93) {
			synchronized(this) {
				dirtyFlags = dirtyFlags or 4
			}
			return true
		} else if (fieldId == 28) {
			synchronized(this) {
				dirtyFlags = dirtyFlags or 8
			}
			return true
		} else if (fieldId == 27) {
			synchronized(this) {
				dirtyFlags = dirtyFlags or 16
			}
			return true
		} else if (fieldId != 79) {
			return false
		} else {
			synchronized(this) {
				dirtyFlags = dirtyFlags or 32
			}
			return true
		}
	}

	constructor(bindingComponent: DataBindingComponent?, view: View) : this(bindingComponent, view, mapBindings(bindingComponent, view, 9, null, SPARSE_INDEXES))
}
