package com.zalrimex.app;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zalrimex.app.binding.ClickableItemBindingImpl;
import com.zalrimex.app.binding.ViewRoundTableCommentSelectPicBinding;
import com.zalrimex.app.binding.LinearImageBinding;
import com.zalrimex.app.binding.RoundTableActionBarBinding;
import com.zalrimex.app.binding.VoteItemBinding2;
import com.zalrimex.app.binding.RecyclerContainerBinding2;
import com.zalrimex.app.binding.IncludeRecyclerBinding;
import com.zalrimex.app.binding.ViewRoundTableListPkBinding;
import com.zalrimex.app.binding.RecyclerCardBinding;
import com.zalrimex.app.binding.TitleBarBinding2;
import com.zalrimex.app.binding.ViewSecuritySmsCodeBinding;
import com.zalrimex.app.binding.ItemLayoutBinding;
import com.zalrimex.app.binding.ShareCouponDetailBinding2;
import com.zalrimex.app.binding.ShareCouponDetailBinding;
import com.zalrimex.app.binding.MainTabBinding;
import com.zalrimex.app.binding.RecyclerContainerBinding;
import com.zalrimex.app.binding.ButtonBarBinding;
import com.zalrimex.app.binding.SettlePriceBinding;
import com.zalrimex.app.binding.ShopDetailsBinding;
import com.zalrimex.app.binding.ViewShopImgListBinding;
import com.zalrimex.app.binding.ItemStoreBinding;
import com.zalrimex.app.binding.InputCardBindingImpl;
import com.zalrimex.app.binding.ViewSortTileFilterBinding;
import com.zalrimex.app.binding.ClickableLayoutBindingImpl;
import com.zalrimex.app.binding.WaybillItemBindingImpl;
import com.zalrimex.app.binding.StockAlertBinding;
import com.zalrimex.app.binding.ImageItemBinding;
import com.zalrimex.app.binding.TitleBinding;
import com.zalrimex.app.binding.TitleItemBinding;
import com.zalrimex.app.binding.DetailItemBinding;
import com.zalrimex.app.binding.BrandFlyBinding;
import com.zalrimex.app.binding.ShopRecyclerBinding;
import com.zalrimex.app.binding.WindowPriceRangeBinding;
import com.zalrimex.app.binding.IncludeRecyclerBinding2;
import com.zalrimex.app.binding.RecyclerDialogBindingImpl;
import com.zalrimex.app.binding.ViewRightInterestFooterBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Turns a layout id or a view tag into the generated binding for that layout. Lookups go layout id
 * -> local id -> block of fifty -> tag check -> binding constructor. Any step that does not match
 * ends in either null (unknown layout) or an exception (known layout, bad tag).
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local ids for this block run without gaps from 351 to 386. Their value decides which helper
     * handles them: (id - 1) / 50 must be 7 for every constant in this run.
     */
    private static final int LAYOUT_VIEWRIGHTINTERESTFOOTER = 351;

    private static final int LAYOUT_VIEWROUNDTABLECOMMENTSELECTPIC = 352;

    private static final int LAYOUT_VIEWROUNDTABLECOMMENTUPLOADPHOTO = 353;

    private static final int LAYOUT_VIEWROUNDTABLEDETAILFOOTER = 354;

    private static final int LAYOUT_VIEWROUNDTABLEDETAILPK = 355;

    private static final int LAYOUT_VIEWROUNDTABLEDETAILPRODUCT = 356;

    private static final int LAYOUT_VIEWROUNDTABLEDETAILVOTE = 357;

    private static final int LAYOUT_VIEWROUNDTABLELISTPK = 358;

    private static final int LAYOUT_VIEWROUNDTABLELISTVOTE = 359;

    private static final int LAYOUT_VIEWSEARCHRESULTHEADER = 360;

    private static final int LAYOUT_VIEWSECURITYSMSCODE = 361;

    private static final int LAYOUT_VIEWSELECTDELIVERYADDRESSFOOTER = 362;

    private static final int LAYOUT_VIEWSHARECOUPONACTIVITYEND = 363;

    private static final int LAYOUT_VIEWSHARECOUPONASSIST = 364;

    private static final int LAYOUT_VIEWSHARECOUPONINVITE = 365;

    private static final int LAYOUT_VIEWSHOP = 366;

    private static final int LAYOUT_VIEWSHOPCARTAMOUNTDETAIL = 367;

    private static final int LAYOUT_VIEWSHOPCARTEXPIRE = 368;

    private static final int LAYOUT_VIEWSHOPCARTFOOTER = 369;

    private static final int LAYOUT_VIEWSHOPDETAILSINFO = 370;

    private static final int LAYOUT_VIEWSHOPIMGLIST = 371;

    private static final int LAYOUT_VIEWSHOPINFO = 372;

    private static final int LAYOUT_VIEWSMSCODE = 373;

    private static final int LAYOUT_VIEWSORTTILEFILTER = 374;

    private static final int LAYOUT_VIEWSUBMITFOOTER = 375;

    private static final int LAYOUT_VIEWWAYBILLNUMBERINFO = 376;

    private static final int LAYOUT_VIEWWECHATLOGIN = 377;

    private static final int LAYOUT_VIEWWELCOMETAB = 378;

    private static final int LAYOUT_VIEWWITHDRAWFOOTER = 379;

    private static final int LAYOUT_VIEWWITHDRAWTOP = 380;

    private static final int LAYOUT_WINDOWAMOUNTDETAIL = 381;

    private static final int LAYOUT_WINDOWBRANDFILTER = 382;

    private static final int LAYOUT_WINDOWCATEGORYFILTER = 383;

    private static final int LAYOUT_WINDOWPRICERANGE = 384;

    private static final int LAYOUT_WINDOWSEARCHSORT = 385;

    private static final int LAYOUT_WINDOWSELECTPHONE = 386;

    /**
     * Maps layout ids to the local constants used by the switches. The capacity of 386 equals the
     * highest constant, but SparseIntArray grows past it, so the capacity is not a limit. Local
     * ids start at 1 because 0 is the value get returns for a missing key.
     */
    private static final SparseIntArray layoutIdLookup = new SparseIntArray(386);

    /**
     * Builds the binding for layout ids 351 to 386, the eighth block of fifty. The id must already
     * be mapped through layoutIdLookup, and the tag must be non-null; getDataBinder checks both
     * before calling here. The binding class names do not follow the layout names (view_shop
     * builds MainTabBinding), so this switch is the only place that records each pairing. A new
     * layout needs its constant, its case here and its lookup entry.
     */
    private final ViewDataBinding getDataBinderForLayoutsFrom351(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
        switch(localizedLayoutId) {
            case  LAYOUT_VIEWRIGHTINTERESTFOOTER: {
                // The tag has to equal the exact "layout/<name>_0" string. A view whose tag names
                // a different layout or variant throws IllegalArgumentException and is never bound
                // with the wrong class. equals is called on the literal, so the comparison itself
                // cannot throw on any tag.
                if ("layout/view_right_interest_footer_0".equals(tag)) {
                    return new ViewRightInterestFooterBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_right_interest_footer is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWROUNDTABLECOMMENTSELECTPIC: {
                if ("layout/view_round_table_comment_select_pic_0".equals(tag)) {
                    return new ViewRoundTableCommentSelectPicBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_round_table_comment_select_pic is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWROUNDTABLECOMMENTUPLOADPHOTO: {
                if ("layout/view_round_table_comment_upload_photo_0".equals(tag)) {
                    return new LinearImageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_round_table_comment_upload_photo is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWROUNDTABLEDETAILFOOTER: {
                if ("layout/view_round_table_detail_footer_0".equals(tag)) {
                    return new RoundTableActionBarBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_round_table_detail_footer is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWROUNDTABLEDETAILPK: {
                if ("layout/view_round_table_detail_pk_0".equals(tag)) {
                    return new VoteItemBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for view_round_table_detail_pk is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWROUNDTABLEDETAILPRODUCT: {
                if ("layout/view_round_table_detail_product_0".equals(tag)) {
                    return new RecyclerContainerBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for view_round_table_detail_product is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWROUNDTABLEDETAILVOTE: {
                if ("layout/view_round_table_detail_vote_0".equals(tag)) {
                    return new IncludeRecyclerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_round_table_detail_vote is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWROUNDTABLELISTPK: {
                if ("layout/view_round_table_list_pk_0".equals(tag)) {
                    return new ViewRoundTableListPkBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_round_table_list_pk is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWROUNDTABLELISTVOTE: {
                if ("layout/view_round_table_list_vote_0".equals(tag)) {
                    return new RecyclerCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_round_table_list_vote is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWSEARCHRESULTHEADER: {
                if ("layout/view_search_result_header_0".equals(tag)) {
                    return new TitleBarBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for view_search_result_header is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWSECURITYSMSCODE: {
                if ("layout/view_security_sms_code_0".equals(tag)) {
                    return new ViewSecuritySmsCodeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_security_sms_code is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWSELECTDELIVERYADDRESSFOOTER: {
                if ("layout/view_select_delivery_address_footer_0".equals(tag)) {
                    return new ItemLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_select_delivery_address_footer is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWSHARECOUPONACTIVITYEND: {
                if ("layout/view_share_coupon_activity_end_0".equals(tag)) {
                    return new ClickableItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_share_coupon_activity_end is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWSHARECOUPONASSIST: {
                if ("layout/view_share_coupon_assist_0".equals(tag)) {
                    return new ShareCouponDetailBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for view_share_coupon_assist is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWSHARECOUPONINVITE: {
                if ("layout/view_share_coupon_invite_0".equals(tag)) {
                    return new ShareCouponDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_share_coupon_invite is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWSHOP: {
                if ("layout/view_shop_0".equals(tag)) {
                    return new MainTabBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_shop is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWSHOPCARTAMOUNTDETAIL: {
                if ("layout/view_shop_cart_amount_detail_0".equals(tag)) {
                    return new RecyclerContainerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_shop_cart_amount_detail is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWSHOPCARTEXPIRE: {
                if ("layout/view_shop_cart_expire_0".equals(tag)) {
                    return new ButtonBarBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_shop_cart_expire is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWSHOPCARTFOOTER: {
                if ("layout/view_shop_cart_footer_0".equals(tag)) {
                    return new SettlePriceBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_shop_cart_footer is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWSHOPDETAILSINFO: {
                if ("layout/view_shop_details_info_0".equals(tag)) {
                    return new ShopDetailsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_shop_details_info is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWSHOPIMGLIST: {
                if ("layout/view_shop_img_list_0".equals(tag)) {
                    return new ViewShopImgListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_shop_img_list is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWSHOPINFO: {
                if ("layout/view_shop_info_0".equals(tag)) {
                    return new ItemStoreBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_shop_info is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWSMSCODE: {
                if ("layout/view_sms_code_0".equals(tag)) {
                    return new InputCardBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_sms_code is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWSORTTILEFILTER: {
                if ("layout/view_sort_tile_filter_0".equals(tag)) {
                    return new ViewSortTileFilterBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_sort_tile_filter is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWSUBMITFOOTER: {
                if ("layout/view_submit_footer_0".equals(tag)) {
                    return new ClickableLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_submit_footer is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWWAYBILLNUMBERINFO: {
                if ("layout/view_waybill_number_info_0".equals(tag)) {
                    return new WaybillItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_waybill_number_info is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWWECHATLOGIN: {
                if ("layout/view_wechat_login_0".equals(tag)) {
                    return new StockAlertBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_wechat_login is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWWELCOMETAB: {
                if ("layout/view_welcome_tab_0".equals(tag)) {
                    return new ImageItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_welcome_tab is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWWITHDRAWFOOTER: {
                if ("layout/view_withdraw_footer_0".equals(tag)) {
                    return new TitleBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_withdraw_footer is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWWITHDRAWTOP: {
                if ("layout/view_withdraw_top_0".equals(tag)) {
                    return new TitleItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_withdraw_top is invalid. Received: " + tag);
            }
            case  LAYOUT_WINDOWAMOUNTDETAIL: {
                if ("layout/window_amount_detail_0".equals(tag)) {
                    return new DetailItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for window_amount_detail is invalid. Received: " + tag);
            }
            case  LAYOUT_WINDOWBRANDFILTER: {
                if ("layout/window_brand_filter_0".equals(tag)) {
                    return new BrandFlyBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for window_brand_filter is invalid. Received: " + tag);
            }
            case  LAYOUT_WINDOWCATEGORYFILTER: {
                if ("layout/window_category_filter_0".equals(tag)) {
                    return new ShopRecyclerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for window_category_filter is invalid. Received: " + tag);
            }
            case  LAYOUT_WINDOWPRICERANGE: {
                if ("layout/window_price_range_0".equals(tag)) {
                    return new WindowPriceRangeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for window_price_range is invalid. Received: " + tag);
            }
            case  LAYOUT_WINDOWSEARCHSORT: {
                if ("layout/window_search_sort_0".equals(tag)) {
                    return new IncludeRecyclerBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for window_search_sort is invalid. Received: " + tag);
            }
            case  LAYOUT_WINDOWSELECTPHONE: {
                if ("layout/window_select_phone_0".equals(tag)) {
                    return new RecyclerDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for window_select_phone is invalid. Received: " + tag);
            }
            // Ids 387 to 400 fall in block 7 but have no case here, so they produce null rather
            // than an exception.
            default:
                return null;
        }
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 5 matches the five mappers added below. Each one covers the layouts of
        // another module, so a dependency removed from this list also removes its bindings from
        // lookup through this mapper.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new io.pritatec.library.DataBinderMapperImpl());
        result.add(new io.pritatec.rxjava.DataBinderMapperImpl());
        result.add(new io.pritatec.viewmodel.DataBinderMapperImpl());
        result.add(new io.pritatec.vmodel.DataBinderMapperImpl());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // The name comes only from BrIdNames.variableNames, and the lookup result is returned
        // unchanged.
        String tmpVal = BrIdNames.variableNames.get(localId);
        return tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a missing key. That makes 0 mean "not a layout of this
        // module", which is why the check below is > 0 and not >= 0.
        int localizedLayoutId = layoutIdLookup.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A mapped layout id with an untagged view is treated as an error rather than a miss.
            // Only an unmapped id gives null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each helper handles a block of fifty layout ids.
            switch((localizedLayoutId - 1) / 50) {
                // Subtracting one first keeps each block aligned to its helper's starting id. Id
                // 50 gives 49 / 50 = 0, id 51 gives 50 / 50 = 1, and both 351 and 386 give 7,
                // which routes them to getDataBinderForLayoutsFrom351.
                case 0:
                    return getDataBinderForLayoutsFrom1(component, view, localizedLayoutId, tag);
                case 1:
                    return getDataBinderForLayoutsFrom51(component, view, localizedLayoutId, tag);
                case 2:
                    return getDataBinderForLayoutsFrom101(component, view, localizedLayoutId, tag);
                case 3:
                    return getDataBinderForLayoutsFrom151(component, view, localizedLayoutId, tag);
                case 4:
                    return getDataBinderForLayoutsFrom201(component, view, localizedLayoutId, tag);
                case 5:
                    return getDataBinderForLayoutsFrom251(component, view, localizedLayoutId, tag);
                case 6:
                    return getDataBinderForLayoutsFrom301(component, view, localizedLayoutId, tag);
                case 7:
                    return getDataBinderForLayoutsFrom351(component, view, localizedLayoutId, tag);
                // A localized id above 400 has no helper, so it falls through to the null return
                // below.
                default:
                    break;
            }
        }
        // Null tells the caller that this mapper has no binding for the layout id.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before the lookup, so views[0] below is always in
        // bounds.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdLookup.get(layoutId);
        // For a mapped id, an untagged first view throws, the same rule as the single-view
        // overload. Whether the id is mapped or not, this method returns null.
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and a tag missing from sKeys both give 0, the same "unknown layout" value
        // that getDataBinder rejects through layoutIdLookup.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // Unboxing is guarded: a missing key yields null from the HashMap, which becomes 0 here
        // and never causes a NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Holding the map in a nested class means sKeys is built only when getLayoutId first reaches
     * it, not when DataBinderMapperImpl itself loads.
     */
    private static class InnerLayoutIdLookup {
        /**
         * The initial capacity of 386 matches the highest layout constant. It is only a sizing
         * hint and does not cap the number of entries.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(386);
    }
}
