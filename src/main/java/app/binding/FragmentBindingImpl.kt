/*
 * Binds a dialog layout with two buttons and a list to a dialog fragment that serves as its item.
 * Both buttons route through onClick by source id. executeBindings only attaches the click
 * listeners, which happens on the full pass queued by invalidateAll in init.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.RecyclerView
import callback.ClickListener
import app.vehicle.VehicleDialogFragment as ViewModel
import co.caldefen.loadowner.R
import com.google.android.material.button.MaterialButton

class FragmentBindingImpl private constructor(bindingComponent: DataBindingComponent?, view: View, bindings: Array<Any?>) : ButtonListBinding(bindingComponent, view, bindings[1] as MaterialButton, bindings[3] as RecyclerView), ClickListener.ClickHandler {

	override fun setItem(value: ViewModel?) {
			mTarget = value
			synchronized(this) { dirtyFlags = dirtyFlags or 1 }
			notifyPropertyChanged(29)
			requestRebind()
		}

	// Bit 1: item changed, bit 4: listeners need binding.
	private var dirtyFlags: Long = -1

	/**
	 * Source 1 is actionButton and source 2 is the other button; neither does anything until an
	 * item is set.
	 */
	override fun onClick(sourceId: Int, view: View) {
		if (sourceId == 1) {
			mTarget?.let {
				// Equal pending and selected items report the selection; otherwise the selection
				// is cleared without reporting. Either way the dialog closes. callback must be
				// set, or the !! throws.
				if (it.pendingItems == it.selectedItems) {
					it.callback!!.onItemsSelected(it.selectedItems)
				} else {
					it.selectedItems.clear()
				}
				it.dismiss()
			}

		} else if (sourceId == 2) {
			mTarget?.let {
				it.callback!!.onItemsSelected(it.selectedItems)
				it.dismiss()
			}
		}
	}

	override fun executeBindings() {
		val dirtyFlags: Long
		synchronized(this) {
			dirtyFlags = this.dirtyFlags
			this.dirtyFlags = 0
		}
		if (dirtyFlags and 4L != 0L) {
			this.actionButton.setOnClickListener(this.callback1)
			this.mButton.setOnClickListener(this.callback2)
		}
	}

	override fun hasPendingBindings(): Boolean {
		synchronized(this) {
			return dirtyFlags != 0L
		}
	}

	override fun invalidateAll() {
		synchronized(this) {
			// Bit 4 is the one executeBindings tests, so the next pass attaches the listeners.
			dirtyFlags = 4
		}
		requestRebind()
	}

	override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean = false

	override fun setVariable(variableId: Int, variable: Any?): Boolean {
		// 29 is the id setItem also notifies; any other id is refused.
		if (variableId == 29) {
			setItem(variable as ViewModel?)
			return true
		}
		return false
	}

	companion object {
		private val SPARSE_INDEXES = SparseIntArray().apply {
			// The list has no binding tag, so it is found by id and stored in slot 3; slot 0 is
			// the root, and slots 1 and 2 are the buttons.
			put(R.id.recycle_place, 3)
		}
	}

	private val callback1: ClickListener
	private val callback2: ClickListener
	private val mButton: MaterialButton

	init {
		actionButton.tag = null
		(bindings[0] as LinearLayout).tag = null
		mButton = bindings[2] as MaterialButton
		mButton.tag = null
		view.setTag(R.id.dataBinding, this)
		callback1 = ClickListener(this, 1)
		callback2 = ClickListener(this, 2)
		invalidateAll()
	}

	constructor(bindingComponent: DataBindingComponent?, view: View) : this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, SPARSE_INDEXES))


}
