/*
 * Binds a TextViewModel onto a TextView that is the layout's root. Three dirty bits control what
 * is refreshed: 0x1 means the content field changed, 0x2 means a new model, and 0x4 means a full
 * rebind. The text is refreshed on any bit. The hint, look, listener, size and margins are
 * refreshed only on 0x2 or 0x4. Observation of the content field is registered in executeBindings,
 * not in setViewModel.
 */
package io.pritatec.viewmodel.binding;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import io.pritatec.viewmodel.BindingIds;
import io.pritatec.viewmodel.common.TextViewModel;

/**
 * Binds a TextViewModel onto item_text_view_model's TextView (slot 0, the root): the content
 * field, which it follows, and the look the builder gave.
 */
public class TextViewModelItemBinding extends ItemTextViewModelBinding {

    /**
     * -1 sets every bit until the constructor's invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1;

    public TextViewModelItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private TextViewModelItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field (slot 0, later the content field). The single mapped view, the root
        // TextView, is passed up and stored as textView.
        super(bindingComponent, root, 1, (TextView) bindings[0]);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone forces both the text block and the look block, since it falls inside masks
            // 0x7 and 0x6.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BindingIds.VIEW_MODEL == variableId) {
            setViewModel((TextViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(TextViewModel viewModel) {
        // No registration happens here. The content field is registered on the next
        // executeBindings.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.VIEW_MODEL);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any change reported by slot 0 counts, whatever its fieldId. Only bit 0x1 is set, so only
        // the text is rewritten.
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TextViewModel model = viewModel;
        // The flags are already cleared at this point, so with no model the views keep their
        // current values until a later change sets a bit again.
        if (model == null) {
            return;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Registering again on each pass keeps slot 0 following the content field of whichever
            // model is current.
            updateRegistration(0, model.getContent());
            textView.setText(model.getContent().get());
        }
        // Example: a content change alone gives flags 0x1. Since 0x1 & 0x6 is 0, only the text
        // above is set.
        if ((dirtyFlags & 0x6L) != 0) {
            textView.setHint(model.getHint());
            textView.setTextColor(model.getTextColor());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, model.getTextSize());
            // Builds a typeface from the current one with its style reset to normal, then applies
            // the model's text style on top of it.
            textView.setTypeface(Typeface.create(textView.getTypeface(), Typeface.NORMAL), model.getTextStyle());
            textView.setGravity(model.getGravity());
            textView.setMaxLines(model.getMaxLines());
            textView.setMaxWidth(model.getMaxWidth());
            textView.setEllipsize(model.getEllipsize());
            textView.setEnabled(model.isEnabled());
            textView.setPadding(model.getPaddingLeft(), model.getPaddingTop(), model.getPaddingRight(), model.getPaddingBottom());
            // A null background leaves the view's existing background in place.
            if (model.getBackground() != null) {
                textView.setBackground(model.getBackground());
            }
            textView.setOnClickListener(model.getOnClickListener());
            // Clickability is set after the listener, so a null listener leaves the view not
            // clickable.
            textView.setClickable(model.getOnClickListener() != null);
            ViewGroup.LayoutParams params = textView.getLayoutParams();
            // Layout params are null until the view has them, and in that case width, height and
            // margins are skipped.
            if (params != null) {
                params.width = model.getWidth();
                params.height = model.getHeight();
                if (params instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) params).setMargins(model.getMarginLeft(), model.getMarginTop(),
                            model.getMarginRight(), model.getMarginBottom());
                }
                // Setting the params again is what makes the changed width, height and margins
                // take effect.
                textView.setLayoutParams(params);
            }
        }
    }
}
