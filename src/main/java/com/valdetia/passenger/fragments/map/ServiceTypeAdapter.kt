/*
 * A RecyclerView adapter that shows delivery categories as selectable cells and fills each cell
 * only when the listener returns a price for its key. The selection lives in each item's selected
 * flag, and selectedPosition records which row is currently highlighted. A click marks the new
 * item in the list, moves the highlight from the old row's view to the clicked one, and reports
 * the key to the listener. The attached RecyclerView is held between attach and detach so a click
 * can find the previously highlighted row's view.
 */
package com.valdetia.passenger.fragments.map

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.AlignmentSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cab.tallano.snappuikit.serviceTypeCell.ServiceTypeCell

import com.bumptech.glide.Glide
import com.valdetia.passenger.data.response.DeliveryCategoriesItem
import com.valdetia.passenger.data.response.PricingResponseModel

import app.databinding.ItemServiceTypeBinding
import app.resources.AttrIds
import app.resources.LayoutIds
import app.resources.StringResources
import app.ui.drawable.getColorFromAttribute
import app.view.getDimensionPixelSize
import app.view.getString

class ServiceTypeAdapter(private val listener: ServiceTypeListener) :
    RecyclerView.Adapter<ServiceTypeAdapter.ServiceTypeViewHolder>() {

    /**
     * Every assignment, even of the same list, rebinds all rows. The list is stored as given, so
     * the selected flags written by updateSelectedServiceType land on the caller's own item
     * objects.
     */
    var serviceTypes: List<DeliveryCategoriesItem> = mutableListOf()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var recyclerView: RecyclerView? = null
    /**
     * Set by bindView and onClick, and read by the next click to find the row whose highlight must
     * be cleared.
     */
    var selectedPosition = 0

    /**
     * The first item whose selected flag is true supplies the key. If no item is selected, or that
     * item's key is null, the result is "box".
     */
    fun getSelectedType() = serviceTypes.firstOrNull { it.selected }?.key ?: "box"

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    /**
     * A null key leaves every flag unchanged. Otherwise each item is flagged by whether its key
     * matches, so duplicate keys are all marked. Views are not notified here, so they change only
     * on the next bind.
     */
    fun updateSelectedServiceType(selectedTypeKey: String?) {
        selectedTypeKey?.let { key ->
            serviceTypes.forEach { it.selected = it.key == key }
        }
    }

    override fun onBindViewHolder(holder: ServiceTypeViewHolder, position: Int) {
        holder.bindView(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceTypeViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemServiceTypeBinding.inflate(inflater, parent, false)
        return ServiceTypeViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return serviceTypes.size
    }

    inner class ServiceTypeViewHolder(binding: ItemServiceTypeBinding) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        private val serviceTypeCell: ServiceTypeCell

        init {
            itemView.setOnClickListener(this)
            serviceTypeCell = binding.serviceTypeCell
            serviceTypeCell.loadingViewResource = LayoutIds.box_item_service_type_cell_shimmer
            serviceTypeCell.showLoadingView()
        }

        fun bindView(position: Int) {

            // Guards against stale or out-of-range positions, for example a bind racing a shorter
            // list.
            if (position == RecyclerView.NO_POSITION ||
                position >= serviceTypes.size) return

            val serviceType = serviceTypes[position]

            // Rows are filled only once a price exists for their key. Until then the cell shows
            // the shimmer loading view, and a later list assignment rebinds it.
            listener.getServiceTypePrice(serviceType.key)?.let {

                serviceTypeCell.hideLoading()

                val icon = serviceType.deliveryCategoryIcon
                // With no icon, the cell shows a plain drawable in the theme's
                // colorOnSurfaceVariant instead.
                if (icon == null) {
                    serviceTypeCell.delegateIconLoading { v ->
                        val primaryTint = itemView.context.getColorFromAttribute(AttrIds.colorOnSurfaceVariant)
                        Glide.with(itemView.context).load(ColorDrawable(primaryTint))
                            .centerInside().into(v)
                    }
                } else {
                    serviceTypeCell.delegateIconLoading { v ->
                        Glide.with(itemView.context).load(icon).centerInside().into(v)
                    }
                }
                serviceTypeCell.setDescriptionText(serviceType.description.toString())
                serviceTypeCell.setTitleText(serviceType.name.toString())
                // Active items get an empty value. Inactive items get the box_disable text with an
                // empty argument.
                if(serviceType.active){
                    serviceTypeCell.setValue("")
                }else{
                    serviceTypeCell.hideInformationView()
                    serviceTypeCell.setInformationText(itemView.getString(StringResources.box_disable,""))

                }
                serviceTypeCell.removeIconBadges()

                // When no item matches the selected type, the first item is shown as selected
                val isSelected =
                    (serviceTypes.none { it ->
                        it.key == getSelectedType()
                    } && position == 0) || serviceType.key == getSelectedType()
                itemView.isSelected = isSelected
                serviceTypeCell.isSelected = isSelected


                // Keeps selectedPosition in line with the flags after a rebind, so the next click
                // clears the right row.
                if (isSelected) selectedPosition = position
            } ?: run {
                // Without a price, the row returns to the shimmer and drops any selection
                // highlight left from a recycled view.
                serviceTypeCell.showLoadingView()
                itemView.isSelected = false
                serviceTypeCell.isSelected = false
            }
        }

        /**
         * Resolves the theme attribute to its resource id, then reads that dimension in pixels.
         */
        fun getFontDimensionPixelSize(context: Context, attribute: Int): Int? {
            val value = TypedValue()
            context.theme.resolveAttribute(attribute, value, true)
            return context.getDimensionPixelSize(value.resourceId)
        }

        /**
         * For priceValue "12.50" and currency "EUR", the text is "12.50 EUR". Indices 0–5 are bold
         * at the body size, and indices 6–9 are at the caption size. A size of 0 is used where the
         * theme gives none.
         */
        fun getPriceValueSpannable(context: Context, priceValue: String, currency: String): Spannable {
            return SpannableString("$priceValue $currency").apply {
                setSpan(StyleSpan(Typeface.BOLD), 0, priceValue.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(
                    AbsoluteSizeSpan(getFontDimensionPixelSize(context, AttrIds.textSizeBody1) ?: 0, false),
                    0,
                    priceValue.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                setSpan(
                    AbsoluteSizeSpan(getFontDimensionPixelSize(context, AttrIds.textSizeCaption) ?: 0, false),
                    priceValue.length + 1,
                    priceValue.length + 1 + currency.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                setSpan(
                    AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL),
                    priceValue.length + 1,
                    priceValue.length + 1 + currency.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        override fun onClick(itemView: View) {
            val position = adapterPosition
            // NO_POSITION is -1, so this skips clicks on rows that are being removed or are not
            // yet laid out.
            if (position <= RecyclerView.NO_POSITION || position >= serviceTypes.size) return

            // The returned price is discarded here.
            listener.getServiceTypePrice(serviceTypes[position].key)
            // Only an on-screen row has a view to clear. A row that is off screen gets its state
            // from the flags when it is next bound.
            recyclerView?.layoutManager?.findViewByPosition(selectedPosition)?.let { selectedView ->
                selectedView.isSelected = false
            }
            itemView.isSelected = true

            selectedPosition = position
            val type = serviceTypes[position].key
            // The flags are updated before the listener is called, so a getSelectedType call made
            // from the callback already sees the new key.
            updateSelectedServiceType(type)
            listener.onServiceTypeSelected(type)
        }
    }

    /**
     * Supplies the prices that decide whether a row is filled, and receives the key of each click.
     */
    interface ServiceTypeListener {
        fun getServiceTypePrice(key: String?): PricingResponseModel?
        fun categoryPricesAreAvailable(index: Int): Boolean?
        fun onServiceTypeSelected(key: String?)
    }
}
