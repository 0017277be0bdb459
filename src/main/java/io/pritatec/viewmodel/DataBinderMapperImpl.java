/*
 * Turns an inflated view into its generated binding for the 22 layouts of this module, and
 * converts between tag strings, layout ids and binding variable names. A layout id is first
 * reduced through INTERNAL_LAYOUT_ID_LOOKUP to a local index from 1 to 22, which picks a switch
 * case. That case checks the root view's tag string and constructs the matching binding class.
 * getLayoutId goes the other way, from a tag string to a layout id, through InnerLayoutIdLookup.
 * Layout ids, case numbers and tag strings sit in three tables that must agree; a layout entered
 * in one but not the others is either not recognised or rejected by its tag check.
 */
package io.pritatec.viewmodel;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.pritatec.viewmodel.binding.AdaptiveViewPagerBinding;
import io.pritatec.viewmodel.binding.CoordinatorCollapsingToolbarBinding;
import io.pritatec.viewmodel.binding.RefreshPageBinding;
import io.pritatec.viewmodel.binding.DialogGgBinding;
import io.pritatec.viewmodel.binding.HFRecyclerBinding;
import io.pritatec.viewmodel.binding.ContentListBinding;
import io.pritatec.viewmodel.binding.HfSwipeRecyclerBinding;
import io.pritatec.viewmodel.binding.ImageItemBinding;
import io.pritatec.viewmodel.binding.IncludeBannerViewModelBinding;
import io.pritatec.viewmodel.binding.IndicatorBinding;
import io.pritatec.viewmodel.binding.ItemBinding;
import io.pritatec.viewmodel.binding.LoadingItemBinding;
import io.pritatec.viewmodel.binding.MaterialProgressBarLoadMoreBinding;
import io.pritatec.viewmodel.binding.PageStateBinding;
import io.pritatec.viewmodel.binding.RecyclerBinding;
import io.pritatec.viewmodel.binding.RecyclerPopupWindowBinding;
import io.pritatec.viewmodel.binding.ReuseViewPagerBinding;
import io.pritatec.viewmodel.binding.SampleItemBinding;
import io.pritatec.viewmodel.binding.StubViewModelBinding;
import io.pritatec.viewmodel.binding.TabHorizontalLayoutViewModelBinding;
import io.pritatec.viewmodel.binding.TextViewModelItemBinding;
import io.pritatec.viewmodel.binding.WebViewBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every lookup reads static tables filled by class and nested-class
 * initialisers, so any instance behaves the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to the local indices used in getDataBinder.
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(22);

  static {
    // Local indices run from 1 to 22 with no gaps and never use 0, because SparseIntArray.get
    // returns 0 for a missing key and getDataBinder reads 0 as a layout that is not in this
    // module.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_gg, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_adaptive_view_pager, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_banner_view_model, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_coordinator_collapsing_toolbar, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_coordinator_layout_app_bar, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_header, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_hf_recycler, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_hf_swipe_recycler, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_indicator, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_material_progress_bar_load_more, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_page_state, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_recycler, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_recycler_popupwindow, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_reuse_view_pager, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_stub_view_model, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_tab_horizontal_layout_view_model, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_webview, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_header, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image_view_model, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_loading, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sample, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_text_view_model, 22);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each added mapper covers the layouts of another module or library. The data binding runtime
    // can ask them about layout ids for which this mapper returns null, so removing one leaves
    // that module's layouts without bindings.
    ArrayList<DataBinderMapper> result = new ArrayList<>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new io.pritatec.library.DataBinderMapperImpl());
    result.add(new io.pritatec.rxjava.DataBinderMapperImpl());
    result.add(new io.pritatec.vmodel.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // InnerBrLookup holds only ids 0 to 3, and SparseArray.get returns null for any other id.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id yields 0, so the method skips the view entirely and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // Every root handled here carries a tag of the form "layout/<name>_0". A view without a tag
      // is reported with a RuntimeException rather than a null result.
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with its own layout's string before building, so a view whose
      // tag names another layout fails with IllegalArgumentException instead of being bound to the
      // wrong views. Example: R.layout.item_sample gives index 21, the tag must equal
      // "layout/item_sample_0", and a SampleItemBinding comes back.
      switch (localizedLayoutId) {
        case 1:
          if (!"layout/dialog_gg_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for dialog_gg is invalid. Received: " + tag);
          }
          return new DialogGgBinding(component, view);
        case 2:
          if (!"layout/include_adaptive_view_pager_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for include_adaptive_view_pager is invalid. Received: "
                + tag);
          }
          return new AdaptiveViewPagerBinding(component, view);
        case 3:
          if (!"layout/include_banner_view_model_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for include_banner_view_model is invalid. Received: "
                + tag);
          }
          return new IncludeBannerViewModelBinding(component, view);
        case 4:
          if (!"layout/include_coordinator_collapsing_toolbar_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for include_coordinator_collapsing_toolbar is invalid. Received: "
                + tag);
          }
          return new CoordinatorCollapsingToolbarBinding(component, view);
        case 5:
          if (!"layout/include_coordinator_layout_app_bar_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for include_coordinator_layout_app_bar is invalid. Received: "
                + tag);
          }
          // The case number, not the class name, ties a layout to its binding:
          // include_coordinator_layout_app_bar gets RefreshPageBinding, include_header gets
          // ContentListBinding and item_header gets ItemBinding.
          return new RefreshPageBinding(component, view);
        case 6:
          if (!"layout/include_header_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for include_header is invalid. Received: " + tag);
          }
          return new ContentListBinding(component, view);
        case 7:
          if (!"layout/include_hf_recycler_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for include_hf_recycler is invalid. Received: "
                + tag);
          }
          return new HFRecyclerBinding(component, view);
        case 8:
          if (!"layout/include_hf_swipe_recycler_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for include_hf_swipe_recycler is invalid. Received: "
                + tag);
          }
          return new HfSwipeRecyclerBinding(component, view);
        case 9:
          if (!"layout/include_indicator_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for include_indicator is invalid. Received: " + tag);
          }
          return new IndicatorBinding(component, view);
        case 10:
          if (!"layout/include_material_progress_bar_load_more_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for include_material_progress_bar_load_more is invalid. Received: "
                + tag);
          }
          return new MaterialProgressBarLoadMoreBinding(component, view);
        case 11:
          if (!"layout/include_page_state_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for include_page_state is invalid. Received: " + tag);
          }
          return new PageStateBinding(component, view);
        case 12:
          if (!"layout/include_recycler_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for include_recycler is invalid. Received: " + tag);
          }
          return new RecyclerBinding(component, view);
        case 13:
          if (!"layout/include_recycler_popupwindow_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for include_recycler_popupwindow is invalid. Received: "
                + tag);
          }
          return new RecyclerPopupWindowBinding(component, view);
        case 14:
          if (!"layout/include_reuse_view_pager_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for include_reuse_view_pager is invalid. Received: "
                + tag);
          }
          return new ReuseViewPagerBinding(component, view);
        case 15:
          if (!"layout/include_stub_view_model_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for include_stub_view_model is invalid. Received: "
                + tag);
          }
          return new StubViewModelBinding(component, view);
        case 16:
          if (!"layout/include_tab_horizontal_layout_view_model_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for include_tab_horizontal_layout_view_model is invalid. Received: "
                + tag);
          }
          return new TabHorizontalLayoutViewModelBinding(component, view);
        case 17:
          if (!"layout/include_webview_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for include_webview is invalid. Received: " + tag);
          }
          return new WebViewBinding(component, view);
        case 18:
          if (!"layout/item_header_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_header is invalid. Received: " + tag);
          }
          return new ItemBinding(component, view);
        case 19:
          if (!"layout/item_image_view_model_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_image_view_model is invalid. Received: "
                + tag);
          }
          return new ImageItemBinding(component, view);
        case 20:
          if (!"layout/item_loading_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_loading is invalid. Received: " + tag);
          }
          return new LoadingItemBinding(component, view);
        case 21:
          if (!"layout/item_sample_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_sample is invalid. Received: " + tag);
          }
          return new SampleItemBinding(component, view);
        case 22:
          if (!"layout/item_text_view_model_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_text_view_model is invalid. Received: "
                + tag);
          }
          return new TextViewModelItemBinding(component, view);
        // Reached only by an index that has an entry in INTERNAL_LAYOUT_ID_LOOKUP but no case
        // here; such an index falls through to return null.
        default:
          break;
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, the same value SparseIntArray uses for an absent
    // key, so callers cannot tell the two apart.
    int defaultId = 0;
    if (tag == null) {
      return 0;
    }
    // Example: "layout/include_webview_0" returns R.layout.include_webview, while
    // "layout/include_webview_1" is not a key and returns 0.
    Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
    return layoutId != null ? layoutId.intValue() : defaultId;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Only the first view's tag is checked, and only for layouts of this module. If that check
    // does not throw, the method returns null, since no case here builds a binding from several
    // root views.
    if (views != null && views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0
        && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  /**
   * Reverse of the tag checks in getDataBinder: each key is a root tag string and each value is
   * that layout's id. As a nested class, it fills the map on the first getLayoutId call rather
   * than when the mapper loads.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<>(22);

    static {
      sKeys.put("layout/dialog_gg_0", R.layout.dialog_gg);
      sKeys.put("layout/include_adaptive_view_pager_0", R.layout.include_adaptive_view_pager);
      sKeys.put("layout/include_banner_view_model_0", R.layout.include_banner_view_model);
      sKeys.put("layout/include_coordinator_collapsing_toolbar_0", R.layout.include_coordinator_collapsing_toolbar);
      sKeys.put("layout/include_coordinator_layout_app_bar_0", R.layout.include_coordinator_layout_app_bar);
      sKeys.put("layout/include_header_0", R.layout.include_header);
      sKeys.put("layout/include_hf_recycler_0", R.layout.include_hf_recycler);
      sKeys.put("layout/include_hf_swipe_recycler_0", R.layout.include_hf_swipe_recycler);
      sKeys.put("layout/include_indicator_0", R.layout.include_indicator);
      sKeys.put("layout/include_material_progress_bar_load_more_0", R.layout.include_material_progress_bar_load_more);
      sKeys.put("layout/include_page_state_0", R.layout.include_page_state);
      sKeys.put("layout/include_recycler_0", R.layout.include_recycler);
      sKeys.put("layout/include_recycler_popupwindow_0", R.layout.include_recycler_popupwindow);
      sKeys.put("layout/include_reuse_view_pager_0", R.layout.include_reuse_view_pager);
      sKeys.put("layout/include_stub_view_model_0", R.layout.include_stub_view_model);
      sKeys.put("layout/include_tab_horizontal_layout_view_model_0",
          R.layout.include_tab_horizontal_layout_view_model);
      sKeys.put("layout/include_webview_0", R.layout.include_webview);
      sKeys.put("layout/item_header_0", R.layout.item_header);
      sKeys.put("layout/item_image_view_model_0", R.layout.item_image_view_model);
      sKeys.put("layout/item_loading_0", R.layout.item_loading);
      sKeys.put("layout/item_sample_0", R.layout.item_sample);
      sKeys.put("layout/item_text_view_model_0", R.layout.item_text_view_model);
    }
  }

  /**
   * Maps binding variable ids to their names and is filled on the first convertBrIdToString call.
   * Id 0, "_all", is the id that stands for every property at once.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "data");
      sKeys.put(3, "vh");
    }
  }
}
