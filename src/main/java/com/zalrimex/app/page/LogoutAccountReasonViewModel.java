/*
 * Drives the account-deletion reason screen, which has a fixed, non-scrolling list of five reason
 * items, a free-text box tied to the last item, and a confirm button. Clicks on items and touches
 * on the text box both go through selectReason. That method keeps the item check marks,
 * selectedIndex, the cursor and the keyboard in step. On confirm, the chosen index is sent as
 * selectedIndex + 1 together with the typed text. It goes to an authentication screen when the
 * user has a phone number or email, and otherwise straight to the logout request, whose success
 * clears the session and opens the success screen.
 */
package com.zalrimex.app.page;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api.client.UserApi;
import com.zalrimex.app.api3.UserSession;
import com.zalrimex.app.binding.EditSearchBinding;
import com.zalrimex.app.item.LogoutReasonItemViewModel;
import com.zalrimex.app.view.activity.LogoutAccountAuthenticationActivity;
import com.zalrimex.app.view.activity.LogoutAccountSuccessActivity;

import io.pritatec.http.entity.HttpResult;
import io.pritatec.library.listener.SingleClickListener;
import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.utils.core.KeyboardUtils;
import io.pritatec.utils.core.ToastUtils;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.viewmodel.common.IncludeHeaderModel;
import io.pritatec.viewmodel.common.RecyclerViewModel;
import io.pritatec.viewmodel.common.TitleBarModel;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class LogoutAccountReasonViewModel extends BaseViewModel<BindingHolder<EditSearchBinding>> {

    //input length
    public ObservableInt maxLength = new ObservableInt(50);

    //other reason input
    public ObservableField<String> otherReason = new ObservableField<>("");

    //input length hint
    public ObservableField<String> lengthHint = new ObservableField<>();

    public ObservableBoolean inputEnabled = new ObservableBoolean(true);

    //输入字数监听
    private Observable.OnPropertyChangedCallback inputWatcher = new ReasonInputWatcher();
    /**
     * Registered on otherReason in bindLayout, so every edit of the free-text box recomputes
     * lengthHint. otherReason starts as an empty string rather than null because updateLengthHint
     * calls length() on it.
     */
    public class ReasonInputWatcher extends Observable.OnPropertyChangedCallback{
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            updateLengthHint();
        }
    }

    //suggest items
    public List<LogoutReasonItemViewModel> reasonItems = new ArrayList<>();

    //当前选择的建议
    public ObservableInt selectedIndex = new ObservableInt(-1);

    /**
     * Click path, which toggles. Tapping the already selected item clears the selection, and any
     * other item becomes the selection. For example, with item 2 selected, tapping item 2 again
     * leaves every item unchecked and selectedIndex at -1, meaning nothing is selected.
     */
    public void selectReasonIndex(int index) {
        selectReason(false, index);
    }

    /**
     * isTouch marks a call from the text box's touch listener. That path always selects instead of
     * toggling, so touching the box never deselects the free-text item.
     */
    private void selectReason(boolean isTouch, int index) {

        // All check marks are cleared first so that at most one item ends up checked, whichever
        // branch runs below.
        for (int i = 0; i < reasonItems.size(); i++) {
            reasonItems.get(i).setChecked(false);
        }

        if (isTouch) {
            selectedIndex.set(index);
            reasonItems.get(index).setChecked(true);
        } else {
            if (selectedIndex.get() != index) {
                selectedIndex.set(index);
                reasonItems.get(index).setChecked(true);
            } else {
                selectedIndex.set(-1);
            }
        }

        // Any outcome other than the free-text item, including a cleared selection of -1, hides
        // the cursor and the keyboard.
        if (selectedIndex.get() != reasonItems.size() - 1) {
            getReasonEditText().setCursorVisible(false);
            KeyboardUtils.hideSoftInputFromActivity(getContext());
        }

        // Touch path: the cursor is shown again so typing can start right away.
        if(isTouch){
            getReasonEditText().setCursorVisible(true);
        }

    }

    /**
     * Reads the field from the bound layout, so it only works once the view has been bound.
     */
    public EditText getReasonEditText(){
        return((EditSearchBinding) getViewInterface().getBinding()).reasonEditText;
    }

    @NotNull
    private LogoutReasonItemViewModel createReasonItem(int type, String reason) {
        LogoutReasonItemViewModel item = new LogoutReasonItemViewModel(type, reason);
        // clickConsumer is set through the class, not the item, so all items share one handler
        // that routes clicks back to this view model. Each call reassigns the same target.
        LogoutReasonItemViewModel.clickConsumer = t -> onReasonSelected(t);
        return item;
    }


    /**
     * reason list recycler
     *
     */
    private RecyclerViewModel answerList;


    /**
     * Treats the value an item passes to clickConsumer as the list position to toggle.
     */
    private void onReasonSelected(Integer index) throws Exception {
        selectReasonIndex(index);
    }

    private RecyclerViewModel createReasonList() {
        RecyclerViewModel model = new RecyclerViewModel<>(getContext());
        model.setRefreshable(false);
        // Vertical scrolling is switched off so the five reasons lay out at full height inside the
        // page instead of scrolling on their own.
        class LinearLayoutManagerDisableScroll extends LinearLayoutManager {

            public LinearLayoutManagerDisableScroll(Context context, int orientation, boolean reverseLayout) {
                super(context, orientation, reverseLayout);
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManagerDisableScroll(getContext(), LinearLayoutManager.VERTICAL, false);
        model.setLayoutManager(linearLayoutManager);
        return model;
    }



    private void bindLayout() {
        //initialize include layout
        ViewPagerBinder.bind(((EditSearchBinding) getViewInterface().getBinding()).titleInclude, this, createTitleBarConfig());
        otherReason.addOnPropertyChangedCallback(inputWatcher);
        // The initial call fills lengthHint before any edit, because the watcher only reacts to
        // later changes.
        updateLengthHint();
    }
    /**
     * 注销账号
     */
    public void submitLogout(int index, String reason) {
        // On success the session is cleared and the success screen opens. Errors are only printed,
        // so the user stays on this page.
        addDisposable(UserApi.getInstance().logoutAccount(index, reason, "", "", "")
                .subscribe(empty -> onLogoutSuccess(empty), Throwable::printStackTrace));

    }

    private void onLogoutSuccess(HttpResult empty) throws Exception {
        UserSession.getInstance().logout();
        LogoutAccountSuccessActivity.start(getContext());

    }


    private IncludeHeaderModel createTitleBarConfig() {
        IncludeHeaderModel.HeaderBuilder builder = new IncludeHeaderModel.HeaderBuilder();
        TitleBarModel titleModel = new TitleBarModel.NumberedTitleModel(getString(R.string.str_account_logout));
        builder.addRightItem(titleModel);
        TitleBarModel back = new TitleBarModel.BackButtonModel(getViewInterface().getActivity());
        builder.addLeftItem(back);
        return builder.build();
    }

    public View.OnClickListener createConfirmClickListener() {
        return new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {

                // The free-text item needs non-blank text; the other reasons pass whatever is in
                // the box.
                if (selectedIndex.get() == reasonItems.size() - 1) {
                    if (StringUtils.hasBlank(otherReason.get())) {
                        ToastUtils.showResText(R.string.str_input_other_reason);
                        return;
                    }
                }
                // The contact used for authentication is the cellphone, falling back to the email
                // when the cellphone is blank.
                String phone = UserSession.getInstance().getUserInfo().getCellphone();
                if (StringUtils.hasBlank(phone)) {
                    phone = UserSession.getInstance().getUserInfo().getEmail();
                }
                // With a contact, the user authenticates on another screen first; without one, the
                // request goes out directly. Both paths send selectedIndex + 1, so reason 0 goes
                // out as 1, the free-text reason 4 as 5, and no selection as 0.
                if (StringUtils.isAllNotBlank(phone)) {
                    LogoutAccountAuthenticationActivity.start(getContext(), selectedIndex.get() + 1, otherReason.get(), phone);
                } else {
                    submitLogout(selectedIndex.get() + 1, otherReason.get());
                }

            }
        };
    }

    private void updateLengthHint() {
        // For example, with 12 characters typed and maxLength at 50, the format string receives 12
        // and 50.
        lengthHint.set(getFormattedString(R.string.str_input_length_tip, otherReason.get().length(), maxLength.get()));
    }

    @Override
    public void onViewBound(View view) {
        // The list is created and bound before items are added, because the adapter used below
        // comes from answerList.
        answerList = createReasonList();
        ViewPagerBinder.bind(((EditSearchBinding) getViewInterface().getBinding()).answerListView, this, answerList);
        bindLayout();
        // Items are added in display order, so a position in reasonItems equals the item's type, 0
        // to 4, and the last position is the free-text reason.
        reasonItems.add(createReasonItem(0, getString(R.string.str_logout_account_reason_1)));
        reasonItems.add(createReasonItem(1, getString(R.string.str_logout_account_reason_2)));
        reasonItems.add(createReasonItem(2, getString(R.string.str_logout_account_reason_3)));
        reasonItems.add(createReasonItem(3, getString(R.string.str_logout_account_reason_4)));
        reasonItems.add(createReasonItem(4, getString(R.string.str_logout_account_reason_5)));
        for (int i = 0; i < reasonItems.size(); i++) {
            // Only the last item gets hideInput; the others are added unchanged.
            if (i == reasonItems.size() - 1) {
                reasonItems.get(i).hideInput();
            }
            answerList.getAdapter().add(reasonItems.get(i));
        }


        answerList.getAdapter().notifyDataSetChanged();
        // Only ACTION_DOWN is acted on, so one touch gesture selects the free-text item once.
        // Returning false leaves the normal focus and keyboard handling to the EditText.
        getReasonEditText().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int action = motionEvent.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        selectReason(true, reasonItems.size() - 1);
                        break;
                }

                return false;
            }
        });

    }

    @Override
    public int getItemLayoutId() {
        return R.layout.activity_logout_account_reason;
    }

}
