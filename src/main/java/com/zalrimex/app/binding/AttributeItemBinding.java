/*
 * Binds a product attribute view model to a layout that holds a name text view and an included
 * recycler layout, using a bit set of pending changes. Setters and change callbacks only set bits
 * and request a rebind. executeBindings later snapshots the bits and writes the attribute name
 * when bit 0x1 or 0x4 is set. It then runs the included binding's own pending work. The included
 * binding is invalidated with this one and gets the same lifecycle owner.
 */
package com.zalrimex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.azoya.cecsfn.R;
import com.zalrimex.app.entity.ProductAttributeEntity;
import com.zalrimex.app.viewmodel.view.ProductAttributeViewModel;
import io.pritatec.viewmodel.BindingIds;
import io.pritatec.viewmodel.binding.RecyclerBinding;

public class AttributeItemBinding extends SingleSlotBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Sized for three binding slots: 0 is the root layout, 1 the name text view and 2 the
        // included recycler layout, which the include entry below places inside slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0
            , new String[] {"include_recycler"}
            , new int[] {2}
            , new int[] {R.layout.include_recycler});
    }
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView nameView;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter that runs during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProductAttributeViewModel viewModel = mViewModel;
        ProductAttributeEntity viewModelModelAttribute = null;
        java.lang.String viewModelModelAttributeName = null;

        // 0x5 covers a new view model (0x1) and a full invalidation (0x4), while a change reported
        // by the include alone (0x2) does not reread the name. A null view model or attribute
        // leaves the name null, and setText then clears any earlier text.
        if ((dirtyFlags & 0x5L) != 0) {


                if (viewModel != null) {
                    // read viewModel.attribute
                    viewModelModelAttribute = viewModel.attribute;
                }


                if (viewModelModelAttribute != null) {
                    // read viewModel.attribute.name
                    viewModelModelAttributeName = viewModelModelAttribute.getName();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.nameView, viewModelModelAttributeName);
        }
        // Runs after this binding's own views, so the included layout applies its pending bindings
        // in the same pass.
        executeBindingsOn(wallet);
    }
    // Property setters
    public void setViewModel(@Nullable ProductAttributeViewModel ViewModel) {
        // Moves the change listener at local id 0 from the old view model to this one, so its
        // later notifications reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        super.requestRebind();
    }

    public AttributeItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AttributeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of local observer ids: 0 for the view model and 1 for the included
        // binding.
        super(bindingComponent, root, 2
            , (RecyclerBinding) bindings[2]
            );
        // Links the included binding to this one as its child binding.
        setContainedBinding(this.wallet);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView = (TextView) bindings[1];
        this.nameView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with the single invalidation bit 0x4, which is enough
        // because 0x4 falls in the 0x5 mask.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The included layout is invalidated as well, so both rebind together on the next pass.
        wallet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work queued in the included layout also counts as pending for this binding.
        if (wallet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BindingIds.VIEW_MODEL == variableId) {
                setViewModel((ProductAttributeViewModel) variable);
            }
            else {
                variableSet = false;
            }

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ProductAttributeViewModel) object, fieldId);
            case 1 :
                return onChangeIncludeModel((RecyclerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ProductAttributeViewModel ViewModel, int fieldId) {
        // Only a whole-object notification marks the view model dirty; any other property id
        // returns false because no single property is observed here.
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeModel(RecyclerBinding IncludeModel, int fieldId) {
        if (fieldId == BindingIds.ALL) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout gets the same owner, so lifecycle-bound observation there follows
        // this binding's owner.
        wallet.setLifecycleOwner(lifecycleOwner);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): wallet
        flag 2 (0x4L): null
    flag mapping end*/
}
