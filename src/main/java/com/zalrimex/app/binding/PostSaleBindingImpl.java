/*
 * Binds a post-sale application form view model to an inflated layout made of an included title
 * bar, several text labels, a remark input, two recycler lists and a set of clickable areas. Each
 * observable the view model exposes is registered under a local id from 0 to 12. Its change
 * handler sets the bit at the same position in mDirtyFlags, and bit 13 (8192) stands for a full
 * rebind. executeBindings takes and clears those bits under the lock, re-reads only the view-model
 * fields whose masks match, pushes the values into the views, and then lets the title bar binding
 * run its own pass. Clicks reach view-model methods through PositionClickListener source ids, and
 * typing in the remark input flows back through mInverseTextListener.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.azoya.cecsfn.R;
import com.zalrimex.app.adapter.BindingRecyclerAdapter;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.item.PhotoSelectItem;
import com.zalrimex.app.item.ApplyPostSaleItemViewModel;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.page.ApplyPostSaleFormViewModel;
import com.zalrimex.app.recycler.RecyclerConfig;
import com.zalrimex.app.util.BindingAdapters;
import text.span.builder.CouponText;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.viewmodel.BindingIds;

/**
 * Implements the click callback so the five position listeners can report back here; searchInput,
 * clearButton, headerBinding, resultList, historyList, emptyText and viewModel are not declared in
 * this class and come from SearchListBinding.
 */
public class PostSaleBindingImpl extends SearchListBinding implements PositionClickListener.ClickCallback2 {

    /**
     * Layout map handed to mapBindings. It holds the title bar include at slot 16 inside the root
     * at slot 0, plus slots 17 to 19 for views that have ids but no bound expressions. The 20-slot
     * array therefore covers indices 0 to 19.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Built once in the constructor and attached only during a full rebind; the integer each
     * listener carries is the sourceId that _internalCallbackOnClick switches on.
     */
    private final View.OnClickListener mOnClickBack;
    private final View.OnClickListener mOnClickFrame;
    private final View.OnClickListener mOnClickNext;
    private final View.OnClickListener mOnClickOption;
    private final View.OnClickListener mOnClickSecond;
    private final LinearLayout mRootLayout;
    private final TextView mBackText;
    private final TextView mReasonLabel;
    private final TextView mNoteLabel;
    private final FrameLayout mOptionFrame;
    private final CardView mPriceCard;
    private final LinearLayout mOptionRow;
    private final TextView mCounterText;
    private final TextView mStatusText;
    private final TextView mActionText;
    private final LinearLayout mSecondStepLayout;
    /**
     * Bit n, for n from 0 to 12, matches local field id n: 0 remark, 1 header binding, 2
     * multiItemVisible, 3 the view model, 4 labelText, 5 refundAmountSpan, 6 photoViewModels, 7
     * refundTips, 8 reasonText, 9 reasonTextColor, 10 remarkCounter, 11 uploadHint, 12
     * itemViewModels. Bit 8192 requests every binding. The field is read and written only inside
     * synchronized(this).
     */
    private long mDirtyFlags;

    static {
        // Included title bar layout and the views that carry ids but no bindings
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(20);
        sIncludes = includedLayouts;
        // Index 0 is the root that hosts the include, and 16 is the slot in the bindings array
        // where the inflated title bar binding ends up.
        includedLayouts.setIncludes(0, new String[]{"view_post_sale_title_bar"}, new int[]{16}, new int[]{R.layout.view_post_sale_title_bar});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.scroll_view, 17);
        sparseIntArray.put(R.id.layout_second_step, 18);
        sparseIntArray.put(R.id.ic_select_reason, 19);
    }

    /**
     * mapBindings walks the view tree once and fills a 20-element array; every objArr index in the
     * private constructor depends on that order.
     */
    public PostSaleBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 20, sIncludes, sViewsWithIds));
    }

    private PostSaleBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The 13 passed up is the number of local observable ids, 0 to 12, used by
        // updateRegistration and onFieldChange. The rest are the views the base class exposes as
        // fields.
        super(dataBindingComponent, view, 13, (EditText) objArr[10], (ImageView) objArr[19], (ViewPostSaleTitleBarBinding) objArr[16], (ImageView) objArr[7], (LinearLayout) objArr[18], (RecyclerView) objArr[12], (RecyclerView) objArr[2], (NestedScrollView) objArr[17], (TextView) objArr[5]);
        // -1 sets every bit, so everything counts as dirty until invalidateAll at the end of the
        // constructor replaces it with 8192.
        this.mDirtyFlags = -1;
        this.searchInput.setTag(null);
        // Marks the title bar as nested in this binding. The explicit header calls in
        // invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings keep the two
        // bindings in step.
        setContainedBinding(this.headerBinding);
        this.clearButton.setTag(null);
        this.mRootLayout = (LinearLayout) objArr[0];
        this.mRootLayout.setTag(null);
        this.mBackText = (TextView) objArr[1];
        this.mBackText.setTag(null);
        this.mReasonLabel = (TextView) objArr[11];
        this.mReasonLabel.setTag(null);
        this.mNoteLabel = (TextView) objArr[13];
        this.mNoteLabel.setTag(null);
        this.mOptionFrame = (FrameLayout) objArr[14];
        this.mOptionFrame.setTag(null);
        this.mPriceCard = (CardView) objArr[15];
        this.mPriceCard.setTag(null);
        this.mOptionRow = (LinearLayout) objArr[3];
        this.mOptionRow.setTag(null);
        this.mCounterText = (TextView) objArr[4];
        this.mCounterText.setTag(null);
        this.mStatusText = (TextView) objArr[6];
        this.mStatusText.setTag(null);
        this.mActionText = (TextView) objArr[8];
        this.mActionText.setTag(null);
        this.mSecondStepLayout = (LinearLayout) objArr[9];
        this.mSecondStepLayout.setTag(null);
        this.resultList.setTag(null);
        this.historyList.setTag(null);
        this.emptyText.setTag(null);
        // Links the root view to this binding so the binding can be found from the view later.
        setRootTag(view);
        // Source ids are 1 for the back text, 2 for the option row, 3 for the clear button, 4 for
        // the second-step layout and 5 for the option frame; what each id does is decided in
        // _internalCallbackOnClick.
        this.mOnClickOption = new PositionClickListener(this, 2);
        this.mOnClickNext = new PositionClickListener(this, 3);
        this.mOnClickSecond = new PositionClickListener(this, 4);
        this.mOnClickFrame = new PositionClickListener(this, 5);
        this.mOnClickBack = new PositionClickListener(this, 1);
        // Requests the first full pass with bit 8192. mInverseTextListener is already set at this
        // point, because field initializers run right after the superclass constructor and before
        // this body.
        invalidateAll();
    }

    /**
     * Every onChange handler below keeps one rule: only a whole-object notification
     * (BindingIds.ALL) marks its bit and returns true. Notifications for a single property return
     * false and leave the flags alone. For the view model, bit 8 is part of every data mask in
     * executeBindings, so such a change re-reads all of its fields.
     */
    private boolean onChangeViewModel(ApplyPostSaleFormViewModel applyPostSaleViewModel2, int fieldId) {
        if (fieldId != BindingIds.ALL) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangePhotoViewModels(ObservableArrayList<PhotoSelectItem> observableArrayList, int fieldId) {
        if (fieldId != BindingIds.ALL) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    /**
     * Bit 4096 appears only in mask 12296, so a change to this list rebinds historyList and
     * nothing else.
     */
    private boolean onChangeItemViewModels(ObservableArrayList<ApplyPostSaleItemViewModel> observableArrayList, int fieldId) {
        if (fieldId != BindingIds.ALL) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4096;
        }
        return true;
    }

    /**
     * Bit 4 feeds only mask 8204, which sets the visibility of mBackText.
     */
    private boolean onChangeMultiItemVisible(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId != BindingIds.ALL) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Bit 256 feeds mask 8456, which sets the text of mCounterText.
     */
    private boolean onChangeReasonText(ObservableField<String> observableField, int fieldId) {
        if (fieldId != BindingIds.ALL) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        return true;
    }

    /**
     * Bit 512 feeds mask 8712, which touches only the text color of mCounterText.
     */
    private boolean onChangeReasonTextColor(ObservableInt observableInt, int fieldId) {
        if (fieldId != BindingIds.ALL) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        return true;
    }

    /**
     * Bit 128 feeds mask 8328, which sets the text of mActionText.
     */
    private boolean onChangeRefundTips(ObservableField<String> observableField, int fieldId) {
        if (fieldId != BindingIds.ALL) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    /**
     * Bit 32 feeds mask 8232, which sets the span text of mStatusText.
     */
    private boolean onChangeRefundAmountSpan(ObservableField<CouponText> observableField, int fieldId) {
        if (fieldId != BindingIds.ALL) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    /**
     * Bit 1024 feeds mask 9224, which sets the text of mReasonLabel.
     */
    private boolean onChangeRemarkCounter(ObservableField<String> observableField, int fieldId) {
        if (fieldId != BindingIds.ALL) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1024;
        }
        return true;
    }

    /**
     * Bit 1 feeds mask 8201, which only re-sets the input text. It is separate from mask 8200, so
     * a remark change does not rebuild the hint or the text watcher.
     */
    private boolean onChangeRemark(ObservableField<String> observableField, int fieldId) {
        if (fieldId != BindingIds.ALL) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Bit 16 feeds mask 8216, which sets the text of emptyText.
     */
    private boolean onChangeLabelText(ObservableField<String> observableField, int fieldId) {
        if (fieldId != BindingIds.ALL) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Bit 2048 feeds mask 10248, which sets the text of mNoteLabel.
     */
    private boolean onChangeUploadHint(ObservableField<String> observableField, int fieldId) {
        if (fieldId != BindingIds.ALL) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2048;
        }
        return true;
    }

    /**
     * Bit 2 is left out of every mask in executeBindings, because the header refreshes itself
     * through executeBindingsOn. The bit only keeps hasPendingBindings true until the next pass
     * clears it.
     */
    private boolean onChangeHeaderBinding(ViewPostSaleTitleBarBinding headerBinding2, int fieldId) {
        if (fieldId != BindingIds.ALL) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override // com.zalrimex.app.listener.PositionClickListener.ClickCallback2
    public final void _internalCallbackOnClick(int sourceId, View view) {
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId != 3) {
                    if (sourceId != 4) {
                        if (sourceId == 5) {
                            ApplyPostSaleFormViewModel applyPostSaleViewModel2 = this.viewModel;
                            if (applyPostSaleViewModel2 != null) {
                                applyPostSaleViewModel2.submit();
                            }
                        }
                    } else {
                        ApplyPostSaleFormViewModel applyPostSaleViewModel22 = this.viewModel;
                        if (applyPostSaleViewModel22 != null) {
                            applyPostSaleViewModel22.showKeyboard();
                        }
                    }
                } else {
                    ApplyPostSaleFormViewModel applyPostSaleViewModel23 = this.viewModel;
                    if (applyPostSaleViewModel23 != null) {
                        applyPostSaleViewModel23.showRefundNotes();
                    }
                }
            } else {
                ApplyPostSaleFormViewModel applyPostSaleViewModel24 = this.viewModel;
                if (applyPostSaleViewModel24 != null) {
                    applyPostSaleViewModel24.loadReasons();
                }
            }
        } else {
            ApplyPostSaleFormViewModel applyPostSaleViewModel25 = this.viewModel;
            if (applyPostSaleViewModel25 != null) {
                applyPostSaleViewModel25.openItemSelection();
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        TextViewBindingAdapter.AfterTextChanged afterTextChanged;
        int themeColor;
        int reasonTextColor;
        String uploadHint;
        ObservableField<CouponText> observableField2;
        CouponText refundAmountText;
        ObservableArrayList<PhotoSelectItem> observableArrayList;
        RecyclerConfig recyclerConfig;
        ObservableField<String> observableField3;
        String reasonText;
        ObservableField<String> observableField4;
        ObservableInt observableInt;
        ObservableField<String> observableField5;
        String labelText;
        ObservableField<String> observableField6;
        String remarkCounter;
        ObservableField<String> observableField7;
        String refundTips;
        ObservableField<String> observableField8;
        String remark;
        ObservableArrayList<ApplyPostSaleItemViewModel> observableArrayList2;
        RecyclerConfig recyclerConfig2;
        ObservableBoolean observableBoolean;
        boolean multiItemVisible;
        BindingRecyclerAdapter.OnItemBindListener<ApplyPostSaleItemViewModel, ItemApplyPostSaleBinding> onItemBindListener;
        String remarkHint;
        int actionType;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read once into a local, so every group in this pass works from the same view model even
        // if setViewModel runs meanwhile.
        ApplyPostSaleFormViewModel applyPostSaleViewModel2 = this.viewModel;
        // 16381 is bits 0 to 13 without bit 1. A header-only change therefore skips all view-model
        // reads and leaves every local at its null, false or 0 default.
        if ((16381 & dirtyFlags) != 0) {
            // Each mask is 8192 (full rebind) plus 8 (view model replaced) plus the bit of one
            // observable; for example, 12296 adds 4096 for itemViewModels. If onChangeRemark sets
            // only bit 1, just the 8201 group re-reads its value and every other view is left as
            // it was.
            if ((dirtyFlags & 12296) != 0) {
                if (applyPostSaleViewModel2 != null) {
                    recyclerConfig2 = applyPostSaleViewModel2.itemAdapter;
                    onItemBindListener = applyPostSaleViewModel2.itemBinder;
                    observableArrayList2 = applyPostSaleViewModel2.itemViewModels;
                } else {
                    observableArrayList2 = null;
                    recyclerConfig2 = null;
                    onItemBindListener = null;
                }
                // Points local id 12 at the current list object. A list swapped in by a new view
                // model is then watched, and the old list no longer triggers rebinds.
                updateRegistration(12, observableArrayList2);
            } else {
                observableArrayList2 = null;
                recyclerConfig2 = null;
                onItemBindListener = null;
            }
            if ((dirtyFlags & 8201) != 0) {
                if (applyPostSaleViewModel2 != null) {
                    observableField8 = applyPostSaleViewModel2.remark;
                } else {
                    observableField8 = null;
                }
                updateRegistration(0, observableField8);
                if (observableField8 != null) {
                    remark = observableField8.get();
                } else {
                    remark = null;
                }
            } else {
                remark = null;
            }
            if ((dirtyFlags & 8204) != 0) {
                if (applyPostSaleViewModel2 != null) {
                    observableBoolean = applyPostSaleViewModel2.multiItemVisible;
                } else {
                    observableBoolean = null;
                }
                updateRegistration(2, observableBoolean);
                if (observableBoolean != null) {
                    multiItemVisible = observableBoolean.get();
                } else {
                    // A missing view model or field binds false.
                    multiItemVisible = false;
                }
            } else {
                multiItemVisible = false;
            }
            // actionType is a plain int and the watcher comes from a method call, so neither is
            // observed. Both refresh only when the view model is replaced or everything is
            // invalidated.
            if ((dirtyFlags & 8200) != 0) {
                if (applyPostSaleViewModel2 != null) {
                    actionType = applyPostSaleViewModel2.actionType;
                    afterTextChanged = applyPostSaleViewModel2.createRemarkWatcher();
                } else {
                    actionType = 0;
                    afterTextChanged = null;
                }
                boolean isFirstActionType = actionType == 0;
                if ((dirtyFlags & 8200) != 0) {
                    // Marks which hint text branch was taken
                    if (isFirstActionType) {
                        dirtyFlags |= 32768;
                    } else {
                        dirtyFlags |= 16384;
                    }
                }
                // An actionType of 0 picks the instructions hint; any other value, for example 2,
                // picks the remark check prompt. Both strings are loaded through the input view's
                // own Resources.
                if (isFirstActionType) {
                    remarkHint = this.searchInput.getResources().getString(R.string.post_sale_instructions_hint_txt);
                } else {
                    remarkHint = this.searchInput.getResources().getString(R.string.rma_remark_check_prompt_txt);
                }
            } else {
                remarkHint = null;
                afterTextChanged = null;
            }
            if ((dirtyFlags & 8216) != 0) {
                if (applyPostSaleViewModel2 != null) {
                    observableField5 = applyPostSaleViewModel2.labelText;
                } else {
                    observableField5 = null;
                }
                updateRegistration(4, observableField5);
                if (observableField5 != null) {
                    labelText = observableField5.get();
                } else {
                    labelText = null;
                }
            } else {
                labelText = null;
            }
            if ((dirtyFlags & 8232) != 0) {
                if (applyPostSaleViewModel2 != null) {
                    observableField2 = applyPostSaleViewModel2.refundAmountSpan;
                } else {
                    observableField2 = null;
                }
                updateRegistration(5, observableField2);
                if (observableField2 != null) {
                    refundAmountText = observableField2.get();
                } else {
                    refundAmountText = null;
                }
            } else {
                refundAmountText = null;
            }
            // photoViewModels and imageAdapter are read together under bit 64, but only the list
            // is registered; swapping imageAdapter alone is not noticed.
            if ((dirtyFlags & 8264) != 0) {
                if (applyPostSaleViewModel2 != null) {
                    observableArrayList = applyPostSaleViewModel2.photoViewModels;
                    recyclerConfig = applyPostSaleViewModel2.imageAdapter;
                } else {
                    observableArrayList = null;
                    recyclerConfig = null;
                }
                updateRegistration(6, observableArrayList);
            } else {
                observableArrayList = null;
                recyclerConfig = null;
            }
            if ((dirtyFlags & 8328) != 0) {
                if (applyPostSaleViewModel2 != null) {
                    observableField7 = applyPostSaleViewModel2.refundTips;
                } else {
                    observableField7 = null;
                }
                updateRegistration(7, observableField7);
                if (observableField7 != null) {
                    refundTips = observableField7.get();
                } else {
                    refundTips = null;
                }
            } else {
                refundTips = null;
            }
            if ((dirtyFlags & 8456) != 0) {
                if (applyPostSaleViewModel2 != null) {
                    observableField3 = applyPostSaleViewModel2.reasonText;
                } else {
                    observableField3 = null;
                }
                updateRegistration(8, observableField3);
                if (observableField3 != null) {
                    reasonText = observableField3.get();
                } else {
                    reasonText = null;
                }
            } else {
                reasonText = null;
            }
            if ((dirtyFlags & 8712) != 0) {
                if (applyPostSaleViewModel2 != null) {
                    observableInt = applyPostSaleViewModel2.reasonTextColor;
                } else {
                    observableInt = null;
                }
                updateRegistration(9, observableInt);
                if (observableInt != null) {
                    reasonTextColor = observableInt.get();
                } else {
                    // With no view model or field, 0 is passed to setTextColor, which in ARGB is a
                    // fully transparent color.
                    reasonTextColor = 0;
                }
            } else {
                reasonTextColor = 0;
            }
            if ((dirtyFlags & 9224) != 0) {
                if (applyPostSaleViewModel2 != null) {
                    observableField6 = applyPostSaleViewModel2.remarkCounter;
                } else {
                    observableField6 = null;
                }
                updateRegistration(10, observableField6);
                if (observableField6 != null) {
                    remarkCounter = observableField6.get();
                } else {
                    remarkCounter = null;
                }
            } else {
                remarkCounter = null;
            }
            if ((dirtyFlags & 10248) != 0) {
                if (applyPostSaleViewModel2 != null) {
                    observableField4 = applyPostSaleViewModel2.uploadHint;
                } else {
                    observableField4 = null;
                }
                updateRegistration(11, observableField4);
                if (observableField4 != null) {
                    uploadHint = observableField4.get();
                } else {
                    uploadHint = null;
                }
            } else {
                uploadHint = null;
            }
        } else {
            uploadHint = null;
            remarkCounter = null;
            reasonTextColor = 0;
            refundTips = null;
            reasonText = null;
            recyclerConfig = null;
            remarkHint = null;
            afterTextChanged = null;
            observableArrayList = null;
            refundAmountText = null;
            labelText = null;
            observableArrayList2 = null;
            recyclerConfig2 = null;
            onItemBindListener = null;
            multiItemVisible = false;
            remark = null;
        }
        // The theme color and the click listeners depend only on bit 8192. They are applied on the
        // first pass after construction and again only when invalidateAll runs, so a theme change
        // alone does not repaint mPriceCard.
        if ((dirtyFlags & 8192) != 0) {
            themeColor = ThemeManager.getInstance().getThemeColor();
        } else {
            themeColor = 0;
        }
        // The hint and the watcher share mask 8200, so a new watcher from createRemarkWatcher is
        // installed only when the view model is swapped or everything is invalidated.
        // mInverseTextListener is passed alongside it so that typing reaches the remark field.
        if ((dirtyFlags & 8200) != 0) {
            this.searchInput.setHint(remarkHint);
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, afterTextChanged, this.mInverseTextListener);
        }
        // TextViewBindingAdapter.setText leaves the view alone when the new text equals what is
        // shown. This avoids resetting the input when remark already matches what the user typed.
        if ((8201 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.searchInput, remark);
        }
        if ((dirtyFlags & 8192) != 0) {
            // Listeners are attached only here, so replacing the view model keeps the same
            // listeners; they look up viewModel at tap time instead.
            this.clearButton.setOnClickListener(this.mOnClickNext);
            this.mBackText.setOnClickListener(this.mOnClickBack);
            this.mOptionFrame.setOnClickListener(this.mOnClickFrame);
            this.mPriceCard.setCardBackgroundColor(themeColor);
            this.mOptionRow.setOnClickListener(this.mOnClickOption);
            this.mSecondStepLayout.setOnClickListener(this.mOnClickSecond);
        }
        if ((dirtyFlags & 8204) != 0) {
            ViewBindingAdapters.setVisibilityBoolean(this.mBackText, multiItemVisible);
        }
        // mReasonLabel shows remarkCounter, mNoteLabel shows uploadHint, and mCounterText shows
        // reasonText in reasonTextColor. Each setter runs only when its own bit, 8 or 8192 is set.
        if ((9224 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mReasonLabel, remarkCounter);
        }
        if ((dirtyFlags & 10248) != 0) {
            TextViewBindingAdapter.setText(this.mNoteLabel, uploadHint);
        }
        if ((dirtyFlags & 8456) != 0) {
            TextViewBindingAdapter.setText(this.mCounterText, reasonText);
        }
        if ((dirtyFlags & 8712) != 0) {
            this.mCounterText.setTextColor(reasonTextColor);
        }
        if ((dirtyFlags & 8232) != 0) {
            TextViewBindingAdapter.setText(this.mStatusText, refundAmountText);
        }
        if ((dirtyFlags & 8328) != 0) {
            TextViewBindingAdapter.setText(this.mActionText, refundTips);
        }
        if ((dirtyFlags & 8264) != 0) {
            // resultList receives the photo list with a null item-bind hook, while historyList
            // below also receives the view model's itemBinder.
            BindingAdapters.bindRecyclerAdapter(this.resultList, recyclerConfig, observableArrayList, null);
        }
        if ((dirtyFlags & 12296) != 0) {
            BindingAdapters.bindRecyclerAdapter(this.historyList, recyclerConfig2, observableArrayList2, onItemBindListener);
        }
        if ((dirtyFlags & 8216) != 0) {
            TextViewBindingAdapter.setText(this.emptyText, labelText);
        }
        // Runs on every pass, whatever the flags, so the title bar applies its own pending changes
        // in the same frame as this layout.
        ViewDataBinding.executeBindingsOn(this.headerBinding);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.headerBinding.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8192L;
        }
        this.headerBinding.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeRemark((ObservableField) object, fieldId);
            case 1:
                return onChangeHeaderBinding((ViewPostSaleTitleBarBinding) object, fieldId);
            case 2:
                return onChangeMultiItemVisible((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewModel((ApplyPostSaleFormViewModel) object, fieldId);
            case 4:
                return onChangeLabelText((ObservableField) object, fieldId);
            case 5:
                return onChangeRefundAmountSpan((ObservableField) object, fieldId);
            case 6:
                return onChangePhotoViewModels((ObservableArrayList) object, fieldId);
            case 7:
                return onChangeRefundTips((ObservableField) object, fieldId);
            case 8:
                return onChangeReasonText((ObservableField) object, fieldId);
            case 9:
                return onChangeReasonTextColor((ObservableInt) object, fieldId);
            case 10:
                return onChangeRemarkCounter((ObservableField) object, fieldId);
            case 11:
                return onChangeUploadHint((ObservableField) object, fieldId);
            case 12:
                return onChangeItemViewModels((ObservableArrayList) object, fieldId);
            default:
                return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is passed on to the title bar so that both bindings follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Only BindingIds.VIEW_MODEL is handled. Any other id returns false so the caller knows
        // the variable was not taken, and a value of the wrong type fails the cast with
        // ClassCastException.
        if (BindingIds.VIEW_MODEL != variableId) {
            return false;
        }
        setViewModel((ApplyPostSaleFormViewModel) variable);
        return true;
    }

    public void setViewModel(ApplyPostSaleFormViewModel applyPostSaleViewModel2) {
        // Registers the new view model under local id 3 before storing it, so its whole-object
        // notifications reach onChangeViewModel. Bit 8 is part of every data mask, so the next
        // pass re-reads all fields, the watcher and the hint. Passing null binds null, false and 0
        // to every view-model-driven view.
        updateRegistration(3, applyPostSaleViewModel2);
        this.viewModel = applyPostSaleViewModel2;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    // Two-way binding: writes the edited remark text back into the view model
    private InverseBindingListener mInverseTextListener = new InverseBindingListener() {
        @Override // androidx.databinding.InverseBindingListener
        public void onChange() {
            ObservableField<String> observableField;
            boolean hasViewModel;
            // Takes the current input text and stores it in viewModel.remark. When there is no
            // view model, or its remark field is null, the text is dropped and nothing is written.
            String textString = TextViewBindingAdapter.getTextString(PostSaleBindingImpl.this.searchInput);
            ApplyPostSaleFormViewModel applyPostSaleViewModel2 = PostSaleBindingImpl.this.viewModel;
            boolean hasRemarkField = false;
            if (applyPostSaleViewModel2 != null) {
                hasViewModel = true;
            } else {
                hasViewModel = false;
            }
            if (hasViewModel) {
                observableField = applyPostSaleViewModel2.remark;
            } else {
                observableField = null;
            }
            if (observableField != null) {
                hasRemarkField = true;
            }
            if (hasRemarkField) {
                observableField.set(textString);
            }
        }
    };
}
