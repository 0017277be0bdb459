/*
 * Renders the header of a round table detail page. It shows a tag chip whose text and colors
 * depend on whether the table is PK, vote or plain, plus an optional PK or vote panel, a product
 * strip and a WebView with the table's HTML content. The WebView loads a bundled local page and
 * exposes this object to JavaScript as "app". Through that name the page pulls content with
 * getAPIData, reports its height with webHeight and asks for image preview with downloadImg.
 * setupWebView runs on view bind; bindDetail runs each time detail data arrives and reloads the
 * page.
 */
package com.zalrimex.app.page;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.binding.WebViewBinding;
import com.zalrimex.app.entity.ProductEntity;
import com.zalrimex.app.entity.RoundTableDetailEntity;
import com.zalrimex.app.ui.DrawableFactory;
import com.zalrimex.app.view.activity.ImagePreviewActivity;
import com.zalrimex.app.view.activity.WebViewActivity;
import com.zalrimex.app.viewmodel.view.RoundTableDetailPkViewModel;
import com.zalrimex.app.viewmodel.view.RoundTableProductViewModel;
import com.zalrimex.app.viewmodel.view.RoundTableVoteViewModel;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import io.pritatec.vmodel.view.ItemViewInterface;
import io.pritatec.log.Logger;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.util.ThreadUtils;
import io.pritatec.viewmodel.common.base.BaseWebViewModel;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RoundTableDetailHeaderViewModel extends BaseViewModel<ItemViewInterface<WebViewBinding>> {
   public ObservableField<RoundTableDetailEntity> detail = new ObservableField<>();

   public ObservableField<String> title = new ObservableField<>();

   public ObservableBoolean isPk = new ObservableBoolean();

   public ObservableBoolean isVote = new ObservableBoolean();

   /**
    * Called with 0 after every page load finishes; RoundTableDetailViewModel uses it to hide its
    * loading view.
    */
   public Consumer<Integer> pageFinishedCallback;

   /**
    * Handed to the PK or vote panel when bindDetail creates it, so it must be set before detail
    * arrives.
    */
   public Consumer<Integer> refreshCallback;

   private WebView getWebView() {
      return this.getViewInterface().getBinding().webView;
   }

   private String getTagText() {
      String title;
      // PK takes precedence over vote; a table with neither flag gets the plain round table tag.
      if (this.isPk.get()) {
         title = getString(R.string.str_tag_round_table_pk);
      } else {
         if (this.isVote.get()) {
            title = getString(R.string.str_tag_round_table_vote);
         } else {
            title = getString(R.string.str_tag_round_table);
         }
      }

      return title;
   }

   public void bindDetail(RoundTableDetailEntity entity) {
      List<ProductEntity> products = entity.getProducts();
      ProductEntity productEntity;
      // The loop's update clause runs after each body, so every product gets both the table id and
      // the table title. The products list must be non-null.
      for(Iterator iterator = products.iterator(); iterator.hasNext(); productEntity.setTable_title(entity.getTitle())) {
         productEntity = (ProductEntity)iterator.next();
         productEntity.setTable_id(entity.getId());
      }

      this.detail.set(entity);
      this.isPk.set(entity.isPk());
      this.isVote.set(entity.isVote());
      // Emptying the container before binding keeps a second bindDetail call from stacking panels.
      // PK wins when both flags are set, and a plain table gets no panel.
      this.getViewInterface().getBinding().loadingContainer.removeAllViews();
      if (this.isPk.get()) {
         ViewPagerBinder.bind(this.getViewInterface().getBinding().loadingContainer, this, new RoundTableDetailPkViewModel(this.refreshCallback, entity));
      } else if (this.isVote.get()) {
         ViewPagerBinder.bind(this.getViewInterface().getBinding().loadingContainer, this, new RoundTableVoteViewModel(this.refreshCallback, entity));
      }

      // The product strip is likewise cleared first and bound only when at least one product
      // exists.
      this.getViewInterface().getBinding().webContainer.removeAllViews();
      if (!products.isEmpty()) {
         ViewPagerBinder.bind(this.getViewInterface().getBinding().webContainer, this, new RoundTableProductViewModel(products));
      }

      this.title.set(this.getTagText());
      // The chip's background and text color are set directly on the view here, after the flags
      // change, because nothing else reapplies them.
      this.getViewInterface().getBinding().webTitleText.setBackground(this.getBackgroundDrawable());
      this.getViewInterface().getBinding().webTitleText.setTextColor(this.getTextColor());
      StringBuilder sb = new StringBuilder();
      sb.append("h5 url: ").append("file:///android_asset/web/table_detail.html");
      Logger.e(sb.toString());
      WebView webView = this.getWebView();
      // The local page fetches the table content through app.getAPIData, so detail must already be
      // set before this load starts.
      webView.loadUrl("file:///android_asset/web/table_detail.html");
      JSHookAop.loadUrl(webView, "file:///android_asset/web/table_detail.html");
   }

   public Drawable getBackgroundDrawable() {
      if (this.isPk.get()) {
         return DrawableFactory.createSolidCornerDrawable(ResourceHelper.getColor(R.color.color_19ff5672), ResourceHelper.getDimensionPixelOffset(R.dimen.dp_3));
      } else {
         return this.isVote.get() ? DrawableFactory.createSolidCornerDrawable(ResourceHelper.getColor(R.color.color_19606cfd), ResourceHelper.getDimensionPixelOffset(R.dimen.dp_3)) : DrawableFactory.createSolidCornerDrawable(ThemeManager.getInstance().getSecondaryColor(), ResourceHelper.getDimensionPixelOffset(R.dimen.dp_3));
      }
   }

   public int getTextColor() {
      if (this.isPk.get()) {
         return ResourceHelper.getColor(R.color.color_ccFF5672);
      } else {
         return this.isVote.get() ? ResourceHelper.getColor(R.color.color_cc606cfd) : ThemeManager.getInstance().getMainColor();
      }
   }

   /**
    * Must run before the first load, because the local page needs JavaScript and the "app"
    * interface to get its content and report its height.
    */
   private void setupWebView() {
      WebSettings websettings = this.getWebView().getSettings();
      websettings.setDomStorageEnabled(true);
      websettings.setBlockNetworkImage(false);
      websettings.setAllowFileAccess(true);
      websettings.setJavaScriptEnabled(true);
      this.getWebView().setWebViewClient(new DetailWebClient());
      this.getWebView().addJavascriptInterface(this, "app");
   }

   @JavascriptInterface
   public String getAPIData() {
      // Dereferences detail, so it fails if called before bindDetail has set it.
      return this.detail.get().getContent();
   }

   @JavascriptInterface
   public void downloadImg(String img) {
      // Image URLs are taken by splitting on src=" and keeping the text up to the next quote. For
      // example, <img src="a.png"><img src="b.png"> gives [a.png, b.png]. The first segment is the
      // text before any image and is skipped; an img not in the list gives index -1.
      String[] data = this.detail.get().getContent().split("src=\"");
      ArrayList<String> images = new ArrayList();
      for(int i = 1; i < data.length; ++i) {
         images.add(data[i].split("\"")[0]);
      }

      ImagePreviewActivity.start(this.getContext(), images.indexOf(img), images);
   }

   @JavascriptInterface
   public void webHeight(float height) {
      // The resize is posted to the main thread because JavaScript interface calls can arrive off
      // it.
      ThreadUtils.postToMain(new Runnable() {
         public void run() {
            // The page reports CSS pixels, and multiplying by density converts them to physical
            // pixels; for example, 400 at density 2.75 becomes 1100. The width is set to the full
            // screen width.
            RoundTableDetailHeaderViewModel.this.getWebView().setLayoutParams(new LinearLayout.LayoutParams(RoundTableDetailHeaderViewModel.this.getResources().getDisplayMetrics().widthPixels, (int)(height * RoundTableDetailHeaderViewModel.this.getResources().getDisplayMetrics().density)));
         }
      });
   }

   @Override
   public void onViewBound(View root) {
      this.setupWebView();
   }

   @Override
   public int getItemLayoutId() {
      return R.layout.activity_round_table_detail_header;
   }

   private class DetailWebClient extends WebViewClient {
      private DetailWebClient() {
      }

      public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView view, String url) {
         try {
            // Every link opens a separate web screen and returns true, so this WebView stays on
            // the detail page. If starting that screen throws, returning false lets this WebView
            // load the URL itself.
            WebViewActivity.start(RoundTableDetailHeaderViewModel.this.getContext(), "", url, BaseWebViewModel.WebContentType.URL);
            return true;
         } catch (Exception e) {
            e.printStackTrace();
            return false;
         }
      }

      public void onPageFinished(com.tencent.smtt.sdk.WebView view, String url) {
         super.onPageFinished(view, url);
         // Asks the page to report its body height back through webHeight so the WebView is
         // resized to fit its content.
         RoundTableDetailHeaderViewModel.this.getWebView().loadUrl("javascript:app.webHeight(document.body.getBoundingClientRect().height)");
         if (RoundTableDetailHeaderViewModel.this.pageFinishedCallback != null) {
            try {
               RoundTableDetailHeaderViewModel.this.pageFinishedCallback.accept(0);
            } catch (Exception e) {
               e.printStackTrace();
            }
         }

      }
   }
}
