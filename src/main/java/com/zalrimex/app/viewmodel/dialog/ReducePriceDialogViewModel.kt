/*
 * Backs a dialog where the user enters a hoped-for lower price for a product and submits it. When
 * the view is bound, it requests an exchange rate, fills in the product's current price, and
 * attaches a watcher to priceInput. The watcher normalizes typed text into expectedPrice, which in
 * turn drives discountTip and referencePriceText. confirm validates expectedPrice against
 * product.finalPrice and submits it through ProductApi. A successful reply is reported to
 * reducePriceCallback and SensorsTracker before the dialog closes. expectedPrice is the shared
 * source for every check, and expectedPriceCny carries the converted price from setReferencePrice
 * to the tracking event.
 */
package com.zalrimex.app.viewmodel.dialog

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.databinding.ObservableField
import com.azoya.cecsfn.R
import com.zalrimex.app.binding.DialogBindingBase
import com.zalrimex.app.entity.ExchangeRateModel
import com.zalrimex.app.entity.ReducePriceModel
import com.zalrimex.app.entity.ReducePriceTransferModel
import com.zalrimex.app.api2.ProductApi
import com.zalrimex.app.sensorsdata.SensorsTracker
import com.zalrimex.app.api3.ThemeManager
import com.zalrimex.app.ui.DrawableFactory
import com.zalrimex.app.util.PriceFormatter
import io.pritatec.http.entity.HttpResult
import io.pritatec.utils.core.ResourceHelper
import io.pritatec.utils.core.ToastUtils
import io.pritatec.viewmodel.base.viewmodel.BaseRecyclerBindingVModel
import io.pritatec.vmodel.lifecycle.RxVMLifecycle
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.Consumer
import org.json.JSONObject
import java.util.Locale

/**
 * The callback receives the server's is_favorite value and the entered price, but only after a
 * successful submit.
 */
class ReducePriceDialogViewModel(
    product: ReducePriceTransferModel,
    reducePriceCallBack: BiConsumer<Int, Double>
) : BaseRecyclerBindingVModel<DialogBindingBase>() {

    /**
     * Holds 0.0 until applyExchangeRate stores a fetched rate. Before that, converted prices come
     * out as 0.00; a price of 50 gives "0.00".
     */
    private var exchangeRate = 0.0

    // ObservableField 声明
    var finalPriceText = ObservableField<String?>()
        private set
    var referencePriceText = ObservableField<String?>()
        private set
    var discountTip = ObservableField<String?>()
        private set
    var expectedPriceLabel = ObservableField<String?>()
        private set
    var expectedPrice = ObservableField<String?>()
        private set
    /**
     * This getter and the others below build a new Drawable on every read.
     */
    val defaultBackground: Drawable?
        get() = DrawableFactory.createRoundCornerPressDrawable(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10))
    val pressedBackground: Drawable?
        get() = DrawableFactory.createCornerPressDrawable(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10))

    val solidBackground: Drawable?
        get() = DrawableFactory.createSolidCornerDrawable(Color.WHITE, ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10))

    /**
     * The stroke colour is read from ThemeManager each time the getter runs.
     */
    val themeOutlineBackground: Drawable?
        get() = DrawableFactory.createStrokeCornerDrawable(
            getColor(R.color.white),
            ThemeManager.getInstance().promotionColor,
            ResourceHelper.getDimensionPixelOffset(R.dimen.dp_0_5),
            ResourceHelper.getDimensionPixelOffset(R.dimen.dp_3)
        )

    val pillOutlineBackground: Drawable?
        get() = DrawableFactory.createStrokeCornerDrawable(
            getColor(R.color.white),
            getColor(R.color.color_979797),
            ResourceHelper.getDimensionPixelOffset(
                R.dimen.dp_0_5
            ),
            ResourceHelper.getDimensionPixelOffset(R.dimen.dp_25)
        )

    // the names dialog_reduce_price's binding reads for the texts, backgrounds and actions here
    val priceText get() = referencePriceText
    val reducePriceText get() = finalPriceText
    val promotionTips get() = discountTip
    val promotionText get() = expectedPriceLabel
    val remark get() = expectedPrice
    val promotionBackground get() = themeOutlineBackground
    val clearButtonBackground get() = pressedBackground
    val positiveButtonBackground get() = defaultBackground
    val solidViewBackground get() = solidBackground
    val promotionTipsBackground get() = pillOutlineBackground
    fun cancel() = dismissDialog()
    fun cancelAndClose() = dismissDialog()
    /**
     * Clears only expectedPrice. Unlike clearInputs, it leaves discountTip, referencePriceText and
     * priceInput untouched.
     */
    fun doClear() = expectedPrice.set("")
    fun confirm() = submitExpectedPrice()

    fun setExchangeRate(exchangeRate: Double) {
        this.exchangeRate = exchangeRate
    }

    fun setCurrencyCode(currencyCode: String) {}
    private var product: ReducePriceTransferModel = product
    var reducePriceCallback: BiConsumer<Int, Double>
        private set
    /**
     * Set by setReferencePrice as price × rate to two decimals and sent as hope_price_cny. It
     * stays "" if setReferencePrice never ran.
     */
    private var expectedPriceCny: String = ""

    init {
        this.reducePriceCallback = reducePriceCallBack
    }

    /**
     * Set in onTextChanged and cleared in afterTextChanged, so each edit is applied to the
     * observable fields once.
     */
    private var editingByUser = false

    fun isEditingByUser(): Boolean {
        return editingByUser
    }

    fun setEditingByUser(editingByUser: Boolean) {
        this.editingByUser = editingByUser
    }

    /**
     * The order matters. showProductInfo fills priceInput before the watcher exists, so that
     * prefill bypasses it and sets the tip directly. The rate arrives asynchronously, and
     * applyExchangeRate then recomputes the reference price for any price already entered.
     */
    override fun onViewBound(view: View?) {
        subscribeExchangeRate()
        showProductInfo()
        addPriceTextWatcher()
    }

    override fun getItemLayoutId(): Int = R.layout.dialog_reduce_price_notice

    /**
     * The request is tied to this view model's lifecycle. Errors are only printed, so exchangeRate
     * stays 0.0 in that case.
     */
    private fun subscribeExchangeRate() {
        addDisposable(
            ProductApi.getInstance().exchangeRate
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(
                    Consumer { httpResult -> applyExchangeRate(this, httpResult) },
                    Consumer { e -> printError(e) })
        )
    }

    /**
     * A null result leaves everything as it is. Otherwise the rate is stored, and a non-empty
     * expectedPrice such as "12.5" gets its reference text recomputed with the new rate.
     */
    private fun applyExchangeRate(viewModel: ReducePriceDialogViewModel, httpResult: HttpResult<ExchangeRateModel>) {
        val model = httpResult.getResult() as ExchangeRateModel?
        if (model != null) {
            viewModel.setExchangeRate(model.exchange_rate)
            viewModel.setCurrencyCode(model.currency_code)
            if (!TextUtils.isEmpty(viewModel.expectedPrice.get())) {
                val priceStr = viewModel.expectedPrice.get()
                val price = priceStr?.toDouble() ?: 0.0
                viewModel.setReferencePrice(price)
            }
        }
    }

    private fun printError(throwable: Throwable) {
        throwable.printStackTrace()
    }

    /**
     * Shows the symbol followed by the trimmed current price, and formats the expected-price label
     * with the same symbol.
     */
    private fun showProductInfo() {
        finalPriceText.set("${product.currencySymbol}${PriceFormatter.trimPrice(product.finalPrice)}")
        val label = String.format(
            getString(R.string.str_expected_price), product.currencySymbol
        )
        expectedPriceLabel.set(label)

        // Only a positive subscribePrice is prefilled into the field, the input and the discount
        // tip.
        if (product.subscribePrice > 0) {
            expectedPrice.set(PriceFormatter.trimPrice(product.subscribePrice))
            viewInterface.binding.priceInput.setText(PriceFormatter.trimPrice(product.subscribePrice))
            updateDiscountTip(product.subscribePrice)
        }
    }

    private fun addPriceTextWatcher() {
        viewInterface.binding.priceInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            // 规范输入：最多两位小数、"." 前补 0、去掉多余的前导 0、去掉连续的小数点
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                var s = s
                editingByUser = true
                // This trims to two decimals. For "12.345" the dot is at 2 and 6−1−2=3 > 2, so the
                // text is cut to indexOf+3=5 characters, giving "12.34". The setText fires the
                // watcher again with the shortened text.
                if (s.toString().contains(".") && s.length - 1 - s.toString()
                        .indexOf(".") > 2
                ) {
                    s = s.toString().subSequence(0, s.toString().indexOf(".") + 3)
                    viewInterface.binding.priceInput.setText(s)
                    viewInterface.binding.priceInput.setSelection(s.length)
                }
                // Input that is exactly "." becomes "0.", with the cursor placed after the dot.
                if (s.toString().trim().substring(0) == ".") {
                    s = "0$s"
                    viewInterface.binding.priceInput.setText(s)
                    viewInterface.binding.priceInput.setSelection(2)
                }
                // A leading zero not followed by a dot is reduced to "0": "05" becomes "0". The
                // return skips the double-dot check for this pass.
                if (s.toString().startsWith("0") && s.toString().trim().length > 1) {
                    if (s.toString().substring(1, 2) != ".") {
                        viewInterface.binding.priceInput.setText(s.subSequence(0, 1))
                        viewInterface.binding.priceInput.setSelection(1)
                        return
                    }
                }

                // Handles adjacent dots. For "1.." the first dot is at 1 and the last at 2, so the
                // text is cut to "1.". Dots that are not adjacent are not caught here.
                if (s.toString().trim().length > 2) {
                    val firstDotIndex = s.toString().trim().indexOf(".")
                    val lastDotIndex = s.toString().trim().lastIndexOf(".")
                    if (lastDotIndex - firstDotIndex == 1) {
                        viewInterface.binding.priceInput.setText(s.subSequence(0, lastDotIndex))
                        viewInterface.binding.priceInput.setSelection(lastDotIndex)
                    }
                }
            }

            // When onTextChanged calls setText, the nested callbacks finish first and clear the
            // flag. So the normalized text is what gets applied, and the outer call skips.
            override fun afterTextChanged(s: Editable?) {
                if (editingByUser) {
                    editingByUser = false
                    // "0." and "." count as empty and clear the tip, the expected price and the
                    // reference text.
                    if (TextUtils.isEmpty(s) || s.toString() == "0." || s.toString() == ".") {
                        discountTip.set("")
                        expectedPrice.set("")
                        referencePriceText.set("")
                    } else {
                        val price = s.toString().toDouble()
                        expectedPrice.set(s.toString())
                        updateDiscountTip(
                            price
                        )
                        setReferencePrice(price)
                    }
                }
            }
        })
    }

    // 折扣 = 期望价 / 现价 * 10，保留一位小数
    private fun updateDiscountTip(price: Double) {
        // For price 80 and finalPrice 100, discount is 8.0 and the tip shows 8.0.
        val discount = price / product.finalPrice * 10
        val discountFormat = String.format(Locale.US, "%.1f", discount)
        // A discount that rounds below 0.1 shows no tip. For example, 0.04 against 100 gives
        // 0.004, which formats as "0.0".
        if (discountFormat.toFloat() < 0.1) {
            discountTip.set("")
            return
        }
        // This compares the stored expectedPrice rather than the parameter. Both callers set
        // expectedPrice before calling, so the two agree.
        if ((expectedPrice.get()?.toDouble() ?: 0.0) >= product.finalPrice) {
            discountTip.set(getString(R.string.please_lower_than_the_current_price))
            return
        }
        // "%.1f" rounds half up, so raw values from 0.05 upward format as "0.1". This check hides
        // the tip when the raw value is still below 0.1, as with 0.08 against 10.
        if (discountFormat.toDouble() == 0.1 && price / product.finalPrice * 10 < 0.1) {
            discountTip.set("")
            return
        }
        val message = String.format(
            getString(R.string.expect_discount_tip),
            PriceFormatter.formatOneDecimal(discountFormat.toDouble())
        )
        discountTip.set(message)
    }

    /**
     * Uses String.format without a Locale, so the decimal separator follows the device locale. The
     * text is blank for a non-positive price.
     */
    private fun setReferencePrice(price: Double) {
        if (price > 0) {
            val tip = getString(R.string.str_reference_price_by_exchange_rate)
            val referencePrice =
                String.format("%.2f", exchangeRate * price)
            val text = String.format(tip, referencePrice)
            referencePriceText.set(text)
        } else {
            referencePriceText.set("")
        }
        // Computed even when the price is 0, which gives "0.00".
        val formatPrice = String.format("%.2f", price * exchangeRate)
        expectedPriceCny = formatPrice
    }


    fun dismissDialog() {
        if (viewInterface.dialog != null) {
            viewInterface.dialog.dismiss()
        }
    }

    /**
     * Checks run in a fixed order: empty, zero, equal, higher. With finalPrice 100, "100" gets the
     * equal toast, "120" gets the higher toast, and "99.5" is submitted.
     */
    fun submitExpectedPrice() {
        if (TextUtils.isEmpty(expectedPrice.get())) {
            ToastUtils.showResText(R.string.please_enter_the_price)
            return
        }
        if (expectedPrice.get()?.toDouble() == 0.0) {
            ToastUtils.showResText(R.string.please_enter_the_correct_price_format)
            return
        }
        if ((expectedPrice.get()?.toDouble() ?: 0.0) == product.finalPrice) {
            ToastUtils.showResText(R.string.The_price_you_entered_is_equal_the_current_price_please_re_enter)
            return
        }
        if ((expectedPrice.get()?.toDouble() ?: 0.0) > product.finalPrice) {
            ToastUtils.showResText(R.string.The_price_you_entered_is_higher_than_the_current_price_please_re_enter)
            return
        }
        addDisposable(
            ProductApi.getInstance().submitReducePrice(
                product.id.toInt(),
                expectedPrice.get()?.toDouble() ?: 0.0,
                product.pageType
            )
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(Consumer { httpResult ->
                    handleSubscribeResult(
                        this,
                        httpResult
                    )
                }, Consumer { e -> handleSubscribeError(this, e) })
        )
    }

    /**
     * Acts only on a non-null result. It shows the server message, passes is_favorite and the
     * entered price to the callback, reports with an empty error, and dismisses the dialog. A null
     * result leaves the dialog open.
     */
    private fun handleSubscribeResult(viewModel: ReducePriceDialogViewModel, httpResult: HttpResult<ReducePriceModel>) {
        if (httpResult.getResult() != null) {
            ToastUtils.showText((httpResult.getResult() as ReducePriceModel).subscribe_message)
            if (viewModel.reducePriceCallback != null) {
                viewModel.reducePriceCallback.accept(
                    (httpResult.getResult() as ReducePriceModel).is_favorite,
                    viewModel.expectedPrice.get()?.toDouble() ?: 0.0
                )
            }
            viewModel.reportSubscribeEvent("")
            viewModel.viewInterface.dialog.dismiss()
        }
    }

    /**
     * The dialog stays open. A null message is reported as the text "null".
     */
    private fun handleSubscribeError(viewModel: ReducePriceDialogViewModel, throwable: Throwable) {
        throwable.printStackTrace()
        viewModel.reportSubscribeEvent(throwable.message.toString())
    }

    /**
     * Sends the product fields and the entered prices as one JSON event. current_price_cny comes
     * from product.referencePrice, while hope_price_cny comes from the last value set by
     * setReferencePrice.
     */
    private fun reportSubscribeEvent(errorMsg: String) {
        val jsonObject = JSONObject()
        jsonObject.put("product_id", product.id)
        jsonObject.put("product_name", product.name)
        jsonObject.put("currency_code", product.currencySymbol)
        jsonObject.put("current_price", product.finalPrice)
        jsonObject.put("current_price_cny", product.referencePrice)
        jsonObject.put("hope_price", expectedPrice.get())
        jsonObject.put("hope_price_cny", expectedPriceCny)
        jsonObject.put("error_msg", errorMsg)
        SensorsTracker.trackSetPriceNotice(jsonObject)
    }

    fun closeDialog() {
        if (viewInterface.dialog != null) {
            viewInterface.dialog.dismiss()
        }
    }

    /**
     * Resets the three observable texts and empties priceInput. The empty text then passes through
     * the watcher's empty branch.
     */
    fun clearInputs() {
        discountTip.set("")
        expectedPrice.set("")
        referencePriceText.set("")
        viewInterface.binding.priceInput.setText("")
    }
}
