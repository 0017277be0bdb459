package io.pritatec.viewmodel;

/**
 * Variable ids for setVariable and notifyPropertyChanged. ALL (0) means every property changed.
 */
public class BindingIds {
	public static final int ALL = 0;
	public static final int VIEW_MODEL = 6;
	/** The adapter of a recycler row's view model; no layout binds it yet. */
	public static final int itemVariable = 7;
	/** The view holder of a recycler row's view model; no layout binds it yet. */
	public static final int viewHolderVariable = 8;
}
