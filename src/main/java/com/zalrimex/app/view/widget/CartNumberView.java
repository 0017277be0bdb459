/*
 * Cart quantity stepper: a data-bound layout shows the number in an EditText between minus and
 * plus controls, and this view keeps the value inside minNumber..maxNumber. Steps go through
 * changeNumber and typed text through afterTextChangedWatcher. Both clamp the value, update the
 * canDecrease/canIncrease observables through setBtnStatus, rewrite the text through setNumberTxt
 * when needed, and then notify the OnNumberChangedListener. textWatcherEnabled is shared state
 * that mutes the watcher while the text is set from code.
 */
package com.zalrimex.app.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.CartNumberInputBinding;

import io.pritatec.utils.util.EditTextUtils;

/**
 * 购物车-加减数量
 */
public class CartNumberView extends LinearLayout {

    public ObservableBoolean canDecrease = new ObservableBoolean(true);
    public ObservableBoolean canIncrease = new ObservableBoolean(true);

    /**
     * Set by changeNumber or from XML, where -1 after init means no initial number was given.
     * Typed input and setCartNumber do not update it.
     */
    public int cartNumber;
    public int maxNumber = 99;//最大值
    public int minNumber = 0;//最小值
    public ObservableInt minusBtnSize = new ObservableInt(0);
    public ObservableInt plusBtnSize = new ObservableInt(0);
    public ObservableInt numberWidth = new ObservableInt(0);

    private CartNumberInputBinding binding;

    private OnNumberChangedListener numberListener;
    /**
     * When false, the watcher returns at once. It can come from XML in initView or from
     * setEnableTextWatcher.
     */
    public boolean textWatcherEnabled = true;//xml配置文件

    public CartNumberView(Context context) {
        this(context, null);
    }

    public CartNumberView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CartNumberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyle) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing this to the binding lets the layout read the observables and fields declared
        // above.
        binding = DataBindingUtil.inflate(inflater, R.layout.view_cart_number, this, true);
        binding.setCartNumberView(this);

        // Default value from resources.

        int defaultNumberSize = context.getResources().getDimensionPixelOffset(R.dimen.dp_40);
        int defaultMinusBtnSize = context.getResources().getDimensionPixelOffset(R.dimen.dp_40);
        int defaultNumberWidth = context.getResources().getDimensionPixelOffset(R.dimen.dp_28);
        // TypedArray values are read by index within the CartNumberView styleable, so each index
        // below must match that attribute order.
        TypedArray resource = context.getTheme().obtainStyledAttributes(attrs, com.zalrimex.app.R.styleable.CartNumberView, defStyle, 0);

        numberWidth.set(resource.getDimensionPixelOffset(0, defaultNumberWidth));
        plusBtnSize.set(resource.getDimensionPixelOffset(6, defaultNumberSize));
        minusBtnSize.set(resource.getDimensionPixelOffset(1, defaultMinusBtnSize));
        maxNumber = resource.getInteger(2, maxNumber);
        minNumber = resource.getInteger(3, minNumber);
        // -1 stands for "not set": in that case no initial text or button state is applied.
        cartNumber = resource.getInteger(4, -1);
        textWatcherEnabled = resource.getBoolean(5, textWatcherEnabled);
        resource.recycle();//结束
        if (cartNumber != -1) {
            setBtnStatus(cartNumber);
            setNumberTxt(cartNumber);
        }
    }

    //根据数量设置加减按钮的状态
    private void setBtnStatus(int valueNumber) {
        // With min 0 and max 99, a value of 0 disables minus, 99 disables plus, and 5 enables
        // both.
        canDecrease.set(valueNumber > minNumber);//当数量大于最小值时减号可用
        canIncrease.set(valueNumber < maxNumber);//当数量小于最大值时加号可用
        if (getEditNumView() != null) {
            //当输入最大值同时也是最小值时，输入框不可编辑
            getEditNumView().setEnabled(!(valueNumber == maxNumber && valueNumber == minNumber));
        }
    }

    //设置数量框的数量
    private void setNumberTxt(int valueNumber) {
        // The watcher is muted during setText so programmatic text does not rerun clamping or call
        // the listener twice. Its previous state is restored once this returns.
        boolean watcherEnabled = textWatcherEnabled;
        textWatcherEnabled = false;
        getEditNumView().setText(String.valueOf(valueNumber));
        textWatcherEnabled = watcherEnabled;
        // Keeps the cursor after the last digit so further typing appends.
        EditTextUtils.moveCursorToEnd(getEditNumView());
    }

    //改变数量
    public void changeNumber(boolean isAdd) {
        // The value is re-read from the field because typed input changes the text without
        // updating cartNumber. Empty text counts as minNumber.
        String trim = getEditNumView().getText().toString().trim();
        if (!TextUtils.isEmpty(trim)) cartNumber = Integer.parseInt(trim);
        else cartNumber = minNumber;
        //判断值是否大于最大值，是，值不改变
        if (isAdd) {
            // Plus only steps while below max: with max 99, text 99 stays 99.
            if (this.cartNumber < maxNumber) cartNumber++;
        } else {
            if (this.cartNumber > minNumber) {
                // A value above max, such as 150 with max 99, drops straight to 99 instead of 149.
                if (cartNumber > maxNumber) {
                    this.cartNumber = maxNumber;
                } else {
                    cartNumber--;
                }
            }
        }

        setBtnStatus(cartNumber);
        setNumberTxt(cartNumber);
        // Fires even when the value did not move, for example minus at the minimum.
        if (numberListener != null) {
            numberListener.afterTextChanged(cartNumber);
        }
    }

    public int getCartMaxNumber() {
        return maxNumber;
    }

    public int getCartMinNumber() {
        return minNumber;
    }

    public EditText getEditNumView() {
        if (binding == null) return null;
        else return binding.inputField;
    }

    //接口监听
    public interface OnNumberChangedListener {
        //数量变化后回调
        void afterTextChanged(int num);
    }

    //非xml配置，设置监听
    public void setAfterTextChangedListener(OnNumberChangedListener listener) {
        this.numberListener = listener;
    }

    public void setCartMaxNumber(int number) {
        // New limits are not applied to the current value or the buttons until the next change or
        // setCartNumber call.
        this.maxNumber = number;
    }

    public void setCartMinNumber(int minNumber) {
        this.minNumber = minNumber;
    }

    public void setCartNumber(int number) {
        // Negative numbers are ignored. Others are shown unclamped, and the listener is not
        // called.
        if (number >= 0) {
            setBtnStatus(number);
            setNumberTxt(number);
        }
    }

    public void setEnableTextWatcher(boolean enable) {
        textWatcherEnabled = enable;
    }

    public TextViewBindingAdapter.AfterTextChanged afterTextChangedWatcher = new TextViewBindingAdapter.AfterTextChanged() {
        @SuppressLint("RestrictedApi")
        @Override
        public void afterTextChanged(Editable editable) {
            if (!textWatcherEnabled) {
                return;
            }
            int valueNumber;//值
            try {
                String trim = editable.toString().trim();
                // Empty text, such as after deleting every digit, is left as is, with no clamp and
                // no callback.
                if (!TextUtils.isEmpty(trim)) {
                    valueNumber = Integer.parseInt(trim);//输入的值
                    // Typing 120 with max 99 rewrites the field to 99 and reports 99, with the
                    // watcher muted during that write. Values below min are rewritten to min.
                    // In-range text stays as typed and only the buttons update.
                    if (valueNumber > maxNumber) {
                        valueNumber = maxNumber;
                        setBtnStatus(valueNumber);
                        setNumberTxt(valueNumber);
                    } else if (valueNumber >= minNumber) {
                        setBtnStatus(valueNumber);
                    } else {
                        valueNumber = minNumber;
                        setBtnStatus(valueNumber);
                        setNumberTxt(valueNumber);
                    }

                    if (numberListener != null) {
                        numberListener.afterTextChanged(valueNumber);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
}
