/*
 * Shows a round-table message, either a like or a reply on the user's comment. The constructor
 * copies the message's key/value attributes into observable fields through parseAttrs, then builds
 * likeText from the comment type. A tap opens the discussion detail screen for the parsed blog and
 * comment ids.
 */
package com.zalrimex.app.item;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.databinding.ObservableField;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.TitledCardBinding;
import com.zalrimex.app.entity.MessageListEntity;
import com.zalrimex.app.view.activity.RoundTableDetailActivity;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.vmodel.BaseViewModel;

public class RoundTableMessageViewModel extends BaseViewModel<BindingHolder<TitledCardBinding>> {
    public ObservableField<MessageListEntity.MessageEntity> messageEntity;
    public ObservableField<String> customerAvatar;
    public ObservableField<String> customerName;
    public ObservableField<String> blogTitle;
    public ObservableField<SpannableString> likeText;
    public ObservableField<String> commentType;
    public ObservableField<String> replyContent;
    public ObservableField<String> commentContent;
    public ObservableField<Integer> commentId;
    public ObservableField<Integer> blogId;

    public RoundTableMessageViewModel(MessageListEntity.MessageEntity messageEntity) {
        this.messageEntity = new ObservableField<>();
        this.customerAvatar = new ObservableField<>();
        this.customerName = new ObservableField<>();
        this.blogTitle = new ObservableField<>();
        this.commentType = new ObservableField<>();
        this.replyContent = new ObservableField<>();
        this.commentContent = new ObservableField<>();
        this.likeText = new ObservableField<>();
        this.commentId = new ObservableField<>();
        this.blogId = new ObservableField<>();

        this.messageEntity.set(messageEntity);

        parseAttrs();

        // Comment type "0" gives the plain like text. Type "1" gives the reply prefix followed by
        // the reply content. Any other value, or a missing type, leaves likeText null.
        if ("0".equals(commentType.get())) {
            SpannableString ss = new SpannableString(getString(R.string.str_like_your_comment));
            likeText.set(ss);
        } else if ("1".equals(commentType.get())) {
            String text0 = getString(R.string.str_replay_you);
            SpannableString ss = new SpannableString(text0 + replyContent.get());
            // The colour span covers only the prefix, indices 0 to text0.length(), so the reply
            // content keeps the default text colour.
            ss.setSpan(new ForegroundColorSpan(getColor(R.color.color_666666)), 0, text0.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            likeText.set(ss);
        }
    }

    /**
     * Runs once from the constructor and can be called again to refresh the fields from the
     * current entity. Unknown keys are ignored, a repeated key keeps its last value, and a null
     * entity or attribute list leaves every field null.
     */
    public void parseAttrs() {
        if (null != messageEntity.get() && null != messageEntity.get().getAttrs()) {
            for (MessageListEntity.MessageEntity.Attr attr : messageEntity.get().getAttrs()) {
                switch (attr.getKey()) {
                    case "customer_avatar":
                        customerAvatar.set(attr.getValue());
                        break;
                    case "customer_name":
                        customerName.set(attr.getValue());
                        break;
                    case "blog_title":
                        blogTitle.set(attr.getValue());
                        break;
                    case "reply_content":
                        replyContent.set(attr.getValue());
                        break;
                    case "comment_type":
                        commentType.set(attr.getValue());
                        break;
                    case "comment_content":
                        commentContent.set(attr.getValue());
                        break;
                    case "comment_id":
                        // Blank ids leave the field null. A non-blank value must be a decimal
                        // integer, because Integer.valueOf throws NumberFormatException otherwise.
                        if (StringUtils.isAllNotBlank(attr.getValue())) {
                            commentId.set(Integer.valueOf(attr.getValue()));
                        }
                        break;
                    case "blog_id":
                        if (StringUtils.isAllNotBlank(attr.getValue())) {
                            blogId.set(Integer.valueOf(attr.getValue()));
                        }
                        break;
                }
            }
        }
    }

    @Override
    public void onViewBound(View view) {

    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_message_round_table;
    }

    /**
     * This passes the parsed blog and comment ids, either of which may still be null, along with
     * true, and does nothing without an entity.
     */
    public void openRoundTable() {
        if (null != messageEntity.get()) {
            RoundTableDetailActivity.start(
                    getContext(),
                    blogId.get(),
                    commentId.get(),
                    true
            );
        }
    }
}
