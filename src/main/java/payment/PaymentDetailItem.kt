package payment

import co.caldefen.loadowner.base.BaseViewModel
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * The texts of the subscription (payment detail) screen. Each text is a delegated property whose
 * change notifies the bound views with its binding id; Java callers write and read the delegates
 * with delegatedProperties[i] (0 plan name, 1 remaining days, 2 price, 3 drafts, 4 new loads,
 * 5 SMS, 6 hamkar loads).
 */
class PaymentDetailItem : BaseViewModel() {

    @JvmField val planName: ObservableProperty<String?> = text(49)
    @JvmField val remainingDays: ObservableProperty<String?> = text(65)
    @JvmField val price: ObservableProperty<String?> = text(62)
    @JvmField val draftCount: ObservableProperty<String?> = text(23)
    @JvmField val newLoadCount: ObservableProperty<String?> = text(52)
    @JvmField val smsCount: ObservableProperty<String?> = text(73)
    @JvmField val hamkarLoadCount: ObservableProperty<String?> = text(33)

    var planNameText: String? by planName
    var remainingDaysText: String? by remainingDays
    var priceText: String? by price
    var draftCountText: String? by draftCount
    var newLoadCountText: String? by newLoadCount
    var smsCountText: String? by smsCount
    var hamkarLoadCountText: String? by hamkarLoadCount

    private fun text(fieldId: Int): ObservableProperty<String?> = object : ObservableProperty<String?>(null) {
        override fun afterChange(property: KProperty<*>, oldValue: String?, newValue: String?) {
            notifyPropertyChanged(fieldId)
        }
    }

    companion object {
        @JvmField
        val delegatedProperties: Array<KProperty<*>> = arrayOf(
            PaymentDetailItem::planNameText,
            PaymentDetailItem::remainingDaysText,
            PaymentDetailItem::priceText,
            PaymentDetailItem::draftCountText,
            PaymentDetailItem::newLoadCountText,
            PaymentDetailItem::smsCountText,
            PaymentDetailItem::hamkarLoadCountText
        )
    }
}
