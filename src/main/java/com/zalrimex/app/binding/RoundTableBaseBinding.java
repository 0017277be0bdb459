/*
 * Abstract base for one round table row. The protected constructor takes nine views that a
 * subclass has located and copies each into a public final field, and viewModel holds the
 * RoundTableItemViewModel that the subclass binds. The icons and count texts form share, comment
 * and collect pairs.
 */
package com.zalrimex.app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.zalrimex.app.item.RoundTableItemViewModel;

/**
 * Base binding of item_round_table_list_content: one round table of the list with its share, comment and
 * collect counts.
 */
public abstract class RoundTableBaseBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout clyRoot;
    /**
     * flyComment and flyVote are FrameLayouts, which stack their children on top of one another.
     */
    @NonNull
    public final android.widget.FrameLayout flyComment;
    @NonNull
    public final android.widget.FrameLayout flyVote;
    @NonNull
    public final android.widget.ImageView collectIcon;
    @NonNull
    public final android.widget.ImageView commentIcon;
    @NonNull
    public final android.widget.ImageView shareIcon;
    @NonNull
    public final android.widget.TextView collectCountView;
    @NonNull
    public final android.widget.TextView commentCountView;
    @NonNull
    public final android.widget.TextView shareCountView;
    @Bindable
    protected RoundTableItemViewModel viewModel;

    /**
     * Views are assigned by position; the three ImageViews and the three TextViews each sit in a
     * run of the same type, so a swapped argument still compiles.
     */
    protected RoundTableBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout clyRoot
            , android.widget.FrameLayout flyComment
            , android.widget.FrameLayout flyVote
            , android.widget.ImageView collectIcon
            , android.widget.ImageView commentIcon
            , android.widget.ImageView shareIcon
            , android.widget.TextView collectCountView
            , android.widget.TextView commentCountView
            , android.widget.TextView shareCountView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clyRoot = clyRoot;
        this.flyComment = flyComment;
        this.flyVote = flyVote;
        this.collectIcon = collectIcon;
        this.commentIcon = commentIcon;
        this.shareIcon = shareIcon;
        this.collectCountView = collectCountView;
        this.commentCountView = commentCountView;
        this.shareCountView = shareCountView;
    }
}
