package com.valdetia.passenger.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import java.text.NumberFormat
import java.util.Locale

/**
 * A field for an amount of money in rials: it keeps its text grouped by thousands as the user
 * types and tells the listener the amount after each change.
 */
class BoxMoneyEditText : AppCompatEditText {

  private var onAmountChanged: ((Long) -> Unit)? = null

  constructor(context: Context) : this(context, null)

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

      override fun afterTextChanged(s: Editable?) {
        val formatted = format(amount)
        if (s != null && s.isNotEmpty() && s.toString() != formatted) {
          s.replace(0, s.length, formatted)
          return
        }
        onAmountChanged?.invoke(amount)
      }
    })
  }

  /** The amount the text shows; Persian and Arabic digits count too, an empty field is 0. */
  val amount: Long
    get() = text?.filter { it.isDigit() }?.map { Character.getNumericValue(it) }
      ?.joinToString("")?.toLongOrNull() ?: 0L

  fun setAmount(amount: Long) {
    setText(format(amount))
    setSelection(length())
  }

  /** Adds delta to the amount, which does not go below 0. */
  fun changeAmountBy(delta: Long) = setAmount(maxOf(0L, amount + delta))

  fun setMoneyAmountChangedListener(onChanged: (Long) -> Unit) {
    onAmountChanged = onChanged
  }

  private fun format(amount: Long) = NumberFormat.getIntegerInstance(Locale.US).format(amount)
}
