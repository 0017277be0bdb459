/*
 * Binds a ProductCommentItem to a review row: avatar, customer name, date, star rating, an
 * optional reply card and a divider, plus an included recycler layout. The item itself and three
 * of its observables (visible, comment, contentText) are registered as local fields 4, 0, 2 and 3.
 * A change on any of them sets that field's own dirty bit through onFieldChange, and
 * executeBindings uses bit masks to refresh only the views that depend on the bits set. Bit 0x20
 * means a full rebind and is part of every mask. The included binding is invalidated, checked for
 * pending work, given the lifecycle owner and executed together with this one.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.azoya.cecsfn.R;
import com.zalrimex.app.entity.CommentEntity;
import com.zalrimex.app.item.ProductCommentItem;
import io.pritatec.library.imagebinding.ImageBindingAdapter;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.viewmodel.BindingIds;
import io.pritatec.viewmodel.binding.HeaderViewModel;
import text.span.builder.CouponText;

public class ItemProductAllCommentBindingImpl extends ItemProductAllCommentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // 13 slots: binding indices 0 to 11 are this layout's views, and index 12 holds the included
    // layout's binding.
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    // include_recycler is included into view 4 and bound at index 12
    sIncludes.setIncludes(4,
            new String[] {"include_recycler"},
            new int[] {12},
            new int[] {R.layout.include_recycler});
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final ImageView mboundView1;
  @NonNull
  private final TextView mboundView10;
  @NonNull
  private final View mboundView11;
  @NonNull
  private final TextView mboundView2;
  @NonNull
  private final TextView mboundView3;
  @NonNull
  private final LinearLayout mboundView4;
  @NonNull
  private final TextView mboundView6;
  @NonNull
  private final CardView mboundView7;
  @NonNull
  private final TextView mboundView8;
  @NonNull
  private final TextView mboundView9;

  public ItemProductAllCommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ItemProductAllCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 5 covers ids 0 to 4, used by updateRegistration and onFieldChange.
    // bindings[12] is the include_recycler binding and bindings[5] the rating bar.
    super(bindingComponent, root, 5
      , (HeaderViewModel) bindings[12]
      , (RatingBar) bindings[5]
      );
    // Links the included binding to this one as its container.
    setContainedBinding(this.includeRecycler);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView10 = (TextView) bindings[10];
    this.mboundView10.setTag(null);
    this.mboundView11 = (View) bindings[11];
    this.mboundView11.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (LinearLayout) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView6 = (TextView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (CardView) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (TextView) bindings[8];
    this.mboundView8.setTag(null);
    this.mboundView9 = (TextView) bindings[9];
    this.mboundView9.setTag(null);
    this.ratingBar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns only the full-rebind bit 0x20, which every mask in executeBindings includes,
        // then invalidates the included binding too.
        mDirtyFlags = 0x20L;
    }
    includeRecycler.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included binding counts as pending here, since executeBindings runs it
    // through executeBindingsOn.
    if (includeRecycler.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BindingIds.VIEW_MODEL == variableId) {
      setViewModel((ProductCommentItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable ProductCommentItem ViewModel) {
    // Field 4 watches the item itself, so a change the item reports for BindingIds.ALL sets bit
    // 0x10 via onChangeViewModel. Registering again replaces the previously watched item, and
    // registering null stops watching.
    updateRegistration(4, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BindingIds.VIEW_MODEL);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    includeRecycler.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Dispatches on the local field id given at registration; each cast matches the object
    // registered under that id.
    switch (localFieldId) {
        case 0 :
            return onChangeVisibleFlag((ObservableField<Boolean>) object, fieldId);
        case 1 :
            return onChangeRatingField((HeaderViewModel) object, fieldId);
        case 2 :
            return onChangeCommentField((ObservableField<CommentEntity>) object, fieldId);
        case 3 :
            return onChangeReplyField((ObservableField<CouponText>) object, fieldId);
        case 4 :
            return onChangeViewModel((ProductCommentItem) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVisibleFlag(ObservableField<Boolean> VisibleFlag, int fieldId) {
    switch (fieldId) {
      // Only a whole-object change (BindingIds.ALL) sets the bit and asks for a rebind;
      // notifications for any other property id return false and change nothing. The handlers
      // below follow the same rule for bits 0x2, 0x4, 0x8 and 0x10.
      case BindingIds.ALL: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeRatingField(HeaderViewModel RatingField, int fieldId) {
    switch (fieldId) {
      case BindingIds.ALL: {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeCommentField(ObservableField<CommentEntity> CommentField, int fieldId) {
    switch (fieldId) {
      case BindingIds.ALL: {
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeReplyField(ObservableField<CouponText> ReplyField, int fieldId) {
    switch (fieldId) {
      case BindingIds.ALL: {
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeViewModel(ProductCommentItem ViewModel, int fieldId) {
    switch (fieldId) {
      case BindingIds.ALL: {
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ProductCommentItem ViewModel = mViewModel;
    int CommentScore = 0;
    boolean ReplyVisible = false;
    boolean DividerVisible = false;
    String CustomerName = null;
    String CreatedAt = null;
    String RepliedAt = null;
    String ReplyContent = null;
    String CustomerAvatar = null;
    String ReplyName = null;
    CouponText ReplyFieldGet = null;

    // 0x3d is the union of the three inner masks 0x31, 0x34 and 0x38. Example: if only the comment
    // field fires, mDirtyFlags is 0x4. Then 0x4 & 0x34 is nonzero, but 0x4 & 0x31 and 0x4 & 0x38
    // are zero, so only the comment block runs and only the comment views below are set.
    if ((dirtyFlags & 0x3dL) != 0) {
        if ((dirtyFlags & 0x31L) != 0) {
            ObservableField<Boolean> CommentDividerVisible = null;
            if (ViewModel != null) {
                CommentDividerVisible = ViewModel.visible;
            }
            // Registering on each pass moves the listener to whatever ObservableField the item
            // holds now; with no item it registers null, so nothing is watched under id 0.
            updateRegistration(0, CommentDividerVisible);

            // A null field or a null value unboxes to false, which hides the divider.
            DividerVisible = safeUnbox(CommentDividerVisible != null ? CommentDividerVisible.get() : null);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            ObservableField<CommentEntity> CommentField = null;
            if (ViewModel != null) {
                CommentField = ViewModel.comment;
            }
            updateRegistration(2, CommentField);

            CommentEntity CommentFieldGet = null;
            if (CommentField != null) {
                CommentFieldGet = CommentField.get();
            }
            // With no comment entity the strings stay null and the score stays 0, so the row is
            // cleared rather than keeping old text.
            if (CommentFieldGet != null) {
                CustomerName = CommentFieldGet.getCustomerName();
                CreatedAt = CommentFieldGet.getCreatedAt();
                RepliedAt = CommentFieldGet.getRepliedAt();
                ReplyContent = CommentFieldGet.getReplyContent();
                CustomerAvatar = CommentFieldGet.getCustomerAvatar();
                ReplyName = CommentFieldGet.getReplyName();
                CommentScore = CommentFieldGet.getScore();
            }
            // the reply card is shown only when there is reply content
            ReplyVisible = StringUtils.isNotEmpty(ReplyContent);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            ObservableField<CouponText> ReplyField = null;
            if (ViewModel != null) {
                ReplyField = ViewModel.contentText;
            }
            // Id 3 tracks contentText, the styled reply text shown in mboundView6, apart from the
            // plain reply fields of the comment.
            updateRegistration(3, ReplyField);

            if (ReplyField != null) {
                ReplyFieldGet = ReplyField.get();
            }
        }
    }
    if ((dirtyFlags & 0x34L) != 0) {
        ImageBindingAdapter.setImageUrl(this.mboundView1, CustomerAvatar,
                AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.ic_avatar), null);
        TextViewBindingAdapter.setText(this.mboundView10, RepliedAt);
        TextViewBindingAdapter.setText(this.mboundView2, CustomerName);
        TextViewBindingAdapter.setText(this.mboundView3, CreatedAt);
        ViewBindingAdapters.setVisibilityBoolean(this.mboundView7, ReplyVisible);
        TextViewBindingAdapter.setText(this.mboundView8, ReplyName);
        TextViewBindingAdapter.setText(this.mboundView9, ReplyContent);
        // The int score is widened to the float rating the bar takes; a missing comment gives 0
        // stars.
        RatingBarBindingAdapter.setRating(this.ratingBar, CommentScore);
    }
    if ((dirtyFlags & 0x31L) != 0) {
        ViewBindingAdapters.setVisibilityBoolean(this.mboundView11, DividerVisible);
    }
    if ((dirtyFlags & 0x38L) != 0) {
        TextViewBindingAdapter.setText(this.mboundView6, ReplyFieldGet);
    }
    // Runs the included layout's pending bindings after this layout's own, on every pass, even
    // when no local bit was set.
    executeBindingsOn(includeRecycler);
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
