/*
 * Bottom-anchored, full-size list dialog whose content comes from a fluent Builder. The Builder
 * holds a header, description, footer, hint, tip, tags, a list of MultiSampleListModel items, a
 * selected id, a position, min and max counts, and multiple and divider flags. Callers chain
 * setters and call build; the dialog keeps the Builder, and createViewModel hands it whole to
 * MultiSampleGiftDialogViewModel, which reads it through the getters. Apart from setHeader, the
 * Builder does no validation or resource lookup.
 */
package com.zalrimex.app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import com.zalrimex.app.binding.MultiSampleGiftDialogBinding;
import com.zalrimex.app.entity.MultiSampleListModel;
import com.zalrimex.app.viewmodel.dialog.MultiSampleGiftDialogViewModel;

import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.viewmodel.base.viewmodel.BaseViewModelDialog;

import java.util.List;

public class SampleListDialog extends BaseViewModelDialog<MultiSampleGiftDialogBinding, MultiSampleGiftDialogViewModel> {
    /**
     * Held so the view model receives this same Builder rather than a copy of its values.
     */
    private Builder builder;

    public SampleListDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
    }

    @Override
    public MultiSampleGiftDialogViewModel createViewModel() {
        return new MultiSampleGiftDialogViewModel(builder);
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public void onViewAttached(MultiSampleGiftDialogViewModel sampleGiftDialogViewModel) {

    }

    public static class Builder {
        /**
         * Text fields other than header are stored as given and stay null when unset.
         */
        private String footer;
        /**
         * position, minCount and maxCount default to 0 and are not checked against each other or
         * against the size of items; for example, minCount 3 with maxCount 0 is stored unchanged.
         */
        private int position;
        private Context context;
        private String header;
        private String description;

        /**
         * Stays null unless setItems is called. setItems keeps the caller's list itself, so later
         * changes to that list are visible through getItems.
         */
        private List<MultiSampleListModel> items;

        /**
         * Defaults to -1 when setSelectedId is never called; any int is accepted.
         */
        private int selectedId = -1;

        private int minCount;

        /**
         * Both flags default to false.
         */
        private boolean multiple;
        private boolean showDivider;

        /**
         * Stored by reference, like items, and null when unset.
         */
        private List<String> tags;

        private String hint;
        private String tip;
        private int maxCount;


        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMultiple(boolean multiple) {
            this.multiple = multiple;
            return this;
        }

        /**
         * The only setter that takes a resource id: it is resolved to a string at call time, and
         * there is no String overload for the header.
         */
        public Builder setHeader(int header) {
            this.header = ResourceHelper.getString(header);

            return this;
        }

        /**
         * Each call creates a new dialog around this same Builder.
         */
        public SampleListDialog build() {
            return new SampleListDialog(this);
        }

        public Builder setPosition(int position) {
            this.position = position;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public int getPosition() {
            return position;
        }

        public String getDescription() {
            return description;
        }

        public String getFooter() {
            return footer;
        }

        public List<MultiSampleListModel> getItems() {
            return items;
        }

        public int getSelectedId() {
            return selectedId;
        }

        public int getMinCount() {
            return minCount;
        }

        public String getHint() {
            return hint;
        }

        public String getTip() {
            return tip;
        }

        public int getMaxCount() {
            return maxCount;
        }

        public String getHeader() {
            return header;
        }

        public Builder setFooter(String footer) {
            this.footer = footer;
            return this;
        }

        public Builder setItems(List<MultiSampleListModel> items) {
            this.items = items;
            return this;
        }

        public Builder setShowDivider(boolean showDivider) {
            this.showDivider = showDivider;
            return this;
        }

        public boolean isShowDivider() {
            return showDivider;
        }

        public boolean isMultiple() {
            return multiple;
        }

        public Builder setSelectedId(int selectedId) {
            this.selectedId = selectedId;
            return this;
        }


        public Builder setTags(List<String> tags) {
            this.tags = tags;
            return this;
        }

        public List<String> getTags() {
            return tags;
        }


        public Builder setMinCount(int minCount) {
            this.minCount = minCount;
            return this;
        }

        public Builder setHint(String hint) {
            this.hint = hint;
            return this;
        }

        public Builder setTip(String tip) {
            this.tip = tip;
            return this;
        }

        public Builder setMaxCount(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

    }

}
