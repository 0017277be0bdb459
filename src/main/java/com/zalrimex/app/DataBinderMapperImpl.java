/*
 * Turns an Android layout resource id and an inflated root view into the generated data binding
 * object for that layout, and maps root view tags back to layout ids. getDataBinder converts the
 * R.layout id to a dense index from 1 to 386 through the static layoutIdLookup table and requires
 * a non-null tag on the view. It then picks one of eight helpers by (index - 1) / 50, and that
 * helper compares the tag with one exact string before constructing the binding class. getLayoutId
 * goes the other way through a lazily built map from tags such as layout/view_badge_0 to R.layout
 * ids, and convertBrIdToString reads a separate lazily built table of 24 variable names. The tag
 * literals in the helpers and the keys of that map must stay identical, and every index stored in
 * layoutIdLookup needs a case in the helper that owns its block of fifty.
 */
package com.zalrimex.app;

import android.util.SparseIntArray;
import android.view.View;
import android.util.SparseArray;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.BindAccountBinding;
import com.zalrimex.app.binding.ActivityConsultRecordBinding;
import com.zalrimex.app.binding.ActivityLoginBinding;
import com.zalrimex.app.binding.ActivityLogoutAccountReasonBinding;
import com.zalrimex.app.binding.LogoutAccountSuccessBinding;
import com.zalrimex.app.binding.ActivityOrderListBinding;
import com.zalrimex.app.binding.ActivityPhotoMultiPreviewBinding;
import com.zalrimex.app.binding.LoginFormBinding;
import com.zalrimex.app.binding.AddressEditBinding;
import com.zalrimex.app.binding.BindEmailBinding;
import com.zalrimex.app.binding.ActivityCommentDetailBindingImpl;
import com.zalrimex.app.binding.ActivityLogisticsBindingImpl;
import com.zalrimex.app.binding.FoldableSectionBinding;
import com.zalrimex.app.binding.HeaderTabBinding;
import com.zalrimex.app.binding.HomePageBinding;
import com.zalrimex.app.binding.ActivityCommentShareListBindingImpl;
import com.zalrimex.app.binding.HomeTabsBinding;
import com.zalrimex.app.binding.ActivityAddModifyIdentityCardBindingImpl;
import com.zalrimex.app.binding.InputBarBinding;
import com.zalrimex.app.binding.InputFieldBinding;
import com.zalrimex.app.binding.ItemBinding;
import com.zalrimex.app.binding.LoginBinding;
import com.zalrimex.app.binding.ActivityLoginSmsCodeBindingImpl;
import com.zalrimex.app.binding.LoginPageBinding;
import com.zalrimex.app.binding.LuckDrawBinding;
import com.zalrimex.app.binding.MessageCenterBinding;
import com.zalrimex.app.binding.MyGrowthBinding;
import com.zalrimex.app.binding.OrderDetailBinding;
import com.zalrimex.app.binding.PageBinding;
import com.zalrimex.app.binding.PageSwipeRecyclerBinding;
import com.zalrimex.app.binding.PasswordFormBinding;
import com.zalrimex.app.binding.PaymentMethodsBinding;
import com.zalrimex.app.binding.PaymentSuccessBinding;
import com.zalrimex.app.binding.PostSaleBindingImpl;
import com.zalrimex.app.binding.PostSaleDetailBindingImpl;
import com.zalrimex.app.binding.PostSaleFirstStepBinding;
import com.zalrimex.app.binding.PostSaleListBinding;
import com.zalrimex.app.binding.PostSaleReasonBinding;
import com.zalrimex.app.binding.PrivateSettingBinding;
import com.zalrimex.app.binding.ProductListBinding;
import com.zalrimex.app.binding.ActivityMemberCenterBindingImpl;
import com.zalrimex.app.binding.QRScanBindingImpl;
import com.zalrimex.app.binding.ReusePagerTextBinding;
import com.zalrimex.app.binding.SearchHeaderBindingImpl;
import com.zalrimex.app.binding.SearchHistoryBinding;
import com.zalrimex.app.binding.TabPagerBinding;
import com.zalrimex.app.binding.ActivityCounponListBindingImpl;
import com.zalrimex.app.binding.ActivityMainBindingImpl;
import com.zalrimex.app.binding.TabPagerLayoutBinding;
import com.zalrimex.app.binding.WithdrawAmountBinding;
import com.zalrimex.app.binding.ActivityRightInterestBindingImpl;
import com.zalrimex.app.binding.CommentTabBinding;
import com.zalrimex.app.binding.RoundTableBinding;
import com.zalrimex.app.binding.SearchBinding;
import com.zalrimex.app.binding.ActivitySearchResultBinding;
import com.zalrimex.app.binding.ActivitySecurityBindPhoneBindingImpl;
import com.zalrimex.app.binding.SecurityCenterBinding;
import com.zalrimex.app.binding.PostSaleBinding;
import com.zalrimex.app.binding.GoodsDetailBinding;
import com.zalrimex.app.binding.ShareCashBackFragmentBinding;
import com.zalrimex.app.binding.InviteRuleBinding;
import com.zalrimex.app.binding.ActivityShopCollectListBindingImpl;
import com.zalrimex.app.binding.PosterDialogBinding;
import com.zalrimex.app.binding.EditCardBinding;
import com.zalrimex.app.binding.SingleLayoutBinding;
import com.zalrimex.app.binding.DialogConfirmBindingImpl;
import com.zalrimex.app.binding.ListDialogBinding;
import com.zalrimex.app.binding.DialogCouponNotAvailableBindingImpl;
import com.zalrimex.app.binding.PriceTextDialogBinding;
import com.zalrimex.app.binding.IdCardUploadBinding;
import com.zalrimex.app.binding.ShareCouponDialogBinding;
import com.zalrimex.app.binding.InputDialogBinding;
import com.zalrimex.app.binding.FlyTabsBinding;
import com.zalrimex.app.binding.ShortcutBarBinding;
import com.zalrimex.app.binding.SectionHeaderBinding;
import com.zalrimex.app.binding.ProfileHeaderBinding;
import com.zalrimex.app.binding.HtmlDialogBinding;
import com.zalrimex.app.binding.CardMenuBinding;
import com.zalrimex.app.binding.ActivityWebViewBinding;
import com.zalrimex.app.binding.TabCardsBinding;
import com.zalrimex.app.binding.PopupWindowBinding;
import com.zalrimex.app.binding.LogisticsDialogBinding;
import com.zalrimex.app.binding.DialogGoCheckBindingImpl;
import com.zalrimex.app.binding.DialogReducePriceBinding;
import com.zalrimex.app.binding.DialogRoundTableDetailProductBindingImpl;
import com.zalrimex.app.binding.DialogAddCartBindingImpl;
import com.zalrimex.app.binding.LuckDrawDialogBinding;
import com.zalrimex.app.binding.RecyclerDialogBinding;
import com.zalrimex.app.binding.AddressPickerBinding;
import com.zalrimex.app.binding.DialogMultiSampleGiftBindingImpl;
import com.zalrimex.app.binding.DialogSettingBirthdayBindingImpl;
import com.zalrimex.app.binding.SaveTipDialogBinding;
import com.zalrimex.app.binding.DialogOutOfStockProductBindingImpl;
import com.zalrimex.app.binding.BindPhoneBinding;
import com.zalrimex.app.binding.CouponDialogBinding;
import com.zalrimex.app.binding.DialogShareBinding;
import com.zalrimex.app.binding.DialogCartGiftBindingImpl;
import com.zalrimex.app.binding.DialogPostSaleLogisticBindingImpl;
import com.zalrimex.app.binding.DialogCardBinding;
import com.zalrimex.app.binding.WithdrawalBinding;
import com.zalrimex.app.binding.ConfirmDialogBinding;
import com.zalrimex.app.binding.ItemAdvanceFilterAttrBindingImpl;
import com.zalrimex.app.binding.ItemCategoriesSecondLevelBinding;
import com.zalrimex.app.binding.ItemConsultRecordTagBinding;
import com.zalrimex.app.binding.DialogUploadPhotoBindingImpl;
import com.zalrimex.app.binding.BrandItemBinding;
import com.zalrimex.app.binding.CategoryItemBinding;
import com.zalrimex.app.binding.CouponItemBinding;
import com.zalrimex.app.binding.VerificationDialogBinding;
import com.zalrimex.app.binding.CardItemBinding;
import com.zalrimex.app.binding.CategoryFilterItemBinding;
import com.zalrimex.app.binding.BlackItemBinding;
import com.zalrimex.app.binding.HomeTabMoreBinding;
import com.zalrimex.app.binding.ItemApplyPostSaleBindingImpl;
import com.zalrimex.app.binding.CollectItemBinding;
import com.zalrimex.app.binding.ShopLineItemBinding;
import com.zalrimex.app.binding.ViewCountdownBinding;
import com.zalrimex.app.binding.ItemLuckDrawBinding;
import com.zalrimex.app.binding.ItemCommentShareContentBindingImpl;
import com.zalrimex.app.binding.ExchangeRecordItemBinding;
import com.zalrimex.app.binding.FragmentHomeProductBindingImpl;
import com.zalrimex.app.binding.ItemBrandFilterBindingImpl;
import com.zalrimex.app.binding.ProductCommentBinding;
import com.zalrimex.app.binding.ItemGrowthRecordBindingImpl;
import com.zalrimex.app.binding.PhotoPreviewBinding;
import com.zalrimex.app.binding.ItemBrandNameBindingImpl;
import com.zalrimex.app.binding.ItemCommonImageTabBindingImpl;
import com.zalrimex.app.binding.HelpItemBinding;
import com.zalrimex.app.databinding.FragmentProductDescriptionBinding;
import com.zalrimex.app.binding.ItemBrandsCardBinding;
import com.zalrimex.app.binding.ItemCommonTabBinding;
import com.zalrimex.app.binding.ShareDialogBinding;
import com.zalrimex.app.binding.FragmentProductDetailDescBindingImpl;
import com.zalrimex.app.binding.ItemBrandsIndexBindingImpl;
import com.zalrimex.app.binding.ShopCartItemBinding;
import com.zalrimex.app.binding.FragmentProductDetailSpecificationBinding;
import com.zalrimex.app.binding.ItemBrandsRecommendationBinding;
import com.zalrimex.app.binding.ItemConfirmOrderProductPackBinding;
import com.zalrimex.app.binding.ProductShareDialogBinding;
import com.zalrimex.app.binding.ItemAddonSearchResultBindingImpl;
import com.zalrimex.app.binding.ItemCapitalFlowBindingImpl;
import com.zalrimex.app.binding.OrderStoreBinding;
import com.zalrimex.app.binding.DialogShareCouponClaimSuccessBindingImpl;
import com.zalrimex.app.binding.GoodsItemBinding;
import com.zalrimex.app.binding.ShopCartGiftItemBinding;
import com.zalrimex.app.binding.ConsultRecordItemBinding;
import com.zalrimex.app.binding.DialogShareLuckdrawBindingImpl;
import com.zalrimex.app.binding.ItemAdvanceFilterAllBrandBindingImpl;
import com.zalrimex.app.binding.ItemCategoriesFirstLevelBindingImpl;
import com.zalrimex.app.binding.ImageCardBinding;
import com.zalrimex.app.binding.ProductItemBinding;
import com.zalrimex.app.binding.CartGiftItemBinding;
import com.zalrimex.app.binding.ExchangeGoodsItemBinding;
import com.zalrimex.app.binding.CommentItemBinding;
import com.zalrimex.app.binding.ItemIdentityCardBindingImpl;
import com.zalrimex.app.binding.RuleTipBinding;
import com.zalrimex.app.binding.PointsRecordItemBinding;
import com.zalrimex.app.binding.RecyclerPanelBinding;
import com.zalrimex.app.binding.PhotoItemBinding;
import com.zalrimex.app.binding.GrowthBinding;
import com.zalrimex.app.binding.RecyclerPageBinding;
import com.zalrimex.app.binding.SpecificationItemBinding;
import com.zalrimex.app.binding.LogisticsNodeBinding;
import com.zalrimex.app.binding.AwardsItemBinding;
import com.zalrimex.app.binding.ActivityImageBinding;
import com.zalrimex.app.binding.BundleItemBinding;
import com.zalrimex.app.binding.ActionItemBinding;
import com.zalrimex.app.binding.OrderItemBinding;
import com.zalrimex.app.binding.SelectableItemBinding;
import com.zalrimex.app.binding.PromotionBinding;
import com.zalrimex.app.binding.LevelRightsItemBinding;
import com.zalrimex.app.binding.ItemOrderProductBindingImpl;
import com.zalrimex.app.binding.ItemPostSaleProductBindingImpl;
import com.zalrimex.app.binding.LevelItemBinding;
import com.zalrimex.app.binding.StatItemBinding;
import com.zalrimex.app.binding.ItemPostSaleReasonBindingImpl;
import com.zalrimex.app.binding.ItemHomeBeautyFashionGoodsBindingImpl;
import com.zalrimex.app.binding.MessageItemBinding;
import com.zalrimex.app.binding.GoodsTitleBinding;
import com.zalrimex.app.binding.ItemProductAllCommentBindingImpl;
import com.zalrimex.app.binding.ItemHomeFlashSaleLargeBindingImpl;
import com.zalrimex.app.binding.ItemMessageAssetBindingImpl;
import com.zalrimex.app.binding.FailureItemBinding;
import com.zalrimex.app.binding.ItemProductAttrBinding;
import com.zalrimex.app.binding.ItemHomeFlashSaleSmallBindingImpl;
import com.zalrimex.app.binding.ItemMessageRoundTableBindingImpl;
import com.zalrimex.app.binding.ItemPaymentMethodBinding;
import com.zalrimex.app.binding.ItemProductDesAdBinding;
import com.zalrimex.app.binding.GiftItemBinding;
import com.zalrimex.app.binding.ItemMessageSystemBindingImpl;
import com.zalrimex.app.binding.ItemPicPreviewBindingImpl;
import com.zalrimex.app.binding.PropertyBinding;
import com.zalrimex.app.binding.CardImageItemBinding;
import com.zalrimex.app.binding.RightsInterestsBinding;
import com.zalrimex.app.binding.SynthesizeItemBinding;
import com.zalrimex.app.binding.AdImageBinding;
import com.zalrimex.app.binding.ItemHomeProductLargeBindingImpl;
import com.zalrimex.app.binding.TermItemBinding;
import com.zalrimex.app.binding.ItemPointsCenterGoodsBindingImpl;
import com.zalrimex.app.binding.ItemProductDetailActivityBindingImpl;
import com.zalrimex.app.binding.ItemRoundTableDetailProductBindingImpl;
import com.zalrimex.app.binding.AddressItemBinding;
import com.zalrimex.app.binding.StoreCartGroupItemBinding;
import com.zalrimex.app.binding.FilterFragmentBinding;
import com.zalrimex.app.binding.VoteItemBinding;
import com.zalrimex.app.binding.BucketItemBinding;
import com.zalrimex.app.binding.ProductImageBinding;
import com.zalrimex.app.binding.ViewAdvanceFilterAttrBindingImpl;
import com.zalrimex.app.binding.RoundTableCommentBinding;
import com.zalrimex.app.binding.PostSaleItemBinding;
import com.zalrimex.app.binding.BadgeBinding;
import com.zalrimex.app.binding.TitleRecyclerBinding;
import com.zalrimex.app.binding.RoundTableItemBinding;
import com.zalrimex.app.binding.RoundTableUserBinding;
import com.zalrimex.app.binding.ItemUseCouponBindingImpl;
import com.zalrimex.app.binding.ItemCardBinding;
import com.zalrimex.app.binding.ShopRowBinding;
import com.zalrimex.app.binding.PointsInfoBinding;
import com.zalrimex.app.binding.TextItemBinding;
import com.zalrimex.app.binding.ProductItemBindingImpl;
import com.zalrimex.app.binding.ShopCartItemBindingImpl;
import com.zalrimex.app.binding.ItemWaybillNumberInfoBinding;
import com.zalrimex.app.binding.TagItemBinding;
import com.zalrimex.app.binding.ItemSearchKeywordBinding;
import com.zalrimex.app.binding.ItemShopCartFreeSampleBinding;
import com.zalrimex.app.binding.ItemWinnersBinding;
import com.zalrimex.app.binding.ItemReceiveCouponDetailBindingImpl;
import com.zalrimex.app.binding.AvatarTitleBinding;
import com.zalrimex.app.binding.ItemShopCartFreightPromotionBindingImpl;
import com.zalrimex.app.binding.WithdrawOrderItemBinding;
import com.zalrimex.app.binding.ItemRoundTableAllReplyTipBinding;
import com.zalrimex.app.binding.ItemSearchRecordBinding;
import com.zalrimex.app.binding.ItemShopCartGiftBindingImpl;
import com.zalrimex.app.binding.LayoutPasswordLoginBinding;
import com.zalrimex.app.binding.ItemRoundTableCollectBinding;
import com.zalrimex.app.binding.ProductCardBindingImpl;
import com.zalrimex.app.binding.ItemShopCartPackBinding;
import com.zalrimex.app.binding.LoginPrivacyBinding;
import com.zalrimex.app.binding.ItemRoundTableDetailCommentBindingImpl;
import com.zalrimex.app.binding.ItemSearchResultHorizontalBindingImpl;
import com.zalrimex.app.binding.ItemShopCartProductBindingImpl;
import com.zalrimex.app.binding.LayoutSearchHeaderBinding;
import com.zalrimex.app.binding.ItemRoundTableDetailCommentContentBindingImpl;
import com.zalrimex.app.binding.ItemToggleBinding;
import com.zalrimex.app.binding.ShopCartPromotionItemBindingImpl;
import com.zalrimex.app.binding.CodeInputBindingImpl;
import com.zalrimex.app.binding.ItemRoundTableDetailCommentRefBindingImpl;
import com.zalrimex.app.binding.CouponCodeItemBinding;
import com.zalrimex.app.binding.ItemShopCartStoreFooterBindingImpl;
import com.zalrimex.app.binding.ViewAddonSearchResultTopBinding;
import com.zalrimex.app.binding.HeaderIndexFragmentBinding;
import com.zalrimex.app.binding.IdCardVerifyBinding;
import com.zalrimex.app.binding.FullReductionDiscountBinding;
import com.zalrimex.app.binding.HomeParaellelCouponBinding;
import com.zalrimex.app.binding.CartNumberBinding;
import com.zalrimex.app.binding.ShadowSubmitBinding;
import com.zalrimex.app.binding.ViewGiftZoneBindingImpl;
import com.zalrimex.app.binding.TaskItemBinding;
import com.zalrimex.app.binding.DetailLayoutBinding;
import com.zalrimex.app.binding.HomeContentBinding;
import com.zalrimex.app.binding.CouponFooterBinding;
import com.zalrimex.app.binding.CategoriesBinding;
import com.zalrimex.app.binding.ViewConfirmOrderUploadTipBindingImpl;
import com.zalrimex.app.binding.TabBinding;
import com.zalrimex.app.binding.RangeInputBinding;
import com.zalrimex.app.binding.FlexLayoutBinding;
import com.zalrimex.app.binding.ViewConfirmPointsOrderFooterBindingImpl;
import com.zalrimex.app.binding.ViewHelpServiceFooterBindingImpl;
import com.zalrimex.app.binding.AdvanceFilterWeightBinding;
import com.zalrimex.app.binding.CategoriesThirdLevelBinding;
import com.zalrimex.app.binding.ConfirmPointsOrderPriceDetailBinding;
import com.zalrimex.app.binding.HelpServiceListBinding;
import com.zalrimex.app.binding.ViewBadgeBindingImpl;
import com.zalrimex.app.binding.CategoryCardBinding;
import com.zalrimex.app.binding.CouponCodeBinding;
import com.zalrimex.app.binding.BannerItemBinding;
import com.zalrimex.app.binding.InputItemBinding;
import com.zalrimex.app.binding.InputItemWithSwitchBinding;
import com.zalrimex.app.binding.SearchInputBinding;
import com.zalrimex.app.binding.BannerCardBinding;
import com.zalrimex.app.binding.BottomButtonBinding;
import com.zalrimex.app.binding.ChildTileFilterBinding;
import com.zalrimex.app.binding.StatsPanelBinding;
import com.zalrimex.app.binding.HomeFloatViewBinding;
import com.zalrimex.app.binding.GoodsFilterDrawerBinding;
import com.zalrimex.app.binding.ViewCommentSelectPicBindingImpl;
import com.zalrimex.app.binding.ShadowTextBinding;
import com.zalrimex.app.binding.ViewHomeImgHotSpotsBindingImpl;
import com.zalrimex.app.binding.BrandDetailHeaderBinding;
import com.zalrimex.app.binding.CommentUploadPhotoBinding;
import com.zalrimex.app.binding.EmptyScanResultBinding;
import com.zalrimex.app.binding.HomeMessageBinding;
import com.zalrimex.app.binding.BrandInfoItemBindingImpl;
import com.zalrimex.app.binding.ViewCommonEmptyBindingImpl;
import com.zalrimex.app.binding.SortableListBinding;
import com.zalrimex.app.binding.ViewHomeNoticeBindingImpl;
import com.zalrimex.app.binding.BrandShopBinding;
import com.zalrimex.app.binding.CommonErrorBinding;
import com.zalrimex.app.binding.ViewFlashSaleBindingImpl;
import com.zalrimex.app.binding.HomeParaellelAdsBinding;
import com.zalrimex.app.binding.ViewHomePortraitAdsBindingImpl;
import com.zalrimex.app.binding.ImageGridItemBinding;
import com.zalrimex.app.binding.HomeTabBinding;
import com.zalrimex.app.binding.BooleanTextBinding;
import com.zalrimex.app.binding.ViewHomeSmallSlideAdsBindingImpl;
import com.zalrimex.app.binding.ViewHomeTitleBindingImpl;
import com.zalrimex.app.binding.ItemBackgroundBinding;
import com.zalrimex.app.binding.ViewHomeVideoBindingImpl;
import com.zalrimex.app.binding.ViewHomepageBindingImpl;
import com.zalrimex.app.binding.FlipperHeaderBinding;
import com.zalrimex.app.binding.ColorBackgroundBinding;
import com.zalrimex.app.binding.ViewLevelPriceBindingImpl;
import com.zalrimex.app.binding.ViewLoadingStateBindingImpl;
import com.zalrimex.app.binding.RecommendBinding;
import com.zalrimex.app.binding.MineFragmentBinding;
import com.zalrimex.app.binding.UserLevelCardBinding;
import com.zalrimex.app.binding.ViewMineTableHeaderLevelVerticalBindingImpl;
import com.zalrimex.app.binding.ViewMineTableHeaderNotLevelBindingImpl;
import com.zalrimex.app.binding.ViewMultiRecyclerBindingImpl;
import com.zalrimex.app.binding.ImageActionBinding;
import com.zalrimex.app.binding.ViewNewUserCouponBindingImpl;
import com.zalrimex.app.binding.ViewNewUserProductBindingImpl;
import com.zalrimex.app.binding.ItemTitleBinding;
import com.zalrimex.app.binding.NewUserZoneBindingImpl;
import com.zalrimex.app.binding.ViewNoMoreBindingImpl;
import com.zalrimex.app.binding.ViewPageSwipeRecyclerBindingImpl;
import com.zalrimex.app.binding.ImageClickBinding;
import com.zalrimex.app.binding.SelectableTextBinding;
import com.zalrimex.app.binding.UserStatsBinding;
import com.zalrimex.app.binding.ShopBottomBarBinding;
import com.zalrimex.app.binding.ViewPointsProductDetailInfoBindingImpl;
import com.zalrimex.app.binding.ViewPointsRecordTabBindingImpl;
import com.zalrimex.app.binding.ViewPostSaleTitleBarBindingImpl;
import com.zalrimex.app.binding.ReviewItemBinding;
import com.zalrimex.app.binding.DescriptionBindingImpl;
import com.zalrimex.app.binding.RecyclerIncludeBinding;
import com.zalrimex.app.binding.ViewProductDesAttrBaseplateBindingImpl;
import com.zalrimex.app.binding.ViewProductDesBlankSpaceBindingImpl;
import com.zalrimex.app.binding.ViewProductDesGalleryBindingImpl;
import com.zalrimex.app.binding.LinearItemBinding;
import com.zalrimex.app.binding.AttributeItemBinding;
import com.zalrimex.app.binding.PackItemBinding;
import com.zalrimex.app.binding.ProductDetailBinding;
import com.zalrimex.app.binding.DividerLayoutBinding;
import com.zalrimex.app.binding.ProductDetailBindingImpl;
import com.zalrimex.app.binding.EditTextCardBinding;
import com.zalrimex.app.binding.ViewProductDetailRecommnedBindingImpl;
import com.zalrimex.app.binding.ViewProductDetailTabBindingImpl;
import com.zalrimex.app.binding.ViewProductDetailsContentBindingImpl;
import com.zalrimex.app.binding.PriceTextBindingImpl;
import com.zalrimex.app.binding.ClickableItemBindingImpl;
import com.zalrimex.app.binding.ViewRoundTableCommentSelectPicBinding;
import com.zalrimex.app.binding.LinearImageBinding;
import com.zalrimex.app.binding.RoundTableActionBarBinding;
import com.zalrimex.app.binding.ViewRoundTableDetailPkBindingImpl;
import com.zalrimex.app.binding.ViewRoundTableDetailProductBindingImpl;
import com.zalrimex.app.binding.IncludeRecyclerBinding;
import com.zalrimex.app.binding.ViewRoundTableListPkBinding;
import com.zalrimex.app.binding.RecyclerCardBinding;
import com.zalrimex.app.binding.ViewSearchResultHeaderBindingImpl;
import com.zalrimex.app.binding.ViewSecuritySmsCodeBinding;
import com.zalrimex.app.binding.ItemLayoutBinding;
import com.zalrimex.app.binding.ViewShareCouponAssistBindingImpl;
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
import com.zalrimex.app.binding.WindowSearchSortBindingImpl;
import com.zalrimex.app.binding.RecyclerDialogBindingImpl;
import com.zalrimex.app.binding.ViewRightInterestFooterBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every table this class reads is static and is written only inside static initializers, so
 * instances carry no state and separate instances see the same mappings. It overrides
 * collectDependencies, convertBrIdToString, both getDataBinder forms and getLayoutId. The eight
 * getDataBinderForLayoutsFrom helpers are private and are called only from getDataBinder for a
 * single view.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The key is an R.layout id and the value is an index from 1 to 386. SparseIntArray.get yields
     * 0 for an absent key, and no entry stores 0, so getDataBinder can read 0 as "not handled by
     * this mapper". The capacity 386 equals the number of puts in the static block below.
     */
    private static final SparseIntArray layoutIdLookup = new SparseIntArray(386);

  /**
   * The mapper's main state is a static table from layout resource ids to dense indices
   * 1 through 386. The layout ids come from com.azoya.cecsfn.R, not from an R class in this package,
   * so every key below must be a field of that R.layout class or the file will not compile.
   */
  // Maps each bound layout resource id to its internal layout index: the table layoutIdLookup.
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = layoutIdLookup;

  static {
    // Runs once, when the class is initialized and before any method can read the table. The block
    // must stay below both field declarations, because reading INTERNAL_LAYOUT_ID_LOOKUP before it
    // is declared is an illegal forward reference and does not compile. The alias and
    // layoutIdLookup are one object, so these puts are what getDataBinder later reads.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_authentication, 1);
    // The indices follow the order of the layout names, with the underscore sorting before
    // letters. So activity_add_modify_identity_card gets 2 and activity_addons_search gets 3,
    // because the character after "activity_add" is an underscore in the first name and an o in
    // the second.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_modify_identity_card, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_addons_search, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_addons_search_result, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_apply_post_sale, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_apply_post_sale_logistic, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_apply_post_sale_type, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_account, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_email, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_phone, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_capital_flow, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_capture, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_phone, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_phone_pre, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_pwd, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_checkout, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_checkout_success, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_collect_list, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_comment_detail, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_comment_share_list, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_consult_record, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_counpon_list, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_delivery_address, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exchange_goods, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exchange_record, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_find_pwd_pre, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_preview, 27);
    // activity_login gets 28 and activity_sy_login gets 65. An index depends only on where the
    // name sorts, not on which screens belong together, so related layouts can land in different
    // helpers.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_sms_code, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_logistics, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_logout_account_authentication, 31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_logout_account_pre, 32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_logout_account_reason, 33);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_logout_account_success, 34);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_luck_draw, 35);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, 36);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_member_center, 37);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_center, 38);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_growth, 39);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_points, 40);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_wallet, 41);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_detail, 42);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_list, 43);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_search, 44);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photo_multi, 45);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photo_multi_preview, 46);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_points_center, 47);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_post_sale, 48);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_post_sale_detail, 49);
    // Index 50 is the last one that getDataBinder sends to getDataBinderForLayoutsFrom1, since (50
    // - 1) / 50 = 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reset_pwd, 50);
    // Index 51 starts the second block: (51 - 1) / 50 = 1 selects getDataBinderForLayoutsFrom51.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_right_interest, 51);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_round_table_comment_submit, 52);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_round_table_detail_content, 53);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_round_table_detail_header, 54);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, 55);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_result, 56);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_security_bind_phone, 57);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_security_center, 58);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_post_sale, 59);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, 60);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_cash_back, 61);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_coupon, 62);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shop_collect_list, 63);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, 64);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sy_login, 65);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_upload_card_photo, 66);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_use_coupon, 67);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_info, 68);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, 69);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, 70);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdraw, 71);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_cart, 72);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_address_picker, 73);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bc_amount, 74);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bind_phone, 75);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_cart_gift, 76);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm, 77);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_coupon_not_available, 78);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_coupon_share, 79);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_direct_function, 80);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_freight_detail, 81);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_global, 82);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_go_check, 83);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_home_scroll, 84);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_luck_draw_result, 85);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_multi_sample_gift, 86);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_out_of_stock_product, 87);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_point_add_exchange, 88);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_post_sale_logistic, 89);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_post_sale_reason, 90);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_privacy_agreement, 91);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_real_name_auth, 92);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_receive_coupon, 93);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_receive_gift, 94);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_receiving_details, 95);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reduce_price_notice, 96);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_round_table_detail_product, 97);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_distribution_line, 98);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_setting_birthday, 99);
    // Index 100 still belongs to the second block, since 99 / 50 = 1 in integer division.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share, 100);
    // Index 101 opens the third block: 100 / 50 = 2, which is handled by
    // getDataBinderForLayoutsFrom101.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share_activity, 101);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share_cashback, 102);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share_coupon_claim_success, 103);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share_luckdraw, 104);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_terms, 105);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_upload_photo, 106);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_verify_identity, 107);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_full_reduction_discount, 108);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_flash_sale, 109);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_product, 110);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_image_preview, 111);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_description, 112);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_detail_desc, 113);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_detail_specification, 114);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_addon_search_result, 115);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_addon_search_result_horizontal, 116);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_advance_filter_all_brand, 117);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_advance_filter_attr, 118);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_all_brand, 119);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_amount_detail, 120);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_apply_post_sale, 121);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_award, 122);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_brand_filter, 123);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_brand_name, 124);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_brands_card, 125);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_brands_index, 126);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_brands_recommendation, 127);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_capital_flow, 128);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cart_gift, 129);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_categories_first_level, 130);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_categories_second_level, 131);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_categories_third_level, 132);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category_filter, 133);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_collect_list_content, 134);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment_share_content, 135);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment_submit, 136);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_common_image_tab, 137);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_common_tab, 138);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_confirm_order_product, 139);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_confirm_order_product_pack, 140);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_confirm_order_store, 141);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_consult_record, 142);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_consult_record_image, 143);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_consult_record_tag, 144);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coupon, 145);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coupon_not_available, 146);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_distribution_line, 147);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_exchange_record, 148);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_growth_record, 149);
    // Index 150 is the last one for getDataBinderForLayoutsFrom101, because 149 / 50 = 2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_help_service, 150);
    // Index 151 opens block 3, since 150 / 50 = 3, which getDataBinderForLayoutsFrom151 handles.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_beauty_fashion_goods, 151);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_flash_sale_large, 152);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_flash_sale_small, 153);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_gift_zone, 154);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_parallel_advs, 155);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_product_large, 156);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_product_small, 157);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_identity_card, 158);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image_with_delete, 159);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_logistics, 160);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_logout_account_reason, 161);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_member_interests, 162);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_member_level, 163);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_activity, 164);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_asset, 165);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_round_table, 166);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_system, 167);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mine_rights_interest, 168);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mine_term, 169);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_multi_sample_gift, 170);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_multi_sample_gift_title, 171);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_growth, 172);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_prize, 173);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order, 174);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_product, 175);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_product_pack, 176);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_store, 177);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_out_of_stock_product, 178);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_payment_mehod, 179);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pic_preview, 180);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_points_amount_detail, 181);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_points_center_goods, 182);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_points_center_goods_grid, 183);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_points_record, 184);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_post_sale, 185);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_post_sale_detail_image, 186);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_post_sale_logistic, 187);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_post_sale_product, 188);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_post_sale_reason, 189);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_all_comment, 190);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_attr, 191);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_des_ad, 192);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_des_attr, 193);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_des_gallery, 194);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_detail_activity, 195);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_detail_comment, 196);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_detail_recommend, 197);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_detail_specification, 198);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_pack, 199);
    // Index 200 closes block 3: 199 / 50 = 3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_promotion, 200);
    // Index 201 opens block 4 (200 / 50 = 4), handled by getDataBinderForLayoutsFrom201.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_tag, 201);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_promotion_tag, 202);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_receive_coupon_detail, 203);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_round_table_all_reply_tip, 204);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_round_table_collect, 205);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_round_table_detail_comment, 206);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_round_table_detail_comment_content, 207);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_round_table_detail_comment_ref, 208);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_round_table_detail_product, 209);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_round_table_detail_vote, 210);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_round_table_list_comment, 211);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_round_table_list_content, 212);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_round_table_pic_preview, 213);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_scan_search_result, 214);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_keyword, 215);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_recommend, 216);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_record, 217);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_result, 218);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_result_horizontal, 219);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_sort, 220);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_coupon, 221);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_delivery_address, 222);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_photo, 223);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_post_sale, 224);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_share_coupon_head_portrait, 225);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shop, 226);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shop_cart_expire, 227);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shop_cart_free_sample, 228);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shop_cart_freight_promotion, 229);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shop_cart_gift, 230);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shop_cart_pack, 231);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shop_cart_product, 232);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shop_cart_promotion, 233);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shop_cart_store_footer, 234);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shop_cart_store_title, 235);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shop_img, 236);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tab_main, 237);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_use_coupon, 238);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_use_point, 239);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_waybill_number_info, 240);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_winners, 241);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_withdraw, 242);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_password_login, 243);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_phone_login, 244);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_search_header, 245);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_account_auth_code, 246);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_addon_search_result_top, 247);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_advance_filter_all_brand, 248);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_advance_filter_attr, 249);
    // Index 250 is the last value of block 4: 249 / 50 = 4.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_advance_filter_brand, 250);
    // Index 251 opens block 5 (250 / 50 = 5). From here to 300 the helper compares against the
    // LAYOUT_VIEW constants rather than bare numbers.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_advance_filter_footer, 251);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_advance_filter_price, 252);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_advance_filter_weight, 253);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_badge, 254);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_bind_email_code, 255);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_bottom_button, 256);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_brand_detail_content, 257);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_brand_detail_header, 258);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_brand_info, 259);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_brand_shop, 260);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_brands, 261);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_cart_number, 262);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_cart_tip, 263);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_categories, 264);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_categories_second_level, 265);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_categories_third_level, 266);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_category_info, 267);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_change_phone_code, 268);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_child_tile_filter, 269);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_comment_select_pic, 270);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_comment_upload_photo, 271);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_common_empty, 272);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_common_error, 273);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_confirm_order_address, 274);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_confirm_order_footer, 275);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_confirm_order_price_detail, 276);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_confirm_order_upload_tip, 277);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_confirm_points_order_footer, 278);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_confirm_points_order_price_detail, 279);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_coupon_list_header, 280);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_dialog_bind_phone_code, 281);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_divider, 282);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_empty_cart_button, 283);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_empty_scan_result, 284);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_exchange_goods_tab, 285);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_flash_sale, 286);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_full_reduction_discount, 287);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_gift_zone, 288);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_gift_zone_single, 289);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_help_customer_service, 290);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_help_service_footer, 291);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_help_service_list, 292);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_help_service_top_info, 293);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_banner, 294);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_float, 295);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_img_hot_spots, 296);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_message, 297);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_notice, 298);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_paraellel_ads, 299);
    // Index 300 closes block 5: 299 / 50 = 5.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_paraellel_coupon, 300);
    // Index 301 opens block 6 (300 / 50 = 6), handled by getDataBinderForLayoutsFrom301 with bare
    // numeric labels.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_portrait_ads, 301);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_portrait_multi_ads, 302);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_product, 303);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_recommend_title, 304);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_small_slide_ads, 305);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_title, 306);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_top_ads, 307);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_video, 308);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_homepage, 309);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_homepage_header, 310);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_identity_card_footer, 311);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_level_price, 312);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_loading_state, 313);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_mine_recommend, 314);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_mine_tab, 315);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_mine_table_header_level_transverse, 316);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_mine_table_header_level_vertical, 317);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_mine_table_header_not_level, 318);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_multi_recycler, 319);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_my_prize_top, 320);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_new_user_coupon, 321);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_new_user_product, 322);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_new_user_title, 323);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_new_user_zone, 324);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_no_more, 325);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_page_swipe_recycler, 326);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_phone_multi, 327);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_point_product_detail_footer, 328);
    // view_points2price_text sorts between view_point_product_detail_footer (328) and
    // view_points_product_detail_header (330). After "view_point" an underscore sorts before s,
    // and after "view_points" the digit 2 sorts before the underscore.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_points2price_text, 329);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_points_product_detail_header, 330);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_points_product_detail_info, 331);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_points_record_tab, 332);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_post_sale_title_bar, 333);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_product_all_comment_header, 334);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_product_des, 335);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_product_des_ad, 336);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_product_des_attr_baseplate, 337);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_product_des_blank_space, 338);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_product_des_gallery, 339);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_product_des_title, 340);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_product_detail_attr, 341);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_product_detail_comment, 342);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_product_detail_footer, 343);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_product_detail_header, 344);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_product_detail_info, 345);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_product_detail_num, 346);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_product_detail_recommned, 347);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_product_detail_tab, 348);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_product_details_content, 349);
    // Index 350 closes block 6: 349 / 50 = 6.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_product_tag, 350);
    // Index 351 opens block 7, the last one: 350 / 50 = 7.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_right_interest_footer, 351);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_round_table_comment_select_pic, 352);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_round_table_comment_upload_photo, 353);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_round_table_detail_footer, 354);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_round_table_detail_pk, 355);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_round_table_detail_product, 356);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_round_table_detail_vote, 357);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_round_table_list_pk, 358);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_round_table_list_vote, 359);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_search_result_header, 360);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_security_sms_code, 361);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_select_delivery_address_footer, 362);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_share_coupon_activity_end, 363);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_share_coupon_assist, 364);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_share_coupon_invite, 365);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_shop, 366);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_shop_cart_amount_detail, 367);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_shop_cart_expire, 368);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_shop_cart_footer, 369);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_shop_details_info, 370);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_shop_img_list, 371);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_shop_info, 372);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_sms_code, 373);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_sort_tile_filter, 374);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_submit_footer, 375);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_waybill_number_info, 376);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_wechat_login, 377);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_welcome_tab, 378);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_withdraw_footer, 379);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_withdraw_top, 380);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.window_amount_detail, 381);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.window_brand_filter, 382);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.window_category_filter, 383);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.window_price_range, 384);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.window_search_sort, 385);
    // Index 386 is the largest stored, and (386 - 1) / 50 = 7 is the last case getDataBinder
    // handles. An entry stored as 387 would also land in block 7 and would need a case in
    // getDataBinderForLayoutsFrom351. Any index of 401 or more would reach the default branch and
    // yield null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.window_select_phone, 386);
  }

  /**
   * Named constants exist for indices 1 to 50, 251 to 300 and 351 to 386; the other blocks use
   * bare numbers as case labels. Each constant must equal the value the static block stores for
   * its layout, here 1 for activity_account_authentication. Each name is the layout name
   * upper-cased with the underscores removed.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTAUTHENTICATION = 1;

  private static final int LAYOUT_ACTIVITYADDMODIFYIDENTITYCARD = 2;

  private static final int LAYOUT_ACTIVITYADDONSSEARCH = 3;

  private static final int LAYOUT_ACTIVITYADDONSSEARCHRESULT = 4;

  private static final int LAYOUT_ACTIVITYAPPLYPOSTSALE = 5;

  private static final int LAYOUT_ACTIVITYAPPLYPOSTSALELOGISTIC = 6;

  private static final int LAYOUT_ACTIVITYAPPLYPOSTSALETYPE = 7;

  private static final int LAYOUT_ACTIVITYBINDACCOUNT = 8;

  private static final int LAYOUT_ACTIVITYBINDEMAIL = 9;

  private static final int LAYOUT_ACTIVITYBINDPHONE = 10;

  private static final int LAYOUT_ACTIVITYCAPITALFLOW = 11;

  private static final int LAYOUT_ACTIVITYCAPTURE = 12;

  private static final int LAYOUT_ACTIVITYCHANGEPHONE = 13;

  private static final int LAYOUT_ACTIVITYCHANGEPHONEPRE = 14;

  private static final int LAYOUT_ACTIVITYCHANGEPWD = 15;

  private static final int LAYOUT_ACTIVITYCHECKOUT = 16;

  private static final int LAYOUT_ACTIVITYCHECKOUTSUCCESS = 17;

  private static final int LAYOUT_ACTIVITYCOLLECTLIST = 18;

  private static final int LAYOUT_ACTIVITYCOMMENTDETAIL = 19;

  private static final int LAYOUT_ACTIVITYCOMMENTSHARELIST = 20;

  private static final int LAYOUT_ACTIVITYCONSULTRECORD = 21;

  /**
   * Matches the value 22 that the static block stores for activity_counpon_list. The layout name,
   * the tag literal and this constant all use that exact spelling.
   */
  private static final int LAYOUT_ACTIVITYCOUNPONLIST = 22;

  private static final int LAYOUT_ACTIVITYEDITDELIVERYADDRESS = 23;

  private static final int LAYOUT_ACTIVITYEXCHANGEGOODS = 24;

  private static final int LAYOUT_ACTIVITYEXCHANGERECORD = 25;

  private static final int LAYOUT_ACTIVITYFINDPWDPRE = 26;

  private static final int LAYOUT_ACTIVITYIMAGEPREVIEW = 27;

  private static final int LAYOUT_ACTIVITYLOGIN = 28;

  private static final int LAYOUT_ACTIVITYLOGINSMSCODE = 29;

  private static final int LAYOUT_ACTIVITYLOGISTICS = 30;

  private static final int LAYOUT_ACTIVITYLOGOUTACCOUNTAUTHENTICATION = 31;

  private static final int LAYOUT_ACTIVITYLOGOUTACCOUNTPRE = 32;

  private static final int LAYOUT_ACTIVITYLOGOUTACCOUNTREASON = 33;

  private static final int LAYOUT_ACTIVITYLOGOUTACCOUNTSUCCESS = 34;

  private static final int LAYOUT_ACTIVITYLUCKDRAW = 35;

  /**
   * activity_main is stored with 36 in the static block. If only one of the two values changed,
   * R.layout.activity_main would be sent into another case, and that case's tag comparison would
   * then fail with IllegalArgumentException.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 36;

  private static final int LAYOUT_ACTIVITYMEMBERCENTER = 37;

  private static final int LAYOUT_ACTIVITYMESSAGECENTER = 38;

  private static final int LAYOUT_ACTIVITYMYGROWTH = 39;

  private static final int LAYOUT_ACTIVITYMYPOINTS = 40;

  private static final int LAYOUT_ACTIVITYMYWALLET = 41;

  private static final int LAYOUT_ACTIVITYORDERDETAIL = 42;

  private static final int LAYOUT_ACTIVITYORDERLIST = 43;

  private static final int LAYOUT_ACTIVITYORDERSEARCH = 44;

  private static final int LAYOUT_ACTIVITYPHOTOMULTI = 45;

  private static final int LAYOUT_ACTIVITYPHOTOMULTIPREVIEW = 46;

  private static final int LAYOUT_ACTIVITYPOINTSCENTER = 47;

  private static final int LAYOUT_ACTIVITYPOSTSALE = 48;

  /**
   * Index 49 matches activity_post_sale_detail in the static block. The constant for 48 belongs to
   * activity_post_sale, whose tag is a shorter string that the detail tag starts with.
   */
  private static final int LAYOUT_ACTIVITYPOSTSALEDETAIL = 49;

  /**
   * This is the highest id. Any larger value has no case and gets null from getDataBinderForLayoutsFrom1.
   */
  private static final int LAYOUT_ACTIVITYRESETPWD = 50;

  /**
   * Despite its name, the layoutId parameter carries the index from layoutIdLookup, not an
   * R.layout id; getDataBinder passes values 1 to 50 here. Each case compares the root view's tag
   * with one literal. On a match it constructs the binding from the component and the view;
   * otherwise it throws IllegalArgumentException naming the layout and the tag it received.
   */
  private final ViewDataBinding getDataBinderForLayoutsFrom1(DataBindingComponent bindingComponent, View view,
      int layoutId, Object tag) {
    // The labels are the LAYOUT_ constants, which are compile-time constants and so allowed as
    // case labels. Two of them sharing a value would stop this switch from compiling.
    switch(layoutId) {
      // Index 1, reached from R.layout.activity_account_authentication. The tag literal equals the
      // LayoutIdHolder key for the same layout, so getLayoutId on this tag returns the R.layout id
      // that leads back to this case.
      case LAYOUT_ACTIVITYACCOUNTAUTHENTICATION: {
        // equals is called on the literal, so a tag of another type, such as an Integer, simply
        // does not match and the case throws rather than failing with a cast error.
        if ("layout/activity_account_authentication_0".equals(tag)) {
          return new LoginBinding(bindingComponent, view);
        }
        // Only reached with a non-null tag, because getDataBinder throws first on null. The
        // message shows the tag's toString, for example "Received: layout/activity_login_0" when a
        // login view arrives with this id.
        throw new IllegalArgumentException("The tag for activity_account_authentication is invalid. Received: " + tag);
      }
      // Index 2. The layout name activity_add_modify_identity_card shapes the constant, this tag
      // and the static block entry, so all three must change together if the layout is renamed.
      case  LAYOUT_ACTIVITYADDMODIFYIDENTITYCARD: {
        if ("layout/activity_add_modify_identity_card_0".equals(tag)) {
          return new ActivityAddModifyIdentityCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_modify_identity_card is invalid. Received: " + tag);
      }
      // activity_addons_search (3) and activity_addons_search_result (4) differ only by a suffix.
      // String.equals needs the whole tag, so a result view that arrives with index 3 throws
      // instead of matching.
      case  LAYOUT_ACTIVITYADDONSSEARCH: {
        if ("layout/activity_addons_search_0".equals(tag)) {
          return new SearchHistoryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_addons_search is invalid. Received: " + tag);
      }
      // Index 4 is the addons search result screen. item_addon_search_result at 115 and
      // view_addon_search_result_top at 247 are separate layouts with their own cases and classes.
      case  LAYOUT_ACTIVITYADDONSSEARCHRESULT: {
        if ("layout/activity_addons_search_result_0".equals(tag)) {
          return new ProductListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_addons_search_result is invalid. Received: " + tag);
      }
      // Index 5 builds PostSaleBindingImpl, while index 59 builds PostSaleBinding. The shared stem
      // does not make them interchangeable; which one a view gets depends only on its layout id
      // and tag.
      case  LAYOUT_ACTIVITYAPPLYPOSTSALE: {
        if ("layout/activity_apply_post_sale_0".equals(tag)) {
          return new PostSaleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_apply_post_sale is invalid. Received: " + tag);
      }
      // activity_apply_post_sale_logistic has index 6, dialog_post_sale_logistic has 89 and
      // item_post_sale_logistic has 187. Each has its own tag, so the dialog's view passed with
      // this id throws.
      case  LAYOUT_ACTIVITYAPPLYPOSTSALELOGISTIC: {
        if ("layout/activity_apply_post_sale_logistic_0".equals(tag)) {
          return new PostSaleReasonBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_apply_post_sale_logistic is invalid. Received: " + tag);
      }
      // Index 7 is the last of the three activity_apply_post_sale layouts at 5, 6 and 7, which sit
      // together because their names share that prefix.
      case  LAYOUT_ACTIVITYAPPLYPOSTSALETYPE: {
        if ("layout/activity_apply_post_sale_type_0".equals(tag)) {
          return new PostSaleFirstStepBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_apply_post_sale_type is invalid. Received: " + tag);
      }
      // Index 8. The bind screens activity_bind_account, activity_bind_email and
      // activity_bind_phone take 8 to 10 in name order.
      case  LAYOUT_ACTIVITYBINDACCOUNT: {
        if ("layout/activity_bind_account_0".equals(tag)) {
          return new BindAccountBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_account is invalid. Received: " + tag);
      }
      // activity_bind_email (9) and view_bind_email_code (255) are separate entries in different
      // blocks, handled by getDataBinderForLayoutsFrom1 and getDataBinderForLayoutsFrom251.
      case  LAYOUT_ACTIVITYBINDEMAIL: {
        if ("layout/activity_bind_email_0".equals(tag)) {
          return new BindEmailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_email is invalid. Received: " + tag);
      }
      // activity_bind_phone is 10. activity_security_bind_phone (57), dialog_bind_phone (75) and
      // view_dialog_bind_phone_code (281) each go through their own case and build a different
      // class.
      case  LAYOUT_ACTIVITYBINDPHONE: {
        if ("layout/activity_bind_phone_0".equals(tag)) {
          return new SearchHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_phone is invalid. Received: " + tag);
      }
      // activity_capital_flow (11) builds HomePageBinding, while item_capital_flow at 128 builds
      // ItemCapitalFlowBindingImpl; the two layouts share only part of their name.
      case  LAYOUT_ACTIVITYCAPITALFLOW: {
        if ("layout/activity_capital_flow_0".equals(tag)) {
          return new HomePageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_capital_flow is invalid. Received: " + tag);
      }
      // Index 12, the only activity_capture entry; its class QRScanBindingImpl is built nowhere
      // else in this mapper.
      case  LAYOUT_ACTIVITYCAPTURE: {
        if ("layout/activity_capture_0".equals(tag)) {
          return new QRScanBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_capture is invalid. Received: " + tag);
      }
      // activity_change_phone (13) and activity_change_phone_pre (14) share a prefix. Because the
      // tag is compared in full, a view tagged for one that reaches the other's index throws.
      case  LAYOUT_ACTIVITYCHANGEPHONE: {
        if ("layout/activity_change_phone_0".equals(tag)) {
          return new ActivityLoginBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGEPHONEPRE: {
        if ("layout/activity_change_phone_pre_0".equals(tag)) {
          return new ItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_phone_pre is invalid. Received: " + tag);
      }
      // activity_change_pwd (15) and activity_reset_pwd (50) build PasswordFormBinding and
      // LoginFormBinding, and the two land in the same helper only because both indices are below
      // 51.
      case  LAYOUT_ACTIVITYCHANGEPWD: {
        if ("layout/activity_change_pwd_0".equals(tag)) {
          return new PasswordFormBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_pwd is invalid. Received: " + tag);
      }
      // Index 16. activity_checkout_success at 17 is a separate layout whose tag only extends this
      // one.
      case  LAYOUT_ACTIVITYCHECKOUT: {
        if ("layout/activity_checkout_0".equals(tag)) {
          return new PaymentMethodsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_checkout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHECKOUTSUCCESS: {
        if ("layout/activity_checkout_success_0".equals(tag)) {
          return new PaymentSuccessBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_checkout_success is invalid. Received: " + tag);
      }
      // activity_collect_list (18) and activity_shop_collect_list (63) land in different blocks, 0
      // and 1, so different helpers handle them.
      case  LAYOUT_ACTIVITYCOLLECTLIST: {
        if ("layout/activity_collect_list_0".equals(tag)) {
          return new TabPagerLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_collect_list is invalid. Received: " + tag);
      }
      // Index 19. activity_comment_detail and activity_comment_share_list at 20 are adjacent only
      // because of name order.
      case  LAYOUT_ACTIVITYCOMMENTDETAIL: {
        if ("layout/activity_comment_detail_0".equals(tag)) {
          return new ActivityCommentDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_comment_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMMENTSHARELIST: {
        if ("layout/activity_comment_share_list_0".equals(tag)) {
          return new ActivityCommentShareListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_comment_share_list is invalid. Received: " + tag);
      }
      // Index 21. item_consult_record at 142 is handled by getDataBinderForLayoutsFrom101, since
      // (142 - 1) / 50 = 2.
      case  LAYOUT_ACTIVITYCONSULTRECORD: {
        if ("layout/activity_consult_record_0".equals(tag)) {
          return new ActivityConsultRecordBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_consult_record is invalid. Received: " + tag);
      }
      // The tag uses the layout name exactly as activity_counpon_list; a tag spelled any other way
      // does not match and throws.
      case  LAYOUT_ACTIVITYCOUNPONLIST: {
        if ("layout/activity_counpon_list_0".equals(tag)) {
          return new ActivityCounponListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_counpon_list is invalid. Received: " + tag);
      }
      // Index 23. item_select_delivery_address (222) and view_select_delivery_address_footer (362)
      // are different layouts with their own classes.
      case  LAYOUT_ACTIVITYEDITDELIVERYADDRESS: {
        if ("layout/activity_edit_delivery_address_0".equals(tag)) {
          return new AddressEditBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_delivery_address is invalid. Received: " + tag);
      }
      // Index 24. view_exchange_goods_tab at 285 is a separate layout, and
      // item_points_center_goods_grid at 183 builds ExchangeGoodsItemBinding, not this class.
      case  LAYOUT_ACTIVITYEXCHANGEGOODS: {
        if ("layout/activity_exchange_goods_0".equals(tag)) {
          return new HomeTabsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_exchange_goods is invalid. Received: " + tag);
      }
      // activity_exchange_record (25) and item_exchange_record (148) build
      // PageSwipeRecyclerBinding and ExchangeRecordItemBinding respectively.
      case  LAYOUT_ACTIVITYEXCHANGERECORD: {
        if ("layout/activity_exchange_record_0".equals(tag)) {
          return new PageSwipeRecyclerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_exchange_record is invalid. Received: " + tag);
      }
      // Index 26, activity_find_pwd_pre. Its tag ends in _pre_0 like activity_change_phone_pre,
      // but the two strings differ earlier, so neither matches the other's case.
      case  LAYOUT_ACTIVITYFINDPWDPRE: {
        if ("layout/activity_find_pwd_pre_0".equals(tag)) {
          return new InputBarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_find_pwd_pre is invalid. Received: " + tag);
      }
      // activity_image_preview (27) and fragment_image_preview (111) are two layouts whose tags
      // differ in the first word, so neither matches the other's case.
      case  LAYOUT_ACTIVITYIMAGEPREVIEW: {
        if ("layout/activity_image_preview_0".equals(tag)) {
          return new ReusePagerTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_image_preview is invalid. Received: " + tag);
      }
      // activity_login is 28. activity_login_sms_code is 29 and shares this prefix, so only the
      // exact comparison keeps the two apart.
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new TabPagerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGINSMSCODE: {
        if ("layout/activity_login_sms_code_0".equals(tag)) {
          // activity_login_sms_code builds ActivityLoginSmsCodeBindingImpl, which differs from both LoginBinding and
          // ActivityLoginBinding.
          return new ActivityLoginSmsCodeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_sms_code is invalid. Received: " + tag);
      }
      // activity_logistics (30) differs from item_logistics (160), which is in block 3 and handled
      // by getDataBinderForLayoutsFrom151.
      case  LAYOUT_ACTIVITYLOGISTICS: {
        if ("layout/activity_logistics_0".equals(tag)) {
          return new ActivityLogisticsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_logistics is invalid. Received: " + tag);
      }
      // The four activity_logout_account layouts take 31 to 34 in name order: authentication, pre,
      // reason and success.
      case  LAYOUT_ACTIVITYLOGOUTACCOUNTAUTHENTICATION: {
        if ("layout/activity_logout_account_authentication_0".equals(tag)) {
          return new LoginPageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_logout_account_authentication is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGOUTACCOUNTPRE: {
        if ("layout/activity_logout_account_pre_0".equals(tag)) {
          return new PrivateSettingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_logout_account_pre is invalid. Received: " + tag);
      }
      // activity_logout_account_reason (33) and item_logout_account_reason (161) are separate
      // layouts with separate classes.
      case  LAYOUT_ACTIVITYLOGOUTACCOUNTREASON: {
        if ("layout/activity_logout_account_reason_0".equals(tag)) {
          return new ActivityLogoutAccountReasonBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_logout_account_reason is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGOUTACCOUNTSUCCESS: {
        if ("layout/activity_logout_account_success_0".equals(tag)) {
          return new LogoutAccountSuccessBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_logout_account_success is invalid. Received: " + tag);
      }
      // activity_luck_draw is 35. dialog_luck_draw_result (85) and dialog_share_luckdraw (104)
      // each have their own tag and class.
      case  LAYOUT_ACTIVITYLUCKDRAW: {
        if ("layout/activity_luck_draw_0".equals(tag)) {
          return new LuckDrawBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_luck_draw is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          // activity_main builds ActivityMainBindingImpl. TabPagerBinding, ActivityCounponListBindingImpl and
          // TabPagerLayoutBinding each belong to a different layout, so the numbered classes are
          // not interchangeable.
          return new ActivityMainBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      // Index 37. activity_member_center and activity_message_center at 38 differ in the word
      // after activity_, so a view tagged for one throws in the other's case.
      case  LAYOUT_ACTIVITYMEMBERCENTER: {
        if ("layout/activity_member_center_0".equals(tag)) {
          return new ActivityMemberCenterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_member_center is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMESSAGECENTER: {
        if ("layout/activity_message_center_0".equals(tag)) {
          return new MessageCenterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_center is invalid. Received: " + tag);
      }
      // activity_my_growth (39) versus item_my_growth (172) and item_growth_record (149): three
      // layouts, three classes.
      case  LAYOUT_ACTIVITYMYGROWTH: {
        if ("layout/activity_my_growth_0".equals(tag)) {
          return new MyGrowthBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_growth is invalid. Received: " + tag);
      }
      // Index 40. activity_my_points, activity_my_wallet (41) and activity_my_growth (39) sit
      // together because they share the activity_my_ prefix.
      case  LAYOUT_ACTIVITYMYPOINTS: {
        if ("layout/activity_my_points_0".equals(tag)) {
          return new HeaderTabBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_points is invalid. Received: " + tag);
      }
      // Index 41 builds WithdrawAmountBinding, while activity_withdraw at 71 builds
      // WithdrawalBinding. The similar class names belong to different layouts.
      case  LAYOUT_ACTIVITYMYWALLET: {
        if ("layout/activity_my_wallet_0".equals(tag)) {
          return new WithdrawAmountBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_wallet is invalid. Received: " + tag);
      }
      // activity_order_detail (42), activity_order_list (43) and activity_order_search (44) sit
      // together in name order, each with its own class.
      case  LAYOUT_ACTIVITYORDERDETAIL: {
        if ("layout/activity_order_detail_0".equals(tag)) {
          return new OrderDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERLIST: {
        if ("layout/activity_order_list_0".equals(tag)) {
          return new ActivityOrderListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_list is invalid. Received: " + tag);
      }
      // Index 44. Its class InputFieldBinding is built by this case only.
      case  LAYOUT_ACTIVITYORDERSEARCH: {
        if ("layout/activity_order_search_0".equals(tag)) {
          return new InputFieldBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_search is invalid. Received: " + tag);
      }
      // activity_photo_multi (45) and activity_photo_multi_preview (46) share a prefix; only the
      // complete tag selects a case.
      case  LAYOUT_ACTIVITYPHOTOMULTI: {
        if ("layout/activity_photo_multi_0".equals(tag)) {
          return new FoldableSectionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_photo_multi is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPHOTOMULTIPREVIEW: {
        if ("layout/activity_photo_multi_preview_0".equals(tag)) {
          return new ActivityPhotoMultiPreviewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_photo_multi_preview is invalid. Received: " + tag);
      }
      // Index 47. item_points_center_goods (182) and its grid variant (183) are separate item
      // layouts.
      case  LAYOUT_ACTIVITYPOINTSCENTER: {
        if ("layout/activity_points_center_0".equals(tag)) {
          return new PageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_points_center is invalid. Received: " + tag);
      }
      // Index 48. activity_post_sale_detail at 49 is the next case and extends this tag.
      case  LAYOUT_ACTIVITYPOSTSALE: {
        if ("layout/activity_post_sale_0".equals(tag)) {
          return new PostSaleListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_post_sale is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPOSTSALEDETAIL: {
        if ("layout/activity_post_sale_detail_0".equals(tag)) {
          return new PostSaleDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_post_sale_detail is invalid. Received: " + tag);
      }
      // Index 50, the highest value any case in this switch matches.
      case  LAYOUT_ACTIVITYRESETPWD: {
        if ("layout/activity_reset_pwd_0".equals(tag)) {
          return new LoginFormBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_reset_pwd is invalid. Received: " + tag);
      }
    }
    // Reached only for an index with no case. getDataBinder never sends one here, since every
    // value from 1 to 50 has a case above.
    return null;
  }

  /**
   * Maps a numeric layout id, plus the tag found on the inflated root view, to the generated binding
   * class for that layout. The id alone is not trusted. The tag must name the same layout, so a view
   * inflated from one layout is never bound with another layout's binding class.
   */
  // Creates the binding for layout ids 51 to 100 after checking the root view's tag.
  private final ViewDataBinding getDataBinderForLayoutsFrom51(DataBindingComponent bindingComponent,
      View view, int layoutId, Object tag) {
    // The labels are bare numbers, so each must equal the value the static block stores for that
    // layout; for example, 51 is activity_right_interest there.
    switch (layoutId) {
        // activity_right_interest (51) and view_right_interest_footer (351) are separate layouts
        // handled in blocks 1 and 7.
        case 51: {
          if ("layout/activity_right_interest_0".equals(tag)) {
            return new ActivityRightInterestBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_right_interest is invalid. Received: " + tag);
        }
        // activity_round_table_comment_submit (52) and item_comment_submit (136) end alike, but
        // they are different tags with different classes.
        case 52: {
          if ("layout/activity_round_table_comment_submit_0".equals(tag)) {
            return new EditCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_round_table_comment_submit is invalid. Received: " + tag);
        }
        // Indices 53 and 54 are the round table detail content and header layouts; each has its
        // own tag and class.
        case 53: {
          if ("layout/activity_round_table_detail_content_0".equals(tag)) {
            return new CommentTabBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_round_table_detail_content is invalid. Received: " + tag);
        }
        case 54: {
          if ("layout/activity_round_table_detail_header_0".equals(tag)) {
            return new RoundTableBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_round_table_detail_header is invalid. Received: " + tag);
        }
        // activity_search (55) and activity_search_result (56): the shorter tag is a prefix of the
        // longer, so only exact equality tells them apart.
        case 55: {
          if ("layout/activity_search_0".equals(tag)) {
            return new SearchBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case 56: {
          if ("layout/activity_search_result_0".equals(tag)) {
            return new ActivitySearchResultBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_result is invalid. Received: " + tag);
        }
        // Index 57, the security bind-phone screen. It is distinct from activity_bind_phone at 10
        // even though both names contain bind_phone.
        case 57: {
          if ("layout/activity_security_bind_phone_0".equals(tag)) {
            return new ActivitySecurityBindPhoneBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_security_bind_phone is invalid. Received: " + tag);
        }
        // Index 58. The class SecurityCenterBinding is constructed only by this case.
        case 58: {
          if ("layout/activity_security_center_0".equals(tag)) {
            return new SecurityCenterBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_security_center is invalid. Received: " + tag);
        }
        // Index 59 builds PostSaleBinding; index 5 builds PostSaleBindingImpl and index 224 builds
        // PostSaleItemBinding. Which one a view gets depends only on the layout id and the tag.
        case 59: {
          if ("layout/activity_select_post_sale_0".equals(tag)) {
            return new PostSaleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_post_sale is invalid. Received: " + tag);
        }
        // Index 60, activity_setting. Its tag has no longer variant here, but it must still match
        // exactly.
        case 60: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new GoodsDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        // activity_share_cash_back (61) and dialog_share_cashback (102) are spelled differently,
        // so neither tag matches the other's case.
        case 61: {
          if ("layout/activity_share_cash_back_0".equals(tag)) {
            return new ShareCashBackFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_cash_back is invalid. Received: " + tag);
        }
        // activity_share_coupon (62) is distinct from dialog_coupon_share (79),
        // dialog_share_coupon_claim_success (103) and the view_share_coupon layouts at 363 to 365.
        case 62: {
          if ("layout/activity_share_coupon_0".equals(tag)) {
            return new InviteRuleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_coupon is invalid. Received: " + tag);
        }
        // Index 63. See activity_collect_list at 18 for the other collect list screen.
        case 63: {
          if ("layout/activity_shop_collect_list_0".equals(tag)) {
            return new ActivityShopCollectListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_shop_collect_list is invalid. Received: " + tag);
        }
        // Index 64. The splash layout builds PosterDialogBinding; no other case uses that class.
        case 64: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new PosterDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        // activity_sy_login is 65, far from activity_login at 28 because the index follows name
        // order.
        case 65: {
          if ("layout/activity_sy_login_0".equals(tag)) {
            return new SingleLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_sy_login is invalid. Received: " + tag);
        }
        // Index 66. activity_upload_card_photo builds IdCardUploadBinding, while
        // view_confirm_order_address at 274 builds IdCardVerifyBinding.
        case 66: {
          if ("layout/activity_upload_card_photo_0".equals(tag)) {
            return new IdCardUploadBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_upload_card_photo is invalid. Received: " + tag);
        }
        // activity_use_coupon (67) and item_use_coupon (238) are separate layouts in blocks 1 and
        // 4.
        case 67: {
          if ("layout/activity_use_coupon_0".equals(tag)) {
            return new FlyTabsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_use_coupon is invalid. Received: " + tag);
        }
        case 68: {
          if ("layout/activity_user_info_0".equals(tag)) {
            return new ProfileHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
        }
        // Index 69. The web view layout has no item_ or view_ counterpart among the keys.
        case 69: {
          if ("layout/activity_web_view_0".equals(tag)) {
            return new ActivityWebViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        // activity_welcome (70) and view_welcome_tab (378) are separate entries handled by
        // different helpers.
        case 70: {
          if ("layout/activity_welcome_0".equals(tag)) {
            return new TabCardsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        // activity_withdraw (71) is the last activity_ layout; dialog_ layouts follow from 72
        // because the names are in order.
        case 71: {
          if ("layout/activity_withdraw_0".equals(tag)) {
            return new WithdrawalBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdraw is invalid. Received: " + tag);
        }
        // dialog_add_cart (72) is the first dialog_ layout in the table.
        case 72: {
          if ("layout/dialog_add_cart_0".equals(tag)) {
            return new DialogAddCartBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_cart is invalid. Received: " + tag);
        }
        case 73: {
          if ("layout/dialog_address_picker_0".equals(tag)) {
            return new AddressPickerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_address_picker is invalid. Received: " + tag);
        }
        // Index 74. dialog_bc_amount builds SaveTipDialogBinding, which no other case constructs.
        case 74: {
          if ("layout/dialog_bc_amount_0".equals(tag)) {
            return new SaveTipDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bc_amount is invalid. Received: " + tag);
        }
        // Index 75. Its class BindPhoneBinding is used only here; the other bind phone layouts
        // build different classes.
        case 75: {
          if ("layout/dialog_bind_phone_0".equals(tag)) {
            return new BindPhoneBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bind_phone is invalid. Received: " + tag);
        }
        // dialog_cart_gift (76), item_cart_gift (129) and item_shop_cart_gift (230) each use a
        // different class, so a cart gift view must arrive with the id of its own layout.
        case 76: {
          if ("layout/dialog_cart_gift_0".equals(tag)) {
            return new DialogCartGiftBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_cart_gift is invalid. Received: " + tag);
        }
        case 77: {
          if ("layout/dialog_confirm_0".equals(tag)) {
            return new DialogConfirmBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm is invalid. Received: " + tag);
        }
        // dialog_coupon_not_available (78) and item_coupon_not_available (146) are separate
        // layouts with different classes.
        case 78: {
          if ("layout/dialog_coupon_not_available_0".equals(tag)) {
            return new DialogCouponNotAvailableBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_coupon_not_available is invalid. Received: " + tag);
        }
        case 79: {
          if ("layout/dialog_coupon_share_0".equals(tag)) {
            return new ShareCouponDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_coupon_share is invalid. Received: " + tag);
        }
        // Index 80. dialog_direct_function builds ShortcutBarBinding and is the only case that
        // does.
        case 80: {
          if ("layout/dialog_direct_function_0".equals(tag)) {
            return new ShortcutBarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_direct_function is invalid. Received: " + tag);
        }
        case 81: {
          if ("layout/dialog_freight_detail_0".equals(tag)) {
            return new HtmlDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_freight_detail is invalid. Received: " + tag);
        }
        // Index 82. dialog_global builds PopupWindowBinding despite the dialog_ prefix; the class
        // name carries no meaning for the lookup.
        case 82: {
          if ("layout/dialog_global_0".equals(tag)) {
            return new PopupWindowBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_global is invalid. Received: " + tag);
        }
        case 83: {
          if ("layout/dialog_go_check_0".equals(tag)) {
            return new DialogGoCheckBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_go_check is invalid. Received: " + tag);
        }
        // Index 84. dialog_home_scroll builds DialogCardBinding; no other case constructs it.
        case 84: {
          if ("layout/dialog_home_scroll_0".equals(tag)) {
            return new DialogCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_home_scroll is invalid. Received: " + tag);
        }
        case 85: {
          if ("layout/dialog_luck_draw_result_0".equals(tag)) {
            return new LuckDrawDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_luck_draw_result is invalid. Received: " + tag);
        }
        // dialog_multi_sample_gift (86) versus item_multi_sample_gift (170) and its _title variant
        // (171): three tags, three classes.
        case 86: {
          if ("layout/dialog_multi_sample_gift_0".equals(tag)) {
            return new DialogMultiSampleGiftBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_multi_sample_gift is invalid. Received: " + tag);
        }
        case 87: {
          if ("layout/dialog_out_of_stock_product_0".equals(tag)) {
            return new DialogOutOfStockProductBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_out_of_stock_product is invalid. Received: " + tag);
        }
        // Index 88. dialog_point_add_exchange builds CouponDialogBinding, a class that no
        // coupon-named layout in this mapper uses.
        case 88: {
          if ("layout/dialog_point_add_exchange_0".equals(tag)) {
            return new CouponDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_point_add_exchange is invalid. Received: " + tag);
        }
        case 89: {
          if ("layout/dialog_post_sale_logistic_0".equals(tag)) {
            return new DialogPostSaleLogisticBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_post_sale_logistic is invalid. Received: " + tag);
        }
        // dialog_post_sale_reason (90) and item_post_sale_reason (189) are separate entries with
        // separate classes.
        case 90: {
          if ("layout/dialog_post_sale_reason_0".equals(tag)) {
            return new ListDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_post_sale_reason is invalid. Received: " + tag);
        }
        case 91: {
          if ("layout/dialog_privacy_agreement_0".equals(tag)) {
            return new PriceTextDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_privacy_agreement is invalid. Received: " + tag);
        }
        // Index 92. dialog_real_name_auth builds InputDialogBinding, used by no other case.
        case 92: {
          if ("layout/dialog_real_name_auth_0".equals(tag)) {
            return new InputDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_real_name_auth is invalid. Received: " + tag);
        }
        case 93: {
          if ("layout/dialog_receive_coupon_0".equals(tag)) {
            return new SectionHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_receive_coupon is invalid. Received: " + tag);
        }
        case 94: {
          if ("layout/dialog_receive_gift_0".equals(tag)) {
            return new CardMenuBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_receive_gift is invalid. Received: " + tag);
        }
        // Index 95. dialog_receiving_details builds LogisticsDialogBinding, while
        // activity_logistics at 30 builds ActivityLogisticsBindingImpl.
        case 95: {
          if ("layout/dialog_receiving_details_0".equals(tag)) {
            return new LogisticsDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_receiving_details is invalid. Received: " + tag);
        }
        case 96: {
          if ("layout/dialog_reduce_price_notice_0".equals(tag)) {
            return new DialogReducePriceBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_reduce_price_notice is invalid. Received: " + tag);
        }
        // dialog_round_table_detail_product (97), item_round_table_detail_product (209) and
        // view_round_table_detail_product (356) build three different classes.
        case 97: {
          if ("layout/dialog_round_table_detail_product_0".equals(tag)) {
            return new DialogRoundTableDetailProductBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_round_table_detail_product is invalid. Received: " + tag);
        }
        // dialog_select_distribution_line (98) builds RecyclerDialogBinding, while
        // window_select_phone at 386 builds RecyclerDialogBindingImpl; item_distribution_line at
        // 147 is yet another layout.
        case 98: {
          if ("layout/dialog_select_distribution_line_0".equals(tag)) {
            return new RecyclerDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_distribution_line is invalid. Received: " + tag);
        }
        case 99: {
          if ("layout/dialog_setting_birthday_0".equals(tag)) {
            return new DialogSettingBirthdayBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_setting_birthday is invalid. Received: " + tag);
        }
        // dialog_share (100) is the last case here. Its tag is a prefix of dialog_share_activity
        // and the other dialog_share tags at 101 to 104, which belong to the next helper.
        case 100: {
          if ("layout/dialog_share_0".equals(tag)) {
            return new DialogShareBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_share is invalid. Received: " + tag);
        }
    }
    // Reached only for indices this switch lacks. Every value from 51 to 100 has a case, so
    // getDataBinder never lands here with a mapped layout.
    return null;
  }

  /**
   * DataBinder 执行类。
   */
  private final ViewDataBinding getDataBinderForLayoutsFrom101(DataBindingComponent component, View view,
      int layoutId, Object tag) {
    // component is the same DataBindingComponent that the other helpers call bindingComponent;
    // only the name differs. The cases cover 101 to 150.
    switch(layoutId) {
      // dialog_share_activity is 101, the first index of this block.
      case 101: {
        if ("layout/dialog_share_activity_0".equals(tag)) {
          return new ShareDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_share_activity is invalid. Received: " + tag);
      }
      case 102: {
        if ("layout/dialog_share_cashback_0".equals(tag)) {
          return new ProductShareDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_share_cashback is invalid. Received: " + tag);
      }
      case 103: {
        if ("layout/dialog_share_coupon_claim_success_0".equals(tag)) {
          return new DialogShareCouponClaimSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_share_coupon_claim_success is invalid. Received: " + tag);
      }
      // Index 104. dialog_share_luckdraw and activity_luck_draw (35) share no prefix, so their
      // tags can never be confused by equals.
      case 104: {
        if ("layout/dialog_share_luckdraw_0".equals(tag)) {
          return new DialogShareLuckdrawBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_share_luckdraw is invalid. Received: " + tag);
      }
      // Index 105. dialog_terms builds ConfirmDialogBinding, while dialog_confirm at 77 builds
      // DialogConfirmBindingImpl.
      case 105: {
        if ("layout/dialog_terms_0".equals(tag)) {
          return new ConfirmDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_terms is invalid. Received: " + tag);
      }
      // dialog_upload_photo (106), view_comment_upload_photo (271) and
      // view_round_table_comment_upload_photo (353) are three upload layouts with three classes.
      case 106: {
        if ("layout/dialog_upload_photo_0".equals(tag)) {
          return new DialogUploadPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_upload_photo is invalid. Received: " + tag);
      }
      case 107: {
        if ("layout/dialog_verify_identity_0".equals(tag)) {
          return new VerificationDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_verify_identity is invalid. Received: " + tag);
      }
      // fragment_full_reduction_discount (108) and view_full_reduction_discount (287) use
      // different classes, HomeTabMoreBinding and FullReductionDiscountBinding.
      case 108: {
        if ("layout/fragment_full_reduction_discount_0".equals(tag)) {
          return new HomeTabMoreBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_full_reduction_discount is invalid. Received: " + tag);
      }
      // fragment_home_flash_sale (109) differs from view_flash_sale (286) and from
      // item_home_flash_sale_large and _small (152, 153).
      case 109: {
        if ("layout/fragment_home_flash_sale_0".equals(tag)) {
          return new ViewCountdownBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_flash_sale is invalid. Received: " + tag);
      }
      // fragment_home_product (110) differs from view_home_product (303) and from
      // item_home_product_large and _small (156, 157).
      case 110: {
        if ("layout/fragment_home_product_0".equals(tag)) {
          return new FragmentHomeProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_product is invalid. Received: " + tag);
      }
      case 111: {
        if ("layout/fragment_image_preview_0".equals(tag)) {
          return new PhotoPreviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_image_preview is invalid. Received: " + tag);
      }
      // FragmentProductDescriptionBinding is the one binding class imported from
      // com.zalrimex.app.databinding rather than com.zalrimex.app.binding. Moving the class or its
      // import without the other breaks compilation.
      case 112: {
        if ("layout/fragment_product_description_0".equals(tag)) {
          return new FragmentProductDescriptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_description is invalid. Received: " + tag);
      }
      case 113: {
        if ("layout/fragment_product_detail_desc_0".equals(tag)) {
          return new FragmentProductDetailDescBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_detail_desc is invalid. Received: " + tag);
      }
      // fragment_product_detail_specification (114) and item_product_detail_specification (198)
      // build different classes.
      case 114: {
        if ("layout/fragment_product_detail_specification_0".equals(tag)) {
          return new FragmentProductDetailSpecificationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_detail_specification is invalid. Received: " + tag);
      }
      // item_addon_search_result (115) is the first item_ layout in name order.
      case 115: {
        if ("layout/item_addon_search_result_0".equals(tag)) {
          return new ItemAddonSearchResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_addon_search_result is invalid. Received: " + tag);
      }
      // item_addon_search_result_horizontal (116) and item_search_result_horizontal (219) are
      // different layouts; the first builds GoodsItemBinding and the second
      // ItemSearchResultHorizontalBindingImpl.
      case 116: {
        if ("layout/item_addon_search_result_horizontal_0".equals(tag)) {
          return new GoodsItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_addon_search_result_horizontal is invalid. Received: " + tag);
      }
      // item_advance_filter_all_brand (117) and view_advance_filter_all_brand (248) are separate
      // item and view layouts.
      case 117: {
        if ("layout/item_advance_filter_all_brand_0".equals(tag)) {
          return new ItemAdvanceFilterAllBrandBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_advance_filter_all_brand is invalid. Received: " + tag);
      }
      // item_advance_filter_attr (118) and view_advance_filter_attr (249) are likewise a separate
      // item and view pair.
      case 118: {
        if ("layout/item_advance_filter_attr_0".equals(tag)) {
          return new ItemAdvanceFilterAttrBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_advance_filter_attr is invalid. Received: " + tag);
      }
      // Index 119. item_all_brand builds BrandItemBinding, while the item_brands layouts at 125 to
      // 127 build other classes.
      case 119: {
        if ("layout/item_all_brand_0".equals(tag)) {
          return new BrandItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_all_brand is invalid. Received: " + tag);
      }
      // item_amount_detail (120), item_points_amount_detail (181), view_shop_cart_amount_detail
      // (367) and window_amount_detail (381) are four layouts with four classes.
      case 120: {
        if ("layout/item_amount_detail_0".equals(tag)) {
          return new CardItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_amount_detail is invalid. Received: " + tag);
      }
      case 121: {
        if ("layout/item_apply_post_sale_0".equals(tag)) {
          return new ItemApplyPostSaleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_apply_post_sale is invalid. Received: " + tag);
      }
      // Index 122. item_award builds ItemLuckDrawBinding, while item_my_prize at 173 builds
      // AwardsItemBinding.
      case 122: {
        if ("layout/item_award_0".equals(tag)) {
          return new ItemLuckDrawBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_award is invalid. Received: " + tag);
      }
      // item_brand_filter (123) and window_brand_filter (382) are separate layouts.
      case 123: {
        if ("layout/item_brand_filter_0".equals(tag)) {
          return new ItemBrandFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_brand_filter is invalid. Received: " + tag);
      }
      case 124: {
        if ("layout/item_brand_name_0".equals(tag)) {
          return new ItemBrandNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_brand_name is invalid. Received: " + tag);
      }
      // item_brands_card, item_brands_index and item_brands_recommendation take 125 to 127 in name
      // order.
      case 125: {
        if ("layout/item_brands_card_0".equals(tag)) {
          return new ItemBrandsCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_brands_card is invalid. Received: " + tag);
      }
      case 126: {
        if ("layout/item_brands_index_0".equals(tag)) {
          return new ItemBrandsIndexBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_brands_index is invalid. Received: " + tag);
      }
      case 127: {
        if ("layout/item_brands_recommendation_0".equals(tag)) {
          return new ItemBrandsRecommendationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_brands_recommendation is invalid. Received: " + tag);
      }
      case 128: {
        if ("layout/item_capital_flow_0".equals(tag)) {
          return new ItemCapitalFlowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_capital_flow is invalid. Received: " + tag);
      }
      case 129: {
        if ("layout/item_cart_gift_0".equals(tag)) {
          return new ShopCartGiftItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cart_gift is invalid. Received: " + tag);
      }
      // item_categories_first_level (130) has no view_ counterpart. view_categories_second_level
      // (265) and view_categories_third_level (266) pair by name with 131 and 132 but build other
      // classes.
      case 130: {
        if ("layout/item_categories_first_level_0".equals(tag)) {
          return new ItemCategoriesFirstLevelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_categories_first_level is invalid. Received: " + tag);
      }
      case 131: {
        if ("layout/item_categories_second_level_0".equals(tag)) {
          return new ItemCategoriesSecondLevelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_categories_second_level is invalid. Received: " + tag);
      }
      // The three category levels in cases 130–132 each build a different class. The numeric
      // suffix on a class name does not follow the level: the first level uses
      // ItemCategoriesFirstLevelBindingImpl and the third uses CategoryItemBinding.
      case 132: {
        if ("layout/item_categories_third_level_0".equals(tag)) {
          return new CategoryItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_categories_third_level is invalid. Received: " + tag);
      }
      // item_category_filter (133) and window_category_filter (383) are separate layouts.
      case 133: {
        if ("layout/item_category_filter_0".equals(tag)) {
          return new CategoryFilterItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_category_filter is invalid. Received: " + tag);
      }
      // Index 134. item_collect_list_content builds CollectItemBinding, while
      // activity_collect_list at 18 builds TabPagerLayoutBinding.
      case 134: {
        if ("layout/item_collect_list_content_0".equals(tag)) {
          return new CollectItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_collect_list_content is invalid. Received: " + tag);
      }
      case 135: {
        if ("layout/item_comment_share_content_0".equals(tag)) {
          return new ItemCommentShareContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comment_share_content is invalid. Received: " + tag);
      }
      case 136: {
        if ("layout/item_comment_submit_0".equals(tag)) {
          return new ProductCommentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comment_submit is invalid. Received: " + tag);
      }
      // Index 137. item_common_image_tab is the only layout that builds
      // ItemCommonImageTabBindingImpl.
      case 137: {
        if ("layout/item_common_image_tab_0".equals(tag)) {
          return new ItemCommonImageTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_common_image_tab is invalid. Received: " + tag);
      }
      // The item_common_image_tab tag in case 137 is close to this one but not equal. The two
      // build different classes, ItemCommonImageTabBindingImpl and ItemCommonTabBinding, so a view must
      // carry the tag of the case its id selects.
      case 138: {
        if ("layout/item_common_tab_0".equals(tag)) {
          return new ItemCommonTabBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_common_tab is invalid. Received: " + tag);
      }
      // item_confirm_order_product (139) builds ShopCartItemBinding, while item_shop_cart_expire
      // at 227 builds ShopCartItemBindingImpl. These near-identical class names come from
      // different layouts.
      case 139: {
        if ("layout/item_confirm_order_product_0".equals(tag)) {
          return new ShopCartItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_confirm_order_product is invalid. Received: " + tag);
      }
      // item_confirm_order_product_pack (140), item_order_product_pack (176), item_product_pack
      // (199) and item_shop_cart_pack (231) each need their own tag.
      case 140: {
        if ("layout/item_confirm_order_product_pack_0".equals(tag)) {
          return new ItemConfirmOrderProductPackBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_confirm_order_product_pack is invalid. Received: " + tag);
      }
      // item_confirm_order_store (141) and item_order_store (177) are separate layouts with
      // different classes.
      case 141: {
        if ("layout/item_confirm_order_store_0".equals(tag)) {
          return new OrderStoreBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_confirm_order_store is invalid. Received: " + tag);
      }
      // item_consult_record (142) is a prefix of item_consult_record_image (143) and
      // item_consult_record_tag (144), so exact equality is needed.
      case 142: {
        if ("layout/item_consult_record_0".equals(tag)) {
          return new ConsultRecordItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_consult_record is invalid. Received: " + tag);
      }
      case 143: {
        if ("layout/item_consult_record_image_0".equals(tag)) {
          return new ImageCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_consult_record_image is invalid. Received: " + tag);
      }
      case 144: {
        if ("layout/item_consult_record_tag_0".equals(tag)) {
          return new ItemConsultRecordTagBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_consult_record_tag is invalid. Received: " + tag);
      }
      // item_coupon (145) is a prefix of item_coupon_not_available (146); only the exact tag
      // chooses between them.
      case 145: {
        if ("layout/item_coupon_0".equals(tag)) {
          return new CouponItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_coupon is invalid. Received: " + tag);
      }
      case 146: {
        if ("layout/item_coupon_not_available_0".equals(tag)) {
          return new BlackItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_coupon_not_available is invalid. Received: " + tag);
      }
      // Index 147. item_distribution_line builds ShopLineItemBinding, used by no other case.
      case 147: {
        if ("layout/item_distribution_line_0".equals(tag)) {
          return new ShopLineItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_distribution_line is invalid. Received: " + tag);
      }
      case 148: {
        if ("layout/item_exchange_record_0".equals(tag)) {
          return new ExchangeRecordItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_exchange_record is invalid. Received: " + tag);
      }
      // Index 149. item_growth_record and item_my_growth at 172 are separate layouts.
      case 149: {
        if ("layout/item_growth_record_0".equals(tag)) {
          return new ItemGrowthRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_growth_record is invalid. Received: " + tag);
      }
      // item_help_service (150) is the last index of this helper. view_help_service_footer, _list
      // and _top_info sit at 291 to 293.
      case 150: {
        if ("layout/item_help_service_0".equals(tag)) {
          return new HelpItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_help_service is invalid. Received: " + tag);
      }
    }
    // Not reached for mapped layouts, because 101 to 150 all have cases.
    return null;
  }

  /**
   * Maps layout ids and root view tags to binding classes. getDataBinderForLayoutsFrom151 below
   * covers ids 151 to 200 and returns null for every other id.
   */
  private final ViewDataBinding getDataBinderForLayoutsFrom151(DataBindingComponent bindingComponent, View view,
      int layoutId, Object tag) {
    // The cases cover 151 to 200 with bare numbers; bindingComponent is passed to every
    // constructor unchanged.
    switch(layoutId) {
      case  151: {
        if ("layout/item_home_beauty_fashion_goods_0".equals(tag)) {
          return new ItemHomeBeautyFashionGoodsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_beauty_fashion_goods is invalid. Received: " + tag);
      }
      // The large and small flash sale layouts are bound by unrelated classes,
      // ItemHomeFlashSaleLargeBindingImpl and ItemHomeFlashSaleSmallBindingImpl. A binding made for one size cannot be
      // handed the other size's view.
      case  152: {
        if ("layout/item_home_flash_sale_large_0".equals(tag)) {
          return new ItemHomeFlashSaleLargeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_flash_sale_large is invalid. Received: " + tag);
      }
      case  153: {
        if ("layout/item_home_flash_sale_small_0".equals(tag)) {
          return new ItemHomeFlashSaleSmallBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_flash_sale_small is invalid. Received: " + tag);
      }
      // item_home_gift_zone (154), view_gift_zone (288) and view_gift_zone_single (289) build
      // GiftItemBinding, ViewGiftZoneBindingImpl and HomeContentBinding respectively.
      case  154: {
        if ("layout/item_home_gift_zone_0".equals(tag)) {
          return new GiftItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_gift_zone is invalid. Received: " + tag);
      }
      // item_home_parallel_advs (155) and view_home_paraellel_ads (299) are spelled differently,
      // and each tag must be written exactly as its layout is named.
      case  155: {
        if ("layout/item_home_parallel_advs_0".equals(tag)) {
          return new CardImageItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_parallel_advs is invalid. Received: " + tag);
      }
      // Ids 156 and 157 follow the same pattern: the large product layout gets
      // ItemHomeProductLargeBindingImpl and the small one gets ProductItemBinding. The numeric suffixes do
      // not line up with the layout sizes.
      case  156: {
        if ("layout/item_home_product_large_0".equals(tag)) {
          return new ItemHomeProductLargeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_product_large is invalid. Received: " + tag);
      }
      case  157: {
        if ("layout/item_home_product_small_0".equals(tag)) {
          return new ProductItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_home_product_small is invalid. Received: " + tag);
      }
      // item_identity_card (158), activity_add_modify_identity_card (2) and
      // view_identity_card_footer (311) are three layouts with three classes.
      case  158: {
        if ("layout/item_identity_card_0".equals(tag)) {
          return new ItemIdentityCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_identity_card is invalid. Received: " + tag);
      }
      // Index 159. item_image_with_delete builds PhotoItemBinding; no other case uses that class.
      case  159: {
        if ("layout/item_image_with_delete_0".equals(tag)) {
          return new PhotoItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_image_with_delete is invalid. Received: " + tag);
      }
      // Index 160. item_logistics builds LogisticsNodeBinding, while activity_logistics at 30
      // builds ActivityLogisticsBindingImpl.
      case  160: {
        if ("layout/item_logistics_0".equals(tag)) {
          return new LogisticsNodeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_logistics is invalid. Received: " + tag);
      }
      case  161: {
        if ("layout/item_logout_account_reason_0".equals(tag)) {
          return new ActionItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_logout_account_reason is invalid. Received: " + tag);
      }
      // item_member_interests (162) and item_member_level (163) share the item_member_ prefix but
      // differ afterwards, so neither tag matches the other.
      case  162: {
        if ("layout/item_member_interests_0".equals(tag)) {
          return new LevelRightsItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_member_interests is invalid. Received: " + tag);
      }
      case  163: {
        if ("layout/item_member_level_0".equals(tag)) {
          return new LevelItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_member_level is invalid. Received: " + tag);
      }
      // The four message layouts, ids 164 to 167, each have their own class, MessageItemBinding to
      // ItemMessageSystemBindingImpl, in that order. Swapping two of them would hand a view to a class
      // built for another layout.
      case  164: {
        if ("layout/item_message_activity_0".equals(tag)) {
          return new MessageItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_message_activity is invalid. Received: " + tag);
      }
      case  165: {
        if ("layout/item_message_asset_0".equals(tag)) {
          return new ItemMessageAssetBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_message_asset is invalid. Received: " + tag);
      }
      case  166: {
        if ("layout/item_message_round_table_0".equals(tag)) {
          return new ItemMessageRoundTableBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_message_round_table is invalid. Received: " + tag);
      }
      case  167: {
        if ("layout/item_message_system_0".equals(tag)) {
          return new ItemMessageSystemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_message_system is invalid. Received: " + tag);
      }
      // item_mine_rights_interest (168) is separate from activity_right_interest (51) and
      // view_right_interest_footer (351).
      case  168: {
        if ("layout/item_mine_rights_interest_0".equals(tag)) {
          return new RightsInterestsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_mine_rights_interest is invalid. Received: " + tag);
      }
      case  169: {
        if ("layout/item_mine_term_0".equals(tag)) {
          return new TermItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_mine_term is invalid. Received: " + tag);
      }
      // item_multi_sample_gift (170) is a prefix of item_multi_sample_gift_title (171), so exact
      // comparison keeps the gift and title cases apart.
      case  170: {
        if ("layout/item_multi_sample_gift_0".equals(tag)) {
          return new CartGiftItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_multi_sample_gift is invalid. Received: " + tag);
      }
      case  171: {
        if ("layout/item_multi_sample_gift_title_0".equals(tag)) {
          // SelectableItemBinding and ItemPostSaleReasonBindingImpl belong to two different layouts,
          // item_post_sale_logistic and item_post_sale_reason. They are distinct classes and not
          // interchangeable.
          return new RuleTipBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_multi_sample_gift_title is invalid. Received: " + tag);
      }
      case  172: {
        if ("layout/item_my_growth_0".equals(tag)) {
          return new GrowthBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_my_growth is invalid. Received: " + tag);
      }
      // item_my_prize (173) and view_my_prize_top (320) are separate layouts in blocks 3 and 6.
      case  173: {
        if ("layout/item_my_prize_0".equals(tag)) {
          return new AwardsItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_my_prize is invalid. Received: " + tag);
      }
      // item_order (174) is a prefix of item_order_product (175), item_order_product_pack (176)
      // and item_order_store (177); only an exact match selects this case.
      case  174: {
        if ("layout/item_order_0".equals(tag)) {
          return new OrderItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_order is invalid. Received: " + tag);
      }
      case  175: {
        if ("layout/item_order_product_0".equals(tag)) {
          return new ItemOrderProductBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_order_product is invalid. Received: " + tag);
      }
      case  176: {
        if ("layout/item_order_product_pack_0".equals(tag)) {
          return new StatItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_order_product_pack is invalid. Received: " + tag);
      }
      case  177: {
        if ("layout/item_order_store_0".equals(tag)) {
          return new GoodsTitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_order_store is invalid. Received: " + tag);
      }
      // Index 178. item_out_of_stock_product builds FailureItemBinding, while
      // dialog_out_of_stock_product at 87 builds DialogOutOfStockProductBindingImpl.
      case  178: {
        if ("layout/item_out_of_stock_product_0".equals(tag)) {
          return new FailureItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_out_of_stock_product is invalid. Received: " + tag);
      }
      case  179: {
        if ("layout/item_payment_mehod_0".equals(tag)) {
          return new ItemPaymentMethodBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_payment_mehod is invalid. Received: " + tag);
      }
      // item_pic_preview (180) and item_round_table_pic_preview (213) are separate layouts with
      // different classes.
      case  180: {
        if ("layout/item_pic_preview_0".equals(tag)) {
          return new ItemPicPreviewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_pic_preview is invalid. Received: " + tag);
      }
      case  181: {
        if ("layout/item_points_amount_detail_0".equals(tag)) {
          return new SynthesizeItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_points_amount_detail is invalid. Received: " + tag);
      }
      // item_points_center_goods (182) is a prefix of item_points_center_goods_grid (183).
      case  182: {
        if ("layout/item_points_center_goods_0".equals(tag)) {
          return new ItemPointsCenterGoodsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_points_center_goods is invalid. Received: " + tag);
      }
      case  183: {
        if ("layout/item_points_center_goods_grid_0".equals(tag)) {
          return new ExchangeGoodsItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_points_center_goods_grid is invalid. Received: " + tag);
      }
      case  184: {
        if ("layout/item_points_record_0".equals(tag)) {
          return new PointsRecordItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_points_record is invalid. Received: " + tag);
      }
      // item_post_sale (185) is a prefix of item_post_sale_detail_image, _logistic, _product and
      // _reason at 186 to 189.
      case  185: {
        if ("layout/item_post_sale_0".equals(tag)) {
          return new RecyclerPageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_post_sale is invalid. Received: " + tag);
      }
      case  186: {
        if ("layout/item_post_sale_detail_image_0".equals(tag)) {
          return new ActivityImageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_post_sale_detail_image is invalid. Received: " + tag);
      }
      case  187: {
        if ("layout/item_post_sale_logistic_0".equals(tag)) {
          return new SelectableItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_post_sale_logistic is invalid. Received: " + tag);
      }
      case  188: {
        if ("layout/item_post_sale_product_0".equals(tag)) {
          return new ItemPostSaleProductBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_post_sale_product is invalid. Received: " + tag);
      }
      case  189: {
        if ("layout/item_post_sale_reason_0".equals(tag)) {
          return new ItemPostSaleReasonBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_post_sale_reason is invalid. Received: " + tag);
      }
      // item_product_all_comment (190) and view_product_all_comment_header (334) are separate
      // layouts.
      case  190: {
        if ("layout/item_product_all_comment_0".equals(tag)) {
          return new ItemProductAllCommentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_product_all_comment is invalid. Received: " + tag);
      }
      case  191: {
        if ("layout/item_product_attr_0".equals(tag)) {
          return new ItemProductAttrBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_product_attr is invalid. Received: " + tag);
      }
      // item_product_des_ad (192) pairs by name with view_product_des_ad (336), and
      // item_product_des_gallery (194) with view_product_des_gallery (339). Each of the four has
      // its own case.
      case  192: {
        if ("layout/item_product_des_ad_0".equals(tag)) {
          return new ItemProductDesAdBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_product_des_ad is invalid. Received: " + tag);
      }
      case  193: {
        if ("layout/item_product_des_attr_0".equals(tag)) {
          return new PropertyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_product_des_attr is invalid. Received: " + tag);
      }
      case  194: {
        if ("layout/item_product_des_gallery_0".equals(tag)) {
          return new AdImageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_product_des_gallery is invalid. Received: " + tag);
      }
      case  195: {
        if ("layout/item_product_detail_activity_0".equals(tag)) {
          return new ItemProductDetailActivityBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_product_detail_activity is invalid. Received: " + tag);
      }
      // item_product_detail_comment (196) and view_product_detail_comment (342) are separate item
      // and view layouts.
      case  196: {
        if ("layout/item_product_detail_comment_0".equals(tag)) {
          return new CommentItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_product_detail_comment is invalid. Received: " + tag);
      }
      // item_product_detail_recommend (197) and view_product_detail_recommned (347) differ in
      // letters as well as prefix, so a tag copied from one never matches the other's case.
      case  197: {
        if ("layout/item_product_detail_recommend_0".equals(tag)) {
          return new RecyclerPanelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_product_detail_recommend is invalid. Received: " + tag);
      }
      case  198: {
        if ("layout/item_product_detail_specification_0".equals(tag)) {
          return new SpecificationItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_product_detail_specification is invalid. Received: " + tag);
      }
      case  199: {
        if ("layout/item_product_pack_0".equals(tag)) {
          return new BundleItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_product_pack is invalid. Received: " + tag);
      }
      // item_product_promotion (200) is the last index here; item_promotion_tag at 202 belongs to
      // block 4.
      case  200: {
        if ("layout/item_product_promotion_0".equals(tag)) {
          return new PromotionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_product_promotion is invalid. Received: " + tag);
      }
    }
    // Not reached for mapped layouts, because 151 to 200 all have cases.
    return null;
  }

  // Maps layout tags to binding objects; this section creates bindings for layout IDs 201 through 250.
  private final ViewDataBinding getDataBinderForLayoutsFrom201(DataBindingComponent component, View view, int layoutId, Object tag) {
    // The cases cover 201 to 250; (201 - 1) / 50 and (250 - 1) / 50 both equal 4.
    switch(layoutId) {
        // item_product_tag (201) and view_product_tag (350) are separate layouts in blocks 4 and
        // 6.
        case  201: {
          if ("layout/item_product_tag_0".equals(tag)) {
            return new TextItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product_tag is invalid. Received: " + tag);
        }
        case  202: {
          if ("layout/item_promotion_tag_0".equals(tag)) {
            return new TagItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_promotion_tag is invalid. Received: " + tag);
        }
        case  203: {
          if ("layout/item_receive_coupon_detail_0".equals(tag)) {
            return new ItemReceiveCouponDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_receive_coupon_detail is invalid. Received: " + tag);
        }
        // The round table item layouts run from 204 to 213. The view_round_table layouts from 352
        // to 359 are handled by getDataBinderForLayoutsFrom351.
        case  204: {
          if ("layout/item_round_table_all_reply_tip_0".equals(tag)) {
            return new ItemRoundTableAllReplyTipBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_round_table_all_reply_tip is invalid. Received: " + tag);
        }
        case  205: {
          if ("layout/item_round_table_collect_0".equals(tag)) {
            return new ItemRoundTableCollectBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_round_table_collect is invalid. Received: " + tag);
        }
        // item_round_table_detail_comment (206) is a prefix of the _content (207) and _ref (208)
        // tags.
        case  206: {
          if ("layout/item_round_table_detail_comment_0".equals(tag)) {
            return new ItemRoundTableDetailCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_round_table_detail_comment is invalid. Received: " + tag);
        }
        case  207: {
          if ("layout/item_round_table_detail_comment_content_0".equals(tag)) {
            return new ItemRoundTableDetailCommentContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_round_table_detail_comment_content is invalid. Received: " + tag);
        }
        case  208: {
          if ("layout/item_round_table_detail_comment_ref_0".equals(tag)) {
            return new ItemRoundTableDetailCommentRefBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_round_table_detail_comment_ref is invalid. Received: " + tag);
        }
        case  209: {
          if ("layout/item_round_table_detail_product_0".equals(tag)) {
            return new ItemRoundTableDetailProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_round_table_detail_product is invalid. Received: " + tag);
        }
        // item_round_table_detail_vote (210) and view_round_table_detail_vote (357) are separate
        // layouts.
        case  210: {
          if ("layout/item_round_table_detail_vote_0".equals(tag)) {
            return new VoteItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_round_table_detail_vote is invalid. Received: " + tag);
        }
        case  211: {
          if ("layout/item_round_table_list_comment_0".equals(tag)) {
            return new RoundTableCommentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_round_table_list_comment is invalid. Received: " + tag);
        }
        case  212: {
          if ("layout/item_round_table_list_content_0".equals(tag)) {
            return new RoundTableItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_round_table_list_content is invalid. Received: " + tag);
        }
        // Index 213 builds ItemCardBinding, while item_amount_detail at 120 builds
        // CardItemBinding; the two class names differ only in word order.
        case  213: {
          if ("layout/item_round_table_pic_preview_0".equals(tag)) {
            return new ItemCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_round_table_pic_preview is invalid. Received: " + tag);
        }
        // item_scan_search_result (214) builds ProductItemBindingImpl, while
        // item_home_product_small (157) builds ProductItemBinding.
        case  214: {
          if ("layout/item_scan_search_result_0".equals(tag)) {
            return new ProductItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_scan_search_result is invalid. Received: " + tag);
        }
        case  215: {
          if ("layout/item_search_keyword_0".equals(tag)) {
            return new ItemSearchKeywordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_keyword is invalid. Received: " + tag);
        }
        case  216: {
          if ("layout/item_search_recommend_0".equals(tag)) {
            return new AvatarTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_recommend is invalid. Received: " + tag);
        }
        case  217: {
          if ("layout/item_search_record_0".equals(tag)) {
            return new ItemSearchRecordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_record is invalid. Received: " + tag);
        }
        // item_search_result (218) is a prefix of item_search_result_horizontal (219).
        case  218: {
          if ("layout/item_search_result_0".equals(tag)) {
            return new ProductCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_result is invalid. Received: " + tag);
        }
        case  219: {
          if ("layout/item_search_result_horizontal_0".equals(tag)) {
            return new ItemSearchResultHorizontalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_result_horizontal is invalid. Received: " + tag);
        }
        // item_search_sort (220) and window_search_sort (385) are separate layouts.
        case  220: {
          if ("layout/item_search_sort_0".equals(tag)) {
            return new ItemToggleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_sort is invalid. Received: " + tag);
        }
        case  221: {
          if ("layout/item_select_coupon_0".equals(tag)) {
            return new CouponCodeItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_coupon is invalid. Received: " + tag);
        }
        // item_select_delivery_address (222) is separate from activity_edit_delivery_address (23)
        // and view_select_delivery_address_footer (362).
        case  222: {
          if ("layout/item_select_delivery_address_0".equals(tag)) {
            return new AddressItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_delivery_address is invalid. Received: " + tag);
        }
        case  223: {
          if ("layout/item_select_photo_0".equals(tag)) {
            return new BucketItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_photo is invalid. Received: " + tag);
        }
        // Coupon layouts use three different classes: ItemReceiveCouponDetailBindingImpl here,
        // CouponCodeItemBinding at 221 and ItemUseCouponBindingImpl at 238.
        case  224: {
          if ("layout/item_select_post_sale_0".equals(tag)) {
            return new PostSaleItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_post_sale is invalid. Received: " + tag);
        }
        case  225: {
          if ("layout/item_share_coupon_head_portrait_0".equals(tag)) {
            return new RoundTableUserBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_share_coupon_head_portrait is invalid. Received: " + tag);
        }
        // item_shop (226) is a prefix of every item_shop_cart tag from 227 to 235 and of
        // item_shop_img at 236.
        case  226: {
          if ("layout/item_shop_0".equals(tag)) {
            return new ShopRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shop is invalid. Received: " + tag);
        }
        // item_shop_cart_expire (227) and view_shop_cart_expire (368) are separate layouts in
        // blocks 4 and 7.
        case  227: {
          if ("layout/item_shop_cart_expire_0".equals(tag)) {
            return new ShopCartItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shop_cart_expire is invalid. Received: " + tag);
        }
        // The expired, gift and product cart rows at 227, 230 and 232 use three distinct classes:
        // ShopCartItemBindingImpl, ItemShopCartGiftBindingImpl and ItemShopCartProductBindingImpl.
        case  228: {
          if ("layout/item_shop_cart_free_sample_0".equals(tag)) {
            return new ItemShopCartFreeSampleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shop_cart_free_sample is invalid. Received: " + tag);
        }
        case  229: {
          if ("layout/item_shop_cart_freight_promotion_0".equals(tag)) {
            return new ItemShopCartFreightPromotionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shop_cart_freight_promotion is invalid. Received: " + tag);
        }
        case  230: {
          if ("layout/item_shop_cart_gift_0".equals(tag)) {
            return new ItemShopCartGiftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shop_cart_gift is invalid. Received: " + tag);
        }
        case  231: {
          if ("layout/item_shop_cart_pack_0".equals(tag)) {
            return new ItemShopCartPackBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shop_cart_pack is invalid. Received: " + tag);
        }
        case  232: {
          if ("layout/item_shop_cart_product_0".equals(tag)) {
            return new ItemShopCartProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shop_cart_product is invalid. Received: " + tag);
        }
        case  233: {
          if ("layout/item_shop_cart_promotion_0".equals(tag)) {
            return new ShopCartPromotionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shop_cart_promotion is invalid. Received: " + tag);
        }
        case  234: {
          if ("layout/item_shop_cart_store_footer_0".equals(tag)) {
            return new ItemShopCartStoreFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shop_cart_store_footer is invalid. Received: " + tag);
        }
        // Index 235. item_shop_cart_store_title builds StoreCartGroupItemBinding, while the footer
        // at 234 builds ItemShopCartStoreFooterBindingImpl.
        case  235: {
          if ("layout/item_shop_cart_store_title_0".equals(tag)) {
            return new StoreCartGroupItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shop_cart_store_title is invalid. Received: " + tag);
        }
        // item_shop_img (236) and view_shop_img_list (371) are separate layouts.
        case  236: {
          if ("layout/item_shop_img_0".equals(tag)) {
            return new ProductImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shop_img is invalid. Received: " + tag);
        }
        // item_tab_main (237) and activity_main (36) are unrelated entries despite the shared
        // word; the tab item builds BadgeBinding.
        case  237: {
          if ("layout/item_tab_main_0".equals(tag)) {
            return new BadgeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tab_main is invalid. Received: " + tag);
        }
        case  238: {
          if ("layout/item_use_coupon_0".equals(tag)) {
            return new ItemUseCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_use_coupon is invalid. Received: " + tag);
        }
        case  239: {
          if ("layout/item_use_point_0".equals(tag)) {
            return new PointsInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_use_point is invalid. Received: " + tag);
        }
        // item_waybill_number_info (240) and view_waybill_number_info (376) are separate layouts.
        case  240: {
          if ("layout/item_waybill_number_info_0".equals(tag)) {
            return new ItemWaybillNumberInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_waybill_number_info is invalid. Received: " + tag);
        }
        case  241: {
          if ("layout/item_winners_0".equals(tag)) {
            return new ItemWinnersBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_winners is invalid. Received: " + tag);
        }
        // item_withdraw (242) is separate from activity_withdraw (71) and from
        // view_withdraw_footer and view_withdraw_top (379, 380).
        case  242: {
          if ("layout/item_withdraw_0".equals(tag)) {
            return new WithdrawOrderItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_withdraw is invalid. Received: " + tag);
        }
        // The three layout_ entries take 243 to 245, between the item_ and view_ names in sort
        // order.
        case  243: {
          if ("layout/layout_password_login_0".equals(tag)) {
            return new LayoutPasswordLoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_password_login is invalid. Received: " + tag);
        }
        case  244: {
          if ("layout/layout_phone_login_0".equals(tag)) {
            return new LoginPrivacyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_phone_login is invalid. Received: " + tag);
        }
        // layout_search_header (245) and view_search_result_header (360) are separate layouts.
        case  245: {
          if ("layout/layout_search_header_0".equals(tag)) {
            return new LayoutSearchHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_search_header is invalid. Received: " + tag);
        }
        // view_account_auth_code (246) is the first view_ layout. view_bind_email_code (255),
        // view_change_phone_code (268) and view_dialog_bind_phone_code (281) follow as separate
        // entries.
        case  246: {
          if ("layout/view_account_auth_code_0".equals(tag)) {
            return new CodeInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_account_auth_code is invalid. Received: " + tag);
        }
        case  247: {
          if ("layout/view_addon_search_result_top_0".equals(tag)) {
            return new ViewAddonSearchResultTopBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_addon_search_result_top is invalid. Received: " + tag);
        }
        case  248: {
          if ("layout/view_advance_filter_all_brand_0".equals(tag)) {
            return new FilterFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_advance_filter_all_brand is invalid. Received: " + tag);
        }
        case  249: {
          if ("layout/view_advance_filter_attr_0".equals(tag)) {
            return new ViewAdvanceFilterAttrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_advance_filter_attr is invalid. Received: " + tag);
        }
        // view_advance_filter_brand (250) ends this helper. The footer, price and weight filters
        // at 251 to 253 go to getDataBinderForLayoutsFrom251.
        case  250: {
          if ("layout/view_advance_filter_brand_0".equals(tag)) {
            return new TitleRecyclerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_advance_filter_brand is invalid. Received: " + tag);
        }
    }
    // Not reached for mapped layouts, because 201 to 250 all have cases.
    return null;
  }

  /**
   * The ids below run without gaps from 251 to 300 and follow the alphabetical order of their
   * layout names. They must stay distinct, because Java does not compile a switch with two equal
   * case labels. A new layout needs a new unused value here and a matching case in getDataBinderForLayoutsFrom251.
   */
  private static final int LAYOUT_VIEWADVANCEFILTERFOOTER = 251;

  /**
   * Like the footer constant above, this must equal the number the static block stores;
   * view_advance_filter_price is stored with 252.
   */
  private static final int LAYOUT_VIEWADVANCEFILTERPRICE = 252;

  private static final int LAYOUT_VIEWADVANCEFILTERWEIGHT = 253;

  /**
   * view_badge is stored with 254, matching this constant, and (254 - 1) / 50 = 5 routes it to
   * getDataBinderForLayoutsFrom251.
   */
  private static final int LAYOUT_VIEWBADGE = 254;

  private static final int LAYOUT_VIEWBINDEMAILCODE = 255;

  private static final int LAYOUT_VIEWBOTTOMBUTTON = 256;

  private static final int LAYOUT_VIEWBRANDDETAILCONTENT = 257;

  private static final int LAYOUT_VIEWBRANDDETAILHEADER = 258;

  private static final int LAYOUT_VIEWBRANDINFO = 259;

  private static final int LAYOUT_VIEWBRANDSHOP = 260;

  private static final int LAYOUT_VIEWBRANDS = 261;

  private static final int LAYOUT_VIEWCARTNUMBER = 262;

  private static final int LAYOUT_VIEWCARTTIP = 263;

  private static final int LAYOUT_VIEWCATEGORIES = 264;

  private static final int LAYOUT_VIEWCATEGORIESSECONDLEVEL = 265;

  private static final int LAYOUT_VIEWCATEGORIESTHIRDLEVEL = 266;

  private static final int LAYOUT_VIEWCATEGORYINFO = 267;

  private static final int LAYOUT_VIEWCHANGEPHONECODE = 268;

  private static final int LAYOUT_VIEWCHILDTILEFILTER = 269;

  private static final int LAYOUT_VIEWCOMMENTSELECTPIC = 270;

  private static final int LAYOUT_VIEWCOMMENTUPLOADPHOTO = 271;

  /**
   * view_common_empty is stored with 272 in the static block; only equal values let the case for
   * this constant be reached.
   */
  private static final int LAYOUT_VIEWCOMMONEMPTY = 272;

  private static final int LAYOUT_VIEWCOMMONERROR = 273;

  private static final int LAYOUT_VIEWCONFIRMORDERADDRESS = 274;

  private static final int LAYOUT_VIEWCONFIRMORDERFOOTER = 275;

  private static final int LAYOUT_VIEWCONFIRMORDERPRICEDETAIL = 276;

  private static final int LAYOUT_VIEWCONFIRMORDERUPLOADTIP = 277;

  private static final int LAYOUT_VIEWCONFIRMPOINTSORDERFOOTER = 278;

  private static final int LAYOUT_VIEWCONFIRMPOINTSORDERPRICEDETAIL = 279;

  private static final int LAYOUT_VIEWCOUPONLISTHEADER = 280;

  private static final int LAYOUT_VIEWDIALOGBINDPHONECODE = 281;

  private static final int LAYOUT_VIEWDIVIDER = 282;

  private static final int LAYOUT_VIEWEMPTYCARTBUTTON = 283;

  private static final int LAYOUT_VIEWEMPTYSCANRESULT = 284;

  private static final int LAYOUT_VIEWEXCHANGEGOODSTAB = 285;

  private static final int LAYOUT_VIEWFLASHSALE = 286;

  private static final int LAYOUT_VIEWFULLREDUCTIONDISCOUNT = 287;

  private static final int LAYOUT_VIEWGIFTZONE = 288;

  private static final int LAYOUT_VIEWGIFTZONESINGLE = 289;

  private static final int LAYOUT_VIEWHELPCUSTOMERSERVICE = 290;

  private static final int LAYOUT_VIEWHELPSERVICEFOOTER = 291;

  private static final int LAYOUT_VIEWHELPSERVICELIST = 292;

  private static final int LAYOUT_VIEWHELPSERVICETOPINFO = 293;

  private static final int LAYOUT_VIEWHOMEBANNER = 294;

  private static final int LAYOUT_VIEWHOMEFLOAT = 295;

  private static final int LAYOUT_VIEWHOMEIMGHOTSPOTS = 296;

  private static final int LAYOUT_VIEWHOMEMESSAGE = 297;

  private static final int LAYOUT_VIEWHOMENOTICE = 298;

  private static final int LAYOUT_VIEWHOMEPARAELLELADS = 299;

  /**
   * 300 is the last constant of block 5. view_home_portrait_ads at 301 uses a bare case label in
   * getDataBinderForLayoutsFrom301.
   */
  private static final int LAYOUT_VIEWHOMEPARAELLELCOUPON = 300;

  /**
   * internalId holds the index from layoutIdLookup, 251 to 300 when getDataBinder calls. Worked
   * case: R.layout.view_badge looks up 254, and (254 - 1) / 50 = 5 picks this method.
   * LAYOUT_VIEWBADGE matches, and a view tagged layout/view_badge_0 gets ViewBadgeBindingImpl; any
   * other tag throws.
   */
  private final ViewDataBinding getDataBinderForLayoutsFrom251(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Every label is one of the LAYOUT_VIEW constants declared just above, all compile-time
    // constants.
    switch (internalId) {
      // view_advance_filter_footer (251), _price (252) and _weight (253) continue the filter views
      // that begin at 248 in the previous helper.
      case  LAYOUT_VIEWADVANCEFILTERFOOTER: {
        if ("layout/view_advance_filter_footer_0".equals(tag)) {
          return new CouponFooterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_advance_filter_footer is invalid. Received: " + tag);
      }
      // view_advance_filter_price (252) and window_price_range (384) are separate layouts with
      // different classes.
      case  LAYOUT_VIEWADVANCEFILTERPRICE: {
        if ("layout/view_advance_filter_price_0".equals(tag)) {
          return new RangeInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_advance_filter_price is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWADVANCEFILTERWEIGHT: {
        if ("layout/view_advance_filter_weight_0".equals(tag)) {
          return new AdvanceFilterWeightBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_advance_filter_weight is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWBADGE: {
        if ("layout/view_badge_0".equals(tag)) {
          return new ViewBadgeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_badge is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWBINDEMAILCODE: {
        if ("layout/view_bind_email_code_0".equals(tag)) {
          return new InputItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_bind_email_code is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWBOTTOMBUTTON: {
        if ("layout/view_bottom_button_0".equals(tag)) {
          return new BottomButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_bottom_button is invalid. Received: " + tag);
      }
      // view_brand_detail_content (257) and view_brand_detail_header (258) share a prefix but
      // build GoodsFilterDrawerBinding and BrandDetailHeaderBinding.
      case  LAYOUT_VIEWBRANDDETAILCONTENT: {
        if ("layout/view_brand_detail_content_0".equals(tag)) {
          return new GoodsFilterDrawerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_brand_detail_content is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWBRANDDETAILHEADER: {
        if ("layout/view_brand_detail_header_0".equals(tag)) {
          return new BrandDetailHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_brand_detail_header is invalid. Received: " + tag);
      }
      // view_brand_info (259), view_brand_shop (260) and view_brands (261) are in this order
      // because the underscore after "view_brand" sorts before s.
      case  LAYOUT_VIEWBRANDINFO: {
        if ("layout/view_brand_info_0".equals(tag)) {
          return new BrandInfoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_brand_info is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWBRANDSHOP: {
        if ("layout/view_brand_shop_0".equals(tag)) {
          return new BrandShopBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_brand_shop is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWBRANDS: {
        if ("layout/view_brands_0".equals(tag)) {
          return new HeaderIndexFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_brands is invalid. Received: " + tag);
      }
      // view_cart_number (262) and view_cart_tip (263) share the view_cart_ prefix but have
      // separate tags.
      case  LAYOUT_VIEWCARTNUMBER: {
        if ("layout/view_cart_number_0".equals(tag)) {
          return new CartNumberBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_cart_number is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCARTTIP: {
        if ("layout/view_cart_tip_0".equals(tag)) {
          return new TaskItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_cart_tip is invalid. Received: " + tag);
      }
      // view_categories (264) is a prefix of the second and third level tags at 265 and 266.
      case  LAYOUT_VIEWCATEGORIES: {
        if ("layout/view_categories_0".equals(tag)) {
          return new CategoriesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_categories is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCATEGORIESSECONDLEVEL: {
        if ("layout/view_categories_second_level_0".equals(tag)) {
          return new FlexLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_categories_second_level is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCATEGORIESTHIRDLEVEL: {
        if ("layout/view_categories_third_level_0".equals(tag)) {
          return new CategoriesThirdLevelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_categories_third_level is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCATEGORYINFO: {
        if ("layout/view_category_info_0".equals(tag)) {
          return new CategoryCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_category_info is invalid. Received: " + tag);
      }
      // view_change_phone_code (268) is separate from activity_change_phone (13) and
      // activity_change_phone_pre (14).
      case  LAYOUT_VIEWCHANGEPHONECODE: {
        if ("layout/view_change_phone_code_0".equals(tag)) {
          return new InputItemWithSwitchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_change_phone_code is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCHILDTILEFILTER: {
        if ("layout/view_child_tile_filter_0".equals(tag)) {
          return new ChildTileFilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_child_tile_filter is invalid. Received: " + tag);
      }
      // view_comment_select_pic (270) and view_round_table_comment_select_pic (352) are separate
      // layouts.
      case  LAYOUT_VIEWCOMMENTSELECTPIC: {
        if ("layout/view_comment_select_pic_0".equals(tag)) {
          return new ViewCommentSelectPicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_comment_select_pic is invalid. Received: " + tag);
      }
      // view_comment_upload_photo (271), view_round_table_comment_upload_photo (353) and
      // dialog_upload_photo (106) are three layouts with three classes.
      case  LAYOUT_VIEWCOMMENTUPLOADPHOTO: {
        if ("layout/view_comment_upload_photo_0".equals(tag)) {
          return new CommentUploadPhotoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_comment_upload_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCOMMONEMPTY: {
        if ("layout/view_common_empty_0".equals(tag)) {
          // view_common_empty maps to ViewCommonEmptyBindingImpl. When this layout changes, the class
          // here has to change with it, since nothing ties the two names together.
          return new ViewCommonEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_common_empty is invalid. Received: " + tag);
      }
      // view_common_error (273) sits next to view_common_empty (272), and each has its own class.
      case  LAYOUT_VIEWCOMMONERROR: {
        if ("layout/view_common_error_0".equals(tag)) {
          return new CommonErrorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_common_error is invalid. Received: " + tag);
      }
      // view_confirm_order_address starts the view_confirm_order group at 274 to 277.
      case  LAYOUT_VIEWCONFIRMORDERADDRESS: {
        if ("layout/view_confirm_order_address_0".equals(tag)) {
          return new IdCardVerifyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_confirm_order_address is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCONFIRMORDERFOOTER: {
        if ("layout/view_confirm_order_footer_0".equals(tag)) {
          // The two footer layouts get separate classes: view_confirm_order_footer yields
          // ShadowSubmitBinding, and view_confirm_points_order_footer yields ViewConfirmPointsOrderFooterBindingImpl.
          // Swapping them would pass each footer's view to the other's binding.
          return new ShadowSubmitBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_confirm_order_footer is invalid. Received: " + tag);
      }
      // view_confirm_order_price_detail (276) and view_confirm_points_order_price_detail (279)
      // build DetailLayoutBinding and ConfirmPointsOrderPriceDetailBinding.
      case  LAYOUT_VIEWCONFIRMORDERPRICEDETAIL: {
        if ("layout/view_confirm_order_price_detail_0".equals(tag)) {
          return new DetailLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_confirm_order_price_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCONFIRMORDERUPLOADTIP: {
        if ("layout/view_confirm_order_upload_tip_0".equals(tag)) {
          return new ViewConfirmOrderUploadTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_confirm_order_upload_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCONFIRMPOINTSORDERFOOTER: {
        if ("layout/view_confirm_points_order_footer_0".equals(tag)) {
          return new ViewConfirmPointsOrderFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_confirm_points_order_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCONFIRMPOINTSORDERPRICEDETAIL: {
        if ("layout/view_confirm_points_order_price_detail_0".equals(tag)) {
          return new ConfirmPointsOrderPriceDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_confirm_points_order_price_detail is invalid. Received: " + tag);
      }
      // view_coupon_list_header (280) is separate from activity_counpon_list (22).
      case  LAYOUT_VIEWCOUPONLISTHEADER: {
        if ("layout/view_coupon_list_header_0".equals(tag)) {
          return new CouponCodeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_coupon_list_header is invalid. Received: " + tag);
      }
      // view_dialog_bind_phone_code (281) is separate from dialog_bind_phone (75).
      case  LAYOUT_VIEWDIALOGBINDPHONECODE: {
        if ("layout/view_dialog_bind_phone_code_0".equals(tag)) {
          return new SearchInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_dialog_bind_phone_code is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDIVIDER: {
        if ("layout/view_divider_0".equals(tag)) {
          return new StatsPanelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_divider is invalid. Received: " + tag);
      }
      // view_empty_cart_button (283) and view_empty_scan_result (284) share the view_empty_ prefix
      // but are separate layouts.
      case  LAYOUT_VIEWEMPTYCARTBUTTON: {
        if ("layout/view_empty_cart_button_0".equals(tag)) {
          return new ShadowTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_empty_cart_button is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWEMPTYSCANRESULT: {
        if ("layout/view_empty_scan_result_0".equals(tag)) {
          return new EmptyScanResultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_empty_scan_result is invalid. Received: " + tag);
      }
      // view_exchange_goods_tab (285) is separate from activity_exchange_goods (24).
      case  LAYOUT_VIEWEXCHANGEGOODSTAB: {
        if ("layout/view_exchange_goods_tab_0".equals(tag)) {
          return new SortableListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_exchange_goods_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWFLASHSALE: {
        if ("layout/view_flash_sale_0".equals(tag)) {
          return new ViewFlashSaleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_flash_sale is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWFULLREDUCTIONDISCOUNT: {
        if ("layout/view_full_reduction_discount_0".equals(tag)) {
          return new FullReductionDiscountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_full_reduction_discount is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWGIFTZONE: {
        if ("layout/view_gift_zone_0".equals(tag)) {
          return new ViewGiftZoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_gift_zone is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWGIFTZONESINGLE: {
        if ("layout/view_gift_zone_single_0".equals(tag)) {
          return new HomeContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_gift_zone_single is invalid. Received: " + tag);
      }
      // view_help_customer_service (290) is a separate layout from view_help_service_footer, _list
      // and _top_info (291 to 293).
      case  LAYOUT_VIEWHELPCUSTOMERSERVICE: {
        if ("layout/view_help_customer_service_0".equals(tag)) {
          return new TabBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_help_customer_service is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHELPSERVICEFOOTER: {
        if ("layout/view_help_service_footer_0".equals(tag)) {
          return new ViewHelpServiceFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_help_service_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHELPSERVICELIST: {
        if ("layout/view_help_service_list_0".equals(tag)) {
          return new HelpServiceListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_help_service_list is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHELPSERVICETOPINFO: {
        if ("layout/view_help_service_top_info_0".equals(tag)) {
          return new BannerItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_help_service_top_info is invalid. Received: " + tag);
      }
      // view_home_banner (294) starts the view_home group, which runs to view_home_video at 308;
      // view_homepage and view_homepage_header follow at 309 and 310.
      case  LAYOUT_VIEWHOMEBANNER: {
        if ("layout/view_home_banner_0".equals(tag)) {
          return new BannerCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_home_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOMEFLOAT: {
        if ("layout/view_home_float_0".equals(tag)) {
          return new HomeFloatViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_home_float is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOMEIMGHOTSPOTS: {
        if ("layout/view_home_img_hot_spots_0".equals(tag)) {
          return new ViewHomeImgHotSpotsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_home_img_hot_spots is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOMEMESSAGE: {
        if ("layout/view_home_message_0".equals(tag)) {
          return new HomeMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_home_message is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOMENOTICE: {
        if ("layout/view_home_notice_0".equals(tag)) {
          return new ViewHomeNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_home_notice is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOMEPARAELLELADS: {
        if ("layout/view_home_paraellel_ads_0".equals(tag)) {
          return new HomeParaellelAdsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_home_paraellel_ads is invalid. Received: " + tag);
      }
      // view_home_paraellel_coupon (300) is the last case of this helper.
      case  LAYOUT_VIEWHOMEPARAELLELCOUPON: {
        if ("layout/view_home_paraellel_coupon_0".equals(tag)) {
          return new HomeParaellelCouponBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_home_paraellel_coupon is invalid. Received: " + tag);
      }
    }
    // Not reached for mapped layouts; every constant from 251 to 300 has a case.
    return null;
  }

    /**
     * Maps a layout id together with the tag on that layout's root view to the matching binding class.
     * A binding is created only when the id and the tag agree; a known id with a wrong tag throws, and
     * an unknown id gives null.
     */
    // Creates the binding for layout ids 301 to 350 after checking the root view's tag.
    private final ViewDataBinding getDataBinderForLayoutsFrom301(DataBindingComponent bindingComponent, View view,
        int localizedLayoutId, Object tag) {
        // localizedLayoutId is the table index, 301 to 350 here, and the labels are bare numbers.
        switch(localizedLayoutId) {
                // view_home_portrait_ads (301) and view_home_portrait_multi_ads (302) differ only
                // in the middle of the tag, which the full comparison still catches.
                case 301: {
                    if ("layout/view_home_portrait_ads_0".equals(tag)) {
                        return new ViewHomePortraitAdsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_home_portrait_ads is invalid. Received: " + tag);
                }
                case 302: {
                    if ("layout/view_home_portrait_multi_ads_0".equals(tag)) {
                        return new ImageGridItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_home_portrait_multi_ads is invalid. Received: " + tag);
                }
                case 303: {
                    if ("layout/view_home_product_0".equals(tag)) {
                        return new HomeTabBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_home_product is invalid. Received: " + tag);
                }
                case 304: {
                    if ("layout/view_home_recommend_title_0".equals(tag)) {
                        return new BooleanTextBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_home_recommend_title is invalid. Received: " + tag);
                }
                case 305: {
                    if ("layout/view_home_small_slide_ads_0".equals(tag)) {
                        return new ViewHomeSmallSlideAdsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_home_small_slide_ads is invalid. Received: " + tag);
                }
                case 306: {
                    if ("layout/view_home_title_0".equals(tag)) {
                        return new ViewHomeTitleBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_home_title is invalid. Received: " + tag);
                }
                case 307: {
                    if ("layout/view_home_top_ads_0".equals(tag)) {
                        return new ItemBackgroundBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_home_top_ads is invalid. Received: " + tag);
                }
                case 308: {
                    if ("layout/view_home_video_0".equals(tag)) {
                        return new ViewHomeVideoBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_home_video is invalid. Received: " + tag);
                }
                // view_homepage (309) is a prefix of view_homepage_header (310).
                case 309: {
                    if ("layout/view_homepage_0".equals(tag)) {
                        return new ViewHomepageBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_homepage is invalid. Received: " + tag);
                }
                case 310: {
                    if ("layout/view_homepage_header_0".equals(tag)) {
                        return new FlipperHeaderBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_homepage_header is invalid. Received: " + tag);
                }
                case 311: {
                    if ("layout/view_identity_card_footer_0".equals(tag)) {
                        return new ColorBackgroundBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_identity_card_footer is invalid. Received: " + tag);
                }
                case 312: {
                    if ("layout/view_level_price_0".equals(tag)) {
                        return new ViewLevelPriceBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_level_price is invalid. Received: " + tag);
                }
                case 313: {
                    if ("layout/view_loading_state_0".equals(tag)) {
                        return new ViewLoadingStateBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_loading_state is invalid. Received: " + tag);
                }
                // view_mine_tab (315) is a prefix of the view_mine_table_header tags at 316 to
                // 318, so only exact equality keeps this case apart from them.
                case 314: {
                    if ("layout/view_mine_recommend_0".equals(tag)) {
                        return new RecommendBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_mine_recommend is invalid. Received: " + tag);
                }
                case 315: {
                    if ("layout/view_mine_tab_0".equals(tag)) {
                        return new MineFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_mine_tab is invalid. Received: " + tag);
                }
                // view_mine_table_header_level_transverse (316) and _level_vertical (317) differ
                // only in their last word, and each builds its own class.
                case 316: {
                    if ("layout/view_mine_table_header_level_transverse_0".equals(tag)) {
                        return new UserLevelCardBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_mine_table_header_level_transverse is invalid. Received: " + tag);
                }
                case 317: {
                    if ("layout/view_mine_table_header_level_vertical_0".equals(tag)) {
                        return new ViewMineTableHeaderLevelVerticalBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_mine_table_header_level_vertical is invalid. Received: " + tag);
                }
                case 318: {
                    if ("layout/view_mine_table_header_not_level_0".equals(tag)) {
                        return new ViewMineTableHeaderNotLevelBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_mine_table_header_not_level is invalid. Received: " + tag);
                }
                case 319: {
                    if ("layout/view_multi_recycler_0".equals(tag)) {
                        return new ViewMultiRecyclerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_multi_recycler is invalid. Received: " + tag);
                }
                case 320: {
                    if ("layout/view_my_prize_top_0".equals(tag)) {
                        return new ImageActionBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_my_prize_top is invalid. Received: " + tag);
                }
                // The view_new_user layouts take 321 to 324: coupon, product, title and zone.
                case 321: {
                    if ("layout/view_new_user_coupon_0".equals(tag)) {
                        return new ViewNewUserCouponBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_new_user_coupon is invalid. Received: " + tag);
                }
                case 322: {
                    if ("layout/view_new_user_product_0".equals(tag)) {
                        return new ViewNewUserProductBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_new_user_product is invalid. Received: " + tag);
                }
                case 323: {
                    if ("layout/view_new_user_title_0".equals(tag)) {
                        return new ItemTitleBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_new_user_title is invalid. Received: " + tag);
                }
                case 324: {
                    if ("layout/view_new_user_zone_0".equals(tag)) {
                        return new NewUserZoneBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_new_user_zone is invalid. Received: " + tag);
                }
                // Index 325. view_no_more builds ViewNoMoreBindingImpl, used by no other case.
                case 325: {
                    if ("layout/view_no_more_0".equals(tag)) {
                        return new ViewNoMoreBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_no_more is invalid. Received: " + tag);
                }
                // view_page_swipe_recycler (326) builds ViewPageSwipeRecyclerBindingImpl, while
                // activity_exchange_record at 25 builds PageSwipeRecyclerBinding.
                case 326: {
                    if ("layout/view_page_swipe_recycler_0".equals(tag)) {
                        return new ViewPageSwipeRecyclerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_page_swipe_recycler is invalid. Received: " + tag);
                }
                case 327: {
                    if ("layout/view_phone_multi_0".equals(tag)) {
                        return new ImageClickBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_phone_multi is invalid. Received: " + tag);
                }
                // view_point_product_detail_footer (328) and view_points_product_detail_header
                // (330) differ by one letter in their second word, so a header view passed with
                // 328 throws.
                case 328: {
                    if ("layout/view_point_product_detail_footer_0".equals(tag)) {
                        return new SelectableTextBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_point_product_detail_footer is invalid. Received: " + tag);
                }
                case 329: {
                    if ("layout/view_points2price_text_0".equals(tag)) {
                        return new UserStatsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_points2price_text is invalid. Received: " + tag);
                }
                case 330: {
                    if ("layout/view_points_product_detail_header_0".equals(tag)) {
                        return new ShopBottomBarBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_points_product_detail_header is invalid. Received: " + tag);
                }
                case 331: {
                    if ("layout/view_points_product_detail_info_0".equals(tag)) {
                        return new ViewPointsProductDetailInfoBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_points_product_detail_info is invalid. Received: " + tag);
                }
                case 332: {
                    if ("layout/view_points_record_tab_0".equals(tag)) {
                        return new ViewPointsRecordTabBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_points_record_tab is invalid. Received: " + tag);
                }
                case 333: {
                    if ("layout/view_post_sale_title_bar_0".equals(tag)) {
                        return new ViewPostSaleTitleBarBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_post_sale_title_bar is invalid. Received: " + tag);
                }
                case 334: {
                    if ("layout/view_product_all_comment_header_0".equals(tag)) {
                        return new ReviewItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_product_all_comment_header is invalid. Received: " + tag);
                }
                // view_product_des (335) is a prefix of view_product_des_ad, _attr_baseplate,
                // _blank_space, _gallery and _title at 336 to 340.
                case 335: {
                    if ("layout/view_product_des_0".equals(tag)) {
                        return new DescriptionBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_product_des is invalid. Received: " + tag);
                }
                case 336: {
                    if ("layout/view_product_des_ad_0".equals(tag)) {
                        return new RecyclerIncludeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_product_des_ad is invalid. Received: " + tag);
                }
                case 337: {
                    if ("layout/view_product_des_attr_baseplate_0".equals(tag)) {
                        return new ViewProductDesAttrBaseplateBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_product_des_attr_baseplate is invalid. Received: " + tag);
                }
                case 338: {
                    if ("layout/view_product_des_blank_space_0".equals(tag)) {
                        return new ViewProductDesBlankSpaceBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_product_des_blank_space is invalid. Received: " + tag);
                }
                case 339: {
                    if ("layout/view_product_des_gallery_0".equals(tag)) {
                        return new ViewProductDesGalleryBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_product_des_gallery is invalid. Received: " + tag);
                }
                case 340: {
                    if ("layout/view_product_des_title_0".equals(tag)) {
                        return new LinearItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_product_des_title is invalid. Received: " + tag);
                }
                case 341: {
                    if ("layout/view_product_detail_attr_0".equals(tag)) {
                        return new AttributeItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_product_detail_attr is invalid. Received: " + tag);
                }
                case 342: {
                    if ("layout/view_product_detail_comment_0".equals(tag)) {
                        return new PackItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_product_detail_comment is invalid. Received: " + tag);
                }
                // view_product_detail_footer (343) builds ProductDetailBinding and
                // view_product_detail_info (345) builds ProductDetailBindingImpl; the two similar
                // names belong to different layouts.
                case 343: {
                    if ("layout/view_product_detail_footer_0".equals(tag)) {
                        return new ProductDetailBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_product_detail_footer is invalid. Received: " + tag);
                }
                case 344: {
                    if ("layout/view_product_detail_header_0".equals(tag)) {
                        return new DividerLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_product_detail_header is invalid. Received: " + tag);
                }
                case 345: {
                    if ("layout/view_product_detail_info_0".equals(tag)) {
                        return new ProductDetailBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_product_detail_info is invalid. Received: " + tag);
                }
                case 346: {
                    if ("layout/view_product_detail_num_0".equals(tag)) {
                        return new EditTextCardBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_product_detail_num is invalid. Received: " + tag);
                }
                case 347: {
                    if ("layout/view_product_detail_recommned_0".equals(tag)) {
                        return new ViewProductDetailRecommnedBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_product_detail_recommned is invalid. Received: " + tag);
                }
                case 348: {
                    if ("layout/view_product_detail_tab_0".equals(tag)) {
                        return new ViewProductDetailTabBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_product_detail_tab is invalid. Received: " + tag);
                }
                // view_product_details_content (349) sorts after every view_product_detail_ name
                // (341 to 348), because the underscore sorts before s.
                case 349: {
                    if ("layout/view_product_details_content_0".equals(tag)) {
                        return new ViewProductDetailsContentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_product_details_content is invalid. Received: " + tag);
                }
                // view_product_tag (350) ends this helper.
                case 350: {
                    if ("layout/view_product_tag_0".equals(tag)) {
                        return new PriceTextBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_product_tag is invalid. Received: " + tag);
                }
        }
        // Not reached for mapped layouts, because 301 to 350 all have cases.
        return null;
    }

    /**
     * Constants for 351 to 386, the last block; LAYOUT_WINDOWSELECTPHONE at 386 is the highest
     * index the static block stores.
     */
    private static final int LAYOUT_VIEWRIGHTINTERESTFOOTER = 351;

    private static final int LAYOUT_VIEWROUNDTABLECOMMENTSELECTPIC = 352;

    private static final int LAYOUT_VIEWROUNDTABLECOMMENTUPLOADPHOTO = 353;

    private static final int LAYOUT_VIEWROUNDTABLEDETAILFOOTER = 354;

    private static final int LAYOUT_VIEWROUNDTABLEDETAILPK = 355;

    private static final int LAYOUT_VIEWROUNDTABLEDETAILPRODUCT = 356;

    private static final int LAYOUT_VIEWROUNDTABLEDETAILVOTE = 357;

    /**
     * view_round_table_list_pk (358) and view_round_table_detail_pk (355) are separate layouts
     * with different classes.
     */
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

    /**
     * The window_ layouts take the last six indices, 381 to 386.
     */
    private static final int LAYOUT_WINDOWAMOUNTDETAIL = 381;

    private static final int LAYOUT_WINDOWBRANDFILTER = 382;

    private static final int LAYOUT_WINDOWCATEGORYFILTER = 383;

    private static final int LAYOUT_WINDOWPRICERANGE = 384;

    private static final int LAYOUT_WINDOWSEARCHSORT = 385;

    private static final int LAYOUT_WINDOWSELECTPHONE = 386;

    /**
     * Handles indices 351 to 386 of block 7, the only block with fewer than fifty entries. An
     * index from 387 to 400, if the table ever held one, would reach default and yield null.
     */
    private final ViewDataBinding getDataBinderForLayoutsFrom351(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
        // This switch returns null through an explicit default rather than after the switch; the
        // result for an unknown index is the same as in the other helpers.
        switch(localizedLayoutId) {
            // (351 - 1) / 50 = 7 selects this helper for view_right_interest_footer.
            case  LAYOUT_VIEWRIGHTINTERESTFOOTER: {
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
            // view_round_table_detail_footer (354) and the other round table views from 352 to 359
            // each have their own case.
            case  LAYOUT_VIEWROUNDTABLEDETAILFOOTER: {
                if ("layout/view_round_table_detail_footer_0".equals(tag)) {
                    return new RoundTableActionBarBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_round_table_detail_footer is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWROUNDTABLEDETAILPK: {
                if ("layout/view_round_table_detail_pk_0".equals(tag)) {
                    return new ViewRoundTableDetailPkBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_round_table_detail_pk is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWROUNDTABLEDETAILPRODUCT: {
                if ("layout/view_round_table_detail_product_0".equals(tag)) {
                    return new ViewRoundTableDetailProductBindingImpl(component, view);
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
            // view_search_result_header (360) is separate from activity_search_result (56) and
            // layout_search_header (245).
            case  LAYOUT_VIEWSEARCHRESULTHEADER: {
                if ("layout/view_search_result_header_0".equals(tag)) {
                    return new ViewSearchResultHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_search_result_header is invalid. Received: " + tag);
            }
            // view_security_sms_code (361), view_sms_code (373) and activity_login_sms_code (29)
            // are three layouts with three classes.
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
            // view_share_coupon_activity_end, _assist and _invite take 363 to 365 in name order.
            case  LAYOUT_VIEWSHARECOUPONACTIVITYEND: {
                if ("layout/view_share_coupon_activity_end_0".equals(tag)) {
                    return new ClickableItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_share_coupon_activity_end is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWSHARECOUPONASSIST: {
                if ("layout/view_share_coupon_assist_0".equals(tag)) {
                    return new ViewShareCouponAssistBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_share_coupon_assist is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWSHARECOUPONINVITE: {
                if ("layout/view_share_coupon_invite_0".equals(tag)) {
                    return new ShareCouponDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_share_coupon_invite is invalid. Received: " + tag);
            }
            // view_shop (366) is a prefix of view_shop_cart_amount_detail, _expire, _footer,
            // view_shop_details_info, view_shop_img_list and view_shop_info at 367 to 372.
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
            // view_sort_tile_filter (374) and view_child_tile_filter (269) are separate layouts.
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
            // Index 377. view_wechat_login builds StockAlertBinding, used by no other case.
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
            // view_withdraw_footer (379) and view_withdraw_top (380) share the view_withdraw_
            // prefix but are separate layouts.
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
            // window_amount_detail (381) opens the window_ layouts.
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
                    return new WindowSearchSortBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for window_search_sort is invalid. Received: " + tag);
            }
            // window_select_phone (386) is the last case.
            case  LAYOUT_WINDOWSELECTPHONE: {
                if ("layout/window_select_phone_0".equals(tag)) {
                    return new RecyclerDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for window_select_phone is invalid. Received: " + tag);
            }
            // Catches any index this switch lacks; getDataBinder sends nothing above 386, because
            // the table holds nothing higher.
            default:
                return null;
        }
    }

    /**
     * Returns a new list on each call holding five mappers: the androidx baseAdapters mapper and
     * four from io.pritatec packages. Each call also constructs new instances of those mappers.
     * The capacity 5 matches the five adds.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        // The list order is the order of these adds.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new io.pritatec.library.DataBinderMapperImpl());
        result.add(new io.pritatec.rxjava.DataBinderMapperImpl());
        result.add(new io.pritatec.viewmodel.DataBinderMapperImpl());
        result.add(new io.pritatec.vmodel.DataBinderMapperImpl());
        return result;
    }

    /**
     * Looks up a variable id in BrIdNames. An id outside 0 to 23 yields null, since
     * SparseArray.get returns null for an absent key.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // The first reference to BrIdNames here runs its static initializer, so the 24 names are
        // built lazily on first use.
        String tmpVal = BrIdNames.variableNames.get(localId);
        return tmpVal;
    }

    /**
     * Worked case: R.layout.activity_main maps to 36, and (36 - 1) / 50 = 0 sends it to
     * getDataBinderForLayoutsFrom1, where a root view tagged layout/activity_main_0 yields
     * ActivityMainBindingImpl. An R.layout id not in the table reads 0 and returns null without
     * touching the view. A mapped id with a null tag throws RuntimeException before any helper
     * runs.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for an absent key, which is why the check below is > 0.
        int localizedLayoutId = layoutIdLookup.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read once and handed to the helper, which compares it with its expected
            // literal.
            final Object tag = view.getTag();
            // Checked here so that every helper can rely on a non-null tag; a mapped layout
            // inflated without its tag stops with this message.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each helper handles a block of fifty layout ids.
            switch((localizedLayoutId - 1) / 50) {
                // Block 0 covers indices 1 to 50. Index 0 never arrives, because of the > 0 check.
                case 0:
                    return getDataBinderForLayoutsFrom1(component, view, localizedLayoutId, tag);
                // Block 1 covers 51 to 100.
                case 1:
                    return getDataBinderForLayoutsFrom51(component, view, localizedLayoutId, tag);
                // Block 2 covers 101 to 150.
                case 2:
                    return getDataBinderForLayoutsFrom101(component, view, localizedLayoutId, tag);
                // Block 3 covers 151 to 200.
                case 3:
                    return getDataBinderForLayoutsFrom151(component, view, localizedLayoutId, tag);
                // Block 4 covers 201 to 250.
                case 4:
                    return getDataBinderForLayoutsFrom201(component, view, localizedLayoutId, tag);
                // Block 5 covers 251 to 300.
                case 5:
                    return getDataBinderForLayoutsFrom251(component, view, localizedLayoutId, tag);
                // Block 6 covers 301 to 350.
                case 6:
                    return getDataBinderForLayoutsFrom301(component, view, localizedLayoutId, tag);
                // Block 7 covers 351 to 386, the top of the table.
                case 7:
                    return getDataBinderForLayoutsFrom351(component, view, localizedLayoutId, tag);
                // Only an index above 400 would reach this branch, and the table goes no higher
                // than 386.
                default:
                    break;
            }
        }
        // Returned for R.layout ids outside the table and for the default branch.
        return null;
    }

    /**
     * Handles the form that takes several root views. With null or empty views it returns null at
     * once. For a mapped layout it requires a tag on views[0] and throws RuntimeException if there
     * is none; past that check every path returns null, since this method calls no helper.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Checked first so that views[0] below is never read from a null or empty array.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdLookup.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is read; the other views are not examined.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Maps a tag string back to its R.layout id through LayoutIdHolder.layoutIds, and gives 0 for
     * a null or unknown tag. For example, layout/view_badge_0 returns R.layout.view_badge, which
     * getDataBinder maps to index 254.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 before the lookup holder is touched.
        if (tag == null) {
            return 0;
        }
        // The first access to InnerLayoutIdLookup runs its static initializer, which in turn
        // initializes LayoutIdHolder and fills its 386 entries.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The Integer is unboxed only when it is non-null, so an unknown tag returns 0 instead of
        // throwing NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Holds only an alias: sKeys is the same HashMap object as LayoutIdHolder.layoutIds, so both
     * names see the same entries.
     */
    private static class InnerLayoutIdLookup {
        /**
         * The map of LayoutIdHolder, which holds the 386 entries.
         */
        static final HashMap<String, Integer> sKeys = LayoutIdHolder.layoutIds;
    }

  /**
   * Its static block runs on first access, which in the shown code happens only through
   * InnerLayoutIdLookup.sKeys in getLayoutId. Its keys are the same tag literals that the
   * getDataBinderForLayoutsFrom helpers compare against.
   */
  private static class LayoutIdHolder {
    /**
     * The argument 386 is the number of entries put below.
     */
    static final HashMap<String, Integer> layoutIds = new HashMap<>(386);
    static {
      // Each key has the form layout/<name>_0, and each value is the R.layout field of the same
      // name. The entries follow the order of the outer class's static block, so the nth key here
      // belongs to index n there.
      layoutIds.put("layout/activity_account_authentication_0", R.layout.activity_account_authentication);
      layoutIds.put("layout/activity_add_modify_identity_card_0", R.layout.activity_add_modify_identity_card);
      layoutIds.put("layout/activity_addons_search_0", R.layout.activity_addons_search);
      layoutIds.put("layout/activity_addons_search_result_0", R.layout.activity_addons_search_result);
      layoutIds.put("layout/activity_apply_post_sale_0", R.layout.activity_apply_post_sale);
      layoutIds.put("layout/activity_apply_post_sale_logistic_0", R.layout.activity_apply_post_sale_logistic);
      layoutIds.put("layout/activity_apply_post_sale_type_0", R.layout.activity_apply_post_sale_type);
      layoutIds.put("layout/activity_bind_account_0", R.layout.activity_bind_account);
      layoutIds.put("layout/activity_bind_email_0", R.layout.activity_bind_email);
      layoutIds.put("layout/activity_bind_phone_0", R.layout.activity_bind_phone);
      layoutIds.put("layout/activity_capital_flow_0", R.layout.activity_capital_flow);
      layoutIds.put("layout/activity_capture_0", R.layout.activity_capture);
      layoutIds.put("layout/activity_change_phone_0", R.layout.activity_change_phone);
      layoutIds.put("layout/activity_change_phone_pre_0", R.layout.activity_change_phone_pre);
      layoutIds.put("layout/activity_change_pwd_0", R.layout.activity_change_pwd);
      layoutIds.put("layout/activity_checkout_0", R.layout.activity_checkout);
      layoutIds.put("layout/activity_checkout_success_0", R.layout.activity_checkout_success);
      layoutIds.put("layout/activity_collect_list_0", R.layout.activity_collect_list);
      layoutIds.put("layout/activity_comment_detail_0", R.layout.activity_comment_detail);
      layoutIds.put("layout/activity_comment_share_list_0", R.layout.activity_comment_share_list);
      layoutIds.put("layout/activity_consult_record_0", R.layout.activity_consult_record);
      layoutIds.put("layout/activity_counpon_list_0", R.layout.activity_counpon_list);
      layoutIds.put("layout/activity_edit_delivery_address_0", R.layout.activity_edit_delivery_address);
      layoutIds.put("layout/activity_exchange_goods_0", R.layout.activity_exchange_goods);
      layoutIds.put("layout/activity_exchange_record_0", R.layout.activity_exchange_record);
      layoutIds.put("layout/activity_find_pwd_pre_0", R.layout.activity_find_pwd_pre);
      layoutIds.put("layout/activity_image_preview_0", R.layout.activity_image_preview);
      layoutIds.put("layout/activity_login_0", R.layout.activity_login);
      layoutIds.put("layout/activity_login_sms_code_0", R.layout.activity_login_sms_code);
      layoutIds.put("layout/activity_logistics_0", R.layout.activity_logistics);
      layoutIds.put("layout/activity_logout_account_authentication_0", R.layout.activity_logout_account_authentication);
      layoutIds.put("layout/activity_logout_account_pre_0", R.layout.activity_logout_account_pre);
      layoutIds.put("layout/activity_logout_account_reason_0", R.layout.activity_logout_account_reason);
      layoutIds.put("layout/activity_logout_account_success_0", R.layout.activity_logout_account_success);
      layoutIds.put("layout/activity_luck_draw_0", R.layout.activity_luck_draw);
      layoutIds.put("layout/activity_main_0", R.layout.activity_main);
      layoutIds.put("layout/activity_member_center_0", R.layout.activity_member_center);
      layoutIds.put("layout/activity_message_center_0", R.layout.activity_message_center);
      layoutIds.put("layout/activity_my_growth_0", R.layout.activity_my_growth);
      layoutIds.put("layout/activity_my_points_0", R.layout.activity_my_points);
      layoutIds.put("layout/activity_my_wallet_0", R.layout.activity_my_wallet);
      layoutIds.put("layout/activity_order_detail_0", R.layout.activity_order_detail);
      layoutIds.put("layout/activity_order_list_0", R.layout.activity_order_list);
      layoutIds.put("layout/activity_order_search_0", R.layout.activity_order_search);
      layoutIds.put("layout/activity_photo_multi_0", R.layout.activity_photo_multi);
      layoutIds.put("layout/activity_photo_multi_preview_0", R.layout.activity_photo_multi_preview);
      layoutIds.put("layout/activity_points_center_0", R.layout.activity_points_center);
      layoutIds.put("layout/activity_post_sale_0", R.layout.activity_post_sale);
      layoutIds.put("layout/activity_post_sale_detail_0", R.layout.activity_post_sale_detail);
      // The 50th key, matching index 50 in the outer table.
      layoutIds.put("layout/activity_reset_pwd_0", R.layout.activity_reset_pwd);
      layoutIds.put("layout/activity_right_interest_0", R.layout.activity_right_interest);
      layoutIds.put("layout/activity_round_table_comment_submit_0", R.layout.activity_round_table_comment_submit);
      layoutIds.put("layout/activity_round_table_detail_content_0", R.layout.activity_round_table_detail_content);
      layoutIds.put("layout/activity_round_table_detail_header_0", R.layout.activity_round_table_detail_header);
      layoutIds.put("layout/activity_search_0", R.layout.activity_search);
      layoutIds.put("layout/activity_search_result_0", R.layout.activity_search_result);
      layoutIds.put("layout/activity_security_bind_phone_0", R.layout.activity_security_bind_phone);
      layoutIds.put("layout/activity_security_center_0", R.layout.activity_security_center);
      layoutIds.put("layout/activity_select_post_sale_0", R.layout.activity_select_post_sale);
      layoutIds.put("layout/activity_setting_0", R.layout.activity_setting);
      layoutIds.put("layout/activity_share_cash_back_0", R.layout.activity_share_cash_back);
      layoutIds.put("layout/activity_share_coupon_0", R.layout.activity_share_coupon);
      layoutIds.put("layout/activity_shop_collect_list_0", R.layout.activity_shop_collect_list);
      layoutIds.put("layout/activity_splash_0", R.layout.activity_splash);
      layoutIds.put("layout/activity_sy_login_0", R.layout.activity_sy_login);
      layoutIds.put("layout/activity_upload_card_photo_0", R.layout.activity_upload_card_photo);
      layoutIds.put("layout/activity_use_coupon_0", R.layout.activity_use_coupon);
      layoutIds.put("layout/activity_user_info_0", R.layout.activity_user_info);
      layoutIds.put("layout/activity_web_view_0", R.layout.activity_web_view);
      layoutIds.put("layout/activity_welcome_0", R.layout.activity_welcome);
      layoutIds.put("layout/activity_withdraw_0", R.layout.activity_withdraw);
      layoutIds.put("layout/dialog_add_cart_0", R.layout.dialog_add_cart);
      layoutIds.put("layout/dialog_address_picker_0", R.layout.dialog_address_picker);
      layoutIds.put("layout/dialog_bc_amount_0", R.layout.dialog_bc_amount);
      layoutIds.put("layout/dialog_bind_phone_0", R.layout.dialog_bind_phone);
      layoutIds.put("layout/dialog_cart_gift_0", R.layout.dialog_cart_gift);
      layoutIds.put("layout/dialog_confirm_0", R.layout.dialog_confirm);
      layoutIds.put("layout/dialog_coupon_not_available_0", R.layout.dialog_coupon_not_available);
      layoutIds.put("layout/dialog_coupon_share_0", R.layout.dialog_coupon_share);
      layoutIds.put("layout/dialog_direct_function_0", R.layout.dialog_direct_function);
      layoutIds.put("layout/dialog_freight_detail_0", R.layout.dialog_freight_detail);
      layoutIds.put("layout/dialog_global_0", R.layout.dialog_global);
      layoutIds.put("layout/dialog_go_check_0", R.layout.dialog_go_check);
      layoutIds.put("layout/dialog_home_scroll_0", R.layout.dialog_home_scroll);
      layoutIds.put("layout/dialog_luck_draw_result_0", R.layout.dialog_luck_draw_result);
      layoutIds.put("layout/dialog_multi_sample_gift_0", R.layout.dialog_multi_sample_gift);
      layoutIds.put("layout/dialog_out_of_stock_product_0", R.layout.dialog_out_of_stock_product);
      layoutIds.put("layout/dialog_point_add_exchange_0", R.layout.dialog_point_add_exchange);
      layoutIds.put("layout/dialog_post_sale_logistic_0", R.layout.dialog_post_sale_logistic);
      layoutIds.put("layout/dialog_post_sale_reason_0", R.layout.dialog_post_sale_reason);
      layoutIds.put("layout/dialog_privacy_agreement_0", R.layout.dialog_privacy_agreement);
      layoutIds.put("layout/dialog_real_name_auth_0", R.layout.dialog_real_name_auth);
      layoutIds.put("layout/dialog_receive_coupon_0", R.layout.dialog_receive_coupon);
      layoutIds.put("layout/dialog_receive_gift_0", R.layout.dialog_receive_gift);
      layoutIds.put("layout/dialog_receiving_details_0", R.layout.dialog_receiving_details);
      layoutIds.put("layout/dialog_reduce_price_notice_0", R.layout.dialog_reduce_price_notice);
      layoutIds.put("layout/dialog_round_table_detail_product_0", R.layout.dialog_round_table_detail_product);
      layoutIds.put("layout/dialog_select_distribution_line_0", R.layout.dialog_select_distribution_line);
      layoutIds.put("layout/dialog_setting_birthday_0", R.layout.dialog_setting_birthday);
      layoutIds.put("layout/dialog_share_0", R.layout.dialog_share);
      layoutIds.put("layout/dialog_share_activity_0", R.layout.dialog_share_activity);
      layoutIds.put("layout/dialog_share_cashback_0", R.layout.dialog_share_cashback);
      layoutIds.put("layout/dialog_share_coupon_claim_success_0", R.layout.dialog_share_coupon_claim_success);
      layoutIds.put("layout/dialog_share_luckdraw_0", R.layout.dialog_share_luckdraw);
      layoutIds.put("layout/dialog_terms_0", R.layout.dialog_terms);
      layoutIds.put("layout/dialog_upload_photo_0", R.layout.dialog_upload_photo);
      layoutIds.put("layout/dialog_verify_identity_0", R.layout.dialog_verify_identity);
      layoutIds.put("layout/fragment_full_reduction_discount_0", R.layout.fragment_full_reduction_discount);
      layoutIds.put("layout/fragment_home_flash_sale_0", R.layout.fragment_home_flash_sale);
      layoutIds.put("layout/fragment_home_product_0", R.layout.fragment_home_product);
      layoutIds.put("layout/fragment_image_preview_0", R.layout.fragment_image_preview);
      layoutIds.put("layout/fragment_product_description_0", R.layout.fragment_product_description);
      layoutIds.put("layout/fragment_product_detail_desc_0", R.layout.fragment_product_detail_desc);
      layoutIds.put("layout/fragment_product_detail_specification_0", R.layout.fragment_product_detail_specification);
      layoutIds.put("layout/item_addon_search_result_0", R.layout.item_addon_search_result);
      layoutIds.put("layout/item_addon_search_result_horizontal_0", R.layout.item_addon_search_result_horizontal);
      layoutIds.put("layout/item_advance_filter_all_brand_0", R.layout.item_advance_filter_all_brand);
      layoutIds.put("layout/item_advance_filter_attr_0", R.layout.item_advance_filter_attr);
      layoutIds.put("layout/item_all_brand_0", R.layout.item_all_brand);
      layoutIds.put("layout/item_amount_detail_0", R.layout.item_amount_detail);
      layoutIds.put("layout/item_apply_post_sale_0", R.layout.item_apply_post_sale);
      layoutIds.put("layout/item_award_0", R.layout.item_award);
      layoutIds.put("layout/item_brand_filter_0", R.layout.item_brand_filter);
      layoutIds.put("layout/item_brand_name_0", R.layout.item_brand_name);
      layoutIds.put("layout/item_brands_card_0", R.layout.item_brands_card);
      layoutIds.put("layout/item_brands_index_0", R.layout.item_brands_index);
      layoutIds.put("layout/item_brands_recommendation_0", R.layout.item_brands_recommendation);
      layoutIds.put("layout/item_capital_flow_0", R.layout.item_capital_flow);
      layoutIds.put("layout/item_cart_gift_0", R.layout.item_cart_gift);
      layoutIds.put("layout/item_categories_first_level_0", R.layout.item_categories_first_level);
      layoutIds.put("layout/item_categories_second_level_0", R.layout.item_categories_second_level);
      layoutIds.put("layout/item_categories_third_level_0", R.layout.item_categories_third_level);
      layoutIds.put("layout/item_category_filter_0", R.layout.item_category_filter);
      layoutIds.put("layout/item_collect_list_content_0", R.layout.item_collect_list_content);
      layoutIds.put("layout/item_comment_share_content_0", R.layout.item_comment_share_content);
      layoutIds.put("layout/item_comment_submit_0", R.layout.item_comment_submit);
      layoutIds.put("layout/item_common_image_tab_0", R.layout.item_common_image_tab);
      layoutIds.put("layout/item_common_tab_0", R.layout.item_common_tab);
      layoutIds.put("layout/item_confirm_order_product_0", R.layout.item_confirm_order_product);
      layoutIds.put("layout/item_confirm_order_product_pack_0", R.layout.item_confirm_order_product_pack);
      layoutIds.put("layout/item_confirm_order_store_0", R.layout.item_confirm_order_store);
      layoutIds.put("layout/item_consult_record_0", R.layout.item_consult_record);
      layoutIds.put("layout/item_consult_record_image_0", R.layout.item_consult_record_image);
      layoutIds.put("layout/item_consult_record_tag_0", R.layout.item_consult_record_tag);
      layoutIds.put("layout/item_coupon_0", R.layout.item_coupon);
      layoutIds.put("layout/item_coupon_not_available_0", R.layout.item_coupon_not_available);
      layoutIds.put("layout/item_distribution_line_0", R.layout.item_distribution_line);
      layoutIds.put("layout/item_exchange_record_0", R.layout.item_exchange_record);
      layoutIds.put("layout/item_growth_record_0", R.layout.item_growth_record);
      layoutIds.put("layout/item_help_service_0", R.layout.item_help_service);
      layoutIds.put("layout/item_home_beauty_fashion_goods_0", R.layout.item_home_beauty_fashion_goods);
      layoutIds.put("layout/item_home_flash_sale_large_0", R.layout.item_home_flash_sale_large);
      layoutIds.put("layout/item_home_flash_sale_small_0", R.layout.item_home_flash_sale_small);
      layoutIds.put("layout/item_home_gift_zone_0", R.layout.item_home_gift_zone);
      layoutIds.put("layout/item_home_parallel_advs_0", R.layout.item_home_parallel_advs);
      layoutIds.put("layout/item_home_product_large_0", R.layout.item_home_product_large);
      layoutIds.put("layout/item_home_product_small_0", R.layout.item_home_product_small);
      layoutIds.put("layout/item_identity_card_0", R.layout.item_identity_card);
      layoutIds.put("layout/item_image_with_delete_0", R.layout.item_image_with_delete);
      layoutIds.put("layout/item_logistics_0", R.layout.item_logistics);
      layoutIds.put("layout/item_logout_account_reason_0", R.layout.item_logout_account_reason);
      layoutIds.put("layout/item_member_interests_0", R.layout.item_member_interests);
      layoutIds.put("layout/item_member_level_0", R.layout.item_member_level);
      layoutIds.put("layout/item_message_activity_0", R.layout.item_message_activity);
      layoutIds.put("layout/item_message_asset_0", R.layout.item_message_asset);
      layoutIds.put("layout/item_message_round_table_0", R.layout.item_message_round_table);
      layoutIds.put("layout/item_message_system_0", R.layout.item_message_system);
      layoutIds.put("layout/item_mine_rights_interest_0", R.layout.item_mine_rights_interest);
      layoutIds.put("layout/item_mine_term_0", R.layout.item_mine_term);
      layoutIds.put("layout/item_multi_sample_gift_0", R.layout.item_multi_sample_gift);
      layoutIds.put("layout/item_multi_sample_gift_title_0", R.layout.item_multi_sample_gift_title);
      layoutIds.put("layout/item_my_growth_0", R.layout.item_my_growth);
      layoutIds.put("layout/item_my_prize_0", R.layout.item_my_prize);
      layoutIds.put("layout/item_order_0", R.layout.item_order);
      layoutIds.put("layout/item_order_product_0", R.layout.item_order_product);
      layoutIds.put("layout/item_order_product_pack_0", R.layout.item_order_product_pack);
      layoutIds.put("layout/item_order_store_0", R.layout.item_order_store);
      layoutIds.put("layout/item_out_of_stock_product_0", R.layout.item_out_of_stock_product);
      layoutIds.put("layout/item_payment_mehod_0", R.layout.item_payment_mehod);
      layoutIds.put("layout/item_pic_preview_0", R.layout.item_pic_preview);
      layoutIds.put("layout/item_points_amount_detail_0", R.layout.item_points_amount_detail);
      layoutIds.put("layout/item_points_center_goods_0", R.layout.item_points_center_goods);
      layoutIds.put("layout/item_points_center_goods_grid_0", R.layout.item_points_center_goods_grid);
      layoutIds.put("layout/item_points_record_0", R.layout.item_points_record);
      layoutIds.put("layout/item_post_sale_0", R.layout.item_post_sale);
      layoutIds.put("layout/item_post_sale_detail_image_0", R.layout.item_post_sale_detail_image);
      layoutIds.put("layout/item_post_sale_logistic_0", R.layout.item_post_sale_logistic);
      layoutIds.put("layout/item_post_sale_product_0", R.layout.item_post_sale_product);
      layoutIds.put("layout/item_post_sale_reason_0", R.layout.item_post_sale_reason);
      layoutIds.put("layout/item_product_all_comment_0", R.layout.item_product_all_comment);
      layoutIds.put("layout/item_product_attr_0", R.layout.item_product_attr);
      layoutIds.put("layout/item_product_des_ad_0", R.layout.item_product_des_ad);
      layoutIds.put("layout/item_product_des_attr_0", R.layout.item_product_des_attr);
      layoutIds.put("layout/item_product_des_gallery_0", R.layout.item_product_des_gallery);
      layoutIds.put("layout/item_product_detail_activity_0", R.layout.item_product_detail_activity);
      layoutIds.put("layout/item_product_detail_comment_0", R.layout.item_product_detail_comment);
      layoutIds.put("layout/item_product_detail_recommend_0", R.layout.item_product_detail_recommend);
      layoutIds.put("layout/item_product_detail_specification_0", R.layout.item_product_detail_specification);
      layoutIds.put("layout/item_product_pack_0", R.layout.item_product_pack);
      layoutIds.put("layout/item_product_promotion_0", R.layout.item_product_promotion);
      layoutIds.put("layout/item_product_tag_0", R.layout.item_product_tag);
      layoutIds.put("layout/item_promotion_tag_0", R.layout.item_promotion_tag);
      layoutIds.put("layout/item_receive_coupon_detail_0", R.layout.item_receive_coupon_detail);
      layoutIds.put("layout/item_round_table_all_reply_tip_0", R.layout.item_round_table_all_reply_tip);
      layoutIds.put("layout/item_round_table_collect_0", R.layout.item_round_table_collect);
      layoutIds.put("layout/item_round_table_detail_comment_0", R.layout.item_round_table_detail_comment);
      layoutIds.put("layout/item_round_table_detail_comment_content_0", R.layout.item_round_table_detail_comment_content);
      layoutIds.put("layout/item_round_table_detail_comment_ref_0", R.layout.item_round_table_detail_comment_ref);
      layoutIds.put("layout/item_round_table_detail_product_0", R.layout.item_round_table_detail_product);
      layoutIds.put("layout/item_round_table_detail_vote_0", R.layout.item_round_table_detail_vote);
      layoutIds.put("layout/item_round_table_list_comment_0", R.layout.item_round_table_list_comment);
      layoutIds.put("layout/item_round_table_list_content_0", R.layout.item_round_table_list_content);
      layoutIds.put("layout/item_round_table_pic_preview_0", R.layout.item_round_table_pic_preview);
      layoutIds.put("layout/item_scan_search_result_0", R.layout.item_scan_search_result);
      layoutIds.put("layout/item_search_keyword_0", R.layout.item_search_keyword);
      layoutIds.put("layout/item_search_recommend_0", R.layout.item_search_recommend);
      layoutIds.put("layout/item_search_record_0", R.layout.item_search_record);
      layoutIds.put("layout/item_search_result_0", R.layout.item_search_result);
      layoutIds.put("layout/item_search_result_horizontal_0", R.layout.item_search_result_horizontal);
      layoutIds.put("layout/item_search_sort_0", R.layout.item_search_sort);
      layoutIds.put("layout/item_select_coupon_0", R.layout.item_select_coupon);
      layoutIds.put("layout/item_select_delivery_address_0", R.layout.item_select_delivery_address);
      layoutIds.put("layout/item_select_photo_0", R.layout.item_select_photo);
      layoutIds.put("layout/item_select_post_sale_0", R.layout.item_select_post_sale);
      layoutIds.put("layout/item_share_coupon_head_portrait_0", R.layout.item_share_coupon_head_portrait);
      layoutIds.put("layout/item_shop_0", R.layout.item_shop);
      layoutIds.put("layout/item_shop_cart_expire_0", R.layout.item_shop_cart_expire);
      layoutIds.put("layout/item_shop_cart_free_sample_0", R.layout.item_shop_cart_free_sample);
      layoutIds.put("layout/item_shop_cart_freight_promotion_0", R.layout.item_shop_cart_freight_promotion);
      layoutIds.put("layout/item_shop_cart_gift_0", R.layout.item_shop_cart_gift);
      layoutIds.put("layout/item_shop_cart_pack_0", R.layout.item_shop_cart_pack);
      layoutIds.put("layout/item_shop_cart_product_0", R.layout.item_shop_cart_product);
      layoutIds.put("layout/item_shop_cart_promotion_0", R.layout.item_shop_cart_promotion);
      layoutIds.put("layout/item_shop_cart_store_footer_0", R.layout.item_shop_cart_store_footer);
      layoutIds.put("layout/item_shop_cart_store_title_0", R.layout.item_shop_cart_store_title);
      layoutIds.put("layout/item_shop_img_0", R.layout.item_shop_img);
      layoutIds.put("layout/item_tab_main_0", R.layout.item_tab_main);
      layoutIds.put("layout/item_use_coupon_0", R.layout.item_use_coupon);
      layoutIds.put("layout/item_use_point_0", R.layout.item_use_point);
      layoutIds.put("layout/item_waybill_number_info_0", R.layout.item_waybill_number_info);
      layoutIds.put("layout/item_winners_0", R.layout.item_winners);
      layoutIds.put("layout/item_withdraw_0", R.layout.item_withdraw);
      layoutIds.put("layout/layout_password_login_0", R.layout.layout_password_login);
      layoutIds.put("layout/layout_phone_login_0", R.layout.layout_phone_login);
      layoutIds.put("layout/layout_search_header_0", R.layout.layout_search_header);
      layoutIds.put("layout/view_account_auth_code_0", R.layout.view_account_auth_code);
      layoutIds.put("layout/view_addon_search_result_top_0", R.layout.view_addon_search_result_top);
      layoutIds.put("layout/view_advance_filter_all_brand_0", R.layout.view_advance_filter_all_brand);
      layoutIds.put("layout/view_advance_filter_attr_0", R.layout.view_advance_filter_attr);
      layoutIds.put("layout/view_advance_filter_brand_0", R.layout.view_advance_filter_brand);
      layoutIds.put("layout/view_advance_filter_footer_0", R.layout.view_advance_filter_footer);
      layoutIds.put("layout/view_advance_filter_price_0", R.layout.view_advance_filter_price);
      layoutIds.put("layout/view_advance_filter_weight_0", R.layout.view_advance_filter_weight);
      layoutIds.put("layout/view_badge_0", R.layout.view_badge);
      layoutIds.put("layout/view_bind_email_code_0", R.layout.view_bind_email_code);
      layoutIds.put("layout/view_bottom_button_0", R.layout.view_bottom_button);
      layoutIds.put("layout/view_brand_detail_content_0", R.layout.view_brand_detail_content);
      layoutIds.put("layout/view_brand_detail_header_0", R.layout.view_brand_detail_header);
      layoutIds.put("layout/view_brand_info_0", R.layout.view_brand_info);
      layoutIds.put("layout/view_brand_shop_0", R.layout.view_brand_shop);
      layoutIds.put("layout/view_brands_0", R.layout.view_brands);
      layoutIds.put("layout/view_cart_number_0", R.layout.view_cart_number);
      layoutIds.put("layout/view_cart_tip_0", R.layout.view_cart_tip);
      layoutIds.put("layout/view_categories_0", R.layout.view_categories);
      layoutIds.put("layout/view_categories_second_level_0", R.layout.view_categories_second_level);
      layoutIds.put("layout/view_categories_third_level_0", R.layout.view_categories_third_level);
      layoutIds.put("layout/view_category_info_0", R.layout.view_category_info);
      layoutIds.put("layout/view_change_phone_code_0", R.layout.view_change_phone_code);
      layoutIds.put("layout/view_child_tile_filter_0", R.layout.view_child_tile_filter);
      layoutIds.put("layout/view_comment_select_pic_0", R.layout.view_comment_select_pic);
      layoutIds.put("layout/view_comment_upload_photo_0", R.layout.view_comment_upload_photo);
      layoutIds.put("layout/view_common_empty_0", R.layout.view_common_empty);
      layoutIds.put("layout/view_common_error_0", R.layout.view_common_error);
      layoutIds.put("layout/view_confirm_order_address_0", R.layout.view_confirm_order_address);
      layoutIds.put("layout/view_confirm_order_footer_0", R.layout.view_confirm_order_footer);
      layoutIds.put("layout/view_confirm_order_price_detail_0", R.layout.view_confirm_order_price_detail);
      layoutIds.put("layout/view_confirm_order_upload_tip_0", R.layout.view_confirm_order_upload_tip);
      layoutIds.put("layout/view_confirm_points_order_footer_0", R.layout.view_confirm_points_order_footer);
      layoutIds.put("layout/view_confirm_points_order_price_detail_0", R.layout.view_confirm_points_order_price_detail);
      layoutIds.put("layout/view_coupon_list_header_0", R.layout.view_coupon_list_header);
      layoutIds.put("layout/view_dialog_bind_phone_code_0", R.layout.view_dialog_bind_phone_code);
      layoutIds.put("layout/view_divider_0", R.layout.view_divider);
      layoutIds.put("layout/view_empty_cart_button_0", R.layout.view_empty_cart_button);
      layoutIds.put("layout/view_empty_scan_result_0", R.layout.view_empty_scan_result);
      layoutIds.put("layout/view_exchange_goods_tab_0", R.layout.view_exchange_goods_tab);
      layoutIds.put("layout/view_flash_sale_0", R.layout.view_flash_sale);
      layoutIds.put("layout/view_full_reduction_discount_0", R.layout.view_full_reduction_discount);
      layoutIds.put("layout/view_gift_zone_0", R.layout.view_gift_zone);
      layoutIds.put("layout/view_gift_zone_single_0", R.layout.view_gift_zone_single);
      layoutIds.put("layout/view_help_customer_service_0", R.layout.view_help_customer_service);
      layoutIds.put("layout/view_help_service_footer_0", R.layout.view_help_service_footer);
      layoutIds.put("layout/view_help_service_list_0", R.layout.view_help_service_list);
      layoutIds.put("layout/view_help_service_top_info_0", R.layout.view_help_service_top_info);
      layoutIds.put("layout/view_home_banner_0", R.layout.view_home_banner);
      layoutIds.put("layout/view_home_float_0", R.layout.view_home_float);
      layoutIds.put("layout/view_home_img_hot_spots_0", R.layout.view_home_img_hot_spots);
      layoutIds.put("layout/view_home_message_0", R.layout.view_home_message);
      layoutIds.put("layout/view_home_notice_0", R.layout.view_home_notice);
      layoutIds.put("layout/view_home_paraellel_ads_0", R.layout.view_home_paraellel_ads);
      // The 300th key, matching LAYOUT_VIEWHOMEPARAELLELCOUPON.
      layoutIds.put("layout/view_home_paraellel_coupon_0", R.layout.view_home_paraellel_coupon);
      layoutIds.put("layout/view_home_portrait_ads_0", R.layout.view_home_portrait_ads);
      layoutIds.put("layout/view_home_portrait_multi_ads_0", R.layout.view_home_portrait_multi_ads);
      layoutIds.put("layout/view_home_product_0", R.layout.view_home_product);
      layoutIds.put("layout/view_home_recommend_title_0", R.layout.view_home_recommend_title);
      layoutIds.put("layout/view_home_small_slide_ads_0", R.layout.view_home_small_slide_ads);
      layoutIds.put("layout/view_home_title_0", R.layout.view_home_title);
      layoutIds.put("layout/view_home_top_ads_0", R.layout.view_home_top_ads);
      layoutIds.put("layout/view_home_video_0", R.layout.view_home_video);
      layoutIds.put("layout/view_homepage_0", R.layout.view_homepage);
      layoutIds.put("layout/view_homepage_header_0", R.layout.view_homepage_header);
      layoutIds.put("layout/view_identity_card_footer_0", R.layout.view_identity_card_footer);
      layoutIds.put("layout/view_level_price_0", R.layout.view_level_price);
      layoutIds.put("layout/view_loading_state_0", R.layout.view_loading_state);
      layoutIds.put("layout/view_mine_recommend_0", R.layout.view_mine_recommend);
      layoutIds.put("layout/view_mine_tab_0", R.layout.view_mine_tab);
      layoutIds.put("layout/view_mine_table_header_level_transverse_0", R.layout.view_mine_table_header_level_transverse);
      layoutIds.put("layout/view_mine_table_header_level_vertical_0", R.layout.view_mine_table_header_level_vertical);
      layoutIds.put("layout/view_mine_table_header_not_level_0", R.layout.view_mine_table_header_not_level);
      layoutIds.put("layout/view_multi_recycler_0", R.layout.view_multi_recycler);
      layoutIds.put("layout/view_my_prize_top_0", R.layout.view_my_prize_top);
      layoutIds.put("layout/view_new_user_coupon_0", R.layout.view_new_user_coupon);
      layoutIds.put("layout/view_new_user_product_0", R.layout.view_new_user_product);
      layoutIds.put("layout/view_new_user_title_0", R.layout.view_new_user_title);
      layoutIds.put("layout/view_new_user_zone_0", R.layout.view_new_user_zone);
      layoutIds.put("layout/view_no_more_0", R.layout.view_no_more);
      layoutIds.put("layout/view_page_swipe_recycler_0", R.layout.view_page_swipe_recycler);
      layoutIds.put("layout/view_phone_multi_0", R.layout.view_phone_multi);
      layoutIds.put("layout/view_point_product_detail_footer_0", R.layout.view_point_product_detail_footer);
      layoutIds.put("layout/view_points2price_text_0", R.layout.view_points2price_text);
      layoutIds.put("layout/view_points_product_detail_header_0", R.layout.view_points_product_detail_header);
      layoutIds.put("layout/view_points_product_detail_info_0", R.layout.view_points_product_detail_info);
      layoutIds.put("layout/view_points_record_tab_0", R.layout.view_points_record_tab);
      layoutIds.put("layout/view_post_sale_title_bar_0", R.layout.view_post_sale_title_bar);
      layoutIds.put("layout/view_product_all_comment_header_0", R.layout.view_product_all_comment_header);
      layoutIds.put("layout/view_product_des_0", R.layout.view_product_des);
      layoutIds.put("layout/view_product_des_ad_0", R.layout.view_product_des_ad);
      layoutIds.put("layout/view_product_des_attr_baseplate_0", R.layout.view_product_des_attr_baseplate);
      layoutIds.put("layout/view_product_des_blank_space_0", R.layout.view_product_des_blank_space);
      layoutIds.put("layout/view_product_des_gallery_0", R.layout.view_product_des_gallery);
      layoutIds.put("layout/view_product_des_title_0", R.layout.view_product_des_title);
      layoutIds.put("layout/view_product_detail_attr_0", R.layout.view_product_detail_attr);
      layoutIds.put("layout/view_product_detail_comment_0", R.layout.view_product_detail_comment);
      layoutIds.put("layout/view_product_detail_footer_0", R.layout.view_product_detail_footer);
      layoutIds.put("layout/view_product_detail_header_0", R.layout.view_product_detail_header);
      layoutIds.put("layout/view_product_detail_info_0", R.layout.view_product_detail_info);
      layoutIds.put("layout/view_product_detail_num_0", R.layout.view_product_detail_num);
      layoutIds.put("layout/view_product_detail_recommned_0", R.layout.view_product_detail_recommned);
      layoutIds.put("layout/view_product_detail_tab_0", R.layout.view_product_detail_tab);
      layoutIds.put("layout/view_product_details_content_0", R.layout.view_product_details_content);
      layoutIds.put("layout/view_product_tag_0", R.layout.view_product_tag);
      layoutIds.put("layout/view_right_interest_footer_0", R.layout.view_right_interest_footer);
      layoutIds.put("layout/view_round_table_comment_select_pic_0", R.layout.view_round_table_comment_select_pic);
      layoutIds.put("layout/view_round_table_comment_upload_photo_0", R.layout.view_round_table_comment_upload_photo);
      layoutIds.put("layout/view_round_table_detail_footer_0", R.layout.view_round_table_detail_footer);
      layoutIds.put("layout/view_round_table_detail_pk_0", R.layout.view_round_table_detail_pk);
      layoutIds.put("layout/view_round_table_detail_product_0", R.layout.view_round_table_detail_product);
      layoutIds.put("layout/view_round_table_detail_vote_0", R.layout.view_round_table_detail_vote);
      layoutIds.put("layout/view_round_table_list_pk_0", R.layout.view_round_table_list_pk);
      layoutIds.put("layout/view_round_table_list_vote_0", R.layout.view_round_table_list_vote);
      layoutIds.put("layout/view_search_result_header_0", R.layout.view_search_result_header);
      layoutIds.put("layout/view_security_sms_code_0", R.layout.view_security_sms_code);
      layoutIds.put("layout/view_select_delivery_address_footer_0", R.layout.view_select_delivery_address_footer);
      layoutIds.put("layout/view_share_coupon_activity_end_0", R.layout.view_share_coupon_activity_end);
      layoutIds.put("layout/view_share_coupon_assist_0", R.layout.view_share_coupon_assist);
      layoutIds.put("layout/view_share_coupon_invite_0", R.layout.view_share_coupon_invite);
      layoutIds.put("layout/view_shop_0", R.layout.view_shop);
      layoutIds.put("layout/view_shop_cart_amount_detail_0", R.layout.view_shop_cart_amount_detail);
      layoutIds.put("layout/view_shop_cart_expire_0", R.layout.view_shop_cart_expire);
      layoutIds.put("layout/view_shop_cart_footer_0", R.layout.view_shop_cart_footer);
      layoutIds.put("layout/view_shop_details_info_0", R.layout.view_shop_details_info);
      layoutIds.put("layout/view_shop_img_list_0", R.layout.view_shop_img_list);
      layoutIds.put("layout/view_shop_info_0", R.layout.view_shop_info);
      layoutIds.put("layout/view_sms_code_0", R.layout.view_sms_code);
      layoutIds.put("layout/view_sort_tile_filter_0", R.layout.view_sort_tile_filter);
      layoutIds.put("layout/view_submit_footer_0", R.layout.view_submit_footer);
      layoutIds.put("layout/view_waybill_number_info_0", R.layout.view_waybill_number_info);
      layoutIds.put("layout/view_wechat_login_0", R.layout.view_wechat_login);
      layoutIds.put("layout/view_welcome_tab_0", R.layout.view_welcome_tab);
      layoutIds.put("layout/view_withdraw_footer_0", R.layout.view_withdraw_footer);
      layoutIds.put("layout/view_withdraw_top_0", R.layout.view_withdraw_top);
      layoutIds.put("layout/window_amount_detail_0", R.layout.window_amount_detail);
      layoutIds.put("layout/window_brand_filter_0", R.layout.window_brand_filter);
      layoutIds.put("layout/window_category_filter_0", R.layout.window_category_filter);
      layoutIds.put("layout/window_price_range_0", R.layout.window_price_range);
      layoutIds.put("layout/window_search_sort_0", R.layout.window_search_sort);
      // The 386th and last key, matching LAYOUT_WINDOWSELECTPHONE.
      layoutIds.put("layout/window_select_phone_0", R.layout.window_select_phone);
    }
  }
  /**
   * Built lazily like LayoutIdHolder; only convertBrIdToString reads it.
   */
  private static class BrIdNames {
    /**
     * Keys 0 to 23 are variable ids, and 24 is the number of names put below.
     */
    static final SparseArray<String> variableNames = new SparseArray<>(24);
    static {
      // Names are stored exactly as written, and convertBrIdToString returns them unchanged.
      variableNames.put(0, "_all");
      variableNames.put(1, "adapter");
      variableNames.put(2, "area");
      variableNames.put(3, "avatarUrl");
      variableNames.put(4, "bottomBtnBarVisible");
      variableNames.put(5, "cancelBtnVisible");
      variableNames.put(6, "data");
      variableNames.put(7, "lastTrackDesc");
      variableNames.put(8, "loginBtnBg");
      variableNames.put(9, "nextBtnBg");
      variableNames.put(10, "onlyOne");
      variableNames.put(11, "paymentBtnVisible");
      variableNames.put(12, "receiveImmediatelyBg");
      variableNames.put(13, "sReferenceContent");
      variableNames.put(14, "showWeight");
      variableNames.put(15, "textColor");
      variableNames.put(16, "toCommentBtnVisible");
      variableNames.put(17, "uploadBtnVisible");
      variableNames.put(18, "vh");
      variableNames.put(19, "viewAnotherOrderBtnVisible");
      variableNames.put(20, "viewConfirmReceiptBtnVisible");
      variableNames.put(21, "viewLogisticsBtnVisible");
      variableNames.put(22, "viewLoopMoreCommentBtnVisible");
      variableNames.put(23, "viewNotCommentVisible");
    }
  }
}
