/*
 * Binds a round-table detail header view model to a header layout that holds a web view.
 * Observable parts of the view model are registered as local fields 0 to 4, and each change
 * handler sets one bit in mDirtyFlags. executeBindings later takes and clears those bits and
 * rewrites only the views whose inputs changed. Setting the view model through setVariable or
 * setItemViewModel registers it as field 0, sets bit 0x1 and asks for a rebind, while
 * invalidateAll sets bit 0x20, which refreshes every view including the theme colours. The isPk
 * flag picks the type icon and label and, together with isVote, decides whether the vote panel is
 * shown.
 */
package com.zalrimex.app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.entity.RoundTableDetailEntity;
import com.zalrimex.app.page.RoundTableDetailHeaderViewModel;
import com.tencent.smtt.sdk.WebView;

import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.viewmodel.BindingIds;

public class RoundTableBinding extends WebViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;


    static {
        sIncludes = null;
        // Views found by id take slots 7 to 9 of the mapped array, after the tagged views that
        // fill slots 0 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webView, 7);
        sViewsWithIds.put(R.id.fly_vote, 8);
        sViewsWithIds.put(R.id.fly_product, 9);
    }

    /**
     * Bits: 0x1 view model, 0x2 isPk, 0x4 isVote, 0x8 detail, 0x10 title, 0x20 full refresh, with
     * 0x100 and 0x200 set only inside executeBindings. The -1 start value is replaced by
     * invalidateAll at the end of the constructor.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final android.widget.TextView tvCreateTime;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout clVote;

    @NonNull
    private final android.widget.TextView tvRoundTableType;

    public RoundTableBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots are mapped: indices 0 to 6 come from binding tags in the layout, 7 to 9 from
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));

    }

    private RoundTableBinding(@NonNull DataBindingComponent bindingComponent, View root, Object[] bindingObjs) {
        // The 5 is the number of local observable fields this binding registers, matching indices
        // 0 to 4 in onFieldChange; views from slots 9, 8, 5, 0, 2, 1 and 7 go to the superclass
        // fields.
        super(bindingComponent, root, 5, (android.widget.FrameLayout) bindingObjs[9], (android.widget.FrameLayout) bindingObjs[8], (android.widget.ImageView) bindingObjs[5], (android.widget.LinearLayout) bindingObjs[0], (android.widget.TextView) bindingObjs[2], (android.widget.TextView) bindingObjs[1], (com.tencent.smtt.sdk.WebView) bindingObjs[7]);

        // Clears the binding tags left on the views once they are mapped; the three views kept
        // only here come from slots 3, 4 and 6.
        this.closeIcon.setTag(null);
        this.bottomBar.setTag(null);
        this.tvCreateTime = (android.widget.TextView) bindingObjs[3];
        this.tvCreateTime.setTag(null);
        this.clVote = (androidx.constraintlayout.widget.ConstraintLayout) bindingObjs[4];
        this.clVote.setTag(null);
        this.tvRoundTableType = (android.widget.TextView) bindingObjs[6];
        this.tvRoundTableType.setTag(null);
        this.webTitleText.setTag(null);
        this.webSubtitleText.setTag(null);
        setRootTag(root);
        // Sets only the 0x20 bit and schedules the first bind, so the first executeBindings pass
        // refreshes every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags are read under the same lock that every writer uses.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x20 alone already selects every update block in
            // executeBindings.
            mDirtyFlags = 32;
        }
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration; index 2 is the isVote flag
        // registered in executeBindings, so its change sets bit 0x4 even though the handler is
        // named for pk.
        switch (localFieldId) {
            case 0:
                return onChangeItemViewModel((RoundTableDetailHeaderViewModel) object, fieldId);
            case 1:
                return onChangeStatusFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2:
                return onChangePkFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3:
                return onChangeEntityField((androidx.databinding.ObservableField<com.zalrimex.app.entity.RoundTableDetailEntity>) object, fieldId);
            case 4:
                return onChangeNameField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemViewModel(RoundTableDetailHeaderViewModel itemViewModel, int fieldId) {
        // Only a whole-object change marks the bit; notifications for single properties are
        // ignored and return false.
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStatusFlag(androidx.databinding.ObservableBoolean statusFlag, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePkFlag(androidx.databinding.ObservableBoolean pkFlag, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEntityField(androidx.databinding.ObservableField<com.zalrimex.app.entity.RoundTableDetailEntity> entityField, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeNameField(androidx.databinding.ObservableField<java.lang.String> nameField, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized (this) {
                mDirtyFlags |= 0x10;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and zeroing the flags in one locked step means a change that arrives while
            // views are being written sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RoundTableDetailHeaderViewModel itemViewModel = mViewModel;
        int mainColor;
        int secondaryColor;
        // Theme colours are fetched only on a full refresh; otherwise they stay 0 and are not
        // applied, because the block at 321 uses the same mask.
        if ((dirtyFlags & 0x20L) != 0L) {
            mainColor = ThemeManager.getInstance().getMainColor();
            secondaryColor = ThemeManager.getInstance().getSecondaryColor();
        } else {
            mainColor = 0;
            secondaryColor = 0;
        }
        boolean pkFlagGet;
        Drawable typeIcon;
        String typeText;
        String createTime;
        String title;
        String nameFieldGet;
        // 0x3f covers bits 0x1 to 0x20, so any registered change or a full refresh enters this
        // block.
        if ((dirtyFlags & 0x3fL) != 0L) {
            // 0x27 is view model, isPk, isVote or full refresh; for example, an isVote change
            // (0x4) re-reads isPk, so the vote visibility below can be worked out again.
            if ((dirtyFlags & 0x27L) != 0L) {
                ObservableBoolean pkFlag;
                if (itemViewModel != null) {
                    pkFlag = itemViewModel.isPk;
                } else {
                    pkFlag = null;
                }
                updateRegistration(1, pkFlag);
                if (pkFlag != null) {
                    pkFlagGet = pkFlag.get();
                } else {
                    pkFlagGet = false;
                }
                if ((dirtyFlags & 0x23L) != 0L) {
                    if (pkFlagGet) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                    }
                }
                // Not-pk sets 0x100, which is the only path that lets the isVote flag be read and
                // registered further down.
                if ((dirtyFlags & 0x27L) != 0L) {
                    if (pkFlagGet) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0x23L) != 0L) {
                    // The icon is loaded with closeIcon's context: the pk drawable when isPk is
                    // true, otherwise the vote drawable, with the matching label string.
                    typeIcon = AppCompatResources.getDrawable(closeIcon.getContext(),
                            pkFlagGet ? R.drawable.ic_round_table_tab_pk : R.drawable.ic_round_table_vote);
                    typeText = pkFlagGet ? tvRoundTableType.getResources().getString(R.string.str_round_table_pk)
                            : tvRoundTableType.getResources().getString(R.string.str_round_table_vote);
                } else {
                    typeText = null;
                    typeIcon = null;
                }
            } else {
                typeText = null;
                typeIcon = null;
                pkFlagGet = false;
            }
            // 0x29 is view model, detail or full refresh; a null detail field or entity leaves
            // both the create time and the title null.
            if ((dirtyFlags & 0x29L) != 0L) {
                ObservableField<RoundTableDetailEntity> entityField;
                if (itemViewModel != null) {
                    entityField = itemViewModel.detail;
                } else {
                    entityField = null;
                }
                updateRegistration(3, entityField);
                RoundTableDetailEntity entity;
                if (entityField != null) {
                    entity = entityField.get();
                } else {
                    entity = null;
                }
                if (entity != null) {
                    createTime = entity.getCreate_time();
                    title = entity.getTitle();
                } else {
                    title = null;
                    createTime = null;
                }
            } else {
                title = null;
                createTime = null;
            }
            // 0x31 is view model, title or full refresh; the title field feeds webTitleText, while
            // the entity title above feeds webSubtitleText.
            if ((dirtyFlags & 0x31L) != 0L) {
                ObservableField<String> nameField;
                if (itemViewModel != null) {
                    nameField = itemViewModel.title;
                } else {
                    nameField = null;
                }
                updateRegistration(4, nameField);
                if (nameField != null) {
                    nameFieldGet = nameField.get();
                } else {
                    nameFieldGet = null;
                }
            } else {
                nameFieldGet = null;
            }
        } else {
            typeText = null;
            title = null;
            typeIcon = null;
            createTime = null;
            nameFieldGet = null;
            pkFlagGet = false;
        }
        // isVote is only read when isPk is false
        boolean itemViewModelIsVote;
        // 0x100 is set only when the isPk block ran and isPk was false, so with isPk true the vote
        // flag stays false here.
        if ((dirtyFlags & 0x100L) != 0L) {
            ObservableBoolean voteFlag;
            if (itemViewModel != null) {
                voteFlag = itemViewModel.isVote;
            } else {
                voteFlag = null;
            }
            updateRegistration(2, voteFlag);
            if (voteFlag != null) {
                itemViewModelIsVote = voteFlag.get();
            } else {
                itemViewModelIsVote = false;
            }
        } else {
            itemViewModelIsVote = false;
        }
        // The vote panel shows when isPk is true or isVote is true; for example, isPk false and
        // isVote true gives visible, isPk true gives visible whatever isVote holds, and when none
        // of 0x27 is dirty the value is dropped and the panel is left alone.
        long voteDirtyFlags = dirtyFlags & 0x27L;
        if (voteDirtyFlags != 0L) {
            if (pkFlagGet) {
                itemViewModelIsVote = true;
            }
        } else {
            itemViewModelIsVote = false;
        }
        if ((dirtyFlags & 0x23L) != 0L) {
            // The type icon goes into closeIcon, and the label into tvRoundTableType.
            ImageViewBindingAdapter.setImageDrawable(closeIcon, typeIcon);
            TextViewBindingAdapter.setText(this.tvRoundTableType, typeText);
        }
        if ((dirtyFlags & 0x29L) != 0L) {
            TextViewBindingAdapter.setText(this.tvCreateTime, createTime);
            TextViewBindingAdapter.setText(this.webSubtitleText, title);
        }
        if (voteDirtyFlags != 0L) {
            ViewBindingAdapters.setVisibilityBoolean(this.clVote, itemViewModelIsVote);
        }
        if ((dirtyFlags & 0x20L) != 0L) {
            // The title background takes the secondary colour and the text takes the main colour,
            // both only on a full refresh.
            ViewBindingAdapter.setBackground(this.webTitleText, Converters.convertColorToDrawable(secondaryColor));
            this.webTitleText.setTextColor(mainColor);
        }
        if ((dirtyFlags & 0x31L) != 0L) {
            TextViewBindingAdapter.setText(this.webTitleText, nameFieldGet);
        }
    }

    /**
     * Registering as field 0 first means later whole-object changes of the view model set bit 0x1
     * through onFieldChange.
     */
    public void setItemViewModel(@Nullable RoundTableDetailHeaderViewModel ItemViewModel) {
        updateRegistration(0, ItemViewModel);
        this.mViewModel = ItemViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Only BindingIds.VIEW_MODEL is accepted; any other id returns false and changes nothing.
        if (BindingIds.VIEW_MODEL == variableId) {
            setItemViewModel((RoundTableDetailHeaderViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
