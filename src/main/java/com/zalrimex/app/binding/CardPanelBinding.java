/*
 * Abstract base for a card layout's data binding: it holds eight view references and a bindable
 * ShareDialogViewModel for subclasses to use. A concrete subclass finds the views, passes them
 * through the protected constructor, and performs the binding itself.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

abstract public class CardPanelBinding extends ViewDataBinding {
    // views
    @NonNull
    public final androidx.cardview.widget.CardView packCard;
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final android.widget.ImageView shareCard;
    @NonNull
    public final android.widget.LinearLayout actionTwoView;
    @NonNull
    public final android.widget.LinearLayout actionThreeView;
    @NonNull
    public final android.widget.LinearLayout actionFourView;
    @NonNull
    public final android.widget.LinearLayout actionFiveView;
    @NonNull
    public final android.view.View tvEmpty23;
    // variables
    @Bindable
    protected com.zalrimex.app.viewmodel.dialog.ShareDialogViewModel viewModel;

    /**
     * Stores the views the subclass located into the final fields. _localFieldCount goes to
     * ViewDataBinding unchanged and sets how many observable slots that class tracks.
     */
    protected CardPanelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView packCard
        , androidx.cardview.widget.CardView cardView
        , android.widget.ImageView shareCard
        , android.widget.LinearLayout actionTwoView
        , android.widget.LinearLayout actionThreeView
        , android.widget.LinearLayout actionFourView
        , android.widget.LinearLayout actionFiveView
        , android.view.View tvEmpty23
    ) {
        // Java requires the superclass to be initialised before any field is assigned. Each final
        // field is set exactly once, here.
        super(_bindingComponent, _root, _localFieldCount);
        this.packCard = packCard;
        this.cardView = cardView;
        this.shareCard = shareCard;
        this.actionTwoView = actionTwoView;
        this.actionThreeView = actionThreeView;
        this.actionFourView = actionFourView;
        this.actionFiveView = actionFiveView;
        this.tvEmpty23 = tvEmpty23;
    }
}
