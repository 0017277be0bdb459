/*
 * Binds a ShareCashBackDialogViewModel to a share dialog's views, tracking what changed in the bit
 * mask mDirtyFlags. Replacing the view model, or any change to one of its ten observable fields,
 * sets a bit through setViewModel or onFieldChange and asks for a rebind. executeBindings then
 * takes and clears the mask, re-reads only the fields whose bits are set, re-registers change
 * listeners on them, and writes text, visibility, backgrounds, padding and height to the matching
 * views. Clicks reach _internalCallbackOnClick through seven PositionClickListener instances
 * numbered 1 to 7, which call view model actions when a view model is set.
 */
package com.zalrimex.app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.database.table.ThemeTable;
import com.zalrimex.app.entity.ProductDetailEntity;
import com.zalrimex.app.listener.PositionClickListener;
import com.zalrimex.app.viewmodel.dialog.ShareCashBackDialogViewModel;

import io.pritatec.library.imagebinding.ImageBindingAdapter;
import io.pritatec.library.binding.adapter.text.ColorBindingAdapters;
import io.pritatec.library.binding.ViewBindingAdapters;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.viewmodel.BindingIds;

import text.span.builder.CouponText;

/**
 * Takes its view fields from ShareCashBackDialogBinding and receives clicks as ClickCallback2, so
 * every PositionClickListener created in the constructor reports back here with its number.
 */
public class ProductShareDialogBinding extends ShareCashBackDialogBinding implements PositionClickListener.ClickCallback2 {

    /**
     * Null tells mapBindings that this layout has no included sub-layouts to bind.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views that have an id but no binding
     * expression; slots 23 to 27 are filled this way.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * These mboundView fields hold views that take bound values or listeners but have no field in
     * the superclass; each number is the view's slot in the bindings array.
     */
    private final android.widget.LinearLayout mboundView1;
    private final androidx.constraintlayout.widget.Group mboundView18;
    private final android.widget.LinearLayout mboundView5;
    private final android.widget.TextView mboundView10;

    // OnClickListener
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Each callback is a PositionClickListener carrying the number in its name, and that number is
     * the sourceId seen in _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback5;

    // Dirty Flag
    private long mDirtyFlags = -1L;

    static {
        // Slots 23 to 27 sit above the highest bound slot (22), so mapBindings must be given a
        // size of at least 28.
        sViewsWithIds.put(R.id.cv_share, 23);
        sViewsWithIds.put(R.id.view_divider_share, 24);
        sViewsWithIds.put(R.id.iv_cover, 25);
        sViewsWithIds.put(R.id.lly_tags, 26);
        sViewsWithIds.put(R.id.iv_qr, 27);
    }

    /**
     * mapBindings walks the view tree under root and returns a 28-entry array (slots 0 to 27) that
     * the private constructor reads by index.
     */
    public ProductShareDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    /**
     * The 11 passed to super is the number of local field ids (0 to 10) that updateRegistration
     * and onFieldChange use; the casts must match the superclass constructor's parameter order, or
     * views land in the wrong fields.
     */
    private ProductShareDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 11
                , (androidx.cardview.widget.CardView) bindings[11]
                , (androidx.cardview.widget.CardView) bindings[23]
                , (android.widget.ImageView) bindings[25]
                , (android.widget.ImageView) bindings[21]
                , (android.widget.ImageView) bindings[27]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[26]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (android.view.View) bindings[24]
                , (android.view.View) bindings[20]
                , (android.view.View) bindings[4]
        );
        // Each view's tag is cleared after mapBindings has used it to find the view, so the tag
        // does not remain on it.
        this.cardView.setTag(null);
        this.logoImage.setTag(null);
        this.expandImageButton.setTag(null);
        this.saveImageButton.setTag(null);
        this.shareSessionButton.setTag(null);
        this.shareTimelineButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView18 = (androidx.constraintlayout.widget.Group) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.ratioText.setTag(null);
        this.amountText.setTag(null);
        this.nonProductView.setTag(null);
        this.hintText.setTag(null);
        this.tvLink.setTag(null);
        this.productNameText.setTag(null);
        this.productTitleText.setTag(null);
        this.priceText.setTag(null);
        this.tvOriginalPrice.setTag(null);
        this.referenceDivider.setTag(null);
        this.grayBackgroundView.setTag(null);
        this.layoutRatio.setTag(null);
        // Links the root view to this binding so the library can look the binding up from the
        // root.
        setRootTag(root);
        // listeners
        mCallback2 = new PositionClickListener(this, 2);
        mCallback6 = new PositionClickListener(this, 6);
        mCallback7 = new PositionClickListener(this, 7);
        mCallback3 = new PositionClickListener(this, 3);
        mCallback4 = new PositionClickListener(this, 4);
        mCallback1 = new PositionClickListener(this, 1);
        mCallback5 = new PositionClickListener(this, 5);
        // Schedules the first full bind; until it runs, the views show only their layout defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough, because every mask tested in executeBindings includes 0x800;
                // for example 0x800 & 0x821 and 0x800 & 0x80b are both non-zero, so all views are
                // refreshed.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero mask means some change has not yet reached the views; this binding has no
            // child bindings to ask as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the view model variable is accepted; for any other id it returns false so the
        // caller knows the variable does not belong to this layout.
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((com.zalrimex.app.viewmodel.dialog.ShareCashBackDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.zalrimex.app.viewmodel.dialog.ShareCashBackDialogViewModel viewModel) {
        // updateRegistration with id 0 moves the change listener from the old view model to the
        // new one, so later notifications arrive at onFieldChange case 0.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 is part of every field mask (0x801, 0x805, 0x809 and so on), so a new view
            // model makes every field be read again on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings, so 3 always means
        // imageShareMode; a true return asks the library to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((com.zalrimex.app.viewmodel.dialog.ShareCashBackDialogViewModel) object, fieldId);
            case 1 :
                return onIsProductChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onReferencePriceTextChanged((androidx.databinding.ObservableField<String>) object, fieldId);
            case 3 :
                return onImageShareModeChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onBottomHeightChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onContentHeightChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onPriceTextChanged((androidx.databinding.ObservableField<CouponText>) object, fieldId);
            case 7 :
                return onHintTextChanged((androidx.databinding.ObservableField<String>) object, fieldId);
            case 8 :
                return onRatioTextChanged((androidx.databinding.ObservableField<String>) object, fieldId);
            case 9 :
                return onProductTitleTextChanged((androidx.databinding.ObservableField<String>) object, fieldId);
            case 10 :
                return onAmountTextChanged((androidx.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(com.zalrimex.app.viewmodel.dialog.ShareCashBackDialogViewModel ViewModel, int fieldId) {
        // Only a change notified as BindingIds.ALL marks the view model dirty; a change for one
        // property id returns false and triggers no rebind.
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 is tested only by mask 0x811, so a bottomHeight change re-applies only the padding
     * of mboundView5.
     */
    private boolean onBottomHeightChanged(androidx.databinding.ObservableInt BottomHeight, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 feeds only mask 0x821, which re-sets the card view's height.
     */
    private boolean onContentHeightChanged(androidx.databinding.ObservableInt ContentHeight, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 feeds mask 0xc01, which only re-sets amountText.
     */
    private boolean onAmountTextChanged(androidx.databinding.ObservableField<String> AmountText, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is in masks 0x809 and 0x80b, so imageShareMode changes both the share button
     * visibility and the cash back views.
     */
    private boolean onImageShareModeChanged(androidx.databinding.ObservableBoolean ImageShareMode, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is in masks 0x80b and 0x803, which cover the cash back views and the product versus
     * non-product views.
     */
    private boolean onIsProductChanged(androidx.databinding.ObservableBoolean IsProduct, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 feeds mask 0xa01, which sets both the text and the visibility of productTitleText.
     */
    private boolean onProductTitleTextChanged(androidx.databinding.ObservableField<String> ProductTitleText, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 feeds mask 0x841, which only re-sets priceText's text; its color follows the 0x800
     * pass instead.
     */
    private boolean onPriceTextChanged(androidx.databinding.ObservableField<CouponText> PriceText, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 feeds mask 0x901, which re-sets ratioText's text but not its background.
     */
    private boolean onRatioTextChanged(androidx.databinding.ObservableField<String> RatioText, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 feeds mask 0x805, which covers tvOriginalPrice and referenceDivider.
     */
    private boolean onReferencePriceTextChanged(androidx.databinding.ObservableField<String> ReferencePriceText, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 feeds mask 0x881, which re-sets only hintText.
     */
    private boolean onHintTextChanged(androidx.databinding.ObservableField<String> HintText, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The mask is copied and cleared under the lock, so a change that arrives while views are
        // being written sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The view model is read once into a local, so a setViewModel call during this pass cannot
        // mix values from two view models.
        ShareCashBackDialogViewModel viewModel = mViewModel;
        int themePrimaryColor;
        String themeAppShareImageSiteIcon;
        // Theme values are read only on a full invalidate; the zero and null defaults in the else
        // branch are never written, because every use of them is also gated by 0x800.
        if ((dirtyFlags & 0x800L) != 0L) {
            themePrimaryColor = ThemeManager.getInstance().getPrimaryColor();
            ThemeTable themeTable = ThemeManager.getInstance().getTheme();
            if (themeTable != null) {
                themeAppShareImageSiteIcon = themeTable.appShareImageSiteIcon;
            } else {
                themeAppShareImageSiteIcon = null;
            }
        } else {
            themePrimaryColor = 0;
            themeAppShareImageSiteIcon = null;
        }
        String viewModelProductName;
        boolean viewModelProductTitleTextNotBlank;
        String viewModelReferencePriceTextGet;
        Drawable viewModelRoundedBackground;
        int viewModelContentHeightGet;
        String viewModelHintTextGet;
        boolean notIsProduct;
        Drawable viewModelGrayBackground;
        String viewModelProductTitleTextGet;
        boolean viewModelIsProductGet;
        Drawable viewModelSmallRoundedBackground;
        CouponText viewModelPriceTextGet;
        ObservableBoolean viewModelImageShareMode;
        String viewModelAmountTextGet;
        boolean viewModelImageShareModeGet;
        boolean notImageShareMode;
        String viewModelRatioTextGet;
        int viewModelBottomHeightGet;
        boolean viewModelReferencePriceTextNotBlank;
        // 0xfff covers bits 0 to 11; if none is set, nothing from the view model is read and the
        // else branch below fills in defaults.
        if ((dirtyFlags & 0xfffL) != 0L) {
            // 0x80b combines invalidate (0x800), imageShareMode (0x8), isProduct (0x2) and the
            // view model (0x1), the inputs that decide the cash back visibility.
            long dirtyIsProductFlags = dirtyFlags & 0x80bL;
            if (dirtyIsProductFlags != 0L) {
                ObservableBoolean viewModelIsProduct;
                if (viewModel != null) {
                    viewModelIsProduct = viewModel.isProduct;
                } else {
                    viewModelIsProduct = null;
                }
                // Registering with id 1 ties later isProduct changes to onIsProductChanged; a null
                // value drops the listener on that slot.
                updateRegistration(1, viewModelIsProduct);
                if (viewModelIsProduct != null) {
                    viewModelIsProductGet = viewModelIsProduct.get();
                } else {
                    viewModelIsProductGet = false;
                }
                // The 0x2000 and 0x1000 bits are set only on the local copy, never on mDirtyFlags;
                // 0x2000 makes the later block read imageShareMode for the cash back views.
                if (dirtyIsProductFlags != 0L) {
                    if (viewModelIsProductGet) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                // 0x803 leaves out imageShareMode, since the product and non-product views depend
                // only on isProduct.
                if ((dirtyFlags & 0x803L) != 0L) {
                    notIsProduct = !viewModelIsProductGet;
                } else {
                    notIsProduct = false;
                }
            } else {
                viewModelIsProductGet = false;
                notIsProduct = false;
            }
            // Product name and backgrounds are plain reads with no listener, so they change on
            // screen only when the view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x801L) != 0L) {
                ProductDetailEntity viewModelProduct;
                if (viewModel != null) {
                    viewModelProduct = viewModel.product;
                    viewModelGrayBackground = viewModel.getGrayBackground();
                    viewModelRoundedBackground = viewModel.getRoundedBackground();
                    viewModelSmallRoundedBackground = viewModel.getSmallRoundedBackground();
                } else {
                    viewModelProduct = null;
                    viewModelGrayBackground = null;
                    viewModelRoundedBackground = null;
                    viewModelSmallRoundedBackground = null;
                }
                // A view model with no product leaves productNameText empty rather than failing.
                viewModelProductName = viewModelProduct != null ? viewModelProduct.getName() : null;
            } else {
                viewModelProductName = null;
                viewModelGrayBackground = null;
                viewModelRoundedBackground = null;
                viewModelSmallRoundedBackground = null;
            }
            if ((dirtyFlags & 0x805L) != 0L) {
                ObservableField<String> viewModelReferencePriceText;
                if (viewModel != null) {
                    viewModelReferencePriceText = viewModel.referencePriceText;
                } else {
                    viewModelReferencePriceText = null;
                }
                updateRegistration(2, viewModelReferencePriceText);
                if (viewModelReferencePriceText != null) {
                    viewModelReferencePriceTextGet = viewModelReferencePriceText.get();
                } else {
                    viewModelReferencePriceTextGet = null;
                }
                // tvOriginalPrice and referenceDivider are hidden together whenever
                // StringUtils.isAllNotBlank rejects this value.
                viewModelReferencePriceTextNotBlank = StringUtils.isAllNotBlank(viewModelReferencePriceTextGet);
            } else {
                viewModelReferencePriceTextNotBlank = false;
                viewModelReferencePriceTextGet = null;
            }
            // 0x809 includes invalidate, imageShareMode and view model; a missing view model or
            // field counts as image share mode off.
            if ((dirtyFlags & 0x809L) != 0L) {
                if (viewModel != null) {
                    viewModelImageShareMode = viewModel.imageShareMode;
                } else {
                    viewModelImageShareMode = null;
                }
                // Registering with id 3 here and again in the 0x2000 block puts the same
                // observable in the same slot, so only one listener is kept.
                updateRegistration(3, viewModelImageShareMode);
                if (viewModelImageShareMode != null) {
                    viewModelImageShareModeGet = viewModelImageShareMode.get();
                } else {
                    viewModelImageShareModeGet = false;
                }
                notImageShareMode = !viewModelImageShareModeGet;
            } else {
                viewModelImageShareModeGet = false;
                viewModelImageShareMode = null;
                notImageShareMode = false;
            }
            // A missing view model or field gives a height of 0, which removes mboundView5's side
            // padding.
            if ((dirtyFlags & 0x811L) != 0L) {
                ObservableInt viewModelBottomHeight;
                if (viewModel != null) {
                    viewModelBottomHeight = viewModel.bottomHeight;
                } else {
                    viewModelBottomHeight = null;
                }
                updateRegistration(4, viewModelBottomHeight);
                if (viewModelBottomHeight != null) {
                    viewModelBottomHeightGet = viewModelBottomHeight.get();
                } else {
                    viewModelBottomHeightGet = 0;
                }
            } else {
                viewModelBottomHeightGet = 0;
            }
            // As with bottomHeight, a missing value gives 0, which is passed straight to
            // setViewHeight for the card view.
            if ((dirtyFlags & 0x821L) != 0L) {
                ObservableInt viewModelContentHeight;
                if (viewModel != null) {
                    viewModelContentHeight = viewModel.contentHeight;
                } else {
                    viewModelContentHeight = null;
                }
                updateRegistration(5, viewModelContentHeight);
                if (viewModelContentHeight != null) {
                    viewModelContentHeightGet = viewModelContentHeight.get();
                } else {
                    viewModelContentHeightGet = 0;
                }
            } else {
                viewModelContentHeightGet = 0;
            }
            // The price comes as a CouponText rather than a String and is passed unchanged to
            // TextViewBindingAdapter.setText.
            if ((dirtyFlags & 0x841L) != 0L) {
                ObservableField<CouponText> viewModelPriceText;
                if (viewModel != null) {
                    viewModelPriceText = viewModel.priceText;
                } else {
                    viewModelPriceText = null;
                }
                updateRegistration(6, viewModelPriceText);
                if (viewModelPriceText != null) {
                    viewModelPriceTextGet = viewModelPriceText.get();
                } else {
                    viewModelPriceTextGet = null;
                }
            } else {
                viewModelPriceTextGet = null;
            }
            if ((dirtyFlags & 0x881L) != 0L) {
                ObservableField<String> viewModelHintText;
                if (viewModel != null) {
                    viewModelHintText = viewModel.hintText;
                } else {
                    viewModelHintText = null;
                }
                updateRegistration(7, viewModelHintText);
                if (viewModelHintText != null) {
                    viewModelHintTextGet = viewModelHintText.get();
                } else {
                    viewModelHintTextGet = null;
                }
            } else {
                viewModelHintTextGet = null;
            }
            if ((dirtyFlags & 0x901L) != 0L) {
                ObservableField<String> viewModelRatioText;
                if (viewModel != null) {
                    viewModelRatioText = viewModel.ratioText;
                } else {
                    viewModelRatioText = null;
                }
                updateRegistration(8, viewModelRatioText);
                if (viewModelRatioText != null) {
                    viewModelRatioTextGet = viewModelRatioText.get();
                } else {
                    viewModelRatioTextGet = null;
                }
            } else {
                viewModelRatioTextGet = null;
            }
            // The value comes from the view model's productTitle field; registering it with id 9
            // routes its changes to onProductTitleTextChanged.
            if ((dirtyFlags & 0xa01L) != 0L) {
                ObservableField<String> viewModelProductTitleText;
                if (viewModel != null) {
                    viewModelProductTitleText = viewModel.productTitle;
                } else {
                    viewModelProductTitleText = null;
                }
                updateRegistration(9, viewModelProductTitleText);
                if (viewModelProductTitleText != null) {
                    viewModelProductTitleTextGet = viewModelProductTitleText.get();
                } else {
                    viewModelProductTitleTextGet = null;
                }
                // The blank test drives productTitleText's visibility, so an empty title hides the
                // view instead of showing an empty line.
                viewModelProductTitleTextNotBlank = StringUtils.isAllNotBlank(viewModelProductTitleTextGet);
            } else {
                viewModelProductTitleTextGet = null;
                viewModelProductTitleTextNotBlank = false;
            }
            if ((dirtyFlags & 0xc01L) != 0L) {
                ObservableField<String> viewModelAmountText;
                if (viewModel != null) {
                    viewModelAmountText = viewModel.amountText;
                } else {
                    viewModelAmountText = null;
                }
                updateRegistration(10, viewModelAmountText);
                if (viewModelAmountText != null) {
                    viewModelAmountTextGet = viewModelAmountText.get();
                } else {
                    viewModelAmountTextGet = null;
                }
            } else {
                viewModelAmountTextGet = null;
            }
        } else {
            // Nothing relevant changed; these defaults are never written, because each write below
            // is gated by a mask inside 0xfff.
            viewModelAmountTextGet = null;
            viewModelContentHeightGet = 0;
            viewModelBottomHeightGet = 0;
            viewModelRatioTextGet = null;
            viewModelSmallRoundedBackground = null;
            viewModelRoundedBackground = null;
            viewModelGrayBackground = null;
            viewModelProductName = null;
            viewModelIsProductGet = false;
            notIsProduct = false;
            viewModelImageShareModeGet = false;
            viewModelImageShareMode = null;
            viewModelReferencePriceTextGet = null;
            viewModelPriceTextGet = null;
            viewModelProductTitleTextGet = null;
            viewModelHintTextGet = null;
            notImageShareMode = false;
            viewModelReferencePriceTextNotBlank = false;
            viewModelProductTitleTextNotBlank = false;
        }
        // isProduct is true: imageShareMode is needed for the cash back views
        if ((dirtyFlags & 0x2000L) != 0L) {
            // When the view model is null, viewModelImageShareMode keeps whatever the 0x809 block
            // assigned, and there it was null as well.
            if (viewModel != null) {
                viewModelImageShareMode = viewModel.imageShareMode;
            }
            updateRegistration(3, viewModelImageShareMode);
            if (viewModelImageShareMode != null) {
                viewModelImageShareModeGet = viewModelImageShareMode.get();
            }
            // If the field is still null, viewModelImageShareModeGet is false from the earlier
            // defaults, so notImageShareMode becomes true.
            notImageShareMode = !viewModelImageShareModeGet;
        }
        // Same mask as in the read block, taken again because that local only existed inside the
        // block.
        long dirtyIsProductFlags = dirtyFlags & 0x80bL;
        boolean showCashBack;
        if (dirtyIsProductFlags != 0L) {
            // The cash back views show only for a product outside image share mode; for example
            // isProduct true and imageShareMode false gives true, while isProduct false always
            // gives false.
            showCashBack = viewModelIsProductGet ? notImageShareMode : false;
        } else {
            showCashBack = false;
        }
        if ((dirtyFlags & 0x821L) != 0L) {
            ViewBindingAdapters.setViewHeight(this.cardView, viewModelContentHeightGet);
        }
        if ((dirtyFlags & 0x809L) != 0L) {
            // Image share mode shows the card, the save button and the session button and hides
            // the expand button; shareTimelineButton's visibility is left to the layout.
            ViewBindingAdapters.setVisibilityBoolean(this.cardView, viewModelImageShareModeGet);
            ViewBindingAdapters.setVisibilityBoolean(this.expandImageButton, notImageShareMode);
            ViewBindingAdapters.setVisibilityBoolean(this.saveImageButton, viewModelImageShareModeGet);
            ViewBindingAdapters.setVisibilityBoolean(this.shareSessionButton, viewModelImageShareModeGet);
        }
        if ((dirtyFlags & 0x800L) != 0L) {
            ImageView logo = this.logoImage;
            // If the theme gives no icon URL, or no theme is loaded, the adapter is handed
            // ic_share_logo as the fallback drawable.
            ImageBindingAdapter.setImageUrl(logo, themeAppShareImageSiteIcon,
                    AppCompatResources.getDrawable(logo.getContext(), R.drawable.ic_share_logo), null);
            // Listeners are attached only on a full invalidate, which happens once from the
            // constructor; the callback numbers pick the action in _internalCallbackOnClick, for
            // example 5 expands and 6 saves.
            this.expandImageButton.setOnClickListener(mCallback5);
            this.saveImageButton.setOnClickListener(mCallback6);
            this.shareSessionButton.setOnClickListener(mCallback4);
            this.shareTimelineButton.setOnClickListener(mCallback3);
            this.mboundView0.setOnClickListener(mCallback1);
            this.mboundView10.setOnClickListener(mCallback7);
            this.tvLink.setOnClickListener(mCallback2);
            // The price text follows the theme's primary color, read only when 0x800 is set, so a
            // later theme change shows only after invalidateAll.
            ColorBindingAdapters.setTextColor(this.priceText, themePrimaryColor);
        }
        if ((dirtyFlags & 0x801L) != 0L) {
            ViewBindingAdapter.setBackground(this.mboundView1, viewModelSmallRoundedBackground);
            ViewBindingAdapter.setBackground(this.ratioText, viewModelRoundedBackground);
            TextViewBindingAdapter.setText(this.productNameText, viewModelProductName);
            ViewBindingAdapter.setBackground(this.grayBackgroundView, viewModelGrayBackground);
        }
        if (dirtyIsProductFlags != 0L) {
            // The cash back container and the ratio row always share the same visibility.
            ViewBindingAdapters.setVisibilityBoolean(this.mboundView1, showCashBack);
            ViewBindingAdapters.setVisibilityBoolean(this.layoutRatio, showCashBack);
        }
        if ((dirtyFlags & 0x803L) != 0L) {
            // The group and nonProductView get opposite values, so exactly one of them is visible
            // for a given isProduct.
            ViewBindingAdapters.setVisibilityBoolean(this.mboundView18, viewModelIsProductGet);
            ViewBindingAdapters.setVisibilityBoolean(this.nonProductView, notIsProduct);
        }
        if ((dirtyFlags & 0x811L) != 0L) {
            // bottomHeight is used as left and right padding, not bottom; for example a value of
            // 24 gives padding (24, 0, 24, 0).
            ViewBindingAdapters.setPadding(this.mboundView5, viewModelBottomHeightGet, 0, viewModelBottomHeightGet, 0);
        }
        if ((dirtyFlags & 0x901L) != 0L) {
            TextViewBindingAdapter.setText(this.ratioText, viewModelRatioTextGet);
        }
        if ((dirtyFlags & 0xc01L) != 0L) {
            TextViewBindingAdapter.setText(this.amountText, viewModelAmountTextGet);
        }
        if ((dirtyFlags & 0x881L) != 0L) {
            TextViewBindingAdapter.setText(this.hintText, viewModelHintTextGet);
        }
        if ((dirtyFlags & 0xa01L) != 0L) {
            // Visibility is set before the text; both come from the same title value read in the
            // 0xa01 block.
            ViewBindingAdapters.setVisibilityBoolean(this.productTitleText, viewModelProductTitleTextNotBlank);
            TextViewBindingAdapter.setText(this.productTitleText, viewModelProductTitleTextGet);
        }
        if ((dirtyFlags & 0x841L) != 0L) {
            TextViewBindingAdapter.setText(this.priceText, viewModelPriceTextGet);
        }
        if ((dirtyFlags & 0x805L) != 0L) {
            ViewBindingAdapters.setVisibilityBoolean(this.tvOriginalPrice, viewModelReferencePriceTextNotBlank);
            TextViewBindingAdapter.setText(this.tvOriginalPrice, viewModelReferencePriceTextGet);
            ViewBindingAdapters.setVisibilityBoolean(this.referenceDivider, viewModelReferencePriceTextNotBlank);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.zalrimex.app.viewmodel.dialog.ShareCashBackDialogViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is the number given to each PositionClickListener: 1 is the root layout, 7 is
        // mboundView10, and 3 to 6 are the timeline, session, expand and save buttons.
        switch(sourceId) {
            // Tapping mboundView10 closes the dialog, the same action as tapping the root layout
            // in case 1.
            case 7: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // With no view model set, the click is dropped and nothing happens.
                if (viewModelJavaLangObjectNull) {
                    viewModel.closeDialog();
                }
                break;
            }
            // Slot 2 is tvLink.
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openShareCashBack();
                }
                break;
            }
            case 6: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Saving the image first goes through the view model's storage permission
                    // request; this binding does not call any save method directly.
                    viewModel.requestStoragePermission();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Timeline sharing is the only action bound to shareTimelineButton, whose
                    // visibility this binding never changes.
                    viewModel.shareToTimeline();
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.shareToSession();
                }
                break;
            }
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.expandShareImage();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // A tap on the root layout closes the dialog; taps handled by the child views
                    // with their own listeners do not reach it.
                    viewModel.closeDialog();
                }
                break;
            }
        }
    }
    // flag mapping
        // flag 0 (0x1L): viewModel
        // flag 1 (0x2L): viewModel.isProduct
        // flag 2 (0x4L): viewModel.tvOriginalPrice
        // flag 3 (0x8L): viewModel.imageShareMode
        // flag 4 (0x10L): viewModel.bottomHeight
        // flag 5 (0x20L): viewModel.contentHeight
        // flag 6 (0x40L): viewModel.priceText
        // flag 7 (0x80L): viewModel.hintText
        // flag 8 (0x100L): viewModel.ratioText
        // flag 9 (0x200L): viewModel.productTitleText
        // flag 10 (0x400L): viewModel.amountText
        // flag 11 (0x800L): null
        // flag 12 (0x1000L): viewModel.isProduct.get() is false
        // flag 13 (0x2000L): viewModel.isProduct.get() is true
    // flag mapping end
}
